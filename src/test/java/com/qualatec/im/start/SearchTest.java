package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.db.converter.WorkDatabaseManager;
import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.search.model.SearchConversationModel;
import com.qualatec.im.search.SearchGroupModel;
import com.qualatec.im.search.model.SearchMessageModel;
import com.qualatec.im.selectmember.viewmodel.SelectMemberViewModel;
import com.qualatec.baselib.common.Status;
import java.util.Arrays;
import com.qualatec.im.search.ui.SearchActivity;
import com.qualatec.im.search.ui.SearchConversationMessageActivity;
import com.qualatec.im.search.ui.fragment.ChannelMessageSearchFragment;
import com.qualatec.im.search.ui.fragment.AllSearchFragment;
import com.qualatec.im.search.ui.fragment.SearchFragment;
import com.qualatec.im.server.BackendServer;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.NativeClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.service.ImService;
import io.rong.message.TextMessage;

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
import org.robolectric.annotation.GraphicsMode;

/**
 * Global search from the real start: a signed-in user types a word into SearchActivity's search bar;
 * the all-results page lists the chat whose message holds the word, with one match, and the group
 * named with it; clearing the word clears the results and shows no error. Inside one chat, a word finds the message that holds it
 * and opens the chat at that message.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class SearchTest {

    private static BackendServer server;
    private RongIMClient bob;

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
        if (bob != null) {
            bob.disconnect();
        }
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** An official account's search row reads like a contact's: its picture at the start, the name beside it, one row high. */
    @Test
    public void anOfficialAccountsRowReadsLikeAContactsRow() throws Exception {
        server.addOfficialAccount("org-oa", "oa-news", "News Desk", "The news");
        SignedInUser.logIn(server, "1", "2015550173");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        SignedInUser.idle(200);
        search.searchBar.getEtSearch().setText("news");
        View row = null;
        for (int i = 0; i < 150 && row == null; i++) {
            SignedInUser.idle(20);
            row = search.findViewById(com.qualatec.im.search.R.id.tvOfficialAccountName);
            row = row != null && row.isShown() ? (View) row.getParent() : null;
        }
        PhoneScreen.draw(search, new java.io.File("/tmp/search-official-account.png"));
        View avatar = row.findViewById(com.qualatec.im.search.R.id.imgOfficialAccountAvatar);
        TextView name = row.findViewById(com.qualatec.im.search.R.id.tvOfficialAccountName);
        assertEquals("News Desk", name.getText().toString());
        assertTrue("the picture at the row's start, the name beside it", avatar.getLeft() > 0 && avatar.getRight() < row.getWidth() / 4
                && name.getLeft() >= avatar.getRight() && name.getTop() < avatar.getBottom());
        assertTrue("one row high", row.getHeight() < 100 * row.getResources().getDisplayMetrics().density);
    }

    @Test
    public void aTypedWordFindsTheChatThatHoldsIt() throws Exception {
        server.addUser("1", "2015550151", "Tester", "secret123");
        UserCacheInfo me = SignedInUser.logIn(server, "1", "2015550151");
        bob = new RongIMClient(new NativeClient());
        bob.open(ImService.start(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost")).issueToken("bob"), null);
        Message message = Message.obtain(me.getUserId(), Conversation.ConversationType.PRIVATE,
                TextMessage.obtain("the quarterly report is ready"));
        message.setChannelId(Consts.DefaultOrgCode);
        bob.sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                throw new AssertionError(errorCode.getMessage());
            }
        });

        // A group whose name holds the word, made as the app makes it.
        SelectMemberViewModel picker = new SelectMemberViewModel(RuntimeEnvironment.getApplication());
        picker.createGroup("Quarterly planning", "", Consts.DefaultOrgCode, "2", Arrays.asList("bob", "carol"), 0);
        picker.getCreateGroupResult().observeForever(value -> { });
        for (int i = 0; i < 150 && (picker.getCreateGroupResult().getValue() == null
                || picker.getCreateGroupResult().getValue().status == Status.LOADING); i++) {
            SignedInUser.idle(20);
        }

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        SignedInUser.idle(200);
        search.titleBar.getSearchBar().getEtSearch().setText("Quarterly");
        AllSearchFragment all = ((SearchFragment) search.currentFragment).allFragment;
        for (int i = 0; i < 150 && all.conversationResultAdapter.getDataList().isEmpty(); i++) {
            SignedInUser.idle(20);
        }
        assertEquals(1, all.conversationResultAdapter.getDataList().size());
        SearchConversationModel found = (SearchConversationModel) all.conversationResultAdapter.getDataList().get(0);
        assertEquals("bob", found.getBean().getConversation().getTargetId());
        assertEquals(1, found.getBean().getMatchCount());
        assertEquals(View.VISIBLE, all.searchResultScroll.getVisibility());
        for (int i = 0; i < 150 && all.groupResultAdapter.getDataList().isEmpty(); i++) {
            SignedInUser.idle(20);
        }
        assertEquals("Quarterly planning", ((SearchGroupModel) all.groupResultAdapter.getDataList().get(0)).getBean().getName());
        // Drawn at phone size, the results stand under the search box and its tabs, the group's row in words.
        SignedInUser.idle(300);
        PhoneScreen.draw(search, new java.io.File("/tmp/search_results.png"));
        PhoneScreen.assertNoIdWords(search);
        View box = search.titleBar.getSearchBar();
        TextView groupName = all.groupResultView.findViewById(com.qualatec.im.search.R.id.rc_conversation_title);
        PhoneScreen.assertOnScreen(search, groupName);
        PhoneScreen.assertOnScreen(search, search.findViewById(com.qualatec.im.search.R.id.tl_search_all_header));
        int[] boxAt = new int[2];
        int[] rowAt = new int[2];
        box.getLocationInWindow(boxAt);
        groupName.getLocationInWindow(rowAt);
        assertTrue("the results stand under the search box", rowAt[1] >= boxAt[1] + box.getHeight());
        assertEquals("Quarterly planning", groupName.getText().toString());

        // The box's Clear, worded, takes a finger's tap; the search bar publishes its text after a 400 ms pause.
        View clear = search.titleBar.getSearchBar().findViewById(com.qualatec.im.search.R.id.iv_clear);
        assertEquals(View.VISIBLE, clear.getVisibility());
        PhoneScreen.tap(search, clear);
        assertEquals("", search.titleBar.getSearchBar().getEtSearch().getText().toString());
        for (int i = 0; i < 100 && all.searchResultScroll.getVisibility() == View.VISIBLE; i++) {
            SignedInUser.idle(20);
        }
        assertEquals(View.GONE, all.searchResultScroll.getVisibility());
        assertEquals(View.GONE, all.noResultLayout.getVisibility());
        assertEquals(View.VISIBLE, all.defaultLayout.getVisibility());
    }

    @Test
    public void aWordInOneChatFindsItsMessageAndOpensTheChatThere() throws Exception {
        server.addUser("1", "2015550152", "Tester", "secret123");
        UserCacheInfo me = SignedInUser.logIn(server, "1", "2015550152");
        bob = new RongIMClient(new NativeClient());
        bob.open(ImService.start(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost")).issueToken("bob"), null);
        send(me.getUserId(), "lunch at noon?");
        Message budget = send(me.getUserId(), "the budget is approved");

        // As the chat settings open it (PrivateChatSettingFragment): the chat's target, channel, type and name.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchConversationMessageActivity.class);
        intent.putExtra("targetId", "bob");
        intent.putExtra("channelId", Consts.DefaultOrgCode);
        intent.putExtra("conversationType", Conversation.ConversationType.PRIVATE);
        intent.putExtra("name", "bob");
        SearchConversationMessageActivity search = Robolectric.buildActivity(SearchConversationMessageActivity.class, intent).setup().get();
        SignedInUser.idle(200);
        search.searchBar.getEtSearch().setText("BUDGET");
        ChannelMessageSearchFragment chat = (ChannelMessageSearchFragment) search.currentFragment;
        for (int i = 0; i < 150 && chat.adapter.getDataList().isEmpty(); i++) {
            SignedInUser.idle(20);
        }
        assertEquals(1, chat.adapter.getDataList().size());
        Message found = (Message) chat.adapter.getDataList().get(0).getBean();
        assertEquals(budget.getUId(), found.getUId());

        search.onMessageClick((SearchMessageModel) chat.adapter.getDataList().get(0));
        Intent opened = Shadows.shadowOf(search).getNextStartedActivity();
        assertNotNull("the chat did not open", opened);
        assertEquals("bob", opened.getStringExtra("targetId"));
        assertEquals(found.getSentTime(), opened.getLongExtra("indexTime", 0));
    }

    private Message send(String to, String text) throws InterruptedException {
        Message message = Message.obtain(to, Conversation.ConversationType.PRIVATE, TextMessage.obtain(text));
        message.setChannelId(Consts.DefaultOrgCode);
        Message[] sent = new Message[1];
        bob.sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                sent[0] = message;
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                throw new AssertionError(errorCode.getMessage());
            }
        });
        SignedInUser.idle(20);
        return sent[0];
    }
}
