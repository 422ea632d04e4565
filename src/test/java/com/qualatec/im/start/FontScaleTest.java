package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualatec.im.login.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * The phone's font size is made larger: a screen's resources pass the new font scale to the font-scale provider
 * (route /font/fontScale_provider/), which adapts the screen's text unit (sp) to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class)
public class FontScaleTest {

    @Test
    public void aLargerFontSizeReachesTheScreens() {
        assertEquals(1f, spScaleOf(Robolectric.buildActivity(LoginActivity.class).setup().get()), 0.01f);

        // The user sets a larger font size in the phone's settings (the configuration's font scale).
        RuntimeEnvironment.setFontScale(1.3f);
        assertEquals(1.3f, spScaleOf(Robolectric.buildActivity(LoginActivity.class).setup().get()), 0.01f);
    }

    /** How much larger than its dp a text's sp is on the login screen, whose title the screen shows. */
    private static float spScaleOf(Activity login) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        TextView title = find(login.getWindow().getDecorView(), "Your phone number");
        assertNotNull("the login screen shows no title", title);
        DisplayMetrics metrics = title.getResources().getDisplayMetrics();
        return metrics.scaledDensity / metrics.density;
    }

    private static TextView find(View view, String words) {
        if (view instanceof TextView && words.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), words);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
