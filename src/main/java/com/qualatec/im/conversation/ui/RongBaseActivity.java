/*
 * Base screen that puts each subclass layout inside a shared frame with a title bar, a content
 * flipper and a group-call tip area, and sends the user to login when no cached account or login
 * token exists. onCreate installs the frame with the superclass setContentView, checks the login
 * state, then binds the frame's views. The overridden setContentView adds each subclass layout
 * into the flipper, so subclasses must call super.onCreate before their own setContentView. It
 * also handles the reply to permission request code 200, syncing contacts when the contacts
 * permission is held and reporting the outcome to analytics.
 */
package com.qualatec.im.conversation.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import contactselect.SelectContactsLauncher;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.widgets.ContentViewFlipper;
import com.qualatec.im.conversation.R;
import com.qualatec.kit.widget.ConversationCommonStyleTitleBar;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;
import com.qualatec.widget.base.BaseActivity;

import router.ConversationRouter;

import app.util5.AppContext;
import app.util5.PermissionUtils;

import app.hook.SafeInvoker;

import clientholder.ServiceRegistry;

import app.analytics.AnalyticsTracker;

public class RongBaseActivity extends BaseActivity {
    public LinearLayout groupCallTipLayout;
    public ConversationCommonStyleTitleBar titleBar;
    public ContentViewFlipper contentFlipper;


    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the superclass version on purpose: the override below adds to contentFlipper,
        // which is still null at this point.
        super.setContentView(R.layout.rc_base_activity_layout);
        // Runs before the views are bound; if it starts login and finishes this activity, onCreate
        // still goes on to bind the title bar and containers.
        checkLoginState();
        titleBar = findViewById(R.id.rc_title_bar);
        titleBar.setOnBackClickListener(new ConversationCommonStyleTitleBar.BackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        contentFlipper = findViewById(R.id.rc_base_container);

        groupCallTipLayout = findViewById(R.id.group_call_tip_layout);
    }

    /**
     * Login counts as missing when there is no cached account or its token is empty.
     */
    public final void checkLoginState(){
        //Add login status detection
        UserCacheInfoManager userCacheInfoManager = UserCacheInfoManager.getInstance();
        Logger.get().e("goLoginActivity", "goLoginActivity--");

        UserCacheInfo accountInfo = userCacheInfoManager.getUserCacheInfo();
        if (accountInfo == null){
            goLoginActivity();
            return;
        }
        String token = accountInfo.getLoginToken();
        Logger.get().e("goLoginActivity", "loginToken--");

        //An empty login token requires logging in again
        if (TextUtils.isEmpty(token)) {
            goLoginActivity();
        }

    }

    public final void goLoginActivity(){
        // FLAG_ACTIVITY_NEW_TASK is needed because the login screen is started from the
        // application context rather than from this activity.
        Intent intent = new Intent(this, ConversationRouter.getActivityClass(ConversationRouter.KEY_LOGIN));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        SafeInvoker.safeStartActivity(AppContext.getInstance().getApplication(),intent);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reads the current permission state instead of grantResults, so the outcome reflects what
        // the system holds now.
        boolean permissionGranted = PermissionUtils.hasPermission(this, SelectContactsLauncher.PERMISSION);
        // Only request code 200 is handled; other codes return after the superclass call with no
        // sync and no analytics event.
        if (requestCode != 200) {
            return;
        }
        ArrayMap<String, Object> param = new ArrayMap<>();
        if (permissionGranted) {
            param.put("authorization", true);
            // permission granted
            Logger.get().d("首页默认加载数据   联系人 信息 刷新 MainActivity  onRequestPermissionsResult");
            Logger.get().d("Contact_book","同步联系人 permissionGranted");
            ServiceRegistry.INSTANCE.getContactManagerService().syncContacts();
        } else {
            param.put("authorization", false);
        }
        // The "contact_auth" event carries "authorization" true or false, matching whether the
        // sync was started.
        AnalyticsTracker.getInstance().getTracker().track("contact_auth", param);
    }

    @Override
    public void setContentView(int layoutResId) {
        // Inflated with no parent, so the root's layout attributes from XML are dropped and
        // replaced by MATCH_PARENT with weight 1; each call adds another child to the flipper and
        // removes nothing.
        View inflate = LayoutInflater.from(this).inflate(layoutResId, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1);
        contentFlipper.addView(inflate, layoutParams);
    }

}
