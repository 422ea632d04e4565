package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.login.R;
import com.qualatec.im.main.activity.MyAccountActivity;
import com.qualatec.im.server.BackendServer;
import com.qualatec.im.ui.activity.MainActivity;
import com.qualatec.ultracalendar.main.CalendarMainActivity;
import com.qualatec.ultracalendar.schedule.BUCCreateScheduleActivity;
import com.qualatec.ultracalendar.setting.BUCContentSettingActivity;
import com.qualatec.ultracalendar.setting.BUCFirstDaySettingActivity;
import com.qualatec.ultracalendar.setting.BUCReminderSettingActivity;
import com.qualatec.ultracalendar.setting.BUCSettingsMainActivity;

import io.rong.imlib.service.ImService;
import io.rong.message.TextMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** Two accounts on one phone, one after the other, through LoginFlowTest's login screens (its own JVM: a fresh phone). */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class, qualifiers = "w360dp-h640dp-xxhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class SecondAccountTest {

    private final LoginFlowTest flow = new LoginFlowTest();
    private final BackendServer server = ShadowBeemApp.server();

    @Before
    public void device() {
        SignedInUser.prepareDevice();
    }

    @After
    public void signOut() {
        flow.signOut();
    }

    /**
     * A phone shared by two colleagues of a team: the first signs out (My account, Log out) and the second signs
     * in through the login screens; his main screen opens in work mode with the More panel's entries, and his
     * calendar shows the first user's event he is a guest of.
     */
    @Test
    public void theColleagueSignedInAfterTheFirstUserHasHisOwnWorkScreen() throws Exception {
        server.addUser("966", "501234581", "Orla Finch", "harbour-81");
        server.addUser("966", "501234582", "Piet Lund", "harbour-82");
        String oid = server.contacts.addOrganisation("Acme", server.contacts.uidOf("966", "501234581"));
        server.contacts.addMember(oid, null, server.contacts.uidOf("966", "501234582"), 10);
        server.contacts.addToPlan(oid, "CalendarOperation");
        server.contacts.addToPlan(oid, "TodoOperation");
        MainActivity first = openMain(flow.signInWithPassword("501234581", "harbour-81"));
        assertFalse("the first user's main screen is in chat mode", first.isUserChatMode);
        // Her event, with him as a guest.
        CalendarTest.editWithGuest(CalendarTest.saveAndOpen("Orla's draft"), "Orla's standup", "Acme", "Piet Lund");
        // Her own event, and her calendar settings: Monday first, a quarter-hour reminder, busy time only.
        meeting.member.MemberHolder.INSTANCE.clearMembers(); // as the edit screen does when it is destroyed
        CalendarMainActivity calendar = Robolectric.buildActivity(CalendarMainActivity.class).setup().get();
        LoginFlowTest.idle(300);
        calendar.findViewById(com.qualatec.ultracalendar.R.id.flow_button).performClick();
        BUCCreateScheduleActivity create = Robolectric.buildActivity(BUCCreateScheduleActivity.class, CalendarTest.next(calendar)).setup().get();
        ((EditText) create.findViewById(com.qualatec.ultracalendar.R.id.title)).setText("Orla's dentist");
        LoginFlowTest.idle(500);
        save(create, create.getWindow().getDecorView());
        choose(BUCFirstDaySettingActivity.class, com.qualatec.ultracalendar.R.id.include_mon);
        choose(BUCReminderSettingActivity.class, com.qualatec.ultracalendar.R.id.include_15);
        choose(BUCContentSettingActivity.class, com.qualatec.ultracalendar.R.id.include_busy);
        assertEquals(Calendar.MONDAY, CalendarSettingTest.firstWeekday());

        // My account, Log out, confirmed.
        Activity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        account.findViewById(R.id.setting_log_out_tx).performClick();
        LoginFlowTest.idle(200);
        LoginFlowTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), account.getString(R.string.baselib_common_confirm)).performClick();
        for (int i = 0; i < 50 && UserCacheInfoManager.getInstance().getUserCacheInfo() != null; i++) {
            LoginFlowTest.idle(100);
        }
        flow.closeLogin();
        // While nobody is signed in she writes to him: signed in, his Chats tab counts it, as its row does.
        String orla = server.contacts.uidOf("966", "501234581");
        ImService.start(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost")).send(orla, 1,
                server.contacts.uidOf("966", "501234582"), Consts.DefaultOrgCode, "RC:TxtMsg", TextMessage.obtain("standup at ten").encode(), 3);

        MainActivity second = openMain(flow.signInWithPassword("501234582", "harbour-82"));
        assertFalse("the colleague's main screen opens in chat mode", second.isUserChatMode);
        // Right after sign-in (the calendar not opened yet) his settings page shows the settings a new user starts with,
        // fetched at sign-in, not the code's defaults.
        for (int i = 0; i < 100 && app.calendar.setting.CalendarSettings.INSTANCE.getNoticeType() != com.qualatec.ultralib.model.BMCalendarConst.BMNotificationType.NONE; i++) {
            LoginFlowTest.idle(20);
        }
        Activity settings = Robolectric.buildActivity(BUCSettingsMainActivity.class).setup().get();
        assertEquals("Sun", CalendarSettingTest.firstDayValue(settings));
        assertEquals(settings.getString(com.qualatec.ultracalendar.R.string.bm_cl_schedule_none), CalendarSettingTest.rowValue(settings, com.qualatec.ultracalendar.R.id.include_schedule));
        assertEquals(settings.getString(com.qualatec.ultracalendar.R.string.bm_cl_detailed_content), CalendarSettingTest.rowValue(settings, com.qualatec.ultracalendar.R.id.ic_cont_open));
        RecyclerView rows = ConversationListTest.personalList(second).requireView().findViewById(com.qualatec.im.conversation.R.id.rc_conversation_list);
        ConversationListTest.awaitRows(rows, 1);
        assertEquals(orla + " 1 standup at ten", ConversationListTest.row(rows, 0));
        ConversationListTest.awaitBadge(second, "1");
        PhoneScreen.draw(second, new java.io.File("target/s2_chats_tab.png"));
        LoginFlowTest.idle(1000);
        assertTrue("the More panel has no entries", second.morePanel.getItemCount() > 0);
        second.bottomTabGroup.getTabView(second.moreTab.getTextResId()).performClick();
        LoginFlowTest.idle(500);
        PhoneScreen.draw(second, new java.io.File("/tmp/s2_more_panel.png"));
        PhoneScreen.assertOnScreen(second, second.morePanel);
        // His calendar shows her event that he is a guest of, and a tap opens it.
        PhoneScreen.draw(CalendarTest.open("Orla's standup"), new java.io.File("/tmp/s2_guest_event.png"));
        // His calendar is his own: not her event, and the first day a new user starts with.
        calendar = Robolectric.buildActivity(CalendarMainActivity.class).setup().get();
        for (int i = 0; i < 250 && CalendarTest.findView(calendar.getWindow().getDecorView(), "Orla's standup") == null; i++) {
            LoginFlowTest.idle(20);
        }
        assertNull("her own event is not on his calendar", CalendarTest.findView(calendar.getWindow().getDecorView(), "Orla's dentist"));
        assertEquals(Calendar.SUNDAY, CalendarSettingTest.firstWeekday());
    }

    /** A calendar setting's page: this row tapped, then the title bar's Save. */
    private static void choose(Class<? extends Activity> page, int row) throws Exception {
        Activity activity = Robolectric.buildActivity(page).setup().get();
        activity.findViewById(row).performClick();
        save(activity, activity.findViewById(com.qualatec.ultracalendar.R.id.include_actionbar));
    }

    /** Taps Save in this part of the page; saving closes the page. */
    private static void save(Activity page, View part) throws Exception {
        part.findViewById(com.qualatec.ultracalendar.R.id.tv_save).performClick();
        for (int i = 0; i < 250 && !page.isFinishing(); i++) {
            LoginFlowTest.idle(20);
        }
        assertTrue("saving closes the page", page.isFinishing());
    }

    /** Signed in, past the permission question (when asked): the main screen it starts, set up. */
    private MainActivity openMain(FragmentActivity login) throws Exception {
        Intent next = LoginFlowTest.proceedWithoutPermissions(login, false);
        assertNotNull("nothing started after the password; last toast: " + ShadowToast.getTextOfLatestToast(), next);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        LoginFlowTest.idle(1000);
        return main;
    }

}
