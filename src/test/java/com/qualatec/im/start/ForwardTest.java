package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.viewpager2.widget.ViewPager2;


import android.os.Looper;

import app.db.converter.WorkDatabaseManager;
import app.forward.ForwardSender;

import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.messagepreview.combine.CombinePicturePagerActivity;
import com.qualatec.im.messagepreview.combine.CombineWebViewActivity;
import com.qualatec.im.messagepreview.media.PicturePagerActivity;
import com.qualatec.im.server.BackendServer;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.protocol.im.message.CombineMessage;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.service.ImService;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Forwarding from a chat to another user's chat, as the forward picker hands the choice to
 * ForwardSender: one message as it is, then two messages merged into one combined message that
 * lists them under their sender. Opened, the combined message shows them as a list, and each of its
 * two pictures opens in the picture pager.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class, qualifiers = "w360dp-h640dp-xxhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class ForwardTest {

    @Before
    public void device() {
        SignedInUser.prepareDevice();
    }

    @After
    public void signOut() {
        IMCenter.getInstance().disconnect();
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void forwardOneAndForwardTwoAsACombinedMessage() throws Exception {
        BackendServer server = ShadowBeemApp.server();
        String bob = SignedInUser.logIn(server, "1", "2015550161").getUserId();
        String carol = SignedInUser.logIn(server, "1", "2015550162").getUserId();
        String ann = SignedInUser.logIn(server, "1", "2015550163").getUserId();
        ImService im = ImService.start(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost"));
        SignedInUser.idle(50);
        Message lunch = SignedInUser.sendText(bob, "lunch at noon");
        Message room = SignedInUser.sendText(bob, "room 4");
        Conversation fromBob = Conversation.obtain(Conversation.ConversationType.PRIVATE, bob, "");
        ArrayList<Conversation> toCarol = new ArrayList<>(Arrays.asList(
                Conversation.obtain(Conversation.ConversationType.PRIVATE, carol, "")));

        new ForwardSender(new ArrayList<>(Arrays.asList(lunch)), fromBob, toCarol, 0).send();
        ImService.Entry forwarded = await(im, carol, ann, "RC:TxtMsg");
        assertEquals("lunch at noon", new TextMessage(forwarded.content).getContent());

        Message picture = sendPicture(bob, "dock.png");
        Message picture2 = sendPicture(bob, "pier.png");
        new ForwardSender(new ArrayList<>(Arrays.asList(lunch, room, picture, picture2)), fromBob, toCarol, 1).send();
        CombineMessage combined = new CombineMessage(await(im, carol, ann, "RC:CombineMsg").content);
        // One line per message, under its sender (the text of each line comes from the chat's
        // message providers, registered with the chat screen).
        assertEquals(4, combined.getSummaryList().size());
        assertEquals(Arrays.asList(ann), combined.getNameList());
        assertTrue(combined.getSummaryList().get(0).startsWith(ann + ":"));
        assertEquals(Conversation.ConversationType.PRIVATE, combined.getConversationType());

        // Tapped by finger in the chat, its bubble opens as the list of its messages (as does a one-line combined
        // message's bubble, a finger's size too); its picture opens in the pager.
        new ForwardSender(new ArrayList<>(Arrays.asList(room)), fromBob, toCarol, 1).send();
        Activity chat = openChat(carol, "").get();
        ArrayList<View> bubbles = new ArrayList<>();
        for (int i = 0; i < 150 && bubbles.size() < 2; i++) {
            SignedInUser.idle(20);
            bubbles.clear();
            chat.getWindow().getDecorView().findViewsWithText(bubbles, "room 4", View.FIND_VIEWS_WITH_TEXT);
        }
        PhoneScreen.draw(chat, new File("/tmp/s1_combined_bubble.png"));
        PhoneScreen.tap(chat, (View) bubbles.get(bubbles.size() - 1).getParent());
        assertEquals(CombineWebViewActivity.class.getName(), next(chat).getComponent().getClassName());
        app.util5.ClickThrottle.lastClickTime = android.os.SystemClock.elapsedRealtime() - 2000; // a second tap, not a repeat
        PhoneScreen.tap(chat, (View) bubbles.get(bubbles.size() - 2).getParent());
        CombineWebViewActivity history = Robolectric.buildActivity(CombineWebViewActivity.class, next(chat)).setup().get();
        WebView page = history.findViewById(history.getResources().getIdentifier("rc_webview", "id", history.getPackageName()));
        String html = new String(Files.readAllBytes(new File(Uri.parse(shadowOf(page).getLastLoadedUrl()).getPath()).toPath()),
                StandardCharsets.UTF_8);
        assertTrue(html.contains("lunch at noon") && html.contains("room 4"));
        // The page's title bar and web view fill the screen (drawn at the test's screen size).
        SignedInUser.idle(200);
        PhoneScreen.draw(history, new File("/tmp/s1_combined.png"));
        PhoneScreen.assertOnScreen(history, history.findViewById(history.getResources().getIdentifier("rc_new_title_bar", "id", history.getPackageName())));
        // (Robolectric's web view measures to nothing: its frame, which it fills, shows the page.)
        View frame = (View) page.getParent();
        assertTrue("the web view is shown", page.isShown());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, page.getLayoutParams().height);
        assertTrue("the web view's frame fills the page under its title bar",
                frame.getWidth() == history.getWindow().getDecorView().getWidth() && frame.getHeight() > history.getWindow().getDecorView().getHeight() / 2);
        // Each picture's link opens the pager on that picture.
        Matcher link = Pattern.compile("<a href=\"([^\"]+)\"").matcher(html);
        for (Message each : Arrays.asList(picture, picture2)) {
            assertTrue(link.find());
            shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link.group(1));
            CombinePicturePagerActivity pager = Robolectric.buildActivity(CombinePicturePagerActivity.class,
                    shadowOf(history).getNextStartedActivity()).setup().get();
            ViewPager2 pages = pager.findViewById(pager.getResources().getIdentifier("viewpager", "id", pager.getPackageName()));
            assertEquals(1, pages.getAdapter().getItemCount());
            assertEquals(((ImageMessage) each.getContent()).getLocalPath(),
                    ((PicturePagerActivity.ImageAdapter) pages.getAdapter()).getItem(0).largeImageUri);
            // The page shows the picture once it has loaded.
            android.widget.ImageView shown = null;
            for (int i = 0; i < 100 && (shown == null || shown.getDrawable() == null); i++) {
                SignedInUser.idle(20);
                ViewGroup inner = (ViewGroup) pages.getChildAt(0);
                shown = inner.getChildCount() > 0 ? (android.widget.ImageView) inner.getChildAt(0) : null;
            }
            assertNotNull("the page shows no picture", shown.getDrawable());
            PhoneScreen.draw(pager, new File("/tmp/s1_combined_picture_" + (each == picture ? 1 : 2) + ".png"));
            PhoneScreen.assertOnScreen(pager, pages);
            assertTrue("the picture lies on the page", shown.isShown() && shown.getWidth() > 0 && shown.getHeight() > 0);
        }
    }

    /**
     * From a chat by finger: a message held, the menu's Forward, the forward picker's chat with Eli ticked and
     * confirmed: the message reaches Eli.
     */
    @Test
    public void aMessageForwardedThroughThePickerByFingerReachesThePickedChat() throws Exception {
        BackendServer server = ShadowBeemApp.server();
        server.addUser("1", "2015550164", "Dana Fox", "secret1");
        server.addUser("1", "2015550165", "Eli Moss", "secret2");
        server.addUser("1", "2015550167", "Finn Blue", "secret3");
        String finn = SignedInUser.logIn(server, "1", "2015550167").getUserId();
        String dana = SignedInUser.logIn(server, "1", "2015550164").getUserId();
        String eli = SignedInUser.logIn(server, "1", "2015550165").getUserId();
        // Signed out as a phone is before the next account signs in (the app keeps the first user's id until then).
        UserCacheInfoManager.getInstance().logoutClear();
        String me = SignedInUser.logIn(server, "1", "2015550166").getUserId();
        ImService im = ImService.start(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost"));
        for (String[] text : new String[][] {{eli, "hi eli"}, {finn, "hi finn"}, {dana, "pass this on"}}) {
            SignedInUser.send(Message.obtain(text[0], Conversation.ConversationType.PRIVATE,
                    com.qualatec.baselib.common.Consts.DefaultOrgCode, TextMessage.obtain(text[1])));
        }

        // Finn is blocked by finger from his chat's stranger bar.
        org.robolectric.android.controller.ActivityController<? extends Activity> finnChat =
                openChat(finn, com.qualatec.baselib.common.Consts.DefaultOrgCode);
        View block = null;
        for (int i = 0; i < 100 && (block == null || !block.isShown()); i++) {
            SignedInUser.idle(20);
            block = finnChat.get().findViewById(com.qualatec.im.conversation.R.id.tv_block_contact);
        }
        PhoneScreen.tap(finnChat.get(), block);
        SignedInUser.idle(500);
        finnChat.pause().stop().destroy();
        Activity chat = openChat(dana, com.qualatec.baselib.common.Consts.DefaultOrgCode).get();
        ChatBubblesTest.awaitShown(chat, "pass this on");
        ChatMenuTest.holdOn(chat, ChatBubblesTest.text(chat, "pass this on"));
        PhoneScreen.tap(chat, ChatMenuTest.action(chat,
                com.qualatec.im.conversation.messagewidgets.repository.widgets.ForwardMessageWidget.class));
        android.content.Intent toForward = next(chat);
        Activity forward = Robolectric.buildActivity(com.qualatec.im.feature.forward.ForwardRouterActivity.class, toForward).setup().get();
        SignedInUser.idle(300);
        com.qualatec.contact.kit.selectcontact.ui.SelectContactActivity picker = Robolectric.buildActivity(
                com.qualatec.contact.kit.selectcontact.ui.SelectContactActivity.class, next(forward)).setup().get();
        // Finn's row reads its blocked mark, on the screen.
        android.widget.TextView blocked = null;
        for (int i = 0; i < 300 && (blocked == null || !blocked.isShown()); i++) {
            SignedInUser.idle(50);
            View row = PickerPage.row(picker, "Finn Blue");
            blocked = row == null ? null : row.findViewById(com.qualatec.contact.kit.R.id.tvBlocked);
        }
        SignedInUser.idle(150);
        PhoneScreen.draw(picker, new File("/tmp/forward-picker-blocked.png"));
        assertNotNull("no row Finn Blue", blocked);
        PhoneScreen.assertOnScreen(picker, blocked);
        assertEquals(picker.getString(com.qualatec.contact.kit.R.string.beem_contact_kit_blocked), blocked.getText().toString());
        PickerPage.tap(picker, "Eli Moss");
        PickerPage.confirm(picker);
        ImService.Entry got = null;
        for (int i = 0; i < 250 && (got == null || !"RC:TxtMsg".equals(got.objectName)
                || !"pass this on".equals(new TextMessage(got.content).getContent())); i++) {
            SignedInUser.idle(20);
            got = im.latest(eli, Conversation.ConversationType.PRIVATE.getValue(), me, com.qualatec.baselib.common.Consts.DefaultOrgCode);
            if (got == null || !"RC:TxtMsg".equals(got.objectName) || !"pass this on".equals(new TextMessage(got.content).getContent())) {
                got = im.latest(eli, Conversation.ConversationType.PRIVATE.getValue(), me, "");
            }
        }
        assertNotNull("nothing reached Eli", got);
        assertEquals("pass this on", new TextMessage(got.content).getContent());
    }

    /** The chat with that user in that team, opened as the app's router opens it. */
    private static org.robolectric.android.controller.ActivityController<? extends Activity> openChat(String userId, String channelId)
            throws Exception {
        router.ConversationRouter.startConversation(RuntimeEnvironment.getApplication(), Conversation.ConversationType.PRIVATE,
                userId, channelId, new android.os.Bundle());
        android.content.Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup();
    }

    /** The activity that the app started last from this one (or from the application). */
    private static android.content.Intent next(Activity from) {
        android.content.Intent started = shadowOf(from).getNextStartedActivity();
        if (started == null) {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("nothing was started", started);
        return started;
    }

    /** Sends a picture from the signed-in user as the chat's album does (IMCenter) and returns it once sent. */
    private static Message sendPicture(String to, String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(name.startsWith("dock") ? 0xFF3A7BD5 : 0xFFD5803A);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Message[] sent = new Message[1];
        IMCenter.getInstance().sendMediaMessage(Message.obtain(to, Conversation.ConversationType.PRIVATE,
                ImageMessage.obtain(Uri.fromFile(file))), null, null, new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                sent[0] = message;
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            }

            @Override
            public void onProgress(Message message, int progress) {
            }

            @Override
            public void onCanceled(Message message) {
            }
        });
        for (int i = 0; i < 100 && sent[0] == null; i++) {
            SignedInUser.idle(20);
        }
        assertNotNull(sent[0]);
        return sent[0];
    }

    /** The latest message of the user's chat with from, once it has this object name. */
    private static ImService.Entry await(ImService im, String user, String from, String objectName) throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            ImService.Entry latest = im.latest(user, Conversation.ConversationType.PRIVATE.getValue(), from, "");
            if (latest != null && objectName.equals(latest.objectName)) {
                return latest;
            }
            SignedInUser.idle(20);
        }
        throw new AssertionError("no " + objectName + " arrived");
    }
}
