/*
 * Tells whether the locale in the context's resource configuration lays text out right to left,
 * using TextUtilsCompat to derive the direction.
 */
package app.util5;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import androidx.core.text.TextUtilsCompat;

public class LayoutDirectionUtils {

    public static boolean isRtlLayout(Context context){
        Configuration configuration = context.getResources().getConfiguration();
        int directionality = TextUtilsCompat.getLayoutDirectionFromLocale(configuration.locale);
        return directionality == View.LAYOUT_DIRECTION_RTL;
    }
}
