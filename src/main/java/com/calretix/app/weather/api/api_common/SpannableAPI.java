/*
 * Wraps text in SpannableString objects and marks the first occurrence of a substring, a leading
 * range or several substrings with a foreground color, bold style or relative size. Two of the
 * methods add a span to a SpannableString the caller already has, finding the target in a separate
 * plain string, so spans can be stacked on one object. Every span is SPAN_EXCLUSIVE_EXCLUSIVE, so
 * text inserted later at either edge does not take the style.
 */
package com.calretix.app.weather.api.api_common;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import java.util.List;

public class SpannableAPI {

    public static SpannableString setSpanTextColor_ByString(String textToColored_afterRegisterToSkyCode, String textToBeASubstring, int colorResourceId) {

        // Create a spannable with the text of TextView
        SpannableString ss = new SpannableString(textToColored_afterRegisterToSkyCode);

        // Only the first occurrence gets the span. The substring must be present, because indexOf
        // would give -1 and setSpan rejects a negative start. ForegroundColorSpan takes the int as
        // a color value.
        final int sIndex = textToColored_afterRegisterToSkyCode.indexOf(textToBeASubstring);
        final int fIndex = sIndex + textToBeASubstring.length();
        final int flag = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;

        // Set color span
        ss.setSpan(new ForegroundColorSpan(colorResourceId), sIndex, fIndex, flag);

        return ss;
    }

    public static SpannableString setSpanTextColor_ByIndex(String textToColored_afterRegisterToSkyCode, int range, int colorResourceId) {
        // Create a spannable with the text of TextView
        SpannableString ss = new SpannableString(textToColored_afterRegisterToSkyCode);

        // Colors the first range characters; for example, range 3 on "25°C now" colors "25°".
        // range must not exceed the length of the text.
        final int sIndex = 0;
        final int fIndex = sIndex + range;
        final int flag = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;

        // Set color span
        ss.setSpan(new ForegroundColorSpan(colorResourceId), sIndex, fIndex, flag);

        return ss;
    }

    public static SpannableString setSpanTextColor_ByMultipleTargetText(String sourceString, List<String> targetContains, int colorResourceId) {
        SpannableString spannableString = new SpannableString(sourceString);
        // Targets not found in the source are skipped. Each target that is found gets a span on
        // its first occurrence only, and overlapping targets each keep their own span.
        for (int contain_Index = 0; contain_Index < targetContains.size(); contain_Index++) {
            final String containItem = targetContains.get(contain_Index);
            if (sourceString.contains(containItem)) {

                final int sIndex = sourceString.indexOf(containItem);
                final int fIndex = sIndex + containItem.length();
                final int flag = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;

                // Set color span
                spannableString.setSpan(new ForegroundColorSpan(colorResourceId), sIndex, fIndex, flag);
            }
        }

        return spannableString;
    }

    public static SpannableString setSpanTextColor_BySpannableString(SpannableString spannableStringToColored_afterRegisterToSkyCode, String textToColored_afterRegisterToSkyCode, String textToBeASubstring, int colorResourceId) {
        // The plain string must hold the same text as the SpannableString, because the indexes
        // found in it are applied to the other object; the span is added to the passed object,
        // which is then returned.
        final int sIndex = textToColored_afterRegisterToSkyCode.indexOf(textToBeASubstring);
        final int fIndex = sIndex + textToBeASubstring.length();
        final int flag = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;

        // Set color span
        spannableStringToColored_afterRegisterToSkyCode.setSpan(new ForegroundColorSpan(colorResourceId), sIndex, fIndex, flag);

        return spannableStringToColored_afterRegisterToSkyCode;
    }

    public static SpannableString setSpanTextBold(String text, String target) {
        SpannableString ss = new SpannableString(text);

        // Bolds only the first occurrence, and the target must be present in text.
        final int sIndex = text.indexOf(target);
        final int fIndex = sIndex + target.length();
        final int flag = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;

        ss.setSpan(new StyleSpan(Typeface.BOLD), sIndex, fIndex, flag);

        return ss;
    }

    public static SpannableString setSpanTextSize(String text, String target, float dp) {
        SpannableString ss = new SpannableString(text);

        final int sIndex = text.indexOf(target);
        final int fIndex = sIndex + target.length();
        final int flag = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;

        // RelativeSizeSpan multiplies the current text size, so a value of 1.5 makes the target
        // half again as large.
        ss.setSpan(new RelativeSizeSpan(dp), sIndex, fIndex, flag);

        return ss;
    }

    public static SpannableString setSpanTextSize_BySpannableString(SpannableString spannableStringToResized_afterRegisterToSkyCode, String textToColored_afterRegisterToSkyCode, String textToBeASubstring, float dp) {

        // Follows the same index rule as the color variant: indexes are found in the plain string
        // and applied to the passed SpannableString.
        final int sIndex = textToColored_afterRegisterToSkyCode.indexOf(textToBeASubstring);
        final int fIndex = sIndex + textToBeASubstring.length();
        final int flag = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;

        spannableStringToResized_afterRegisterToSkyCode.setSpan(new RelativeSizeSpan(dp), sIndex, fIndex, flag);

        return spannableStringToResized_afterRegisterToSkyCode;
    }


}
