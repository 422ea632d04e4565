package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import app.db.converter.WorkDatabaseManager;

import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.imkit.usercache.LoginServiceProvider;
import com.qualatec.ultracalendar.R;
import com.qualatec.ultracalendar.main.CalendarMainActivity;
import com.qualatec.ultracalendar.setting.BUCFirstDaySettingActivity;
import com.qualatec.ultracommon.calendarview.CalendarView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;

/** A calendar setting changes what the calendar shows: Monday as the first day of the week. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class)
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
        Activity firstDay = Robolectric.buildActivity(BUCFirstDaySettingActivity.class).setup().get();
        firstDay.findViewById(R.id.include_mon).performClick();
        firstDay.findViewById(R.id.tv_save).performClick();
        for (int i = 0; i < 250 && !firstDay.isFinishing(); i++) {
            SignedInUser.idle(20);
        }
        assertTrue("saving closes the setting", firstDay.isFinishing());

        assertEquals(Calendar.MONDAY, firstWeekday());
    }

    /** The weekday that the calendar's month view shows first. */
    private static int firstWeekday() throws InterruptedException {
        CalendarMainActivity calendar = Robolectric.buildActivity(CalendarMainActivity.class).setup().get();
        SignedInUser.idle(500);
        CalendarView month = calendar.findViewById(R.id.main_calendar);
        String first = ((TextView) ((ViewGroup) month.getChildAt(0)).getChildAt(0)).getText().toString();
        return Arrays.asList(DateFormatSymbols.getInstance().getShortWeekdays()).indexOf(first);
    }
}
