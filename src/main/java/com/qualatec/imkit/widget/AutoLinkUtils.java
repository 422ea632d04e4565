/*
 * Finds URL-like substrings in a Spannable and marks each one with a link span drawn in the kit's
 * link colour with no underline. linkify runs URL_PATTERN over the text's string form and attaches
 * one URLSpanNoUnderline for each match. That span only changes how the link is drawn; clicking is
 * still handled by URLSpan.
 */
package com.qualatec.imkit.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.URLSpan;

import androidx.annotation.NonNull;

import com.qualatec.im.common.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AutoLinkUtils {
    /**
     * url正则
     */
    public static Pattern URL_PATTERN = Pattern.compile("((?:http|Http|Https|https|ftp)\\:\\/\\/)?(?:((?:(?:25[0-5]|2[0-4][0-9]|1[0-9]{2}|[1-9]{1}[0-9]{1}|[0-9])\\.){3}(?:25[0-5]|2[0-4][0-9]|1[0-9]{2}|[1-9]{1}[0-9]{1}|[0-9]))|((?!@)(?:[a-zA-Z0-9-]{1,36}\\.)+[a-z]{2,6}))(?:\\:[0-9]{1,5})?(?:(?:/[a-zA-Z0-9.,;?\\'+&%$#:=~_\\-!()*\\/]*)?)");

    /**
     * 设置自动链接文本颜色
     */
    public static Spannable linkify(Context context, Spannable text) {
        // Null or empty text is returned as given, with no spans added.
        if (null == text || TextUtils.isEmpty(text.toString())) {
            return text;
        }

        String content = text.toString();
        int start = 0;
        int end;
        Matcher matcher = URL_PATTERN.matcher(content);
        while (matcher.find()) {
            String url = matcher.group();
            if (TextUtils.isEmpty(url)) {
                continue;
            }

            // The matched text is searched for again, starting at the end of the previous link, so
            // a repeated URL maps to successive places. For example, in "a.com a.com" the second
            // search starts at 5 and finds index 6.
            int index = content.indexOf(url, start);
            end = index + url.length();

            if (index < 0 || end > content.length()) {
                continue;
            }

            // Spans are added to the passed Spannable itself, which is also the return value.
            // INCLUSIVE_INCLUSIVE lets text typed at either edge of the link become part of it.
            text.setSpan(new URLSpanNoUnderline(context, url, context.getResources().getColor(R.color.kit_auto_link_text_color)), index, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            start = end;

        }

        return text;
    }

    public static class URLSpanNoUnderline extends URLSpan {
        public int linkColor;

        public URLSpanNoUnderline(Context context, String url, int linkColor) {
            super(url);
            this.linkColor = linkColor;
        }

        @Override
        public void updateDrawState(@NonNull TextPaint paint) {
            super.updateDrawState(paint);
            paint.setUnderlineText(false); //去掉下划线
            // A colour of 0 counts as no colour given, so the default link colour set by
            // super.updateDrawState stays.
            if (linkColor != 0) {
                paint.setColor(linkColor);
            }
        }

    }
}
