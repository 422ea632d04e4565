/*
 * Maps a name to one of fourteen fixed hex colour strings by its first character's code modulo the
 * table size, so names with the same first character share a colour; the index is never negative
 * because a char is unsigned, and an empty or null name gives null.
 */
package com.qualatec.im.util;

import android.text.TextUtils;

public class AvatarColorUtils {
    public static final String[] AVATAR_COLORS = {"#019AD6", "#2F83EE", "#F15B71","#F26622","#45BA7C","#F05B9B","#FAA755","#FB9775","#BE6758","#7EB70E","#02AE9D","#1C953E","#AE8A3D","#EF4236"};
    public static final int AVATAR_COLOR_COUNT = AVATAR_COLORS.length;

    public static String pickAvatarColor(String name) {
        if (!TextUtils.isEmpty(name)) {
            int pos = (name.charAt(0) % AVATAR_COLOR_COUNT);
            return AVATAR_COLORS[pos];
        }
        return null;
    }
}
