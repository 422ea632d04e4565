package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.db.converter.WorkDatabaseManager;

import com.qualatec.baselib.common.Const;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.contact.core.sync.SyncContactManager;
import com.qualatec.contact.kit.selectcontact.ui.SelectContactActivity;
import com.qualatec.im.feature.forward.ForwardRouterActivity;
import com.qualatec.im.conversation.R;
import com.qualatec.im.main.activity.ScanQrActivity;
import com.qualatec.im.search.ui.SearchActivity;
import com.qualatec.im.officialaccount.ui.OfficialAccountProfileActivity;
import com.qualatec.im.server.BackendServer;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.protocol.im.message.contact.OfficialCardMessage;
import com.qualatec.protocol.org.OrgInfoProvider;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.service.ImService;
import io.rong.message.TextMessage;

import router.ConversationRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * An official account's profile, opened as the app opens it (its route's activity with the org and
 * account ids): the account comes from the backend, the follow button follows it at the IM service,
 * and what the account posts then reaches the user in the account's chat.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class, qualifiers = "w360dp-h640dp-xxhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class OfficialAccountTest {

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
        // The device's clock starts again with the next test: a tap's time from this one would hold its taps off.
        app.util5.ClickThrottle.lastClickTime = 0;
    }

    @Test
    public void openProfileFollowAndReceiveItsPost() throws Exception {
        BackendServer server = ShadowBeemApp.server();
        server.addOfficialAccount("org-oa", "oa-news", "Daily News", "News of the day");
        String ann = SignedInUser.logIn(server, "1", "2015550171").getUserId();
        ImService im = ImService.start(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost"));

        OfficialAccountProfileActivity profile = Robolectric.buildActivity(OfficialAccountProfileActivity.class,
                new Intent().putExtra("oid", "org-oa").putExtra("id", "oa-news")).setup().get();
        TextView name = profile.findViewById(R.id.tvName);
        for (int i = 0; i < 150 && !"Daily News".contentEquals(name.getText()); i++) {
            SignedInUser.idle(20);
        }
        assertEquals("Daily News", name.getText().toString());

        profile.findViewById(R.id.tvFollow).performClick();
        for (int i = 0; i < 150 && im.officialAccountFollowers("org-oa", "oa-news").isEmpty(); i++) {
            SignedInUser.idle(20);
        }
        assertEquals(java.util.Arrays.asList(ann), im.officialAccountFollowers("org-oa", "oa-news"));

        server.publishOfficialMessage("org-oa", "oa-news", "Rain tomorrow");
        ImService.Entry post = im.latest(ann, 13, "oa-news", "org-oa");
        assertTrue(post != null && "RC:TxtMsg".equals(post.objectName));
        assertEquals("Rain tomorrow", new TextMessage(post.content).getContent());
    }

    @Test
    public void searchFindsTheAccountByNameAndItsQrCodeOpensIt() throws Exception {
        BackendServer server = ShadowBeemApp.server();
        server.addOfficialAccount("org-oa", "oa-weather", "Weather Desk", "The forecast");
        SignedInUser.logIn(server, "1", "2015550172");

        // The search page: its official-account part lists the account; a tap opens its profile.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        SignedInUser.idle(200);
        search.searchBar.getEtSearch().setText("weather");
        View found = null;
        for (int i = 0; i < 150 && found == null; i++) {
            SignedInUser.idle(20);
            found = shown(search.getWindow().getDecorView(), "Weather Desk");
        }
        assertTrue("the search lists no official account", found != null);
        while (!found.hasOnClickListeners()) {
            found = (View) found.getParent();
        }
        found.performClick();
        Intent opened = null;
        for (int i = 0; i < 100 && opened == null; i++) {
            SignedInUser.idle(20);
            opened = started(search);
        }
        assertEquals(OfficialAccountProfileActivity.class.getName(), opened.getComponent().getClassName());

        // The account's QR code, scanned, opens its profile.
        ScanQrActivity scan = Robolectric.buildActivity(ScanQrActivity.class).setup().get();
        scan.handle("https://localhost/qr?c=bw://officialAccount?id=oa-weather&ts=" + System.currentTimeMillis());
        Intent byCode = null;
        for (int i = 0; i < 150 && byCode == null; i++) {
            SignedInUser.idle(20);
            byCode = started(scan);
        }
        assertEquals(OfficialAccountProfileActivity.class.getName(), byCode.getComponent().getClassName());
        assertEquals("oa-weather", byCode.getStringExtra("id"));
        assertTrue("the scanner stays open", scan.isFinishing());
    }

    /**
     * The profile's share button sends the account's card to a picked contact; at phone size the user's chat
     * shows the card with the account's name, and a tap on it opens the account's profile.
     */
    @Test
    public void shareTheAccountsCardIntoAChat() throws Exception {
        BackendServer server = ShadowBeemApp.server();
        server.addUser("1", "2015550173", "Guest", "secret1");
        server.addUser("1", "2015550174", "Ann", "secret2");
        String ann = server.contacts.uidOf("1", "2015550174");
        String guest = server.contacts.uidOf("1", "2015550173");
        String team = server.contacts.addOrganisation("Acme", ann);
        server.addOfficialAccount(team, "oa-card", "Card News", "News on cards");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        PhoneAddressBook.install("Guest", "201 555 0173");
        SignedInUser.logIn(server, "1", "2015550174");
        SyncContactManager.getInstance().syncContactBook();
        ImService im = ImService.start(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost"));

        OfficialAccountProfileActivity profile = Robolectric.buildActivity(OfficialAccountProfileActivity.class,
                new Intent().putExtra("oid", team).putExtra("id", "oa-card")).setup().get();
        TextView name = profile.findViewById(R.id.tvName);
        for (int i = 0; i < 150 && !"Card News".contentEquals(name.getText()); i++) {
            SignedInUser.idle(20);
        }
        profile.findViewById(R.id.tvShare).performClick();
        ForwardRouterActivity router = Robolectric.buildActivity(ForwardRouterActivity.class, next(profile)).setup().get();
        SelectContactActivity picker = Robolectric.buildActivity(SelectContactActivity.class, next(router)).setup().get();
        PickerPage.openPrivateContacts(picker);
        PickerPage.tap(picker, "Guest");
        PickerPage.confirm(picker);
        ImService.Entry got = null;
        for (int i = 0; i < 250 && got == null; i++) {
            SignedInUser.idle(20);
            got = im.latest(guest, Conversation.ConversationType.PRIVATE.getValue(), ann, Const.DEFAULT_ORG_CODE);
        }
        assertEquals("BW:OfficialCardMsg", got.objectName);
        assertEquals("oa-card", new OfficialCardMessage(got.content).getId());

        // The main screen loads the user's teams (a card of a team's account opens for its members).
        android.app.Activity main = Robolectric.buildActivity(com.qualatec.im.ui.activity.MainActivity.class).setup().get();
        for (int i = 0; i < 500 && OrgInfoProvider.getInstance().getMyOrgList().isEmpty(); i++) {
            SignedInUser.idle(20);
        }
        while (started(main) != null) {
            // (what the main screen and the forward opened on their own)
        }
        ConversationRouter.startConversation(RuntimeEnvironment.getApplication(), Conversation.ConversationType.PRIVATE,
                guest, Const.DEFAULT_ORG_CODE, new android.os.Bundle());
        Intent opened = next(profile);
        android.app.Activity chat = Robolectric.buildActivity(Class.forName(opened.getComponent().getClassName())
                .asSubclass(android.app.Activity.class), opened).setup().get();
        View row = null;
        for (int i = 0; i < 250 && row == null; i++) {
            SignedInUser.idle(20);
            row = shown(chat.getWindow().getDecorView(), "Card News");
        }
        SignedInUser.idle(300);
        PhoneScreen.draw(chat, new java.io.File("/tmp/s1_official_card_row.png"));
        PhoneScreen.assertOnScreen(chat, row);
        PhoneScreen.assertNoIdWords(chat);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent card = next(chat);
        assertEquals(OfficialAccountProfileActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("oa-card", card.getStringExtra("id"));
    }

    /**
     * The account's template, reply-buttons and reply-list messages draw in its chat at phone size; a tapped button of
     * the template sends its answer to the account, and the chat shows it.
     */
    @Test
    public void theAccountsTemplateAndReplyMessagesDrawAndAButtonAnswers() throws Exception {
        BackendServer server = ShadowBeemApp.server();
        server.addOfficialAccount("org-oa", "oa-shop", "Corner Shop", "Orders");
        String ann = SignedInUser.logIn(server, "1", "2015550176").getUserId();
        ImService im = ImService.start(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost"));
        OfficialAccountProfileActivity profile = Robolectric.buildActivity(OfficialAccountProfileActivity.class,
                new Intent().putExtra("oid", "org-oa").putExtra("id", "oa-shop")).setup().get();
        for (int i = 0; i < 150 && !"Corner Shop".contentEquals(((TextView) profile.findViewById(R.id.tvName)).getText()); i++) {
            SignedInUser.idle(20);
        }
        profile.findViewById(R.id.tvFollow).performClick();
        for (int i = 0; i < 150 && im.officialAccountFollowers("org-oa", "oa-shop").isEmpty(); i++) {
            SignedInUser.idle(20);
        }
        int official = Conversation.ConversationType.OFFICIAL_ACCOUNT.getValue();
        im.send("oa-shop", official, ann, "org-oa", "BW:Template", ("{\"template\":{\"templateName\":\"order\","
                + "\"header\":{\"type\":\"text\",\"text\":\"Order 42\"},\"body\":{\"text\":\"Your order is ready\"},"
                + "\"footer\":{\"text\":\"Corner Shop\"},\"buttons\":[{\"type\":\"quick_reply\",\"id\":\"b1\",\"title\":\"Pick up today\"},"
                + "{\"type\":\"quick_reply\",\"id\":\"b2\",\"title\":\"Deliver it\"}]}}").getBytes("UTF-8"), 3);
        im.send("oa-shop", official, ann, "org-oa", "BW:ReplyBtn", ("{\"interactive\":{\"type\":\"button\","
                + "\"body\":{\"text\":\"Rate our service\"},\"action\":{\"buttons\":[{\"type\":\"reply\","
                + "\"reply\":{\"id\":\"r1\",\"title\":\"Good\"}},{\"type\":\"reply\",\"reply\":{\"id\":\"r2\",\"title\":\"Poor\"}}]}}}")
                .getBytes("UTF-8"), 3);
        im.send("oa-shop", official, ann, "org-oa", "BW:ReplyList", ("{\"interactive\":{\"type\":\"list\","
                + "\"body\":{\"text\":\"Choose a store\"},\"action\":{\"button\":\"Stores\",\"sections\":[{\"title\":\"City\","
                + "\"rows\":[{\"id\":\"s1\",\"title\":\"Main street\",\"description\":\"Open late\"}]}]}}}").getBytes("UTF-8"), 3);

        ConversationRouter.startConversation(RuntimeEnvironment.getApplication(), Conversation.ConversationType.OFFICIAL_ACCOUNT,
                "oa-shop", "org-oa", new android.os.Bundle());
        Intent opened = next(profile);
        android.app.Activity chat = Robolectric.buildActivity(Class.forName(opened.getComponent().getClassName())
                .asSubclass(android.app.Activity.class), opened).setup().get();
        String missing = "";
        for (String words : new String[]{"Your order is ready", "Rate our service", "Choose a store"}) {
            View text = null;
            for (int i = 0; i < 250 && text == null; i++) {
                SignedInUser.idle(20);
                text = shown(chat.getWindow().getDecorView(), words);
                if (text == null) {
                    // the chat opens at its first unread message: the user scrolls down
                    androidx.recyclerview.widget.RecyclerView list = chat.findViewById(R.id.rv_message_list);
                    list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                }
            }
            missing += text == null ? words + "; " : "";
        }
        SignedInUser.idle(300);
        PhoneScreen.draw(chat, new java.io.File("/tmp/s1_official_interactive.png"));
        assertEquals("", missing);
        PhoneScreen.assertNoIdWords(chat);
        // Its rows are labelled with its name (the profile route answers for it), not its id.
        assertEquals("Corner Shop", ((TextView) chat.findViewById(R.id.rc_title)).getText().toString());

        View button = shown(chat.getWindow().getDecorView(), "Pick up today");
        assertTrue("the template's button is not shown", button != null);
        while (!button.hasOnClickListeners()) {
            button = (View) button.getParent();
        }
        button.performClick();
        ImService.Entry answer = null;
        for (int i = 0; i < 250 && (answer == null || !"BW:ReplyClk".equals(answer.objectName)); i++) {
            SignedInUser.idle(20);
            answer = im.latest(ann, official, "oa-shop", "org-oa");
        }
        assertTrue("no answer sent to the account; toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), answer != null && "BW:ReplyClk".equals(answer.objectName)
                && new String(answer.content, "UTF-8").contains("Pick up today"));
        // The answer's own row, at the chat's end.
        View shownAnswer = null;
        for (int i = 0; i < 250 && shownAnswer == null; i++) {
            SignedInUser.idle(20);
            androidx.recyclerview.widget.RecyclerView list = chat.findViewById(R.id.rv_message_list);
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            java.util.ArrayList<View> found = new java.util.ArrayList<>();
            chat.getWindow().getDecorView().findViewsWithText(found, "Pick up today", View.FIND_VIEWS_WITH_TEXT);
            for (View each : found) {
                shownAnswer = each.getId() == R.id.reply_message_text ? each : shownAnswer;
            }
        }
        SignedInUser.idle(300);
        PhoneScreen.draw(chat, new java.io.File("/tmp/s1_official_answer.png"));
        assertTrue("the chat does not show the answer", shownAnswer != null);
        PhoneScreen.assertOnScreen(chat, shownAnswer);

        // The list message's button opens its reply list; a row picked, its Send (a word, a finger's size) answers.
        View stores = null;
        for (int i = 0; i < 250 && stores == null; i++) {
            SignedInUser.idle(20);
            stores = shown(chat.getWindow().getDecorView(), "Stores");
            if (stores == null) {
                androidx.recyclerview.widget.RecyclerView list = chat.findViewById(R.id.rv_message_list);
                list.scrollToPosition(list.getAdapter().getItemCount() - 2);
            }
        }
        assertTrue("the list message's button is not shown", stores != null);
        while (!stores.hasOnClickListeners()) {
            stores = (View) stores.getParent();
        }
        SignedInUser.idle(150);
        stores.performClick();
        androidx.fragment.app.DialogFragment sheet = null;
        for (int i = 0; i < 250 && (sheet == null || sheet.getView() == null); i++) {
            SignedInUser.idle(20);
            sheet = (androidx.fragment.app.DialogFragment) ((androidx.appcompat.app.AppCompatActivity) chat)
                    .getSupportFragmentManager().findFragmentByTag("replyActionListDialog");
        }
        assertTrue("the reply list does not open", sheet != null && sheet.getView() != null);
        SignedInUser.idle(300);
        View sheetWindow = sheet.getDialog().getWindow().getDecorView();
        View row = shown(sheetWindow, "Main street");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        PhoneScreen.tap(sheetWindow, row);
        SignedInUser.idle(300);
        PhoneScreen.draw(sheetWindow, new java.io.File("target/official-reply-list.png"));
        TextView send = sheet.getView().findViewById(R.id.reply_action_send_tv);
        assertTrue("Send has no word", send.getText().length() > 0);
        SignedInUser.idle(1100); // the app takes one such tap a second (ClickThrottle)
        PhoneScreen.tap(sheetWindow, send);
        // The answer goes as the account's reply kind (BW:ReplyClk), naming the picked row.
        ImService.Entry reply = null;
        for (int i = 0; i < 250 && (reply == null || !new String(reply.content, "UTF-8").contains("Main street")); i++) {
            SignedInUser.idle(20);
            reply = im.latest(ann, official, "oa-shop", "org-oa");
        }
        assertTrue("no reply sent to the account; toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(),
                reply != null && "BW:ReplyClk".equals(reply.objectName) && new String(reply.content, "UTF-8").contains("Main street"));
    }

    /** The activity the screen starts next (itself or through the application). */
    private static Intent next(android.app.Activity from) throws InterruptedException {
        Intent opened = null;
        for (int i = 0; i < 500 && opened == null; i++) {
            SignedInUser.idle(20);
            opened = started(from);
        }
        return opened;
    }

    /** The activity the screen started (itself or through the application), or null. */
    private static Intent started(android.app.Activity from) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        return next != null ? next : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The shown text view that reads the words, or null. */
    private static View shown(View view, String words) {
        if (view instanceof TextView && words.contentEquals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View in = shown(((ViewGroup) view).getChildAt(i), words);
                if (in != null) {
                    return in;
                }
            }
        }
        return null;
    }
}
