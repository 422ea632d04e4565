package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import com.qualatec.baselib.common.Consts;
import com.qualatec.contact.core.sync.SyncContactManager;
import com.qualatec.contact.kit.selectcontact.ui.SelectContactActivity;
import com.qualatec.im.group.ui.NewGroupActivity;
import contactselect.ArgKeys;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.broadcast.BroadcastCreateItemReq;
import app.broadcast.GetBroadcastListReq;
import app.db.converter.WorkDatabaseManager;
import broadcast2.Broadcast;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.server.BackendServer;
import com.qualatec.imkit.usercache.LoginServiceProvider;
import com.qualatec.multiplatform.modules.broadcast.bean.BroadcastInfo;
import com.qualatec.multiplatform.support.future.FutureResult;
import com.qualatec.multiplatform.support.future.ObservableFuture;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;

import imservice.ImManagerProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.service.ImService;
import io.rong.message.TextMessage;
import kotlin.Unit;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A broadcast list from the real start: the signed-in user creates one in an organisation with two
 * contacts (as the contact picker's CreateGroupHelper asks the status SDK), the organisation's lists
 * show it with its two members, and a text sent to the list reaches each member in the one-to-one
 * chat with the sender.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class)
public class BroadcastSendTest {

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
    public void aTextToTheListReachesEachMemberInTheirOwnChat() throws Exception {
        server.addUser("1", "2015550171", "Tester", "secret123");
        UserCacheInfo me = SignedInUser.logIn(server, "1", "2015550171");
        LoginServiceProvider.getInstance().onLogin(true);
        String org = "org-" + me.getUserId();

        BroadcastInfo created = await(ImManagerProvider.INSTANCE.getConversationManager()
                .getBroadcastInfo(new BroadcastCreateItemReq(org, null, Arrays.asList("bob", "carol"))));
        List<Broadcast> lists = await(ImManagerProvider.INSTANCE.getConversationManager()
                .listBroadcasts(new GetBroadcastListReq(org)));
        assertEquals(1, lists.size());
        assertEquals(created.getId(), lists.get(0).getId());
        assertEquals(2, lists.get(0).getUsers().size());

        Message message = Message.obtain(created.getId(), Conversation.ConversationType.BROADCAST_LIST,
                TextMessage.obtain("meeting at ten"));
        message.setChannelId(org);
        RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                throw new AssertionError(errorCode.getMessage());
            }
        });
        ImService im = ImService.start(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost"));
        for (String member : Arrays.asList("bob", "carol")) {
            ImService.Entry received = im.latest(member, Conversation.ConversationType.PRIVATE.getValue(), me.getUserId(), org);
            assertNotNull(member + " got nothing", received);
            assertEquals("RC:TxtMsg", received.objectName);
            assertEquals(true, new String(received.content, StandardCharsets.UTF_8).contains("meeting at ten"));
        }
    }

    /**
     * A new broadcast from the new-broadcast screen's private contacts entry: the picker's page lists the
     * address-book contacts who use the app; two ticked and confirmed make a list of them in that org.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void twoPickedContactsMakeABroadcastList() throws Exception {
        server.addUser("1", "2015550172", "Tester", "secret123");
        server.addUser("1", "2015550173", "Bob", "secret1");
        server.addUser("1", "2015550174", "Carol", "secret2");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        PhoneAddressBook.install("Bob", "201 555 0173", "Carol", "201 555 0174");
        SignedInUser.logIn(server, "1", "2015550172");
        LoginServiceProvider.getInstance().onLogin(true);
        SyncContactManager.getInstance().syncContactBook();

        NewGroupActivity newBroadcast = Robolectric.buildActivity(NewGroupActivity.class,
                new Intent().putExtra(ArgKeys.EXTRA_GROUP_TYPE, ArgKeys.GROUP_TYPE_BROADCAST)).setup().get();
        newBroadcast.binding.settingPrivateContacts.performClick();
        SelectContactActivity picker = Robolectric.buildActivity(SelectContactActivity.class,
                Shadows.shadowOf(newBroadcast).getNextStartedActivity()).setup().get();
        PickerPage.tap(picker, "Bob");
        PickerPage.tap(picker, "Carol");
        PickerPage.confirm(picker);

        List<Broadcast> lists = await(ImManagerProvider.INSTANCE.getConversationManager()
                .listBroadcasts(new GetBroadcastListReq(Consts.DefaultOrgCode)));
        assertEquals(1, lists.size());
        assertEquals(2, lists.get(0).getUsers().size());
        assertEquals(server.contacts.uidOf("1", "2015550173"), lists.get(0).getUsers().get(0).getUserId());
        assertEquals(server.contacts.uidOf("1", "2015550174"), lists.get(0).getUsers().get(1).getUserId());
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
