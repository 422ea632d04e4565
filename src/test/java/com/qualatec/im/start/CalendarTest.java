package com.qualatec.im.start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.db.converter.WorkDatabaseManager;
import calendar.data.CalendarDataManager;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.server.BackendServer;
import com.qualatec.imkit.usercache.LoginServiceProvider;
import com.qualatec.ultracalendar.R;
import com.qualatec.ultracalendar.main.CalendarMainActivity;
import com.qualatec.ultracalendar.schedule.BUCCreateScheduleActivity;
import com.qualatec.ultracalendar.schedule.detail.ScheduleDetailActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;


/**
 * The calendar from the real start: a signed-in user opens the calendar (its route's activity), saves an
 * event on the create screen, the calendar's day list shows it with what the server keeps, a tap
 * opens its details and the creator deletes it there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class)
public class CalendarTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = ShadowBeemApp.server();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void device() {
        SignedInUser.prepareDevice();
    }

    @After
    public void signOut() {
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSavedEventShowsInTheCalendar() throws Exception {
        server.addUser("1", "2015550131", "Planner", "secret123");
        SignedInUser.logIn(server, "1", "2015550131");
        LoginServiceProvider.getInstance().onLogin(true);
        CalendarMainActivity first = Robolectric.buildActivity(CalendarMainActivity.class).setup().get();
        View noEvent = null;
        for (int i = 0; i < 250 && (noEvent == null || CalendarDataManager.getInstance().getOwnCalendarId() == null); i++) {
            SignedInUser.idle(20);
            noEvent = first.findViewById(R.id.tv_no_event_remand);
        }

        // Today's empty row opens the create screen; a title, then save.
        noEvent.performClick();
        Intent createIntent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the empty day opens the create screen", createIntent);
        BUCCreateScheduleActivity create = Robolectric.buildActivity(BUCCreateScheduleActivity.class, createIntent).setup().get();
        SignedInUser.idle(100);
        ((EditText) create.findViewById(R.id.title)).setText("Budget review");
        create.findViewById(R.id.tv_save).performClick();
        for (int i = 0; i < 250 && !create.isFinishing(); i++) {
            SignedInUser.idle(20);
        }
        assertTrue("saving closes the create screen", create.isFinishing());

        CalendarMainActivity calendar = Robolectric.buildActivity(CalendarMainActivity.class).setup().get();
        String shown = null;
        for (int i = 0; i < 250 && shown == null; i++) {
            SignedInUser.idle(20);
            shown = findText(calendar.getWindow().getDecorView(), "Budget review");
        }
        assertNotNull("the day list shows the event", shown);

        // Tapping it opens its details from the server; the creator deletes it there.
        View row = findView(calendar.getWindow().getDecorView(), "Budget review");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent open = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (open == null) {
            open = Shadows.shadowOf(calendar).getNextStartedActivity();
        }
        assertNotNull("the tap opens the event", open);
        ScheduleDetailActivity detail = Robolectric.buildActivity(ScheduleDetailActivity.class, open).setup().get();
        View title = null;
        for (int i = 0; i < 250 && title == null; i++) {
            SignedInUser.idle(20);
            title = findView(detail.getWindow().getDecorView(), "Budget review");
        }
        assertNotNull("the details show the event's title", title);
        detail.onClickDelete(title);
        for (int i = 0; i < 250 && !detail.isFinishing(); i++) {
            SignedInUser.idle(20);
        }
        assertTrue("deleting closes the details", detail.isFinishing());
    }

    private static View findView(View view, String part) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findView(((ViewGroup) view).getChildAt(i), part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String findText(View view, String part) {
        View found = findView(view, part);
        return found == null ? null : ((TextView) found).getText().toString();
    }
}
