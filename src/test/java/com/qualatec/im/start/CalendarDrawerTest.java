package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.db.converter.WorkDatabaseManager;
import calendar.data.CalendarDataManager;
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
            if (view.equals("Day")) {
                // A finger on an empty hour opens a new event's block there; one on another empty hour closes it.
                View day = event;
                while (!(day instanceof com.qualatec.ultracalendar.day.DayNormalScheduleView)) {
                    day = (View) day.getParent();
                }
                com.qualatec.ultracalendar.day.DayNormalScheduleView hours = (com.qualatec.ultracalendar.day.DayNormalScheduleView) day;
                int[] at = new int[2], dayAt = new int[2];
                event.getLocationInWindow(at);
                hours.getLocationInWindow(dayAt);
                float x = at[0] - dayAt[0] + event.getWidth() / 2f, y = at[1] - dayAt[1];
                int hour = com.qualatec.ultracalendar.day.DayNormalScheduleView.HOUR_HEIGHT;
                PhoneScreen.drag(main.getWindow().getDecorView(), hours, x, y - 2 * hour, x, y - 2 * hour);
                assertTrue("a finger on an empty hour opens a new event there", hours.editing && hours.editView.isShown());
                PhoneScreen.drag(main.getWindow().getDecorView(), hours, x, y - 3 * hour, x, y - 3 * hour);
                assertTrue("a finger on another empty hour closes it", !hours.editing && hours.editView == null);
            }
        }
    }

    /**
     * The drawer's Month row shows the month grid: a tap on a day selects it (and shows its day list), the
     * plus button saves an event on the selected day from the month view; with events on two days the
     * page shows its grid and each event's title on its day.
     */
    @Test
    public void theMonthViewShowsEventsOnTheirDays() throws Exception {
        BackendServer server = ShadowBeemApp.server();
        server.addUser("1", "2015550139", "Monthly", "secret790");
        server.contacts.addToPlan(server.contacts.addOrganisation("Acme", server.contacts.uidOf("1", "2015550139")), "CalendarOperation");
        SignedInUser.logIn(server, "1", "2015550139");
        LoginServiceProvider.getInstance().onLogin(true);
        com.qualatec.im.ui.activity.MainActivity main = Robolectric.buildActivity(com.qualatec.im.ui.activity.MainActivity.class).setup().get();
        SignedInUser.idle(1000);
        main.bottomTabGroup.getTabView(main.moreTab.getTextResId()).performClick();
        SignedInUser.idle(500);
        View entry = CalendarTest.findView(main.morePanel, main.getString(com.qualatec.im.R.string.app_calendar));
        while (!entry.hasOnClickListeners()) {
            entry = (View) entry.getParent();
        }
        entry.performClick();
        SignedInUser.idle(500);
        // Two days of this month, not today (today's list stays empty for the other tests of this process).
        java.util.Calendar now = java.util.Calendar.getInstance();
        int today = now.get(java.util.Calendar.DAY_OF_MONTH);
        String[] titles = {"Budget review", "Team sync"};
        int[] days = {today >= 15 ? today - 2 : today + 2, today >= 15 ? today - 4 : today + 4};
        com.qualatec.ultracalendar.month.CalendarMonthView page = null;
        for (int e = 0; e < 2; e++) {
            page = monthView(main);
            PhoneScreen.draw(main, new java.io.File("/tmp/calendar_month.png"));
            calendarmodel.CalendarDay day = new calendarmodel.CalendarDay(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, days[e]);
            int cell = page.items.indexOf(day);
            int[] at = new int[2];
            page.getLocationInWindow(at);
            float x = at[0] + (cell % 7 + 0.5f) * page.itemWidth, y = at[1] + (cell / 7 + 0.5f) * page.itemHeight;
            long t = android.os.SystemClock.uptimeMillis();
            main.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            main.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
            SignedInUser.idle(500);
            assertEquals("a tap selects the day", day, page.calendarView.getSelectedCalendar());
            assertEquals("the selected date", days[e], CalendarDataManager.getInstance().getSelectedDate().get(java.util.Calendar.DAY_OF_MONTH));
            // Back to the month view; its plus button saves an event on the selected day.
            monthView(main);
            PhoneScreen.tap(main, main.findViewById(R.id.flow_button));
            com.qualatec.ultracalendar.schedule.BUCCreateScheduleActivity create = Robolectric.buildActivity(
                    com.qualatec.ultracalendar.schedule.BUCCreateScheduleActivity.class, CalendarTest.next(main)).setup().get();
            SignedInUser.idle(100);
            ((android.widget.EditText) create.findViewById(R.id.title)).setText(titles[e]);
            PhoneScreen.tap(create, create.findViewById(R.id.tv_save));
            for (int i = 0; i < 250 && !create.isFinishing(); i++) {
                SignedInUser.idle(20);
            }
            assertTrue("saving closes the create screen", create.isFinishing());
        }
        page = find(main.findViewById(R.id.calendarView));
        for (int i = 0; i < 250 && !(titles[0].equals(title(page, days[0])) && titles[1].equals(title(page, days[1]))); i++) {
            SignedInUser.idle(20);
            PhoneScreen.draw(main, new java.io.File("/tmp/calendar_month.png"));
        }
        assertEquals("the first day shows its event", titles[0], title(page, days[0]));
        assertEquals("the second day shows its event", titles[1], title(page, days[1]));
        // The page is drawn: its grid's lines and numbers darken the window's pixels there.
        android.graphics.Bitmap shot = android.graphics.BitmapFactory.decodeFile("/tmp/calendar_month.png");
        int[] at = new int[2];
        page.getLocationInWindow(at);
        int dark = 0;
        for (int y = at[1]; y < at[1] + page.getHeight(); y += 3) {
            for (int x = at[0]; x < at[0] + page.getWidth(); x += 3) {
                dark += android.graphics.Color.red(shot.getPixel(x, y)) < 128 ? 1 : 0;
            }
        }
        assertTrue("the month page draws its grid, numbers and events", dark > 200);
    }

    /** Opens the drawer's Month view and returns its shown month page. */
    private static com.qualatec.ultracalendar.month.CalendarMonthView monthView(com.qualatec.im.ui.activity.MainActivity main) throws Exception {
        SignedInUser.idle(500);
        PhoneScreen.tap(main, main.findViewById(R.id.bmcl_right_bar));
        SignedInUser.idle(500);
        ((View) main.mainController.drawRightView.findViewById(R.id.tv_month).getParent()).performClick();
        SignedInUser.idle(1000);
        return find(main.findViewById(R.id.calendarView));
    }

    private static com.qualatec.ultracalendar.month.CalendarMonthView find(View view) {
        if (view instanceof com.qualatec.ultracalendar.month.CalendarMonthView && view.isShown()) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            return at[0] >= 0 && at[0] < view.getWidth() ? (com.qualatec.ultracalendar.month.CalendarMonthView) view : null;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            com.qualatec.ultracalendar.month.CalendarMonthView found = find(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The title a day of the page shows: its first event's. */
    private static String title(com.qualatec.ultracalendar.month.CalendarMonthView page, int day) {
        for (calendarmodel.CalendarDay item : page.items) {
            if (item.isCurrentMonth() && item.getDay() == day && item.hasScheme()) {
                return item.getSchemes().get(0).getScheme();
            }
        }
        return null;
    }
}
