package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.db.converter.WorkDatabaseManager;
import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversationlist.MainConversationFragment;
import com.qualatec.im.conversationlist.fragment.ConversationListFragment;
import com.qualatec.im.conversationlist.model.BaseUiConversation;
import com.qualatec.im.server.BackendServer;
import com.qualatec.im.ui.activity.MainActivity;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;


import io.rong.imlib.IRongCallback;
import io.rong.imlib.NativeClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.service.ImService;
import com.qualatec.imkit.manager.IMCenter;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's conversation list from the real start: a signed-in user's list (the page of the
 * personal org) shows the chats that two other users opened, newest first with their unread counts;
 * a new message moves its chat to the top and raises its count, which is gone once the chat was opened;
 * a pinned chat stays above, a muted one shows it (the row shows both marks); a chat deleted from the list's edit
 * mode leaves it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class, qualifiers = "w360dp-h640dp-xxhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class ConversationListTest {

    private static BackendServer server;
    private final List<RongIMClient> others = new ArrayList<>();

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
        for (RongIMClient other : others) {
            other.disconnect();
        }
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aNewMessageMovesItsChatToTheTopAndRaisesItsCount() throws Exception {
        server.addUser("1", "2015550141", "Tester", "secret123");
        UserCacheInfo me = SignedInUser.logIn(server, "1", "2015550141");
        RongIMClient bob = other("bob");
        RongIMClient carol = other("carol");
        send(bob, me.getUserId(), "hello from bob");
        send(carol, me.getUserId(), "hello from carol");

        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        ConversationListFragment list = personalList(main);
        // Signed in through the login path, the app is connected to the IM service: no disconnect notice.
        assertEquals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED,
                IMCenter.getInstance().getCurrentConnectionStatus());
        assertEquals(View.GONE, main.findViewById(R.id.rc_conversationlist_notice_container).getVisibility());
        RecyclerView rows = list.requireView().findViewById(R.id.rc_conversation_list);
        awaitRows(rows, 2);
        assertEquals("carol 1 hello from carol", row(rows, 0));
        assertEquals("bob 1 hello from bob", row(rows, 1));
        // The Chats tab counts the two messages that came before the screen opened, as its rows do.
        awaitBadge(main, "2");
        PhoneScreen.draw(main, new java.io.File("target/chats-tab-count.png"));

        send(bob, me.getUserId(), "again");
        for (int i = 0; i < 100 && !row(rows, 0).startsWith("bob"); i++) {
            SignedInUser.idle(20);
        }
        assertEquals("bob 2 again", row(rows, 0));
        assertEquals("carol 1 hello from carol", row(rows, 1));

        // Bob's row tapped: the chat screen it opens (which clears the unread state) is left: back on the list, no count.
        list.onItemClick(rows, null, 0);
        Intent open = Shadows.shadowOf(main).getNextStartedActivity();
        if (open == null) {
            open = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        screen.pause();
        ActivityController<? extends Activity> chat = Robolectric.buildActivity(
                Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup();
        ChatBubblesTest.awaitShown(chat.get(), "again");
        chat.pause().stop().destroy();
        screen.resume();
        for (int i = 0; i < 100 && !row(rows, 0).startsWith("bob 0"); i++) {
            SignedInUser.idle(20);
        }
        assertEquals("bob 0 again", row(rows, 0));
        // The Chats tab counts carol's message only.
        awaitBadge(main, "1");
        PhoneScreen.draw(main, new java.io.File("target/chats-list.png"));
        // The title's search and menu and the new-chat button say what they do.
        PhoneScreen.assertControlsShowWords(main);
        assertNotNull("the new-chat button's word", find(main.getWindow().getDecorView(), main.getString(R.string.create_new_chat)));

        // Pinned (as the chat settings pin it), carol's chat goes above the newer one.
        IMCenter.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE, "carol",
                Consts.DefaultOrgCode, true, false, null);
        for (int i = 0; i < 100 && !row(rows, 0).startsWith("carol"); i++) {
            SignedInUser.idle(20);
        }
        assertEquals("carol 1 hello from carol", row(rows, 0));

        // Muted (as the chat settings mute it): the row shows the do-not-disturb mark.
        IMCenter.getInstance().setConversationNotificationStatus(Conversation.ConversationType.PRIVATE, "carol",
                Consts.DefaultOrgCode, Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, null);
        for (int i = 0; i < 100 && !muted(rows, 0); i++) {
            SignedInUser.idle(20);
        }
        assertEquals(true, muted(rows, 0));
        View row = rows.getLayoutManager().findViewByPosition(0);
        for (int mark : new int[] {R.id.iv_pin_to_top, R.id.rc_conversation_no_disturb}) {
            PhoneScreen.assertOnScreen(main, row.findViewById(mark));
            assertNotNull(((android.widget.ImageView) row.findViewById(mark)).getDrawable());
        }

        // A long press on bob's chat, then the edit bar's Delete, tapped by finger: it leaves the list.
        assertNull("the edit bar shows before edit mode", main.findViewById(R.id.select_count));
        list.onItemLongClick(null, null, 1);
        SignedInUser.idle(20);
        assertNotNull("the edit bar does not show in edit mode", main.findViewById(R.id.select_count));
        SignedInUser.idle(300);
        // Each row shows its pick mark, bob's ticked; a finger's tap ticks carol's too and the bar counts 2; tapped again, 1.
        View bobRow = rows.getLayoutManager().findViewByPosition(1);
        View carolRow = rows.getLayoutManager().findViewByPosition(0);
        PhoneScreen.assertOnScreen(main, bobRow.findViewById(R.id.iv_conversation_selected));
        assertEquals(true, bobRow.findViewById(R.id.iv_conversation_selected).isSelected());
        PhoneScreen.assertOnScreen(main, carolRow.findViewById(R.id.iv_conversation_selected));
        assertEquals("1", ((TextView) main.findViewById(R.id.select_count)).getText().toString());
        PhoneScreen.tap(main, carolRow);
        SignedInUser.idle(300);
        assertEquals(true, rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_conversation_selected).isSelected());
        assertEquals("2", ((TextView) main.findViewById(R.id.select_count)).getText().toString());
        PhoneScreen.draw(main, new java.io.File("target/chats-edit.png"));
        PhoneScreen.tap(main, rows.getLayoutManager().findViewByPosition(0));
        SignedInUser.idle(300);
        assertEquals("1", ((TextView) main.findViewById(R.id.select_count)).getText().toString());
        // The edit bar's one action reads "Delete".
        PhoneScreen.assertControlsShowWords(main);
        assertEquals(main.getString(R.string.kit_delete), main.findViewById(R.id.iv_action_bar).getContentDescription().toString());
        PhoneScreen.tap(main, main.findViewById(R.id.iv_action_bar));
        for (int i = 0; i < 100 && rows.getAdapter().getItemCount() != 1; i++) {
            SignedInUser.idle(20);
        }
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("carol 1 hello from carol", row(rows, 0));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static boolean muted(RecyclerView rows, int position) {
        RecyclerView.Adapter adapter = rows.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rows, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView.findViewById(R.id.rc_conversation_no_disturb).getVisibility() == View.VISIBLE;
    }

    private RongIMClient other(String userId) {
        RongIMClient client = new RongIMClient(new NativeClient());
        client.open(ImService.start(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost")).issueToken(userId), null);
        others.add(client);
        return client;
    }

    /** A text in the private chat of the personal org (the channel the personal page lists). */
    private static void send(RongIMClient from, String to, String text) throws InterruptedException {
        Message message = Message.obtain(to, Conversation.ConversationType.PRIVATE, TextMessage.obtain(text));
        message.setChannelId(Consts.DefaultOrgCode);
        from.sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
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
        SignedInUser.idle(50);
    }

    static ConversationListFragment personalList(MainActivity main) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            SignedInUser.idle(20);
            MainConversationFragment tab = main.conversationFragment;
            if (tab != null && tab.isAdded()) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    if (page instanceof ConversationListFragment && page.getView() != null) {
                        return (ConversationListFragment) page;
                    }
                }
            }
        }
        throw new AssertionError("the conversation list page did not show");
    }

    /** The Chats tab's count once it reads this (waiting for it a while), shown on the screen. */
    static void awaitBadge(MainActivity main, String count) throws InterruptedException {
        TextView badge = main.bottomTabGroup.getTabView(main.messagesTab.getTextResId()).findViewById(R.id.dpv_num);
        for (int i = 0; i < 150 && !(badge.isShown() && badge.getWidth() > 0 && count.contentEquals(badge.getText())); i++) {
            SignedInUser.idle(20);
        }
        assertEquals(count, badge.isShown() ? badge.getText().toString() : "");
        PhoneScreen.assertOnScreen(main, badge);
    }

    static void awaitRows(RecyclerView rows, int count) throws InterruptedException {
        for (int i = 0; i < 250 && rows.getAdapter().getItemCount() < count; i++) {
            SignedInUser.idle(20);
        }
        assertEquals(count, rows.getAdapter().getItemCount());
    }

    /** A row: the other user (the conversation's target), the count it shows, its last message. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static String row(RecyclerView rows, int position) {
        // The row as the list's adapter makes and binds it.
        RecyclerView.Adapter adapter = rows.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rows, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        View row = holder.itemView;
        BaseUiConversation item = ((com.qualatec.im.conversationlist.adapter.ConversationListAdapter) rows.getAdapter())
                .getItem(position);
        TextView unread = row.findViewById(R.id.rc_conversation_unread_count);
        // The row's summary text comes from the chat's message providers; the list holds the message.
        return item.mCore.getTargetId() + " " + (unread.getVisibility() == View.VISIBLE ? unread.getText() : "0")
                + " " + ((TextMessage) item.mCore.getLatestMessage()).getContent();
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
