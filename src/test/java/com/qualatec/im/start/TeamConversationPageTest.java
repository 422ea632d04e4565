package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.db.converter.WorkDatabaseManager;
import android.content.Intent;
import androidx.appcompat.app.AppCompatActivity;
import com.qualatec.contact.kit.contactbook.ui.ExternalContactsActivity;
import com.qualatec.contact.kit.contactbook.ui.ExternalContactsFragment;
import com.qualatec.widget.selectcontact.callback.CallbackData;
import com.qualatec.widget.selectcontact.callback.SelectContactsResult;
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversationlist.fragment.ConversationListFragment;
import com.qualatec.im.server.BackendServer;
import com.qualatec.im.ui.activity.MainActivity;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;
import io.rong.imlib.NativeClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.service.ImService;
import io.rong.message.TextMessage;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * A team member (work mode) has a conversation page per team: a chat in the team's channel shows on the team's page;
 * a team's member adds the user as the team's external contact, and a chat in that team's channel shows on the
 * user's external page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class)
public class TeamConversationPageTest {

    @After
    public void signOut() {
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void teamChatsShowOnTheTeamsPageAndPartnerChatsOnTheExternalPage() throws Exception {
        SignedInUser.prepareDevice();
        BackendServer server = ShadowBeemApp.server();
        server.addUser("1", "2015550142", "Worker", "secret123");
        String worker = server.contacts.uidOf("1", "2015550142");
        String acme = server.contacts.addOrganisation("Acme", worker);
        server.addUser("1", "2015550143", "Partner", "secret123");
        String globex = server.contacts.addOrganisation("Globex", server.contacts.uidOf("1", "2015550143"));

        // Globex's owner adds the worker as an external contact on the team's external contacts screen (the
        // picker's choice goes back under the launch's key).
        SignedInUser.logIn(server, "1", "2015550143");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ExternalContactsActivity.class).putExtra("org_code", globex);
        ExternalContactsActivity externals = Robolectric.buildActivity(ExternalContactsActivity.class, open).setup().get();
        SignedInUser.idle(300);
        SelectContactsResult.getInstance().resultHandlers.clear();
        bus.LiveDataBus.get().with("event_add_external_contacts", String.class).setValue("add");
        String key = SelectContactsResult.getInstance().resultHandlers.keySet().iterator().next();
        BaseSelectContactInfo picked = new BaseSelectContactInfo();
        picked.setUserId(worker);
        ActivityController<AppCompatActivity> picker = Robolectric.buildActivity(AppCompatActivity.class);
        picker.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        SelectContactsResult.getInstance().dispatchResult(picker.setup().get(), new CallbackData(new ArrayList<>(List.of(picked))), key);
        ExternalContactsFragment list = (ExternalContactsFragment) externals.getSupportFragmentManager()
                .findFragmentByTag(ExternalContactsFragment.class.getCanonicalName());
        for (int i = 0; i < 100 && list.adapter.getData().isEmpty(); i++) {
            SignedInUser.idle(50);
        }
        assertEquals(worker, list.adapter.getData().get(0).getExternalUserId());
        signOut();

        UserCacheInfo me = SignedInUser.logIn(server, "1", "2015550142");
        RongIMClient dave = new RongIMClient(new NativeClient());
        dave.open(ImService.start(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost")).issueToken("dave"), null);
        Message message = Message.obtain(me.getUserId(), Conversation.ConversationType.PRIVATE, TextMessage.obtain("team news"));
        message.setChannelId(acme);
        dave.sendMessage(message, null, null, null);
        Message outside = Message.obtain(me.getUserId(), Conversation.ConversationType.PRIVATE, TextMessage.obtain("partner news"));
        outside.setChannelId(globex);
        dave.sendMessage(outside, null, null, null);
        SignedInUser.idle(50);

        // The main screen, and on it the team's page and the external page.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        ConversationListTest.personalList(main);
        RecyclerView rows = page(main, acme).requireView().findViewById(R.id.rc_conversation_list);
        ConversationListTest.awaitRows(rows, 1);
        assertEquals("dave 1 team news", ConversationListTest.row(rows, 0));
        rows = page(main, Consts.EXTERNAL_CONVERSATION_TAG).requireView().findViewById(R.id.rc_conversation_list);
        ConversationListTest.awaitRows(rows, 1);
        assertEquals("dave 1 partner news", ConversationListTest.row(rows, 0));
        screen.pause().stop().destroy();
        dave.disconnect();
    }

    /** The page of the org, once the main screen shows it. */
    static ConversationListFragment page(MainActivity main, String orgCode) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            SignedInUser.idle(20);
            main.conversationFragment.changePageTab(orgCode);
            for (Fragment page : main.conversationFragment.getChildFragmentManager().getFragments()) {
                if (page instanceof ConversationListFragment && orgCode.equals(((ConversationListFragment) page).orgCode)
                        && page.getView() != null) {
                    return (ConversationListFragment) page;
                }
            }
        }
        throw new AssertionError("the page of " + orgCode + " did not show");
    }
}
