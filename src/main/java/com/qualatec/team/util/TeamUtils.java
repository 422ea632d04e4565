package com.qualatec.team.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

/**
 * Helpers of the team invite screens: the spaced-out invite code and the invite card rendered to
 * an image for save and share.
 */
public final class TeamUtils {

    private static final int INVITE_CODE_GROUP = 4;

    private TeamUtils() {
    }

    /**
     * Splits an invite code into groups of four separated by a space, for example "AB12CD34" ->
     * "AB12 CD34". null or empty input gives "".
     */
    public static String splitInviteCode(String inviteCode) {
        if (TextUtils.isEmpty(inviteCode)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < inviteCode.length(); i++) {
            if (i > 0 && i % INVITE_CODE_GROUP == 0) {
                sb.append(' ');
            }
            sb.append(inviteCode.charAt(i));
        }
        return sb.toString();
    }

    /** The text without its leading whitespace ("  Acme " -> "Acme "); null gives "". */
    public static String getTrimHeadString(String text) {
        if (text == null) {
            return "";
        }
        int start = 0;
        while (start < text.length() && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        return text.substring(start);
    }

    /** The text without its leading whitespace, cut to at most limit characters. */
    public static String getTrimHeadAndTrimLastLimitText(String text, int limit) {
        String trimmed = getTrimHeadString(text);
        return trimmed.length() > limit ? trimmed.substring(0, limit) : trimmed;
    }

    /** Milliseconds from now to the end of the current day (local time), which a new team's trial counts from. */
    public static long getDifTimeForCurrentAndLastTimeOfCurrentDay() {
        java.util.Calendar end = java.util.Calendar.getInstance();
        end.set(java.util.Calendar.HOUR_OF_DAY, 23);
        end.set(java.util.Calendar.MINUTE, 59);
        end.set(java.util.Calendar.SECOND, 59);
        end.set(java.util.Calendar.MILLISECOND, 999);
        return end.getTimeInMillis() - System.currentTimeMillis();
    }

    /**
     * Draws the whole content of a vertically scrolling view (a ScrollView or a card inside one)
     * into a bitmap, including the part scrolled out of sight. Returns null for a view that has
     * not been laid out.
     */
    public static Bitmap getBitmapFromVerticalScrollView(View view) {
        if (view == null) {
            return null;
        }
        int width = view.getWidth();
        int height = view.getHeight();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int contentHeight = 0;
            for (int i = 0; i < group.getChildCount(); i++) {
                contentHeight = Math.max(contentHeight, group.getChildAt(i).getBottom());
            }
            height = Math.max(height, contentHeight + group.getPaddingBottom());
        }
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }
}
