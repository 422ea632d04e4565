package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import app.db.converter.WorkDatabaseManager;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.contact.core.sync.service.ServiceSyncContract;
import com.qualatec.contact.kit.R;
import com.qualatec.protocol.userinfo.responose.DepartmentResponse;
import com.qualatec.baselib.model.Resource;
import com.qualatec.contact.core.contactbook.viewmodel.ContactsViewModel;
import com.qualatec.contact.core.model.SearchContactResult;
import com.qualatec.contact.core.model.response.NormalUserResponse;
import com.qualatec.protocol.userinfo.responose.SearchContactsResponse;
import com.qualatec.contact.kit.contactbook.ui.ContactHierarchyListFragment;
import com.qualatec.contact.kit.contactbook.ui.ContactOrgActivity;
import com.qualatec.contact.kit.contactbook.ui.ExternalContactsActivity;
import com.qualatec.contact.kit.contactbook.ui.InviteMoreContactActivity;
import com.qualatec.contact.kit.contactbook.ui.MainContactsChatFragment;
import com.qualatec.contact.kit.contactbook.ui.ProfileCardActivity;
import com.qualatec.im.conversation.ConversationActivity;
import com.qualatec.contacts.ui.MainContactsTwoModeFragment;
import com.qualatec.im.conversation.ui.PrivateChatSettingActivity;
import com.qualatec.im.server.BackendServer;
import com.qualatec.im.server.ContactRoutes;
import com.qualatec.im.ui.activity.MainActivity;
import com.qualatec.protocol.org.OrgInfoProvider;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;

import com.qualatec.widget.selectcontact.callback.CallbackData;
import com.qualatec.widget.selectcontact.callback.SelectContactsResult;
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The contacts tab from the start: the phone's address book holds a user of the app and a number the server does not
 * know, the signed-in user belongs to an organisation; the tab's refresh syncs the address book with the backend, the
 * tab then lists the app user (matched by number, under the name the address book gives) and the organisation, and a
 * tap on the organisation opens its tree (its department and its members), a tap on the contact opens that contact's
 * page, and the tab's search finds a team member by name. The contact-sync service then syncs an entry the address book gets
 * later: it appears in the tab as the app user its number belongs to. A team member's profile card shows the member's
 * card from the backend, and its message button starts a chat with the member, titled with the name at once. The team's
 * department opens on its own page (its member alone), and its external contacts list the user picked with their add button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class, qualifiers = "w360dp-h640dp-xxhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class ContactsTabTest {

    @After
    public void signOut() {
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theAddressBookUserAndTheOrganisationAreListedAndOpen() throws Exception {
        BackendServer server = ShadowBeemApp.server();
        server.addUser("86", "13800005556", "Bob", "secret1");
        server.addUser("86", "13800005557", "Carol", "secret2");
        SignedInUser.prepareDevice();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        PhoneAddressBook.install("Bob Phone", "138 0000 5556", "Dan", "139 0000 0000");
        UserCacheInfo me = SignedInUser.logIn(server, "86", "13800005555");
        ContactRoutes contacts = server.contacts;
        String acme = contacts.addOrganisation("Acme", me.getUserId());
        contacts.addMember(acme, contacts.addDepartment(acme, null, "Sales"), contacts.uidOf("86", "13800005557"), ContactRoutes.ROLE_NORMAL);
        server.addUser("86", "13800005558", "Zed", "secret4");
        contacts.addMember(acme, null, contacts.uidOf("86", "13800005558"), ContactRoutes.ROLE_NORMAL);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignedInUser.idle(500);
        main.fragmentPager.setCurrentItem(main.contactsFragmentIndex, false);
        MainContactsChatFragment tab = null;
        for (int i = 0; i < 50 && tab == null; i++) {
            SignedInUser.idle(100);
            tab = ((MainContactsTwoModeFragment) main.contactsFragment).chatFragment;
        }
        assertNotNull("the contacts tab did not load", tab);
        SignedInUser.idle(500);
        PhoneScreen.tap(main, main.findViewById(R.id.contact_refresh_contact));
        for (int i = 0; i < 50 && tab.contactsAdapter.getContactCount() == 0; i++) {
            SignedInUser.idle(100);
        }

        assertEquals(1, tab.contactsAdapter.getContactCount());
        String bob = contacts.uidOf("86", "13800005556");
        assertEquals(bob, tab.contactsAdapter.getContact(0).getUserId());
        assertEquals(1, tab.orgListAdapter.getItemCount());
        assertEquals("Acme", tab.orgListAdapter.orgs.get(0).getOrgName());
        // The organisation public call (ARouter's /Oorg_info/org_info_provider/) answers from what the tab synced.
        assertEquals(acme, OrgInfoProvider.getInstance().getMyOrgList().get(0).getOrgCode());

        // The organisation opens on its tree: the department under its root, and its root's members.
        tab.orgListAdapter.itemClickListener.onOrgClick(tab.orgListAdapter.orgs.get(0));
        ContactOrgActivity org = Robolectric.buildActivity(ContactOrgActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ContactHierarchyListFragment tree = null;
        for (int i = 0; i < 50 && (tree == null || tree.generalAdapter == null || tree.generalAdapter.getData().isEmpty()); i++) {
            SignedInUser.idle(100);
            for (androidx.fragment.app.Fragment f : org.getSupportFragmentManager().getFragments()) {
                if (f instanceof ContactHierarchyListFragment) {
                    tree = (ContactHierarchyListFragment) f;
                }
            }
        }
        assertNotNull("the organisation tree did not load", tree);
        assertTrue(String.valueOf(tree.departmentAdapter.getData()), tree.departmentAdapter.getData().stream().anyMatch(
                row -> row.getEntity() instanceof DepartmentResponse && "Sales".equals(((DepartmentResponse) row.getEntity()).getDepartmentName())));
        assertTrue(tree.generalAdapter.getData().stream().anyMatch(
                row -> row.getEntity() instanceof NormalUserResponse && me.getUserId().equals(((NormalUserResponse) row.getEntity()).getUserId())));
        // The root's members sorted by first letter, each letter heading its first row: Zed, then the user's number under #.
        SignedInUser.idle(300);
        for (String[] row : new String[][] {{"Zed", "Z"}, {"13800005555", "#"}}) {
            TextView letter = ((View) find(tree.generalListView, row[0]).getParent()).findViewById(R.id.tv_first_char);
            assertEquals(row[1], letter.getText().toString());
            PhoneScreen.assertOnScreen(org, letter);
        }
        // The department opens on its own page, over the team's first page: its member alone on the screen.
        PhoneScreen.draw(org, new java.io.File("/tmp/team_directory.png"));
        PhoneScreen.assertControlsShowWords(org);
        click(org, find(tree.getView(), "Sales"));
        ContactHierarchyListFragment sales = null;
        for (int i = 0; i < 50 && (sales == null || sales.generalAdapter.getData().isEmpty()); i++) {
            SignedInUser.idle(100);
            for (androidx.fragment.app.Fragment f : org.getSupportFragmentManager().getFragments()) {
                if (f instanceof ContactHierarchyListFragment && f != tree) {
                    sales = (ContactHierarchyListFragment) f;
                }
            }
        }
        PhoneScreen.draw(org, new java.io.File("/tmp/team_department.png"));
        TextView carolRow = find(sales.getView(), "Carol");
        PhoneScreen.assertOnScreen(org, carolRow);
        // A row: the avatar beside the name; the breadcrumb heads the pages.
        View avatar = ((View) carolRow.getParent()).findViewById(R.id.iv_user_image);
        PhoneScreen.assertOnScreen(org, avatar);
        assertTrue("the avatar stands beside the name", avatar.getRight() <= carolRow.getLeft()
                && avatar.getTop() < carolRow.getBottom() && carolRow.getTop() < avatar.getBottom());
        PhoneScreen.assertOnScreen(org, org.findViewById(R.id.orl_contact_organization));
        assertTrue(org.findViewById(R.id.orl_contact_organization).getBottom() <= org.findViewById(R.id.fl_contact_fragment).getTop());
        assertTrue("the department's page covers the team's first page", sales.getView().getBackground() != null
                && sales.getView().getHeight() >= tree.getView().getHeight());
        org.getSupportFragmentManager().popBackStackImmediate();
        // The first page's external contacts row opens them; the title bar's add button picks Bob, who is listed.
        click(org, find(tree.getView(), org.getString(R.string.external_contacts)));
        ExternalContactsActivity external = Robolectric.buildActivity(ExternalContactsActivity.class, shadowOf(org).getNextStartedActivity()).setup().get();
        SignedInUser.idle(300);
        SelectContactsResult.getInstance().resultHandlers.clear();
        View add = external.findViewById(R.id.title_img_1);
        PhoneScreen.assertOnScreen(external, add);
        add.performClick();
        SignedInUser.idle(300);
        BaseSelectContactInfo picked = new BaseSelectContactInfo();
        picked.userId = contacts.uidOf("86", "13800005556");
        ActivityController<AppCompatActivity> picker = Robolectric.buildActivity(AppCompatActivity.class);
        picker.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        SelectContactsResult.getInstance().dispatchResult(picker.setup().get(), new CallbackData(new ArrayList<>(List.of(picked))),
                SelectContactsResult.getInstance().resultHandlers.keySet().iterator().next());
        TextView listed = null;
        for (int i = 0; i < 50 && listed == null; i++) {
            SignedInUser.idle(100);
            listed = find(external.findViewById(R.id.external_contacts_list), "Bob");
        }
        PhoneScreen.draw(external, new java.io.File("/tmp/team_external_contacts.png"));
        PhoneScreen.assertOnScreen(external, listed);
        PhoneScreen.assertControlsShowWords(external);
        // The row spans the list; a swipe (the touch callback's scroll) shows its delete button.
        View row = ((ViewGroup) external.findViewById(R.id.external_contacts_list)).getChildAt(0);
        assertEquals(((View) row.getParent()).getWidth(), row.getWidth());
        View delete = row.findViewById(R.id.btn_external_contact_delete);
        row.scrollTo(delete.getWidth(), 0);
        PhoneScreen.assertOnScreen(external, delete);
        row.scrollTo(0, 0);

        // The tab's search finds a team member by name through the backend's member search.
        String carolUid = contacts.uidOf("86", "13800005557");
        tab.viewModel.searchAllContacts("Car", ContactsViewModel.INIT);
        boolean found = false;
        for (int i = 0; i < 50 && !found; i++) {
            SignedInUser.idle(100);
            Resource<List<SearchContactResult>> hits = tab.viewModel.getFilterContactsList().getValue();
            found = hits != null && hits.data != null && hits.data.stream().anyMatch(hit -> hit.getData() instanceof SearchContactsResponse
                    && carolUid.equals(((SearchContactsResponse) hit.getData()).getUserId()));
        }
        assertTrue("the search did not find the team member", found);

        tab.contactsAdapter.getView(0, null, tab.listView).performClick();
        SignedInUser.idle(200);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertNotNull("no contact page opened", page);
        assertEquals(PrivateChatSettingActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(bob, page.getStringExtra("target_id"));
        // The contact's page opens (its media strip loads from the chat's history once it is made).
        PrivateChatSettingActivity contactPage = Robolectric.buildActivity(PrivateChatSettingActivity.class, page).setup().get();
        SignedInUser.idle(300);
        assertEquals(false, contactPage.isFinishing());

        Robolectric.buildService(ServiceSyncContract.class).create();
        PhoneAddressBook.add("Carol", "+86 138 0000 5557");
        for (int i = 0; i < 50 && tab.contactsAdapter.getContactCount() < 2; i++) {
            SignedInUser.idle(100);
        }
        assertEquals(2, tab.contactsAdapter.getContactCount());

        // Dan, in the address book, signs up: the server's register notice reaches the app, which lists him as new.
        server.addUser("86", "13900000000", "Dan", "secret3");
        for (int i = 0; i < 50 && tab.contactsAdapter.getContactCount() < 3; i++) {
            SignedInUser.idle(100);
        }
        assertEquals(3, tab.contactsAdapter.getContactCount());
        String dan = contacts.uidOf("86", "13900000000");
        boolean listedAsNew = false;
        for (int i = 0; i < 3; i++) {
            listedAsNew |= dan.equals(tab.contactsAdapter.getContact(i).getUserId()) && tab.contactsAdapter.getContact(i).isNewContact();
        }
        assertTrue("the new user is not listed as a new contact", listedAsNew);

        String carol = contacts.uidOf("86", "13800005557");
        ProfileCardActivity.launchNormalProfileCard(main, acme, acme, carol, acme, "");
        ProfileCardActivity card = Robolectric.buildActivity(ProfileCardActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TextView heading = card.findViewById(R.id.profile_tv_first_level);
        for (int i = 0; i < 50 && (heading == null || heading.getText().length() == 0); i++) {
            SignedInUser.idle(100);
            heading = card.findViewById(R.id.profile_tv_first_level);
        }
        assertEquals("Carol", heading.getText().toString());
        PhoneScreen.draw(card, new java.io.File("target/member_card.png"));
        PhoneScreen.tap(card, card.findViewById(R.id.tv_search));
        SignedInUser.idle(300);
        Intent chat = shadowOf(card).getNextStartedActivity();
        assertNotNull("no chat was started", chat);
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertTrue(String.valueOf(chat.getExtras()).contains(carol));
        // The chat is titled with her name as it is created, before any fetch answers.
        View titleBar = Robolectric.buildActivity(ConversationActivity.class, chat).create().get().findViewById(R.id.rc_title_bar);
        assertEquals("Carol", ((com.qualatec.kit.widget.ConversationCommonStyleTitleBar) titleBar).getMiddleView().getText().toString());
    }

    /**
     * Contacts > invite: the page lists the address book's numbers that are not on the app; a tick shows the invite
     * bar with its count; the share row, inside the window, names the app and shares the invite link.
     */
    @Test
    public void theInvitePageListsItsContactsAndItsShareRowShares() throws Exception {
        BackendServer server = ShadowBeemApp.server();
        server.addUser("86", "13800005566", "Bob", "secret1");
        SignedInUser.prepareDevice();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        PhoneAddressBook.install("Bob Phone", "138 0000 5566", "Dan", "139 0000 0066");
        SignedInUser.logIn(server, "86", "13800005565");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignedInUser.idle(500);
        main.fragmentPager.setCurrentItem(main.contactsFragmentIndex, false);
        MainContactsChatFragment tab = null;
        for (int i = 0; i < 50 && tab == null; i++) {
            SignedInUser.idle(100);
            tab = ((MainContactsTwoModeFragment) main.contactsFragment).chatFragment;
        }
        assertNotNull("the contacts tab did not load", tab);
        SignedInUser.idle(500);
        PhoneScreen.tap(main, main.findViewById(R.id.contact_refresh_contact));
        for (int i = 0; i < 50 && tab.contactsAdapter.getContactCount() == 0; i++) {
            SignedInUser.idle(100);
        }
        // The list's "Invite contacts" row opens the page: a finger on the row (its container, which takes the row's
        // taps) lies inside the window, uncovered.
        SignedInUser.idle(300);
        PhoneScreen.draw(main, new java.io.File("/tmp/contacts_tab.png"));
        PhoneScreen.tap(main, tab.inviteContactsItem.findViewById(R.id.rl_info));
        SignedInUser.idle(300);
        android.app.Dialog asked = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (asked != null && asked.isShowing()) {
            asked.dismiss();
            SignedInUser.idle(300);
        }
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (open == null) {
            open = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull("the invite row opened nothing", open);
        InviteMoreContactActivity invite = Robolectric.buildActivity(InviteMoreContactActivity.class, open).setup().get();
        TextView dan = null;
        for (int i = 0; i < 50 && dan == null; i++) {
            SignedInUser.idle(100);
            dan = find(invite.findViewById(R.id.rv_invite_contacts), "Dan");
        }
        PhoneScreen.draw(invite, new java.io.File("/tmp/InviteMoreContactActivity.png"));
        assertNotNull("the invite page lists nobody", dan);
        assertEquals(null, find(invite.getWindow().getDecorView(), "SmartRefreshLayout"));
        PhoneScreen.tap(invite, (View) dan.getParent());
        SignedInUser.idle(300);
        TextView bar = invite.findViewById(R.id.button_invite);
        PhoneScreen.assertOnScreen(invite, bar);
        assertTrue(bar.getText().toString(), bar.getText().toString().contains("1"));
        String appName = app.contact.ui.ContactManagerServiceImpl.getInstance().getSdkConfig().getAppConfig().getAppName();
        TextView share = find(invite.findViewById(R.id.tv_share_beem), appName);
        assertNotNull("the share row does not name the app", share);
        assertEquals(null, find(invite.getWindow().getDecorView(), "%1$s"));
        SignedInUser.idle(1100);
        PhoneScreen.tap(invite, invite.findViewById(R.id.tv_share_beem).findViewById(R.id.rl_info));
        Intent shared = null;
        for (int i = 0; i < 50 && shared == null; i++) {
            SignedInUser.idle(100);
            shared = shadowOf(invite).getNextStartedActivity();
            if (shared == null) {
                shared = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        }
        assertNotNull("the share row shared nothing", shared);
        assertEquals(Intent.ACTION_CHOOSER, shared.getAction());
    }

    /** The first shown text view under view whose text holds part. */
    private static TextView find(View view, String part) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(part)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps with a finger the view's nearest ancestor that takes taps. */
    private static void click(Activity activity, View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        PhoneScreen.tap(activity, view);
    }
}
