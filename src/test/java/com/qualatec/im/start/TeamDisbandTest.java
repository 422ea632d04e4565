package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import app.db.converter.WorkDatabaseManager;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.server.BackendServer;
import com.qualatec.im.server.ContactRoutes;
import com.qualatec.im.team.R;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;
import com.qualatec.team.ui.ConfirmDisbandTeamActivity;
import com.qualatec.team.ui.DisbandTeamVerifyCodeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Disbanding a team: its owner types the team's name, receives a code, and the code typed on the code screen starts
 * the team's disband countdown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class)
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

        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ConfirmDisbandTeamActivity.class);
        open.putExtra("org_name", "Acme");
        open.putExtra("org_code", oid);
        ConfirmDisbandTeamActivity confirm = Robolectric.buildActivity(ConfirmDisbandTeamActivity.class, open).setup().get();
        confirm.<EditText>findViewById(R.id.edit_text_name_input).setText("Acme");
        confirm.findViewById(R.id.tv_disband_again).performClick();
        Intent codeScreen = null;
        for (int i = 0; i < 50 && codeScreen == null; i++) {
            SignedInUser.idle(50);
            codeScreen = shadowOf(confirm).getNextStartedActivity();
        }
        assertNotNull("no code was sent", codeScreen);
        String code = teams.disbandCodeOf(oid);
        assertNotNull(code);

        DisbandTeamVerifyCodeActivity verify = Robolectric.buildActivity(DisbandTeamVerifyCodeActivity.class, codeScreen).setup().get();
        verify.<EditText>findViewById(R.id.et_verifi_code).setText(code);
        for (int i = 0; i < 50 && !verify.isFinishing(); i++) {
            SignedInUser.idle(50);
        }
        assertTrue("the countdown did not start", verify.isFinishing());
        assertEquals(null, teams.disbandCodeOf(oid));
        assertTrue(teams.exists(oid));
    }
}
