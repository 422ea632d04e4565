package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.db.converter.WorkDatabaseManager;
import com.google.gson.JsonObject;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.server.BackendServer;
import com.qualatec.im.server.ContactRoutes;
import com.qualatec.im.ui.activity.MainActivity;
import com.qualatec.imkit.usercache.LoginServiceProvider;
import com.qualatec.ultracalendar.R;
import com.qualatec.ultracalendar.main.CalendarMainActivity;
import com.qualatec.ultrameeting.main.ScheduleMeetingMainActivity;
import calendar.data.CalendarDataManager;
import com.qualatec.ultracalendar.schedule.BUCCreateScheduleActivity;
import com.qualatec.ultracalendar.schedule.detail.ScheduleDetailActivity;
import com.qualatec.widget.selectcontact.callback.CallbackData;
import com.qualatec.widget.selectcontact.callback.SelectContactsResult;
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;
import com.qualatec.protocol.org.OrgInfoProvider;
import meeting.member.MemberHolder;
import com.qualatec.rtc.meeting.MeetingManager2;
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo;
import com.qualatec.rtc.meetingkit.member.MeetingMemberActivity;
import com.qualatec.rtc.meetingkit.member.MeetingMemberModel;
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity;
import com.qualatec.rtc.meetingkit.start.StartMeetingViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * A scheduled meeting from the meeting tab's schedule button: the create screen opens in meeting mode
 * (the extras the tab passes), the host gives it a title and a guest and saves, and the server gives
 * the event a meeting that both have upcoming, which the meeting tab's list then shows (the server
 * tells the host's meeting kit that its meetings changed); its details (what the tab's upcoming item opens) show
 * the meeting's number; an edit there renames the meeting (same number); the host starts it there and
 * lands on the meeting kit's meeting screen with the host in its member list; deleting the event
 * cancels the meeting, which ends it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = {ShadowBeemApp.class, ShadowMicRecorder.class}, qualifiers = "w360dp-h640dp-xxhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class ScheduledMeetingTest {

    @After
    public void signOut() {
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aMeetingScheduledWithAGuestIsUpcomingForBothEditedAndCancelledWithItsEvent() throws Exception {
        BackendServer server = ShadowBeemApp.server();
        server.addUser("1", "2015550161", "Host", "secret123");
        server.addUser("1", "2015550162", "Guest", "secret456");
        String host = server.contacts.uidOf("1", "2015550161");
        String guest = server.contacts.uidOf("1", "2015550162");
        String acme = server.contacts.addOrganisation("Acme", host);
        server.contacts.addMember(acme, server.contacts.addDepartment(acme, null, "Ops"), guest, ContactRoutes.ROLE_NORMAL);
        signIn("2015550161");

        // The meeting tab's schedule button (MeetingListTopController) opens the create screen so.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BUCCreateScheduleActivity.class);
        intent.putExtra("is_make_schedule_meeting", true);
        intent.putExtra("is_from_appointment_schedule_meeting", true);
        BUCCreateScheduleActivity create = Robolectric.buildActivity(BUCCreateScheduleActivity.class, intent).setup().get();
        SignedInUser.idle(300);
        ((EditText) create.findViewById(R.id.title)).setText("Quarterly planning");
        SelectContactsResult.getInstance().resultHandlers.clear();
        create.findViewById(R.id.item_add_people).performClick();
        SignedInUser.idle(100);
        // The picker's screen is not in the tree: its result goes back under the key the launch registered.
        String key = SelectContactsResult.getInstance().resultHandlers.keySet().iterator().next();
        BaseSelectContactInfo picked = new BaseSelectContactInfo();
        picked.userId = guest;
        picked.orgCode = acme;
        ActivityController<AppCompatActivity> picker = Robolectric.buildActivity(AppCompatActivity.class);
        picker.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        SelectContactsResult.getInstance().dispatchResult(picker.setup().get(),
                new CallbackData(new ArrayList<>(List.of(picked))), key);
        for (int i = 0; i < 250 && MemberHolder.INSTANCE.getMembers().isEmpty(); i++) {
            SignedInUser.idle(20);
        }
        SignedInUser.idle(1000); // the screen takes no second tap within a moment (ClickThrottle)
        // The co-host row opens the co-host page, which lists the guest; its back closes it.
        PhoneScreen.tap(create, create.findViewById(R.id.ll_co_host));
        com.qualatec.ultracalendar.schedule.detail.SelectCoHostActivity coHosts = Robolectric.buildActivity(
                com.qualatec.ultracalendar.schedule.detail.SelectCoHostActivity.class, Shadows.shadowOf(create).getNextStartedActivity()).setup().get();
        SignedInUser.idle(300);
        PhoneScreen.draw(coHosts, new java.io.File("/tmp/meeting_co_hosts.png"));
        View guestRow = findView(coHosts.getWindow().getDecorView(), "Guest");
        PhoneScreen.assertOnScreen(coHosts, guestRow);
        // A tap on the guest's row makes them co-host, a second one undoes it.
        PhoneScreen.tap(coHosts, (View) guestRow.getParent());
        SignedInUser.idle(600);
        guestRow = CalendarTest.findShown(coHosts.getWindow().getDecorView(), "Guest");
        assertTrue("the guest is ticked as co-host", ((android.widget.CheckBox) ((View) guestRow.getParent()).findViewById(R.id.cb_co_host_checked)).isChecked());
        PhoneScreen.tap(coHosts, (View) guestRow.getParent());
        SignedInUser.idle(600);
        guestRow = CalendarTest.findShown(coHosts.getWindow().getDecorView(), "Guest");
        assertTrue("the second tap unticks", !((android.widget.CheckBox) ((View) guestRow.getParent()).findViewById(R.id.cb_co_host_checked)).isChecked());
        PhoneScreen.tap(coHosts, coHosts.findViewById(R.id.iv_back));
        assertTrue("back closes the co-host page", coHosts.isFinishing());
        SignedInUser.idle(1000);
        create.findViewById(R.id.tv_save).performClick();
        for (int i = 0; i < 250 && !create.isFinishing(); i++) {
            SignedInUser.idle(20);
        }
        assertTrue("saving closes the create screen", create.isFinishing());
        List<JsonObject> upcoming = server.scheduledMeetings.upcoming(host, System.currentTimeMillis());
        assertEquals("the host has the meeting upcoming", 1, upcoming.size());
        String number = upcoming.get(0).get("meetingCode").getAsString();
        String eventId = upcoming.get(0).get("eventId").getAsString();

        // The guest has it upcoming too.
        assertEquals(number, server.scheduledMeetings.upcoming(guest, System.currentTimeMillis()).get(0).get("meetingCode").getAsString());

        // The meeting tab's list shows it among the upcoming meetings.
        ScheduleMeetingMainActivity list = Robolectric.buildActivity(ScheduleMeetingMainActivity.class).setup().get();
        View listed = null;
        for (int i = 0; i < 250 && listed == null; i++) {
            SignedInUser.idle(20);
            listed = findView(list.getWindow().getDecorView(), "Quarterly planning");
        }
        assertNotNull("the meeting list shows the meeting", listed);

        // Its details, as the meeting list's upcoming item opens them, show the meeting's number; their
        // edit button opens the edit screen, where a new title becomes the meeting's subject.
        ScheduleDetailActivity detail = openDetail(eventId, number);
        PhoneScreen.tap(detail, detail.findViewById(R.id.schedule_detail_bar_edit));
        Intent editing = Shadows.shadowOf(detail).getNextStartedActivity();
        BUCCreateScheduleActivity edit = Robolectric.buildActivity(BUCCreateScheduleActivity.class, editing).setup().get();
        SignedInUser.idle(300);
        ((EditText) edit.findViewById(R.id.title)).setText("Quarterly planning (moved)");
        SignedInUser.idle(1000);
        edit.findViewById(R.id.tv_save).performClick();
        for (int i = 0; i < 250 && !edit.isFinishing(); i++) {
            SignedInUser.idle(20);
        }
        assertTrue("saving closes the edit screen", edit.isFinishing());
        JsonObject edited = server.scheduledMeetings.upcoming(guest, System.currentTimeMillis()).get(0);
        assertEquals("Quarterly planning (moved)", edited.get("meetingSubject").getAsString());
        assertEquals("the meeting keeps its number", number, edited.get("meetingCode").getAsString());

        // The host starts it from its details: the meeting kit's join screen opens with it, and its start
        // button joins the host (the ticket as the join ticket) into it as its host; the meeting screen opens.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.READ_PHONE_STATE);
        detail = openDetail(eventId, number);
        // Drawn at phone size, the details show the meeting's start button in words.
        PhoneScreen.draw(detail, new java.io.File("/tmp/meeting_details.png"));
        PhoneScreen.assertNoIdWords(detail);
        PhoneScreen.assertOnScreen(detail, detail.findViewById(R.id.schedule_detail_start_meet_btn));
        PhoneScreen.tap(detail, detail.findViewById(R.id.schedule_detail_start_meet_btn));
        Intent joining = null;
        for (int i = 0; i < 1000 && joining == null; i++) {
            SignedInUser.idle(20);
            joining = Shadows.shadowOf(detail).getNextStartedActivity();
        }
        assertNotNull("the join screen opens", joining);
        StartMeetingViewActivity join = Robolectric.buildActivity(StartMeetingViewActivity.class, joining).setup().get();
        SignedInUser.idle(1000);
        PhoneScreen.tap(join, join.findViewById(com.qualatec.rtc.meetingkit.R.id.start_button));
        Intent screen = null;
        for (int i = 0; i < 1000 && screen == null; i++) {
            SignedInUser.idle(20);
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && QuataLiaActivity.class.getName().equals(next.getComponent().getClassName())) screen = next;
        }
        assertNotNull("the meeting screen opens", screen);
        MeetingSessionBasicInfo session = MeetingManager2.INSTANCE.getServiceFactory().getSession().observeState().getValue();
        assertEquals(number, session.getMeetingNumber());
        assertEquals(host, session.getHostUid());
        assertEquals(List.of(host), server.meetings.members(number));
        Robolectric.buildActivity(QuataLiaActivity.class, screen).setup();
        MeetingMemberModel members = Robolectric.buildActivity(MeetingMemberActivity.class).setup().get().getViewModel();
        for (int i = 0; i < 1000 && members.getMemberListState().getValue().getItems().isEmpty(); i++) {
            SignedInUser.idle(20);
        }
        assertEquals(host, members.getMemberListState().getValue().getItems().get(0).getUserId());

        // The host deletes the event in its details, which cancels the meeting for both: it ends.
        detail = openDetail(eventId, number);
        PhoneScreen.tap(detail, detail.findViewById(R.id.schedule_detail_bar_more));
        SignedInUser.idle(100);
        detail.findViewById(R.id.bm_cl_schedule_detail_delete).performClick();
        for (int i = 0; i < 250 && !detail.isFinishing(); i++) {
            SignedInUser.idle(20);
        }
        assertTrue("deleting closes the details", detail.isFinishing());
        assertTrue(server.scheduledMeetings.upcoming(guest, System.currentTimeMillis()).isEmpty());
        assertFalse("the meeting has ended", server.meetings.join(guest, number));
    }

    /** Opens the event's details as the meeting list does (/calendar/schedule_detail/) and waits for the number. */
    private static ScheduleDetailActivity openDetail(String eventId, String number) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScheduleDetailActivity.class);
        intent.putExtra("event_id", eventId);
        intent.putExtra("from_page", "schedule");
        ScheduleDetailActivity detail = Robolectric.buildActivity(ScheduleDetailActivity.class, intent).setup().get();
        View shown = null;
        for (int i = 0; i < 250 && shown == null; i++) {
            SignedInUser.idle(20);
            shown = findView(detail.getWindow().getDecorView(), app.calendar2.CalendarUtils.groupText(number));
        }
        assertNotNull("the details show the meeting's number", shown);
        return detail;
    }

    /** Signs in; the main screen syncs the organisations and the calendar is opened once. */
    private static void signIn(String phone) throws Exception {
        SignedInUser.prepareDevice();
        SignedInUser.logIn(ShadowBeemApp.server(), "1", phone);
        LoginServiceProvider.getInstance().onLogin(true);
        for (int i = 0; i < 250 && !app.sdk.SdkState.INSTANCE.getInitialized().get(); i++) {
            SignedInUser.idle(20);
        }
        // The main screen syncs the user's organisations, as on every start.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        for (int i = 0; i < 250 && OrgInfoProvider.getInstance().getMyOrgList().isEmpty(); i++) {
            SignedInUser.idle(20);
        }
        main.pause().stop().destroy();
        // The calendar's data loads when its screen first opens (the work database opening does not
        // load it in this build): the user has opened the calendar once.
        Robolectric.buildActivity(CalendarMainActivity.class).setup();
        for (int i = 0; i < 250 && CalendarDataManager.getInstance().getOwnCalendarId() == null; i++) {
            SignedInUser.idle(20);
        }
    }

    static View findView(View view, String part) {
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
}
