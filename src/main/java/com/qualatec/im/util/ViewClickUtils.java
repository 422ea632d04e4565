/*
 * Debounces clicks for each view and tag id by storing the time of the last accepted click in the
 * view's tag.
 */
package com.qualatec.im.util;

import android.view.View;

import androidx.annotation.IdRes;

public class ViewClickUtils {
    public static boolean isRapidClick(View view, @IdRes int tagId) {
        if (view == null || tagId == View.NO_ID) {
            return false;
        }
        Object lastTag = view.getTag(tagId);
        long currentTime = System.currentTimeMillis();
        if (lastTag instanceof Long) {
            long lastTime = (long) lastTag;
            // Blocked clicks leave the tag unchanged, so the 500 ms window counts from the last
            // accepted click. Clicks at 0, 300 and 600 ms give accepted, blocked, accepted.
            if (currentTime - lastTime < 500) {
                //处于500毫秒"冷却期"的快速重复点击，直接拦截
                return true;
            }
            view.setTag(tagId, currentTime);
            return false;
        }
        view.setTag(tagId, currentTime);
        return false;
    }
}
