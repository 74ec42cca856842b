/*
 * Supplies fixed sample weather content, a place name plus five condition labels, chosen by the
 * device locale string. getTestApiDataAccordingToLocaleCode reads
 * LocalizationAPI.getSystemLocale() and hands off to one per-locale builder. That builder creates
 * a new list and wraps it with a city in TestScreenShotData. Every builder adds its labels in the
 * same order: index 0 sunny, 1 mostly cloudy or overcast, 2 partly cloudy, 3 light rain and 4
 * snow, so callers can rely on position rather than text.
 */
package com.calretix.app.weather.api.api_localization

class TestScreenShotAPI {

    /**
     * Holds one locale's sample: the place name to show and the ordered condition labels. As a
     * data class it compares and prints by these two values.
     */
    data class TestScreenShotData(
        val locationName: String,
        val statusList: ArrayList<String>
    )

    /**
     * Matches the exact locale string, language and region joined by an underscore. A locale with
     * no listed pair, or with only a language part such as "en", falls to the else branch and gets
     * the US English sample.
     */
    fun getTestApiDataAccordingToLocaleCode(): TestScreenShotData {
        return when (LocalizationAPI.getSystemLocale()) {
            "en_US" -> getEn_US()
            "de_DE" -> getDe_DE()
            "en_GB", "en_GN" -> getEn_GN()
            "hi_IN" -> getHi_IN()
            "in_ID" -> getIn_ID()
            "it_IT" -> getIt_IT()
            "ja_JP" -> getJa_JP()
            "ko_KR" -> getKo_KR()
            "es_MX" -> getEs_MX()
            "tl_PH" -> getTl_PH()
            "ru_RU" -> getRu_RU()
            "es_ES" -> getEs_ES()
            "pt_BR" -> getPt_BR()
            "tr_TR" -> getTr_TR()
            "vi_VN" -> getVi_VN()
            "fr_FR" -> getFr_FR()
            else -> getEn_US()
        }
    }

    /**
     * Korean sample. Like every builder, it returns a fresh ArrayList on each call, so changing
     * the returned list leaves later calls unaffected.
     */
    fun getKo_KR(): TestScreenShotData {
        val statusList = ArrayList<String>()
        statusList.add("맑음")
        statusList.add("구름 많음")
        statusList.add("구름 조금")
        statusList.add("비")
        statusList.add("눈")
        return TestScreenShotData("강남구 대치동", statusList)
    }

    /**
     * US English sample, also the fallback for any locale string not matched above.
     */
    fun getEn_US(): TestScreenShotData {
        val statusList = ArrayList<String>()
        statusList.add("Sunny")
        statusList.add("Mostly Cloudy")
        statusList.add("Partly Cloudy")
        statusList.add("Light Rain")
        statusList.add("Snow")
        return TestScreenShotData("New York City", statusList)
    }

    fun getDe_DE(): TestScreenShotData {
        val statusList = ArrayList<String>()
        statusList.add("Sonnig")
        statusList.add("Stark bewölkt")
        statusList.add("Wolkig")
        statusList.add("Leichter Regen")
        statusList.add("Schneefall")
        return TestScreenShotData("Berlin", statusList)
    }

    /**
     * Same five labels as getEn_US; only the place name differs.
     */
    fun getEn_GN(): TestScreenShotData {
        val statusList = ArrayList<String>()
        statusList.add("Sunny")
        statusList.add("Mostly Cloudy")
        statusList.add("Partly Cloudy")
        statusList.add("Light Rain")
        statusList.add("Snow")
        return TestScreenShotData("London", statusList)
    }

    fun getEs_ES(): TestScreenShotData {
        val statusList = ArrayList<String>()
        statusList.add("Soleado")
        statusList.add("Muy nublado")
        statusList.add("Parcialmente nublado")
        statusList.add("Lluvia débil")
        statusList.add("Nieve")
        return TestScreenShotData("Madrid", statusList)
    }

    /**
     * Mexican Spanish differs from getEs_ES only in the index 1 label and the city.
     */
    fun getEs_MX(): TestScreenShotData {
        val statusList = ArrayList<String>()
        statusList.add("Soleado")
        statusList.add("Mayormente nublado")
        statusList.add("Parcialmente nublado")
        statusList.add("Lluvia débil")
        statusList.add("Nieve")
        return TestScreenShotData("Ciudad de mexico", statusList)
    }

    fun getHi_IN(): TestScreenShotData {
        val statusList = ArrayList<String>()
        statusList.add("धूप वाला मौसम")
        statusList.add("अधिकतर बादल छाये हुए")
        statusList.add("आंशिक रूप से बादल छाये हुए")
        statusList.add("हल्की बारिश")
        statusList.add("हिम")
        return TestScreenShotData("मुंबई", statusList)
    }

    fun getIn_ID(): TestScreenShotData {
        val statusList = ArrayList<String>()
        statusList.add("Terik")
        statusList.add("Sebagian Besar Berawan")
        statusList.add("Sebagian Berawan")
        statusList.add("Hujan Ringan")
        statusList.add("Salju")
        return TestScreenShotData("Jakarta", statusList)
    }

    fun getIt_IT(): TestScreenShotData {
        val statusList = ArrayList<String>()
        statusList.add("Soleggiato")
        statusList.add("Molto nuvoloso")
        statusList.add("Poco nuvoloso")
        statusList.add("Deboli piogge")
        statusList.add("Neve")
        return TestScreenShotData("Roma", statusList)
    }

    fun getJa_JP(): TestScreenShotData {
        val statusList = ArrayList<String>()
        statusList.add("晴れ")
        statusList.add("大体曇り")
        statusList.add("所により曇り")
        statusList.add("小雨")
        statusList.add("雪")
        return TestScreenShotData("東京", statusList)
    }

    /**
     * Index 1 here is an overcast label rather than a mostly cloudy one, and index 2 is
     * abbreviated; both keep their positions in the list.
     */
    fun getPt_BR(): TestScreenShotData {
        val statusList = ArrayList<String>()
        statusList.add("Ensolarado")
        statusList.add("Encoberto")
        statusList.add("Parcial. nublado")
        statusList.add("Chuva fraca")
        statusList.add("Neve")
        return TestScreenShotData("Brasília", statusList)
    }

    /**
     * Russian sample; the place name is in Cyrillic, like the labels.
     */
    fun getRu_RU(): TestScreenShotData {
        val statusList = ArrayList<String>()
        statusList.add("Солнечно")
        statusList.add("Значительная облачность")
        statusList.add("Переменная облачность")
        statusList.add("Небольшой дождь")
        statusList.add("Снег")
        return TestScreenShotData("Москва", statusList)
    }

    fun getTl_PH(): TestScreenShotData {
        val statusList = ArrayList<String>()
        statusList.add("Maaraw")
        statusList.add("Kadalasan ay Maulap")
        statusList.add("Medyo Maulap")
        statusList.add("Mahinang Ulan")
        statusList.add("Niyebe")
        return TestScreenShotData("Maynila", statusList)
    }

    fun getTr_TR(): TestScreenShotData {
        val statusList = ArrayList<String>()
        statusList.add("Güneşli")
        statusList.add("Çoğunlukla Bulutlu")
        statusList.add("Parçalı Bulutlu")
        statusList.add("Hafif Yağmur")
        statusList.add("Kar")
        return TestScreenShotData("Ankara", statusList)
    }

    fun getVi_VN(): TestScreenShotData {
        val statusList = ArrayList<String>()
        statusList.add("Nắng ấm")
        statusList.add("Chủ Yếu Có Mây")
        statusList.add("Một Phần Có Mây")
        statusList.add("Mưa Nhẹ")
        statusList.add("Tuyết")
        return TestScreenShotData("Hà nội", statusList)
    }

    fun getFr_FR(): TestScreenShotData {
        val statusList = ArrayList<String>()
        statusList.add("Ensoleillé")
        statusList.add("Très nuageux")
        statusList.add("Peu nuageux")
        statusList.add("Légère pluie")
        statusList.add("Neige")
        // Returns Paris with the French labels; the locale switch reaches this only for the exact
        // string fr_FR.
        return TestScreenShotData("Paris", statusList)
    }
}
