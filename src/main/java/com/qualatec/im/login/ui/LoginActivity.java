/*
 * Hosts the login flow in a single fragment container. On first creation it adds either a
 * password-login fragment or a guide fragment, chosen by the app's password-login switch. On
 * recreation it reuses whichever of the two the fragment manager restored, found by its canonical
 * class-name tag. When the launching intent asks for it, a Lottie splash covers the screen until
 * the animation ends, and then the login content is revealed. Intent flags can also raise a
 * kicked-out dialog or a timeout message, and soft-keyboard changes are forwarded to the guide
 * fragment.
 */
package com.qualatec.im.login.ui;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.baselib.common.config.SwitchManager;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.base.BaseFragment;
import com.qualatec.im.login.R;
import com.qualatec.im.login.widget.SplashAnimLottieView;

import dialog.AlertDialogBuilder;

import app.util5.InputMethodLeakFixer;

@Route(path = "/login/login_activity")
public class LoginActivity extends BaseActivity {
    public LinearLayout loginRootLayout;
    /**
     * Target of the keyboard callbacks and of the splash-end handler. It is set only by the
     * onCreate lookup or by showInitialFragment, so it keeps pointing at the login fragment after
     * SetPasswordFragment is pushed.
     */
    public BaseFragment currentFragment;
    public SplashAnimLottieView splashAnimView;
    /**
     * False only while the splash animation is playing or repeating; it is set back to true on end
     * or cancel.
     */
    public boolean contentReady = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Reset before initView, which turns it false again if the splash animation is requested.
        contentReady = true;
        initView();
        // After recreation the fragment manager has already restored the added fragment. Looking
        // it up by the same tag showInitialFragment used avoids adding a second copy into the
        // container.
        if (savedInstanceState != null) {
            currentFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(
                    PasswordLoginFragment.class.getCanonicalName());
            if (currentFragment == null) {
                currentFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(
                        GuideAndLoginFragment.class.getCanonicalName());
            }
        }
        if (currentFragment == null) {
            showInitialFragment();
        }
        // Turns on keyboard tracking in the base activity, which drives the two
        // onKeyboardStateChanged overrides below.
        setEnableListenKeyboardState(true);
    }

    private void initView() {
        splashAnimView = findViewById(R.id.splash_view);
        loginRootLayout = findViewById(R.id.ll_login_root);
        Intent intent = getIntent();
        // All three extras default to false, so a plain launch shows the login content directly
        // with no dialog.
        boolean animStart = intent.getBooleanExtra("invoke_anim", false);
        boolean kickByOtherUser = intent.getBooleanExtra("kick_by_other_user", false);
        boolean connectTimeOut = intent.getBooleanExtra("connect_timeout", false);
        if (animStart) {
            loginRootLayout.setVisibility(View.GONE);
            contentReady = false;
            Logger.get().d("开屏动画  -- login开始 " + animStart);
            splashAnimView.setVisibility(View.VISIBLE);
            splashAnimView.playLottie();
            // The end callback swaps the splash for the login layout. If the guide fragment is
            // current, it also moves that fragment's banner to the second page.
            splashAnimView.setAnimFinishCallBack(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    splashAnimView.setVisibility(View.GONE);
                    loginRootLayout.setVisibility(View.VISIBLE);
                    contentReady = true;
                    Logger.get().d("onAnimationEnd");
                    if (currentFragment != null && currentFragment instanceof GuideAndLoginFragment) {
                        Logger.get().d("loginFragment is GuideAndLoginFragment");
                        ((GuideAndLoginFragment) currentFragment).showSecondBannerPage();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    contentReady = true;
                    if (currentFragment != null) {

                    }

                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    contentReady = false;
                    if (currentFragment != null) {
                    }
                }
            });
        } else {
            Logger.get().d("开屏动画  -- login关闭 " + animStart);
            splashAnimView.setVisibility(View.GONE);
        }
        // The kicked-out dialog wins over the timeout message when both extras are set. It has a
        // single confirm button and cannot be dismissed by tapping outside.
        if (kickByOtherUser) {
            Dialog dialog = new AlertDialogBuilder(this, false)
                    .setSingleButton()
                    .setConfirmText(getString(R.string.beem_ok))
                    .setMessage(getString(R.string.beem_login_kick_by_other));
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else if (connectTimeOut) {
            showMessageDialog(getString(R.string.beem_login_connect_time_out), 5000L);
        }
        // Consumes every touch on the splash view, so nothing beneath it reacts while it is
        // visible.
        splashAnimView.setOnTouchListener((v, event) -> true);
    }

    @Override
    public boolean autoStatusBarHeight() {
        return false;
    }

    /**
     * 首次显示的界面，如果开启了密码登录，显示PasswordLoginFragment，否则显示引导页GuideAndLoginFragment
     */
    public void showInitialFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (SwitchManager.getInstance().getAppConfig().isOpenPasswordLogin()) {
            currentFragment = new PasswordLoginFragment();
        } else {
            currentFragment = new GuideAndLoginFragment();
        }
        // The tag is the fragment's canonical class name, the same key onCreate searches for after
        // recreation.
        transaction.add(
                R.id.fragment_container,
                currentFragment,
                currentFragment.getClass().getCanonicalName());
        transaction.show(currentFragment);
        transaction.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 with RESULT_OK opens the set-password screen; other results are
        // left to the base class.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            showSetPasswordFragment();
        }
    }

    /**
     * Pushes SetPasswordFragment over the current fragment on the back stack, so Back pops it and
     * shows the hidden fragment again. Nothing happens when currentFragment is null.
     */
    public final void showSetPasswordFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        SetPasswordFragment fragment = new SetPasswordFragment();
        if (currentFragment != null) {
            transaction.add(
                            R.id.fragment_container,
                            fragment,
                            SetPasswordFragment.class.getCanonicalName())
                    .hide(currentFragment)
                    .addToBackStack(null) // 开启返回栈
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .commit();
        }
    }

    @Override
    public void onDestroy() {
        Logger.get().d("ActivityStack", "LoginActivity onDestroy");
        // Clears input-method references to this activity before the base teardown runs.
        InputMethodLeakFixer.clearInputViews(this);
        super.onDestroy();
    }

    @Override
    public void onKeyboardStateChanged(boolean isShow) {
        // Keyboard visibility and height changes only reach the guide fragment; a password-login
        // fragment gets neither.
        if (currentFragment != null && (currentFragment instanceof GuideAndLoginFragment)) {
            ((GuideAndLoginFragment) currentFragment).setBannerHidden(isShow);

        }
    }

    @Override
    public void onKeyboardStateChanged(boolean isShow, int deltaHeight) {
        if (currentFragment != null && (currentFragment instanceof GuideAndLoginFragment)) {
            ((GuideAndLoginFragment) currentFragment).onKeyboardHeightChanged(deltaHeight);

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.get().d("ActivityStack", "LoginActivity onStop");
    }
}
