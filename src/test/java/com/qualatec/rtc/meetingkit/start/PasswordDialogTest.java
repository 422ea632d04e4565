package com.qualatec.rtc.meetingkit.start;

import static org.junit.Assert.assertNull;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The meeting password prompt open when the screen rotates is rebuilt and closed, not a crash. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PasswordDialogTest {

    @Test
    public void openPromptSurvivesRecreation() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        new PasswordDialog(controller.get(), password -> kotlin.Unit.INSTANCE)
                .show(controller.get().getSupportFragmentManager(), "password");
        controller.get().getSupportFragmentManager().executePendingTransactions();

        controller.recreate();
        ShadowLooper.idleMainLooper();

        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("password"));
    }
}
