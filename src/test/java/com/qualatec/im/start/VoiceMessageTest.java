package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import app.db.converter.WorkDatabaseManager;

import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.server.BackendServer;

import io.rong.imlib.NativeClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.service.ImService;
import io.rong.message.HQVoiceMessage;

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
import java.util.List;

import router.ConversationRouter;

/** A voice message recorded in a chat's input bar, by a finger that holds its record button. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = {ShadowBeemApp.class, ShadowMicRecorder.class},
        qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VoiceMessageTest {

    private RongIMClient bob;
    private ActivityController<? extends Activity> chatScreen;

    @After
    public void signOut() {
        chatScreen.pause().stop().destroy();
        bob.disconnect();
        RongIMClient.getInstance().disconnect();
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void afterAVoiceMessageEachInputControlTakesItsTouch() throws Exception {
        SignedInUser.prepareDevice();
        SignedInUser.logIn(ShadowBeemApp.server(), "86", "13800006690");
        bob = new RongIMClient(new NativeClient());
        List<Message> atBob = new java.util.concurrent.CopyOnWriteArrayList<>();
        bob.addReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                return atBob.add(message);
            }
        });
        bob.open(ImService.at(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost")).issueToken("otto"), null);
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        ConversationRouter.startConversation(app, Conversation.ConversationType.PRIVATE, "otto", "", new Bundle());
        Intent open = Shadows.shadowOf(app).getNextStartedActivity();
        chatScreen = Robolectric.buildActivity(
                Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup();
        SignedInUser.idle(300);
        Activity chat = chatScreen.get();

        // The finger holds the record button 2.3 s and lifts it: the voice message goes.
        View record = view(chat, "input_panel_record_btn");
        PhoneScreen.assertOnScreen(chat, record);
        float dp = chat.getResources().getDisplayMetrics().density;
        assertEquals(true, record.getWidth() >= 48 * dp - 1 && record.getHeight() >= 48 * dp - 1);
        long down = android.os.SystemClock.uptimeMillis();
        record.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        SignedInUser.idle(Math.max(0, awaitRecording(true) + 2300 - android.os.SystemClock.elapsedRealtime()));
        record.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        awaitRecording(false);
        for (int i = 0; i < 100 && atBob.isEmpty(); i++) {
            SignedInUser.idle(20);
        }
        assertEquals(true, atBob.get(0).getContent() instanceof HQVoiceMessage);
        SignedInUser.idle(300);
        PhoneScreen.draw(chat, new File("target/chat-after-voice.png"));

        // Then each control of the input row takes a finger's touch: none lies under another.
        for (String id : new String[] {"input_panel_record_btn", "iv_camera", "editText", "iv_emoji", "iv_more"}) {
            PhoneScreen.tap(chat, view(chat, id));
            SignedInUser.idle(150);
        }
    }

    /** A received voice's speech-to-text "more" takes a finger, and its menu shows each choice's word on one line. */
    @Test
    public void theSpeechToTextMoreOpensAMenuWithWholeWords() throws Exception {
        com.qualatec.im.server.SpeechServer speech = com.qualatec.im.server.SpeechServer.start();
        System.setProperty(com.qualatec.im.server.SpeechServer.ENDPOINT_PROPERTY, speech.endpoint());
        System.setProperty("javax.net.ssl.trustStore", speech.trustStore());
        System.setProperty("javax.net.ssl.trustStorePassword", "stand-in");
        SignedInUser.prepareDevice();
        ShadowBeemApp.server().addUser("86", "13800007717", "Nora Quinn", "secret123");
        String nora = SignedInUser.logIn(ShadowBeemApp.server(), "86", "13800007717").getUserId();
        String me = SignedInUser.logIn(ShadowBeemApp.server(), "86", "13800007712").getUserId();
        bob = new RongIMClient(new NativeClient());
        bob.open(ImService.start(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost")).issueToken(nora), null);
        // A voice of 1.5 seconds: an Ogg stream whose last page's granule position is 72000 (48 kHz).
        File voice = new File(RuntimeEnvironment.getApplication().getCacheDir(), "hello.ogg");
        byte[] ogg = new byte[400];
        for (int page = 0; page < 400; page += 200) {
            System.arraycopy("OggS".getBytes(java.nio.charset.StandardCharsets.US_ASCII), 0, ogg, page, 4);
            java.nio.ByteBuffer.wrap(ogg, page + 6, 8).order(java.nio.ByteOrder.LITTLE_ENDIAN).putLong(page == 0 ? 0 : 72000);
        }
        java.nio.file.Files.write(voice.toPath(), ogg);
        Message message = Message.obtain(me, Conversation.ConversationType.PRIVATE, HQVoiceMessage.obtain(android.net.Uri.fromFile(voice), 2));
        message.setChannelId(com.qualatec.baselib.common.Consts.DefaultOrgCode);
        bob.sendMessage(message, null, null, null);
        SignedInUser.idle(50);
        Application app = RuntimeEnvironment.getApplication();
        ConversationRouter.startConversation(app, Conversation.ConversationType.PRIVATE, nora,
                com.qualatec.baselib.common.Consts.DefaultOrgCode, new Bundle());
        Intent open = Shadows.shadowOf(app).getNextStartedActivity();
        chatScreen = Robolectric.buildActivity(
                Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup();
        Activity chat = chatScreen.get();
        SignedInUser.idle(1000);
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) view(chat, "rv_message_list");
        for (int i = 0; i < 100 && list.getChildCount() == 0; i++) {
            SignedInUser.idle(20);
        }
        view(list.getChildAt(list.getChildCount() - 1), "rc_content").performLongClick();
        for (int i = 0; i < 100 && (view(chat, "widget_list") == null
                || ((androidx.recyclerview.widget.RecyclerView) view(chat, "widget_list")).getChildCount() == 0); i++) {
            SignedInUser.idle(20);
        }
        PhoneScreen.tap(chat, ChatMenuTest.action(chat, com.qualatec.im.conversation.messagewidgets.repository.widgets.speechtotext.SpeechToTextHandler.class));
        ChatBubblesTest.awaitShown(chat, "A voice of 1.5 seconds");
        SignedInUser.idle(300);

        // The card's "more" takes a finger; its menu's choices read as words on one line each.
        View more = view(list.getChildAt(list.getChildCount() - 1), "iv_speech_to_text_more");
        PhoneScreen.tap(chat, more);
        SignedInUser.idle(300);
        PhoneScreen.draw(chat, new File("target/voice-speech-more.png"));
        android.widget.PopupWindow popup = Shadows.shadowOf(app).getLatestPopupWindow();
        assertEquals(true, popup != null && popup.isShowing());
        View menu = popup.getContentView();
        PhoneScreen.draw(menu.getRootView(), new File("target/voice-speech-menu.png"));
        androidx.recyclerview.widget.RecyclerView options = (androidx.recyclerview.widget.RecyclerView) view(menu, "kit_rv_dialog_popup_options");
        assertEquals(true, options.getChildCount() > 0);
        for (int i = 0; i < options.getChildCount(); i++) {
            android.widget.TextView word = (android.widget.TextView) view(options.getChildAt(i), "tv_options");
            String words = word.getText().toString();
            for (int line = 0; line < word.getLineCount() - 1; line++) {
                int end = word.getLayout().getLineEnd(line);
                assertEquals(words + " keeps its words whole", true, Character.isWhitespace(words.charAt(end - 1)));
            }
        }
        PhoneScreen.tap(menu.getRootView(), options.getChildAt(0));
    }

    private static View view(View root, String id) {
        return root.findViewById(root.getResources().getIdentifier(id, "id", root.getContext().getPackageName()));
    }

    private static View view(Activity chat, String id) {
        return chat.findViewById(chat.getResources().getIdentifier(id, "id", chat.getPackageName()));
    }

    /** Waits until the app's recorder (its own thread) has started or stopped; returns the time it started at. */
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
}
