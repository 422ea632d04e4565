package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.lifecycle.LiveData;

import app.db.converter.WorkDatabaseManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.model.Resource;
import com.qualatec.im.db.dbentity.GroupEntity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.im.conversation.R;
import com.qualatec.im.db.action.query.ContactGroupMemberInfo;
import com.qualatec.im.db.model.type.GroupMemberRoleType;
import com.qualatec.im.group.adapter.GroupAdminsMemberAdapter;
import com.qualatec.im.group.ui.GroupAdminsActivity;
import com.qualatec.im.group.ui.GroupQRCodeActivity;
import com.qualatec.im.group.viewmodel.GroupQRViewModel;
import com.qualatec.im.group.viewmodel.GroupSettingViewModel;
import com.qualatec.im.selectmember.viewmodel.SelectMemberViewModel;
import com.qualatec.im.server.BackendServer;
import com.qualatec.imkit.model.GroupResult;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;

import io.rong.imlib.service.ImService;

import android.app.Activity;
import com.qualatec.im.conversationlist.adapter.ConversationListAdapter;
import com.qualatec.im.conversationlist.fragment.ConversationListFragment;
import com.qualatec.im.ui.activity.MainActivity;
import org.robolectric.android.controller.ActivityController;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Groups from the real start: the signed-in user creates a group with two contacts through the member
 * picker's view model (the server makes it, the user's database holds it with the user as owner) and the
 * others get the group's notification; the owner ticking one of them on the admins screen (GroupAdminsActivity)
 * names that one admin, and renaming it from the group settings, reach the other member as the group's
 * notifications; its QR code is a join link to it, which its page saves into the phone's pictures. The main screen's chats tab lists the group, and lists it
 * again when the user comes back from its chat.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class, qualifiers = "w360dp-h640dp-xxhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class GroupTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = ShadowBeemApp.server();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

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
    public void aCreatedGroupAndItsNewAdminReachTheMembers() throws Exception {
        server.addUser("1", "2015550161", "Tester", "secret123");
        UserCacheInfo me = SignedInUser.logIn(server, "1", "2015550161");
        ImService im = ImService.start(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost"));

        SelectMemberViewModel picker = new SelectMemberViewModel(RuntimeEnvironment.getApplication());
        picker.createGroup("Project", "", Consts.DefaultOrgCode, "2", Arrays.asList("bob", "carol"), 0);
        Resource<GroupResult> created = await(picker.getCreateGroupResult());
        assertEquals(String.valueOf(created), Status.SUCCESS, created.status);
        String groupId = created.data.getGrpId();

        GroupEntity stored = WorkDatabaseManager.getInstance().getDatabase().getGroupDao().getGroupById(groupId);
        assertNotNull(stored);
        assertEquals(30, stored.getRole());
        assertEquals(3, stored.getMemberCount());
        assertEquals("Create", operation(im.latest("carol", ImService.GROUP, groupId, Consts.DefaultOrgCode)));

        // The owner's admins screen: the members listed, bob ticked, confirmed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupAdminsActivity.class);
        intent.putExtra("role_type", GroupMemberRoleType.TYPE_OWNER);
        intent.putExtra("role_group_id", groupId);
        intent.putExtra("role_channel_id", Consts.DefaultOrgCode);
        GroupAdminsActivity screen = Robolectric.buildActivity(GroupAdminsActivity.class, intent).setup().get();
        for (int i = 0; i < 150 && screen.memberAdapter.getItemCount() < 3; i++) {
            SignedInUser.idle(20);
        }
        assertEquals(3, screen.memberAdapter.getItemCount());
        int bob = -1;
        for (int i = 0; i < 3; i++) {
            if ("bob".equals(((ContactGroupMemberInfo) screen.memberAdapter.getItems().get(i).getItemData()).getUserId())) {
                bob = i;
            }
        }
        RecyclerView.ViewHolder row = screen.memberAdapter.createViewHolder(screen.membersView, 0);
        screen.memberAdapter.bindViewHolder((GroupAdminsMemberAdapter.GroupAdminsMemberViewHolder) row, bob);
        screen.memberAdapter.itemClickListener.onItemClick(row.itemView, bob);
        assertEquals(1, screen.selectMemberAdapter.getItemCount());
        screen.findViewById(R.id.tv_sure_btn).performClick();
        for (int i = 0; i < 150 && !screen.isFinishing(); i++) {
            SignedInUser.idle(20);
        }
        assertEquals("AddAdmin", operation(im.latest("carol", ImService.GROUP, groupId, Consts.DefaultOrgCode)));

        // Opened again from the manage page, as the app opens it: bob is ticked; ticking carol too keeps him admin.
        screen = openAdmins(groupId, 1);
        assertEquals("the present admin is ticked", 1, screen.selectMemberAdapter.getItemCount());
        // The admin's row looks ticked (a filled tick-coloured circle), the member's unticked (an empty ring).
        PhoneScreen.draw(screen, new java.io.File("/tmp/group_admins_one.png"));
        assertEquals("bob's row looks ticked", 0xFF7565D0, tickCentre(screen, "bob"));
        assertEquals("carol's row looks unticked", 0, android.graphics.Color.alpha(tickCentre(screen, "carol")));
        int carol = -1;
        for (int i = 0; i < 3; i++) {
            if ("carol".equals(((ContactGroupMemberInfo) screen.memberAdapter.getItems().get(i).getItemData()).getUserId())) {
                carol = i;
            }
        }
        row = screen.memberAdapter.createViewHolder(screen.membersView, 0);
        screen.memberAdapter.bindViewHolder((GroupAdminsMemberAdapter.GroupAdminsMemberViewHolder) row, carol);
        screen.memberAdapter.itemClickListener.onItemClick(row.itemView, carol);
        SignedInUser.idle(150);
        // Confirm, worded, at the page's bottom, takes a finger's tap.
        android.widget.TextView sure = screen.findViewById(R.id.tv_sure_btn);
        assertEquals(screen.getString(R.string.baselib_confirm), sure.getText().toString());
        PhoneScreen.tap(screen, sure);
        for (int i = 0; i < 150 && !screen.isFinishing(); i++) {
            SignedInUser.idle(20);
        }
        assertEquals("AddAdmin", operation(im.latest("bob", ImService.GROUP, groupId, Consts.DefaultOrgCode)));
        screen = openAdmins(groupId, 2);
        PhoneScreen.draw(screen, new java.io.File("/tmp/group_admins.png"));
        assertEquals("both admins are ticked", 2, screen.selectMemberAdapter.getItemCount());

        // Renamed from the group settings: the user's database and the members follow.
        GroupSettingViewModel settings = new GroupSettingViewModel(RuntimeEnvironment.getApplication());
        Resource<GroupResult> renamed = await(settings.editGroupNameOrLogo(groupId, "Launch", null));
        assertEquals(String.valueOf(renamed), Status.SUCCESS, renamed.status);
        assertEquals("Launch", WorkDatabaseManager.getInstance().getDatabase().getGroupDao().getGroupById(groupId).getName());
        assertEquals("Rename", operation(im.latest("carol", ImService.GROUP, groupId, Consts.DefaultOrgCode)));

        // The group's QR code (GroupQRViewModel): none stored yet, so a fresh join link, in the form the join dialog reads.
        GroupQRViewModel qr = new GroupQRViewModel(RuntimeEnvironment.getApplication());
        await(qr.getGroupInfo(groupId, 300, 300));
        Resource<GroupEntity> code = await(qr.getRefreshResult());
        assertTrue(code.data.getQrCodeUrl(), code.data.getQrCodeUrl().startsWith("bw://group/join?g=" + groupId + "&u=" + me.getUserId()));
        // Its page shows that link's QR image.
        GroupQRCodeActivity.start(screen, groupId);
        GroupQRCodeActivity page = Robolectric.buildActivity(GroupQRCodeActivity.class,
                Shadows.shadowOf(screen).getNextStartedActivity()).setup().get();
        ImageView image = page.findViewById(R.id.iv_group_qr_code);
        for (int i = 0; i < 250 && image.getDrawable() == null; i++) {
            SignedInUser.idle(20);
        }
        assertTrue("the page shows the QR image", image.getDrawable() instanceof BitmapDrawable && image.isShown());
        // Drawn at phone size: the QR image on screen, the link row under it, no view's id as words.
        PhoneScreen.draw(page, new java.io.File("/tmp/group_qr.png"));
        PhoneScreen.assertOnScreen(page, image);
        PhoneScreen.assertOnScreen(page, page.findViewById(R.id.cl_copy_invite_url));
        PhoneScreen.assertNoIdWords(page);
        // Save, with the photos allowed: the QR card's picture is in the phone's pictures, and the page says so.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(page.permissions);
        int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        PhoneScreen.tap(page, page.findViewById(R.id.button_save));
        for (int i = 0; i < 100 && org.robolectric.shadows.ShadowToast.shownToastCount() == toasts; i++) { // the save ends with its message
            SignedInUser.idle(50);
        }
        assertNotNull("no QR picture in the phone's pictures", BusinessCardTest.savedPicture(groupId + "_qr_code.jpg"));
        assertEquals(page.getString(R.string.save_to_album), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // The chats tab lists the group; its chat opens from the row, and the tab shows the group again on the way back.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ConversationListFragment list = ConversationListTest.personalList(main.get());
        RecyclerView rows = list.requireView().findViewById(com.qualatec.im.conversation.R.id.rc_conversation_list);
        ConversationListTest.awaitRows(rows, 1);
        assertEquals(groupId, ((ConversationListAdapter) rows.getAdapter()).getItem(0).mCore.getTargetId());
        list.onItemClick(rows, null, 0);
        Intent open = Shadows.shadowOf(main.get()).getNextStartedActivity();
        main.pause();
        ActivityController<? extends Activity> chat = Robolectric.buildActivity(
                Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup();
        SignedInUser.idle(300);
        chat.pause().stop().destroy();
        main.resume();
        SignedInUser.idle(300);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals(groupId, ((ConversationListAdapter) rows.getAdapter()).getItem(0).mCore.getTargetId());
        main.pause().stop().destroy();
    }

    /** The owner's manage page (ManageGroupActivity), then its admins row: the admins page, its members listed and its admins ticked. */
    private static GroupAdminsActivity openAdmins(String groupId, int admins) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.qualatec.im.group.ui.ManageGroupActivity.class);
        intent.putExtra("role_type", GroupMemberRoleType.TYPE_OWNER);
        intent.putExtra("role_group_id", groupId);
        Activity manage = Robolectric.buildActivity(com.qualatec.im.group.ui.ManageGroupActivity.class, intent).setup().get();
        manage.findViewById(R.id.siv_manage_group).performClick();
        GroupAdminsActivity screen = Robolectric.buildActivity(GroupAdminsActivity.class,
                Shadows.shadowOf(manage).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 150 && (screen.memberAdapter.getItemCount() < 3 || screen.selectMemberAdapter.getItemCount() < admins); i++) {
            SignedInUser.idle(20);
        }
        assertEquals(3, screen.memberAdapter.getItemCount());
        return screen;
    }

    /** The colour in the middle of the tick of the member's row on the admins page, once its image is loaded. */
    private static int tickCentre(GroupAdminsActivity screen, String userId) throws InterruptedException {
        for (int i = 0; i < screen.membersView.getChildCount(); i++) {
            RecyclerView.ViewHolder row = screen.membersView.getChildViewHolder(screen.membersView.getChildAt(i));
            if (userId.equals(((ContactGroupMemberInfo) screen.memberAdapter.getItems().get(row.getBindingAdapterPosition()).getItemData()).getUserId())) {
                ImageView tick = ((GroupAdminsMemberAdapter.GroupAdminsMemberViewHolder) row).getSelectStatus();
                for (int j = 0; j < 100 && tick.getDrawable() == null; j++) {
                    SignedInUser.idle(20);
                }
                android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(tick.getWidth(), tick.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
                tick.draw(new android.graphics.Canvas(shot));
                return shot.getPixel(tick.getWidth() / 2, tick.getHeight() / 2);
            }
        }
        throw new AssertionError("no row of " + userId);
    }

    private static String operation(ImService.Entry entry) {
        assertNotNull("the member got no group notification", entry);
        assertEquals("BW:GrpNtf", entry.objectName);
        JsonObject content = JsonParser.parseString(new String(entry.content, StandardCharsets.UTF_8)).getAsJsonObject();
        return content.get("operation").getAsString();
    }

    private static <T extends Resource<?>> T await(LiveData<T> live) throws InterruptedException {
        Object[] box = new Object[1];
        live.observeForever(value -> {
            if (value != null && value.status != Status.LOADING) {
                box[0] = value;
            }
        });
        for (int i = 0; i < 250 && box[0] == null; i++) {
            SignedInUser.idle(20);
        }
        @SuppressWarnings("unchecked")
        T value = (T) box[0];
        assertNotNull("no answer", value);
        return value;
    }
}
