/*
 * Holds locale code strings used as language identifiers. Some are bare language codes such as
 * "en", and others join a language and a region with an underscore, such as "en_GB".
 */
package com.calretix.app.weather.api.api_localization;

public class LanguageCode {

    /**
     * Japanese, Korean, Tagalog, Turkish and Vietnamese appear only in their regional form, so
     * code matching a bare language such as "ja" finds no constant here.
     */
    public static String
            LANGUAGE_ENGLISH = "en",
            LANGUAGE_ENGLISH_GB = "en_GB",
            LANGUAGE_ENGLISH_US = "en_US",
            LANGUAGE_GERMAN = "de",
            LANGUAGE_GERMAN_DE = "de_DE",
            LANGUAGE_SPANISH = "es",
            LANGUAGE_SPANISH_ES = "es_ES",
            LANGUAGE_SPANISH_MX = "es_MX",
            LANGUAGE_FRENCH = "fr",
            LANGUAGE_FRENCH_FR = "fr_FR",
            LANGUAGE_INDONESIAN = "in",
            LANGUAGE_INDONESIAN_ID = "in_ID",
            LANGUAGE_ITALIAN = "it",
            LANGUAGE_ITALIAN_IT = "it_IT",
            LANGUAGE_JAPANESE = "ja_JP",
            LANGUAGE_KOREAN = "ko_KR",
            LANGUAGE_TAGALOG_PH = "tl_PH",
            LANGUAGE_TURKISH_TR = "tr_TR",
            LANGUAGE_VIETNAMESE_VN = "vi_VN",
            LANGUAGE_RUSSIAN = "ru",
            LANGUAGE_RUSSIAN_RU = "ru_RU",
            LANGUAGE_PORTUGUESE = "pt",
            LANGUAGE_PORTUGUESE_BR = "pt_BR",
            LANGUAGE_HINDI = "hi",
            LANGUAGE_HINDI_IN = "hi_IN",
            LANGUAGE_PERSIAN = "fa",
            LANGUAGE_PERSIAN_IR = "fa_IR";

}
