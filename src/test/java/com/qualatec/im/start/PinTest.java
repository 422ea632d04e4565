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

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.db.converter.WorkDatabaseManager;

import chat.state.MessageModuleRegistry;

import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.conversation.pinnedmessage.ui.widget.PinnedMessageView;
import com.qualatec.im.conversation.pinnedmessage.viewmodel.PinnedMessageViewModel;
import com.qualatec.im.server.BackendServer;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import pinnedmessage.PinResultCallback;

import router.ConversationRouter;

/**
 * In a group chat a member pins the other member's message (the pin menu's "pin and notify all"):
 * the pin flag lands in the message's expansion on the IM service, the backend takes the pin, and
 * the pinned bar at the top of the chat shows that message, over the pin's notice row (drawn at phone size);
 * unpinned, it leaves the top.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class PinTest {

    private static ActivityController<? extends Activity> chatScreen;

    @After
    public void signOut() {
        chatScreen.pause().stop().destroy();
        RongIMClient.getInstance().disconnect();
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPinnedMessageShowsAtTheTop() throws Exception {
        SignedInUser.prepareDevice();
        String ann = SignedInUser.logIn(ShadowBeemApp.server(), "1", "2015550161").getUserId();
        ImService im = ImService.start(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost"));
        im.setGroupMembers("g-pin", Arrays.asList(ann, "bob"));
        ImService.Entry sent = im.send("bob", ImService.GROUP, "g-pin", "", "RC:TxtMsg",
                TextMessage.obtain("meet at noon").encode(), 3);

        Application app = RuntimeEnvironment.getApplication();
        ConversationRouter.startConversation(app, Conversation.ConversationType.GROUP, "g-pin", "", new Bundle());
        Intent open = Shadows.shadowOf(app).getNextStartedActivity();
        chatScreen = Robolectric.buildActivity(
                Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup();
        AppCompatActivity chat = (AppCompatActivity) chatScreen.get();
        for (int i = 0; i < 150 && MessageModuleRegistry.INSTANCE.getQueryMessageImpl().getLastMessage() == null; i++) {
            SignedInUser.idle(20);
        }
        Message message = MessageModuleRegistry.INSTANCE.getQueryMessageImpl().getLastMessage().getMessage();
        assertEquals(sent.uid, message.getUId());

        PinnedMessageViewModel pins = new ViewModelProvider(chat).get(PinnedMessageViewModel.class);
        pins.pin(message, true);
        PinnedMessageView bar = null;
        for (int i = 0; i < 150 && (bar == null || bar.getVisibility() != View.VISIBLE); i++) {
            SignedInUser.idle(20);
            bar = find(chat.getWindow().getDecorView());
        }
        assertNotNull(bar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(sent.uid, bar.getPinnedMessage().getMessage().getUId());
        assertEquals("1", im.messageByUid(ann, sent.uid).expansion.get("pinned"));
        // The server tells the group of the pin: the chat shows its notice row under the message.
        for (int i = 0; i < 150 && shown(chat.getWindow().getDecorView(), "pinned a message") == null; i++) {
            SignedInUser.idle(20);
        }
        assertTrue(shown(chat.getWindow().getDecorView(), "pinned a message").isShown());
        PhoneScreen.draw(chat, new File("/tmp/pin_notice.png"));

        // Unpinned (the unpin menu's call), it leaves the top.
        boolean[] unpinned = {false};
        pins.unpin("g-pin", Collections.singletonList(message), new PinResultCallback() {
            @Override
            public void onSuccess() {
                unpinned[0] = true;
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }

            @Override
            public void onPartialFailure(List<String> failed) {
            }
        }, false);
        for (int i = 0; i < 150 && bar.getVisibility() == View.VISIBLE; i++) {
            SignedInUser.idle(20);
        }
        assertTrue(unpinned[0]);
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals("0", im.messageByUid(ann, sent.uid).expansion.get("pinned"));
    }

    private static View shown(View view, String words) {
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().contains(words)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), words);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static PinnedMessageView find(View view) {
        if (view instanceof PinnedMessageView) {
            return (PinnedMessageView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            PinnedMessageView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
