package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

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
import com.qualatec.im.group.ui.GroupAnnouncementActivity;
import com.qualatec.im.group.ui.GroupSettingActivity;
import com.qualatec.im.group.ui.RemoveGroupMemberActivity;
import com.qualatec.im.selectmember.viewmodel.SelectMemberViewModel;
import com.qualatec.im.server.BackendServer;
import com.qualatec.imkit.model.GroupResult;

import io.rong.imlib.model.Conversation;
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
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * A group's settings screen from the real start: the owner writes the announcement (GroupAnnouncementActivity)
 * removes a member (RemoveGroupMemberActivity) and adds a contact (the contact picker); each change reaches the other member as the group's notification.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class)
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

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupSettingActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("channelId", Consts.DefaultOrgCode);
        intent.putExtra("type", Conversation.ConversationType.GROUP);
        intent.putExtra("name", "Project");
        GroupSettingActivity settings = Robolectric.buildActivity(GroupSettingActivity.class, intent).setup().get();
        for (int i = 0; i < 150 && (settings.members == null || settings.members.size() < 3); i++) {
            SignedInUser.idle(20);
        }
        assertEquals(3, settings.members.size());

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
        assertEquals("Bulletin", operationOf(im.latest("carol", ImService.GROUP, groupId, Consts.DefaultOrgCode), "operation"));

        // The member list's minus opens the remove screen: bob ticked, confirmed; the settings list follows.
        settings.onMemberEditClicked(false);
        Intent open = started(settings);
        RemoveGroupMemberActivity remove = Robolectric.buildActivity(RemoveGroupMemberActivity.class, open).setup().get();
        for (ContactGroupMemberInfo member : RemoveGroupMemberActivity.allMembers) {
            if ("bob".equals(member.getUserId())) {
                remove.toggleMember(member);
            }
        }
        remove.operateButton.performClick();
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
        PickerPage.confirm(contacts);
        for (int i = 0; i < 150 && settings.members.size() < 3; i++) {
            SignedInUser.idle(20);
        }
        assertEquals(3, settings.members.size());
        assertEquals("Add", operationOf(im.latest("carol", ImService.GROUP, groupId, Consts.DefaultOrgCode), "operation"));
    }

    private static Intent started(Activity from) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        return intent != null ? intent : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String operationOf(ImService.Entry entry, String field) {
        assertNotNull("the member got no group notification", entry);
        assertEquals("BW:GrpNtf", entry.objectName);
        return JsonParser.parseString(new String(entry.content, StandardCharsets.UTF_8)).getAsJsonObject().get(field).getAsString();
    }
}
