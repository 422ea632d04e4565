package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonParser;
import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.model.Resource;
import com.qualatec.contact.kit.selectcontact.ui.SelectContactActivity;
import com.qualatec.im.conversation.model.SelectModel;
import com.qualatec.im.group.ui.CreateGroupActivity;
import com.qualatec.im.group.ui.NewGroupActivity;
import com.qualatec.im.server.BackendServer;
import com.qualatec.im.server.ContactRoutes;
import com.qualatec.imkit.model.WorkGroupResponse;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;

import app.db.converter.WorkDatabaseManager;
import io.rong.imlib.service.ImService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * A work group picked across the organisation: the new-group screen's organisation row opens the
 * picker, which lists the organisation; the user opens it, goes into its department, ticks the
 * member there and confirms; the group creation screen makes the organisation's work group with
 * that member, who gets the group's notification.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class)
public class PickerOrgGroupTest {

    @After
    public void signOut() {
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aMemberPickedInADepartmentGetsTheWorkGroup() throws Exception {
        BackendServer server = ShadowBeemApp.server();
        server.addUser("86", "13800005557", "Carol", "secret2");
        SignedInUser.prepareDevice();
        UserCacheInfo me = SignedInUser.logIn(server, "86", "13800005555");
        ImService im = ImService.start(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost"));
        ContactRoutes contacts = server.contacts;
        String acme = contacts.addOrganisation("Acme", me.getUserId());
        String carol = contacts.uidOf("86", "13800005557");
        contacts.addMember(acme, contacts.addDepartment(acme, null, "Sales"), carol, ContactRoutes.ROLE_NORMAL);

        NewGroupActivity newGroup = Robolectric.buildActivity(NewGroupActivity.class).setup().get();
        for (int i = 0; i < 50 && newGroup.orgAdapter.getData().isEmpty(); i++) {
            SignedInUser.idle(100);
        }
        newGroup.binding.rvOrgList.getChildAt(0).performClick();
        SelectContactActivity picker = Robolectric.buildActivity(SelectContactActivity.class,
                shadowOf(newGroup).getNextStartedActivity()).setup().get();
        PickerPage.tap(picker, "Sales");
        PickerPage.tap(picker, "Carol");
        PickerPage.confirm(picker);
        // CreateGroupActivity.SelectionHolder keeps the picked list by a weak reference only: the test
        // holds it, as a device's short path to the next screen does, so that a GC in between can't clear it.
        List<SelectModel<?>> picked = CreateGroupActivity.SelectionHolder.shared().getModels();
        assertNotNull(picked);

        CreateGroupActivity create = Robolectric.buildActivity(CreateGroupActivity.class, shadowOf(newGroup).getNextStartedActivity()).setup().get();
        create.groupNameEdit.setText("Sales team");
        create.titleBar.rightTextView.performClick();
        Resource<?> made = null;
        for (int i = 0; i < 400 && (made == null || made.status == Status.LOADING); i++) {
            SignedInUser.idle(50);
            made = create.selectMemberViewModel.getCreateWorkGroupResult().getValue();
        }
        assertNotNull(made);
        assertEquals(String.valueOf(made), Status.SUCCESS, made.status);
        WorkGroupResponse group = (WorkGroupResponse) made.data;
        String groupId = group.getGrpId();
        assertEquals(2, group.getMembers().size());
        assertEquals(carol, group.getMembers().get(1).getUid());
        assertEquals(1, picked.size());
        ImService.Entry note = im.latest(carol, ImService.GROUP, groupId, acme);
        assertNotNull("the picked member got no group notification", note);
        assertEquals("Create", JsonParser.parseString(new String(note.content, StandardCharsets.UTF_8))
                .getAsJsonObject().get("operation").getAsString());
    }
}
