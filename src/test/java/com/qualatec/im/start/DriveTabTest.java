package com.qualatec.im.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;

import app.db.converter.WorkDatabaseManager;

import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.server.BackendServer;
import com.qualatec.im.ui.activity.MainActivity;
import com.qualatec.ultradrive.ShimoDefFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * The drive on the main screen: with the drive in the global config and in the team's plan, the main screen shows
 * the drive tab; it opens the drive's page, which waits for the Bison asset pack (Google Play's, not served here)
 * and so shows its download view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class)
public class DriveTabTest {

    @After
    public void signOut() {
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theTeamsPlanShowsTheDriveTabWhichOpensTheDrive() throws Exception {
        SignedInUser.prepareDevice();
        BackendServer server = ShadowBeemApp.server();
        server.addUser("1", "2015550184", "Worker", "secret123");
        String acme = server.contacts.addOrganisation("Acme", server.contacts.uidOf("1", "2015550184"));
        server.contacts.addToPlan(acme, "DriveOperation");
        SignedInUser.logIn(server, "1", "2015550184");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = null;
        for (int i = 0; i < 200 && (tab == null || !tab.isShown()); i++) {
            SignedInUser.idle(100);
            tab = main.visibleTabs.contains(main.driveTab) ? main.bottomTabGroup.getTabView(main.driveTab.getTextResId()) : null;
        }
        assertTrue("no drive tab", tab != null && tab.isShown());
        tab.performClick();
        ShimoDefFragment drive = null;
        for (int i = 0; i < 200 && drive == null; i++) {
            SignedInUser.idle(100);
            if (main.shimoFragment != null && main.shimoFragment.findChildFragment() instanceof ShimoDefFragment) {
                drive = (ShimoDefFragment) main.shimoFragment.findChildFragment();
            }
        }
        assertTrue("the drive page did not open", drive != null && drive.isVisible());
        assertFalse(drive.isBisonSoReady());
        assertTrue(drive.getViewBinding().prepareView.isShown());
    }
}
