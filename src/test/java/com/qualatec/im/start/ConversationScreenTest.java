package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import app.util5.ClickThrottle;
import app.contact.ui.ContactManagerServiceImpl;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.db.converter.WorkDatabaseManager;
import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.model.Resource;
import com.qualatec.im.selectmember.viewmodel.SelectMemberViewModel;
import com.qualatec.imkit.model.GroupResult;
import app.markdown.code.CodeSpan;
import app.util5.PermissionUtils;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import chat.state.MessageModuleRegistry;
import com.qualatec.im.conversation.plugin.FilePlugin;
import com.qualatec.im.conversation.plugin.location.GMapLocationActivity;
import com.qualatec.im.feature.reference.ReferenceMessageManager;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.im.server.BackendServer;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.NativeClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.location.message.LocationMessage;
import io.rong.imlib.service.ImService;
import io.noties.markwon.core.spans.EmphasisSpan;
import io.noties.markwon.core.spans.StrongEmphasisSpan;
import io.rong.message.FileMessage;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.ReferenceMessage;
import io.rong.message.SightMessage;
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
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import router.ConversationRouter;

/**
 * Signed in, the user opens the chat with a second user by the conversation route, types a text and
 * sends it: the second user's mailbox on the IM service holds it, and the second user's reply shows in
 * the conversation screen's message list; an answer quoting that reply reaches the second user as a
 * reference to it. Markdown in a sent text shows styled in the list. A file picked
 * with the input's file plugin reaches the second user with its name, size and bytes. A message shown in the
 * open chat is reported read to its sender; a sent text the other user read shows its read mark. In a group chat, a member picked in the @ picker is mentioned in
 * the sent text, and two members picked in one text are both mentioned. A typed link shows its page's title and description
 * above the input until its close button is tapped, and the next link shows its own. A video and a picture on the device's storage, picked in the chat's gallery, reach the
 * other user and stay listed in the sender's chat (also when it opens again), the video with its picture. A record button held for three
 * seconds and lifted sends the voice message. After a picture was previewed, "+" opens its board on the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = {ShadowBeemApp.class, ShadowMicRecorder.class},
        qualifiers = "w360dp-h640dp-xxhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class ConversationScreenTest {

    private RongIMClient bob;
    private static ActivityController<? extends Activity> chatScreen;

    @After
    public void signOut() {
        chatScreen.pause().stop().destroy();
        if (bob != null) {
            bob.disconnect();
        }
        RongIMClient.getInstance().disconnect();
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTextSentFromTheChatReachesTheOtherUserAndTheReplyShows() throws Exception {
        SignedInUser.prepareDevice();
        UserCacheInfo alice = SignedInUser.logIn(ShadowBeemApp.server(), "86", "13800006666");
        ImService service = ImService.at(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost"));
        bob = new RongIMClient(new NativeClient());
        bob.open(service.issueToken("bob"), null);
        Activity chat = openChatWith("bob");
        type(chat, "hello bob");
        await(chat, "hello bob");
        List<ImService.Entry> atBob = service.history("bob", Conversation.ConversationType.PRIVATE.getValue(),
                alice.getUserId(), "", 0, 1);
        for (int i = 0; i < 100 && atBob.isEmpty(); i++) {
            SignedInUser.idle(20);
            atBob = service.history("bob", Conversation.ConversationType.PRIVATE.getValue(), alice.getUserId(), "", 0, 1);
        }
        assertEquals("RC:TxtMsg", atBob.get(0).objectName);
        assertEquals("hello bob", new TextMessage(atBob.get(0).content).getContent());

        send(alice.getUserId(), "and hello back");
        await(chat, "and hello back");

        // Quote bob's message with the message menu's quote item, then answer it.
        UiMessage quoted = null;
        for (UiMessage row : MessageModuleRegistry.INSTANCE.getQueryMessageImpl().getAllMessages()) {
            if (row.getMessage().getContent() instanceof TextMessage
                    && "and hello back".equals(((TextMessage) row.getMessage().getContent()).getContent())) {
                quoted = row;
            }
        }
        ReferenceMessageManager.getInstance().getReferenceItem().action.onClick(chat, quoted);
        SignedInUser.idle(200);
        type(chat, "yes");
        ImService.Entry reply = null;
        for (int i = 0; i < 100 && (reply == null || !"RC:ReferenceMsg".equals(reply.objectName)); i++) {
            SignedInUser.idle(20);
            reply = service.history("bob", Conversation.ConversationType.PRIVATE.getValue(), alice.getUserId(), "", 0, 1).get(0);
        }
        assertEquals("RC:ReferenceMsg", reply.objectName);
        ReferenceMessage answer = new ReferenceMessage(reply.content);
        assertEquals("yes", answer.getEditSendText());
        assertEquals(quoted.getMessage().getUId(), answer.getReferMsgUid());
        assertEquals("and hello back", ((TextMessage) answer.getReferenceContent()).getContent());
    }

    @Test
    public void markdownInASentTextShowsBoldItalicAndCode() throws Exception {
        SignedInUser.prepareDevice();
        SignedInUser.logIn(ShadowBeemApp.server(), "86", "13800006667");
        Activity chat = openChatWith("carol");
        type(chat, "**bold** and _it_ and `code`");
        Spanned shown = (Spanned) await(chat, "bold and it and").getText();
        assertEquals(1, spans(shown, "bold", StrongEmphasisSpan.class));
        assertEquals(1, spans(shown, "it", EmphasisSpan.class));
        assertEquals(1, spans(shown, "code", CodeSpan.class));
    }

    @Test
    public void aPickedFileReachesTheOtherUserWithItsBytes() throws Exception {
        SignedInUser.prepareDevice();
        UserCacheInfo alice = SignedInUser.logIn(ShadowBeemApp.server(), "86", "13800006668");
        Activity chat = openChatWith("dave");
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(PermissionUtils.getRequiredPermissions());
        // The plugin as the "more" board makes it; tapping it opens the system's document picker.
        new FilePlugin(chat).onClick(chat, 0);
        ShadowActivity.IntentForResult picker;
        do {
            picker = Shadows.shadowOf(chat).getNextStartedActivityForResult();
        } while (!Intent.ACTION_OPEN_DOCUMENT.equals(picker.intent.getAction()));
        File notes = new File(app.getFilesDir(), "notes.txt");
        Files.write(notes.toPath(), "file bytes".getBytes(StandardCharsets.UTF_8));
        Shadows.shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notes)));

        ImService service = ImService.at(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost"));
        List<ImService.Entry> atDave = service.history("dave", Conversation.ConversationType.PRIVATE.getValue(),
                alice.getUserId(), "", 0, 1);
        for (int i = 0; i < 100 && atDave.isEmpty(); i++) {
            SignedInUser.idle(20);
            atDave = service.history("dave", Conversation.ConversationType.PRIVATE.getValue(), alice.getUserId(), "", 0, 1);
        }
        assertEquals("RC:FileMsg", atDave.get(0).objectName);
        FileMessage file = new FileMessage(atDave.get(0).content);
        assertEquals("notes.txt", file.getName());
        assertEquals(10L, file.getSize());
        assertEquals("file bytes", new String(Files.readAllBytes(new File(file.getLocalPath().getPath()).toPath()),
                StandardCharsets.UTF_8));
        assertRowOwnHeight(chat, "target/chat-file.png");
        // Once its type icon has loaded the file's row keeps its height, and a text sent after it shows on screen.
        SignedInUser.idle(500);
        ClickThrottle.lastClickTime = 0; // the send is no repeat of the file's tap
        type(chat, "the notes");
        androidx.recyclerview.widget.RecyclerView list = chat.findViewById(
                chat.getResources().getIdentifier("rv_message_list", "id", chat.getPackageName()));
        View sent = null;
        for (int i = 0; i < 100 && sent == null; i++) {
            SignedInUser.idle(20);
            sent = CalendarTest.findShown(list, "the notes");
        }
        SignedInUser.idle(300);
        PhoneScreen.draw(chat, new File("target/chat-file-then-text.png"));
        assertNotNull("the sent text shows in the chat", sent);
        assertTrue("the file's row is " + list.getChildAt(0).getHeight() + " px high", list.getChildAt(0).getHeight() < list.getHeight() / 2);
        PhoneScreen.assertOnScreen(chat, sent);
    }

    @Test
    public void aLocationPickedFromTheMoreBoardReachesTheOtherUserWithItsCoordinates() throws Exception {
        SignedInUser.prepareDevice();
        UserCacheInfo alice = SignedInUser.logIn(ShadowBeemApp.server(), "86", "13800006669");
        ImService service = ImService.at(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost"));
        bob = new RongIMClient(new NativeClient());
        List<Message> atBob = receiver(bob);
        bob.open(service.issueToken("erin"), null);
        Activity chat = openChatWith("erin");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.getRequiredPermissions());
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);
        // Two voice messages in a row (the record button back after each), then a file and a location.
        for (int n = 0; n < 2; n++) {
            hold(chat, 3100);
            for (int i = 0; i < 100 && atBob.size() <= n; i++) {
                SignedInUser.idle(20);
            }
        }
        assertEquals(2, atBob.size());
        atBob.clear();
        // The "+" board's file plugin and the document picker.
        new FilePlugin(chat).onClick(chat, 0);
        ShadowActivity.IntentForResult documents;
        do {
            documents = Shadows.shadowOf(chat).getNextStartedActivityForResult();
        } while (!Intent.ACTION_OPEN_DOCUMENT.equals(documents.intent.getAction()));
        File notes = new File(chat.getFilesDir(), "plan.txt");
        Files.write(notes.toPath(), "plan".getBytes(StandardCharsets.UTF_8));
        Shadows.shadowOf(chat).receiveResult(documents.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notes)));
        for (int i = 0; i < 100 && atBob.isEmpty(); i++) {
            SignedInUser.idle(20);
        }
        atBob.clear();
        PhoneScreen.tap(chat, chat.findViewById(chat.getResources().getIdentifier("iv_more", "id", chat.getPackageName())));
        View locationCell = (View) await(chat, "Location").getParent();
        locationCell.performClick();
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(GMapLocationActivity.class.getName(), picker.intent.getComponent().getClassName());
        // The picker over the chat (Google Maps on the phone) shows its map under Cancel, its title and Send.
        android.content.pm.PackageInfo maps = new android.content.pm.PackageInfo();
        maps.packageName = "com.google.android.apps.maps";
        maps.applicationInfo = new android.content.pm.ApplicationInfo();
        maps.applicationInfo.packageName = maps.packageName;
        Shadows.shadowOf(chat.getPackageManager()).installPackage(maps);
        chatScreen.pause();
        ActivityController<GMapLocationActivity> pickerScreen = Robolectric.buildActivity(GMapLocationActivity.class, picker.intent).setup();
        chatScreen.stop();
        GMapLocationActivity page = pickerScreen.get();
        for (int i = 0; i < 100 && page.map == null; i++) {
            SignedInUser.idle(20);
        }
        PhoneScreen.draw(page, new File("target/location-picker.png"));
        View[] bar = {page.titleBar2.leftView, page.titleBar2.middleView, page.sendButton};
        for (int n = 0; n < bar.length; n++) {
            PhoneScreen.assertOnScreen(page, bar[n]);
            assertTrue(n + " overlaps", n == 0 || left(bar[n - 1]) + bar[n - 1].getWidth() <= left(bar[n]));
        }
        PhoneScreen.assertOnScreen(page, page.findViewById(chat.getResources().getIdentifier("map", "id", chat.getPackageName())));
        // What the map picker returns for the place the user centred.
        page.finish();
        chatScreen.restart();
        Shadows.shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, new Intent()
                .putExtra("lat", 52.52).putExtra("lng", 13.405).putExtra("poi", "Alexanderplatz"));
        chatScreen.resume();
        pickerScreen.pause().stop().destroy();
        for (int i = 0; i < 100 && atBob.isEmpty(); i++) {
            SignedInUser.idle(20);
        }
        LocationMessage place = (LocationMessage) atBob.get(0).getContent();
        assertEquals(alice.getUserId(), atBob.get(0).getSenderUserId());
        assertEquals(52.52, place.getLat(), 0);
        assertEquals(13.405, place.getLng(), 0);
        assertEquals("Alexanderplatz", place.getPoi());

        // Back closes the board; a held record button then still sends a voice message.
        chat.onBackPressed();
        for (int i = 0; i < 100 && locationCell.isShown(); i++) {
            SignedInUser.idle(20); // the input's state changes off the main thread, then shows
        }
        assertEquals(false, locationCell.isShown());
        assertEquals(false, chat.isFinishing());
        atBob.clear();
        hold(chat, 3300);
        for (int i = 0; i < 100 && atBob.isEmpty(); i++) {
            SignedInUser.idle(20);
        }
        assertEquals(true, atBob.get(0).getContent() instanceof HQVoiceMessage);
    }

    @Test
    public void aVoiceMessageRecordedInTheInputReachesTheOtherUserWithItsDurationAndFile() throws Exception {
        SignedInUser.prepareDevice();
        SignedInUser.logIn(ShadowBeemApp.server(), "86", "13800006670");
        bob = new RongIMClient(new NativeClient());
        List<Message> atBob = receiver(bob);
        bob.open(ImService.at(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost")).issueToken("finn"), null);
        Activity chat = openChatWith("finn");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        // Hold the record button while the recorder hears 2.3 s (the device's clock), then tap send.
        chat.findViewById(chat.getResources().getIdentifier("input_panel_record_btn", "id", chat.getPackageName()))
                .performLongClick();
        SignedInUser.idle(Math.max(0, awaitRecording(true) + 2300 - android.os.SystemClock.elapsedRealtime()));
        chat.findViewById(chat.getResources().getIdentifier("iv_send_voice", "id", chat.getPackageName())).performClick();
        awaitRecording(false);
        for (int i = 0; i < 100 && atBob.isEmpty(); i++) {
            SignedInUser.idle(20);
        }
        HQVoiceMessage voice = (HQVoiceMessage) atBob.get(0).getContent();
        assertEquals(2, voice.getDuration());
        byte[] recorded = Files.readAllBytes(new File(voice.getLocalPath().getPath()).toPath());
        assertEquals("RIFF", new String(recorded, 0, 4, StandardCharsets.US_ASCII));
        assertEquals(true, recorded.length > 44 + 2 * 8000 * 2);
        assertRowOwnHeight(chat, "target/chat-voice.png");
    }

    @Test
    public void aVoiceMessageShowsItsLengthAlsoOnAPhoneInAHalfHourTimeZone() throws Exception {
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            SignedInUser.prepareDevice();
            SignedInUser.logIn(ShadowBeemApp.server(), "86", "13800006675");
            bob = new RongIMClient(new NativeClient());
            List<Message> atBob = receiver(bob);
            bob.open(ImService.at(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost")).issueToken("finn"), null);
            Activity chat = openChatWith("finn");
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
            chat.findViewById(chat.getResources().getIdentifier("input_panel_record_btn", "id", chat.getPackageName()))
                    .performLongClick();
            SignedInUser.idle(Math.max(0, awaitRecording(true) + 2300 - android.os.SystemClock.elapsedRealtime()));
            chat.findViewById(chat.getResources().getIdentifier("iv_send_voice", "id", chat.getPackageName())).performClick();
            awaitRecording(false);
            for (int i = 0; i < 100 && atBob.isEmpty(); i++) {
                SignedInUser.idle(20);
            }
            // The chat list's line tells the length as minutes and seconds, not as a time of day in the phone's zone.
            String line = navigation.ChatNavigator.getInstance()
                    .buildSummary(chat, atBob.get(0).getContent(), atBob.get(0)).toString();
            assertTrue(line, line.endsWith(" 00:02"));
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    @Test
    public void aRecordButtonHeldThreeSecondsAndLiftedSendsTheVoiceMessage() throws Exception {
        SignedInUser.prepareDevice();
        SignedInUser.logIn(ShadowBeemApp.server(), "86", "13800006675");
        bob = new RongIMClient(new NativeClient());
        List<Message> atBob = receiver(bob);
        bob.open(ImService.at(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost")).issueToken("liam"), null);
        Activity chat = openChatWith("liam");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        // A text quoted in the input (its bar's quote mark) leaves the record button working.
        type(chat, "quote me");
        for (int i = 0; i < 300 && (atBob.isEmpty() || MessageModuleRegistry.INSTANCE.getQueryMessageImpl().getLastMessage() == null); i++) {
            SignedInUser.idle(20);
        }
        atBob.clear();
        ReferenceMessageManager.getInstance().getReferenceItem().action.onClick(chat,
                MessageModuleRegistry.INSTANCE.getQueryMessageImpl().getLastMessage());
        SignedInUser.idle(300);
        hold(chat, 3300);
        for (int i = 0; i < 100 && atBob.isEmpty(); i++) {
            SignedInUser.idle(20);
        }
        assertEquals(false, atBob.isEmpty());
        assertEquals(3, ((HQVoiceMessage) atBob.get(0).getContent()).getDuration());
    }

    @Test
    public void aChatOpenedWithoutItsConversationTypeCloses() throws Exception {
        SignedInUser.prepareDevice();
        SignedInUser.logIn(ShadowBeemApp.server(), "86", "13800006680");
        Application app = RuntimeEnvironment.getApplication();
        ConversationRouter.startConversation(app, Conversation.ConversationType.PRIVATE, "gina", "", new Bundle());
        Intent open = Shadows.shadowOf(app).getNextStartedActivity();
        open.removeExtra("ConversationType");
        chatScreen = Robolectric.buildActivity(
                Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup();
        SignedInUser.idle(300);
        assertEquals(true, chatScreen.get().isFinishing());
    }

    @Test
    public void theMoreBoardOpensAfterAPictureWasPreviewed() throws Exception {
        SignedInUser.prepareDevice();
        UserCacheInfo alice = SignedInUser.logIn(ShadowBeemApp.server(), "86", "13800006676");
        bob = new RongIMClient(new NativeClient());
        bob.open(ImService.at(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost")).issueToken("mia"), null);
        Activity chat = openChatWith("mia");
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dunes.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        bob.sendMessage(Message.obtain(alice.getUserId(), Conversation.ConversationType.PRIVATE,
                ImageMessage.obtain(Uri.fromFile(picture))), null, null, (IRongCallback.ISendMessageCallback) null);
        UiMessage shown = null;
        for (int i = 0; i < 100 && shown == null; i++) {
            SignedInUser.idle(20);
            for (UiMessage row : MessageModuleRegistry.INSTANCE.getQueryMessageImpl().getAllMessages()) {
                shown = row.getMessage().getContent() instanceof ImageMessage ? row : shown;
            }
        }
        // The picture opens in the preview over the chat, which is then closed.
        ConversationRouter.openMediaViewer(chat, shown.getMessage());
        Intent opened = Shadows.shadowOf(chat).getNextStartedActivity();
        chatScreen.pause();
        ActivityController<? extends Activity> preview = Robolectric.buildActivity(
                Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class), opened).setup();
        chatScreen.stop();
        SignedInUser.idle(500);
        preview.get().finish();
        preview.pause();
        chatScreen.restart().resume();
        preview.stop().destroy();
        SignedInUser.idle(300);
        PhoneScreen.tap(chat, chat.findViewById(chat.getResources().getIdentifier("iv_more", "id", chat.getPackageName())));
        PhoneScreen.assertOnScreen(chat, await(chat, "Location"));
        PhoneScreen.draw(chat, new File("target/chat-more-board.png"));
        // The title bar's and the input's controls show their words (more, emoji, camera, voice; back).
        PhoneScreen.assertControlsShowWords(chat);
        // Searching the chat: its title bar turns into back, the search box and clear, in one row with their words.
        app.editmode.ModeManager.INSTANCE.enterMode(mode.ConversationMode.SEARCH);
        SignedInUser.idle(300);
        ((android.widget.EditText) chat.findViewById(chat.getResources().getIdentifier("search_mode_edittext", "id", chat.getPackageName()))).setText("picture");
        PhoneScreen.draw(chat, new File("target/chat-search-mode.png"));
        PhoneScreen.assertControlsShowWords(chat);
    }

    @Test
    public void theSenderSeesItsMessageReadWhenTheOtherUserReadsIt() throws Exception {
        SignedInUser.prepareDevice();
        SignedInUser.logIn(ShadowBeemApp.server(), "86", "13800006671");
        bob = new RongIMClient(new NativeClient());
        // The other user reads each text as it comes: the receipt covers it, each row draws the read mark.
        bob.addReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(Message read, int left, boolean hasPackage, boolean offline) {
                bob.sendReadReceiptMessage(Conversation.ConversationType.PRIVATE, read.getSenderUserId(), read.getSentTime(), null);
                return true;
            }
        });
        bob.open(ImService.at(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost")).issueToken("gina"), null);
        Activity chat = openChatWith("gina");
        type(chat, "read me");
        type(chat, "and me");
        int markId = chat.getResources().getIdentifier("rc_read_receipt", "id", chat.getPackageName());
        int readIcon = chat.getResources().getIdentifier("kit_ic_read", "mipmap", chat.getPackageName());
        for (String text : new String[] {"read me", "and me"}) {
            View mark = null;
            for (int i = 0; i < 150 && (mark == null || !mark.isShown() || Shadows.shadowOf(
                    ((android.widget.ImageView) mark).getDrawable()).getCreatedFromResId() != readIcon); i++) {
                SignedInUser.idle(20);
                View row = await(chat, text);
                while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
                    row = (View) row.getParent();
                }
                mark = row.findViewById(markId);
            }
            PhoneScreen.assertOnScreen(chat, mark);
            assertEquals(text, readIcon, Shadows.shadowOf(((android.widget.ImageView) mark).getDrawable()).getCreatedFromResId());
        }
        PhoneScreen.draw(chat, new File("target/chat-read.png"));
    }

    @Test
    public void theReceiverSendsAReadReceiptWhenItReadsTheChat() throws Exception {
        SignedInUser.prepareDevice();
        UserCacheInfo alice = SignedInUser.logIn(ShadowBeemApp.server(), "86", "13800006672");
        ImService service = ImService.at(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost"));
        bob = new RongIMClient(new NativeClient());
        bob.open(service.issueToken("hugo"), null);
        Activity chat = openChatWith("hugo");
        send(alice.getUserId(), "did you read this");
        await(chat, "did you read this");
        // Shown in alice's open chat, bob's message counts as read: bob's copy is marked read by her.
        boolean read = false;
        for (int i = 0; i < 100 && !read; i++) {
            SignedInUser.idle(20);
            read = service.history("hugo", Conversation.ConversationType.PRIVATE.getValue(), alice.getUserId(), "", 0, 1)
                    .get(0).readByPeer;
        }
        assertEquals(true, read);
    }

    @Test
    public void aMemberPickedAfterTypingAtIsMentionedInTheGroupMessage() throws Exception {
        SignedInUser.prepareDevice();
        SignedInUser.logIn(ShadowBeemApp.server(), "86", "13800006673");
        ImService service = ImService.at(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost"));
        SelectMemberViewModel picker = new SelectMemberViewModel(RuntimeEnvironment.getApplication());
        picker.createGroup("Team", "", Consts.DefaultOrgCode, "2", Arrays.asList("ivan", "judy"), 0);
        Resource<GroupResult>[] created = new Resource[1];
        picker.getCreateGroupResult().observeForever(result -> created[0] = result.status == Status.LOADING ? null : result);
        for (int i = 0; i < 150 && created[0] == null; i++) {
            SignedInUser.idle(20);
        }
        String groupId = created[0].data.getGrpId();
        Activity chat = openChat(Conversation.ConversationType.GROUP, groupId, Consts.DefaultOrgCode);
        EditText input = chat.findViewById(chat.getResources().getIdentifier("editText", "id", chat.getPackageName()));
        input.setText("hi @");
        input.setSelection(4);
        SignedInUser.idle(300);
        // The picker lists "everyone" and the members; tap ivan, then send.
        // Each member's row shows the name, a finger's height; tapped by finger.
        View ivan = (View) await(chat, "ivan").getParent();
        PhoneScreen.draw(chat, new File("target/chat-mention-picker.png"));
        PhoneScreen.assertOnScreen(chat, await(chat, "ivan"));
        PhoneScreen.tap(chat, ivan);
        SignedInUser.idle(100);
        assertEquals("hi @ivan ", input.getText().toString());
        chat.findViewById(chat.getResources().getIdentifier("input_panel_send_btn", "id", chat.getPackageName()))
                .performClick();
        ImService.Entry atJudy = null;
        for (int i = 0; i < 100 && (atJudy == null || !"RC:TxtMsg".equals(atJudy.objectName)); i++) {
            SignedInUser.idle(20);
            atJudy = service.latest("judy", ImService.GROUP, groupId, Consts.DefaultOrgCode);
        }
        TextMessage sent = new TextMessage(atJudy.content);
        assertEquals("hi @ivan", sent.getContent());
        assertEquals(Arrays.asList("ivan"), sent.getMentionedInfo().getMentionedUserIdList());
    }

    @Test
    public void twoMembersPickedInOneGroupMessageAreBothMentioned() throws Exception {
        BackendServer server = ShadowBeemApp.server();
        server.addUser("86", "13800008861", "Keiko Tanaka", "secret1");
        server.addUser("86", "13800008862", "Rafael Ortiz", "secret2");
        String keiko = server.contacts.uidOf("86", "13800008861");
        String rafael = server.contacts.uidOf("86", "13800008862");
        SignedInUser.prepareDevice();
        SignedInUser.logIn(server, "86", "13800008860");
        ImService service = ImService.at(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost"));
        SelectMemberViewModel picker = new SelectMemberViewModel(RuntimeEnvironment.getApplication());
        picker.createGroup("Plans", "", Consts.DefaultOrgCode, "2", Arrays.asList(keiko, rafael), 0);
        Resource<GroupResult>[] created = new Resource[1];
        picker.getCreateGroupResult().observeForever(result -> created[0] = result.status == Status.LOADING ? null : result);
        for (int i = 0; i < 150 && created[0] == null; i++) {
            SignedInUser.idle(20);
        }
        String groupId = created[0].data.getGrpId();
        Activity chat = openChat(Conversation.ConversationType.GROUP, groupId, Consts.DefaultOrgCode);
        EditText input = chat.findViewById(chat.getResources().getIdentifier("editText", "id", chat.getPackageName()));
        input.setText("@");
        input.setSelection(1);
        SignedInUser.idle(300);
        PhoneScreen.tap(chat, (View) await(chat, "Keiko Tanaka").getParent());
        SignedInUser.idle(500);
        // The picked name ends in a space; "@Raf" narrows the picker to Rafael.
        input.getText().append("and @Raf");
        SignedInUser.idle(300);
        PhoneScreen.tap(chat, (View) await(chat, "Rafael Ortiz").getParent());
        SignedInUser.idle(100);
        assertEquals("@Keiko Tanaka and @Rafael Ortiz ", input.getText().toString());
        chat.findViewById(chat.getResources().getIdentifier("input_panel_send_btn", "id", chat.getPackageName()))
                .performClick();
        ImService.Entry atRafael = null;
        for (int i = 0; i < 100 && (atRafael == null || !"RC:TxtMsg".equals(atRafael.objectName)); i++) {
            SignedInUser.idle(20);
            atRafael = service.latest(rafael, ImService.GROUP, groupId, Consts.DefaultOrgCode);
        }
        // Each mention goes as "@userId", which the receivers show by the name they know.
        TextMessage sent = new TextMessage(atRafael.content);
        assertEquals("@" + keiko + " and @" + rafael, sent.getContent());
        assertEquals(Arrays.asList(keiko, rafael), sent.getMentionedInfo().getMentionedUserIdList());
    }

    @Test
    public void aTypedLinkShowsItsPreviewAboveTheInputUntilClosed() throws Exception {
        // Two pages on this machine, each with its title and description.
        com.sun.net.httpserver.HttpServer site = com.sun.net.httpserver.HttpServer.create(
                new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        site.createContext("/", exchange -> {
            String page = exchange.getRequestURI().getPath().substring(1);
            byte[] html = ("<html><head><title>" + page + " plan</title><meta name=\"description\" content=\"What "
                    + page + " holds\"></head></html>").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, html.length);
            exchange.getResponseBody().write(html);
            exchange.close();
        });
        site.start();
        try {
            SignedInUser.prepareDevice();
            SignedInUser.logIn(ShadowBeemApp.server(), "86", "13800008864");
            Activity chat = openChatWith("lena");
            EditText input = chat.findViewById(id(chat, "editText"));
            String at = "http://127.0.0.1:" + site.getAddress().getPort() + "/";
            input.setText("Roadmap for 2027: " + at + "roadmap-2027");
            View area = awaitLinkPreview(chat, "roadmap-2027 plan", "What roadmap-2027 holds");
            PhoneScreen.draw(chat, new File("target/chat-link-preview.png"));
            // The preview lies above the input row: More, Emoji, the text field and Send stay clear of it.
            int[] areaAt = new int[2];
            area.getLocationInWindow(areaAt);
            for (String control : new String[] {"iv_more", "iv_emoji", "editText", "input_panel_send_btn"}) {
                int[] controlAt = new int[2];
                chat.findViewById(id(chat, control)).getLocationInWindow(controlAt);
                assertTrue(control + " lies under the preview", controlAt[1] >= areaAt[1] + area.getHeight());
            }
            PhoneScreen.tap(chat, chat.findViewById(id(chat, "link_info_clear_close")));
            for (int i = 0; i < 100 && area.isShown() && area.getHeight() > 0; i++) {
                SignedInUser.idle(20);
            }
            assertTrue("the closed preview is gone", !area.isShown() || area.getHeight() == 0);
            input.setText("Budget too: " + at + "budget-2027");
            awaitLinkPreview(chat, "budget-2027 plan", "What budget-2027 holds");
            // With a text typed, Send stands in the place of Camera and Voice.
            PhoneScreen.assertOnScreen(chat, chat.findViewById(id(chat, "input_panel_send_btn")));
            for (String control : new String[] {"iv_more", "iv_emoji", "editText"}) {
                PhoneScreen.tap(chat, chat.findViewById(id(chat, control)));
                SignedInUser.idle(150);
            }
        } finally {
            site.stop(0);
        }
    }

    /** Waits for the link preview above the input to show the title and description, at its full height. */
    private static View awaitLinkPreview(Activity chat, String title, String description) throws InterruptedException {
        View area = chat.findViewById(id(chat, "ll_link_content_description_input"));
        TextView shownTitle = chat.findViewById(id(chat, "link_content_title_input"));
        for (int i = 0; i < 200 && !(area.isShown() && area.getHeight() >= 48 * chat.getResources().getDisplayMetrics().density
                && title.equals(shownTitle.getText().toString())); i++) {
            SignedInUser.idle(20);
        }
        PhoneScreen.assertOnScreen(chat, shownTitle);
        assertEquals(title, shownTitle.getText().toString());
        assertEquals(description, ((TextView) chat.findViewById(id(chat, "link_content_description_input"))).getText().toString());
        assertTrue("the preview is " + area.getHeight() + " px high", area.getHeight() >= 48 * chat.getResources().getDisplayMetrics().density);
        return area;
    }

    private static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    @Test
    public void aVideoAndAPicturePickedFromTheGalleryReachTheOtherUser() throws Exception {
        SignedInUser.prepareDevice();
        SignedInUser.logIn(ShadowBeemApp.server(), "86", "13800006674");
        bob = new RongIMClient(new NativeClient());
        List<Message> atBob = receiver(bob);
        bob.open(ImService.at(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost")).issueToken("kate"), null);
        Application app = RuntimeEnvironment.getApplication();
        // A two-second clip and an older photo on the device's storage, as the media store lists and opens them.
        File clip = new File(app.getExternalFilesDir(null), "harbour.mp4");
        org.junit.Assert.assertTrue("making the clip needs an ffmpeg on the PATH", new ProcessBuilder("ffmpeg", "-y",
                "-loglevel", "error", "-f", "lavfi", "-i", "testsrc=duration=2:size=160x120:rate=10", "-pix_fmt", "yuv420p",
                clip.getPath()).inheritIO().start().waitFor() == 0);
        File photo = new File(app.getExternalFilesDir(null), "beach.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(java.util.stream.IntStream.generate(() -> android.graphics.Color.MAGENTA).limit(40 * 30).toArray(), 40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        photo.setLastModified(clip.lastModified() - 60_000);
        putOnDevice(clip, photo);
        // The host has no video decoder: its first frame is given to it, as a phone's decoder would take it.
        android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(160, 120, android.graphics.Bitmap.Config.ARGB_8888);
        frame.eraseColor(android.graphics.Color.GREEN);
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(app, MediaStoreOnDevice.uri(0), 0, frame);
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(clip.getPath(), 0, frame);
        Activity chat = openChatWith("kate");
        Shadows.shadowOf(app).grantPermissions(PermissionUtils.getRequiredPermissions());
        SignedInUser.idle(1000);
        sendFromGallery(chat, 1, atBob);
        SightMessage video = (SightMessage) atBob.get(0).getContent();
        assertEquals(2, video.getDuration());
        assertEquals(MediaStoreOnDevice.uri(0), video.getLocalPath());
        SignedInUser.idle(1000);
        sendFromGallery(chat, 2, atBob);
        ImageMessage picture = (ImageMessage) atBob.get(1).getContent();
        // The media store opens the picture's file: the sent picture has its own thumbnail (as on a phone).
        assertTrue(new File(picture.getThumUri().getPath()).length() > 0);
        // The sender's chat lists both, and the text typed next; opened again, it lists all three.
        awaitRows(chat, 2);
        type(chat, "and a text");
        await(chat, "and a text");
        chatScreen.pause().stop().destroy();
        chat = openChatWith("kate");
        awaitRows(chat, 3);
        // The video's row shows the clip's first frame (the host's decoder is given it above).
        View thumb = chat.findViewById(chat.getResources().getIdentifier("layout_sight_thumb_container", "id", chat.getPackageName()));
        org.junit.Assert.assertTrue(thumb.getWidth() > 0 && thumb.getHeight() > 0);
        PhoneScreen.draw(chat, new File("target/chat-sent-media.png"));

        // The chat's media list (as the contact's card opens it) shows the chat's picture and clip.
        ContactManagerServiceImpl.getInstance().getSdkConfig().getUiProvider()
                .startPicker(chat, "Kate", Conversation.ConversationType.PRIVATE.getValue(), "kate", "");
        Intent toList = Shadows.shadowOf(chat).getNextStartedActivity();
        Activity list = Robolectric.buildActivity(com.qualatec.im.mediamodule.ui.MediaListViewActivity.class, toList).setup().get();
        int image = list.getResources().getIdentifier("iv_media_image", "id", list.getPackageName());
        List<View> cells = new java.util.ArrayList<>();
        for (int i = 0; i < 150 && cells.size() < 2; i++) {
            SignedInUser.idle(20);
            cells.clear();
            shownWithId(list.getWindow().getDecorView(), image, cells);
        }
        assertEquals("the media list shows the chat's picture and clip", 2, cells.size());
        for (View cell : cells) {
            for (int i = 0; i < 150 && !(((android.widget.ImageView) cell).getDrawable() instanceof android.graphics.drawable.BitmapDrawable); i++) {
                SignedInUser.idle(20);
            }
            assertTrue("a cell shows its picture, not the placeholder",
                    ((android.widget.ImageView) cell).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        }
        PhoneScreen.draw(list, new File("target/chat-media-list.png"));
        PhoneScreen.assertOnScreen(list, cells.get(0));
    }

    /**
     * Each new row shows at once: the chat opens at the "New message" divider of 14 unread texts and the first text
     * sent shows; with the emoji board open (the list shorter), a GIF from it; after Back a text, a picture, a voice
     * and a reply at the bottom. A reply that comes while the user reads older rows leaves the list where it is.
     */
    @Test
    public void eachNewRowShowsOnScreenAlsoWithTheBoardOpen() throws Exception {
        SignedInUser.prepareDevice();
        UserCacheInfo alice = SignedInUser.logIn(ShadowBeemApp.server(), "86", "13800006679");
        bob = new RongIMClient(new NativeClient());
        List<Message> atBob = receiver(bob);
        bob.open(ImService.at(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost")).issueToken("nico"), null);
        for (int i = 1; i <= 14; i++) {
            send(alice.getUserId(), "unread text " + i);
        }
        SignedInUser.idle(300);
        Application app = RuntimeEnvironment.getApplication();
        File photo = new File(app.getExternalFilesDir(null), "pier.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        putOnDevice(photo);
        Activity chat = openChatWith("nico");
        Shadows.shadowOf(app).grantPermissions(PermissionUtils.getRequiredPermissions());
        Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        SignedInUser.idle(500);
        int rows = MessageModuleRegistry.INSTANCE.getQueryMessageImpl().getAllMessages().size();
        type(chat, "first answer");
        assertNewestRowShown(chat, TextMessage.class, ++rows);

        PhoneScreen.tap(chat, chat.findViewById(id(chat, "iv_emoji")));
        androidx.recyclerview.widget.RecyclerView gifs = null;
        for (int i = 0; i < 500 && gifs == null; i++) {
            SignedInUser.idle(20);
            View gifTab = chat.findViewById(id(chat, "iv_gif"));
            if (gifTab != null && gifTab.isShown()) {
                gifTab.performClick();
                gifs = chat.findViewById(id(chat, "rv_gif"));
            }
        }
        for (int i = 0; i < 1000 && (gifs.getChildCount() == 0 || android.text.TextUtils.isEmpty(
                ((com.qualatec.im.conversation.emoticon.gif.GifSearchAdapter) gifs.getAdapter()).getData().get(0).getLocalUrl())); i++) {
            SignedInUser.idle(20);
        }
        SignedInUser.idle(300);
        // The board made the list shorter: its newest row still shows.
        assertNewestRowShown(chat, TextMessage.class, rows);
        PhoneScreen.tap(chat, gifs.findViewHolderForAdapterPosition(0).itemView);
        assertNewestRowShown(chat, io.rong.message.GIFMessage.class, ++rows);
        PhoneScreen.draw(chat, new File("target/chat-gif-sent.png"));
        chat.onBackPressed();
        SignedInUser.idle(300);

        type(chat, "after the board");
        assertNewestRowShown(chat, TextMessage.class, ++rows);
        sendFromGallery(chat, 1, atBob);
        assertNewestRowShown(chat, ImageMessage.class, ++rows);
        hold(chat, 2300);
        assertNewestRowShown(chat, HQVoiceMessage.class, ++rows);
        send(alice.getUserId(), "a reply at the bottom");
        assertNewestRowShown(chat, TextMessage.class, ++rows);
        PhoneScreen.draw(chat, new File("target/chat-after-sends.png"));

        // A finger swipes down to older rows; a reply then leaves them in view.
        androidx.recyclerview.widget.RecyclerView list = chat.findViewById(id(chat, "rv_message_list"));
        PhoneScreen.drag(chat.getWindow().getDecorView(), list, list.getWidth() / 2f, list.getHeight() / 4f, list.getWidth() / 2f, list.getHeight() / 4f + 800);
        SignedInUser.idle(500);
        androidx.recyclerview.widget.LinearLayoutManager shown = (androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager();
        int reading = shown.findFirstVisibleItemPosition();
        assertTrue("the swipe showed older rows", shown.findLastVisibleItemPosition() < list.getAdapter().getItemCount() - 1);
        send(alice.getUserId(), "a reply while reading");
        for (int i = 0; i < 150 && list.getAdapter().getItemCount() == rows; i++) {
            SignedInUser.idle(20);
        }
        SignedInUser.idle(300);
        assertEquals(rows + 1, list.getAdapter().getItemCount());
        assertEquals(reading, shown.findFirstVisibleItemPosition());
    }

    /**
     * A chat of 40 texts, none unread, opens at its newest. Dragged by finger toward older rows it brings in the ten
     * the opening left out, each drag leaving the row that was at the top in view, up to the first text; drags toward
     * newer rows then bring back the newest.
     */
    @Test
    public void aLongChatDraggedToItsTopComesBackToItsNewestText() throws Exception {
        SignedInUser.prepareDevice();
        SignedInUser.logIn(ShadowBeemApp.server(), "86", "13800006681");
        for (int i = 1; i <= 40; i++) {
            SignedInUser.sendText("mira", "text " + i + " of 40");
        }
        Activity chat = openChatWith("mira");
        PhoneScreen.assertOnScreen(chat, await(chat, "text 40 of 40"));
        androidx.recyclerview.widget.RecyclerView list = chat.findViewById(id(chat, "rv_message_list"));
        float x = list.getWidth() / 2f, high = list.getHeight() / 4f, low = list.getHeight() * 3 / 4f;
        for (int i = 0; i < 20 && list.canScrollVertically(-1); i++) {
            String top = find(list.getChildAt(0), "text ").getText().toString();
            PhoneScreen.drag(chat.getWindow().getDecorView(), list, x, high, x, low);
            PhoneScreen.assertOnScreen(chat, await(chat, top));
        }
        PhoneScreen.assertOnScreen(chat, await(chat, "text 1 of 40"));
        for (int i = 0; i < 20 && list.canScrollVertically(1); i++) {
            PhoneScreen.drag(chat.getWindow().getDecorView(), list, x, low, x, high);
        }
        PhoneScreen.assertOnScreen(chat, await(chat, "text 40 of 40"));
    }

    /**
     * A chat that Mira sent 30 new texts to, opened from its row in the chats tab, shows its "New messages below"
     * divider, ten times over (closed by Back between).
     */
    @Test
    public void aChatWithUnreadTextsOpensAtItsDividerEachTime() throws Exception {
        SignedInUser.prepareDevice();
        UserCacheInfo alice = SignedInUser.logIn(ShadowBeemApp.server(), "86", "13800006682");
        ShadowBeemApp.server().addUser("86", "13800006683", "Mira Stone", "secret123");
        bob = new RongIMClient(new NativeClient());
        bob.open(ImService.at(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost"))
                .issueToken(ShadowBeemApp.server().contacts.uidOf("86", "13800006683")), null);
        ActivityController<com.qualatec.im.ui.activity.MainActivity> main = Robolectric.buildActivity(com.qualatec.im.ui.activity.MainActivity.class).setup();
        ViewGroup rows = ConversationListTest.personalList(main.get()).requireView().findViewById(id(main.get(), "rc_conversation_list"));
        for (int opening = 1; opening <= 10; opening++) {
            for (int i = 1; i <= 30; i++) {
                Message text = Message.obtain(alice.getUserId(), Conversation.ConversationType.PRIVATE, TextMessage.obtain("text " + i + " of round " + opening));
                text.setChannelId(Consts.DefaultOrgCode); // the chats tab lists this channel's chats
                bob.sendMessage(text, null, null, null);
            }
            ChatBubblesTest.awaitShown(main.get(), "text 30 of round " + opening);
            ClickThrottle.lastClickTime = 0; // no repeat of the last opening's tap
            PhoneScreen.tap(main.get(), rows.getChildAt(0));
            main.pause();
            Intent open = Shadows.shadowOf(main.get()).getNextStartedActivity();
            chatScreen = Robolectric.buildActivity(Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup();
            await(chatScreen.get(), "Block contact"); // Mira is a stranger: her bar comes above the list
            PhoneScreen.assertOnScreen(chatScreen.get(), await(chatScreen.get(), "New messages below"));
            chatScreen.pause().stop().destroy();
            main.resume();
        }
        chatScreen = main;
    }

    /** Waits until the chat lists this many messages, the newest of the kind, and its row lies whole in the list. */
    private static void assertNewestRowShown(Activity chat, Class<?> kind, int messages) throws InterruptedException {
        androidx.recyclerview.widget.RecyclerView list = chat.findViewById(id(chat, "rv_message_list"));
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = null;
        for (int i = 0; i < 250 && (row == null || row.itemView.getTop() < 0 || row.itemView.getBottom() > list.getHeight()); i++) {
            SignedInUser.idle(20);
            row = list.getAdapter().getItemCount() != messages ? null : list.findViewHolderForAdapterPosition(messages - 1);
        }
        List<UiMessage> all = MessageModuleRegistry.INSTANCE.getQueryMessageImpl().getAllMessages();
        assertEquals(kind, all.get(all.size() - 1).getMessage().getContent().getClass());
        assertTrue(kind.getSimpleName() + "'s row is not on the screen",
                row != null && row.itemView.getTop() >= 0 && row.itemView.getBottom() <= list.getHeight());
    }

    private static void shownWithId(View view, int id, List<View> found) {
        if (view.getId() == id && view.isShown() && view.getWidth() > 0) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shownWithId(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /**
     * Three pictures and two clips picked together in the gallery are sent together with a caption typed in the
     * preview; opened again, the chat shows four in one row and the captioned one in its own, with its caption.
     */
    @Test
    public void picturesAndClipsSentTogetherFromTheGalleryShowAsTheirPictures() throws Exception {
        SignedInUser.prepareDevice();
        SignedInUser.logIn(ShadowBeemApp.server(), "86", "13800006675");
        bob = new RongIMClient(new NativeClient());
        List<Message> atBob = receiver(bob);
        bob.open(ImService.at(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost")).issueToken("lena"), null);
        Application app = RuntimeEnvironment.getApplication();
        File[] media = new File[5];
        for (int i = 0; i < 5; i++) {
            media[i] = new File(app.getExternalFilesDir(null), "album" + i + (i < 2 ? ".mp4" : ".png"));
            if (i < 2) {
                org.junit.Assert.assertTrue("making a clip needs an ffmpeg on the PATH", new ProcessBuilder("ffmpeg", "-y",
                        "-loglevel", "error", "-f", "lavfi", "-i", "testsrc=duration=2:size=160x120:rate=10", "-pix_fmt",
                        "yuv420p", media[i].getPath()).inheritIO().start().waitFor() == 0);
            } else {
                try (java.io.FileOutputStream out = new java.io.FileOutputStream(media[i])) {
                    android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
                    picture.eraseColor(i == 2 ? android.graphics.Color.RED : android.graphics.Color.BLUE);
                    picture.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
                }
            }
            media[i].setLastModified(System.currentTimeMillis() - i * 60_000L);
        }
        putOnDevice(media);
        Activity chat = openChatWith("lena");
        Shadows.shadowOf(app).grantPermissions(PermissionUtils.getRequiredPermissions());
        SignedInUser.idle(1000);
        caption = "our trip";
        sendFromGallery(chat, atBob, 1, 5, grid -> {
            // The grid shows its cells three a row, each as high as it is wide.
            assertEquals(grid.getChildAt(1).getTop(), grid.getChildAt(3).getTop());
            assertEquals(grid.getChildAt(1).getWidth(), grid.getChildAt(1).getHeight());
            // Long-pressed, a cell starts the choice; taps add the others (each scrolled to).
            for (int position = 5; position >= 1; position--) {
                ((androidx.recyclerview.widget.RecyclerView) grid).scrollToPosition(position);
                SignedInUser.idle(300);
                View cell = ((androidx.recyclerview.widget.RecyclerView) grid).findViewHolderForAdapterPosition(position).itemView;
                if (position == 5) {
                    cell.performLongClick();
                } else {
                    cell.performClick();
                }
            }
            SignedInUser.idle(300);
            // The chosen media's strip (under the grid) opens them in the preview.
            clickable(grid.getRootView(), app.getResources().getIdentifier("iv_go_preview", "id", app.getPackageName())).performClick();
        });
        caption = null;
        awaitRows(chat, 5);
        PhoneScreen.draw(chat, new File("target/chat-album-sent.png"));
        chatScreen.pause().stop().destroy();
        chat = openChatWith("lena");
        awaitRows(chat, 2);
        PhoneScreen.assertOnScreen(chat, await(chat, "our trip"));
        // One row holds the four; the pictures show (a clip's first frame needs a video decoder, which the host lacks).
        android.widget.GridView pictures = chat.findViewById(chat.getResources().getIdentifier("gv_thumb_list", "id", chat.getPackageName()));
        int shown = 0;
        for (int i = 0; i < 150 && shown < 2; i++) {
            SignedInUser.idle(20);
            shown = 0;
            for (int cell = 0; cell < pictures.getChildCount(); cell++) {
                android.widget.ImageView thumb = pictures.getChildAt(cell).findViewById(
                        chat.getResources().getIdentifier("thumb_container", "id", chat.getPackageName()));
                shown += thumb.getDrawable() != null ? 1 : 0;
            }
        }
        PhoneScreen.draw(chat, new File("target/chat-album-reopened.png"));
        assertEquals(4, pictures.getChildCount());
        org.junit.Assert.assertTrue(shown >= 2);
        PhoneScreen.assertOnScreen(chat, pictures);
    }

    /**
     * Four pictures received one after another show as the chat's album; a tap on one opens the album's detail: its
     * title (the sender, the count) over a list of its pictures, a row each, each picture drawn.
     */
    @Test
    public void anAlbumsDetailListsItsPicturesUnderItsTitle() throws Exception {
        SignedInUser.prepareDevice();
        UserCacheInfo alice = SignedInUser.logIn(ShadowBeemApp.server(), "86", "13800006677");
        bob = new RongIMClient(new NativeClient());
        bob.open(ImService.at(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost")).issueToken("nils"), null);
        int[] colours = {android.graphics.Color.RED, android.graphics.Color.GREEN, android.graphics.Color.BLUE, android.graphics.Color.YELLOW};
        for (int i = 0; i < colours.length; i++) {
            File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "fjord" + i + ".png");
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
                android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(colours[i]);
                bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
            bob.sendMessage(Message.obtain(alice.getUserId(), Conversation.ConversationType.PRIVATE,
                    ImageMessage.obtain(Uri.fromFile(picture))), null, null, (IRongCallback.ISendMessageCallback) null);
            SignedInUser.idle(100);
        }
        Activity chat = openChatWith("nils");
        int grid = chat.getResources().getIdentifier("gv_thumb_list", "id", chat.getPackageName());
        for (int i = 0; i < 150 && (chat.findViewById(grid) == null || ((android.widget.GridView) chat.findViewById(grid)).getChildCount() < 4); i++) {
            SignedInUser.idle(20);
        }
        PhoneScreen.draw(chat, new File("target/album-chat.png"));
        android.widget.GridView album = chat.findViewById(grid);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        album.getChildAt(0).performClick();
        Intent detail = Shadows.shadowOf(chat).getNextStartedActivity();
        if (detail == null) {
            detail = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        org.robolectric.android.controller.ActivityController<com.qualatec.im.conversation.messgelist.cluster.ui.detail.ClusterDetailActivity> detailScreen =
                Robolectric.buildActivity(com.qualatec.im.conversation.messgelist.cluster.ui.detail.ClusterDetailActivity.class, detail).setup();
        Activity page = detailScreen.get();
        androidx.recyclerview.widget.RecyclerView pictures = page.findViewById(page.getResources().getIdentifier("rv_image_list", "id", page.getPackageName()));
        int drawn = 0;
        for (int i = 0; i < 150 && drawn < 2; i++) {
            SignedInUser.idle(20);
            drawn = 0;
            for (int row = 0; row < pictures.getChildCount(); row++) {
                android.widget.ImageView image = pictures.getChildAt(row).findViewById(page.getResources().getIdentifier("image_src", "id", page.getPackageName()));
                drawn += image.getDrawable() != null && image.getHeight() > 0 ? 1 : 0;
            }
        }
        PhoneScreen.draw(page, new File("target/album-detail.png"));
        assertEquals(4, pictures.getAdapter().getItemCount());
        org.junit.Assert.assertTrue("pictures drawn: " + drawn, drawn >= 2);
        // Each row as high as its picture, one under another on the screen.
        View first = pictures.getChildAt(0);
        View second = pictures.getChildAt(1);
        org.junit.Assert.assertTrue(first.getHeight() < pictures.getHeight() / 2);
        org.junit.Assert.assertTrue(second.getTop() >= first.getBottom());
        PhoneScreen.assertOnScreen(page, first);
        PhoneScreen.assertOnScreen(page, second);
        // The title: the sender's name over the album's count.
        TextView sender = page.findViewById(page.getResources().getIdentifier("tv_sender_name", "id", page.getPackageName()));
        TextView count = page.findViewById(page.getResources().getIdentifier("tv_detail", "id", page.getPackageName()));
        PhoneScreen.assertOnScreen(page, sender);
        PhoneScreen.assertOnScreen(page, count);
        org.junit.Assert.assertFalse(sender.getText().toString().trim().isEmpty());
        org.junit.Assert.assertTrue(count.getText().toString(), count.getText().toString().contains("4"));
        PhoneScreen.assertNoIdWords(page);
        detailScreen.pause().stop().destroy();
    }

    /** The view with this id that acts on a tap. */
    private static View clickable(View view, int id) {
        if (view.getId() == id && view.hasOnClickListeners()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Puts the files on the device's storage, as the media store lists and opens them. */
    private static void putOnDevice(File... files) throws java.io.IOException {
        Application app = RuntimeEnvironment.getApplication();
        MediaStoreOnDevice.files.clear();
        MediaStoreOnDevice.files.addAll(Arrays.asList(files));
        Robolectric.setupContentProvider(MediaStoreOnDevice.class, android.provider.MediaStore.AUTHORITY);
        // The host's native runtime looks its JNI classes up on its first decode from a file descriptor: once here,
        // not by several of the app's threads at once (the gallery's cells), which aborts the host.
        try (android.os.ParcelFileDescriptor file = android.os.ParcelFileDescriptor.open(files[0], android.os.ParcelFileDescriptor.MODE_READ_ONLY)) {
            android.graphics.BitmapFactory.decodeFileDescriptor(file.getFileDescriptor());
        }
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            Shadows.shadowOf(app.getContentResolver()).registerInputStreamSupplier(MediaStoreOnDevice.uri(i), () -> {
                try {
                    return new java.io.FileInputStream(file);
                } catch (java.io.IOException e) {
                    throw new AssertionError(e);
                }
            });
        }
    }

    /** The chat's one sent row, drawn at phone size, is as high as its content, not as its list. */
    private static void assertRowOwnHeight(Activity chat, String png) throws Exception {
        awaitRows(chat, 1);
        PhoneScreen.draw(chat, new File(png));
        androidx.recyclerview.widget.RecyclerView list = chat.findViewById(
                chat.getResources().getIdentifier("rv_message_list", "id", chat.getPackageName()));
        assertEquals(true, list.getChildAt(0).getHeight() < list.getHeight() / 2);
    }

    /** Waits until the chat's message list holds this many rows. */
    private static void awaitRows(Activity chat, int count) throws InterruptedException {
        androidx.recyclerview.widget.RecyclerView list = chat.findViewById(
                chat.getResources().getIdentifier("rv_message_list", "id", chat.getPackageName()));
        for (int i = 0; i < 100 && ((com.qualatec.imkit.widget.adapter.BaseAdapter<?>) list.getAdapter()).getDataCount() != count; i++) {
            SignedInUser.idle(20);
        }
        assertEquals(count, ((com.qualatec.imkit.widget.adapter.BaseAdapter<?>) list.getAdapter()).getDataCount());
    }

    /**
     * Opens the chat's gallery (its recents page: the month, then the media, newest first), taps the
     * item at the position, and sends it from the preview that opens; returns once the other user has it.
     */
    private static void sendFromGallery(Activity chat, int position, List<Message> received) throws Exception {
        sendFromGallery(chat, received, position, 1, grid -> grid.getChildAt(position).performClick());
    }

    /** Opens the chat's gallery, picks in its grid, and sends from the preview that opens, until the other user has the count. */
    private static void sendFromGallery(Activity chat, List<Message> received, int position, int count, Pick pick) throws Exception {
        int before = received.size();
        app.util5.ClickThrottle.lastClickTime = 0; // a click of an earlier test (on its own clock) is no repeat
        new com.qualatec.im.conversation.plugin.GalleryPlugin(chat).onClick(chat, 0);
        ViewGroup grid = null;
        for (int i = 0; i < 100 && (grid == null || grid.getChildCount() <= position); i++) {
            SignedInUser.idle(20);
            List<androidx.fragment.app.Fragment> open = ((androidx.fragment.app.FragmentActivity) chat).getSupportFragmentManager().getFragments();
            View gallery = open.isEmpty() ? null : open.get(open.size() - 1).getView();
            grid = gallery == null ? null : gallery.findViewById(chat.getResources().getIdentifier("rv_media_list", "id", chat.getPackageName()));
        }
        pick.in(grid);
        Intent preview = null;
        for (int i = 0; i < 100 && preview == null; i++) {
            SignedInUser.idle(20);
            preview = Shadows.shadowOf(chat).getNextStartedActivity();
        }
        chatScreen.pause();
        ActivityController<? extends Activity> pc = Robolectric.buildActivity(
                Class.forName(preview.getComponent().getClassName()).asSubclass(Activity.class), preview).setup();
        Activity previewScreen = pc.get();
        chatScreen.stop();
        SignedInUser.idle(1000);
        if (caption != null) {
            ((EditText) previewScreen.findViewById(chat.getResources().getIdentifier("et_comment", "id", chat.getPackageName()))).setText(caption);
        }
        previewScreen.findViewById(chat.getResources().getIdentifier("iv_send", "id", chat.getPackageName())).performClick();
        for (int i = 0; i < 3000 && !previewScreen.isFinishing(); i++) {
            SignedInUser.idle(20);
        }
        pc.pause();
        chatScreen.restart().resume();
        pc.stop().destroy();
        // The chat sends what the preview handed it once it is back (started); each item is stored when it reaches the server.
        for (int i = 0; i < 3000 && received.size() < before + count; i++) {
            SignedInUser.idle(20);
        }
        assertEquals(before + count, received.size());
        SignedInUser.idle(500);
    }

    /** A caption typed in the preview before its send, when set. */
    private static String caption;

    private interface Pick {
        void in(ViewGroup grid) throws Exception;
    }

    /** The device's media store: the files the test put on the storage (videos of 2 s, PNG pictures). */
    public static class MediaStoreOnDevice extends android.content.ContentProvider {
        static final List<File> files = new java.util.ArrayList<>();

        static Uri uri(int index) {
            return Uri.parse("content://media/external/file/" + (index + 1));
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            for (int i = 0; i < files.size(); i++) {
                if (!uri.getLastPathSegment().equals("file") && !uri.equals(uri(i))) {
                    continue;
                }
                boolean video = files.get(i).getName().endsWith(".mp4");
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    switch (projection[c]) {
                        case "_id": row[c] = i + 1; break;
                        case "_data": row[c] = files.get(i).getPath(); break;
                        case "mime_type": row[c] = video ? "video/mp4" : "image/png"; break;
                        case "_size": row[c] = files.get(i).length(); break;
                        case "date_modified": row[c] = files.get(i).lastModified() / 1000; break;
                        case "duration": row[c] = video ? 2000 : 0; break;
                        case "width": row[c] = video ? 160 : 40; break;
                        case "height": row[c] = video ? 120 : 30; break;
                        case "bucket_id": row[c] = "1"; break;
                        case "bucket_display_name": row[c] = "Camera"; break;
                        default: row[c] = 0;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            int index = Integer.parseInt(uri.getLastPathSegment()) - 1;
            return android.os.ParcelFileDescriptor.open(files.get(index), android.os.ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Holds the record button (shown in the input bar; its recording panel shows) while the recorder hears the time on the phone's clock, then lifts it. */
    private static void hold(Activity chat, long millis) throws Exception {
        View record = chat.findViewById(chat.getResources().getIdentifier("input_panel_record_btn", "id", chat.getPackageName()));
        for (int i = 0; i < 100 && !record.isShown(); i++) {
            SignedInUser.idle(20);
        }
        PhoneScreen.draw(chat, new File("target/chat-input.png"));
        PhoneScreen.assertOnScreen(chat, record);
        long down = android.os.SystemClock.uptimeMillis();
        record.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        View panel = chat.findViewById(chat.getResources().getIdentifier("container_record_on_press", "id", chat.getPackageName()));
        for (int i = 0; i < 100 && !panel.isShown(); i++) {
            SignedInUser.idle(20);
        }
        PhoneScreen.draw(chat, new File("target/chat-recording.png"));
        PhoneScreen.assertOnScreen(chat, panel);
        SignedInUser.idle(Math.max(0, awaitRecording(true) + millis - android.os.SystemClock.elapsedRealtime()));
        record.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        awaitRecording(false);
    }

    /**
     * Waits until the app's recorder (its own thread) has started or stopped: a start with the device's clock run on,
     * a stop with it still, so a late stop on a busy machine does not record the wait's time. Returns the time on the
     * device's clock the recorder started at (its own), to hold from.
     */
    private static long awaitRecording(boolean on) throws InterruptedException {
        audio.recorder.AudioRecorderImpl recorder = (audio.recorder.AudioRecorderImpl) com.qualatec.imkit.manager.AudioRecorderWrapper.getInstance().recorder;
        for (int i = 0; i < 500 && (recorder.getState() == 3) != on; i++) {
            if (on) {
                SignedInUser.idle(20);
            } else {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        }
        assertEquals(on, recorder.getState() == 3);
        return recorder.startTime;
    }

    private static List<Message> receiver(RongIMClient client) {
        List<Message> received = new java.util.concurrent.CopyOnWriteArrayList<>();
        client.addReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                return received.add(message);
            }
        });
        return received;
    }

    private static int spans(Spanned text, String word, Class<?> type) {
        int at = text.toString().indexOf(word);
        return text.getSpans(at, at + word.length(), type).length;
    }

    private void send(String to, String text) {
        bob.sendMessage(Message.obtain(to, Conversation.ConversationType.PRIVATE, TextMessage.obtain(text)), null, null,
                new IRongCallback.ISendMessageCallback() {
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
    }

    /** The route that a conversation list row and a contact's "send message" open. */
    private static int left(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[0];
    }

    private static Activity openChatWith(String userId) throws Exception {
        return openChat(Conversation.ConversationType.PRIVATE, userId, "");
    }

    private static Activity openChat(Conversation.ConversationType type, String targetId, String channelId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConversationRouter.startConversation(app, type, targetId, channelId, new Bundle());
        Intent open = Shadows.shadowOf(app).getNextStartedActivity();
        chatScreen = Robolectric.buildActivity(
                Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup();
        SignedInUser.idle(300);
        return chatScreen.get();
    }

    /** Types the text into the input bar and taps send. */
    private static void type(Activity chat, String text) throws InterruptedException {
        EditText input = chat.findViewById(chat.getResources().getIdentifier("editText", "id", chat.getPackageName()));
        input.setText(text);
        SignedInUser.idle(100);
        chat.findViewById(chat.getResources().getIdentifier("input_panel_send_btn", "id", chat.getPackageName()))
                .performClick();
    }

    private static TextView await(Activity activity, String text) throws InterruptedException {
        TextView found = null;
        for (int i = 0; i < 100 && found == null; i++) {
            SignedInUser.idle(20);
            found = find(activity.getWindow().getDecorView(), text);
        }
        assertNotNull("not shown: " + text, found);
        return found;
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
