package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import app.db.converter.WorkDatabaseManager;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.server.BackendServer;
import com.qualatec.im.server.ContactRoutes;
import com.qualatec.im.team.R;
import com.qualatec.im.team.databinding.ActivityCreateTeamLayoutBinding;
import com.qualatec.team.ui.CreateTeamActivity;
import com.qualatec.team.ui.CreateTeamSuccessActivity;
import com.qualatec.team.ui.EnterAccountActivity;
import com.qualatec.team.ui.EnterTeamCodeActivity;
import com.qualatec.team.ui.TeamInfoActivity;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Teams: a signed-in user creates a team on the create-team screen (its owner, with an invite code the success screen
 * shows); a second user types that code on the enter-team-code screen and becomes a member; made an admin (as the
 * team's admin portal does), the member sees the owner and itself as the team's managers on the team page, and leaves
 * the team from there. The directory (AD) sign-in path, given a team domain no team has, says the account does not
 * exist.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class)
public class TeamsTest {

    @After
    public void signOut() {
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTeamIsCreatedAndJoinedByItsCode() throws Exception {
        BackendServer server = ShadowBeemApp.server();
        SignedInUser.prepareDevice();
        UserCacheInfo owner = SignedInUser.logIn(server, "86", "13800006661");

        CreateTeamActivity create = Robolectric.buildActivity(CreateTeamActivity.class).setup().get();
        SignedInUser.idle(200);
        ActivityCreateTeamLayoutBinding form = create.binding;
        form.evCreateTeamName.setText("Acme Robotics");
        form.evCreateTeamShortName.setText("Acme");
        SignedInUser.idle(1000);
        form.btnCreateNewTeam.performClick();
        Intent success = null;
        for (int i = 0; i < 100 && success == null; i++) {
            SignedInUser.idle(50);
            success = shadowOf(create).getNextStartedActivity();
        }
        assertNotNull("the team was not created", success);
        assertEquals(CreateTeamSuccessActivity.class.getName(), success.getComponent().getClassName());
        String oid = success.getStringExtra("ORG_CODE");
        String code = success.getStringExtra("ORG_INVITE_CODE");
        ContactRoutes teams = server.contacts;
        assertEquals(ContactRoutes.ROLE_OWNER, teams.roleOf(oid, owner.getUserId()));
        assertEquals(teams.inviteCodeOf(oid), code);

        signOut();
        UserCacheInfo joiner = SignedInUser.logIn(server, "86", "13800006662");
        EnterTeamCodeActivity enter = Robolectric.buildActivity(EnterTeamCodeActivity.class).setup().get();
        enter.<android.widget.EditText>findViewById(R.id.activity_enterteamcode_edittext).setText(code);
        enter.findViewById(R.id.activity_enterteamcode_button).performClick();
        for (int i = 0; i < 100 && teams.roleOf(oid, joiner.getUserId()) == 0; i++) {
            SignedInUser.idle(50);
        }
        assertEquals(ContactRoutes.ROLE_NORMAL, teams.roleOf(oid, joiner.getUserId()));

        teams.setRole(oid, joiner.getUserId(), ContactRoutes.ROLE_ADMIN);
        Intent open = new Intent(enter, TeamInfoActivity.class);
        open.putExtra("ORG_CODE", oid);
        open.putExtra("ORG_NAME", "Acme Robotics");
        open.putExtra("CURRENT_USER_ROLE", ContactRoutes.ROLE_ADMIN);
        TeamInfoActivity info = Robolectric.buildActivity(TeamInfoActivity.class, open).setup().get();
        for (int i = 0; i < 50 && info.firstAdminAdapter == null; i++) {
            SignedInUser.idle(50);
        }
        assertNotNull("the team's managers were not shown", info.firstAdminAdapter);
        int shown = info.firstAdminAdapter.getItemCount()
                + (info.secondAdminAdapter == null ? 0 : info.secondAdminAdapter.getItemCount());
        assertEquals(2, shown);

        info.quitTeam();
        for (int i = 0; i < 50 && teams.roleOf(oid, joiner.getUserId()) != 0; i++) {
            SignedInUser.idle(50);
        }
        assertEquals(0, teams.roleOf(oid, joiner.getUserId()));

        EnterAccountActivity directory = Robolectric.buildActivity(EnterAccountActivity.class).setup().get();
        directory.<EditText>findViewById(R.id.et_enter_account).setText("acme-robotics");
        directory.findViewById(R.id.btn_next).performClick();
        String answer = null;
        for (int i = 0; i < 50 && answer == null; i++) {
            SignedInUser.idle(50);
            answer = ShadowToast.getTextOfLatestToast();
        }
        assertEquals(directory.getString(R.string.account_not_exist), answer);
    }
}
