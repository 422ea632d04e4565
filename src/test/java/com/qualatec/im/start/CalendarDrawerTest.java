package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.db.converter.WorkDatabaseManager;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.server.BackendServer;
import com.qualatec.imkit.usercache.LoginServiceProvider;
import com.qualatec.ultracalendar.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * The calendar's drawer on the main screen, in a process of its own (the calendar of an earlier user in the same
 * process keeps that user's events on its day list, see CalendarTest's empty-day row).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class, qualifiers = "w360dp-h640dp-xxhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class CalendarDrawerTest {

    @Before
    public void device() {
        SignedInUser.middayTimeZone();
        SignedInUser.prepareDevice();
    }

    @After
    public void signOut() {
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The main screen's calendar (the More panel's Calendar entry): its view button opens the drawer, whose Day and
     * Week rows show the day's and the week's view, each with the saved event.
     */
    @Test
    public void theDrawerOpensTheDayAndWeekViews() throws Exception {
        BackendServer server = ShadowBeemApp.server();
        server.addUser("1", "2015550137", "Viewer", "secret789");
        server.contacts.addToPlan(server.contacts.addOrganisation("Acme", server.contacts.uidOf("1", "2015550137")), "CalendarOperation");
        SignedInUser.logIn(server, "1", "2015550137");
        LoginServiceProvider.getInstance().onLogin(true);
        CalendarTest.saveAndOpen("Design review");
        com.qualatec.im.ui.activity.MainActivity main = Robolectric.buildActivity(com.qualatec.im.ui.activity.MainActivity.class).setup().get();
        SignedInUser.idle(1000);
        main.bottomTabGroup.getTabView(main.moreTab.getTextResId()).performClick();
        SignedInUser.idle(500);
        View entry = CalendarTest.findView(main.morePanel, main.getString(com.qualatec.im.R.string.app_calendar));
        assertNotNull("the More panel offers the calendar", entry);
        while (!entry.hasOnClickListeners()) {
            entry = (View) entry.getParent();
        }
        entry.performClick();
        SignedInUser.idle(500);
        androidx.drawerlayout.widget.DrawerLayout drawer = main.findViewById(com.qualatec.im.R.id.drawer);
        for (String view : new String[] {"Day", "Week"}) {
            PhoneScreen.tap(main, main.findViewById(R.id.bmcl_right_bar));
            SignedInUser.idle(500);
            PhoneScreen.draw(main, new java.io.File("/tmp/calendar_drawer.png"));
            assertTrue("the view button opens the drawer", drawer.isDrawerVisible(androidx.core.view.GravityCompat.END));
            TextView row = main.mainController.drawRightView.findViewById(view.equals("Day") ? R.id.tv_day : R.id.tv_week);
            assertEquals(view, row.getText().toString());
            PhoneScreen.assertOnScreen(main, row);
            ((View) row.getParent()).performClick();
            for (int i = 0; i < 50 && drawer.isDrawerVisible(androidx.core.view.GravityCompat.END); i++) {
                SignedInUser.idle(20);
                PhoneScreen.draw(main, new java.io.File("/tmp/calendar_" + view.toLowerCase() + ".png"));
            }
            assertTrue("choosing a view closes the drawer", !drawer.isDrawerVisible(androidx.core.view.GravityCompat.END));
            View event = null;
            for (int i = 0; i < 250 && event == null; i++) {
                SignedInUser.idle(20);
                event = CalendarTest.findShown(main.getWindow().getDecorView(), "Design review");
            }
            PhoneScreen.draw(main, new java.io.File("/tmp/calendar_" + view.toLowerCase() + ".png"));
            assertTrue("the " + view + " view shows the event", event != null && event.isShown());
            PhoneScreen.assertOnScreen(main, event);
        }
    }
}
