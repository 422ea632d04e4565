package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.model.Resource;
import com.qualatec.contact.core.sync.SyncContactManager;
import com.qualatec.contact.kit.selectcontact.ui.SelectContactActivity;
import com.qualatec.im.feature.forward.ForwardRouterActivity;
import com.qualatec.im.conversation.model.SelectModel;
import com.qualatec.im.db.dbentity.GroupEntity;
import com.qualatec.im.group.ui.CreateGroupActivity;
import com.qualatec.im.group.ui.NewGroupActivity;
import com.qualatec.im.selectmember.ui.SelectMemberActivity;
import com.qualatec.im.server.BackendServer;
import com.qualatec.im.ui.activity.MainActivity;
import com.qualatec.imkit.model.GroupResult;

import app.db.converter.WorkDatabaseManager;
import io.rong.imlib.service.ImService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * A group made through the contact picker: from the new-group screen's private contacts entry the
 * picker's page lists the address-book contacts who use the app; two ticked and confirmed open the group
 * creation screen with them, and the group it creates reaches both. The forward entry
 * (ForwardRouterActivity), which names the picker's route, opens. Without an organisation the chats tab's
 * new-group entry opens the member picker (SelectMemberActivity): its search bar over the list, one found
 * by a search and one in the list ticked, next, and the group holds them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class)
public class PickerGroupTest {

    @After
    public void signOut() {
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void twoPickedContactsGetTheNewGroup() throws Exception {
        BackendServer server = ShadowBeemApp.server();
        server.addUser("86", "13800005556", "Bob", "secret1");
        server.addUser("86", "13800005557", "Carol", "secret2");
        SignedInUser.prepareDevice();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        PhoneAddressBook.install("Bob", "138 0000 5556", "Carol", "138 0000 5557");
        SignedInUser.logIn(server, "86", "13800005555");
        ImService im = ImService.start(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost"));
        SyncContactManager.getInstance().syncContactBook();

        NewGroupActivity newGroup = Robolectric.buildActivity(NewGroupActivity.class).setup().get();
        newGroup.binding.settingPrivateContacts.performClick();
        Intent open = shadowOf(newGroup).getNextStartedActivity();
        assertEquals(SelectContactActivity.class.getName(), open.getComponent().getClassName());
        SelectContactActivity picker = Robolectric.buildActivity(SelectContactActivity.class, open).setup().get();
        PickerPage.tap(picker, "Bob");
        PickerPage.tap(picker, "Carol");
        PickerPage.confirm(picker);
        // CreateGroupActivity.SelectionHolder keeps the picked list by a weak reference only: held here, a GC can't clear it.
        List<SelectModel<?>> picked = CreateGroupActivity.SelectionHolder.shared().getModels();

        CreateGroupActivity create = Robolectric.buildActivity(CreateGroupActivity.class, shadowOf(newGroup).getNextStartedActivity()).setup().get();
        create.groupNameEdit.setText("Picked");
        create.titleBar.rightTextView.performClick();
        Resource<GroupResult> made = null;
        for (int i = 0; i < 400 && (made == null || made.status == Status.LOADING); i++) {
            SignedInUser.idle(50);
            made = create.selectMemberViewModel.getCreateGroupResult().getValue();
        }
        assertNotNull(made);
        assertEquals(String.valueOf(made), Status.SUCCESS, made.status);
        String groupId = made.data.getGrpId();
        GroupEntity stored = WorkDatabaseManager.getInstance().getDatabase().getGroupDao().getGroupById(groupId);
        assertEquals(3, stored.getMemberCount());
        assertEquals(2, picked.size());
        for (String phone : new String[]{"13800005556", "13800005557"}) {
            ImService.Entry note = im.latest(server.contacts.uidOf("86", phone), ImService.GROUP, groupId, Consts.DefaultOrgCode);
            assertNotNull("a picked member got no group notification", note);
            assertEquals("Create", JsonParser.parseString(new String(note.content, StandardCharsets.UTF_8))
                    .getAsJsonObject().get("operation").getAsString());
        }

        // The forward entry resolves the picker's route when it is made; without forward params it closes.
        ForwardRouterActivity forward = Robolectric.buildActivity(ForwardRouterActivity.class).setup().get();
        assertTrue(forward.isFinishing());
    }

    @Test
    public void theChatsTabMemberPickerMakesAGroup() throws Exception {
        BackendServer server = ShadowBeemApp.server();
        server.addUser("86", "13800005566", "Dora", "secret3");
        server.addUser("86", "13800005567", "Evan", "secret4");
        SignedInUser.prepareDevice();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        PhoneAddressBook.install("Dora", "138 0000 5566", "Evan", "138 0000 5567");
        SignedInUser.logIn(server, "86", "13800005565");
        SyncContactManager.getInstance().syncContactBook();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignedInUser.idle(300);
        main.conversationFragment.headerController.menuIcon.performClick();
        main.conversationFragment.headerController.popupMenu.getContentView()
                .findViewById(com.qualatec.im.conversation.R.id.view_container_new_group).performClick();
        SelectMemberActivity picker = Robolectric.buildActivity(SelectMemberActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        SignedInUser.idle(300);
        View evan = shown(picker.findViewById(com.qualatec.im.conversation.R.id.fragment_container), "Evan");
        int[] bar = new int[2];
        int[] row = new int[2];
        picker.searchBar.getLocationOnScreen(bar);
        evan.getLocationOnScreen(row);
        assertTrue("the search bar is over the list", bar[1] + picker.searchBar.getHeight() <= row[1]);
        // Typed, the search results show over the list after the bar's pause; one ticked there, one in the list.
        picker.searchBar.getEtSearch().setText("Do");
        SignedInUser.idle(500);
        SignedInUser.idle(100);
        tick(shown(picker.searchLayout, "Dora"));
        picker.searchBar.getEtSearch().setText("");
        SignedInUser.idle(500);
        SignedInUser.idle(100);
        tick(evan);
        assertEquals(2, picker.adapter.getItemCount());
        picker.titleBar.rightText.performClick();

        CreateGroupActivity create = Robolectric.buildActivity(CreateGroupActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        create.groupNameEdit.setText("Ticked");
        create.titleBar.rightTextView.performClick();
        Resource<GroupResult> made = null;
        for (int i = 0; i < 400 && (made == null || made.status == Status.LOADING); i++) {
            SignedInUser.idle(50);
            made = create.selectMemberViewModel.getCreateGroupResult().getValue();
        }
        assertNotNull(made);
        assertEquals(String.valueOf(made), Status.SUCCESS, made.status);
        // The group is stored a moment after the answer.
        GroupEntity group = null;
        for (int i = 0; i < 100 && group == null; i++) {
            SignedInUser.idle(50);
            group = WorkDatabaseManager.getInstance().getDatabase().getGroupDao().getGroupById(made.data.getGrpId());
        }
        assertNotNull(group);
        assertEquals(3, group.getMemberCount());
    }

    /** The shown text with those words under the view. */
    private static View shown(View view, String words) {
        if (view instanceof TextView && view.isShown() && words.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), words);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the row that holds the text, as a finger on it does. */
    private static void tick(View text) throws InterruptedException {
        View row = text;
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        SignedInUser.idle(100);
    }
}
