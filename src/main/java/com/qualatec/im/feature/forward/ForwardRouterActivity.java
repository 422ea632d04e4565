/*
 * Acts as a transparent router that takes either a system share intent or an in-app forward
 * request, hands the work to ForwardManager and then closes itself once the forwarding screens are
 * done. onCreate registers an application-wide lifecycle callback and an IM message listener, and
 * onDestroy removes both. The callback watches the contact-selection, forward-to and
 * picture-preview screens and finishes this activity when they pause, stop or are destroyed. Which
 * of these events counts depends on whether the main activity was in the stack and whether a
 * preview is pending or showing.
 */
package com.qualatec.im.feature.forward;

import stack.ActivityStack;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.conversation.R;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.protocol.forward.model.ForwardParams;
import com.qualatec.protocol.im.interf.OnReceiveMessageListener;
import com.qualatec.protocol.router.BeemRouterUtils;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;

import app.forward.ForwardManager;

import io.rong.imlib.model.Message;

import java.util.List;

import dialog.AlertDialogBuilder;

import util.ResourceUtils;

import bus.LiveDataBus;

import router.ConversationRouter;

@Route(
        path = "/beem_conversation/forward/forward_new"
)
public class ForwardRouterActivity extends BaseActivity implements OnReceiveMessageListener {
    /**
     * Set only in the non-share branch of initData; forwardMessages dereferences it, so it must
     * run only after the null check there.
     */
    public ForwardParams forwardParams;
    /**
     * Updated from the LiveDataBus key during the share flow; while true, onActivityPaused never
     * finishes this activity.
     */
    public boolean needShowPreview = false;
    /**
     * Set when the preview screen resumes or is current at a stop; no shown code resets it, so
     * from then on only the preview's destruction closes this activity.
     */
    public boolean previewShowing = false;

    /**
     * Registered on the Application, so it receives events for every activity; screens are matched
     * by full class name resolved through their router paths.
     */
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        public final String selectContactActivityName = BeemRouterUtils.getClass("/contact_pub/SelectContactActivity").getName();
        public final String forwardToCActivityName = BeemRouterUtils.getClass("/beem_conversation/forward/forward_to_c").getName();
        public final String picturePreviewActivityName = BeemRouterUtils.getClass("/plugin/gallery/picture_preview").getName();
        // Evaluated once, when this activity instance is constructed; it picks stop-based
        // finishing (main missing) or pause-based finishing (main present).
        public final boolean mainActivityMissing = ActivityStack.getInstance().findActivity(BeemRouterUtils.getClass("/main_app/main_activity")) == null;

        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            Logger.get().d("ForwardModule_activity", "onActivityResumed simpleName=" + activity.getClass().getSimpleName());
            // Holds the full class name despite its name, matching the fields above.
            String simpleName = activity.getClass().getName();
            if (TextUtils.equals(simpleName, picturePreviewActivityName)) {
                previewShowing = true;
            }
            // Reaching the conversation or main screen means the flow has left forwarding. The
            // isFinishing guard avoids repeated finish calls, since these callbacks fire for many
            // activities.
            if (TextUtils.equals(simpleName, BeemRouterUtils.getClass("/restructure/conversation/conversation_activity").getName())||
                    TextUtils.equals(simpleName, BeemRouterUtils.getClass("/main_app/main_activity").getName())) {
                if (!isFinishing()) {
                    finish();
                }
            }
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
            String simpleName = activity.getClass().getName();
            Logger.get().d("ForwardModule_activity", "onActivityPaused simpleName=" + simpleName);
            // With no main activity, pauses are ignored and onActivityStopped does the finishing
            // instead.
            if (mainActivityMissing) {
                return;
            }
            // In the share flow a preview is about to open over the selection screen, so pausing
            // that screen must not close the router.
            if (needShowPreview) {
                return;
            }
            if (simpleName.equals(selectContactActivityName) || simpleName.equals(forwardToCActivityName)) {
                Logger.get().d("ForwardModule_activity", "onActivityPaused，destroy self-------");
                if (!isFinishing()) {
                    finish();
                }
            }
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            Logger.get().d("ForwardModule_activity", "onActivityStopped " + activity.getClass().getSimpleName());
            // Mirror of the pause check: stops matter only when the main activity was missing.
            if (!mainActivityMissing) {
                return;
            }
            // A screen's stop arrives after the next screen has resumed, so the current activity
            // shows whether the preview was opened on top.
            Activity currentActivity = ActivityStack.getInstance().getCurrentActivity();
            if (currentActivity != null) {
                if (TextUtils.equals(currentActivity.getClass().getName(), picturePreviewActivityName)) {
                    previewShowing = true;
                    Logger.get().d("ForwardModule_activity", "onActivityStopped，show preview，don't destroy-------");
                    return;
                }
            }
            String simpleName = activity.getClass().getName();
            if (simpleName.equals(selectContactActivityName) || simpleName.equals(forwardToCActivityName)) {
                Logger.get().d("ForwardModule_activity", "onActivityStopped，destroy self-------");
                if (!isFinishing()) {
                    finish();
                }
            }
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            String simpleName = activity.getClass().getName();
            Logger.get().d("ForwardModule_activity", "onActivityDestroyed，simpleName=" + simpleName);
            // Once a preview has been shown, destroying the selection screens is ignored and only
            // the preview's destruction finishes; the method returns either way.
            if (previewShowing) {
                // 预览页关闭时一并关闭自己
                if (TextUtils.equals(activity.getClass().getName(), picturePreviewActivityName)) {
                    if (!isFinishing()) {
                        Logger.get().d("ForwardModule_activity", "onActivityDestroyed，destroy self-------");
                        finish();
                    }
                }
                return;
            }

            // A selection or forward-to screen closed without any preview, so the forwarding flow
            // is over.
            if (simpleName.equals(selectContactActivityName) || simpleName.equals(forwardToCActivityName)) {
                Logger.get().d("ForwardModule_activity", "onActivityDestroyed，destroy self-------");
                if (!isFinishing()) {
                    finish();
                }
            }
        }
    };

    /**
     * Transparent, so the router draws nothing of its own behind the screens it launches.
     */
    @Override
    public int padViewColor() {
        return R.color.transparent;
    }

    /**
     * A missing login stops everything, and the dialog's handlers finish the activity. A share
     * intent is passed whole to ForwardManager. Any other intent must carry ForwardParams with at
     * least one message, or the activity finishes at once.
     */
    private void initData() {
        if (!ensureLoggedIn()) {
            return;
        }

        String action = getIntent().getAction();
        if (Intent.ACTION_SEND.equals(action) || Intent.ACTION_SEND_MULTIPLE.equals(action)) {
            ForwardManager.sharing = true;
            ForwardManager.getInstance().handleShareIntent(this, getIntent());
            // Observed with this activity as lifecycle owner, so updates stop once it is
            // destroyed.
            LiveDataBus.get().with("key_share_need_show_preview", Boolean.class).observe(this, showPreview -> needShowPreview = showPreview);
        } else {
            forwardParams = getIntent().getParcelableExtra("params");

            if (forwardParams == null) {
                finish();
                return;
            }
            String key = forwardParams.getForwardKey();
            if (!TextUtils.isEmpty(key)) {
                // Replaces any messages carried in the parcel with those held under the key, even
                // if the lookup returns null.
                List<Message> messages = ForwardManager.getInstance().removePendingMessages(key);
                forwardParams.setMessages(messages);
            }
            if (forwardParams.getMessages() == null || forwardParams.getMessages().isEmpty()) {
                finish();
                return;
            }
            ForwardManager.sharing = false;
            // Records how many messages there were before forwarding starts.
            forwardParams.setForwardMessagePreCount(forwardParams.getMessages().size());
            forwardMessages();
        }
    }

    /**
     * Returns true when a cached non-empty login token exists. Otherwise it shows a one-button
     * dialog, returns false, and both confirming and dismissing start the "kick_by_other_user"
     * system action and finish.
     */
    public final boolean ensureLoggedIn() {
        UserCacheInfo cacheInfo = UserCacheInfoManager.getInstance().getUserCacheInfo();
        if (cacheInfo != null && !TextUtils.isEmpty(cacheInfo.getLoginToken())) {
            return true;
        }
        Dialog alertDialog = new AlertDialogBuilder(ForwardRouterActivity.this)
                .setMessage(ResourceUtils.getFormattedString(R.string.beem_share_in_open_log_tip, "Nimbus")).setTitle(getString(R.string.beem_share_in_tip_title))
                .setSingleButton().setConfirmText(getString(R.string.beem_share_in_tip_btn))
                .setConfirmListener(view -> {
                    ConversationRouter.startSystemAction(ForwardRouterActivity.this, "kick_by_other_user", false);
                    finish();
                });
        alertDialog.setOnDismissListener(dialog -> {
            ConversationRouter.startSystemAction(ForwardRouterActivity.this, "kick_by_other_user", false);
            finish();
        });
        alertDialog.show();
        return false;
    }

    /**
     * Forwarding starts only for shareFrom values 0 and 3; for any other value nothing is started
     * here.
     */
    public final void forwardMessages() {
        if (forwardParams.getShareFrom() == 0) {
            ForwardManager.getInstance().startForward(ForwardRouterActivity.this, forwardParams);
        }
        if (forwardParams.getShareFrom() == 3) {
            ForwardManager.getInstance().startForward(ForwardRouterActivity.this, forwardParams);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // 被系统重建时直接关闭
            finish();
            // Returning before registerActivityListener means a recreated instance never adds its
            // callbacks or message listener.
            return;
        }
        // Zero is a fully transparent colour, matching the transparent pad colour.
        getWindow().setNavigationBarColor(0);
        // Registered before initData so the callbacks already see any screen started while
        // forwarding begins.
        registerActivityListener();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the app-wide callback so the Application no longer holds this activity or
        // finishes it later.
        getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        IMCenter.getInstance().removeOnReceiveMessageListener(this);
        Logger.get().d("FowardLifeCycle", "FowardRouterActivity onDestroy");
    }

    public final void registerActivityListener() {
        Logger.get().d("ForwardModule_activity", "registerActivityListener");
        getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
        IMCenter.getInstance().addOnReceiveMessageListener(this);
    }


    /**
     * New incoming messages need no handling here.
     */
    @Override
    public void onReceived(Message message, int left, boolean hasPackage, boolean offline) {
    }

    @Override
    public void onDisappearedMessage(List<Message> messages) {
        // Messages reported as disappeared are handed to ForwardManager; this only happens between
        // registerActivityListener and onDestroy.
        ForwardManager.getInstance().removeSameChannelMessages(messages);
    }

}
