package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.db.converter.WorkDatabaseManager;
import app.util5.KeyValueStore;

import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.main.R;
import com.qualatec.im.main.viewmodel.SettingFragmentViewModel;
import com.qualatec.im.privacy.activity.PrivacyActivity;
import com.qualatec.im.server.BackendServer;
import com.qualatec.im.widget.SettingItemView;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.service.ImService;
import io.rong.message.TextMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import router.ConversationRouter;

/**
 * Settings -> privacy -> read receipts off: the backend keeps it (the settings sync brings it back and the privacy
 * page opens with it off), and a message then read in the open chat sends its sender no receipt, where one read
 * before did.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class)
public class ReadReceiptSettingTest {

    private ActivityController<? extends Activity> chat;

    @After
    public void signOut() {
        if (chat != null) {
            chat.pause().stop().destroy();
        }
        RongIMClient.getInstance().disconnect();
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aMessageReadWithReadReceiptsOffSendsNoReceipt() throws Exception {
        SignedInUser.prepareDevice();
        String me = SignedInUser.logIn(ShadowBeemApp.server(), "1", "2015550191").getUserId();
        ImService im = ImService.start(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost"));
        Application app = RuntimeEnvironment.getApplication();
        ConversationRouter.startConversation(app, Conversation.ConversationType.PRIVATE, "fred", "", new Bundle());
        Intent open = Shadows.shadowOf(app).getNextStartedActivity();
        chat = Robolectric.buildActivity(Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open)
                .setup();
        SignedInUser.idle(300);
        im.send("fred", 1, me, "", "RC:TxtMsg", TextMessage.obtain("first one").encode(), 3);
        await(chat.get(), "first one");
        assertTrue("read receipts on: no receipt for the first message", readByMe(im, me, true));

        chat.pause().stop();
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        SettingItemView readReceipt = privacy.findViewById(R.id.privacy_read_receipt);
        assertTrue(readReceipt.isChecked());
        readReceipt.setChecked(false);
        KeyValueStore cache = KeyValueStore.getInstance("privacy_config_cache");
        for (int i = 0; i < 200 && cache.getIntOrDefault("read_receipt_status", 1) != 0; i++) {
            SignedInUser.idle(100);
        }
        assertEquals("the backend did not take it", 0, cache.getIntOrDefault("read_receipt_status", 1));
        // The settings tab's sync brings the saved value back from the backend over a stale copy.
        cache.putInt("read_receipt_status", 1);
        new SettingFragmentViewModel(app).getPrivacySetting();
        for (int i = 0; i < 200 && cache.getIntOrDefault("read_receipt_status", 1) != 0; i++) {
            SignedInUser.idle(100);
        }
        assertFalse(Robolectric.buildActivity(PrivacyActivity.class).setup().get()
                .<SettingItemView>findViewById(R.id.privacy_read_receipt).isChecked());

        chat.restart().resume();
        im.send("fred", 1, me, "", "RC:TxtMsg", TextMessage.obtain("second one").encode(), 3);
        await(chat.get(), "second one");
        assertFalse("a receipt was sent with read receipts off", readByMe(im, me, false));
    }

    /** Whether fred's latest message to me gets marked read, waiting up to 20 s for a yes (3 s for a no). */
    private static boolean readByMe(ImService im, String me, boolean expected) throws InterruptedException {
        boolean read = false;
        for (int i = 0; i < (expected ? 200 : 30) && read != expected; i++) {
            SignedInUser.idle(100);
            read = im.history("fred", 1, me, "", 0, 1).get(0).readByPeer;
        }
        return read;
    }

    private static void await(Activity activity, String text) throws InterruptedException {
        boolean shown = false;
        for (int i = 0; i < 200 && !shown; i++) {
            SignedInUser.idle(100);
            shown = find(activity.getWindow().getDecorView(), text);
        }
        assertTrue("not shown: " + text, shown);
    }

    private static boolean find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (find(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
