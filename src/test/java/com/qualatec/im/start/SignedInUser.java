package com.qualatec.im.start;

import android.app.Application;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.room.MultiInstanceInvalidationService;

import app.login.LoginViewModel;
import clientholder.ServiceRegistry;

import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.common.sp.UserChatModeManager;
import com.qualatec.baselib.model.Resource;
import com.qualatec.im.login.entity.LoginResult;
import com.qualatec.im.server.BackendServer;
import com.qualatec.imkit.manager.ImManager;
import com.qualatec.protocol.common.model.UserChatMode;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;

import com.qualatec.imkit.manager.IMCenter;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import static org.junit.Assert.assertNotNull;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * A device as a phone is for the main screen (Room's invalidation service
 * bound as the host binds it), and a user signed in through the replacement server the way the login
 * screens do it: a code sent to the phone, login with that code, the result stored as
 * VerifyCodeFragment.saveLoginResult stores it, then the IM connection with the token of the login.
 */
final class SignedInUser {

    private SignedInUser() {
    }

    static void prepareDevice() {
        // The network and the storage come from the harness (ShadowBeemApp); binding a service
        // reaches the service itself, as the host does: Room's invalidation service.
        Application app = RuntimeEnvironment.getApplication();
        Intent room = new Intent(app, MultiInstanceInvalidationService.class);
        IBinder binder = Robolectric.buildService(MultiInstanceInvalidationService.class).create().get().onBind(room);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(room, room.getComponent(), binder);
    }

    /** Logs in as region/phone with the code the server sent; returns the stored user. */
    static UserCacheInfo logIn(BackendServer server, String region, String phone) throws InterruptedException {
        LoginViewModel login = new LoginViewModel(RuntimeEnvironment.getApplication());
        Resource<?> sent = await(login.sendVerificationCode(region, phone, ""));
        if (sent == null || sent.status != Status.SUCCESS) {
            throw new AssertionError("the code was not sent: " + sent);
        }
        String code = server.lastCodeSentTo(region, phone);
        Resource<LoginResult> result = await(login.loginByPhone(region, phone, code));
        if (result == null || result.status != Status.SUCCESS || result.data == null) {
            throw new AssertionError("login with the sent code failed: " + result);
        }
        LoginResult loginResult = result.data;
        UserCacheInfo user = new UserCacheInfo();
        user.setIMToken(loginResult.getImToken());
        user.setLoginToken(loginResult.getAppToken());
        user.setUserId(loginResult.getUid());
        user.setPhoneNumber(phone);
        user.setAreaCode(region);
        user.setLastOrgCode(loginResult.getLastOrgCode() == null ? "" : loginResult.getLastOrgCode());
        user.setFirstLogin(loginResult.isFirstLogin());
        UserCacheInfoManager.getInstance().saveUserCache(user);
        String[] orgIds = loginResult.getJoinedOids();
        UserChatModeManager.getInstance().setUserChatMode(orgIds != null && orgIds.length > 0
                ? UserChatMode.USER_CHAT_MODE_WORK : UserChatMode.USER_CHAT_MODE_CHAT);
        ImManager.getInstance().setUserCacheInfo(user);
        ServiceRegistry.INSTANCE.getUserInfoManager().initAndUpdateUserDataBase();
        // As the code page does once the user's database is open (VerifyCodeFragment.handleCachedUser).
        ImManager.getInstance().connectIM(user.getIMToken());
        // As the code page does once the result is stored (VerifyCodeFragment.saveLoginResult): what sign-in starts.
        if (!android.text.TextUtils.isEmpty(user.getLoginToken())) {
            com.qualatec.imkit.usercache.LoginServiceProvider.getInstance().onLogin(true);
        }
        return user;
    }

    /** The first value that is no longer loading (the network calls answer on other threads). */
    private static <T extends Resource<?>> T await(LiveData<T> live) throws InterruptedException {
        Object[] box = new Object[1];
        live.observeForever(value -> {
            if (value != null && value.status != Status.LOADING) {
                box[0] = value;
            }
        });
        for (int i = 0; i < 500 && box[0] == null; i++) {
            idle(20);
        }
        @SuppressWarnings("unchecked")
        T value = (T) box[0];
        return value;
    }

    /**
     * Moves the process's time zone so that the local time is near midday: the calendar's new event starts at the
     * next half hour, which after 23:30 falls on the next day, out of today's list that the tests read.
     */
    static void middayTimeZone() {
        int offset = Math.max(-12, Math.min(14, 12 - java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).getHour()));
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(java.time.ZoneOffset.ofHours(offset)));
        org.joda.time.DateTimeZone.setDefault(org.joda.time.DateTimeZone.forOffsetHours(offset));
    }

    static void idle(long millis) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        Thread.sleep(millis);
    }

    /** Sends a text from the signed-in user as the app does (IMCenter) and returns it once sent. */
    static Message sendText(String to, String text) throws InterruptedException {
        return send(Message.obtain(to, Conversation.ConversationType.PRIVATE, TextMessage.obtain(text)));
    }

    /** Sends the message as the signed-in user as the app does (IMCenter) and returns it once sent. */
    static Message send(Message message) throws InterruptedException {
        Message[] sent = new Message[1];
        IMCenter.getInstance().sendMessage(message,
                null, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }

                    @Override
                    public void onSuccess(Message message) {
                        sent[0] = message;
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    }
                });
        for (int i = 0; i < 100 && sent[0] == null; i++) {
            SignedInUser.idle(20);
        }
        assertNotNull(sent[0]);
        return sent[0];
    }
}
