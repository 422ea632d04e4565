package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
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
import com.qualatec.ultradrive.ShimoWebViewActivity;
import com.qualatec.ultradrive.ShimoWebViewFragment;

import im.shimo.bison.BisonResourceRequest;
import im.shimo.bison.BisonView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The drive on the main screen: with the drive in the global config and in the team's plan, the main screen shows
 * the drive tab; it opens the drive's page in the Bison web view (its asset pack installed, as Play's stand-in
 * reports it), at the drive's address from the global config, and a document link on it opens the document's screen. The settings tab's drive row opens the drive settings, where the user picks the team
 * whose drive keeps the files the user saves.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class, qualifiers = "w360dp-h640dp-xxhdpi")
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
        PhoneScreen.tap(main, tab);
        // The Bison pack is installed (Play's stand-in): the drive's page (ShimoDefFragment) puts the web view's
        // fragment in its place, which loads the drive's home from the global config.
        BisonView page = null;
        for (int i = 0; i < 200 && (page == null || page.getUrl() == null); i++) {
            SignedInUser.idle(100);
            Fragment web = main.shimoFragment == null ? null : main.shimoFragment.findChildFragment();
            page = web instanceof ShimoWebViewFragment && web.getView() != null
                    ? web.getView().findViewById(com.qualatec.ultradrive.R.id.bison_view) : null;
        }
        assertTrue("the drive's page did not load", page != null && page.isShown());
        String home = server.getBaseUrl() + "drive/";
        assertEquals(home, page.getUrl());
        PhoneScreen.assertControlsShowWords(main);

        // A document link on the page opens the document in the drive's own screen, which signs in to it.
        Uri doc = Uri.parse(home).buildUpon().path("/docs/g7Kp2x").build();
        assertTrue(page.getBisonViewClient().shouldOverrideUrlLoading(page, link(doc)));
        Intent open = next(main);
        assertEquals(ShimoWebViewActivity.class.getName(), open.getComponent().getClassName());
        ShimoWebViewActivity docScreen = Robolectric.buildActivity(ShimoWebViewActivity.class, open).setup().get();
        BisonView docPage = null;
        for (int i = 0; i < 200 && (docPage == null || docPage.getUrl() == null); i++) {
            SignedInUser.idle(100);
            docPage = docScreen.findViewById(com.qualatec.ultradrive.R.id.bison_view);
        }
        assertEquals(doc.getScheme() + "://" + doc.getAuthority() + "/lizard-api/auth/beem/login?file_guid=g7Kp2x&redirect_url=/docs/g7Kp2x/",
                docPage.getUrl());

        // Drive settings: the settings tab's drive row, then the team whose drive keeps the files the user saves.
        openDriveRow(main);
        SignedInUser.idle(300);
        PhoneScreen.tap(main, main.bottomTabGroup.getTabView(main.messagesTab.getTextResId()));
        openDriveRow(main);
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

    /** The settings tab opened by finger: its drive row shows, dragged up into the page it opens the drive settings. */
    private static void openDriveRow(MainActivity main) throws InterruptedException {
        SignedInUser.idle(300); // the screen drops a touch under 100 ms after the last one (BaseActivity.isFastClick)
        PhoneScreen.tap(main, main.bottomTabGroup.getTabView(main.settingsTab.getTextResId()));
        SignedInUser.idle(300);
        View row = main.findViewById(com.qualatec.im.main.R.id.settings_drive), page = (View) row.getParent().getParent();
        for (int i = 0; i < 30 && !row.isShown(); i++) {
            SignedInUser.idle(100);
        }
        Rect seen = new Rect();
        for (int i = 0; i < 5 && !(row.getGlobalVisibleRect(seen) && seen.height() == row.getHeight()); i++) {
            PhoneScreen.drag(main.getWindow().getDecorView(), page, page.getWidth() / 2f, page.getHeight() * 0.8f, page.getWidth() / 2f, page.getHeight() * 0.2f);
        }
        PhoneScreen.tap(main, row);
        assertEquals(DriveSettingsActivity.class.getName(), next(main).getComponent().getClassName());
    }

    /**
     * The team's row once the page has loaded the teams and the saved choice. The page's list is filled by
     * SaveToDriveManager.loadOrgBusinessList's callback, apart from its load, so a load can find none: it loads
     * again, as the page does each time it shows.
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

    /** A link the user taps on the page, as the web view hands it to its client. */
    private static BisonResourceRequest link(Uri url) {
        return new BisonResourceRequest() {
            @Override
            public Uri getUrl() {
                return url;
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }
        };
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
