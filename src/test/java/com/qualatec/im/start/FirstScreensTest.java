package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.db.converter.WorkDatabaseManager;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.widgets.dialog.PermissionDialog2;
import com.qualatec.im.login.R;
import com.qualatec.im.login.ui.GuideAndLoginFragment;
import com.qualatec.im.login.ui.LoginActivity;
import com.qualatec.im.login.ui.VerifyCodeFragment;
import com.qualatec.im.profile.ui.ProfileActivity;
import com.qualatec.im.ui.activity.MainActivity;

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
import java.time.Duration;

/**
 * The screens a new user meets first, drawn at phone size: the phone page and the code page of the login
 * (a new number goes on to the first login's profile page), my info from the settings tab, and the chat
 * list's "+" menu; each shows its parts one under another, one row high, in words. A profile photo chosen from my info
 * is uploaded, stored and shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class FirstScreensTest {

    @After
    public void signOut() {
        RongIMClient.getInstance().disconnect();
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aNewNumberGoesFromThePhonePageThroughTheCodeToItsProfile() throws Exception {
        SignedInUser.prepareDevice();
        Activity launcher = Robolectric.buildActivity(MainActivity.class).create().get();
        FragmentActivity login = Robolectric.buildActivity(LoginActivity.class,
                Shadows.shadowOf(launcher).getNextStartedActivity()).setup().get();
        // The phone page, LoginActivity's first page when password login is off.
        GuideAndLoginFragment guide = new GuideAndLoginFragment();
        login.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, guide, GuideAndLoginFragment.class.getCanonicalName()).commitNow();
        idle(500);
        PhoneScreen.draw(login, new File("/tmp/FirstScreens-phone.png"));
        PhoneScreen.assertNoIdWords(login);
        assertOneUnderAnother(login, R.id.banner, R.id.get_started, R.id.edit_hint, R.id.photo_num_edit, R.id.terms_and_policy_layout);
        assertEquals("the number stands beside the area code", middle(login, R.id.country_code) / 20, middle(login, R.id.photo_num_edit) / 20);

        EditText phone = login.findViewById(R.id.photo_num_edit);
        phone.setText("2015550188");
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        phone.onEditorAction(EditorInfo.IME_ACTION_DONE);
        VerifyCodeFragment codePage = null;
        for (int i = 0; i < 50 && codePage == null; i++) {
            idle(200);
            for (Fragment f : login.getSupportFragmentManager().getFragments()) {
                if (f instanceof VerifyCodeFragment && f.isVisible()) {
                    codePage = (VerifyCodeFragment) f;
                }
            }
        }
        assertNotNull("no code page", codePage);
        idle(300);
        PhoneScreen.draw(login, new File("/tmp/FirstScreens-code.png"));
        PhoneScreen.assertNoIdWords(login);
        assertEquals("+1 2015550188", ((TextView) login.findViewById(R.id.tv_current_number)).getText().toString().trim());
        assertOneUnderAnother(login, R.id.login_verify_code_tip, R.id.et_verifi_code, R.id.tv_recent_code);
        assertTrue(((TextView) login.findViewById(R.id.tv_recent_code)).getText().toString().matches(".*\\d+.*"));

        ((EditText) login.findViewById(R.id.et_verifi_code)).setText(ShadowBeemApp.server().lastCodeSentTo("1", "2015550188"));
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            idle(200);
            for (Fragment f : login.getSupportFragmentManager().getFragments()) {
                if (f instanceof PermissionDialog2) {
                    f.requireView().findViewById(com.qualatec.baselib.R.id.not_now).performClick();
                }
            }
            next = Shadows.shadowOf(login).getNextStartedActivity();
        }
        assertNotNull("nothing started after the code", next);
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        Activity profile = Robolectric.buildActivity(ProfileActivity.class, next).setup().get();
        idle(300);
        PhoneScreen.draw(profile, new File("/tmp/FirstScreens-first-profile.png"));
        PhoneScreen.assertNoIdWords(profile);
        assertOneUnderAnother(profile, R.id.imv_privateinfo, R.id.et_privateinfo_name, R.id.tv_empty_name, R.id.btn_privateinfo_next);
        assertTrue(((TextView) profile.findViewById(R.id.tv_empty_name)).getText().toString().contains("12015550188"));
        // A name is 1 to 63 characters: a longer one turns the next button off again.
        EditText name = profile.findViewById(R.id.et_privateinfo_name);
        name.setText("Al");
        assertTrue(profile.findViewById(R.id.btn_privateinfo_next).isEnabled());
        name.setText("A".repeat(64));
        assertFalse(profile.findViewById(R.id.btn_privateinfo_next).isEnabled());
    }

    @Test
    public void myInfoFromTheSettingsTabShowsItsRowsAndThePlusMenuItsEntries() throws Exception {
        SignedInUser.prepareDevice();
        SignedInUser.logIn(ShadowBeemApp.server(), "1", "2015550187");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(800);

        // The chat list's "+": its entries one row each, one under another; new group opens the member picker.
        main.conversationFragment.headerController.menuIcon.performClick();
        idle(300);
        PopupWindow menu = main.conversationFragment.headerController.popupMenu;
        assertTrue(menu.isShowing());
        View content = menu.getContentView();
        int bottom = 0;
        for (int id : new int[] {R.id.view_container_scan, R.id.view_container_new_group, R.id.view_container_new_broadcast}) {
            View row = content.findViewById(id);
            int[] at = new int[2];
            row.getLocationInWindow(at);
            assertTrue("a menu row is one row high", row.isShown() && row.getHeight() > 0 && row.getHeight() < 200);
            assertTrue("each entry under the one before", at[1] >= bottom);
            bottom = at[1] + row.getHeight();
        }
        assertEquals(main.getString(R.string.new_group), ((TextView) content.findViewById(R.id.tv_new_group)).getText().toString());
        content.findViewById(R.id.view_container_new_group).performClick();
        idle(200);
        Intent picker = Shadows.shadowOf(main).getNextStartedActivity();
        assertNotNull("new group opened nothing", picker);
        assertEquals(com.qualatec.im.selectmember.ui.SelectMemberActivity.class.getName(), picker.getComponent().getClassName());

        // My info: the settings tab's avatar opens it; the photo row, then the name row with the user's name.
        main.fragmentPager.setCurrentItem(main.fragments.indexOf(main.settingsFragment), false);
        idle(300);
        main.findViewById(com.qualatec.im.main.R.id.iv_user_avatar).performClick();
        idle(200);
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        if (next == null) {
            next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("the avatar opened nothing", next);
        Activity profile = Robolectric.buildActivity(ProfileActivity.class, next).setup().get();
        idle(500);
        PhoneScreen.draw(profile, new File("/tmp/FirstScreens-my-info.png"));
        PhoneScreen.assertNoIdWords(profile);
        assertOneUnderAnother(profile, R.id.layout_photo, R.id.layout_name);
        View root = profile.getWindow().getDecorView();
        for (int id : new int[] {R.id.layout_photo, R.id.layout_name}) {
            assertTrue("a row is one row high", profile.findViewById(id).getHeight() < root.getHeight() / 8);
        }
        assertFalse(((TextView) profile.findViewById(R.id.tv_profile_name)).getText().toString().isEmpty());
        assertFalse(((TextView) profile.findViewById(R.id.tv_name_key)).getText().toString().isEmpty());
        // The name's edit mark, a finger's size, opens the name's editor.
        PhoneScreen.tap(profile, profile.findViewById(R.id.imv_edit_name));
        idle(300);
        android.app.Dialog editor = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("the edit mark opened no editor", editor != null && editor.isShowing());
    }

    @Test
    public void aChosenProfilePhotoIsStoredAndShown() throws Exception {
        SignedInUser.prepareDevice();
        SignedInUser.logIn(ShadowBeemApp.server(), "1", "2015550186");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(800);
        main.fragmentPager.setCurrentItem(main.fragments.indexOf(main.settingsFragment), false);
        idle(300);
        main.findViewById(com.qualatec.im.main.R.id.iv_user_avatar).performClick();
        idle(200);
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        if (next == null) {
            next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        Activity profile = Robolectric.buildActivity(ProfileActivity.class, next).setup().get();
        idle(300);
        profile.findViewById(R.id.layout_photo).performClick();
        Intent photoPage = Shadows.shadowOf(profile).getNextStartedActivity();
        assertNotNull("the photo row opened nothing", photoPage);
        com.qualatec.im.profile.ui.ProfilePhotoActivity photo = Robolectric.buildActivity(
                com.qualatec.im.profile.ui.ProfilePhotoActivity.class, photoPage).setup().get();

        // The picture the gallery hands back: a WebP whose bytes hold '%' (no form's escape).
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888);
        java.util.Random random = new java.util.Random(7);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                picture.setPixel(x, y, 0xff000000 | random.nextInt(0xffffff));
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "chosen.webp");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            picture.compress(android.graphics.Bitmap.CompressFormat.WEBP, 90, out);
        }
        assertTrue(new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.ISO_8859_1).contains("%"));
        photo.uploadPortrait(android.net.Uri.fromFile(file));
        for (int i = 0; i < 150 && !photo.isFinishing(); i++) {
            idle(20);
        }
        assertTrue("the photo was not saved", photo.isFinishing());
        Intent result = Shadows.shadowOf(photo).getResultIntent();
        Shadows.shadowOf(profile).receiveResult(photoPage, Shadows.shadowOf(photo).getResultCode(), result);
        String url = result.getStringExtra("RESULT_LOGO");
        // Stored: the address the profile now names serves the picture back.
        java.net.HttpURLConnection stored = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        assertEquals(200, stored.getResponseCode());
        ImageView shown = profile.findViewById(R.id.layout_photo).findViewById(R.id.imv_profile_photo);
        for (int i = 0; i < 150 && shown.getDrawable() == null; i++) {
            idle(20);
        }
        PhoneScreen.draw(profile, new File("/tmp/FirstScreens-my-photo.png"));
        assertNotNull("the photo is not shown", shown.getDrawable());
        PhoneScreen.assertOnScreen(profile, shown);
    }

    private static int top(Activity screen, int id) {
        int[] at = new int[2];
        screen.findViewById(id).getLocationInWindow(at);
        return at[1];
    }

    private static int middle(Activity screen, int id) {
        return top(screen, id) + screen.findViewById(id).getHeight() / 2;
    }

    /** Each view is on screen and stands under the one before. */
    private static void assertOneUnderAnother(Activity screen, int... ids) {
        int bottom = 0;
        for (int id : ids) {
            View view = screen.findViewById(id);
            PhoneScreen.assertOnScreen(screen, view);
            String name = screen.getResources().getResourceEntryName(id);
            assertTrue(name + " stands under the one before", top(screen, id) >= bottom);
            bottom = top(screen, id) + view.getHeight();
        }
    }

    private static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }
}
