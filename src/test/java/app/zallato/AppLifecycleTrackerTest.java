package app.zallato;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The app-background event reaches the listeners when the last started activity stops, not when the first starts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppLifecycleTrackerTest {

    private final int[] backgrounds = new int[1];
    private final AppLifecycleListener listener = new AppLifecycleListener() {
        @Override
        public void onAppBackground() {
            backgrounds[0]++;
        }
    };

    @After
    public void release() {
        ActivityLifecycleDispatcher.getInstance().callbacks.remove(listener);
    }

    @Test
    public void backgroundIsReportedWhenTheLastActivityStops() {
        AppLifecycleTracker.getInstance().init(RuntimeEnvironment.getApplication());
        ActivityLifecycleDispatcher.getInstance().addCallback(listener);

        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create().start();
        assertEquals(0, backgrounds[0]);

        controller.stop();
        assertEquals(1, backgrounds[0]);
    }
}
