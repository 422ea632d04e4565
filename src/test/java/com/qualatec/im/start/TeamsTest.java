package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import app.db.converter.WorkDatabaseManager;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.contact.core.sync.SyncContactManager;
import com.qualatec.contact.kit.selectcontact.ui.SelectContactActivity;
import com.qualatec.im.main.activity.ScanQrActivity;
import com.qualatec.im.server.BackendServer;
import com.qualatec.im.server.ContactRoutes;
import com.qualatec.im.team.R;
import com.qualatec.im.team.databinding.ActivityCreateTeamLayoutBinding;
import com.qualatec.team.ui.AddTeamActivity;
import com.qualatec.team.ui.CreateTeamActivity;
import com.qualatec.team.ui.CreateTeamSuccessActivity;
import com.qualatec.team.ui.EnterAccountActivity;
import com.qualatec.team.ui.EnterTeamCodeActivity;
import com.qualatec.team.ui.InviteTeamMembersActivity;
import com.qualatec.team.ui.JoinTeamActivity;
import android.content.DialogInterface;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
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
 * shows) and adds a contact from the team page's invite screen; a second user, from the join-team screen, types that
 * code on the enter-team-code screen and becomes a member; made an admin (as the
 * team's admin portal does), the member sees the owner and itself as the team's managers on the team page, and leaves
 * the team from there; it joins again by the team's QR code (the join screen's QR choice) and leaves. The directory (AD) sign-in path, given a team domain no team has, says the account does not
 * exist. Once the team needs approval (its admin portal), the code tells the joiner the owner was asked, the owner's
 * chat with the joiner holds the request's card, and the owner's approval makes the joiner a member.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class, qualifiers = "w360dp-h640dp-xxhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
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

        // At phone size, by a finger: the add-team page's create row, the create page's fields and its button.
        AddTeamActivity add = Robolectric.buildActivity(AddTeamActivity.class).setup().get();
        PhoneScreen.draw(add, new java.io.File("target/team_add.png"));
        PhoneScreen.assertNoIdWords(add);
        PhoneScreen.tap(add, add.findViewById(R.id.rl_create_new_team));
        CreateTeamActivity create = Robolectric.buildActivity(CreateTeamActivity.class, shadowOf(add).getNextStartedActivity()).setup().get();
        SignedInUser.idle(200);
        ActivityCreateTeamLayoutBinding form = create.binding;
        PhoneScreen.tap(create, form.evCreateTeamName);
        form.evCreateTeamName.setText("Acme Robotics");
        SignedInUser.idle(200); // past the page's double-tap guard (BaseActivity.isFastClick)
        PhoneScreen.tap(create, form.evCreateTeamShortName);
        form.evCreateTeamShortName.setText("Acme");
        SignedInUser.idle(1000);
        PhoneScreen.draw(create, new java.io.File("target/team_create.png"));
        PhoneScreen.assertNoIdWords(create);
        PhoneScreen.tap(create, form.btnCreateNewTeam);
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

        // The owner's team page: invite, pick a contact in the picker, confirm.
        server.addUser("86", "13800006663", "Ivy", "secret");
        String ivy = teams.uidOf("86", "13800006663");
        // Ivy is in the owner's address book: the app's contact sync makes her a private contact.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        PhoneAddressBook.install("Ivy", "138 0000 6663");
        SyncContactManager.getInstance().syncContactBook();
        TeamInfoActivity page = Robolectric.buildActivity(TeamInfoActivity.class, new Intent(create, TeamInfoActivity.class)
                .putExtra("ORG_CODE", oid).putExtra("ORG_NAME", "Acme Robotics")
                .putExtra("CURRENT_USER_ROLE", ContactRoutes.ROLE_OWNER)).setup().get();
        SignedInUser.idle(300);
        page.findViewById(R.id.tv_team_invite_btn).performClick();
        Intent inviting = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        InviteTeamMembersActivity invite = Robolectric.buildActivity(InviteTeamMembersActivity.class, inviting).setup().get();
        android.widget.TextView shownCode = invite.findViewById(R.id.tv_invite_team_code);
        for (int i = 0; i < 150 && shownCode.getText().length() == 0; i++) {
            SignedInUser.idle(20);
        }
        SignedInUser.idle(300);
        // Its copy, share and invite-from-contacts, by a finger: the code is copied, the link goes to a chooser.
        PhoneScreen.draw(invite, new java.io.File("target/team_invite.png"));
        PhoneScreen.assertNoIdWords(invite);
        PhoneScreen.tap(invite, invite.findViewById(R.id.tv_invite_team_save_btn));
        android.content.ClipboardManager clip = invite.getSystemService(android.content.ClipboardManager.class);
        assertEquals(code, clip.getPrimaryClip().getItemAt(0).getText().toString());
        SignedInUser.idle(200);
        PhoneScreen.tap(invite, invite.findViewById(R.id.tv_invite_team_share_btn));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(invite).getNextStartedActivity().getAction());
        SignedInUser.idle(200);
        PhoneScreen.tap(invite, invite.findViewById(R.id.ll_invite_contact_container));
        // The picker it opens: Ivy ticked among the private contacts, confirmed; the question's Confirm, by a finger.
        Intent picking = shadowOf(invite).getNextStartedActivity();
        picking = picking != null ? picking : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SelectContactActivity picker = Robolectric.buildActivity(SelectContactActivity.class, picking).setup().get();
        PickerPage.openPrivateContacts(picker);
        PickerPage.tap(picker, "Ivy");
        PickerPage.confirm(picker);
        androidx.appcompat.app.AlertDialog asked = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        SignedInUser.idle(200);
        PhoneScreen.draw(asked.getWindow().getDecorView(), new java.io.File("target/team_invite_contact.png"));
        PhoneScreen.tap(asked.getWindow().getDecorView(), asked.getButton(DialogInterface.BUTTON_POSITIVE));
        for (int i = 0; i < 100 && teams.roleOf(oid, ivy) == 0; i++) {
            SignedInUser.idle(50);
        }
        assertEquals(ContactRoutes.ROLE_NORMAL, teams.roleOf(oid, ivy));

        signOut();
        UserCacheInfo joiner = SignedInUser.logIn(server, "86", "13800006662");
        // By a finger: add a team, join one; its QR choice opens the scanner for a team's code, its code choice the
        // code's page.
        AddTeamActivity adding = Robolectric.buildActivity(AddTeamActivity.class).setup().get();
        PhoneScreen.tap(adding, adding.findViewById(R.id.rl_join_new_team));
        JoinTeamActivity join = Robolectric.buildActivity(JoinTeamActivity.class, shadowOf(adding).getNextStartedActivity()).setup().get();
        PhoneScreen.draw(join, new java.io.File("target/team_join.png"));
        PhoneScreen.assertNoIdWords(join);
        PhoneScreen.tap(join, join.findViewById(R.id.area_scanqr));
        Intent scan = shadowOf(join).getNextStartedActivity();
        scan = scan != null ? scan : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ScanQrActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("QR_TYPE_TEAM_JOIN", scan.getStringExtra("QR_TYPE"));
        SignedInUser.idle(200);
        PhoneScreen.tap(join, join.findViewById(R.id.area_enterteam));
        EnterTeamCodeActivity enter = Robolectric.buildActivity(EnterTeamCodeActivity.class,
                shadowOf(join).getNextStartedActivity()).setup().get();
        PhoneScreen.tap(enter, enter.findViewById(R.id.activity_enterteamcode_edittext));
        enter.<android.widget.EditText>findViewById(R.id.activity_enterteamcode_edittext).setText(code);
        PhoneScreen.draw(enter, new java.io.File("target/team_enter_code.png"));
        PhoneScreen.assertNoIdWords(enter);
        SignedInUser.idle(200);
        PhoneScreen.tap(enter, enter.findViewById(R.id.activity_enterteamcode_button));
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
        // The page: its title, the team's name, the two managers' avatars side by side, no refresh word.
        PhoneScreen.draw(info, new java.io.File("/tmp/team_page.png"));
        PhoneScreen.assertNoIdWords(info);
        assertTrue(ScheduledMeetingTest.findView(info.findViewById(R.id.team_info_toolbar), info.getString(R.string.beem_main_team_info_title)).isShown());
        PhoneScreen.assertOnScreen(info, info.findViewById(R.id.tv_team_name));
        android.view.ViewGroup admins = info.findViewById(R.id.rv_team_admin_member_first);
        assertTrue(admins.getChildAt(1).getLeft() >= admins.getChildAt(0).getRight() && admins.getChildAt(1).getTop() == admins.getChildAt(0).getTop());
        assertTrue(!info.findViewById(R.id.iv_refresh).isShown());

        info.quitTeam();
        for (int i = 0; i < 50 && teams.roleOf(oid, joiner.getUserId()) != 0; i++) {
            SignedInUser.idle(50);
        }
        assertEquals(0, teams.roleOf(oid, joiner.getUserId()));
        // The QR choice joins too: the scanner reads a picture of the team's QR code, and the joiner confirms.
        ScanQrActivity scanner = Robolectric.buildActivity(ScanQrActivity.class, scan).setup().get();
        scanner.binding.titleBarScanQr.rightText.performClick();
        android.net.Uri picture = android.net.Uri.parse("content://media/external/images/media/9");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(picture,
                new java.io.ByteArrayInputStream(ScanQrLoginTest.qrPng(server.getBaseUrl() + "qr?c=bw://team/join?t=" + code)));
        ShadowDialog.reset();
        shadowOf(scanner).receiveResult(shadowOf(scanner).getNextStartedActivity(), android.app.Activity.RESULT_OK, new Intent().setData(picture));
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) {
            SignedInUser.idle(50);
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure_btn).performClick();
        for (int i = 0; i < 100 && teams.roleOf(oid, joiner.getUserId()) == 0; i++) {
            SignedInUser.idle(50);
        }
        assertEquals(ContactRoutes.ROLE_NORMAL, teams.roleOf(oid, joiner.getUserId()));
        info.quitTeam();
        for (int i = 0; i < 50 && teams.roleOf(oid, joiner.getUserId()) != 0; i++) {
            SignedInUser.idle(50);
        }

        PhoneScreen.tap(join, join.findViewById(R.id.area_enterprise_account));
        EnterAccountActivity directory = Robolectric.buildActivity(EnterAccountActivity.class,
                shadowOf(join).getNextStartedActivity()).setup().get();
        directory.<EditText>findViewById(R.id.et_enter_account).setText("acme-robotics");
        ShadowToast.reset();
        directory.findViewById(R.id.btn_next).performClick();
        String answer = null;
        for (int i = 0; i < 50 && answer == null; i++) {
            SignedInUser.idle(50);
            answer = ShadowToast.getTextOfLatestToast();
        }
        assertEquals(directory.getString(R.string.account_not_exist), answer);

        // The team's admin portal makes a join wait for the owner: the code now tells the joiner that the owner was
        // asked, and the joiner is no member yet.
        teams.setNeedApprove(oid, true);
        EnterTeamCodeActivity again = Robolectric.buildActivity(EnterTeamCodeActivity.class).setup().get();
        again.<EditText>findViewById(R.id.activity_enterteamcode_edittext).setText(code);
        ShadowToast.reset();
        again.findViewById(R.id.activity_enterteamcode_button).performClick();
        String told = null;
        for (int i = 0; i < 50 && told == null; i++) {
            SignedInUser.idle(50);
            told = ShadowToast.getTextOfLatestToast();
        }
        assertEquals(again.getString(R.string.activity_join_team_need_approval_tips), told);
        assertEquals(0, teams.roleOf(oid, joiner.getUserId()));
        // The owner's Chats tab, on the team's page, has the request's row; its chat holds the card, naming the joiner.
        signOut();
        SignedInUser.logIn(server, "86", "13800006661");
        ActivityController<com.qualatec.im.ui.activity.MainActivity> home =
                Robolectric.buildActivity(com.qualatec.im.ui.activity.MainActivity.class).setup();
        ConversationListTest.personalList(home.get());
        com.qualatec.im.conversationlist.fragment.ConversationListFragment teamChats = TeamConversationPageTest.page(home.get(), oid);
        androidx.recyclerview.widget.RecyclerView rows = teamChats.requireView().findViewById(com.qualatec.im.conversation.R.id.rc_conversation_list);
        ConversationListTest.awaitRows(rows, 1);
        SignedInUser.idle(300);
        PhoneScreen.draw(home.get(), new java.io.File("target/team-join-request-row.png"));
        teamChats.onItemClick(rows, null, 0);
        Intent chat = shadowOf(home.get()).getNextStartedActivity();
        chat = chat != null ? chat : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        home.pause();
        ActivityController<? extends android.app.Activity> screen = Robolectric.buildActivity(
                Class.forName(chat.getComponent().getClassName()).asSubclass(android.app.Activity.class), chat).setup();
        android.widget.TextView asker = null;
        for (int i = 0; i < 100 && (asker == null || asker.getText().length() == 0); i++) {
            SignedInUser.idle(100);
            asker = screen.get().findViewById(com.qualatec.im.conversation.R.id.tv_member_request_member_name);
        }
        PhoneScreen.draw(screen.get(), new java.io.File("target/team_join_request.png"));
        PhoneScreen.assertOnScreen(screen.get(), asker);
        // The owner approves it on the admin portal: the joiner is a member.
        teams.approveJoin(oid, joiner.getUserId());
        assertEquals(ContactRoutes.ROLE_NORMAL, teams.roleOf(oid, joiner.getUserId()));
        screen.pause().stop().destroy();
        home.stop().destroy();
    }
}
