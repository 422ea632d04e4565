package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.db.converter.WorkDatabaseManager;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;

import com.qualatec.im.login.ui.LoginActivity;
import com.qualatec.im.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * The start: the real BeemApp boots, and the launcher sends a user who is not logged in to the login screen;
 * signed in, the main screen's settings tab lists its items and each item opens its page; the more tab
 * opens its panel on the first tap.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class)
public class StartTest {

    @Test
    public void startShowsLoginWhenNotLoggedIn() {
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // The app's label (the launcher's and the recent screens' name) is its own string, not a library's.
        assertEquals(launcher.getString(com.qualatec.im.R.string.app_name),
                launcher.getApplicationInfo().loadLabel(launcher.getPackageManager()).toString());
        assertEquals("Work messenger", launcher.getString(com.qualatec.im.R.string.app_name));

        Intent next = Shadows.shadowOf(launcher).getNextStartedActivity();
        assertNotNull("the launcher started nothing", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertNotNull(login.findViewById(com.qualatec.im.login.R.id.fragment_container));
    }

    @After
    public void signOut() {
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void signedInEachSettingsItemOpensItsPage() throws Exception {
        SignedInUser.prepareDevice();
        SignedInUser.logIn(ShadowBeemApp.server(), "86", "13800005555");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignedInUser.idle(500);
        main.fragmentPager.setCurrentItem(main.fragments.indexOf(main.settingsFragment), false);
        SignedInUser.idle(300);

        // The items that start their page from the tab (the starred-messages and admin items go through
        // ARouter, which keeps the context of the first test's application).
        int[] items = {com.qualatec.im.main.R.id.settings_my_team,
                com.qualatec.im.main.R.id.settings_linked_devices, com.qualatec.im.main.R.id.settings_appearance,
                com.qualatec.im.main.R.id.settings_language, com.qualatec.im.main.R.id.settings_privacy,
                com.qualatec.im.main.R.id.settings_notifications, com.qualatec.im.main.R.id.settings_chats,
                com.qualatec.im.main.R.id.settings_storage, com.qualatec.im.main.R.id.settings_about,
                com.qualatec.im.main.R.id.settings_contact_us};
        for (int id : items) {
            View item = main.findViewById(id);
            String name = main.getResources().getResourceEntryName(id);
            assertTrue(name + " is not shown", item != null && item.isShown());
            item.performClick();
            SignedInUser.idle(100);
            Intent next = Shadows.shadowOf(main).getNextStartedActivity();
            if (next == null) {
                next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            assertNotNull(name + " opened nothing", next);
            Activity page = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            SignedInUser.idle(100);
            assertTrue(name + " opened an empty page", page.getWindow().getDecorView().findViewById(android.R.id.content) != null
                    && ((android.view.ViewGroup) page.getWindow().getDecorView().findViewById(android.R.id.content)).getChildCount() > 0);
        }
    }

    @Test
    public void signedInTheMoreTabOpensItsPanelOnTheFirstTap() throws Exception {
        SignedInUser.prepareDevice();
        SignedInUser.logIn(ShadowBeemApp.server(), "86", "13800005556");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignedInUser.idle(500);
        // The organisations' business config arrives and the main screen lays its tabs out anew (the
        // config observer's refresh); the more tab's first tap comes at once, before the pager has
        // shown its page again.
        main.businessConfigObserver.onBusinessConfigChangeRefresh();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View more = main.bottomTabGroup.getTabView(main.moreTab.getTextResId());
        assertTrue("no more tab", more != null && more.isShown());
        more.performClick();
        SignedInUser.idle(500);
        assertTrue("the more panel is not open", main.morePanel.isShowing());
    }
}
