/*
 * Derives a dialog dim level from an integer resource divided by ten and applies it to a window's
 * dimAmount.
 */
package com.qualatec.protocol.utils;

import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.qualatec.protocol.R;

import util.ResourceUtils;

public class DimUtils {

    public static float getDimAlpha(Context context) {
        if (context == null) {
            return 0.4f;
        }
        // A resource value of 4 gives 0.4f, matching the fallback used when context is null.
        return ResourceUtils.getIntegerValue(context, R.integer.baseLib_bg_alpha_40_night_60) / 10.0f;
    }

    public static void applyDimAmount(Context context, Window dialogWindow) {
        if (context != null && dialogWindow != null) {
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.dimAmount = getDimAlpha(context);
            dialogWindow.setAttributes(params);
        }
    }
}
