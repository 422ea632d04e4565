package com.qualatec.im.start;

import android.Manifest;

import com.qualatec.contact.core.sync.SyncContactManager;
import com.qualatec.contact.kit.selectcontact.ui.SelectContactActivity;
import static org.junit.Assert.assertEquals;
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
import com.qualatec.ultracalendar.schedule.detail.AllGuestActivity;
import com.qualatec.ultracalendar.schedule.detail.ScheduleDetailActivity;
import meeting.member.MemberHolder;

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
 * opens its details and the creator deletes it there; another event's details open its edit screen
 * for a new title and a guest, and the guest's calendar shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class, qualifiers = "w360dp-h640dp-xxhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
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
        SignedInUser.middayTimeZone();
        SignedInUser.prepareDevice();
    }

    @After
    public void signOut() {
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The next test's clock starts anew, before this test's last tap (ClickThrottle keeps it).
        app.util5.ClickThrottle.lastClickTime = 0;
    }

    @Test
    public void aSavedEventShowsInTheCalendar() throws Exception {
        server.addUser("1", "2015550131", "Planner", "secret123");
        server.addUser("1", "2015550133", "Guest", "secret456");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        PhoneAddressBook.install("Guest", "201 555 0133");
        SignedInUser.logIn(server, "1", "2015550131");
        LoginServiceProvider.getInstance().onLogin(true);
        SyncContactManager.getInstance().syncContactBook();
        ScheduleDetailActivity detail = saveAndOpen("Budget review", "Bring the figures");
        // The details, drawn at phone size, end in the answer bar: accept and decline take a tap.
        PhoneScreen.draw(detail, new java.io.File("/tmp/event_details.png"));
        PhoneScreen.assertNoIdWords(detail);
        PhoneScreen.assertControlsShowWords(detail);
        // Each part is a block: the time's and the notes' words stand beside their icons.
        View time = findView(detail.findViewById(R.id.time_layout), "Time");
        View notes = findView(detail.getWindow().getDecorView(), "Bring the figures");
        assertTrue("the time's words show", time.isShown() && notes.isShown());
        assertEquals("the time's words beside its icon", time.getTop(), ((ViewGroup) time.getParent()).getChildAt(0).getTop(), 30);
        assertTrue("the notes beside their icon", notes.getLeft() > 0 && notes.getTop() < ((ViewGroup) notes.getParent()).getChildAt(0).getBottom());
        assertTrue("the host's picture is a small round one", detail.findViewById(R.id.schedule_detail_host_head).getHeight() < 150);
        assertTrue("an event without guests shows no guest count", !detail.findViewById(R.id.schedule_detail_guests_num).isShown());
        assertTrue("accept takes a tap", findView(detail.getWindow().getDecorView(), "Accept").performClick());
        assertTrue("decline takes a tap", findView(detail.getWindow().getDecorView(), "Decline").performClick());
        // The title bar's more button opens the action sheet (hidden below the window until then): its cancel
        // closes it; opened again, its delete row deletes.
        com.google.android.material.bottomsheet.BottomSheetBehavior<?> actions =
                com.google.android.material.bottomsheet.BottomSheetBehavior.from(detail.findViewById(R.id.design_bottom_sheet));
        assertEquals(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN, actions.getState());
        PhoneScreen.tap(detail, detail.findViewById(R.id.schedule_detail_bar_more));
        SignedInUser.idle(300);
        PhoneScreen.draw(detail, new java.io.File("target/event-actions.png"));
        PhoneScreen.assertOnScreen(detail, detail.findViewById(R.id.bm_cl_schedule_detail_delete));
        PhoneScreen.tap(detail, detail.findViewById(R.id.bm_cl_schedule_detail_cancel));
        SignedInUser.idle(300);
        assertEquals("cancel hides the sheet", com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN, actions.getState());
        PhoneScreen.tap(detail, detail.findViewById(R.id.schedule_detail_bar_more));
        SignedInUser.idle(300);
        PhoneScreen.tap(detail, detail.findViewById(R.id.bm_cl_schedule_detail_delete));
        for (int i = 0; i < 250 && !detail.isFinishing(); i++) {
            SignedInUser.idle(20);
        }
        assertTrue("deleting closes the details", detail.isFinishing());

        // Another event: its details' edit button opens the edit screen, for a new title and a guest
        // from the contact picker.
        detail = saveAndOpen("Team sync");
        editWithGuest(detail, "Team sync moved", detail.getString(com.qualatec.contact.kit.R.string.beem_contact_kit_contact_private), "Guest");

        // The guest's calendar shows the edited event, and a tap opens it.
        signOut();
        SignedInUser.logIn(server, "1", "2015550133");
        LoginServiceProvider.getInstance().onLogin(true);
        detail = open("Team sync moved");
        TextView guests = detail.findViewById(R.id.schedule_detail_guests_num);
        assertTrue("the guest count shows", guests.isShown());
        assertEquals("the guest count", "1 guest", guests.getText().toString());
        // The guest sees who set the event up: its host.
        TextView host = detail.findViewById(R.id.schedule_detail_host_name);
        PhoneScreen.draw(detail, new java.io.File("/tmp/event_guest.png"));
        assertTrue("the host shows", host.isShown());
        assertEquals("the host", "Planner", host.getText().toString());
        // The guest count's more link opens the all-guests page, which lists the event's guest.
        SignedInUser.idle(300);
        PhoneScreen.tap(detail, detail.findViewById(R.id.tv_member_more));
        AllGuestActivity all = Robolectric.buildActivity(AllGuestActivity.class, next(detail)).setup().get();
        SignedInUser.idle(300);
        PhoneScreen.draw(all, new java.io.File("/tmp/event_all_guests.png"));
        PhoneScreen.assertOnScreen(all, findView(all.getWindow().getDecorView(), "Guest"));
    }

    /** The details' edit button: the edit screen saves a new title and a guest, reached on the contact picker by these rows. */
    static void editWithGuest(ScheduleDetailActivity detail, String name, String... rows) throws Exception {
        // The edit button shows once the server's copy of the event is bound.
        for (int i = 0; i < 250 && !detail.findViewById(R.id.schedule_detail_bar_edit).isShown(); i++) {
            SignedInUser.idle(20);
        }
        PhoneScreen.tap(detail, detail.findViewById(R.id.schedule_detail_bar_edit));
        BUCCreateScheduleActivity edit = Robolectric.buildActivity(BUCCreateScheduleActivity.class, next(detail)).setup().get();
        SignedInUser.idle(100);
        ((EditText) edit.findViewById(R.id.title)).setText(name);
        PhoneScreen.tap(edit, edit.findViewById(R.id.item_add_people));
        SelectContactActivity picker = Robolectric.buildActivity(SelectContactActivity.class, next(edit)).setup().get();
        for (String row : rows) {
            PickerPage.tap(picker, row);
        }
        PickerPage.confirm(picker);
        for (int i = 0; i < 250 && MemberHolder.INSTANCE.getMembers().isEmpty(); i++) {
            SignedInUser.idle(20);
        }
        SignedInUser.idle(1000); // the screen takes no second tap within a moment (ClickThrottle)
        PhoneScreen.tap(edit, edit.findViewById(R.id.tv_save));
        for (int i = 0; i < 250 && !edit.isFinishing(); i++) {
            SignedInUser.idle(20);
        }
        assertTrue("saving closes the edit screen", edit.isFinishing());
    }

    /** Opens the calendar and its create screen from today's empty row. */
    static BUCCreateScheduleActivity openCreate() throws Exception {
        CalendarMainActivity first = Robolectric.buildActivity(CalendarMainActivity.class).setup().get();
        View noEvent = null;
        for (int i = 0; i < 250 && (noEvent == null || CalendarDataManager.getInstance().getOwnCalendarId() == null); i++) {
            SignedInUser.idle(20);
            noEvent = first.findViewById(R.id.tv_no_event_remand);
        }
        // Today's row, drawn at phone size, says in words that the day has no event.
        PhoneScreen.draw(first, new java.io.File("/tmp/calendar_today.png"));
        PhoneScreen.assertOnScreen(first, noEvent);
        assertEquals(first.getString(R.string.bm_schedule_no_event), ((TextView) noEvent).getText().toString());
        PhoneScreen.tap(first, noEvent);
        BUCCreateScheduleActivity create = Robolectric.buildActivity(BUCCreateScheduleActivity.class, next(first)).setup().get();
        SignedInUser.idle(100);
        return create;
    }

    /** A user in no team turns on the create screen's meeting: the screen stays and shows the meeting. */
    @Test
    public void aUserInNoTeamAddsAMeetingToAnEvent() throws Exception {
        server.addUser("1", "2015550135", "Loner", "secret789");
        SignedInUser.logIn(server, "1", "2015550135");
        LoginServiceProvider.getInstance().onLogin(true);
        BUCCreateScheduleActivity create = openCreate();
        PhoneScreen.tap(create, create.findViewById(R.id.layout_add_meeting));
        SignedInUser.idle(200);
        assertTrue("the meeting shows", create.hasMeetingLayout.isShown());
    }

    /** Saves an event with this title from today's empty row of the calendar, then opens it there. */
    static ScheduleDetailActivity saveAndOpen(String name) throws Exception {
        return saveAndOpen(name, null);
    }

    /** The same, with these notes. */
    static ScheduleDetailActivity saveAndOpen(String name, String notes) throws Exception {
        BUCCreateScheduleActivity create = openCreate();
        EditText title = create.findViewById(R.id.title);
        assertEquals("the title field opens empty", "", title.getText().toString());
        title.setText(name);
        if (notes != null) {
            ((EditText) create.findViewById(R.id.et_description)).setText(notes);
            PhoneScreen.draw(create, new java.io.File("/tmp/event_create.png"));
            PhoneScreen.assertNoIdWords(create);
            // The reminder and repeat sheets: back, then a row for each choice in words, one under the other.
            MeetingStartTest.drawSheet(sheet(create, R.id.sch_notification_layout), "/tmp/event_reminder_sheet.png", words(create,
                    R.string.bm_cl_schedule_none, R.string.bm_cl_schedule_notification_at_time, R.string.bm_cl_schedule_notification_5_m,
                    R.string.bm_cl_schedule_notification_15_m, R.string.bm_cl_schedule_notification_30_m, R.string.bm_cl_schedule_notification_1_h,
                    R.string.bm_cl_schedule_notification_2_h, R.string.bm_cl_schedule_notification_1_d, R.string.bm_cl_schedule_notification_2_d,
                    R.string.bm_cl_schedule_notification_1_w, R.string.bm_cl_schedule_notification_custom));
            PhoneScreen.tap(sheet(create, 0), sheet(create, 0).findViewById(R.id.btn_back));
            MeetingStartTest.drawSheet(sheet(create, R.id.rl_repeat), "/tmp/event_repeat_sheet.png", words(create,
                    R.string.calendar_create_event_repeat_not, R.string.calendar_create_event_repeat_every, R.string.calendar_create_event_repeat_weekly,
                    R.string.calendar_create_event_repeat_monthly, R.string.calendar_create_event_repeat_annually, R.string.calendar_create_event_repeat_custom));
            // Weekly shows the repeat-end row; its sheet saves "never ends" with Save. Then back to no repeat.
            pickRepeat(create, R.string.calendar_create_event_repeat_weekly);
            PhoneScreen.draw(create, new java.io.File("/tmp/event_repeat_end_row.png"));
            View endSheet = sheet(create, R.id.ll_repeat_end);
            MeetingStartTest.drawSheet(endSheet, "/tmp/event_repeat_end_sheet.png", create.getString(R.string.calendar_save));
            PhoneScreen.tap(endSheet, endSheet.findViewById(R.id.tv_save));
            SignedInUser.idle(400);
            assertEquals("Save keeps the repeat endless", create.getString(R.string.bm_cl_never_ends),
                    ((TextView) create.findViewById(R.id.tv_repeat_end_time)).getText().toString());
            sheet(create, R.id.rl_repeat);
            pickRepeat(create, R.string.calendar_create_event_repeat_not);
            assertTrue("no repeat, no end row", !create.findViewById(R.id.ll_repeat_end).isShown());
        }
        PhoneScreen.tap(create, create.findViewById(R.id.tv_save));
        for (int i = 0; i < 250 && !create.isFinishing(); i++) {
            SignedInUser.idle(20);
        }
        assertTrue("saving closes the create screen", create.isFinishing());
        return open(name);
    }

    /** In the open repeat sheet, ticks this choice's row and goes back. */
    static void pickRepeat(BUCCreateScheduleActivity create, int choice) throws Exception {
        View sheet = sheet(create, 0);
        View row = findView(sheet, create.getString(choice));
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        PhoneScreen.tap(sheet, row);
        SignedInUser.idle(300);
        PhoneScreen.tap(sheet, sheet.findViewById(R.id.btn_back));
        SignedInUser.idle(400);
    }

    /** Opens the calendar, finds the event in the day list (what the server keeps) and opens its details with a tap. */
    static ScheduleDetailActivity open(String name) throws Exception {
        CalendarMainActivity calendar = Robolectric.buildActivity(CalendarMainActivity.class).setup().get();
        View row = null;
        for (int i = 0; i < 250 && row == null; i++) {
            SignedInUser.idle(20);
            row = findView(calendar.getWindow().getDecorView(), name);
        }
        assertNotNull("the day list shows " + name, row);
        // Today's row at phone size: the event's title reads on its block (the block a light tint of the words' colour).
        PhoneScreen.draw(calendar, new java.io.File("/tmp/calendar_event_today.png"));
        View block = row;
        while (!(block.getBackground() instanceof android.graphics.drawable.GradientDrawable)) {
            block = (View) block.getParent();
        }
        int back = ((android.graphics.drawable.GradientDrawable) block.getBackground()).getColor().getDefaultColor();
        int words = ((TextView) row).getCurrentTextColor();
        assertTrue("the title reads on its block", Math.abs(android.graphics.Color.red(back) + android.graphics.Color.green(back)
                + android.graphics.Color.blue(back) - android.graphics.Color.red(words) - android.graphics.Color.green(words)
                - android.graphics.Color.blue(words)) > 200);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        ScheduleDetailActivity detail = Robolectric.buildActivity(ScheduleDetailActivity.class, next(calendar)).setup().get();
        View title = null;
        for (int i = 0; i < 250 && title == null; i++) {
            SignedInUser.idle(20);
            title = findView(detail.getWindow().getDecorView(), name);
        }
        assertNotNull("the details show the event's title", title);
        return detail;
    }

    /** The bottom sheet that this control of the page opens (0: the one open), laid out. */
    static View sheet(androidx.fragment.app.FragmentActivity page, int opener) throws Exception {
        if (opener != 0) {
            SignedInUser.idle(400); // past the page's tap throttle
            PhoneScreen.tap(page, page.findViewById(opener));
            SignedInUser.idle(300);
        }
        return ((androidx.fragment.app.DialogFragment) page.getSupportFragmentManager().findFragmentByTag("base_bottom_dialog"))
                .getDialog().getWindow().getDecorView();
    }

    static String[] words(android.content.Context context, int... strings) {
        String[] words = new String[strings.length];
        for (int i = 0; i < strings.length; i++) {
            words[i] = context.getString(strings[i]);
        }
        return words;
    }

    static Intent next(android.app.Activity from) {
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent != null ? intent : Shadows.shadowOf(from).getNextStartedActivity();
    }

    /** A shown view whose words hold this part. */
    static View findShown(View view, String part) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findShown(((ViewGroup) view).getChildAt(i), part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
