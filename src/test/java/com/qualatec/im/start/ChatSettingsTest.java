package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.db.converter.WorkDatabaseManager;
import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversationlist.fragment.ConversationListFragment;
import com.qualatec.im.server.BackendServer;
import com.qualatec.im.ui.activity.MainActivity;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.NativeClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.service.ImService;
import io.rong.message.TextMessage;

import com.qualatec.im.widget.SettingItemView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * At phone size, the chat settings page opens from the chat's title, its rows one under another: its mute and pin
 * switches act on the chat's row in the chats tab.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class ChatSettingsTest {

    private final List<RongIMClient> others = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @After
    public void signOut() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).pause().stop().destroy();
        }
        for (RongIMClient other : others) {
            other.disconnect();
        }
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theSettingsFromTheChatTitleMuteAndPinTheChatInTheList() throws Exception {
        SignedInUser.prepareDevice();
        UserCacheInfo me = SignedInUser.logIn(ShadowBeemApp.server(), "86", "13800007711");
        send(other("dave"), me.getUserId(), "hi from dave");
        send(other("erin"), me.getUserId(), "hi from erin");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ConversationListFragment list = ConversationListTest.personalList(main.get());
        RecyclerView rows = list.requireView().findViewById(R.id.rc_conversation_list);
        ConversationListTest.awaitRows(rows, 2);
        assertEquals("dave 1 hi from dave", ConversationListTest.row(rows, 1));

        // Dave's chat from its row, then its settings from the chat's title.
        Intent toChat = started(main.get(), () -> list.onItemClick(rows, null, 1));
        main.pause();
        Activity chat = open(toChat);
        Activity settings = open(started(chat, () -> PhoneScreen.tap(chat, chat.findViewById(R.id.title_middle_content))));
        // At phone size its rows stand one under another, each one row high, in words (no view ids).
        PhoneScreen.draw(settings, new java.io.File("target/chat-settings.png"));
        View starred = settings.findViewById(R.id.siv_starred_messages);
        View mute = settings.findViewById(R.id.siv_user_notification);
        View pin = settings.findViewById(R.id.siv_conversation_top);
        for (View row : new View[]{starred, mute, pin}) {
            assertEquals(true, row.isShown() && row.getHeight() > 0
                    && row.getHeight() < 100 * row.getResources().getDisplayMetrics().density);
        }
        PhoneScreen.assertOnScreen(settings, mute);
        assertEquals(true, starred.getBottom() <= mute.getTop() && mute.getBottom() <= pin.getTop());
        PhoneScreen.assertNoIdWords(settings);

        // Dave's custom notifications: the page reads; with custom tones on, the message tone row lists the tones
        // (none, the phone's default), and the one chosen shows on the row.
        Activity tones = open(started(settings, () -> settings.findViewById(R.id.siv_user_setting_custom_notification).performClick()));
        ((SettingItemView) tones.findViewById(R.id.ringtone_setting_use_custom_notification)).findViewById(R.id.sb_switch).performClick();
        SettingItemView tone = tones.findViewById(R.id.ringtone_setting_msg_notification_tone);
        tone.performClick();
        RecyclerView sounds = null;
        for (int i = 0; i < 100 && (sounds == null || sounds.getChildCount() < 2); i++) {
            SignedInUser.idle(20);
            for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) tones).getSupportFragmentManager().getFragments()) {
                if (f.getView() != null) {
                    sounds = f.getView().findViewById(R.id.rv_sound_recycler_view);
                }
            }
        }
        assertEquals("none and the phone's default", 2, sounds.getChildCount());
        // The sheet at phone size: its rows read their names; Cancel and Done read and take a finger's tap.
        View sheet = sounds.getRootView();
        SignedInUser.idle(100);
        PhoneScreen.draw(sheet, new java.io.File("/tmp/contact_ringtone_sheet.png"));
        android.widget.TextView name = sounds.getChildAt(1).findViewById(com.qualatec.im.common.R.id.tv_content);
        assertEquals("Default", name.getText().toString());
        PhoneScreen.assertOnScreen(sheet, name);
        assertEquals("Cancel", ((android.widget.TextView) sheet.findViewById(R.id.tv_sound_cancel)).getText().toString());
        PhoneScreen.assertOnScreen(sheet, sheet.findViewById(R.id.tv_sound_cancel));
        PhoneScreen.tap(sheet, sounds.getChildAt(1).findViewById(R.id.siv_item_sound_info));
        SignedInUser.idle(100);
        assertEquals("Done", ((android.widget.TextView) sheet.findViewById(R.id.tv_sound_done)).getText().toString());
        PhoneScreen.tap(sheet, sheet.findViewById(R.id.tv_sound_done));
        SignedInUser.idle(300);
        PhoneScreen.draw(tones, new java.io.File("/tmp/ringtone_setting.png"));
        PhoneScreen.assertNoIdWords(tones);
        PhoneScreen.assertOnScreen(tones, tone);
        assertEquals("Default", tone.getValue());

        settings.findViewById(R.id.siv_user_notification).findViewById(R.id.sb_switch).performClick();
        settings.findViewById(R.id.siv_conversation_top).findViewById(R.id.sb_switch).performClick();
        SignedInUser.idle(300);
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).pause().stop().destroy();
        }
        screens.clear();
        main.resume();

        // Back on the list: dave's chat is pinned above the newer one, and shows it is muted.
        for (int i = 0; i < 100 && !(ConversationListTest.row(rows, 0).startsWith("dave") && muted(rows, 0)); i++) {
            SignedInUser.idle(20);
        }
        assertEquals("dave 0 hi from dave", ConversationListTest.row(rows, 0));
        assertEquals(true, muted(rows, 0));
        main.pause().stop().destroy();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static boolean muted(RecyclerView rows, int position) {
        RecyclerView.Adapter adapter = rows.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rows, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView.findViewById(R.id.rc_conversation_no_disturb).getVisibility() == View.VISIBLE;
    }

    private RongIMClient other(String userId) {
        RongIMClient client = new RongIMClient(new NativeClient());
        client.open(ImService.start(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost")).issueToken(userId), null);
        others.add(client);
        return client;
    }

    private static void send(RongIMClient from, String to, String text) throws InterruptedException {
        Message message = Message.obtain(to, Conversation.ConversationType.PRIVATE, TextMessage.obtain(text));
        message.setChannelId(Consts.DefaultOrgCode);
        from.sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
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
        SignedInUser.idle(50);
    }

    private static Intent started(Activity from) throws InterruptedException {
        return started(from, () -> { });
    }

    /** The activity that the tap starts, from the given screen or the app. */
    private static Intent started(Activity from, Runnable tap) throws InterruptedException {
        if (from != null) {
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            Shadows.shadowOf(from).clearNextStartedActivities();
        }
        tap.run();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            SignedInUser.idle(20);
            next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("nothing started from " + from, next);
        return next;
    }

    private Activity open(Intent intent) throws Exception {
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        screens.add(screen);
        SignedInUser.idle(500);
        return screen.get();
    }
}
