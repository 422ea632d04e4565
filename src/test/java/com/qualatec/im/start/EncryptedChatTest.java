package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.db.converter.WorkDatabaseManager;
import app.encryption.EncryptionManager;
import bus.LiveDataBus;

import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.server.BackendServer;
import com.qualatec.imkit.encryption.EncryptedSessionListener;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.protocol.encrypted.model.RCEncryptedSession;
import com.qualatec.protocol.im.interf.OnReceiveMessageListener;

import io.rong.imlib.model.Conversation;
import androidx.recyclerview.widget.RecyclerView;
import com.qualatec.baselib.common.Consts;
import com.qualatec.im.conversationlist.adapter.ConversationListAdapter;
import com.qualatec.im.conversationlist.fragment.ConversationListFragment;
import com.qualatec.im.conversationlist.model.BaseUiConversation;
import com.qualatec.im.ui.activity.MainActivity;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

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

import router.ConversationRouter;
import util2.HashUtils;

/**
 * Ann, in her chat with Bob, starts an encrypted chat (the chat's title bar hears the tap as
 * "click_encrypt_chat_event"). The handshake runs through the app's own receive path as each of them
 * signs in on the device in turn; then a text Ann sends from the encrypted chat's input travels as cipher text,
 * reaches Bob as plain text, and each one's encrypted chat lists it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class, qualifiers = "w360dp-h640dp-xxhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class EncryptedChatTest {

    @After
    public void signOut() {
        IMCenter.getInstance().disconnect();
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTextInAnEncryptedChatReachesThePeerAsPlainText() throws Exception {
        SignedInUser.prepareDevice();
        BackendServer server = ShadowBeemApp.server();
        String bob = SignedInUser.logIn(server, "1", "2015550181").getUserId();
        IMCenter.getInstance().disconnect();
        String ann = SignedInUser.logIn(server, "1", "2015550182").getUserId();
        List<String> sessions = new ArrayList<>();
        EncryptionManager.getInstance().addObserver(new Sessions(sessions));

        ActivityController<? extends Activity> chat = openChat(Conversation.ConversationType.PRIVATE, bob);
        LiveDataBus.get().with("click_encrypt_chat_event", Boolean.class).setValue(true);
        SignedInUser.idle(100);
        chat.pause().stop().destroy();
        assertEquals(1, sessions.size());
        String annSession = sessions.get(0);

        // Bob's device answers the request; Ann's builds the session from the answer and confirms.
        signInAgain(server, "2015550181", bob);
        for (int i = 0; i < 150 && sessions.size() < 2; i++) {
            SignedInUser.idle(20);
        }
        assertTrue(sessions.get(1).endsWith(";;;" + ann));
        signInAgain(server, "2015550182", ann);
        for (int i = 0; i < 150 && status(annSession) != 3; i++) {
            SignedInUser.idle(20);
        }
        assertEquals(3, status(annSession));

        // Ann writes in the encrypted chat's input and sends; her encrypted chat lists the text.
        ActivityController<? extends Activity> annsChat = openChat(Conversation.ConversationType.ENCRYPTED, annSession);
        Activity screen = annsChat.get();
        ((EditText) screen.findViewById(screen.getResources().getIdentifier("editText", "id", screen.getPackageName())))
                .setText("see you at noon");
        SignedInUser.idle(100);
        screen.findViewById(screen.getResources().getIdentifier("input_panel_send_btn", "id", screen.getPackageName()))
                .performClick();
        await(screen, "see you at noon");
        annsChat.pause().stop().destroy();

        List<Message> received = new ArrayList<>();
        IMCenter.getInstance().addOnReceiveMessageListener(new OnReceiveMessageListener() {
            @Override
            public void onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                if (message.getContent() instanceof TextMessage) {
                    received.add(message);
                }
            }
        });
        signInAgain(server, "2015550181", bob);
        for (int i = 0; i < 150 && received.isEmpty(); i++) {
            SignedInUser.idle(20);
        }
        assertEquals(1, received.size());
        assertEquals("see you at noon", ((TextMessage) received.get(0).getContent()).getContent());
        assertEquals(Conversation.ConversationType.ENCRYPTED, received.get(0).getConversationType());
        assertTrue(received.get(0).getTargetId().endsWith(";;;" + ann));

        // Bob's encrypted chat lists it too, and so does Ann's when she opens it again.
        ActivityController<? extends Activity> bobsChat = openChat(Conversation.ConversationType.ENCRYPTED, received.get(0).getTargetId());
        await(bobsChat.get(), "see you at noon");
        bobsChat.pause().stop().destroy();
        signInAgain(server, "2015550182", ann);
        ActivityController<? extends Activity> again = openChat(Conversation.ConversationType.ENCRYPTED, annSession);
        await(again.get(), "see you at noon");
        again.pause().stop().destroy();
    }

    /**
     * Ann starts a secret chat with Bob from his page ("Start secret chat") and writes in it: her Chats tab lists the
     * secret chat, whose row opens it; so does Bob's once he signs in (/tmp/secret-chat-row-*.png).
     */
    @Test
    public void aSecretChatIsInBothUsersChatsTabsAndOpensFromItsRow() throws Exception {
        SignedInUser.prepareDevice();
        BackendServer server = ShadowBeemApp.server();
        String bob = SignedInUser.logIn(server, "1", "2015550189").getUserId();
        IMCenter.getInstance().disconnect();
        UserCacheInfoManager.getInstance().logoutClear();
        String ann = SignedInUser.logIn(server, "1", "2015550190").getUserId();
        Application app = RuntimeEnvironment.getApplication();
        Intent page = new Intent(app, com.qualatec.im.conversation.ui.PrivateChatSettingActivity.class).putExtra("target_id", bob)
                .putExtra("channel_id", Consts.DefaultOrgCode).putExtra("from_value", 7).putExtra("conversation_type", 1);
        Activity settings = Robolectric.buildActivity(com.qualatec.im.conversation.ui.PrivateChatSettingActivity.class, page)
                .setup().get();
        SignedInUser.idle(300);
        settings.findViewById(settings.getResources().getIdentifier("siv_start_secret_chat", "id", settings.getPackageName()))
                .performClick();
        Intent open = null;
        for (int i = 0; i < 100 && open == null; i++) {
            SignedInUser.idle(20);
            open = Shadows.shadowOf(settings).getNextStartedActivity();
            open = open != null ? open : Shadows.shadowOf(app).getNextStartedActivity();
        }
        ActivityController<? extends Activity> chat = Robolectric.buildActivity(
                Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup();
        SignedInUser.idle(300);
        Activity screen = chat.get();
        ((EditText) screen.findViewById(screen.getResources().getIdentifier("editText", "id", screen.getPackageName())))
                .setText("just between us");
        SignedInUser.idle(100);
        screen.findViewById(screen.getResources().getIdentifier("input_panel_send_btn", "id", screen.getPackageName()))
                .performClick();
        await(screen, "just between us");
        chat.pause().stop().destroy();

        openFromChatsTab(bob, "ann");
        IMCenter.getInstance().disconnect();
        UserCacheInfoManager.getInstance().logoutClear();
        signInAgain(server, "2015550189", bob);
        openFromChatsTab(ann, "bob");
    }

    /**
     * Ann asks Bob for a secret chat; until he answers, her secret chat shows its state in place of the input on each
     * of ten openings, the first straight after she signs in again (/tmp/secret-chat-state-*.png).
     */
    @Test
    public void aWaitingSecretChatShowsItsStateOnEveryOpening() throws Exception {
        SignedInUser.prepareDevice();
        BackendServer server = ShadowBeemApp.server();
        String bob = SignedInUser.logIn(server, "1", "2015550193").getUserId();
        IMCenter.getInstance().disconnect();
        String ann = SignedInUser.logIn(server, "1", "2015550194").getUserId();
        List<String> sessions = new ArrayList<>();
        EncryptionManager.getInstance().addObserver(new Sessions(sessions));
        ActivityController<? extends Activity> privateChat = openChat(Conversation.ConversationType.PRIVATE, bob);
        LiveDataBus.get().with("click_encrypt_chat_event", Boolean.class).post(true);
        SignedInUser.idle(100);
        privateChat.pause().stop().destroy();
        signInAgain(server, "2015550194", ann);
        for (int opening = 1; opening <= 10; opening++) {
            ActivityController<? extends Activity> chat = openChat(Conversation.ConversationType.ENCRYPTED, sessions.get(0));
            TextView state = chat.get().findViewById(com.qualatec.im.conversation.R.id.tv_banned);
            for (int i = 0; i < 100 && !(state.isShown() && state.length() > 0); i++) {
                SignedInUser.idle(20);
            }
            PhoneScreen.draw(chat.get(), new java.io.File("/tmp/secret-chat-state-" + opening + ".png"));
            PhoneScreen.assertOnScreen(chat.get(), state);
            assertEquals("Waiting for the other side to come online", state.getText().toString());
            chat.pause().stop().destroy();
        }
    }

    /** The Chats tab lists the secret chat with the other user; its row opens it, showing the text. */
    private static void openFromChatsTab(String other, String who) throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ConversationListFragment list = ConversationListTest.personalList(main.get());
        RecyclerView rows = list.requireView().findViewById(com.qualatec.im.conversation.R.id.rc_conversation_list);
        ConversationListTest.awaitRows(rows, 1);
        BaseUiConversation row = ((ConversationListAdapter) rows.getAdapter()).getItem(0);
        assertEquals(Conversation.ConversationType.E2EE, row.mCore.getConversationType());
        assertEquals(other, row.mCore.getTargetId());
        SignedInUser.idle(300);
        PhoneScreen.draw(main.get(), new java.io.File("/tmp/secret-chat-row-" + who + ".png"));
        PhoneScreen.assertOnScreen(main.get(), rows.getLayoutManager().findViewByPosition(0));
        list.onItemClick(rows, null, 0);
        Intent open = Shadows.shadowOf(main.get()).getNextStartedActivity();
        if (open == null) {
            open = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        main.pause();
        ActivityController<? extends Activity> chat = Robolectric.buildActivity(
                Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup();
        await(chat.get(), "just between us");
        chat.pause().stop().destroy();
        main.stop().destroy();
    }

    /** The chat of that type with that target, opened as the app's router opens it. */
    private static ActivityController<? extends Activity> openChat(Conversation.ConversationType type, String targetId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConversationRouter.startConversation(app, type, targetId, "", new Bundle());
        Intent open = Shadows.shadowOf(app).getNextStartedActivity();
        ActivityController<? extends Activity> chat = Robolectric.buildActivity(
                Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup();
        SignedInUser.idle(300);
        return chat;
    }

    private static void await(Activity activity, String text) throws InterruptedException {
        boolean shown = false;
        for (int i = 0; i < 150 && !shown; i++) {
            SignedInUser.idle(20);
            shown = shows(activity.getWindow().getDecorView(), text);
        }
        assertTrue("the chat does not list: " + text, shown);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && !(view instanceof EditText) && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Signs the one signed in out and the user in again on this device. The harness has no SQLCipher to check an existing chat
     * database with, so the device drops it first; the encrypted sessions are kept apart (MMKV).
     */
    private static void signInAgain(BackendServer server, String phone, String userId) throws InterruptedException {
        IMCenter.getInstance().disconnect();
        WorkDatabaseManager.getInstance().closeDb();
        RuntimeEnvironment.getApplication().deleteDatabase(
                String.format(WorkDatabaseManager.getInstance().dbNameFormat, HashUtils.md5(userId)));
        SignedInUser.logIn(server, "1", phone);
    }

    private static int status(String session) {
        RCEncryptedSession stored = EncryptionManager.getInstance().getEncryptedSession(session);
        return stored == null ? 0 : stored.getEncStatus();
    }

    /** Keeps the keys of the sessions that the signed-in user starts or answers. */
    private static final class Sessions implements EncryptedSessionListener {
        private final List<String> keys;

        Sessions(List<String> keys) {
            this.keys = keys;
        }

        @Override
        public void onEncryptedSessionRequestInsertOutGoingMessage(String targetId, String fromUserId) {
            keys.add(targetId);
        }

        @Override
        public void onEncryptedSessionRequest(String targetId, String reqTargetId, boolean inIM) {
            keys.add(targetId);
        }

        @Override
        public void onEncryptedSessionCanceled(String targetId, String fromUserId) {
        }

        @Override
        public void onEncryptedSessionTerminated(String targetId, String toUserId) {
        }

        @Override
        public void onEncryptedSessionEstablished(String targetId, String toUserId) {
        }

        @Override
        public void onEncryptedSessionResponse(String targetId, String targetUserId) {
        }
    }
}
