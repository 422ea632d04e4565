package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.db.converter.WorkDatabaseManager;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.server.BackendServer;
import com.qualatec.im.server.ContactRoutes;
import com.qualatec.im.team.R;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;
import com.qualatec.team.ui.ConfirmDisbandTeamActivity;
import com.qualatec.team.ui.DisbandTeamVerifyCodeActivity;
import com.qualatec.team.ui.TeamInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * Disbanding a team: its owner taps Disband on the team page and confirms, types the team's name, receives a code, and the code typed on the code screen starts
 * the team's disband countdown; the team's page then shows the countdown and offers to undo.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class TeamDisbandTest {

    @After
    public void signOut() {
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theOwnersCodeStartsTheCountdown() throws Exception {
        BackendServer server = ShadowBeemApp.server();
        SignedInUser.prepareDevice();
        UserCacheInfo owner = SignedInUser.logIn(server, "86", "13800006671");
        ContactRoutes teams = server.contacts;
        String oid = teams.addOrganisation("Acme", owner.getUserId());

        // The owner's team page: Disband, by a finger, and the question's Confirm open the confirm page.
        TeamInfoActivity info = Robolectric.buildActivity(TeamInfoActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), TeamInfoActivity.class)
                .putExtra("ORG_CODE", oid).putExtra("ORG_NAME", "Acme").putExtra("CURRENT_USER_ROLE", ContactRoutes.ROLE_OWNER)).setup().get();
        TextView disband = info.findViewById(R.id.tv_team_disband_btn);
        for (int i = 0; i < 100 && !disband.isEnabled(); i++) {
            SignedInUser.idle(20);
        }
        SignedInUser.idle(150);
        PhoneScreen.tap(info, disband);
        android.app.Dialog asked = ShadowDialog.getLatestDialog();
        assertNotNull("no disband question", asked);
        SignedInUser.idle(150);
        PhoneScreen.tap(asked.getWindow().getDecorView(), asked.findViewById(R.id.tv_sure_btn));
        Intent open = shadowOf(info).getNextStartedActivity();
        assertEquals(ConfirmDisbandTeamActivity.class.getName(), open.getComponent().getClassName());
        ConfirmDisbandTeamActivity confirm = Robolectric.buildActivity(ConfirmDisbandTeamActivity.class, open).setup().get();
        EditText name = confirm.findViewById(R.id.edit_text_name_input);
        PhoneScreen.tap(confirm, name);
        name.setText("Acme");
        SignedInUser.idle(150);
        PhoneScreen.draw(confirm, new File("target/ConfirmDisbandTeam.png"));
        PhoneScreen.assertNoIdWords(confirm);
        PhoneScreen.tap(confirm, confirm.findViewById(R.id.tv_disband_again));
        Intent codeScreen = null;
        for (int i = 0; i < 50 && codeScreen == null; i++) {
            SignedInUser.idle(50);
            codeScreen = shadowOf(confirm).getNextStartedActivity();
        }
        assertNotNull("no code was sent", codeScreen);
        String code = teams.disbandCodeOf(oid);
        assertNotNull(code);

        DisbandTeamVerifyCodeActivity verify = Robolectric.buildActivity(DisbandTeamVerifyCodeActivity.class, codeScreen).setup().get();
        SignedInUser.idle(300);
        PhoneScreen.tap(verify, verify.findViewById(R.id.et_verifi_code));
        verify.<EditText>findViewById(R.id.et_verifi_code).setText(code.substring(0, 3));
        PhoneScreen.draw(verify, new File("target/DisbandTeamVerifyCode.png"));
        PhoneScreen.assertNoIdWords(verify);
        PhoneScreen.assertOnScreen(verify, verify.findViewById(R.id.tv_resend_code));
        verify.<EditText>findViewById(R.id.et_verifi_code).setText(code);
        for (int i = 0; i < 50 && !verify.isFinishing(); i++) {
            SignedInUser.idle(50);
        }
        assertTrue("the countdown did not start", verify.isFinishing());
        assertEquals(null, teams.disbandCodeOf(oid));
        assertTrue(teams.exists(oid));

        // The team's page, read at phone size, shows the countdown and offers to undo the disband.
        TeamInfoActivity page = Robolectric.buildActivity(TeamInfoActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), TeamInfoActivity.class)
                .putExtra("ORG_CODE", oid).putExtra("ORG_NAME", "Acme").putExtra("CURRENT_USER_ROLE", 30)).setup().get();
        TextView button = page.findViewById(R.id.tv_team_disband_btn);
        TextView countdown = page.findViewById(R.id.tv_team_disband_countdown);
        String undo = page.getString(R.string.beem_main_team_undo_disband_btn_txt);
        for (int i = 0; i < 100 && !undo.contentEquals(button.getText()); i++) {
            SignedInUser.idle(20);
        }
        PhoneScreen.draw(page, new File("target/TeamInfoDisbanding.png"));
        assertEquals(undo, button.getText().toString());
        assertEquals(View.VISIBLE, countdown.getVisibility());
        PhoneScreen.assertOnScreen(page, button);
        PhoneScreen.assertOnScreen(page, countdown);
    }
}
