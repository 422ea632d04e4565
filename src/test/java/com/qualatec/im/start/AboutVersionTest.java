package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.db.converter.WorkDatabaseManager;
import app.login.LoginViewModel;

import com.qualatec.baselib.common.AppVersionCacheManager;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.sentry.GlobalConfigCache;
import com.qualatec.im.main.R;
import com.qualatec.im.main.activity.AboutBeemWorkActivity;
import com.qualatec.im.server.BackendServer;
import com.qualatec.im.setting.activity.AboutActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * Settings -> About: the page shows the installed version; its check asks the backend for the latest version. A
 * version the user was already told of at sign-in opens the version page (which marks the global config's version
 * tip as seen); a still newer one offers the download. Its "what's new" page lists the versions released up to the
 * installed one, newest first, with their notes, at phone size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class, qualifiers = "w360dp-h640dp-xxhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class AboutVersionTest {

    @After
    public void signOut() {
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void whatsNewListsTheReleasesUpToTheInstalledOne() throws Exception {
        BackendServer server = ShadowBeemApp.server();
        server.addRelease("0.9", "First release");
        server.addRelease(app.util5.AppInfo.getVersionName(RuntimeEnvironment.getApplication()), "Calls from the chat list");
        server.addRelease("99.0", "Not out yet");
        SignedInUser.prepareDevice();
        SignedInUser.logIn(server, "86", "13800007791");
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.siv_what_is_new).performClick();
        Intent next = Shadows.shadowOf(about).getNextStartedActivity();
        assertNotNull("what's new opened nothing", next);
        android.app.Activity page = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(android.app.Activity.class), next).setup().get();
        for (int i = 0; i < 100 && ChatBubblesTest.text(page, "Calls from the chat list") == null; i++) {
            SignedInUser.idle(50);
        }
        PhoneScreen.draw(page, new java.io.File("/tmp/WhatNewVersionActivity.png"));
        PhoneScreen.assertNoIdWords(page);
        android.widget.TextView newest = ChatBubblesTest.text(page, "Calls from the chat list");
        android.widget.TextView first = ChatBubblesTest.text(page, "First release");
        assertNotNull("the installed version's note is not shown", newest);
        PhoneScreen.assertOnScreen(page, newest);
        PhoneScreen.assertOnScreen(page, first);
        assertTrue("newest first", location(newest) < location(first));
        assertEquals(null, ChatBubblesTest.text(page, "Not out yet"));
    }

    private static int location(android.view.View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    @Test
    public void theCheckShowsTheNewVersionThenOffersAStillNewerOne() throws Exception {
        BackendServer server = ShadowBeemApp.server();
        server.setLatestVersion("2.0", "2.0", 1);
        SignedInUser.prepareDevice();
        SignedInUser.logIn(server, "86", "13800007790");
        // After sign-in the code page asks for the app version and keeps it (VerifyCodeFragment).
        new LoginViewModel(RuntimeEnvironment.getApplication()).getAppVersionLiveData().observeForever(v -> { });
        for (int i = 0; i < 200 && AppVersionCacheManager.getInstance().getAppVersionInfo() == null; i++) {
            SignedInUser.idle(100);
        }

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals(about.getString(R.string.app_version_name, app.util5.AppInfo.getVersionName(about)), about.versionText.getText().toString());
        about.checkUpItem.performClick();
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            SignedInUser.idle(100);
            next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("the check opened no version page", next);
        assertEquals(AboutBeemWorkActivity.class.getName(), next.getComponent().getClassName());
        AboutBeemWorkActivity page = Robolectric.buildActivity(AboutBeemWorkActivity.class, next).setup().get();
        assertEquals(page.getString(R.string.app_version_update, "2.0"), page.versionUpdateText.getText().toString());
        assertTrue(GlobalConfigCache.getInstance().getGlobalConfigCache().getVersion().isTipLook());

        server.setLatestVersion("2.1", "2.1", 1);
        about.checkUpItem.performClick();
        Fragment dialog = null;
        for (int i = 0; i < 200 && dialog == null; i++) {
            SignedInUser.idle(100);
            dialog = about.getSupportFragmentManager().findFragmentByTag("download_dialog");
        }
        assertNotNull("the check offered no download", dialog);
        assertEquals(about.getString(R.string.app_version_name, "2.1"), dialog.getArguments().getString("download_version"));

        // A part that gains a digit is still newer: "10.0" after "2.0" is offered too.
        ((androidx.fragment.app.DialogFragment) dialog).dismissNow();
        server.setLatestVersion("10.0", "10.0", 1);
        about.checkUpItem.performClick();
        dialog = null;
        for (int i = 0; i < 200 && dialog == null; i++) {
            SignedInUser.idle(100);
            dialog = about.getSupportFragmentManager().findFragmentByTag("download_dialog");
        }
        assertNotNull("the check offered no download of 10.0", dialog);
        assertEquals(about.getString(R.string.app_version_name, "10.0"), dialog.getArguments().getString("download_version"));
    }
}
