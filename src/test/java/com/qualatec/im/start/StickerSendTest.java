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
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.db.converter.WorkDatabaseManager;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.conversation.emoticon.sticker.StickerListDialog;
import com.qualatec.im.conversation.emoticon.sticker.adapter.StickerBrowseGridAdapter;
import com.qualatec.im.conversation.emoticon.sticker.bean.StickerBean;
import com.qualatec.im.server.BackendServer;
import com.qualatec.protocol.im.message.StickerMessage;
import router.ConversationRouter;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.NativeClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.service.ImService;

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
 * Signed in with no stickers of their own, the user opens the chat with a second user, the emoticon board's
 * sticker tab and its add-sticker dialog, adds the first sticker of the catalogue the sticker service lists,
 * and taps its tile (a finger's size) on the sticker page: the second user receives it as a sticker message naming that picture, and
 * that user's app loads the picture from the https address the message carries.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = {ShadowBeemApp.class}, qualifiers = "w360dp-h640dp-xxhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class StickerSendTest {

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
    public void aCatalogueStickerAddedOnTheBoardReachesTheOtherUser() throws Exception {
        SignedInUser.prepareDevice();
        String me = SignedInUser.logIn(ShadowBeemApp.server(), "86", "13800005561").getUserId();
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
        View add = null;
        for (int i = 0; i < 1000 && (add == null || add.getVisibility() != View.VISIBLE); i++) {
            SignedInUser.idle(20);
            View stickerTab = chat.findViewById(id(chat, "iv_sticker"));
            if (stickerTab != null) {
                stickerTab.performClick();
                add = chat.findViewById(id(chat, "tv_add_sticker_button"));
            }
        }
        assertTrue("the sticker page offers to add a sticker", add != null && add.getVisibility() == View.VISIBLE);
        SignedInUser.idle(150);
        assertEquals("the add button says so", chat.getString(chat.getResources().getIdentifier(
                "rc_dialog_item_sticker_message_add", "string", chat.getPackageName())), ((android.widget.TextView) add).getText().toString());
        PhoneScreen.tap(chat, add);

        FragmentManager fragments = ((AppCompatActivity) chat).getSupportFragmentManager();
        StickerListDialog dialog = null;
        RecyclerView catalogue = null;
        for (int i = 0; i < 1000 && (catalogue == null || catalogue.getAdapter().getItemCount() == 0); i++) {
            SignedInUser.idle(20);
            dialog = (StickerListDialog) fragments.findFragmentByTag("stickerList");
            catalogue = dialog == null || dialog.rootView == null ? null : dialog.rootView.findViewById(id(chat, "rv_sticker"));
        }
        assertTrue("the add-sticker dialog lists the catalogue", catalogue != null && catalogue.getAdapter().getItemCount() > 0);
        // A finger scrolls the board to its end, and taps its load-more footer where that stays (its next pages load
        // until a short page ends them): each sticker is listed once.
        View sheet = dialog.getDialog().getWindow().getDecorView();
        com.chad.library.adapter.base.module.BaseLoadMoreModule more =
                ((StickerBrowseGridAdapter) catalogue.getAdapter()).getLoadMoreModule();
        SignedInUser.idle(600);
        for (int i = 0; i < 50 && more.isEnableLoadMore(); i++) {
            PhoneScreen.drag(sheet, catalogue, catalogue.getWidth() / 2f, catalogue.getHeight() * 3 / 4f, catalogue.getWidth() / 2f, catalogue.getHeight() / 4f);
            SignedInUser.idle(100);
            RecyclerView.ViewHolder footer = catalogue.findViewHolderForAdapterPosition(more.getLoadMoreViewPosition());
            if (footer != null && more.getLoadMoreStatus() == com.chad.library.adapter.base.loadmore.LoadMoreStatus.Complete) {
                PhoneScreen.tap(sheet, footer.itemView);
            }
        }
        SignedInUser.idle(300);
        PhoneScreen.draw(sheet, new java.io.File("target/sticker-catalogue-end.png"));
        List<String> labels = new java.util.ArrayList<>();
        for (StickerBean listed : ((StickerBrowseGridAdapter) catalogue.getAdapter()).getData()) {
            labels.add(listed.getLabel());
        }
        assertTrue("the board reached its end", !more.isEnableLoadMore());
        assertEquals("each sticker once: " + labels, new java.util.HashSet<>(labels).size(), labels.size());
        for (int i = 0; i < 10 && catalogue.findViewHolderForAdapterPosition(0) == null; i++) {
            PhoneScreen.drag(sheet, catalogue, catalogue.getWidth() / 2f, catalogue.getHeight() / 4f, catalogue.getWidth() / 2f, catalogue.getHeight() * 3 / 4f);
        }
        StickerBean first = ((StickerBrowseGridAdapter) catalogue.getAdapter()).getData().get(0);
        catalogue.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        catalogue.layout(0, 0, 1080, catalogue.getMeasuredHeight());
        View cell = catalogue.findViewHolderForAdapterPosition(0).itemView;
        assertTrue("a catalogue cell is a finger's size", cell.getHeight() >= 48 * chat.getResources().getDisplayMetrics().density);
        cell.performClick();
        DialogFragment confirm = null;
        for (int i = 0; i < 500 && (confirm == null || confirm.getView() == null); i++) {
            SignedInUser.idle(20);
            confirm = (DialogFragment) fragments.findFragmentByTag("addSticker");
        }
        assertNotNull("tapping a catalogue sticker asks to add it", confirm);
        SignedInUser.idle(300);
        PhoneScreen.draw(confirm.getDialog().getWindow().getDecorView(), new java.io.File("target/sticker-add-dialog.png"));
        View cancel = confirm.getView().findViewById(id(chat, "tv_cancel"));
        PhoneScreen.assertOnScreen(confirm.getDialog().getWindow().getDecorView(), cancel);
        assertTrue("the add dialog's cancel has its word", ((android.widget.TextView) cancel).getText().length() > 0);
        View addTo = confirm.getView().findViewById(id(chat, "tv_add_to"));
        assertTrue("the add dialog's add has its word", ((android.widget.TextView) addTo).getText().length() > 0);
        PhoneScreen.tap(confirm.getDialog().getWindow().getDecorView(), addTo);

        RecyclerView mine = null;
        for (int i = 0; i < 1000 && (mine == null || mine.getAdapter().getItemCount() < 2); i++) {
            SignedInUser.idle(20);
            mine = chat.findViewById(id(chat, "rc_sticker_view_pager"));
        }
        assertTrue("the sticker page shows the added sticker", mine != null && mine.getAdapter().getItemCount() == 2);
        // The added sticker's tile sends it, tapped by finger on the sticker page.
        SignedInUser.idle(300);
        PhoneScreen.draw(chat, new java.io.File("target/sticker-page.png"));
        View tile = mine.findViewHolderForAdapterPosition(1).itemView;
        assertTrue("a sticker tile is " + tile.getHeight() + " px high", tile.getHeight() >= 48 * chat.getResources().getDisplayMetrics().density);
        PhoneScreen.tap(chat, tile);

        StickerMessage sticker = null;
        Message atBobsApp = null;
        for (int i = 0; i < 1000 && sticker == null; i++) {
            SignedInUser.idle(20);
            for (Message received : atBob) {
                if (received.getContent() instanceof StickerMessage) {
                    sticker = (StickerMessage) received.getContent();
                    atBobsApp = received;
                }
            }
        }
        assertNotNull("the other user gets a sticker message", sticker);
        assertEquals(android.net.Uri.parse(first.getRemoteImage()).getPath(), sticker.getRemoteUri().getPath());

        // The other user's app loads the picture from the address it got (https, as the sender's app sends it).
        assertEquals("https", sticker.getMediaUrl().getScheme());
        Message[] loaded = new Message[1];
        bob.downloadMediaMessage(atBobsApp, new IRongCallback.IDownloadMediaMessageCallback() {
            @Override
            public void onProgress(Message message, int progress) {
            }

            @Override
            public void onSuccess(Message message) {
                loaded[0] = message;
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode code) {
                throw new AssertionError("the sticker did not load: " + code);
            }

            @Override
            public void onCanceled(Message message) {
            }
        });
        for (int i = 0; i < 250 && loaded[0] == null; i++) {
            SignedInUser.idle(20);
        }
        assertNotNull("the sticker did not load", loaded[0]);
        byte[] picture = java.nio.file.Files.readAllBytes(new java.io.File(sticker.getLocalPath().getPath()).toPath());
        assertEquals("PNG", new String(picture, 1, 3, java.nio.charset.StandardCharsets.US_ASCII));

        // Bob sends it back: the user's chat shows both stickers' pictures.
        bob.sendMessage(Message.obtain(me, Conversation.ConversationType.PRIVATE, sticker), null, null,
                (IRongCallback.ISendMessageCallback) null);
        chat.onBackPressed();
        RecyclerView rows = chat.findViewById(id(chat, "rv_message_list"));
        int placeholder = chat.getResources().getIdentifier("kit_gif_default", "mipmap", chat.getPackageName());
        for (int last = 2; last >= 1; last--) {
            ImageView shown = null;
            for (int i = 0; i < 250 && (shown == null || shown.getDrawable() == null
                    || Shadows.shadowOf(shown.getDrawable()).getCreatedFromResId() == placeholder); i++) {
                SignedInUser.idle(20);
                int position = rows.getAdapter().getItemCount() - last;
                rows.scrollToPosition(position);
                RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(position);
                shown = row == null ? null : row.itemView.findViewById(id(chat, "rc_sticker_img"));
            }
            PhoneScreen.draw(chat, new java.io.File("target/chat-sticker-" + last + ".png"));
            assertTrue("the sticker's picture shows", shown != null && shown.getDrawable() != null
                    && Shadows.shadowOf(shown.getDrawable()).getCreatedFromResId() != placeholder);
            // The row is as high as a sticker's row, not as the screen.
            assertTrue("the sticker's row is " + rows.findContainingItemView(shown).getHeight() + " px high",
                    rows.findContainingItemView(shown).getHeight() < rows.getHeight() / 2);
        }
        // A text sent after the stickers shows at the list's end, on screen.
        ((android.widget.EditText) chat.findViewById(id(chat, "editText"))).setText("nice one");
        SignedInUser.idle(100);
        chat.findViewById(id(chat, "input_panel_send_btn")).performClick();
        View sent = null;
        for (int i = 0; i < 250 && sent == null; i++) {
            SignedInUser.idle(20);
            sent = CalendarTest.findShown(rows, "nice one");
        }
        SignedInUser.idle(300);
        PhoneScreen.draw(chat, new java.io.File("target/chat-sticker-then-text.png"));
        assertNotNull("the sent text shows", sent);
        PhoneScreen.assertOnScreen(chat, sent);
    }

    private static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }
}
