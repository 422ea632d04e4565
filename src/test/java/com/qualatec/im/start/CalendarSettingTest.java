package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.db.converter.WorkDatabaseManager;

import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.imkit.usercache.LoginServiceProvider;
import com.qualatec.ultracalendar.R;
import com.qualatec.ultracalendar.main.CalendarMainActivity;
import com.qualatec.ultracalendar.setting.BUCFirstDaySettingActivity;
import com.qualatec.ultracalendar.setting.BUCSettingsMainActivity;
import com.qualatec.ultracommon.calendarview.CalendarView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;

/**
 * A calendar setting changes what the calendar shows: the settings page's first-day row opens the first-day
 * page (Sunday ticked), where Monday is picked and saved as the first day of the week.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class, qualifiers = "w360dp-h640dp-xxhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class CalendarSettingTest {

    @After
    public void signOut() {
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mondayAsFirstDayStartsTheCalendarsWeeks() throws Exception {
        SignedInUser.prepareDevice();
        SignedInUser.logIn(ShadowBeemApp.server(), "1", "2015550181");
        LoginServiceProvider.getInstance().onLogin(true);
        SignedInUser.idle(300);
        assertEquals(Calendar.SUNDAY, firstWeekday());
        // The settings page, opened again once it has fetched the stored settings, names the first day.
        Robolectric.buildActivity(BUCSettingsMainActivity.class).setup();
        SignedInUser.idle(300);
        Activity settings = Robolectric.buildActivity(BUCSettingsMainActivity.class).setup().get();
        assertEquals("Sun", firstDayValue(settings));
        PhoneScreen.draw(settings, new java.io.File("/tmp/calendar_settings.png"));
        // The title, each section's heading and each row's name, one under the other; back shows its word.
        MeetingStartTest.drawSheet(settings.getWindow().getDecorView(), "/tmp/calendar_settings.png", CalendarTest.words(settings,
                R.string.bm_cl_calendar_setting, R.string.bm_cl_default_reminder, R.string.bm_cl_new_schedule, R.string.bm_cl_working_day,
                R.string.bm_cl_first_day, R.string.bm_cl_privacy, R.string.bm_cl_content_open, R.string.bm_cl_third_party_calendar, R.string.bm_cl_icloud));
        PhoneScreen.assertControlsShowWords(settings);
        settings.findViewById(R.id.ic_first_day).performClick();
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity firstDay = Robolectric.buildActivity(BUCFirstDaySettingActivity.class, next).setup().get();
        View sun = firstDay.findViewById(R.id.include_sun);
        View mon = firstDay.findViewById(R.id.include_mon);
        assertEquals("Sun", ((TextView) sun.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Mon", ((TextView) mon.findViewById(R.id.tv_title)).getText().toString());
        PhoneScreen.draw(firstDay, new java.io.File("/tmp/calendar_first_day.png"));
        PhoneScreen.assertOnScreen(firstDay, firstDay.findViewById(R.id.tv_save));
        PhoneScreen.assertOnScreen(firstDay, firstDay.findViewById(R.id.iv_back));
        PhoneScreen.assertOnScreen(firstDay, sun.findViewById(R.id.iv_select));
        assertFalse("Monday is not ticked", mon.findViewById(R.id.iv_select).isShown());
        mon.performClick();
        assertTrue("Monday is ticked", mon.findViewById(R.id.iv_select).isShown());
        assertFalse("Sunday is no longer ticked", sun.findViewById(R.id.iv_select).isShown());
        PhoneScreen.tap(firstDay, firstDay.findViewById(R.id.tv_save));
        for (int i = 0; i < 250 && !firstDay.isFinishing(); i++) {
            SignedInUser.idle(20);
        }
        assertTrue("saving closes the setting", firstDay.isFinishing());

        assertEquals(Calendar.MONDAY, firstWeekday());
        assertEquals("Mon", firstDayValue(Robolectric.buildActivity(BUCSettingsMainActivity.class).setup().get()));
    }

    @Test
    public void aWeekBeforeIsPickedAsTheDefaultReminder() throws Exception {
        SignedInUser.prepareDevice();
        SignedInUser.logIn(ShadowBeemApp.server(), "1", "2015550182");
        LoginServiceProvider.getInstance().onLogin(true);
        SignedInUser.idle(300);
        Activity settings = Robolectric.buildActivity(BUCSettingsMainActivity.class).setup().get();
        SignedInUser.idle(300);
        PhoneScreen.tap(settings, settings.findViewById(R.id.include_schedule));
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity reminder = Robolectric.buildActivity(com.qualatec.ultracalendar.setting.BUCReminderSettingActivity.class, next).setup().get();
        SignedInUser.idle(300);
        PhoneScreen.draw(reminder, new java.io.File("/tmp/calendar_reminder.png"));
        // Each choice lies inside the window, the last ("1 week before") too.
        View week = reminder.findViewById(R.id.include_1w);
        assertEquals(reminder.getString(R.string.bm_cl_schedule_notification_1_w), ((TextView) week.findViewById(R.id.tv_title)).getText().toString());
        PhoneScreen.tap(reminder, week);
        assertTrue("1 week before is ticked", week.findViewById(R.id.iv_select).isShown());
        SignedInUser.idle(200);
        PhoneScreen.tap(reminder, reminder.findViewById(R.id.tv_save));
        for (int i = 0; i < 250 && !reminder.isFinishing(); i++) {
            SignedInUser.idle(20);
        }
        assertTrue("saving closes the setting", reminder.isFinishing());
        Activity again = Robolectric.buildActivity(BUCSettingsMainActivity.class).setup().get();
        SignedInUser.idle(300);
        assertEquals(reminder.getString(R.string.bm_cl_schedule_notification_1_w), rowValue(again, R.id.include_schedule));
    }

    /** The value the settings page's first-day row shows. */
    static String firstDayValue(Activity settings) {
        return rowValue(settings, R.id.ic_first_day);
    }

    /** The value this row of the settings page shows. */
    static String rowValue(Activity settings, int row) {
        return ((TextView) settings.findViewById(row).findViewById(R.id.tv_select_content)).getText().toString();
    }

    /** The weekday that the calendar's month view shows first. */
    static int firstWeekday() throws InterruptedException {
        CalendarMainActivity calendar = Robolectric.buildActivity(CalendarMainActivity.class).setup().get();
        SignedInUser.idle(500);
        CalendarView month = calendar.findViewById(R.id.main_calendar);
        String first = ((TextView) ((ViewGroup) month.getChildAt(0)).getChildAt(0)).getText().toString();
        return Arrays.asList(DateFormatSymbols.getInstance().getShortWeekdays()).indexOf(first);
    }
}
