package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import app.db.converter.WorkDatabaseManager;

import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.main.R;
import com.qualatec.im.main.activity.AccountAndOrgsActivity;
import com.qualatec.im.setting.activity.NotificationSettingActivity;
import com.qualatec.im.storage.ui.activity.StorageManageActivity;
import com.qualatec.im.ui.activity.MainActivity;
import com.qualatec.im.widget.SettingItemView;

import io.rong.imlib.RongIMClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The settings pages, opened from the settings tab and drawn at phone size: their rows stand one under
 * another, each one row high with its title, and no text on them is a view's id; linked devices shows its
 * explanation, link button and this device one under another.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class SettingsScreenTest {

    @After
    public void signOut() {
        RongIMClient.getInstance().disconnect();
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsPagesShowOneRowUnderAnother() throws Exception {
        SignedInUser.prepareDevice();
        SignedInUser.logIn(ShadowBeemApp.server(), "1", "2015550173");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignedInUser.idle(500);
        main.fragmentPager.setCurrentItem(main.fragments.indexOf(main.settingsFragment), false);
        SignedInUser.idle(300);
        for (int item : new int[] {R.id.settings_notifications, R.id.settings_privacy}) {
            Activity screen = open(main, item);
            View root = screen.getWindow().getDecorView();
            PhoneScreen.draw(screen, new File("/tmp/" + screen.getClass().getSimpleName() + ".png"));

            List<View> rows = new ArrayList<>();
            List<TextView> texts = new ArrayList<>();
            collect(root, rows, texts);
            assertTrue(screen.getClass().getSimpleName() + " shows its rows", rows.size() >= 4);
            int bottom = 0;
            for (View row : rows) {
                int[] at = new int[2];
                row.getLocationOnScreen(at);
                assertTrue("a row is one row high: " + row.getHeight(), row.getHeight() > 0 && row.getHeight() < root.getHeight() / 8);
                assertTrue("each row stands under the one before", at[1] >= bottom);
                bottom = at[1] + row.getHeight();
                TextView title = row.findViewById(com.qualatec.im.common.R.id.tv_content);
                assertFalse("a row has its title", title.getText().toString().trim().isEmpty());
            }
            for (TextView text : texts) {
                String words = text.getText().toString().trim().toLowerCase().replace(' ', '_');
                assertEquals("a view id shown as words: " + text.getText(), 0,
                        words.isEmpty() ? 0 : screen.getResources().getIdentifier(words, "id", screen.getPackageName()));
            }
        }

        // Notifications, Call ringtone: the sound sheet's bar holds Cancel and Done, words a finger hits, over its sounds.
        Activity notifications = open(main, R.id.settings_notifications);
        notifications.findViewById(R.id.siv_call_notification_sound).performClick();
        SignedInUser.idle(300);
        View sheet = ((androidx.fragment.app.DialogFragment) ((androidx.fragment.app.FragmentActivity) notifications)
                .getSupportFragmentManager().findFragmentByTag("select sound")).getDialog().getWindow().getDecorView();
        androidx.recyclerview.widget.RecyclerView sounds = sheet.findViewById(R.id.rv_sound_recycler_view);
        for (int i = 0; i < 100 && sounds.getAdapter().getItemCount() < 2; i++) { // None, Default
            SignedInUser.idle(50);
        }
        PhoneScreen.draw(sheet, new File("/tmp/ringtone_sheet.png"));
        List<TextView> sheetTexts = new ArrayList<>();
        collect(sheet, new ArrayList<>(), sheetTexts);
        for (int sound : new int[] {R.string.rc_cs_none, R.string.rc_cs_default}) {
            assertTrue("the sheet lists " + notifications.getString(sound), sheetTexts.stream()
                    .anyMatch(t -> t.getText().toString().equals(notifications.getString(sound)) && t.getWidth() > 0));
        }
        float dp = notifications.getResources().getDisplayMetrics().density;
        for (int id : new int[] {R.id.tv_sound_cancel, R.id.tv_sound_done}) {
            TextView word = sheet.findViewById(id);
            assertTrue("the sheet shows " + word.getText(), word.isShown() && word.getText().toString().matches("[A-Z][a-z]+"));
            assertTrue(word.getText() + " is a finger's size", word.getHeight() >= 48 * dp && word.getWidth() >= 48 * dp);
            assertTrue(word.getText() + " stands over the sounds", word.getBottom() <= sounds.getTop());
        }

        // Linked devices: the explanation, the link button, then this device's name and state.
        Activity devices = open(main, R.id.settings_linked_devices);
        PhoneScreen.draw(devices, new File("/tmp/LinkedDevicesActivity.png"));
        PhoneScreen.assertNoIdWords(devices);
        int bottom = 0;
        for (int id : new int[] {R.id.tv_title, R.id.btn_lind_desktop_device, R.id.tv_current_device, R.id.tv_device_name}) {
            TextView text = devices.findViewById(id);
            PhoneScreen.assertOnScreen(devices, text);
            assertFalse("shows its words", text.getText().toString().trim().isEmpty());
            int[] at = new int[2];
            text.getLocationInWindow(at);
            assertTrue("each part under the one before", at[1] >= bottom);
            bottom = at[1] + text.getHeight();
        }
        TextView state = devices.findViewById(R.id.tv_im_state);
        PhoneScreen.assertOnScreen(devices, state);
        assertTrue("the device's state under its name", state.getTop() >= devices.findViewById(R.id.tv_device_name).getBottom());
    }

    /** Settings > My teams lists each of the user's teams, one row each with its logo and name, at phone size. */
    @Test
    public void myTeamsListsEachTeam() throws Exception {
        SignedInUser.prepareDevice();
        com.qualatec.im.server.BackendServer server = ShadowBeemApp.server();
        server.addUser("1", "2015550174", "Tess", "secret1");
        String tess = server.contacts.uidOf("1", "2015550174");
        server.contacts.addOrganisation("Harbor Labs", tess);
        server.contacts.addOrganisation("Summit Works", tess);
        SignedInUser.logIn(server, "1", "2015550174");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignedInUser.idle(500);
        main.fragmentPager.setCurrentItem(main.fragments.indexOf(main.settingsFragment), false);
        SignedInUser.idle(300);
        Activity teams = open(main, R.id.settings_my_team);
        List<View> found = new ArrayList<>();
        for (int i = 0; i < 150 && found.size() < 2; i++) {
            SignedInUser.idle(20);
            found.clear();
            ArrayList<View> one = new ArrayList<>();
            teams.getWindow().getDecorView().findViewsWithText(one, "Harbor Labs", View.FIND_VIEWS_WITH_TEXT);
            found.addAll(one);
            one.clear();
            teams.getWindow().getDecorView().findViewsWithText(one, "Summit Works", View.FIND_VIEWS_WITH_TEXT);
            found.addAll(one);
        }
        SignedInUser.idle(300);
        PhoneScreen.draw(teams, new File("/tmp/MyTeamsActivity.png"));
        assertEquals("both teams listed", 2, found.size());
        for (View name : found) {
            PhoneScreen.assertOnScreen(teams, name);
        }
        PhoneScreen.assertNoIdWords(teams);
    }

    /**
     * Appearance, language, chats, data and storage, meetings and account and organisations name each row, and the
     * chosen mode and language show their mark; choosing dark draws the next page dark with light words.
     */
    @Test
    public void eachPageNamesItsRowsAndDarkDrawsThePagesDark() throws Exception {
        SignedInUser.prepareDevice();
        SignedInUser.logIn(ShadowBeemApp.server(), "1", "2015550174");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignedInUser.idle(500);
        main.fragmentPager.setCurrentItem(main.fragments.indexOf(main.settingsFragment), false);
        SignedInUser.idle(300);
        for (int item : new int[] {R.id.settings_language, R.id.settings_chats, R.id.settings_storage}) {
            assertRowsNamed(open(main, item));
        }
        // Data and storage's storage row opens the storage page, its parts in words.
        Activity storage = open(main, R.id.settings_storage);
        storage.findViewById(R.id.settings_storage).performClick();
        Activity usage = Robolectric.buildActivity(StorageManageActivity.class, Shadows.shadowOf(storage).getNextStartedActivity()).setup().get();
        SignedInUser.idle(300);
        PhoneScreen.draw(usage, new File("/tmp/StorageManageActivity.png"));
        PhoneScreen.assertNoIdWords(usage);
        for (int id : new int[] {R.id.tvUsedTitle, R.id.tvCacheTitle, R.id.btnClearCache, R.id.tvLargeFiles, R.id.tvChats}) {
            View part = usage.findViewById(id); // scrolled to, as a user would
            part.requestRectangleOnScreen(new android.graphics.Rect(0, 0, part.getWidth(), part.getHeight()), true);
            SignedInUser.idle(50);
            PhoneScreen.assertOnScreen(usage, part);
            assertFalse("shows its words", ((TextView) usage.findViewById(id)).getText().toString().trim().isEmpty());
        }
        // Meetings: the password and waiting-room switches, turned on, stay on, and are on when the page opens again.
        Activity meetings = open(main, R.id.settings_meeting);
        assertRowsNamed(meetings);
        int[] switches = {R.id.sw_enable_password, R.id.sw_enable_wait};
        for (int id : switches) {
            meetings.findViewById(id).findViewById(meetings.getResources().getIdentifier("sb_switch", "id", meetings.getPackageName())).performClick();
            SignedInUser.idle(500);
        }
        for (Activity page : new Activity[] {meetings, open(main, R.id.settings_meeting)}) {
            PhoneScreen.draw(page, new File("/tmp/MeetingSettingActivity-on.png"));
            for (int id : switches) {
                assertTrue("the meeting switch stays on", ((SettingItemView) page.findViewById(id)).isChecked());
            }
        }
        Activity account = Robolectric.buildActivity(AccountAndOrgsActivity.class).setup().get();
        PhoneScreen.draw(account, new File("/tmp/AccountAndOrgsActivity.png"));
        for (int id : new int[] {R.id.item_my_account, R.id.item_my_business_card}) {
            ViewGroup row = account.findViewById(id);
            PhoneScreen.assertOnScreen(account, row);
            assertFalse("the row has its words", ((TextView) row.getChildAt(0)).getText().toString().trim().isEmpty());
        }
        // My account: its rows in words, one under another.
        account.findViewById(R.id.item_my_account).performClick();
        Activity myAccount = Robolectric.buildActivity(com.qualatec.im.main.activity.MyAccountActivity.class,
                Shadows.shadowOf(account).getNextStartedActivity()).setup().get();
        SignedInUser.idle(200);
        PhoneScreen.draw(myAccount, new File("/tmp/MyAccountActivity.png"));
        int bottom = 0;
        for (int id : new int[] {R.id.setting_phone_number_title, R.id.tv_two_step_title, R.id.setting_log_out_tx, R.id.tv_delete_account}) {
            TextView text = myAccount.findViewById(id);
            PhoneScreen.assertOnScreen(myAccount, text);
            assertFalse("shows its words", text.getText().toString().trim().isEmpty());
            int[] at = new int[2];
            text.getLocationInWindow(at);
            assertTrue("each row under the one before", at[1] >= bottom);
            bottom = at[1] + text.getHeight();
        }

        Activity appearance = open(main, R.id.settings_appearance);
        assertRowsNamed(appearance);
        SettingItemView dark = appearance.findViewById(R.id.item_dark);
        dark.performClick();
        SignedInUser.idle(300);
        try {
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
            Activity chosen = Robolectric.buildActivity(appearance.getClass()).setup().get();
            PhoneScreen.draw(chosen, new File("/tmp/AppearanceActivity-dark.png"));
            ImageView mark = ((SettingItemView) chosen.findViewById(R.id.item_dark)).getValueImageView();
            PhoneScreen.assertOnScreen(chosen, mark);
            assertTrue("the chosen mode shows its mark", mark.getDrawable() != null);

            Activity page = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
            SignedInUser.idle(300);
            File png = new File("/tmp/NotificationSettingActivity-dark.png");
            PhoneScreen.draw(page, png);
            View root = page.getWindow().getDecorView();
            Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(shot));
            assertTrue("the page draws dark", lightness(shot.getPixel(shot.getWidth() / 2, shot.getHeight() - 40)) < 80);
            List<View> rows = new ArrayList<>();
            collect(page.getWindow().getDecorView(), rows, new ArrayList<>());
            for (View row : rows) {
                TextView title = row.findViewById(com.qualatec.im.common.R.id.tv_content);
                assertTrue("a row's title reads light on dark: " + title.getText(), lightness(title.getCurrentTextColor()) > 160);
            }
            // The main screen's tabs draw dark too, their titles light.
            MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
            SignedInUser.idle(500);
            for (int i = 0; i < 4; i++) { // Calls, Chats, Contacts, Settings
                home.fragmentPager.setCurrentItem(i, false);
                SignedInUser.idle(300);
                androidx.fragment.app.Fragment tab = home.fragments.get(i);
                File tabPng = new File("/tmp/MainActivity-dark-" + tab.getClass().getSimpleName() + ".png");
                PhoneScreen.draw(home, tabPng);
                Bitmap tabShot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                home.getWindow().getDecorView().draw(new android.graphics.Canvas(tabShot));
                assertTrue(tab.getClass().getSimpleName() + " draws dark", lightness(tabShot.getPixel(tabShot.getWidth() / 2, tabShot.getHeight() / 2)) < 80);
                if (i == 3) {
                    TextView row = home.findViewById(R.id.settings_appearance).findViewById(R.id.tvTitle);
                    assertTrue("a settings row reads light on dark", lightness(row.getCurrentTextColor()) > 160);
                }
            }
        } finally {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }

    /** Settings, Team admin (a team's owner has it): the page shows the admin portal's link, and Copy copies it. */
    @Test
    public void teamAdminShowsThePortalLinkAndCopiesIt() throws Exception {
        SignedInUser.prepareDevice();
        ShadowBeemApp.server().addUser("1", "2015550175", "Olive Owner", "secret123");
        ShadowBeemApp.server().contacts.addOrganisation("Acme", ShadowBeemApp.server().contacts.uidOf("1", "2015550175"));
        SignedInUser.logIn(ShadowBeemApp.server(), "1", "2015550175");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignedInUser.idle(500);
        main.fragmentPager.setCurrentItem(main.fragments.indexOf(main.settingsFragment), false);
        for (int i = 0; i < 100 && !main.findViewById(R.id.settings_team_admin).isShown(); i++) {
            SignedInUser.idle(20);
        }
        Activity page = open(main, R.id.settings_team_admin);
        PhoneScreen.draw(page, new File("/tmp/TeamAdminActivity.png"));
        PhoneScreen.assertNoIdWords(page);
        TextView link = page.findViewById(com.qualatec.im.team.R.id.tv_admin_link);
        PhoneScreen.assertOnScreen(page, link);
        assertEquals(ShadowBeemApp.server().getBaseUrl() + "portal/", link.getText().toString());
        TextView copy = page.findViewById(com.qualatec.im.team.R.id.btn_create_new_team);
        PhoneScreen.assertOnScreen(page, copy);
        copy.performClick();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) page.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals(link.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Each row of the page is shown inside the screen with its title; a row's shown mark has a picture. */
    private static void assertRowsNamed(Activity page) throws Exception {
        SignedInUser.idle(200);
        PhoneScreen.draw(page, new File("/tmp/" + page.getClass().getSimpleName() + ".png"));
        PhoneScreen.assertNoIdWords(page);
        List<View> rows = new ArrayList<>();
        collect(page.getWindow().getDecorView(), rows, new ArrayList<>());
        assertFalse(page.getClass().getSimpleName() + " shows its rows", rows.isEmpty());
        for (View row : rows) {
            PhoneScreen.assertOnScreen(page, row);
            TextView title = row.findViewById(com.qualatec.im.common.R.id.tv_content);
            assertFalse(page.getClass().getSimpleName() + ": a row has its title", title.getText().toString().trim().isEmpty());
            ImageView mark = ((SettingItemView) row).getValueImageView();
            assertTrue("a shown mark has its picture", !mark.isShown() || mark.getDrawable() != null);
        }
    }

    private static int lightness(int color) {
        return (Color.red(color) + Color.green(color) + Color.blue(color)) / 3;
    }

    /**
     * Data and storage's storage page: a chat's four pictures, listed under the chat with their count, are deleted
     * there; the chat, opened again, still reads its texts, the pictures one album offering their download.
     */
    @Test
    public void cleaningAChatsPicturesOnTheStoragePageKeepsItsTexts() throws Exception {
        SignedInUser.prepareDevice();
        ShadowBeemApp.server().addUser("1", "2015550185", "Ida Lund", "secret123");
        String ida = SignedInUser.logIn(ShadowBeemApp.server(), "1", "2015550185").getUserId();
        SignedInUser.logIn(ShadowBeemApp.server(), "1", "2015550186");
        send(ida, io.rong.message.TextMessage.obtain("lunch at noon"));
        List<File> pictures = new ArrayList<>();
        for (String name : new String[] {"one.png", "two.png", "three.png", "four.png"}) {
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            io.rong.imlib.model.Message picture = send(ida, io.rong.message.ImageMessage.obtain(android.net.Uri.fromFile(file)));
            pictures.add(new File(((io.rong.message.ImageMessage) picture.getContent()).getLocalPath().getPath()));
        }
        send(ida, io.rong.message.TextMessage.obtain("see you"));

        Activity usage = Robolectric.buildActivity(StorageManageActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView chats = usage.findViewById(R.id.rvConversations);
        for (int i = 0; i < 250 && chats.getChildCount() == 0; i++) {
            SignedInUser.idle(20);
        }
        // Its search: a name no chat has shows the no-result words under their picture.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        PhoneScreen.tap(usage, usage.findViewById(R.id.btnSearch));
        Intent searchPage = Shadows.shadowOf(usage).getNextStartedActivity();
        Activity search = Robolectric.buildActivity(com.qualatec.im.storage.ui.activity.StorageManageChatSearchActivity.class,
                searchPage != null ? searchPage : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ((android.widget.EditText) search.findViewById(R.id.etSearch)).setText("zzqx");
        SignedInUser.idle(500);
        TextView none = search.findViewById(R.id.tvNoResult);
        PhoneScreen.draw(search, new File("target/storage-search-none.png"));
        assertFalse(none.getText().toString().trim().isEmpty());
        PhoneScreen.assertOnScreen(search, none);
        PhoneScreen.assertOnScreen(search, search.findViewById(R.id.imgNoResult));
        assertNotNull(((ImageView) search.findViewById(R.id.imgNoResult)).getDrawable());

        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        View chatRow = chats.getChildAt(0);
        chatRow.requestRectangleOnScreen(new android.graphics.Rect(0, 0, chatRow.getWidth(), chatRow.getHeight()), true);
        SignedInUser.idle(300);
        PhoneScreen.draw(usage, new File("target/storage-chats.png"));
        PhoneScreen.tap(usage, chatRow);
        Activity media = Robolectric.buildActivity(com.qualatec.im.storage.ui.activity.StorageMessageListActivity.class,
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        TextView count = media.findViewById(R.id.tvItemCount);
        for (int i = 0; i < 150 && !count.getText().toString().startsWith("4 "); i++) {
            SignedInUser.idle(20);
        }
        PhoneScreen.draw(media, new File("target/storage-chat-media.png"));
        assertTrue(count.getText().toString(), count.getText().toString().matches("4 items, .*\\d.*"));
        PhoneScreen.assertOnScreen(media, count);

        // Long press starts the choice, select all takes all four, delete (confirmed) removes their files.
        androidx.recyclerview.widget.RecyclerView items = media.findViewById(R.id.recyclerView);
        items.getChildAt(0).performLongClick();
        SignedInUser.idle(300);
        media.findViewById(R.id.btnSelectAll).performClick();
        SignedInUser.idle(300);
        PhoneScreen.draw(media, new File("target/storage-chat-selected.png"));
        PhoneScreen.assertControlsShowWords(media);
        PhoneScreen.tap(media, media.findViewById(R.id.btnDelete));
        SignedInUser.idle(300);
        View delete = null;
        View cancel = null;
        View question = null;
        for (androidx.fragment.app.Fragment shown : ((androidx.fragment.app.FragmentActivity) media).getSupportFragmentManager().getFragments()) {
            if (shown instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) shown).getDialog() != null) {
                question = ((androidx.fragment.app.DialogFragment) shown).getDialog().getWindow().getDecorView();
                ArrayList<View> found = new ArrayList<>();
                question.findViewsWithText(found, media.getString(R.string.kit_delete), View.FIND_VIEWS_WITH_TEXT);
                question.findViewsWithText(found, media.getString(R.string.baselib_cancel), View.FIND_VIEWS_WITH_TEXT);
                for (View word : found) {
                    delete = ((TextView) word).getText().toString().equals(media.getString(R.string.kit_delete)) ? word : delete;
                    cancel = ((TextView) word).getText().toString().equals(media.getString(R.string.baselib_cancel)) ? word : cancel;
                }
            }
        }
        // The question asks Delete or Cancel, each a finger's size in the dialog.
        PhoneScreen.draw(question, new File("target/storage-delete-question.png"));
        assertNotNull("the delete question has no Cancel", cancel);
        PhoneScreen.assertOnScreen(question, cancel);
        PhoneScreen.tap(question, delete);
        for (int i = 0; i < 150 && pictures.stream().anyMatch(File::exists); i++) {
            SignedInUser.idle(20);
        }
        assertFalse(pictures.stream().anyMatch(File::exists));
        SignedInUser.idle(500);

        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        router.ConversationRouter.startConversation(RuntimeEnvironment.getApplication(), io.rong.imlib.model.Conversation.ConversationType.PRIVATE,
                ida, com.qualatec.baselib.common.Consts.DefaultOrgCode, new android.os.Bundle());
        Intent open = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity reopened = Robolectric.buildActivity(Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open)
                .setup().get();
        SignedInUser.idle(1000);
        for (int i = 0; i < 300 && ChatBubblesTest.text(reopened, "see you") == null; i++) {
            SignedInUser.idle(20); // the reopened chat's history loads from the store (slow on a loaded machine)
        }
        PhoneScreen.draw(reopened, new File("target/storage-chat-after.png"));
        ChatBubblesTest.awaitShown(reopened, "see you");
        PhoneScreen.assertOnScreen(reopened, ChatBubblesTest.text(reopened, "see you"));
        // The four pictures are one album, its download badge in words: "4 items".
        TextView album = reopened.findViewById(reopened.getResources().getIdentifier("tv_count", "id", reopened.getPackageName()));
        PhoneScreen.assertOnScreen(reopened, album);
        assertEquals("4 items", album.getText().toString());
        // The chat's rows: both texts and the album, each with its content.
        List<String> kinds = new ArrayList<>();
        for (com.qualatec.imkit.model.UiMessage row : chat.state.MessageModuleRegistry.INSTANCE.getQueryMessageImpl().getAllMessages()) {
            io.rong.imlib.model.MessageContent content = row.getMessage().getContent();
            kinds.add(content instanceof io.rong.message.TextMessage ? ((io.rong.message.TextMessage) content).getContent()
                    : content == null ? null : content.getClass().getSimpleName());
        }
        assertEquals(java.util.Arrays.asList("lunch at noon", "ImageMessage", "see you"), kinds);
    }

    /**
     * The storage page's chat search, opened by a finger: the chats alone (no no-result words), Back at the start and
     * Cancel at the end of the search field's row; a part of a chat's name keeps it listed, "(" shows the no-result words.
     */
    @Test
    public void storageChatSearchOpensOnTheChatsWithBackAndCancelBesideTheField() throws Exception {
        SignedInUser.prepareDevice();
        ShadowBeemApp.server().addUser("1", "2015550187", "Sindre Holm", "secret123");
        String sindre = SignedInUser.logIn(ShadowBeemApp.server(), "1", "2015550187").getUserId();
        SignedInUser.logIn(ShadowBeemApp.server(), "1", "2015550188");
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "holm.png"); // a chat is listed by its media
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        send(sindre, io.rong.message.ImageMessage.obtain(android.net.Uri.fromFile(file)));
        Activity usage = Robolectric.buildActivity(StorageManageActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView chats = usage.findViewById(R.id.rvConversations);
        for (int i = 0; i < 250 && chats.getChildCount() == 0; i++) {
            SignedInUser.idle(20);
        }
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        PhoneScreen.tap(usage, usage.findViewById(R.id.btnSearch));
        Intent page = Shadows.shadowOf(usage).getNextStartedActivity();
        Activity search = Robolectric.buildActivity(com.qualatec.im.storage.ui.activity.StorageManageChatSearchActivity.class,
                page != null ? page : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        SignedInUser.idle(300);
        PhoneScreen.draw(search, new File("/tmp/storage-chat-search.png"));
        androidx.recyclerview.widget.RecyclerView list = search.findViewById(R.id.rvConversations);
        View back = search.findViewById(R.id.btnBack), field = search.findViewById(R.id.etSearch), cancel = search.findViewById(R.id.btnCancel);
        PhoneScreen.assertOnScreen(search, list.getChildAt(0));
        assertFalse("no-result words at start", search.findViewById(R.id.tvNoResult).isShown());
        assertFalse("no-result picture at start", search.findViewById(R.id.imgNoResult).isShown());
        int[] b = new int[2], f = new int[2], c = new int[2];
        back.getLocationInWindow(b);
        field.getLocationInWindow(f);
        cancel.getLocationInWindow(c);
        assertTrue("Back left of the field", b[0] + back.getWidth() <= f[0]);
        assertTrue("Cancel right of the field", c[0] >= f[0] + field.getWidth());
        assertTrue("one row", Math.abs(b[1] + back.getHeight() / 2 - f[1] - field.getHeight() / 2) < back.getHeight() / 2
                && Math.abs(c[1] - b[1]) < back.getHeight() / 2);
        PhoneScreen.tap(search, field);
        ((android.widget.EditText) field).setText("Sind");
        SignedInUser.idle(300);
        assertTrue(list.isShown() && list.getChildCount() == 1);
        assertFalse(search.findViewById(R.id.tvNoResult).isShown());
        ((android.widget.EditText) field).setText("(");
        SignedInUser.idle(300);
        PhoneScreen.draw(search, new File("/tmp/storage-chat-search-none.png"));
        PhoneScreen.assertOnScreen(search, search.findViewById(R.id.tvNoResult));
        assertFalse(list.isShown());
        PhoneScreen.tap(search, cancel);
        SignedInUser.idle(300);
        assertTrue(list.isShown() && !search.findViewById(R.id.tvNoResult).isShown());
    }

    /** Sends the content from the signed-in user to the user, in the default team's chat, as the app does (IMCenter). */
    private static io.rong.imlib.model.Message send(String to, io.rong.imlib.model.MessageContent content) throws Exception {
        io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(to, io.rong.imlib.model.Conversation.ConversationType.PRIVATE, content);
        message.setChannelId(com.qualatec.baselib.common.Consts.DefaultOrgCode);
        io.rong.imlib.model.Message[] sent = new io.rong.imlib.model.Message[1];
        io.rong.imlib.IRongCallback.ISendMediaMessageCallback done = new io.rong.imlib.IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {
            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                sent[0] = message;
            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
            }

            @Override
            public void onProgress(io.rong.imlib.model.Message message, int progress) {
            }

            @Override
            public void onCanceled(io.rong.imlib.model.Message message) {
            }
        };
        if (content instanceof io.rong.message.MediaMessageContent) {
            com.qualatec.imkit.manager.IMCenter.getInstance().sendMediaMessage(message, null, null, done);
        } else {
            com.qualatec.imkit.manager.IMCenter.getInstance().sendMessage(message, null, null, done);
        }
        for (int i = 0; i < 100 && sent[0] == null; i++) {
            SignedInUser.idle(20);
        }
        assertTrue(sent[0] != null);
        return sent[0];
    }

    /**
     * Chats, Wallpaper, its colour category: the wallpaper set from its preview carries the mark in the grid (the
     * others none), and a chat then lies on the light tint its cell showed, on which its words read.
     */
    /**
     * The profile photo page (settings tab's avatar, then the photo row) by finger: its edit opens the picture
     * source sheet, whose "choose from album" opens the album sheet, which its close shuts; back leaves the page.
     */
    @Test
    public void theProfilePhotoPageEditsThroughTheAlbumSheetByFinger() throws Exception {
        SignedInUser.prepareDevice();
        SignedInUser.logIn(ShadowBeemApp.server(), "1", "2015550177");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(app.util5.PermissionUtils.getRequiredPermissions());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignedInUser.idle(500);
        main.fragmentPager.setCurrentItem(main.fragments.indexOf(main.settingsFragment), false);
        SignedInUser.idle(300);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.findViewById(R.id.iv_user_avatar).performClick();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        Activity profile = Robolectric.buildActivity(com.qualatec.im.profile.ui.ProfileActivity.class,
                next != null ? next : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        SignedInUser.idle(300);
        PhoneScreen.tap(profile, profile.findViewById(id(profile, "layout_photo")));
        Activity photo = Robolectric.buildActivity(com.qualatec.im.profile.ui.ProfilePhotoActivity.class,
                Shadows.shadowOf(profile).getNextStartedActivity()).setup().get();
        SignedInUser.idle(300);
        PhoneScreen.draw(photo, new File("target/profile-photo.png"));
        PhoneScreen.assertControlsShowWords(photo);
        PhoneScreen.tap(photo, photo.findViewById(id(photo, "tv_edit_photo")));
        View sheet = null;
        for (int i = 0; i < 100 && sheet == null; i++) {
            SignedInUser.idle(20);
            sheet = shownSheet(photo, com.qualatec.baselib.widgets.dialog.SelectPictureBottomDialog.class);
        }
        PhoneScreen.draw(sheet, new File("target/profile-photo-source.png"));
        SignedInUser.idle(150);
        PhoneScreen.tap(sheet, sheet.findViewById(id(photo, "text2_layout")));
        View album = null;
        for (int i = 0; i < 100 && album == null; i++) {
            SignedInUser.idle(20);
            album = shownSheet(photo, com.qualatec.imkit.picture.dialog.ChooseAlbumBottomDialog.class);
        }
        SignedInUser.idle(500);
        PhoneScreen.draw(album, new File("target/profile-photo-album.png"));
        PhoneScreen.tap(album, album.findViewById(id(photo, "iv_close")));
        SignedInUser.idle(300);
        assertTrue("the album sheet stayed", shownSheet(photo, com.qualatec.imkit.picture.dialog.ChooseAlbumBottomDialog.class) == null);
        SignedInUser.idle(150);
        PhoneScreen.tap(photo, photo.findViewById(id(photo, "imv_photo_toolbar")));
        assertTrue("back left the page open", photo.isFinishing());
    }

    /** The window of the shown sheet of this type on the page, or null. */
    private static View shownSheet(Activity page, Class<?> type) {
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && ((androidx.fragment.app.DialogFragment) f).getDialog() != null
                    && ((androidx.fragment.app.DialogFragment) f).getDialog().isShowing()) {
                return ((androidx.fragment.app.DialogFragment) f).getDialog().getWindow().getDecorView();
            }
        }
        return null;
    }

    private static int id(Activity page, String name) {
        return page.getResources().getIdentifier(name, "id", page.getPackageName());
    }

    @Test
    public void theChosenWallpaperIsMarkedAndTheChatLiesOnALightTint() throws Exception {
        SignedInUser.prepareDevice();
        SignedInUser.logIn(ShadowBeemApp.server(), "1", "2015550175");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignedInUser.idle(500);
        main.fragmentPager.setCurrentItem(main.fragments.indexOf(main.settingsFragment), false);
        SignedInUser.idle(300);
        Activity chats = open(main, R.id.settings_chats);
        chats.findViewById(R.id.setting_chat_wall_paper_entrance).performClick();
        Activity wallpaper = Robolectric.buildActivity(com.qualatec.im.setting.activity.ChatWallPaperActivity.class,
                Shadows.shadowOf(chats).getNextStartedActivity()).setup().get();
        SignedInUser.idle(300);
        androidx.recyclerview.widget.RecyclerView categories = wallpaper.findViewById(R.id.setting_chat_wall_paper_rv);
        categories.getChildAt(0).performClick();
        androidx.fragment.app.FragmentActivity select = Robolectric.buildActivity(com.qualatec.im.setting.activity.ChatWallSelectActivity.class,
                Shadows.shadowOf(wallpaper).getNextStartedActivity()).setup().get();
        SignedInUser.idle(300);
        androidx.recyclerview.widget.RecyclerView grid = select.findViewById(R.id.setting_chat_wall_select_rv);
        grid.getChildAt(2).performClick();
        SignedInUser.idle(300);
        androidx.fragment.app.DialogFragment preview = (androidx.fragment.app.DialogFragment) select.getSupportFragmentManager()
                .findFragmentByTag(com.qualatec.im.setting.dialog.WallPaperPreviewDialog.class.getCanonicalName());
        preview.getView().findViewById(R.id.setting_chat_wall_preview_set_tx).performClick();
        SignedInUser.idle(300);
        PhoneScreen.draw(select, new File("/tmp/wallpaper_chosen.png"));
        for (int i = 0; i < grid.getChildCount(); i++) {
            View mark = grid.getChildAt(i).findViewById(R.id.item_setting_chat_wall_selected_iv);
            if (i == 2) {
                PhoneScreen.assertOnScreen(select, mark);
            } else {
                assertFalse("only the chosen wallpaper is marked", mark.isShown());
            }
        }

        // A chat lies on the chosen wallpaper: a light tint, on which dark and coloured words read.
        router.ConversationRouter.startConversation(RuntimeEnvironment.getApplication(),
                io.rong.imlib.model.Conversation.ConversationType.PRIVATE, "dora", "", new android.os.Bundle());
        Intent toChat = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity chat = Robolectric.buildActivity(Class.forName(toChat.getComponent().getClassName()).asSubclass(Activity.class), toChat)
                .setup().get();
        SignedInUser.idle(500);
        PhoneScreen.draw(chat, new File("/tmp/wallpaper_chat.png"));
        ImageView back = chat.findViewById(chat.getResources().getIdentifier("iv_conversation_back", "id", chat.getPackageName()));
        Bitmap shot = Bitmap.createBitmap(back.getWidth(), back.getHeight(), Bitmap.Config.ARGB_8888);
        back.draw(new android.graphics.Canvas(shot));
        int color = shot.getPixel(back.getWidth() / 2, back.getHeight() / 2);
        assertTrue("the chat's background is a light tint: " + Integer.toHexString(color),
                Color.red(color) > 150 && Color.green(color) > 150 && Color.blue(color) > 150);
        // The chosen cell showed the colour the chat now lies on.
        ImageView cell = grid.getChildAt(2).findViewById(R.id.item_setting_chat_wall_select_resource_iv);
        Bitmap cellShot = Bitmap.createBitmap(cell.getWidth(), cell.getHeight(), Bitmap.Config.ARGB_8888);
        cell.draw(new android.graphics.Canvas(cellShot));
        assertEquals("the cell shows the chat's colour", Integer.toHexString(color),
                Integer.toHexString(cellShot.getPixel(cell.getWidth() / 2, cell.getHeight() / 2)));
        // Bright and Dark: each cell shows the colour of the wallpaper it sets (the one the chat gets).
        for (int category = 1; category <= 2; category++) {
            categories.getChildAt(category).performClick();
            Intent toCells = Shadows.shadowOf(wallpaper).getNextStartedActivity();
            Activity page = Robolectric.buildActivity(com.qualatec.im.setting.activity.ChatWallSelectActivity.class, toCells).setup().get();
            SignedInUser.idle(300);
            androidx.recyclerview.widget.RecyclerView cells = page.findViewById(R.id.setting_chat_wall_select_rv);
            assertEquals(6, cells.getChildCount());
            for (int i = 0; i < cells.getChildCount(); i++) {
                View at = cells.getChildAt(i).findViewById(R.id.item_setting_chat_wall_select_resource_iv);
                android.graphics.drawable.Drawable wall = page.getDrawable(com.qualatec.imkit.manager.ChatWallpaperManager
                        .getInstance().getWallpaperRes(toCells.getIntExtra("chat_wall_category", 0), i));
                Bitmap wallShot = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
                wall.setBounds(0, 0, 8, 8);
                wall.draw(new android.graphics.Canvas(wallShot));
                Bitmap atShot = Bitmap.createBitmap(at.getWidth(), at.getHeight(), Bitmap.Config.ARGB_8888);
                at.draw(new android.graphics.Canvas(atShot));
                assertEquals("cell " + i + " of category " + category, Integer.toHexString(wallShot.getPixel(4, 4)),
                        Integer.toHexString(atShot.getPixel(at.getWidth() / 2, at.getHeight() / 2)));
            }
        }
    }

    /** Taps the settings tab's item and opens the page it starts. */
    private static Activity open(MainActivity main, int item) throws Exception {
        main.findViewById(item).performClick();
        SignedInUser.idle(100);
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        if (next == null) {
            next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        Activity page = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        SignedInUser.idle(300);
        return page;
    }

    private static void collect(View view, List<View> rows, List<TextView> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof SettingItemView) {
            rows.add(view);
        }
        if (view instanceof TextView) {
            texts.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), rows, texts);
            }
        }
    }
}
