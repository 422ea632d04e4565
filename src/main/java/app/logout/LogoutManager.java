/*
 * Tears down a signed-in session and can send the user back to the login screen. The four logout
 * entry points all go through logoutInternal. It either refuses, when the logout is neither a kick
 * nor forced and LoginServiceProvider.isCanLogout(false) is false, and still fires the finish
 * callback, or it hands doLogout to LoginServiceProvider.preLogout. doLogout runs performLogout
 * synchronously, then postLogout, then the callback. performLogout drains both TaskExecutor queues
 * before it disconnects and closes the database, then clears account caches and routes to the
 * login page.
 */
package app.logout;

import android.app.Activity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.qualatec.baselib.common.AutoDownloadMediaNetWorkManager;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.model.enumeration.PcOnLineStatus;
import com.qualatec.im.lastseen.LastSeenStatus;
import com.qualatec.im.lastseen.LastSeenStatusManager;
import com.qualatec.imkit.manager.ImManager;
import com.qualatec.imkit.manager.ImUserInfoManager;
import com.qualatec.imkit.task.FileThumbnailCache;
import com.qualatec.imkit.task.UserTask;
import com.qualatec.imkit.usercache.LoginServiceProvider;
import com.qualatec.protocol.contacts.ContactsProvider;
import com.qualatec.protocol.router.BeemRouterUtils;
import com.qualatec.protocol.userinfo.interf.LoginStatusCallback;

import stack.ActivityStack;
import app.attribution.AttributionManager;
import app.battery.PowerLimitManager;
import app.call6.UserCacheStore;
import app.db.converter.WorkDatabaseManager;
import app.encryption.EncryptionManager;
import bus.LiveDataBus;
import app.util5.TaskExecutor;
import app.navigation.ExternalOrgManager;
import app.navigation.OrgDataCacheManager;
import router.RouteNavigator;
import app.util5.AppContext;

import clientholder.ServiceRegistry;

import java.util.HashSet;

/**
 * 退出登录管理类
 */
public class LogoutManager {

    /**
     * Taken once from WorkDatabaseManager.getInstance() in the constructor; performLogout closes
     * its database only after both executors have drained.
     */
    public final WorkDatabaseManager imManager;
    /**
     * The ImManager singleton; performLogout disconnects it before the database is closed.
     */
    public final ImManager sessionManager;

    /**
     * Created lazily by getInstance under the class lock.
     */
    public static LogoutManager instance;
    /**
     * Read through isLoggingOut; it is true while performLogout runs its steps and false again
     * once performLogout returns.
     */
    public boolean loggingOut = false;


    public UserTask taskManager;


    public LogoutManager() {
        this.imManager = WorkDatabaseManager.getInstance();
        this.sessionManager = ImManager.getInstance();
        this.taskManager = new UserTask();
    }

    /**
     * Synchronized so that two threads racing on the first call still end up sharing one instance.
     */
    public static synchronized LogoutManager getInstance() {
        if (instance == null) {
            instance = new LogoutManager();
        }
        return instance;
    }

    /**
     *
     * @param isKick 是否是被踢出
     * @param needToLogin 是否需要跳转到登录界面
     */
    public void performLogout(boolean isKick, boolean needToLogin) {
        // Set before anything else so that isLoggingOut reports true while every cleanup step
        // below runs.
        loggingOut = true;
        //数据分析 退出登录上报
        AttributionManager.getInstance().logEvent(AttributionManager.getInstance().getEvents().getLogoutClickEvent());

        // Captured before the other activities are finished, because it is reused at the end as
        // the navigation context and is then finished itself. With needToLogin false, the stack is
        // left untouched and no navigation happens.
        Activity topActivity = ActivityStack.getInstance().getCurrentActivity();
        if (topActivity != null && needToLogin){
            //关闭其他页面 只留当前页面
            HashSet<Class<?>> ignoreList = new HashSet<>();
            ignoreList.add(topActivity.getClass());
            // The placeholder activity, resolved by its route path, is kept alive along with the
            // top activity.
            ignoreList.add(BeemRouterUtils.getClassByPath("/main_app/placeholder_activity"));
            ActivityStack.getInstance().finishAllExcept(ignoreList);
        }

        //Notify other modules while logging out
        LiveDataBus.getInstance().with("app_logout").post(true);

        //Waiting for all tasks to be executed
        TaskExecutor.primary.awaitAll();
        // Both executors are drained before the connection drops and the database closes, so
        // queued work runs while they are still open.
        TaskExecutor.secondary.awaitAll();

        //停止websocket任务
        sessionManager.disconnect();
        //销毁数据库
        imManager.closeDb();
        // 释放账号相关的缓存数据
        UserCacheInfoManager.getInstance().logoutClear();

        // 注销也清空状态
        LastSeenStatusManager.getInstance().setPcOnlineStatus(PcOnLineStatus.NONE);
        // Resets the PC presence to NONE and publishes this client as OFFLINE before the account
        // data is cleared.
        LastSeenStatusManager.getInstance().syncStatus(LastSeenStatus.OFFLINE);
        // 清空加密缓存
        EncryptionManager.getInstance().clearAccount();

        //清空@的bitmap
        ServiceRegistry.INSTANCE.getUserInfoManager().setMentionBitmap(null);
        //清空账户信息
        UserCacheStore.getInstance(AppContext.getInstance().getApplication()).clearUserInfo();

        //自动下载模块退出登录
        AutoDownloadMediaNetWorkManager.getInstance().logout();
        PowerLimitManager.INSTANCE.resetDoNotShow();
        //清除用户信息缓存
        ContactsProvider.getInstance().clearUserCacheData();
        //停止群名称更新回调
        ImUserInfoManager.getInstance().clearPendingTitles();
        //清除vie组织架构相关缓存
        OrgDataCacheManager.getInstance().resetCache();

        //清除多org 组织结构相关缓存
        ExternalOrgManager.getInstance().clearOrgs();

        //清理文件缩略图缓存
        FileThumbnailCache.INSTANCE.clearThumbnails();

        // Same condition as the stack trimming above, so the login page opens only when other
        // screens were closed.
        if (topActivity != null && needToLogin) {
            Postcard postcard = RouteNavigator.getInstance().build("/login/login_activity");
            if (isKick){
                // Lets the login screen know the session ended because another login kicked it
                // out.
                postcard.withBoolean("kick_by_other_user",true);
            }
            postcard.withBoolean("invoke_anim",true);

            // The old top activity is finished only in onArrival, once the router reports that the
            // login route was reached, so it stays on screen until then.
            postcard.navigation(topActivity, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    topActivity.finish();
                }
            });
        }

        // Cleared once every step above has run on this thread; the navigation callback can still
        // arrive later.
        loggingOut = false;
    }

    public final void notifyLogoutFinished(LoginStatusCallback.LogoutCallback logoutCallback) {
        if (logoutCallback != null) {
            logoutCallback.onFinish();
        }
    }

    public boolean isLoggingOut(){
        return loggingOut;
    }
    /***
     * @param relogin 是否需要跳转到登录界面
     * @param logoutCallback 退出完成回调
     */
    public final void doLogout(boolean isKick,boolean relogin, LoginStatusCallback.LogoutCallback logoutCallback) {
        // performLogout sets the flag again and clears it when it ends, so postLogout and the
        // callback below run with isLoggingOut already false.
        loggingOut = true;
        this.performLogout(isKick,relogin);
        // Runs after all local cleanup and before the caller is notified.
        LoginServiceProvider.getInstance().postLogout();

        notifyLogoutFinished(logoutCallback);
    }


    /**
     * 外部直接调用的时候，直接退出登录
     */
    public void logout() {
        // Neither kicked nor forced, so the isCanLogout check can refuse it; the user is still
        // sent to login.
        logoutInternal(false, false, true, null);
    }

    /**
     *
     * @param isKick 是否是被踢出
     * @param callback 退出完成回调
     */
    public void logoutWithCallback(boolean isKick, LoginStatusCallback.LogoutCallback callback){
        // Not forced, so only isKick true bypasses the isCanLogout check; the login page is always
        // requested.
        logoutInternal(isKick,false,true,callback);
    }

    /**
     * 普通退出登录
     */
    public void logoutAndRelogin(boolean needToLogin) {
        // Forced, so the isCanLogout check is skipped; navigation depends on needToLogin.
        logoutInternal(false,true,needToLogin, null);
    }

    /**
     * 静默退出
     */
    public void logoutSilently() {
        // Passes the same arguments as logoutAndRelogin(true): forced, with the login page
        // requested.
        logoutInternal(false, true, true, null);
    }

    /**
     * The only gate before teardown. A kick or a forced logout skips
     * LoginServiceProvider.isCanLogout(false); otherwise that check decides.
     */
    public final void logoutInternal(boolean isKick,
                                boolean forceLogout,
                                boolean needToLogin,
                                LoginStatusCallback.LogoutCallback finishLogoutCallback) {
        Logger.get().d("realLogout isKick:" + isKick + " forceLogout:" + forceLogout + " needToLogin:" + needToLogin);

        // 被踢或强制退出可以直接执行，正常退出要检查其他业务逻辑
        if (isKick || forceLogout || LoginServiceProvider.getInstance().isCanLogout(false)) {

            // doLogout is passed as the continuation, so whether and when teardown runs is up to
            // preLogout; needToLogin becomes doLogout's relogin argument.
            LoginServiceProvider.getInstance().preLogout(() -> doLogout(isKick,needToLogin,finishLogoutCallback));

        } else {
            Logger.get().d("logout was interrupted by isCanLogout false");
            // A refused logout still notifies the callback, so callers waiting on onFinish, such
            // as a loading dialog, are released.
            notifyLogoutFinished(finishLogoutCallback);
        }
    }
}
