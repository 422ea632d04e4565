package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.db.converter.WorkDatabaseManager;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.businesscard.BusinessCardActivity;
import com.qualatec.im.businesscard.dialog.ResetCodeDialog;
import com.qualatec.im.businesscard.view.BusinessCardSnapshotView;
import com.qualatec.im.conversation.R;
import com.qualatec.im.server.BackendServer;
import com.qualatec.im.server.ContactRoutes;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import com.qualatec.im.feature.contactcard.dialog.ContactCardConfirmDialog;
import com.qualatec.protocol.im.message.contact.NewContactMessage;
import com.qualatec.widget.selectcontact.callback.CallbackData;
import com.qualatec.widget.selectcontact.callback.SelectContactsResult;
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.service.ImService;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import router.ConversationRouter;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * My business card (Settings, account and organisations) shows the fields of the user's card in the user's team, at
 * phone size. My card's QR code: the card screen shows the signed-in user's private card with the QR code the backend issued; its
 * Save to album puts the card's picture in the phone's pictures. A contact's card sent into a chat from the input's card plugin reaches the other user as a card message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class, qualifiers = "w360dp-h640dp-xxhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class BusinessCardTest {

    @After
    public void signOut() {
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void myBusinessCardShowsTheFieldsOfMyTeamsCard() throws Exception {
        BackendServer server = ShadowBeemApp.server();
        server.addUser("86", "13800007775", "Erin Card", "secret");
        server.contacts.addOrganisation("Acme", server.contacts.uidOf("86", "13800007775"));
        SignedInUser.prepareDevice();
        SignedInUser.logIn(server, "86", "13800007775");
        // The main screen fetches the user's teams; then Settings, account and organisations.
        Robolectric.buildActivity(com.qualatec.im.ui.activity.MainActivity.class).setup();
        SignedInUser.idle(1500);
        android.app.Activity account = Robolectric.buildActivity(com.qualatec.im.main.activity.AccountAndOrgsActivity.class).setup().get();
        account.findViewById(com.qualatec.im.main.R.id.item_my_business_card).performClick();
        Intent next = shadowOf(account).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("the row opened nothing", next);
        android.app.Activity card = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(android.app.Activity.class), next).setup().get();
        for (int i = 0; i < 100 && ChatBubblesTest.text(card, "+86 13800007775") == null; i++) {
            SignedInUser.idle(50);
        }
        PhoneScreen.draw(card, new java.io.File("/tmp/MyBusinessCardActivity.png"));
        PhoneScreen.assertNoIdWords(card);
        for (String shown : new String[] {"Erin Card", "+86 13800007775", "Department"}) {
            assertNotNull("not shown: " + shown, ChatBubblesTest.text(card, shown));
            PhoneScreen.assertOnScreen(card, ChatBubblesTest.text(card, shown));
        }
    }

    @Test
    public void myCardShowsTheIssuedQrCode() throws Exception {
        BackendServer server = ShadowBeemApp.server();
        SignedInUser.prepareDevice();
        UserCacheInfo me = SignedInUser.logIn(server, "86", "13800007771");
        // The settings tab's QR button opens the page.
        com.qualatec.im.ui.activity.MainActivity main = Robolectric.buildActivity(com.qualatec.im.ui.activity.MainActivity.class).setup().get();
        SignedInUser.idle(500);
        PhoneScreen.tap(main, main.bottomTabGroup.getTabView(main.settingsTab.getTextResId()));
        SignedInUser.idle(300);
        PhoneScreen.tap(main, main.findViewById(R.id.img_business_card));
        BusinessCardActivity card = Robolectric.buildActivity(BusinessCardActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        BusinessCardSnapshotView shown = card.findViewById(R.id.snapshot_view);
        String issued = null;
        for (int i = 0; i < 50 && issued == null; i++) {
            SignedInUser.idle(100);
            issued = server.contacts.cardUrlOf(me.getUserId(), ContactRoutes.PRIVATE_ORG);
        }
        SignedInUser.idle(300);
        assertNotNull("no card QR code was asked for", issued);
        assertEquals(issued, shown.getCardInfo().getRcCodeUrl());
        assertEquals(ContactRoutes.PRIVATE_ORG, shown.getCardInfo().getOCode());
        // The page shows the card with that QR code, drawn at phone size.
        android.widget.ImageView qr = null;
        for (int i = 0; i < 50 && (qr == null || qr.getDrawable() == null); i++) {
            SignedInUser.idle(100);
            qr = ((android.view.View) card.findViewById(R.id.view_pager)).findViewById(R.id.iv_rc_code);
        }
        PhoneScreen.draw(card, new java.io.File("target/business_card_qr.png"));
        PhoneScreen.assertOnScreen(card, qr);
        assertTrue("the QR code is not drawn", qr.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        // Save to album: the card's picture is in the phone's pictures, and the page says so.
        awaitPictureImages(shown, R.id.iv_rc_code);
        int toasts = ShadowToast.shownToastCount();
        PhoneScreen.tap(card, ((android.view.View) card.findViewById(R.id.view_pager)).findViewById(R.id.tv_save_card));
        for (int i = 0; i < 100 && ShadowToast.shownToastCount() == toasts; i++) { // the save ends with its message
            SignedInUser.idle(50);
        }
        assertEquals(card.getString(R.string.beem_business_card_save_successfully), ShadowToast.getTextOfLatestToast());
        assertPictureIsTheCard(shown, savedPicture("_business_card.jpg"), "/tmp/business_card_saved.png", R.id.iv_user_avatar, R.id.tv_user_name, R.id.iv_rc_code);
    }

    @Test
    public void aTeamCardsSavedPictureIsTheTeamCard() throws Exception {
        BackendServer server = ShadowBeemApp.server();
        server.addUser("86", "13800007776", "Dana Card", "secret");
        server.contacts.addOrganisation("Acme", server.contacts.uidOf("86", "13800007776"));
        SignedInUser.prepareDevice();
        UserCacheInfo me = SignedInUser.logIn(server, "86", "13800007776");
        com.qualatec.im.ui.activity.MainActivity main = Robolectric.buildActivity(com.qualatec.im.ui.activity.MainActivity.class).setup().get();
        SignedInUser.idle(1500);
        PhoneScreen.tap(main, main.bottomTabGroup.getTabView(main.settingsTab.getTextResId()));
        SignedInUser.idle(300);
        PhoneScreen.tap(main, main.findViewById(R.id.img_business_card));
        BusinessCardActivity card = Robolectric.buildActivity(BusinessCardActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        SignedInUser.idle(1000);
        // A finger's swipe from right to left turns to the team's card.
        android.view.View pager = card.findViewById(R.id.view_pager);
        PhoneScreen.drag(card.getWindow().getDecorView(), pager, pager.getWidth() * 0.9f, pager.getHeight() / 2f, pager.getWidth() * 0.1f, pager.getHeight() / 2f);
        BusinessCardSnapshotView shown = card.findViewById(R.id.snapshot_view);
        for (int i = 0; i < 50 && (shown.getCardInfo().isPrivate() || shown.getCardInfo().getRcCodeUrl() == null); i++) {
            SignedInUser.idle(100);
        }
        SignedInUser.idle(500);
        PhoneScreen.draw(card, new java.io.File("/tmp/business_card_team.png"));
        assertTrue("the swipe did not turn to the team's card", !shown.getCardInfo().isPrivate());
        assertEquals(server.contacts.cardUrlOf(me.getUserId(), shown.getCardInfo().getOCode()), shown.getCardInfo().getRcCodeUrl());
        // Its Save to album puts the team card's picture in the phone's pictures.
        android.view.View page = ((androidx.recyclerview.widget.RecyclerView) ((android.view.ViewGroup) pager).getChildAt(0))
                .findViewHolderForAdapterPosition(1).itemView;
        awaitPictureImages(shown, R.id.iv_rc_code, R.id.iv_team_logo);
        int toasts = ShadowToast.shownToastCount();
        PhoneScreen.tap(card, page.findViewById(R.id.tv_save_card));
        for (int i = 0; i < 100 && ShadowToast.shownToastCount() == toasts; i++) {
            SignedInUser.idle(50);
        }
        assertPictureIsTheCard(shown, savedPicture(shown.getFileName() + "_business_card.jpg"), "/tmp/business_card_team_saved.png",
                R.id.iv_team_logo, R.id.team_name, R.id.iv_user_avatar, R.id.tv_user_name, R.id.tv_user_department, R.id.tv_user_num, R.id.iv_rc_code);
        assertEquals("Acme", ((android.widget.TextView) shown.findViewById(R.id.team_card).findViewById(R.id.team_name)).getText().toString());
    }

    /**
     * Waits until the card picture shows these images: it makes its QR code off the main thread and loads the images
     * with Glide, which under a loaded CPU takes longer than the page's own card.
     */
    private static void awaitPictureImages(BusinessCardSnapshotView shown, int... images) throws InterruptedException {
        android.view.View card = shown.findViewById(shown.getCardInfo().isPrivate() ? R.id.private_card : R.id.team_card);
        for (int id : images) {
            for (int i = 0; i < 100 && ((android.widget.ImageView) card.findViewById(id)).getDrawable() == null; i++) {
                SignedInUser.idle(50);
            }
        }
    }

    /**
     * The saved picture is the shown card (written out to {@code png}): its parts lie one under another in the given
     * order, all inside the picture, the name reads the card's, and its QR code reads the card's code.
     */
    private static void assertPictureIsTheCard(BusinessCardSnapshotView shown, android.graphics.Bitmap saved, String png, int... parts) throws Exception {
        assertNotNull("no card picture in the phone's pictures", saved);
        try (java.io.OutputStream out = new java.io.FileOutputStream(png)) {
            saved.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        android.view.View card = shown.findViewById(shown.getCardInfo().isPrivate() ? R.id.private_card : R.id.team_card);
        int top = -1;
        for (int id : parts) {
            android.view.View part = card.findViewById(id);
            android.graphics.Rect place = new android.graphics.Rect(0, 0, part.getWidth(), part.getHeight());
            shown.offsetDescendantRectToMyCoords(part, place);
            assertTrue("a part of the card is not in its picture, under the one before", !place.isEmpty() && place.top > top && place.bottom <= saved.getHeight());
            top = place.top;
        }
        assertEquals(shown.getCardInfo().getUserName(), ((android.widget.TextView) card.findViewById(R.id.tv_user_name)).getText().toString());
        // The QR code is read where the card shows it, as a whole code (zxing's search for finder patterns in the whole
        // picture misses some codes' patterns now and then, one time stamp in a hundred, with or without the logo).
        android.view.View code = card.findViewById(R.id.iv_rc_code);
        android.graphics.Rect place = new android.graphics.Rect(0, 0, code.getWidth(), code.getHeight());
        shown.offsetDescendantRectToMyCoords(code, place);
        place.inset(-8, -8);
        place.intersect(0, 0, saved.getWidth(), saved.getHeight());
        int[] pixels = new int[place.width() * place.height()];
        saved.getPixels(pixels, 0, place.width(), place.left, place.top, place.width(), place.height());
        assertEquals(shown.getCardInfo().getRcCodeUrl(), new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(
                new com.google.zxing.common.HybridBinarizer(new com.google.zxing.RGBLuminanceSource(place.width(), place.height(), pixels))),
                java.util.Map.of(com.google.zxing.DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText());
    }

    /** The picture of that name's end in the phone's pictures (the media store's Pictures folder), as read back; null when there is none. */
    static android.graphics.Bitmap savedPicture(String nameEnd) throws Exception {
        android.content.ContentResolver media = RuntimeEnvironment.getApplication().getContentResolver();
        android.net.Uri pictures = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try (android.database.Cursor rows = media.query(pictures, new String[] {"_id", "_display_name", "relative_path"}, null, null, null)) {
            while (rows != null && rows.moveToNext()) {
                if (rows.getString(1).endsWith(nameEnd) && rows.getString(2).startsWith(android.os.Environment.DIRECTORY_PICTURES)) {
                    try (java.io.InputStream in = media.openInputStream(android.content.ContentUris.withAppendedId(pictures, rows.getLong(0)))) {
                        return android.graphics.BitmapFactory.decodeStream(in);
                    }
                }
            }
        }
        return null;
    }

    @Test
    public void theResetQuestionKeepsOrResetsTheCodeByFinger() throws Exception {
        BackendServer server = ShadowBeemApp.server();
        SignedInUser.prepareDevice();
        UserCacheInfo me = SignedInUser.logIn(server, "86", "13800007772");
        com.qualatec.im.ui.activity.MainActivity main = Robolectric.buildActivity(com.qualatec.im.ui.activity.MainActivity.class).setup().get();
        SignedInUser.idle(500);
        PhoneScreen.tap(main, main.bottomTabGroup.getTabView(main.settingsTab.getTextResId()));
        SignedInUser.idle(300);
        PhoneScreen.tap(main, main.findViewById(R.id.img_business_card));
        BusinessCardActivity card = Robolectric.buildActivity(BusinessCardActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        BusinessCardSnapshotView shown = card.findViewById(R.id.snapshot_view);
        String issued = null;
        for (int i = 0; i < 50 && (issued == null || !issued.equals(shown.getCardInfo().getRcCodeUrl())); i++) {
            SignedInUser.idle(100);
            issued = server.contacts.cardUrlOf(me.getUserId(), ContactRoutes.PRIVATE_ORG);
        }
        android.view.View reset = ((android.view.View) card.findViewById(R.id.view_pager)).findViewById(R.id.tv_reset_code);
        // The question reads title, content, then Keep and Reset side by side, each a finger's size with its word.
        android.view.View window = resetQuestion(card, reset);
        PhoneScreen.draw(window, new java.io.File("/tmp/reset_question.png"));
        android.view.View keep = window.findViewById(R.id.left_btn), resetButton = window.findViewById(R.id.right_btn);
        for (int id : new int[] {R.id.title, R.id.content, R.id.left_btn, R.id.right_btn}) {
            android.widget.TextView text = window.findViewById(id);
            PhoneScreen.assertOnScreen(window, text);
            assertTrue("a part of the question shows no word", text.getText().length() > 0);
        }
        int[] title = new int[2], content = new int[2], left = new int[2], right = new int[2];
        window.findViewById(R.id.title).getLocationInWindow(title);
        window.findViewById(R.id.content).getLocationInWindow(content);
        keep.getLocationInWindow(left);
        resetButton.getLocationInWindow(right);
        assertTrue("the title is not above the content", title[1] < content[1]);
        assertTrue("the buttons are not under the content, side by side", content[1] < left[1] && left[1] == right[1] && left[0] < right[0]);
        // Keep: the question goes and the code stays.
        PhoneScreen.tap(window, keep);
        SignedInUser.idle(300);
        assertTrue("Keep left the question open", question(card) == null);
        assertEquals(issued, server.contacts.cardUrlOf(me.getUserId(), ContactRoutes.PRIVATE_ORG));
        // Reset: the backend issues a new code and the card shows it.
        SignedInUser.idle(2100); // the card's buttons take no second tap within two seconds (banShakeViewClick)
        window = resetQuestion(card, reset);
        PhoneScreen.tap(window, window.findViewById(R.id.right_btn));
        String now = issued;
        for (int i = 0; i < 50 && (issued.equals(now) || !now.equals(shown.getCardInfo().getRcCodeUrl())); i++) {
            SignedInUser.idle(100);
            now = server.contacts.cardUrlOf(me.getUserId(), ContactRoutes.PRIVATE_ORG);
        }
        assertTrue("Reset issued no new code", !issued.equals(now));
        assertEquals(now, shown.getCardInfo().getRcCodeUrl());
    }

    /** Taps the card's Reset QR code by finger and gives the question's window. */
    private static android.view.View resetQuestion(BusinessCardActivity card, android.view.View reset) throws Exception {
        PhoneScreen.tap(card, reset);
        SignedInUser.idle(200);
        assertNotNull("no Reset question", question(card));
        return question(card).getDialog().getWindow().getDecorView();
    }

    /** The Reset question the card screen shows (it is shown with no tag), or null. */
    private static ResetCodeDialog question(BusinessCardActivity card) {
        for (androidx.fragment.app.Fragment shown : card.getSupportFragmentManager().getFragments()) {
            if (shown instanceof ResetCodeDialog) {
                return (ResetCodeDialog) shown;
            }
        }
        return null;
    }

    @Test
    public void aCardSentIntoAChatReachesTheOtherUser() throws Exception {
        BackendServer server = ShadowBeemApp.server();
        server.addUser("86", "13800007773", "Carol", "secret");
        String carol = server.contacts.uidOf("86", "13800007773");
        SignedInUser.prepareDevice();
        String bob = "hank";
        UserCacheInfo me = SignedInUser.logIn(server, "86", "13800007774");

        Application app = RuntimeEnvironment.getApplication();
        ConversationRouter.startConversation(app, Conversation.ConversationType.PRIVATE, bob, com.qualatec.baselib.common.Consts.DefaultOrgCode, new Bundle());
        Intent open = shadowOf(app).getNextStartedActivity();
        android.app.Activity chat = Robolectric.buildActivity(
                Class.forName(open.getComponent().getClassName()).asSubclass(android.app.Activity.class), open).setup().get();
        SignedInUser.idle(300);
        SelectContactsResult.getInstance().resultHandlers.clear();
        // The input's "more" board lists the plugins of the registered providers; tap the contact card entry.
        chat.findViewById(R.id.iv_more).performClick();
        android.view.View entry = null;
        for (int i = 0; i < 50 && entry == null; i++) {
            SignedInUser.idle(50);
            entry = find(chat.getWindow().getDecorView(), chat.getString(R.string.rc_plugins_contact));
        }
        assertNotNull("no card entry on the board", entry);
        ((android.view.View) entry.getParent()).performClick();
        SignedInUser.idle(300);

        // The picker's screen is not in the tree: its choice goes back as the picker sends it, under the launch's key.
        String key = SelectContactsResult.getInstance().resultHandlers.keySet().iterator().next();
        BaseSelectContactInfo picked = new BaseSelectContactInfo();
        picked.setUserId(carol);
        picked.setUserName("Carol");
        ActivityController<AppCompatActivity> picker = Robolectric.buildActivity(AppCompatActivity.class);
        picker.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        SelectContactsResult.getInstance().dispatchResult(picker.setup().get(), new CallbackData(new ArrayList<>(List.of(picked))), key);
        SignedInUser.idle(200);
        ContactCardConfirmDialog confirm = (ContactCardConfirmDialog) picker.get().getSupportFragmentManager()
                .findFragmentByTag("ContactCardConfirmDialog");
        confirm.getDialog().findViewById(R.id.dialog_btn_positive).performClick();

        ImService im = ImService.at(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost"));
        ImService.Entry got = null;
        for (int i = 0; i < 100 && got == null; i++) {
            SignedInUser.idle(20);
            got = im.latest(bob, Conversation.ConversationType.PRIVATE.getValue(), me.getUserId(), com.qualatec.baselib.common.Consts.DefaultOrgCode);
        }
        assertNotNull("no card reached the other user", got);
        assertEquals("BW:CardMsg", got.objectName);
        NewContactMessage card = new NewContactMessage(got.content);
        assertEquals(carol, card.getId());
        assertEquals("Carol", card.getName());
        assertEquals(me.getUserId(), card.getSendUserId());
    }

    private static android.view.View find(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.view.View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
