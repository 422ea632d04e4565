package com.qualatec.ultracalendar.dialog;

import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.qualatec.baselib.BaseLibConfigProvider;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.util5.AppContext;
import config.BaseLibConfig;
import router.RouteNavigator;

/** The weekday sheet open when the screen rotates is rebuilt and closed, not a crash. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RepeatCustomWeekBottomDialogTest {

    @Test
    public void openSheetSurvivesRecreation() {
        // The sheet reads the signed-in user's first day of the week.
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        BaseLibConfigProvider.getInstance().setConfig(new BaseLibConfig.Builder().setAppKey("test").build());
        AppContext.getInstance().setApplication(app);
        RouteNavigator.init(app);
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        new RepeatCustomWeekBottomDialog(System.currentTimeMillis(), null).show(controller.get().getSupportFragmentManager());
        controller.get().getSupportFragmentManager().executePendingTransactions();

        controller.recreate();
        ShadowLooper.idleMainLooper();

        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("base_bottom_dialog"));
    }
}
