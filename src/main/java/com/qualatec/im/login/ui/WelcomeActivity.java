/*
 * Shows the welcome screen, which either plays a splash animation or goes straight to the guide
 * layout, and then sends the user to the login route. onCreate inflates the layout, stores any
 * deep_link extra and calls initView. initView wires the animation, the guide and a rules line
 * whose privacy-policy and terms-of-service phrases open configured web pages. setupLoginClick
 * runs only once the guide is visible. Its login button records acceptance of the privacy policy,
 * forwards deepLink and the product-info module's choices to login, and finishes this screen.
 */
package com.qualatec.im.login.ui;

import android.animation.Animator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.baselib.common.config.SwitchManager;
import com.qualatec.baselib.sentry.GlobalConfigCache;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.login.R;
import com.qualatec.im.login.module.WelcomeProductInfoModule;
import com.qualatec.im.login.widget.SplashAnimLottieView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util5.KeyValueStore;

import router.RouteNavigator;

import java.lang.ref.WeakReference;

@Route(path = "/login/welcome_activity")
public class WelcomeActivity extends BaseActivity implements View.OnClickListener {

    public TextView rulesView;
    public TextView poweredByView;
    public View rootView;
    public SplashAnimLottieView animView;
    public ConstraintLayout guideLayout;
    //启动时携带的 deep_link 参数，登录时带到登录页面
    public String deepLink;

    /**
     * Created by setupLoginClick and null until then, so onDestroy releases it only if the guide
     * was reached.
     */
    public WelcomeProductInfoModule productInfoModule;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflated root is kept because setupLoginClick passes it to WelcomeProductInfoModule.
        rootView = View.inflate(this, R.layout.activity_welcome, null);
        setContentView(rootView);
        // With no intent deepLink becomes empty, but an intent lacking the extra makes
        // getStringExtra return null, so later readers can see either value.
        deepLink = getIntent() == null ? "" : (getIntent().getStringExtra("deep_link"));
        initView();
    }

    @Override
    public boolean autoStatusBarHeight() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Must run after setContentView, since every lookup here reads views from the inflated
     * activity_welcome layout.
     */
    public final void initView() {

        rulesView = (TextView) findViewById(R.id.tv_welcome_rules);
        poweredByView = (TextView) findViewById(R.id.tv_welcome_by);
        animView = (SplashAnimLottieView) findViewById(R.id.splash_anim_view);
        guideLayout = (ConstraintLayout) findViewById(R.id.cl_guide);
        // When the welcome animation is switched off, the guide appears at once and the animation
        // view is hidden, which is the same end state onAnimationEnd reaches after a played
        // animation.
        if (SwitchManager.getInstance().getAppConfig().isOpenWelcomeAnimation()) {
            animView.playLottie();
        } else {
            guideLayout.setVisibility(View.VISIBLE);
            animView.setVisibility(View.GONE);
            setupLoginClick();
        }
        // Only the end of the animation has an effect; start, cancel and repeat do nothing here.
        animView.setAnimFinishCallBack(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                guideLayout.setVisibility(View.VISIBLE);
                setupLoginClick();
                animView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        // Each phrase is located inside the full rules sentence with indexOf, so its span covers
        // the first occurrence. For example, in "Agree to Terms and Privacy" the phrase "Privacy"
        // starts at 19, and with length 7 its span runs from 19 to 26.
        String rulesText = getString(R.string.welcome_rules);
        String terms_privacy_policy = getString(R.string.welcome_rules_privacy_policy);
        String terms_service = getString(R.string.welcome_rules_terms_service);
        SpannableStringBuilder spannable = new SpannableStringBuilder(rulesText);
        // One weak reference is shared by both spans, so the text set on rulesView does not hold
        // the activity strongly.
        WeakReference<WelcomeActivity> activityRef = new WeakReference<>(WelcomeActivity.this);
        spannable.setSpan(new PolicyLinkSpan(activityRef, terms_privacy_policy),
                rulesText.indexOf(terms_privacy_policy), rulesText.indexOf(terms_privacy_policy) + terms_privacy_policy.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new PolicyLinkSpan(activityRef, terms_service),
                rulesText.indexOf(terms_service), rulesText.indexOf(terms_service) + terms_service.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what delivers taps to the ClickableSpans; without it the phrases
        // would be coloured but not clickable.
        rulesView.setMovementMethod(LinkMovementMethod.getInstance());
        rulesView.setText(spannable);
        poweredByView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    //隐私政策、服务条款文字的可点击链接
    public class PolicyLinkSpan extends ClickableSpan {
        /**
         * Read through get() on every click and every redraw of the span.
         */
        public WeakReference<WelcomeActivity> activityRef;
        public String linkText;

        public PolicyLinkSpan(WeakReference<WelcomeActivity> activityRef, String linkText) {
            this.activityRef = activityRef;
            this.linkText = linkText;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View widget) {
            Uri uri = null;
            if (linkText.equals(getString(R.string.welcome_rules_privacy_policy))) {
                String privacyPolicy = SwitchManager.getInstance().getAppConfig().getPrivacyPolicy();
                uri = Uri.parse(!TextUtils.isEmpty(privacyPolicy) ? privacyPolicy : "");
            } else if (linkText.equals(getString(R.string.welcome_rules_terms_service))) {
                String termsOfService = SwitchManager.getInstance().getAppConfig().getTermsOfService();
                uri = Uri.parse(!TextUtils.isEmpty(termsOfService) ? termsOfService : "");
            }
            if (uri == null || TextUtils.isEmpty(uri.toString())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // ACTION_VIEW hands the URL to whichever app handles it, and NEW_TASK starts that app
            // in a separate task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activityRef.get().startActivity(intent);
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
            ds.bgColor = activityRef.get().getResources().getColor(R.color.transparent);
            ds.setColor(activityRef.get().getResources().getColor(R.color.color_7565D0_night_0A84FF));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // productInfoModule is still null if the screen closes before the guide was set up, for
        // example while the animation is playing.
        if (productInfoModule != null) {
            productInfoModule.releaseAllResource();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Refreshing the field is enough because the login listener reads deepLink only when the
        // click fires, so the newest deep link is the one forwarded.
        deepLink = intent == null ? "" : (intent.getStringExtra("deep_link"));
    }

    /**
     * Each call builds a fresh module bound to rootView and attaches the login listener to it.
     */
    public final void setupLoginClick() {
        productInfoModule = new WelcomeProductInfoModule(this, rootView);
        productInfoModule.setLoginClickListener(new WelcomeProductInfoModule.OnLoginClickListener() {
            @Override
            public void onLoginClick() {
                // Acceptance is stored before navigating, because pressing login here counts as
                // accepting the privacy policy linked in the rules line.
                KeyValueStore.getDefault().putBoolean("accept_privacy_policy", true);
                // auth_request_type is auto_popup when the global config forces the
                // phone-permission request, and clicking_popup otherwise.
                RouteNavigator.getInstance().build("/login/login_activity")
                        .withString("deep_link", deepLink)
                        .withString("show_content", productInfoModule.getSlideResPlan())
                        .withString("button_content", productInfoModule.getLoginTextPlan())
                        .withString("auth_request_type", GlobalConfigCache.getInstance().isForceAskForPhonePermission() ? "auto_popup" : "clicking_popup")
                        .navigation(WelcomeActivity.this);
                // Finishing removes the welcome screen, so pressing back from login does not
                // return here.
                WelcomeActivity.this.finish();
            }
        });
    }
}
