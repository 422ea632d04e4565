package com.qualatec.ultracalendar.dialog;

import static org.junit.Assert.assertNull;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The repeat choice sheet open when the screen rotates is rebuilt and closed, not a crash. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RepeatBottomDialogFragmentTest {

    @Test
    public void openSheetSurvivesRecreation() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        new RepeatBottomDialogFragment(System.currentTimeMillis(), null).show(controller.get().getSupportFragmentManager());
        controller.get().getSupportFragmentManager().executePendingTransactions();

        controller.recreate();
        ShadowLooper.idleMainLooper();

        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("base_bottom_dialog"));
    }
}
