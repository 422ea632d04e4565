package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.db.converter.WorkDatabaseManager;
import chat.state.MessageModuleRegistry;
import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.conversation.R;
import com.qualatec.im.server.BackendServer;
import com.qualatec.imkit.model.UiMessage;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.NativeClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.service.ImService;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;
import messageaction.StarMessageAction;
import com.qualatec.im.conversation.messagewidgets.repository.widgets.DeleteWidget;
import com.qualatec.im.conversation.messagewidgets.repository.widgets.ForwardMessageWidget;
import com.qualatec.im.conversation.messagewidgets.repository.widgets.ReplyMessageWidget;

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

/**
 * At phone size, a long press on a bubble opens the message menu over the chat's title bar (the selected count and
 * the actions for the message); from it, star stars the message, reply quotes it over the input, delete (for me)
 * takes it out of the chat, delete for everyone recalls the user's own message at the other user (its row then reads
 * "You recalled a message", and a text the other user recalls reads with their name), forward opens the
 * forward picker; a reply shows as a quote bubble (the quoted words over the reply) in both users' chats. In a group the user made, a text sent from the input is pinned from the menu's "more" list
 * and shows in the pinned bar at the top of the chat.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = com.qualatec.im.BeemApp.class, shadows = {ShadowBeemApp.class, ShadowMicRecorder.class},
        qualifiers = "w360dp-h640dp-xxhdpi")
public class ChatMenuTest {

    private RongIMClient bob;
    private ActivityController<? extends Activity> chatScreen;

    @After
    public void signOut() {
        if (chatScreen != null) {
            chatScreen.pause().stop().destroy();
        }
        if (bob != null) {
            bob.disconnect();
        }
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aLongPressOnABubbleOpensTheMessageMenuWhoseActionsAct() throws Exception {
        SignedInUser.prepareDevice();
        ShadowBeemApp.server().addUser("86", "13800007704", "Gus Hale", "secret123");
        String gus = SignedInUser.logIn(ShadowBeemApp.server(), "86", "13800007704").getUserId();
        String me = SignedInUser.logIn(ShadowBeemApp.server(), "86", "13800007702").getUserId();
        bob = new RongIMClient(new NativeClient());
        bob.open(ImService.start(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost")).issueToken(gus), null);
        send(me, "star me");
        send(me, "delete me");
        router.ConversationRouter.startConversation(RuntimeEnvironment.getApplication(), Conversation.ConversationType.PRIVATE,
                gus, Consts.DefaultOrgCode, new android.os.Bundle());
        Intent open = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        chatScreen = Robolectric.buildActivity(
                Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup();
        Activity chat = chatScreen.get();
        ChatBubblesTest.awaitShown(chat, "delete me");
        Message recalled = SignedInUser.send(withChannel(Message.obtain(gus, Conversation.ConversationType.PRIVATE,
                TextMessage.obtain("recall me"))));
        ChatBubblesTest.awaitShown(chat, "recall me");

        // The menu over the title bar: one message selected, its actions; star acts on the message.
        longPress(chat, "star me");
        assertEquals("1", ((TextView) chat.findViewById(R.id.select_count)).getText().toString());
        ChatBubblesTest.show(chat, new java.io.File("target/chat-menu.png"));
        UiMessage starred = shown("star me");
        PhoneScreen.tap(chat, action(chat, StarMessageAction.class));
        for (int i = 0; i < 150 && !app.veldator.VeldaTorRepository.getInstance().isVeldaTor(starred.getMessage().getUId()); i++) {
            SignedInUser.idle(20);
        }
        assertEquals(true, app.veldator.VeldaTorRepository.getInstance().isVeldaTor(starred.getMessage().getUId()));

        // Reply: the input shows the quoted message (its cancel takes it away).
        longPress(chat, "star me");
        PhoneScreen.tap(chat, action(chat, ReplyMessageWidget.class));
        View quote = chat.findViewById(R.id.rc_ext_attached_info_container);
        for (int i = 0; i < 100 && quote.getVisibility() != View.VISIBLE; i++) {
            SignedInUser.idle(20);
        }
        assertEquals(View.VISIBLE, quote.getVisibility());
        PhoneScreen.tap(chat, chat.findViewById(R.id.rc_reference_cancel));
        for (int i = 0; i < 100 && quote.getVisibility() == View.VISIBLE; i++) {
            SignedInUser.idle(20);
        }
        assertEquals(View.GONE, quote.getVisibility());

        // Delete (for me): the message leaves the chat.
        longPress(chat, "delete me");
        PhoneScreen.tap(chat, action(chat, DeleteWidget.class));
        choose(chat, "Delete message for me");
        for (int i = 0; i < 100 && ChatBubblesTest.text(chat, "delete me") != null; i++) {
            SignedInUser.idle(20);
        }
        assertEquals(null, ChatBubblesTest.text(chat, "delete me"));

        // Recall (delete for everyone, the user's own message): the other user's copy is recalled.
        longPress(chat, "recall me");
        PhoneScreen.tap(chat, action(chat, DeleteWidget.class));
        choicesShown(chat, "Delete message for me", "Delete message for everyone", "Cancel");
        choose(chat, "Delete message for everyone");
        ImService service = ImService.at(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost"));
        for (int i = 0; i < 100 && service.messageByUid(gus, recalled.getUId()).recalledBy == null; i++) {
            SignedInUser.idle(20);
        }
        assertEquals(me, service.messageByUid(gus, recalled.getUId()).recalledBy);
        // The sender's chat shows the recall notice in its place.
        for (int i = 0; i < 100 && !(rowOf(recalled.getUId()).getMessage().getContent() instanceof RecallNotificationMessage); i++) {
            SignedInUser.idle(20);
        }
        assertEquals(true, rowOf(recalled.getUId()).getMessage().getContent() instanceof RecallNotificationMessage);
        // Its row reads the recall words; a text the other user recalls reads with their name.
        send(me, "gus takes back");
        ChatBubblesTest.awaitShown(chat, "gus takes back");
        bob.recallMessage(shown("gus takes back").getMessage(), "", null);
        String theirs = chat.getString(R.string.rc_recalled_a_message, "Gus Hale");
        ChatBubblesTest.awaitShown(chat, theirs);
        PhoneScreen.draw(chat, new java.io.File("target/chat-recalled.png"));
        PhoneScreen.assertOnScreen(chat, ChatBubblesTest.text(chat, chat.getString(R.string.rc_you_recalled_a_message)));
        PhoneScreen.assertOnScreen(chat, ChatBubblesTest.text(chat, theirs));

        // Forward: the picker of chats to forward to opens.
        longPress(chat, "star me");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        PhoneScreen.tap(chat, action(chat, ForwardMessageWidget.class));
        Intent forward = null;
        for (int i = 0; i < 100 && forward == null; i++) {
            SignedInUser.idle(20);
            forward = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals("com.qualatec.im.feature.forward.ForwardRouterActivity", forward.getComponent().getClassName());
    }

    /** In a group the user made, a text sent from the input shows as a bubble; pinned from its menu, it shows at the top. */
    @Test
    public void aTextSentInAGroupIsPinnedFromItsMenu() throws Exception {
        SignedInUser.prepareDevice();
        String me = SignedInUser.logIn(ShadowBeemApp.server(), "86", "13800007703").getUserId();
        com.qualatec.im.selectmember.viewmodel.SelectMemberViewModel picker =
                new com.qualatec.im.selectmember.viewmodel.SelectMemberViewModel(RuntimeEnvironment.getApplication());
        picker.createGroup("Crew", "", Consts.DefaultOrgCode, "2", java.util.Arrays.asList("gus", "hal"), 0);
        String[] group = {null};
        picker.getCreateGroupResult().observeForever(made -> {
            if (made != null && made.data != null) {
                group[0] = made.data.getGrpId();
            }
        });
        for (int i = 0; i < 250 && group[0] == null; i++) {
            SignedInUser.idle(20);
        }
        ActivityController<com.qualatec.im.ui.activity.MainActivity> main =
                Robolectric.buildActivity(com.qualatec.im.ui.activity.MainActivity.class).setup();
        com.qualatec.im.conversationlist.fragment.ConversationListFragment list = ConversationListTest.personalList(main.get());
        RecyclerView rows = list.requireView().findViewById(R.id.rc_conversation_list);
        ConversationListTest.awaitRows(rows, 1);
        list.onItemClick(rows, null, 0);
        Intent open = Shadows.shadowOf(main.get()).getNextStartedActivity();
        main.pause().stop().destroy();
        chatScreen = Robolectric.buildActivity(
                Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup();
        Activity chat = chatScreen.get();
        SignedInUser.idle(500);

        android.widget.EditText input = chat.findViewById(R.id.editText);
        input.setText("pin me");
        SignedInUser.idle(1000);
        PhoneScreen.tap(chat, chat.findViewById(R.id.input_panel_send_btn));
        for (int i = 0; i < 150 && input.length() > 0; i++) {
            SignedInUser.idle(20);
        }
        assertEquals("", input.getText().toString());
        ChatBubblesTest.awaitShown(chat, "pin me");

        longPress(chat, "pin me");
        // Pin is among the menu's "more" actions; it asks whether to notify all.
        PhoneScreen.tap(chat, action(chat, com.qualatec.im.conversation.messagewidgets.repository.widgets.MoreWidget.class));
        android.widget.PopupWindow more = null;
        for (int i = 0; i < 100 && (more == null || more.getContentView().findViewById(R.id.action_list) == null); i++) {
            SignedInUser.idle(20);
            more = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        }
        java.util.ArrayList<View> pin = new java.util.ArrayList<>();
        more.getContentView().findViewsWithText(pin, chat.getString(R.string.beem_conversation_pin), View.FIND_VIEWS_WITH_TEXT);
        View item = pin.get(0);
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        choose(chat, chat.getString(R.string.beem_conversation_pin_and_notify_all));
        com.qualatec.im.conversation.pinnedmessage.ui.widget.PinnedMessageView bar = null;
        for (int i = 0; i < 150 && (bar == null || bar.getVisibility() != View.VISIBLE); i++) {
            SignedInUser.idle(20);
            bar = pinnedBar(chat.getWindow().getDecorView());
        }
        ChatBubblesTest.show(chat, new java.io.File("target/chat-pinned.png"));
        assertEquals(View.VISIBLE, bar.getVisibility());
        String uid = shown("pin me").getMessage().getUId();
        assertEquals(uid, bar.getPinnedMessage().getMessage().getUId());
        java.util.ArrayList<View> words = new java.util.ArrayList<>();
        bar.findViewsWithText(words, "pin me", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(false, words.isEmpty());
        assertEquals("1", ImService.at(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost"))
                .messageByUid(me, uid).expansion.get("pinned"));
    }

    /** Reply on the other user's text sends a quote; both users' quotes show the quoted words over the reply. */
    @Test
    public void aReplyShowsTheQuotedWordsOverTheReplyInBothChats() throws Exception {
        SignedInUser.prepareDevice();
        ShadowBeemApp.server().addUser("86", "13800007705", "Mira Holt", "secret123");
        String mira = SignedInUser.logIn(ShadowBeemApp.server(), "86", "13800007705").getUserId();
        String me = SignedInUser.logIn(ShadowBeemApp.server(), "86", "13800007702").getUserId();
        bob = new RongIMClient(new NativeClient());
        bob.open(ImService.start(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost")).issueToken(mira), null);
        send(me, TextMessage.obtain("3pm works"));
        router.ConversationRouter.startConversation(RuntimeEnvironment.getApplication(), Conversation.ConversationType.PRIVATE,
                mira, Consts.DefaultOrgCode, new android.os.Bundle());
        Intent open = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        chatScreen = Robolectric.buildActivity(
                Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup();
        Activity chat = chatScreen.get();
        ChatBubblesTest.awaitShown(chat, "3pm works");

        longPress(chat, "3pm works");
        PhoneScreen.tap(chat, action(chat, ReplyMessageWidget.class));
        SignedInUser.idle(500);
        android.widget.EditText input = chat.findViewById(R.id.editText);
        input.setText("see you then");
        SignedInUser.idle(1000);
        PhoneScreen.tap(chat, chat.findViewById(R.id.input_panel_send_btn));
        // The reply's row, and the other user quotes the reply back.
        Message reply = null;
        for (int i = 0; i < 150 && reply == null; i++) {
            SignedInUser.idle(20);
            for (UiMessage row : MessageModuleRegistry.INSTANCE.getQueryMessageImpl().getAllMessages()) {
                if (row.getMessage().getContent() instanceof io.rong.message.ReferenceMessage) {
                    reply = row.getMessage();
                }
            }
        }
        io.rong.message.ReferenceMessage back = io.rong.message.ReferenceMessage.obtainMessage(me,
                TextMessage.obtain("see you then"), reply.getUId(), me, Conversation.ConversationType.PRIVATE);
        back.setEditSendText("on my way");
        send(me, back);
        ChatBubblesTest.awaitShown(chat, "on my way");
        PhoneScreen.draw(chat, new java.io.File("target/chat-quote.png"));
        assertQuote(chat, "see you then", "3pm works");
        assertQuote(chat, "on my way", "see you then");
    }

    /**
     * The menu's actions show their names; translate on a received text shows the translation service's answer
     * (the stand-in's, made from the text) under the text, and the spinner goes.
     */
    @Test
    public void aReceivedTextTranslatesUnderItFromTheMenuWhoseActionsReadTheirNames() throws Exception {
        SignedInUser.prepareDevice();
        ShadowBeemApp.server().addUser("86", "13800007706", "Nora Vale", "secret123");
        String nora = SignedInUser.logIn(ShadowBeemApp.server(), "86", "13800007706").getUserId();
        String me = SignedInUser.logIn(ShadowBeemApp.server(), "86", "13800007702").getUserId();
        bob = new RongIMClient(new NativeClient());
        bob.open(ImService.start(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost")).issueToken(nora), null);
        send(me, "good morning");
        Activity chat = openChat(nora);
        ChatBubblesTest.awaitShown(chat, "good morning");

        // A finger held on the text's words opens the menu.
        holdOn(chat, ChatBubblesTest.text(chat, "good morning"));
        RecyclerView actions = chat.findViewById(R.id.widget_list);
        PhoneScreen.draw(chat, new java.io.File("target/chat-menu-words.png"));
        for (int i = 0; i < actions.getChildCount(); i++) {
            TextView name = actions.getChildAt(i).findViewById(R.id.tv_operation_name);
            assertEquals(false, name.getText().toString().trim().isEmpty());
            PhoneScreen.assertOnScreen(chat, name);
        }
        PhoneScreen.tap(chat, action(chat, com.qualatec.im.conversation.messagewidgets.repository.widgets.translation.TranslateWidget.class));
        UiMessage row = shown("good morning");
        for (int i = 0; i < 150 && (row.isTranslateLoading() || android.text.TextUtils.isEmpty(row.getTranslateString())); i++) {
            SignedInUser.idle(20);
        }
        String translated = row.getTranslateString();
        assertEquals(false, row.isTranslateLoading());
        assertEquals(true, translated.codePoints().anyMatch(c -> Character.UnicodeScript.of(c) == Character.UnicodeScript.ARABIC));
        SignedInUser.idle(300);
        PhoneScreen.draw(chat, new java.io.File("target/chat-translated.png"));
        ChatBubblesTest.awaitShown(chat, translated);
        TextView under = ChatBubblesTest.text(chat, translated);
        PhoneScreen.assertOnScreen(chat, under);
        View bubble = ChatBubblesTest.text(chat, "good morning");
        int[] text = new int[2];
        int[] translation = new int[2];
        bubble.getLocationInWindow(text);
        under.getLocationInWindow(translation);
        assertEquals(true, text[1] + bubble.getHeight() <= translation[1]);
        View spinner = ((View) under.getParent().getParent()).findViewById(R.id.translate_loading);
        assertEquals(View.GONE, spinner.getVisibility());
        // The translation's "more" takes a finger and opens its menu, whose Copy copies the translation.
        PhoneScreen.tap(chat, ((View) under.getParent()).findViewById(R.id.iv_translate_more));
        SignedInUser.idle(300);
        android.widget.PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(true, popup != null && popup.isShowing());
        RecyclerView options = popup.getContentView().findViewById(R.id.kit_rv_dialog_popup_options);
        for (int i = 0; i < options.getChildCount(); i++) {
            if ("Copy".equals(((TextView) options.getChildAt(i).findViewById(R.id.tv_options)).getText().toString())) {
                PhoneScreen.tap(popup.getContentView().getRootView(), options.getChildAt(i));
            }
        }
        SignedInUser.idle(300);
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) chat.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals(translated, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Held on the translation's words, the menu opens too.
        holdOn(chat, under);
    }

    /** Speech to text on a received voice message shows the speech service's text (the stand-in's) in its row. */
    @Test
    public void speechToTextOnAVoiceMessageShowsItsText() throws Exception {
        com.qualatec.im.server.SpeechServer speech = com.qualatec.im.server.SpeechServer.start();
        System.setProperty(com.qualatec.im.server.SpeechServer.ENDPOINT_PROPERTY, speech.endpoint());
        System.setProperty("javax.net.ssl.trustStore", speech.trustStore());
        System.setProperty("javax.net.ssl.trustStorePassword", "stand-in");
        SignedInUser.prepareDevice();
        ShadowBeemApp.server().addUser("86", "13800007707", "Omar Reed", "secret123");
        String omar = SignedInUser.logIn(ShadowBeemApp.server(), "86", "13800007707").getUserId();
        String me = SignedInUser.logIn(ShadowBeemApp.server(), "86", "13800007702").getUserId();
        bob = new RongIMClient(new NativeClient());
        bob.open(ImService.start(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost")).issueToken(omar), null);
        // A voice of 1.5 seconds: an Ogg stream whose last page's granule position is 72000 (48 kHz).
        java.io.File voice = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "hello.ogg");
        byte[] ogg = new byte[400];
        for (int page = 0; page < 400; page += 200) {
            System.arraycopy("OggS".getBytes(java.nio.charset.StandardCharsets.US_ASCII), 0, ogg, page, 4);
            java.nio.ByteBuffer.wrap(ogg, page + 6, 8).order(java.nio.ByteOrder.LITTLE_ENDIAN).putLong(page == 0 ? 0 : 72000);
        }
        java.nio.file.Files.write(voice.toPath(), ogg);
        send(me, io.rong.message.HQVoiceMessage.obtain(android.net.Uri.fromFile(voice), 2));
        Activity chat = openChat(omar);
        SignedInUser.idle(1000);
        UiMessage row = null;
        for (int i = 0; i < 100 && row == null; i++) {
            SignedInUser.idle(20);
            for (UiMessage each : MessageModuleRegistry.INSTANCE.getQueryMessageImpl().getAllMessages()) {
                if (each.getMessage().getContent() instanceof io.rong.message.HQVoiceMessage) {
                    row = each;
                }
            }
        }
        RecyclerView list = chat.findViewById(chat.getResources().getIdentifier("rv_message_list", "id", chat.getPackageName()));
        View bubble = list.getChildAt(list.getChildCount() - 1).findViewById(R.id.rc_voice_bg);
        assertEquals(true, bubble.getHeight() > 0 && bubble.getHeight() < list.getHeight() / 4);
        list.getChildAt(list.getChildCount() - 1).findViewById(R.id.rc_content).performLongClick();
        for (int i = 0; i < 100 && (chat.findViewById(R.id.widget_list) == null
                || ((RecyclerView) chat.findViewById(R.id.widget_list)).getChildCount() == 0); i++) {
            SignedInUser.idle(20);
        }
        PhoneScreen.tap(chat, action(chat, com.qualatec.im.conversation.messagewidgets.repository.widgets.speechtotext.SpeechToTextHandler.class));
        for (int i = 0; i < 250 && (row.isSpeechToTextLoading() || android.text.TextUtils.isEmpty(row.getSpeechToTextContent())); i++) {
            SignedInUser.idle(20);
        }
        assertEquals("A voice of 1.5 seconds", row.getSpeechToTextContent());
        ChatBubblesTest.awaitShown(chat, "A voice of 1.5 seconds");
        SignedInUser.idle(300);
        PhoneScreen.draw(chat, new java.io.File("target/chat-speech-to-text.png"));
        PhoneScreen.assertOnScreen(chat, ChatBubblesTest.text(chat, "A voice of 1.5 seconds"));
        View voiceRow = list.getChildAt(list.getChildCount() - 1);
        assertEquals(true, voiceRow.getHeight() < list.getHeight() / 2);
    }

    /** Opens the chat with the user as the chat list does. */
    private Activity openChat(String with) throws Exception {
        router.ConversationRouter.startConversation(RuntimeEnvironment.getApplication(), Conversation.ConversationType.PRIVATE,
                with, Consts.DefaultOrgCode, new android.os.Bundle());
        Intent open = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        chatScreen = Robolectric.buildActivity(
                Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup();
        return chatScreen.get();
    }

    /** The reply's row shows the quoted words in its quote, over the reply. */
    private static void assertQuote(Activity chat, String replyWords, String quotedWords) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        chat.getWindow().getDecorView().findViewsWithText(found, replyWords, View.FIND_VIEWS_WITH_TEXT);
        View reply = found.stream().filter(v -> v.getId() == R.id.rc_msg_tv_reference_send_content).findFirst().get();
        View row = reply;
        while (row.getId() != R.id.rc_reference_root_view) {
            row = (View) row.getParent();
        }
        TextView quoted = row.findViewById(R.id.rc_msg_tv_reference_content);
        assertEquals(quotedWords, quoted.getText().toString());
        PhoneScreen.assertOnScreen(chat, quoted);
        PhoneScreen.assertOnScreen(chat, reply);
        int[] over = new int[2];
        int[] under = new int[2];
        quoted.getLocationInWindow(over);
        reply.getLocationInWindow(under);
        assertEquals(true, over[1] + quoted.getHeight() <= under[1]);
    }

    private static com.qualatec.im.conversation.pinnedmessage.ui.widget.PinnedMessageView pinnedBar(View view) {
        if (view instanceof com.qualatec.im.conversation.pinnedmessage.ui.widget.PinnedMessageView) {
            return (com.qualatec.im.conversation.pinnedmessage.ui.widget.PinnedMessageView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            com.qualatec.im.conversation.pinnedmessage.ui.widget.PinnedMessageView found = pinnedBar(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Message withChannel(Message message) {
        message.setChannelId(Consts.DefaultOrgCode);
        return message;
    }

    /** The chat's row that shows the words. */
    private static UiMessage shown(String words) {
        for (UiMessage row : MessageModuleRegistry.INSTANCE.getQueryMessageImpl().getAllMessages()) {
            if (row.getMessage().getContent() instanceof TextMessage
                    && words.equals(((TextMessage) row.getMessage().getContent()).getContent())) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + words);
    }

    /** The UId of the message whose row shows the words (a text, or a file's name). */
    static String shownUid(Activity chat, String words) {
        for (UiMessage row : MessageModuleRegistry.INSTANCE.getQueryMessageImpl().getAllMessages()) {
            io.rong.imlib.model.MessageContent content = row.getMessage().getContent();
            if (content instanceof io.rong.message.FileMessage && words.equals(((io.rong.message.FileMessage) content).getName())
                    || content instanceof TextMessage && words.equals(((TextMessage) content).getContent())) {
                return row.getMessage().getUId();
            }
        }
        throw new AssertionError("no row shows " + words);
    }

    /** The chat's row of the message with this UId. */
    private static UiMessage rowOf(String uid) {
        for (UiMessage row : MessageModuleRegistry.INSTANCE.getQueryMessageImpl().getAllMessages()) {
            if (uid.equals(row.getMessage().getUId())) {
                return row;
            }
        }
        throw new AssertionError("no row of " + uid);
    }

    /** Each choice of the dialog that the action opened shows in its window (drawn to target/chat-delete-dialog.png). */
    private static void choicesShown(Activity chat, String... words) throws Exception {
        SignedInUser.idle(300);
        View window = null;
        for (androidx.fragment.app.Fragment shown : ((androidx.fragment.app.FragmentActivity) chat).getSupportFragmentManager().getFragments()) {
            if (shown instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) shown).getDialog() != null) {
                window = ((androidx.fragment.app.DialogFragment) shown).getDialog().getWindow().getDecorView();
            }
        }
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(window.getWidth(), window.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888);
        window.draw(new android.graphics.Canvas(bitmap));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream("target/chat-delete-dialog.png")) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        for (String choice : words) {
            java.util.ArrayList<View> found = new java.util.ArrayList<>();
            window.findViewsWithText(found, choice, View.FIND_VIEWS_WITH_TEXT);
            assertEquals("no dialog item " + choice, false, found.isEmpty());
            android.graphics.Rect seen = new android.graphics.Rect();
            assertEquals(choice + " is not in the dialog's window", true,
                    found.get(0).isShown() && found.get(0).getGlobalVisibleRect(seen) && seen.height() == found.get(0).getHeight());
        }
    }

    /** Taps the item with these words in the dialog that the action opened. */
    private static void choose(Activity chat, String words) throws InterruptedException {
        View item = null;
        for (int i = 0; i < 100 && item == null; i++) {
            SignedInUser.idle(20);
            for (androidx.fragment.app.Fragment shown : ((androidx.fragment.app.FragmentActivity) chat).getSupportFragmentManager().getFragments()) {
                if (shown instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) shown).getDialog() != null) {
                    java.util.ArrayList<View> found = new java.util.ArrayList<>();
                    ((androidx.fragment.app.DialogFragment) shown).getDialog().getWindow().getDecorView()
                            .findViewsWithText(found, words, View.FIND_VIEWS_WITH_TEXT);
                    if (!found.isEmpty()) {
                        item = found.get(0);
                    }
                }
            }
        }
        assertEquals("no dialog item " + words, true, item != null);
        while (!item.hasOnClickListeners() && item.getParent() instanceof View) {
            item = (View) item.getParent();
        }
        item.performClick();
    }

    /** Long-presses the bubble that shows the words and waits for the message menu's actions. */
    static void longPress(Activity chat, String words) throws InterruptedException {
        SignedInUser.idle(500); // the menu of the last action has closed
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        chat.getWindow().getDecorView().findViewsWithText(found, words, View.FIND_VIEWS_WITH_TEXT);
        View bubble = null;
        for (View text : found) {
            for (View up = text; up != null && bubble == null; up = up.getParent() instanceof View ? (View) up.getParent() : null) {
                if (up.getId() == R.id.rc_content) {
                    bubble = up;
                }
            }
        }
        bubble.performLongClick();
        RecyclerView actions = null;
        for (int i = 0; i < 100 && (actions == null || actions.getChildCount() == 0); i++) {
            SignedInUser.idle(20);
            actions = chat.findViewById(R.id.widget_list);
        }
        assertEquals(true, actions != null && actions.getChildCount() > 0);
    }

    /** A finger held on the middle of the view (through the window) past the long-press time, then lifted; waits for the message menu's actions. */
    static void holdOn(Activity chat, View words) throws InterruptedException {
        SignedInUser.idle(500); // the menu of the last action has closed
        PhoneScreen.assertOnScreen(chat, words);
        View open = chat.findViewById(R.id.widget_list);
        assertEquals("the message menu shows before the hold", false, open != null && open.isShown());
        int[] at = new int[2];
        words.getLocationInWindow(at);
        float x = at[0] + words.getWidth() / 2f, y = at[1] + words.getHeight() / 2f;
        View root = chat.getWindow().getDecorView();
        long down = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        SignedInUser.idle(android.view.ViewConfiguration.getLongPressTimeout() + 100);
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x, y, 0));
        RecyclerView actions = null;
        for (int i = 0; i < 100 && (actions == null || actions.getChildCount() == 0 || !actions.isShown()); i++) {
            SignedInUser.idle(20);
            actions = chat.findViewById(R.id.widget_list);
        }
        assertEquals("no message menu after a finger held on " + ((TextView) words).getText(), true,
                actions != null && actions.getChildCount() > 0 && actions.isShown());
    }

    /** The menu's button of the action of this kind. */
    static View action(Activity chat, Class<?> kind) throws Exception {
        RecyclerView actions = chat.findViewById(R.id.widget_list);
        java.lang.reflect.Field shown = actions.getAdapter().getClass().getDeclaredField("widgets");
        shown.setAccessible(true);
        java.util.List<?> widgets = (java.util.List<?>) shown.get(actions.getAdapter());
        for (int i = 0; i < widgets.size(); i++) {
            if (kind.isInstance(widgets.get(i))) {
                return actions.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no " + kind.getSimpleName() + " in the menu: " + widgets);
    }

    private void send(String to, String text) throws InterruptedException {
        send(to, TextMessage.obtain(text));
    }

    private void send(String to, io.rong.imlib.model.MessageContent content) throws InterruptedException {
        Message message = Message.obtain(to, Conversation.ConversationType.PRIVATE, content);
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
        SignedInUser.idle(50);
    }
}
