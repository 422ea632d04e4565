package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.db.converter.WorkDatabaseManager;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.gif.bean.GifResult;
import com.qualatec.im.conversation.emoticon.gif.GifSearchAdapter;
import com.qualatec.im.server.BackendServer;
import router.ConversationRouter;

import io.rong.imlib.NativeClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.service.ImService;
import io.rong.message.GIFMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Signed in, the user opens the chat with a second user, opens the input's emoticon board, picks its GIF
 * tab and taps the first of the trending GIFs that the GIF service lists: the second user receives it as a
 * GIF message pointing at that GIF. At phone size the board shows the GIFs under the chat's title and list, and
 * Back then closes the board, not the chat.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = {ShadowBeemApp.class}, qualifiers = "w360dp-h640dp-xxhdpi")
public class GifSendTest {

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
        RongIMClient.getInstance().disconnect();
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTrendingGifPickedOnTheBoardReachesTheOtherUser() throws Exception {
        SignedInUser.prepareDevice();
        SignedInUser.logIn(ShadowBeemApp.server(), "86", "13800005551");
        ImService service = ImService.at(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost"));
        bob = new RongIMClient(new NativeClient());
        List<Message> atBob = new java.util.concurrent.CopyOnWriteArrayList<>();
        bob.addReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                return atBob.add(message);
            }
        });
        bob.open(service.issueToken("bob"), null);

        Application app = RuntimeEnvironment.getApplication();
        ConversationRouter.startConversation(app, Conversation.ConversationType.PRIVATE, "bob", "", new Bundle());
        Intent open = Shadows.shadowOf(app).getNextStartedActivity();
        chatScreen = Robolectric.buildActivity(
                Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup();
        Activity chat = chatScreen.get();
        SignedInUser.idle(300);

        chat.findViewById(id(chat, "iv_emoji")).performClick();
        RecyclerView gifs = null;
        for (int i = 0; i < 500 && gifs == null; i++) {
            SignedInUser.idle(20);
            View gifTab = chat.findViewById(id(chat, "iv_gif"));
            if (gifTab != null) {
                gifTab.performClick();
                gifs = chat.findViewById(id(chat, "rv_gif"));
            }
        }
        assertNotNull("the GIF page shows", gifs);
        GifResult first = null;
        for (int i = 0; i < 1000 && (first == null || TextUtils.isEmpty(first.getLocalUrl())); i++) {
            SignedInUser.idle(20);
            List<GifResult> shown = ((GifSearchAdapter) gifs.getAdapter()).getData();
            first = shown.isEmpty() ? null : shown.get(0);
        }
        assertNotNull("the trending GIFs are listed", first);
        assertTrue("the first GIF is saved on the device", !TextUtils.isEmpty(first.getLocalUrl()));

        SignedInUser.idle(300);
        PhoneScreen.draw(chat, new java.io.File("target/chat-gif-board.png"));
        // The board sits under the chat: the title and some of the list show above it, a GIF's picture on it.
        PhoneScreen.assertOnScreen(chat, chat.findViewById(id(chat, "rc_title_bar")));
        assertTrue("the message list has no height", chat.findViewById(id(chat, "rv_message_list")).getHeight() > 0);
        RecyclerView.ViewHolder row = gifs.findViewHolderForAdapterPosition(0);
        PhoneScreen.assertOnScreen(chat, row.itemView.findViewById(id(chat, "iv_gif")));
        assertTrue("the GIF shows no picture", ((android.widget.ImageView) row.itemView.findViewById(id(chat, "iv_gif")))
                .getDrawable() instanceof com.bumptech.glide.load.resource.gif.GifDrawable);
        row.itemView.performClick();
        GIFMessage gif = null;
        for (int i = 0; i < 1000 && gif == null; i++) {
            SignedInUser.idle(20);
            for (Message received : atBob) {
                if (received.getContent() instanceof GIFMessage) {
                    gif = (GIFMessage) received.getContent();
                }
            }
        }
        assertNotNull("the other user gets a GIF message", gif);
        assertEquals(first.getTinyGifUrl(), gif.getRemoteUri().toString());

        // Back closes the board and leaves the chat open.
        chat.onBackPressed();
        for (int i = 0; i < 100 && gifs.isShown(); i++) {
            SignedInUser.idle(20);
        }
        assertTrue("Back closed the chat", !chat.isFinishing());
        assertTrue("Back left the board open", !gifs.isShown());
    }

    private static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }
}
