package com.qualatec.im.officialaccount;

import static org.junit.Assert.assertNull;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The sheet open when the screen rotates is rebuilt by the fragment manager and closed, not a crash. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ReplyActionListDialogTest {

    @Test
    public void openSheetSurvivesRecreation() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        new ReplyActionListDialog(null, "target", "channel", "sender", null, "uid")
                .show(controller.get().getSupportFragmentManager(), "reply");
        controller.get().getSupportFragmentManager().executePendingTransactions();

        controller.recreate();
        ShadowLooper.idleMainLooper();

        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("reply"));
    }
}
