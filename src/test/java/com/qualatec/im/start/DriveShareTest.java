package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.contact.core.sync.SyncContactManager;
import com.qualatec.contact.kit.selectcontact.ui.SelectContactActivity;
import com.qualatec.im.feature.forward.ForwardRouterActivity;
import com.qualatec.im.server.BackendServer;
import com.qualatec.protocol.im.message.docs.BeemDocsFileMessage;
import com.qualatec.ultradrive.ShimoWebViewActivity;
import com.qualatec.ultradrive.util.ShimoUtil;

import app.db.converter.WorkDatabaseManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.service.ImService;

import router.ConversationRouter;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Sharing a drive document into a chat: with the document's screen open, its page's share (as the
 * page's bridge hands it to ShimoUtil) goes through ForwardRouterActivity to the contact picker, and
 * the picked contact receives the document message. At phone size the sender's chat with the contact then opens
 * and shows the document, whose card opens the document's page.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class DriveShareTest {

    @After
    public void signOut() {
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The drive's team sheet (where a saved file goes) lists each of the user's two teams, one row under another. */
    @Test
    public void theTeamSheetListsEachTeam() throws Exception {
        SignedInUser.prepareDevice();
        BackendServer server = ShadowBeemApp.server();
        server.addUser("1", "2015550186", "Saver", "secret123");
        String saver = server.contacts.uidOf("1", "2015550186");
        for (String team : new String[] {"Acme", "Beta"}) {
            server.contacts.addToPlan(server.contacts.addOrganisation(team, saver), "DriveOperation");
        }
        SignedInUser.logIn(server, "1", "2015550186");
        com.qualatec.im.ui.activity.MainActivity main = Robolectric.buildActivity(com.qualatec.im.ui.activity.MainActivity.class).setup().get();
        for (int i = 0; i < 500 && com.qualatec.protocol.org.OrgInfoProvider.getInstance().getMyOrgList().size() < 2; i++) {
            SignedInUser.idle(20);
        }
        drive.ui.DriveSelectTeamLauncher.INSTANCE.showSelectTeamDialog(main.getSupportFragmentManager(), false, null);
        androidx.recyclerview.widget.RecyclerView list = null;
        androidx.fragment.app.DialogFragment sheet = null;
        for (int i = 0; i < 500 && (list == null || list.getChildCount() < 2); i++) {
            SignedInUser.idle(20);
            for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof com.qualatec.ultradrive.dialog.DriveSelectTeamDialog && f.getView() != null) {
                    sheet = (androidx.fragment.app.DialogFragment) f;
                    list = f.getView().findViewById(com.qualatec.ultradrive.R.id.recycler_view);
                }
            }
        }
        android.view.View window = sheet.getDialog().getWindow().getDecorView();
        android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(window.getWidth(), window.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        window.draw(new android.graphics.Canvas(shot));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream("/tmp/drive-team-sheet.png")) {
            shot.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        assertEquals(2, list.getChildCount());
        assertTrue("the second team under the first", list.getChildAt(1).getTop() >= list.getChildAt(0).getBottom()
                && list.getChildAt(1).getBottom() <= list.getHeight());
    }

    /**
     * A file sent in a chat is saved to the drive from its menu: with two teams and none chosen for saved files, the
     * team sheet asks for one; the file is then saved in the chosen team's drive, and the menu's open in drive opens it.
     */
    @Test
    public void aFileInAChatIsSavedToTheChosenTeamsDriveAndOpensThere() throws Exception {
        SignedInUser.prepareDevice();
        BackendServer server = ShadowBeemApp.server();
        server.addUser("1", "2015550187", "Keeper", "secret123");
        String keeper = server.contacts.uidOf("1", "2015550187");
        String team = null;
        for (String name : new String[] {"Acme", "Beta"}) {
            team = server.contacts.addOrganisation(name, keeper);
            server.contacts.addToPlan(team, "DriveOperation");
        }
        SignedInUser.logIn(server, "1", "2015550187");
        // The main screen starts the drive's saving with the teams whose plan keeps files (the config sign-in fetched).
        java.util.List<?>[] configs = new java.util.List<?>[1];
        for (int i = 0; i < 200 && (configs[0] == null || configs[0].size() < 2); i++) {
            SignedInUser.idle(20);
            com.qualatec.protocol.org.OrgInfoProvider.getInstance().getBusinessConfigList(list -> configs[0] = list);
        }
        Robolectric.buildActivity(com.qualatec.im.ui.activity.MainActivity.class).setup();
        android.app.Application phone = RuntimeEnvironment.getApplication();
        ConversationRouter.startConversation(phone, Conversation.ConversationType.PRIVATE, "dora",
                com.qualatec.baselib.common.Const.DEFAULT_ORG_CODE, new android.os.Bundle());
        Intent chatIntent = shadowOf(phone).getNextStartedActivity();
        android.app.Activity chat = Robolectric.buildActivity(Class.forName(chatIntent.getComponent().getClassName())
                .asSubclass(android.app.Activity.class), chatIntent).setup().get();
        shadowOf(phone).grantPermissions(app.util5.PermissionUtils.getRequiredPermissions());
        new com.qualatec.im.conversation.plugin.FilePlugin(chat).onClick(chat, 0);
        org.robolectric.shadows.ShadowActivity.IntentForResult picker;
        do {
            picker = shadowOf(chat).getNextStartedActivityForResult();
        } while (!Intent.ACTION_OPEN_DOCUMENT.equals(picker.intent.getAction()));
        java.io.File file = new java.io.File(phone.getFilesDir(), "report.zip");
        java.nio.file.Files.write(file.toPath(), "zip bytes".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        shadowOf(chat).receiveResult(picker.intent, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(file)));
        ChatBubblesTest.awaitShown(chat, "report.zip");
        SignedInUser.idle(1000);

        ChatMenuTest.longPress(chat, "report.zip");
        ChatMenuTest.action(chat, app.widget2.SaveToDriveAction.class).performClick();
        androidx.recyclerview.widget.RecyclerView teams = null;
        com.qualatec.ultradrive.dialog.DriveSelectTeamDialog sheet = null;
        for (int i = 0; i < 300 && (teams == null || teams.getChildCount() < 2); i++) {
            SignedInUser.idle(20);
            for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) chat).getSupportFragmentManager().getFragments()) {
                if (f instanceof com.qualatec.ultradrive.dialog.DriveSelectTeamDialog && f.getView() != null) {
                    sheet = (com.qualatec.ultradrive.dialog.DriveSelectTeamDialog) f;
                    teams = f.getView().findViewById(com.qualatec.ultradrive.R.id.recycler_view);
                }
            }
        }
        assertNotNull("the team sheet did not show", teams);
        java.util.ArrayList<android.view.View> beta = new java.util.ArrayList<>();
        teams.findViewsWithText(beta, "Beta", android.view.View.FIND_VIEWS_WITH_TEXT);
        android.view.View row = beta.get(0);
        while (row.getParent() != teams) {
            row = (android.view.View) row.getParent();
        }
        row.performClick();
        SignedInUser.idle(100);
        sheet.getView().findViewById(com.qualatec.ultradrive.R.id.tv_confirm).performClick();
        String uid = ChatMenuTest.shownUid(chat, "report.zip");
        String url = "";
        for (int i = 0; i < 300 && url.isEmpty(); i++) {
            SignedInUser.idle(20);
            url = com.qualatec.imkit.task.SaveToDriveManager.INSTANCE.getSavedUrl(uid);
        }
        assertTrue("the file is not in Beta's drive: " + url, url.contains("team=" + team));

        ChatMenuTest.longPress(chat, "report.zip");
        shadowOf(phone).clearNextStartedActivities();
        ChatMenuTest.action(chat, app.widget2.OpenInDriveAction.class).performClick();
        Intent page = null;
        for (int i = 0; i < 100 && page == null; i++) {
            SignedInUser.idle(20);
            page = next(chat);
        }
        assertEquals(ShimoWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(url, page.getStringExtra("targetUrl"));
        // The drive's screen signs in to the file itself (not to the team's drive).
        ShimoWebViewActivity fileScreen = Robolectric.buildActivity(ShimoWebViewActivity.class, page).setup().get();
        im.shimo.bison.BisonView filePage = null;
        for (int i = 0; i < 200 && (filePage == null || filePage.getUrl() == null); i++) {
            SignedInUser.idle(100);
            filePage = fileScreen.findViewById(com.qualatec.ultradrive.R.id.bison_view);
        }
        String fileId = android.net.Uri.parse(url).getLastPathSegment();
        assertTrue(filePage.getUrl(), filePage.getUrl().endsWith("?file_guid=" + fileId + "&redirect_url=/file/" + fileId + "/"));
        PhoneScreen.draw(fileScreen, new java.io.File("target/drive-file.png"));
        android.view.View pageRoot = filePage;
        while (pageRoot.getId() != com.qualatec.ultradrive.R.id.ll_root) {
            pageRoot = (android.view.View) pageRoot.getParent();
        }
        // The page's own Back (the page lies over the title bar shown while the web view's assets download).
        PhoneScreen.tap(fileScreen, pageRoot.findViewById(com.qualatec.ultradrive.R.id.iv_back));
        SignedInUser.idle(300);
        assertTrue("the file's Back left its screen open", fileScreen.isFinishing());
    }

    @Test
    public void aDocumentSharedFromTheDriveReachesThePickedContact() throws Exception {
        BackendServer server = ShadowBeemApp.server();
        server.addUser("86", "13800007771", "Bob", "secret1");
        SignedInUser.prepareDevice();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        PhoneAddressBook.install("Bob", "138 0000 7771");
        String ann = SignedInUser.logIn(server, "86", "13800007770").getUserId();
        ImService im = ImService.start(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost"));
        SyncContactManager.getInstance().syncContactBook();

        String doc = "http://localhost/docs/Kq8xTnYp";
        // The document's page (Bison) waits for its asset pack, which needs Google Play: the page's share
        // button reaches the app through the bridge's shareUrl, which hands what the page sends to ShimoUtil.
        ShimoWebViewActivity drive = Robolectric.buildActivity(ShimoWebViewActivity.class,
                new Intent().putExtra("targetUrl", doc)).setup().get();
        ShimoUtil.getInstance().shareToBeem(doc, "{\"payload\":\"{\\\"name\\\":\\\"Plan\\\",\\\"type\\\":\\\"newdoc\\\","
                + "\\\"userId\\\":\\\"" + ann + "\\\",\\\"userName\\\":\\\"Ann\\\",\\\"guid\\\":\\\"Kq8xTnYp\\\"}\"}", drive);
        SignedInUser.idle(100);
        Intent share = next(drive);
        assertEquals(ForwardRouterActivity.class.getName(), share.getComponent().getClassName());
        ForwardRouterActivity router = Robolectric.buildActivity(ForwardRouterActivity.class, share).setup().get();
        SignedInUser.idle(100);
        Intent open = next(router);
        assertEquals(SelectContactActivity.class.getName(), open.getComponent().getClassName());
        SelectContactActivity picker = Robolectric.buildActivity(SelectContactActivity.class, open).setup().get();
        PickerPage.openPrivateContacts(picker);
        PickerPage.tap(picker, "Bob");
        PickerPage.confirm(picker);

        String bob = server.contacts.uidOf("86", "13800007771");
        // An address-book contact is picked in the private contacts' org, which is the chat's channel.
        String channel = com.qualatec.baselib.common.Const.DEFAULT_ORG_CODE;
        ImService.Entry got = null;
        for (int i = 0; i < 150 && got == null; i++) {
            SignedInUser.idle(20);
            got = im.latest(bob, Conversation.ConversationType.PRIVATE.getValue(), ann, channel == null ? "" : channel);
        }
        assertNotNull("the picked contact got no message", got);
        assertEquals("BW:DocMsg", got.objectName);
        BeemDocsFileMessage received = new BeemDocsFileMessage(got.content);
        assertEquals("Plan", received.getName());
        assertEquals(doc, received.getUrl());

        // The chat with the contact opens (as its row does) and shows the shared document's card.
        ConversationRouter.startConversation(RuntimeEnvironment.getApplication(), Conversation.ConversationType.PRIVATE,
                bob, channel, new android.os.Bundle());
        Intent chatIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        android.app.Activity chat = Robolectric.buildActivity(Class.forName(chatIntent.getComponent().getClassName())
                .asSubclass(android.app.Activity.class), chatIntent).setup().get();
        // The card names the document once the drive has answered who may open it (the sender owns it).
        android.widget.TextView name = null;
        for (int i = 0; i < 150 && (name == null || !name.getText().toString().contains("Plan")); i++) {
            SignedInUser.idle(20);
            name = chat.findViewById(com.qualatec.im.conversation.R.id.tv_doc_message_file_name);
        }
        SignedInUser.idle(500);
        PhoneScreen.draw(chat, new java.io.File("target/chat-drive-doc.png"));
        PhoneScreen.assertOnScreen(chat, chat.findViewById(com.qualatec.im.conversation.R.id.layout_doc_name));
        assertNotNull("the chat shows no document card", name);
        assertTrue("the card names no document", name.getText().toString().contains("Plan"));
        PhoneScreen.assertOnScreen(chat, name);
        // The card reads the permission the share gave Bob: he can view it.
        android.widget.TextView granted = chat.findViewById(com.qualatec.im.conversation.R.id.doc_action);
        assertEquals(chat.getString(com.qualatec.im.conversation.R.string.beem_drive_auth_can_view), granted.getText().toString());
        PhoneScreen.assertOnScreen(chat, granted);

        // A tap on the card opens the document's page (its route /cal_shimo/cal_shimo_web_activity/).
        android.view.View card = name;
        while (!card.hasOnClickListeners()) {
            card = (android.view.View) card.getParent();
        }
        card.performClick();
        Intent page = next(chat);
        assertEquals(ShimoWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(doc, page.getStringExtra("targetUrl"));
        SignedInUser.idle(200);
        PhoneScreen.draw(Robolectric.buildActivity(ShimoWebViewActivity.class, page).setup().get(),
                new java.io.File("target/drive-doc-page.png"));
    }

    /** A text shared into the app from another app: after the picker, the confirm dialog shows Send and Cancel in words, on the screen. */
    @Test
    public void aTextSharedFromAnotherAppAsksWithSendAndCancel() throws Exception {
        BackendServer server = ShadowBeemApp.server();
        server.addUser("86", "13800007781", "Cleo", "secret1");
        SignedInUser.prepareDevice();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        PhoneAddressBook.install("Cleo", "138 0000 7781");
        SignedInUser.logIn(server, "86", "13800007780");
        SyncContactManager.getInstance().syncContactBook();
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "see you at nine")
                .setClassName(RuntimeEnvironment.getApplication(), ForwardRouterActivity.class.getName());
        ForwardRouterActivity router = Robolectric.buildActivity(ForwardRouterActivity.class, share).setup().get();
        SignedInUser.idle(100);
        SelectContactActivity picker = Robolectric.buildActivity(SelectContactActivity.class, next(router)).setup().get();
        PickerPage.openPrivateContacts(picker);
        PickerPage.tap(picker, "Cleo");
        PickerPage.confirm(picker);
        androidx.fragment.app.DialogFragment dialog = null;
        for (int i = 0; i < 150 && dialog == null; i++) {
            SignedInUser.idle(20);
            for (androidx.fragment.app.FragmentActivity host : new androidx.fragment.app.FragmentActivity[] {router, picker}) {
                for (androidx.fragment.app.Fragment f : host.getSupportFragmentManager().getFragments()) {
                    if (f instanceof com.qualatec.im.feature.forward.BeemShareDialog && f.getView() != null) {
                        dialog = (androidx.fragment.app.DialogFragment) f;
                    }
                }
            }
        }
        assertNotNull("no confirm dialog", dialog);
        android.view.View window = dialog.getDialog().getWindow().getDecorView();
        SignedInUser.idle(100);
        android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(window.getWidth(), window.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        window.draw(new android.graphics.Canvas(shot));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream("/tmp/share-dialog.png")) {
            shot.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        android.util.DisplayMetrics screen = router.getResources().getDisplayMetrics();
        for (int id : new int[] {com.qualatec.im.conversation.R.id.tv_send, com.qualatec.im.conversation.R.id.tv_cancel}) {
            android.widget.TextView button = window.findViewById(id);
            assertTrue("the button shows", button.isShown() && button.getWidth() > 0 && button.getHeight() > 0);
            assertEquals("the button's word on one line", 1, button.getLineCount());
            int[] at = new int[2];
            button.getLocationOnScreen(at);
            assertTrue("the button at " + at[1] + " lies on the screen", at[1] >= 0 && at[1] + button.getHeight() <= screen.heightPixels);
        }
        assertEquals("Send", ((android.widget.TextView) window.findViewById(com.qualatec.im.conversation.R.id.tv_send)).getText().toString());
        assertEquals("Cancel", ((android.widget.TextView) window.findViewById(com.qualatec.im.conversation.R.id.tv_cancel)).getText().toString());
    }

    private static Intent next(android.app.Activity from) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent != null ? intent : shadowOf(from).getNextStartedActivity();
    }
}
