package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.LiveData;

import app.db.converter.WorkDatabaseManager;
import app.veldator.VeldaTorRepository;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.model.Resource;
import com.qualatec.im.conversation.R;
import com.qualatec.im.selectmember.viewmodel.SelectMemberViewModel;
import com.qualatec.im.veldator.ui.VeldaTorActivity;
import com.qualatec.im.veldator.ui.VeldaTorListAdapter;
import com.qualatec.imkit.manager.IMCenter;

import com.qualatec.im.server.BackendServer;
import io.rong.imlib.NativeClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.service.ImService;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * At phone size, a group's starred page (as the group's settings open it: the group, its channel, its type) lists the
 * group's starred messages, one the user sent and a text and a picture a member sent, under the page's title, each
 * in the starred list's own row kind.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class StarredGroupTest {

    @Before
    public void device() {
        SignedInUser.prepareDevice();
    }

    @After
    public void signOut() {
        IMCenter.getInstance().disconnect();
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theGroupsStarredPageListsItsStarredSentAndReceivedMessages() throws Exception {
        SignedInUser.logIn(ShadowBeemApp.server(), "1", "2015550183");
        SelectMemberViewModel picker = new SelectMemberViewModel(RuntimeEnvironment.getApplication());
        picker.createGroup("Crew", "", Consts.DefaultOrgCode, "2", java.util.Arrays.asList("dora", "eli"), 0);
        String groupId = await(picker.getCreateGroupResult()).data.getGrpId();
        java.util.List<Message> received = new java.util.concurrent.CopyOnWriteArrayList<>();
        IMCenter.getInstance().addOnReceiveMessageListener((message, left, hasPackage, offline) -> {
            if (message.getContent() instanceof TextMessage || message.getContent() instanceof ImageMessage) {
                received.add(message);
            }
        });
        RongIMClient dora = new RongIMClient(new NativeClient());
        dora.open(ImService.at(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost")).issueToken("dora"), null);
        dora.sendMessage(Message.obtain(groupId, Conversation.ConversationType.GROUP, Consts.DefaultOrgCode,
                TextMessage.obtain("from dora")), null, null, null);
        java.io.File picture = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "dunes.png");
        android.graphics.Bitmap dunes = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        dunes.eraseColor(0xFFD9A05B);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            dunes.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        dora.sendMessage(Message.obtain(groupId, Conversation.ConversationType.GROUP, Consts.DefaultOrgCode,
                ImageMessage.obtain(android.net.Uri.fromFile(picture))), null, null, null);
        Message mine = SignedInUser.send(Message.obtain(groupId, Conversation.ConversationType.GROUP, Consts.DefaultOrgCode,
                TextMessage.obtain("from me")));
        for (int i = 0; i < 150 && received.size() < 2; i++) {
            SignedInUser.idle(20);
        }
        app.veldator.repo.VeldaTorRepository stars = new app.veldator.repo.VeldaTorRepository();
        await(stars.addVeldaTor(mine));
        await(stars.addVeldaTor(received.get(0)));
        await(stars.addVeldaTor(received.get(1)));
        for (int i = 0; i < 150 && !VeldaTorRepository.getInstance().isVeldaTor(received.get(1).getUId()); i++) {
            SignedInUser.idle(20);
        }
        dora.disconnect();

        // The group's starred page, as its settings open it (target, channel, type).
        VeldaTorActivity screen = Robolectric.buildActivity(VeldaTorActivity.class, new Intent()
                .putExtra("targetId", groupId).putExtra("channelId", Consts.DefaultOrgCode)
                .putExtra("conversationType", Conversation.ConversationType.GROUP.getValue())).setup().get();
        RecyclerView list = screen.findViewById(R.id.rc_message_list);
        VeldaTorListAdapter rows = (VeldaTorListAdapter) list.getAdapter();
        for (int i = 0; i < 150 && rows.getData().size() < 3; i++) {
            SignedInUser.idle(20);
        }
        assertEquals(3, rows.getData().size());
        java.util.Set<Class<?>> kinds = new java.util.HashSet<>();
        for (int i = 0; i < rows.getItemCount(); i++) {
            kinds.add(rows.providerManager.getProvider(rows.getItemViewType(i)).getClass());
        }
        assertTrue(kinds.contains(app.docmessage.TextMessageItemProvider.class));
        assertTrue(kinds.contains(app.docmessage.StarImageMessageItem.class));
        SignedInUser.idle(200);
        PhoneScreen.draw(screen, new java.io.File("target/starred-group.png"));
        PhoneScreen.assertOnScreen(screen, ChatBubblesTest.text(screen, "from me"));
        PhoneScreen.assertOnScreen(screen, ChatBubblesTest.text(screen, "from dora"));
        PhoneScreen.assertOnScreen(screen, ChatBubblesTest.text(screen, "Starred messages"));
        // The picture's time sits on the picture's bottom end, as the starred row places it.
        android.view.View image = screen.findViewById(R.id.layout_image_container);
        android.view.View time = ((android.view.View) image.getParent().getParent().getParent()).findViewById(R.id.rc_content_time);
        int[] p = new int[2];
        int[] t = new int[2];
        image.getLocationOnScreen(p);
        time.getLocationOnScreen(t);
        assertTrue(t[1] > p[1] && t[1] + time.getHeight() <= p[1] + image.getHeight() && t[0] > p[0]);
    }

    private static <T> Resource<T> await(LiveData<Resource<T>> live) throws InterruptedException {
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
        Resource<T> value = (Resource<T>) box[0];
        assertNotNull(value);
        assertEquals(value.message, Status.SUCCESS, value.status);
        return value;
    }
}
