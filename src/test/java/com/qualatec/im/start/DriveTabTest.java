package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.db.converter.WorkDatabaseManager;

import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.server.BackendServer;
import com.qualatec.im.setting.activity.DriveSelectOrganizeActivity;
import com.qualatec.im.setting.activity.DriveSettingsActivity;
import com.qualatec.im.setting.viewmodel.DriveSelectOrganizeViewModel;
import com.qualatec.im.ui.activity.MainActivity;
import com.qualatec.imkit.model.drive.SavePathData;
import com.qualatec.imkit.model.drive.SavePathUiState;
import com.qualatec.ultradrive.ShimoDefFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * The drive on the main screen: with the drive in the global config and in the team's plan, the main screen shows
 * the drive tab; it opens the drive's page, which waits for the Bison asset pack (Google Play's, not served here)
 * and so shows its download view. The settings tab's drive row opens the drive settings, where the user picks the team
 * whose drive keeps the files the user saves.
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

        // Drive settings: the settings tab's drive row, then the team whose drive keeps the files the user saves.
        main.fragmentPager.setCurrentItem(main.fragments.indexOf(main.settingsFragment), false);
        View row = null;
        for (int i = 0; i < 200 && (row == null || !row.isShown()); i++) {
            SignedInUser.idle(100);
            row = main.findViewById(com.qualatec.im.main.R.id.settings_drive);
        }
        assertTrue("no drive settings row", row != null && row.isShown());
        row.performClick();
        assertEquals(DriveSettingsActivity.class.getName(), next(main).getComponent().getClassName());
        DriveSelectOrganizeActivity select = Robolectric.buildActivity(DriveSelectOrganizeActivity.class).setup().get();
        DriveSelectOrganizeViewModel teams = new ViewModelProvider(select).get(DriveSelectOrganizeViewModel.class);
        SavePathData acmeRow = awaitRow(teams, acme);
        assertFalse(acmeRow.isSavePath());
        teams.selectSavePath(acmeRow);
        for (int i = 0; i < 200 && !acmeRow.isSavePath(); i++) {
            SignedInUser.idle(100);
        }
        assertTrue("the choice was not saved", acmeRow.isSavePath());

        DriveSettingsActivity settings = Robolectric.buildActivity(DriveSettingsActivity.class).setup().get();
        DriveSelectOrganizeViewModel saved = new ViewModelProvider(settings).get(DriveSelectOrganizeViewModel.class);
        assertTrue("the team was not kept as the drive to save to", awaitRow(saved, acme).isSavePath());
    }

    /**
     * The team's row once the page has loaded the teams and the saved choice. The page reads the teams while its
     * refresh of them runs (SaveToDriveManager.loadOrgBusinessList), so a load can find none: it loads again, as the
     * page does each time it shows.
     */
    private static SavePathData awaitRow(DriveSelectOrganizeViewModel model, String oid) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            SavePathUiState state = model.getUiState().getValue();
            if (!state.isLoading() && state.getData() != null) {
                for (SavePathData row : state.getData().getDataList()) {
                    if (oid.equals(row.getOrgId())) {
                        return row;
                    }
                }
                if (i % 10 == 9) {
                    model.loadSavePathList();
                }
            }
            SignedInUser.idle(100);
        }
        throw new AssertionError("the team is not listed: " + model.getUiState().getValue());
    }

    private static Intent next(Activity from) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent == null) {
                intent = Shadows.shadowOf(from).getNextStartedActivity();
            }
            if (intent != null) {
                return intent;
            }
            SignedInUser.idle(50);
        }
        throw new AssertionError("nothing was opened");
    }
}
