package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.db.converter.WorkDatabaseManager;
import com.google.gson.JsonParser;
import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.model.Resource;
import com.qualatec.contact.core.sync.SyncContactManager;
import com.qualatec.contact.kit.selectcontact.ui.SelectContactActivity;
import com.qualatec.im.conversation.R;
import com.qualatec.im.db.action.query.ContactGroupMemberInfo;
import com.qualatec.im.conversation.adapter.GroupMemberAdapter;
import com.qualatec.im.group.ui.GroupAnnouncementActivity;
import com.qualatec.im.group.ui.GroupSettingActivity;
import com.qualatec.im.group.ui.RemoveGroupMemberActivity;
import com.qualatec.im.selectmember.viewmodel.SelectMemberViewModel;
import com.qualatec.im.server.BackendServer;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.model.GroupResult;

import io.rong.imlib.service.ImService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * A group's settings screen from the real start, opened from the group chat's title: the creator (the owner) finds
 * the add, remove and invite tiles in the member list, writes the announcement (GroupAnnouncementActivity), removes
 * a member from the remove tile (RemoveGroupMemberActivity) and adds a contact (the contact picker); each change
 * reaches the other member as the group's notification, and the chat underneath shows the announcement and its
 * notice row. Drawn at
 * phone size, the settings rows read their titles across the page and both member lists show the members. A member
 * the owner makes admin from the list's menu is admin on another member's phone, whose own role stays.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class GroupSettingTest {

    @Before
    public void device() {
        SignedInUser.prepareDevice();
    }

    @After
    public void signOut() {
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theOwnersAnnouncementAndRemovalReachTheMembers() throws Exception {
        BackendServer server = ShadowBeemApp.server();
        server.addUser("86", "13800005592", "Dave", "secret2");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        PhoneAddressBook.install("Dave", "138 0000 5592");
        SignedInUser.logIn(server, "86", "13800005591");
        SyncContactManager.getInstance().syncContactBook();
        ImService im = ImService.start(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost"));
        SelectMemberViewModel picker = new SelectMemberViewModel(RuntimeEnvironment.getApplication());
        picker.createGroup("Project", "", Consts.DefaultOrgCode, "2", Arrays.asList("bob", "carol"), 0);
        Resource<GroupResult>[] created = new Resource[1];
        picker.getCreateGroupResult().observeForever(value -> created[0] = value != null && value.status != Status.LOADING ? value : created[0]);
        for (int i = 0; i < 250 && created[0] == null; i++) {
            SignedInUser.idle(20);
        }
        String groupId = created[0].data.getGrpId();

        // The group's chat, then its settings from the chat's title.
        IMCenter.getInstance().startGroupChat(RuntimeEnvironment.getApplication(), groupId, Consts.DefaultOrgCode, "Project");
        Intent toChat = started(null);
        Activity chat = Robolectric.buildActivity(Class.forName(toChat.getComponent().getClassName()).asSubclass(Activity.class), toChat).setup().get();
        SignedInUser.idle(500);
        PhoneScreen.tap(chat, chat.findViewById(R.id.title_middle_content));
        GroupSettingActivity settings = Robolectric.buildActivity(GroupSettingActivity.class, started(chat)).setup().get();
        for (int i = 0; i < 150 && (settings.members == null || settings.members.size() < 3); i++) {
            SignedInUser.idle(20);
        }
        assertEquals(3, settings.members.size());
        // The creator is the group's owner: the member list offers to add, remove and invite.
        SignedInUser.idle(300);
        assertNotNull("no add tile", tile(settings, R.string.beem_conversation_group_profile_add_members));
        assertNotNull("no invite tile", tile(settings, R.string.beem_conversation_group_profile_invite_members));
        // At phone size the rows read their titles across the page and the member list shows the members.
        View page = settings.getWindow().getDecorView();
        assertTrue("rows without titles", shows(page, settings.getString(R.string.mute_notifications)) && shows(page, settings.getString(R.string.group_announcement)));
        assertEquals("rows narrower than the page", page.getWidth(), settings.announcementItem.getWidth());
        assertTrue("the member list hides its members", shows(settings.membersRecyclerView, "bob") && shows(settings.membersRecyclerView, "carol"));

        // The announcement item opens the announcement screen: edit, write, done.
        settings.announcementItem.performClick();
        GroupAnnouncementActivity notice = Robolectric.buildActivity(GroupAnnouncementActivity.class, started(settings)).setup().get();
        SignedInUser.idle(300);
        notice.binding.announcementTitleBar.getRightTextBtn().performClick();
        notice.binding.evGroupAnnouncementText.setText("Kick-off on Monday");
        notice.binding.announcementTitleBar.getRightTextBtn().performClick();
        for (int i = 0; i < 150 && !notice.isFinishing(); i++) {
            SignedInUser.idle(20);
        }
        assertEquals(true, notice.isFinishing());
        assertEquals("BW:GrpAnnNtf", im.latest("carol", ImService.GROUP, groupId, Consts.DefaultOrgCode).objectName);
        // The group's chat underneath shows the announcement over its messages.
        for (int i = 0; i < 100 && !shows(chat.getWindow().getDecorView(), "Kick-off on Monday"); i++) {
            SignedInUser.idle(20);
        }
        assertTrue("the chat does not show the announcement", shows(chat.getWindow().getDecorView(), "Kick-off on Monday"));
        // Its notice row in the chat tells who published it, with the link to it (drawn with the bar closed).
        for (int i = 0; i < 100 && !shows(chat.getWindow().getDecorView(), "published an announcement View"); i++) {
            SignedInUser.idle(20);
        }
        assertTrue("no announcement notice", shows(chat.getWindow().getDecorView(), "published an announcement View"));
        // The bar lies above the messages: the list's first row starts below it.
        PhoneScreen.draw(chat, new java.io.File("/tmp/announcement_bar.png"));
        View bar = chat.findViewById(R.id.vs_group_notice);
        View list = chat.findViewById(R.id.rv_message_list);
        int[] barAt = new int[2];
        int[] rowAt = new int[2];
        bar.getLocationInWindow(barAt);
        ((android.view.ViewGroup) list).getChildAt(0).getLocationInWindow(rowAt);
        assertTrue("the first row at " + rowAt[1] + " lies under the bar ending at " + (barAt[1] + bar.getHeight()),
                bar.getHeight() > 0 && rowAt[1] >= barAt[1] + bar.getHeight());
        PhoneScreen.tap(chat, chat.findViewById(R.id.iv_group_announcement_close));
        SignedInUser.idle(100);
        PhoneScreen.draw(chat, new java.io.File("/tmp/announcement_notice.png"));
        // Opened again, the owner reads the announcement; the bar's edit icon reads its word.
        settings.announcementItem.performClick();
        GroupAnnouncementActivity shown = Robolectric.buildActivity(GroupAnnouncementActivity.class, started(settings)).setup().get();
        SignedInUser.idle(300);
        PhoneScreen.draw(shown, new java.io.File("/tmp/announcement_page.png"));
        PhoneScreen.assertControlsShowWords(shown);

        // The members page: a finger on bob's row opens his menu (as the owner), each choice a finger's height
        // with its words.
        settings.findViewById(R.id.cl_group_members).performClick();
        com.qualatec.im.group.ui.DisplayGroupMembersActivity members = Robolectric.buildActivity(
                com.qualatec.im.group.ui.DisplayGroupMembersActivity.class, started(settings)).setup().get();
        for (int i = 0; i < 100 && (members.groupMembers == null || members.groupMembers.size() < 3); i++) {
            SignedInUser.idle(50);
        }
        SignedInUser.idle(300);
        PhoneScreen.tap(members, row(members.recyclerView, "bob"));
        SignedInUser.idle(300);
        android.app.Dialog memberMenu = ShadowDialog.getLatestDialog();
        assertTrue("no member menu", memberMenu != null && memberMenu.isShowing());
        PhoneScreen.draw(memberMenu.getWindow().getDecorView(), new java.io.File("/tmp/group_member_menu.png"));
        for (int id : new int[] {R.id.tv_view_user_info, R.id.tv_operation_user, R.id.tv_remove_user}) {
            TextView choice = memberMenu.findViewById(id);
            assertTrue(choice.getText().length() > 0);
            PhoneScreen.assertOnScreen(memberMenu.getWindow().getDecorView(), choice);
            assertTrue("a choice under a finger's height", choice.getHeight() >= 48 * members.getResources().getDisplayMetrics().density - 1);
        }
        memberMenu.dismiss();
        SignedInUser.idle(150);

        // The member list's remove tile opens the remove screen: bob ticked, confirmed; the settings list follows.
        tile(settings, R.string.beem_conversation_group_profile_remove_members).performClick();
        Intent open = started(settings);
        RemoveGroupMemberActivity remove = Robolectric.buildActivity(RemoveGroupMemberActivity.class, open).setup().get();
        SignedInUser.idle(300);
        assertTrue("the remove page hides the members", shows(remove.getWindow().getDecorView(), "bob") && shows(remove.getWindow().getDecorView(), "carol"));
        for (ContactGroupMemberInfo member : RemoveGroupMemberActivity.allMembers) {
            if ("bob".equals(member.getUserId())) {
                remove.toggleMember(member);
            }
        }
        SignedInUser.idle(150);
        PhoneScreen.tap(remove, remove.operateButton);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure_btn).performClick();
        for (int i = 0; i < 150 && !remove.isFinishing(); i++) {
            SignedInUser.idle(20);
        }
        assertEquals("Kicked", operationOf(im.latest("carol", ImService.GROUP, groupId, Consts.DefaultOrgCode), "operation"));
        Shadows.shadowOf(settings).receiveResult(open, Activity.RESULT_OK, Shadows.shadowOf(remove).getResultIntent());
        assertEquals(2, settings.members.size());

        // The member list's plus opens the contact picker: Dave ticked and confirmed joins.
        settings.onMemberEditClicked(true);
        SelectContactActivity contacts = Robolectric.buildActivity(SelectContactActivity.class, started(settings)).setup().get();
        PickerPage.tap(contacts, "Dave");
        PhoneScreen.draw(contacts, new java.io.File("/tmp/picker_ticked.png"));
        assertEquals("Dave's row looks ticked", 0xFF7565D0, tickedColour(contacts.getWindow().getDecorView()));
        PickerPage.confirm(contacts);
        for (int i = 0; i < 150 && settings.members.size() < 3; i++) {
            SignedInUser.idle(20);
        }
        assertEquals(3, settings.members.size());
        assertEquals("Add", operationOf(im.latest("carol", ImService.GROUP, groupId, Consts.DefaultOrgCode), "operation"));
        for (int i = 0; i < 150 && !shows(settings.membersRecyclerView, "Dave"); i++) {
            SignedInUser.idle(20);
        }
        // Dave's tile opens his menu, which names him as the tile does.
        tap(row(settings.membersRecyclerView, "Dave"));
        android.app.Dialog menu = ShadowDialog.getLatestDialog();
        View sheet = menu.getWindow().getDecorView();
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(sheet.getWidth(), sheet.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        sheet.draw(new android.graphics.Canvas(drawn));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream("target/group-member-menu.png")) {
            drawn.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue("the menu does not name the member", shows(menu.findViewById(R.id.tv_view_user_info), "Dave")
                && shows(menu.findViewById(R.id.tv_remove_user), "Dave"));
        menu.dismiss();
        // Opened again, the picker shows Dave, now a member, under its translucent mask: his row reads as taken.
        settings.onMemberEditClicked(true);
        SelectContactActivity again = Robolectric.buildActivity(SelectContactActivity.class, started(settings)).setup().get();
        for (int i = 0; i < 150 && !PickerPage.shows(again, "Dave"); i++) {
            SignedInUser.idle(20);
        }
        PhoneScreen.draw(again, new java.io.File("target/picker-member.png"));
        View mask = ((View) ChatBubblesTest.text(again, "Dave").getParent()).findViewById(R.id.view_unselect_mask);
        assertTrue("Dave's row is not masked", mask.isShown() && mask.getBackground() != null);

        // Dave's phone stores the group's members from the notice; then the owner makes carol admin from the settings:
        // carol's row, its menu's admin line. Dave's phone, back online, holds carol as admin and Dave as a member.
        String dave = switchTo(server, "13800005592");
        for (int i = 0; i < 150 && WorkDatabaseManager.getInstance().getGroupMemberDao().getMemberInfo(groupId, "carol") == null; i++) {
            SignedInUser.idle(20);
        }
        switchTo(server, "13800005591");
        IMCenter.getInstance().startGroupChat(RuntimeEnvironment.getApplication(), groupId, Consts.DefaultOrgCode, "Project");
        toChat = started(null);
        chat = Robolectric.buildActivity(Class.forName(toChat.getComponent().getClassName()).asSubclass(Activity.class), toChat).setup().get();
        SignedInUser.idle(500);
        PhoneScreen.tap(chat, chat.findViewById(R.id.title_middle_content));
        settings = Robolectric.buildActivity(GroupSettingActivity.class, started(chat)).setup().get();
        for (int i = 0; i < 150 && !shows(settings.membersRecyclerView, "carol"); i++) {
            SignedInUser.idle(20);
        }
        SignedInUser.idle(300);
        tap(row(settings.membersRecyclerView, "carol"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_operation_user).performClick();
        for (int i = 0; i < 150 && !"AddAdmin".equals(operationOf(im.latest(dave, ImService.GROUP, groupId, Consts.DefaultOrgCode), "operation")); i++) {
            SignedInUser.idle(20);
        }
        switchTo(server, "13800005592");
        for (int i = 0; i < 150 && WorkDatabaseManager.getInstance().getGroupMemberDao().getMemberInfo(groupId, "carol").getRole() != 20; i++) {
            SignedInUser.idle(20);
        }
        assertEquals(20, WorkDatabaseManager.getInstance().getGroupMemberDao().getMemberInfo(groupId, "carol").getRole());
        assertEquals(10, WorkDatabaseManager.getInstance().getGroupMemberDao().getMemberInfo(groupId, dave).getRole());
    }

    /**
     * A plain member taps the group's name on its settings page, as the page offers it, and renames it: the server
     * takes the new name, the other members get the rename, and the member's page shows it.
     */
    @Test
    public void aMembersRenameIsTakenOnBothSides() throws Exception {
        BackendServer server = ShadowBeemApp.server();
        server.addUser("86", "13800005596", "Erin", "secret2");
        SignedInUser.logIn(server, "86", "13800005595");
        ImService im = ImService.start(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost"));
        String erin = server.contacts.uidOf("86", "13800005596");
        SelectMemberViewModel picker = new SelectMemberViewModel(RuntimeEnvironment.getApplication());
        picker.createGroup("Project", "", Consts.DefaultOrgCode, "2", Arrays.asList(erin, "carol"), 0);
        Resource<GroupResult>[] created = new Resource[1];
        picker.getCreateGroupResult().observeForever(value -> created[0] = value != null && value.status != Status.LOADING ? value : created[0]);
        for (int i = 0; i < 250 && created[0] == null; i++) {
            SignedInUser.idle(20);
        }
        String groupId = created[0].data.getGrpId();

        switchTo(server, "13800005596");
        IMCenter.getInstance().startGroupChat(RuntimeEnvironment.getApplication(), groupId, Consts.DefaultOrgCode, "Project");
        Intent toChat = started(null);
        Activity chat = Robolectric.buildActivity(Class.forName(toChat.getComponent().getClassName()).asSubclass(Activity.class), toChat).setup().get();
        SignedInUser.idle(500);
        PhoneScreen.tap(chat, chat.findViewById(R.id.title_middle_content));
        GroupSettingActivity settings = Robolectric.buildActivity(GroupSettingActivity.class, started(chat)).setup().get();
        for (int i = 0; i < 150 && (settings.members == null || settings.members.size() < 3); i++) {
            SignedInUser.idle(20);
        }
        SignedInUser.idle(300);
        TextView name = settings.findViewById(R.id.profile_tv_first_level);
        assertTrue("the page does not offer the rename", name.isClickable());
        PhoneScreen.tap(settings, name);
        ui.dialog.OrgNameDialog.getContentEdit(settings.editNameDialog).setText("Launch");
        // OK (at phone size, a finger's height) takes the finger's tap.
        View rename = settings.editNameDialog.getWindow().getDecorView();
        View ok = ui.dialog.OrgNameDialog.getSureButton(settings.editNameDialog);
        PhoneScreen.draw(rename, new java.io.File("target/group_rename.png"));
        assertTrue("OK is under a finger's height", ok.getHeight() >= 48 * ok.getResources().getDisplayMetrics().density);
        PhoneScreen.tap(rename, ok);
        for (int i = 0; i < 150 && !"Rename".equals(operationOf(im.latest("carol", ImService.GROUP, groupId, Consts.DefaultOrgCode), "operation")); i++) {
            SignedInUser.idle(20);
        }
        assertEquals("Rename", operationOf(im.latest("carol", ImService.GROUP, groupId, Consts.DefaultOrgCode), "operation"));
        for (int i = 0; i < 150 && !shows(settings.getWindow().getDecorView(), "Launch"); i++) {
            SignedInUser.idle(20);
        }
        PhoneScreen.draw(settings, new java.io.File("/tmp/group_renamed_by_member.png"));
        assertTrue("the page does not show the new name", shows(settings.getWindow().getDecorView(), "Launch"));
    }

    /** Signs the one signed in out of this device and the user of the phone in; the device keeps its chat databases. */
    private static String switchTo(BackendServer server, String phone) throws InterruptedException {
        IMCenter.getInstance().disconnect();
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        return SignedInUser.logIn(server, "86", phone).getUserId();
    }

    /** The list's row that shows the words. */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** A finger's tap on the view: down, then up at once. */
    private static void tap(View view) {
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first shown text view under view whose text is text. */
    private static View shown(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The member list's row that reads the given words, bound as the list binds it. */
    private static View tile(GroupSettingActivity settings, int words) {
        RecyclerView list = settings.membersRecyclerView;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            GroupMemberAdapter.GroupMemberViewHolder row = settings.memberAdapter.createViewHolder(list, settings.memberAdapter.getItemViewType(i));
            settings.memberAdapter.bindViewHolder(row, i);
            if (settings.getString(words).contentEquals(row.memberNameView.getText())) {
                return row.itemView;
            }
        }
        return null;
    }

    private static Intent started(Activity from) {
        Intent intent = from == null ? null : Shadows.shadowOf(from).getNextStartedActivity();
        return intent != null ? intent : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String operationOf(ImService.Entry entry, String field) {
        assertNotNull("the member got no group notification", entry);
        assertEquals("BW:GrpNtf", entry.objectName);
        return JsonParser.parseString(new String(entry.content, StandardCharsets.UTF_8)).getAsJsonObject().get(field).getAsString();
    }

    /** The colour in the middle of the first shown ticked mark of a picker's row under the view, 0 when there is none. */
    private static int tickedColour(View view) {
        if (view.getId() == com.qualatec.contact.kit.R.id.iv_select_state && view.isShown() && view.isSelected()) {
            android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
            view.draw(new android.graphics.Canvas(shot));
            return shot.getPixel(view.getWidth() / 2, view.getHeight() / 2);
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            int colour = tickedColour(((android.view.ViewGroup) view).getChildAt(i));
            if (colour != 0) {
                return colour;
            }
        }
        return 0;
    }
}
