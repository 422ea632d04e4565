package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.db.converter.WorkDatabaseManager;
import calendar.data.CalendarDataManager;
import com.google.gson.JsonObject;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.server.BackendServer;
import com.qualatec.im.ui.activity.MainActivity;
import com.qualatec.imkit.usercache.LoginServiceProvider;
import com.qualatec.protocol.org.OrgInfoProvider;
import com.qualatec.protocol.rtc.RTCProvider;
import com.qualatec.protocol.rtc.model.StartMeetingParam;
import com.qualatec.rtc.meetingkit.start.StartMeetingViewActivity;
import com.qualatec.ultracalendar.R;
import com.qualatec.ultracalendar.main.CalendarMainActivity;
import com.qualatec.ultracalendar.schedule.BUCCreateScheduleActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * A user in two teams picks the team of a meeting (route /cal_meeting/select_team): the calendar's create
 * screen in meeting mode asks for it, and so does the meeting tab's quick start; each meeting is made in
 * the team picked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = {ShadowBeemApp.class, ShadowMicRecorder.class},
        qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeetingTeamPickerTest {

    @After
    public void signOut() {
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aUserInTwoTeamsHoldsEachMeetingInTheTeamPicked() throws Exception {
        BackendServer server = ShadowBeemApp.server();
        server.addUser("1", "2015550191", "Host", "secret123");
        String host = server.contacts.uidOf("1", "2015550191");
        server.contacts.addOrganisation("Acme", host);
        String beta = server.contacts.addOrganisation("Beta", host);
        SignedInUser.prepareDevice();
        SignedInUser.logIn(server, "1", "2015550191");
        LoginServiceProvider.getInstance().onLogin(true);
        for (int i = 0; i < 1000 && !app.sdk.SdkState.INSTANCE.getInitialized().get(); i++) {
            SignedInUser.idle(20);
        }
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.READ_PHONE_STATE);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        for (int i = 0; i < 1000 && OrgInfoProvider.getInstance().getMyOrgList().size() < 2; i++) {
            SignedInUser.idle(20);
        }
        Robolectric.buildActivity(CalendarMainActivity.class).setup();
        for (int i = 0; i < 250 && CalendarDataManager.getInstance().getOwnCalendarId() == null; i++) {
            SignedInUser.idle(20);
        }

        // A calendar meeting: the create screen in meeting mode (as the meeting tab's schedule button opens it)
        // asks for the team; the user picks Beta and saves.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BUCCreateScheduleActivity.class);
        intent.putExtra("is_make_schedule_meeting", true);
        intent.putExtra("is_from_appointment_schedule_meeting", true);
        BUCCreateScheduleActivity create = Robolectric.buildActivity(BUCCreateScheduleActivity.class, intent).setup().get();
        pickTeam(create, "Beta", "/tmp/team-picker-calendar.png");
        ((EditText) create.findViewById(R.id.title)).setText("Budget review");
        SignedInUser.idle(1000); // the screen takes no second tap within a moment (ClickThrottle)
        create.findViewById(R.id.tv_save).performClick();
        for (int i = 0; i < 250 && !create.isFinishing(); i++) {
            SignedInUser.idle(20);
        }
        assertTrue("saving closes the create screen", create.isFinishing());
        List<JsonObject> upcoming = server.scheduledMeetings.upcoming(host, System.currentTimeMillis());
        assertEquals(1, upcoming.size());
        assertEquals("the calendar meeting is Beta's", beta, upcoming.get(0).get("orgId").getAsString());

        // A quick meeting from the meeting tab's quick-start button: the user picks Beta, and the start screen's
        // start button starts the meeting in Beta.
        SignedInUser.idle(1000);
        RTCProvider.INSTANCE.startMeeting(main.get(), new StartMeetingParam.Builder()
                .isQuickStart(true).entryType("MEETS_DETAIL").build());
        pickTeam(main.get(), "Beta", "/tmp/team-picker-quick.png");
        Intent opened = null;
        for (int i = 0; i < 1000 && opened == null; i++) {
            SignedInUser.idle(20);
            opened = Shadows.shadowOf(main.get()).getNextStartedActivity();
        }
        assertNotNull("the start screen opens", opened);
        main.pause().stop().destroy();
        ActivityController<StartMeetingViewActivity> start = Robolectric.buildActivity(StartMeetingViewActivity.class, opened).setup();
        SignedInUser.idle(1000);
        start.get().findViewById(com.qualatec.rtc.meetingkit.R.id.start_button).performClick();
        String number = null;
        for (int i = 0; i < 1000 && number == null; i++) {
            SignedInUser.idle(20);
            number = server.meetings.hostedBy(host);
        }
        assertNotNull("the meeting starts at the server", number);
        assertEquals("the quick meeting is Beta's", beta, server.meetings.teamOf(number));
    }

    /** Waits for the team picker over the screen, draws it, and taps the row of the team named. */
    private static void pickTeam(FragmentActivity screen, String team, String png) throws Exception {
        View row = null;
        DialogFragment picker = null;
        for (int i = 0; i < 500 && row == null; i++) {
            SignedInUser.idle(20);
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof com.qualatec.ultrameeting.meetingrecord.dialog.MeetingSelectTeamDialog && f.getView() != null) {
                    picker = (DialogFragment) f;
                    row = ScheduledMeetingTest.findView(f.getView(), team);
                }
            }
        }
        assertNotNull("the team picker lists " + team, row);
        View sheet = picker.getDialog().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(sheet.getWidth(), sheet.getHeight(), Bitmap.Config.ARGB_8888);
        sheet.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(png))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ((View) row.getParent()).performClick();
        SignedInUser.idle(300);
    }
}
