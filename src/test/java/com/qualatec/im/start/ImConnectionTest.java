package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.db.converter.WorkDatabaseManager;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.R;
import com.qualatec.im.server.BackendServer;
import com.qualatec.im.ui.activity.MainActivity;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;

import io.rong.imlib.IRongCallback;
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
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * Signed in through the program's own login path, the app connects to the IM service with the token
 * that the backend got for it, and a text that a second user sends shows in the conversation list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class)
public class ImConnectionTest {

    private RongIMClient bob;

    @After
    public void signOut() {
        if (bob != null) {
            bob.disconnect();
        }
        RongIMClient.getInstance().disconnect();
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTextFromASecondUserShowsInTheConversationList() throws Exception {
        BackendServer server = ShadowBeemApp.server();
        SignedInUser.prepareDevice();
        UserCacheInfo alice = SignedInUser.logIn(server, "86", "13800007777");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 100 && IMCenter.getInstance().getCurrentConnectionStatus()
                != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED; i++) {
            SignedInUser.idle(20);
        }
        assertEquals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED,
                IMCenter.getInstance().getCurrentConnectionStatus());
        SignedInUser.idle(200);
        assertEquals(View.GONE, main.findViewById(R.id.rc_conversationlist_notice_container).getVisibility());

        bob = new RongIMClient(new NativeClient());
        bob.open(ImService.at(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost")).issueToken("bob"), null);
        bob.sendMessage(Message.obtain(alice.getUserId(), Conversation.ConversationType.PRIVATE,
                TextMessage.obtain("hello from bob")), null, null, new IRongCallback.ISendMessageCallback() {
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
        for (int i = 0; i < 100 && find(main.getWindow().getDecorView(), "hello from bob") == null; i++) {
            SignedInUser.idle(20);
        }
        assertNotNull("the text is not in the list", find(main.getWindow().getDecorView(), "hello from bob"));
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
