package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.broadcast.BroadcastCreateItemReq;
import com.qualatec.baselib.common.Consts;
import com.qualatec.im.broadcast.ui.BroadcastListSettingActivity;
import com.qualatec.im.broadcast.ui.OrgBroadcastListActivity;
import com.qualatec.multiplatform.modules.broadcast.bean.BroadcastInfo;
import com.qualatec.multiplatform.support.future.ObservableFuture;
import com.qualatec.widget.title.custom.BaseTitleBar;

import app.broadcast.GetBroadcastListReq;
import app.db.converter.WorkDatabaseManager;
import broadcast2.Broadcast;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.server.BackendServer;
import com.qualatec.imkit.usercache.LoginServiceProvider;
import com.qualatec.multiplatform.support.future.FutureResult;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;

import imservice.ImManagerProvider;
import kotlin.Unit;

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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The status SDK's data layer from the real start: BeemApp starts (AlriTixAppCompat.init registers
 * the SDK's managers and loads its Koin definitions), a user signs in, and the conversation manager
 * that ImManagerProvider hands out lists an organisation's broadcasts from the status database.
 * The broadcast lists page, by finger: a list's row, its settings (named by the list's name), a long press
 * that enters edit mode, the title bar's delete and the question's confirm.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class)
public class BroadcastListTest {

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
    public void anOrganisationWithoutBroadcastsListsNone() throws Exception {
        server.addUser("1", "2015550125", "Tester", "secret123");
        UserCacheInfo user = SignedInUser.logIn(server, "1", "2015550125");
        // As the code page does after a sign-in.
        LoginServiceProvider.getInstance().onLogin(true);

        assertTrue(await(ImManagerProvider.INSTANCE.getConversationManager()
                .listBroadcasts(new GetBroadcastListReq("org-" + user.getUserId()))).isEmpty());
    }

    /**
     * The broadcast lists page shows a list the user made with two members; its Settings opens the list's
     * settings under the list's name; a long press on the row enters edit mode, where the title bar's end shows
     * the delete picture (and outside it nothing); delete and the question's confirm remove the list.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aListIsOpenedAndDeletedByFinger() throws Exception {
        server.addUser("1", "2015550126", "Tester", "secret123");
        server.addUser("1", "2015550127", "Bob", "secret1");
        server.addUser("1", "2015550128", "Carol", "secret2");
        SignedInUser.logIn(server, "1", "2015550126");
        LoginServiceProvider.getInstance().onLogin(true);
        BroadcastInfo made = await(ImManagerProvider.INSTANCE.getConversationManager()
                .getBroadcastInfo(new BroadcastCreateItemReq(Consts.DefaultOrgCode, null,
                        Arrays.asList(server.contacts.uidOf("1", "2015550127"), server.contacts.uidOf("1", "2015550128")))));

        OrgBroadcastListActivity page = Robolectric.buildActivity(OrgBroadcastListActivity.class).setup().get();
        BaseTitleBar title = page.getBinding().myBroadcastTitle;
        View row = null;
        for (int i = 0; i < 100 && row == null; i++) {
            SignedInUser.idle(30);
            row = rowOf(page);
        }
        PhoneScreen.draw(page, new File("/tmp/broadcast_lists.png"));
        assertNotNull("the list's row is not shown", row);
        // The settings cut a long name to their width ("..."): its start names the list.
        String listName = ((TextView) row.findViewById(com.qualatec.im.conversation.R.id.tv_broadcast_name)).getText().toString().substring(0, 12);
        assertTrue("an empty right text is shown", title.rightText.getVisibility() != View.VISIBLE);
        assertTrue(title.rightImageView.getVisibility() != View.VISIBLE);

        PhoneScreen.tap(page, row.findViewById(com.qualatec.im.conversation.R.id.iv_info));
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("Settings opened nothing", opened);
        BroadcastListSettingActivity setting = Robolectric.buildActivity(BroadcastListSettingActivity.class, opened).setup().get();
        TextView name = setting.findViewById(com.qualatec.im.conversation.R.id.profile_tv_first_level);
        for (int i = 0; i < 50 && !name.getText().toString().startsWith(listName); i++) {
            SignedInUser.idle(30);
        }
        assertTrue("the settings show " + name.getText(), name.getText().toString().startsWith(listName));
        PhoneScreen.draw(setting, new File("/tmp/broadcast_list_setting.png"));
        // The name, tapped, asks for a new one.
        SignedInUser.idle(150);
        PhoneScreen.tap(setting, name);
        Dialog rename = ShadowDialog.getLatestDialog();
        assertNotNull("the name asked nothing", rename);
        assertTrue(rename.isShowing());
        PhoneScreen.draw(rename.getWindow().getDecorView(), new File("/tmp/broadcast_list_rename.png"));
        rename.dismiss();
        setting.finish();
        SignedInUser.idle(150);

        assertTrue(row.performLongClick());
        SignedInUser.idle(150);
        assertEquals(View.VISIBLE, title.rightImageView.getVisibility());
        assertTrue("an empty right text is shown", title.rightText.getVisibility() != View.VISIBLE);
        PhoneScreen.draw(page, new File("/tmp/broadcast_lists_edit.png"));
        PhoneScreen.tap(page, title.rightImageView);
        Dialog question = ShadowDialog.getLatestDialog();
        assertNotNull("delete asked nothing", question);
        PhoneScreen.draw(question.getWindow().getDecorView(), new File("/tmp/broadcast_lists_delete.png"));
        SignedInUser.idle(150);
        PhoneScreen.tap(question.getWindow().getDecorView(), question.findViewById(com.qualatec.baselib.R.id.tv_sure_btn));

        List<Broadcast> left = null;
        for (int i = 0; i < 50; i++) {
            SignedInUser.idle(30);
            left = await(ImManagerProvider.INSTANCE.getConversationManager().listBroadcasts(new GetBroadcastListReq(Consts.DefaultOrgCode)));
            if (left.isEmpty()) {
                break;
            }
        }
        assertTrue("the list was not deleted", left.isEmpty());
        SignedInUser.idle(150);
        PhoneScreen.draw(page, new File("/tmp/broadcast_lists_deleted.png"));
        assertEquals(made.getId() + " still shown", null, rowOf(page));
        assertTrue("edit mode stays on", title.rightImageView.getVisibility() != View.VISIBLE);

        // The new broadcast row opens the contact picker (no organisation: the private contacts').
        PhoneScreen.tap(page, page.getBinding().sivNewBroadcastList);
        Intent picker = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("new broadcast opened nothing", picker);
        assertEquals(com.qualatec.contact.kit.selectcontact.ui.SelectContactActivity.class.getName(), picker.getComponent().getClassName());
    }

    /** The first list's row of the shown page of lists, or null. */
    private static View rowOf(OrgBroadcastListActivity page) {
        for (RecyclerView list : lists(page.getWindow().getDecorView(), new java.util.ArrayList<>())) {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView shown = list.getChildAt(i).findViewById(com.qualatec.im.conversation.R.id.tv_broadcast_name);
                if (shown != null && shown.isShown() && shown.getText().length() > 0) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    private static List<RecyclerView> lists(View view, List<RecyclerView> found) {
        if (view instanceof RecyclerView && view.getId() == com.qualatec.im.conversation.R.id.rv_org_list) {
            found.add((RecyclerView) view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                lists(((android.view.ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> T await(ObservableFuture<T> future) throws InterruptedException {
        AtomicReference<FutureResult<T>> answer = new AtomicReference<>();
        future.addCallback(result -> {
            answer.set((FutureResult) result);
            return Unit.INSTANCE;
        });
        for (int i = 0; i < 250 && answer.get() == null; i++) {
            SignedInUser.idle(20);
        }
        assertNotNull("no answer", answer.get());
        assertEquals(String.valueOf(answer.get().getError()), FutureResult.STATE_COMPLETED, answer.get().getState());
        return answer.get().getValue();
    }
}
