/*
 * Shows a welcome screen whose terms sentence carries two tappable links, one to the privacy
 * policy and one to the user terms, and hands the login button to a product-info module. initData2
 * calls setupViews, which builds the styled text and wires the module's login callback. That
 * callback records policy acceptance, routes to the login screen and closes the host activity. The
 * module is released in onDestroyView, and a page-open event is tracked on every resume.
 */
package com.qualatec.im.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.qualatec.im.base.BaseFragment;
import com.qualatec.im.login.module.WelcomeProductInfoModule;
import com.qualatec.im.ui.activity.SplashActivity;
import com.qualatec.ultradrive.R;

import app.util5.KeyValueStore;

import router.RouteNavigator;

import app.analytics.AnalyticsTracker;

import java.lang.ref.WeakReference;

@Deprecated
public class WelcomeFragment extends BaseFragment  {

    public WelcomeProductInfoModule productInfoModule;
    public TextView policyText;

    @Override
    public int getLayoutId() {
        return R.layout.beem_fragment_welcome;
    }

    @Override
    public void initData2(Bundle savedInstanceState, Intent intent) {
        setupViews();
    }

    public final void setupViews() {
        policyText = (TextView) findView(R.id.tv_policy);
        String text1 = getString(R.string.beem_guide_to_login_privacy_term);
        String privacyPolicy = getString(R.string.beem_guide_to_login_privacy_policy);
        String customerAggrement = getString(R.string.beem_guide_to_login_user_term);
        SpannableStringBuilder builder = new SpannableStringBuilder(text1);

        // The host activity must be a SplashActivity or this cast throws. The weak reference lets
        // both spans style text and open links without keeping the activity alive after it is
        // gone.
        WeakReference<SplashActivity> activityRef = new WeakReference<>((SplashActivity) getActivity());
        PolicyLinkSpan policySpan0 = new PolicyLinkSpan(activityRef, privacyPolicy);
        // Each span covers the first occurrence of its link string inside the full sentence, so
        // both link strings must appear verbatim in text1 for the start and end offsets to form a
        // valid range.
        builder.setSpan(policySpan0, text1.indexOf(privacyPolicy), text1.indexOf(privacyPolicy) + privacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        PolicyLinkSpan policySpan1 = new PolicyLinkSpan(activityRef, customerAggrement);
        builder.setSpan(policySpan1, text1.indexOf(customerAggrement), text1.indexOf(customerAggrement) + customerAggrement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        policyText.setMovementMethod(LinkMovementMethod.getInstance());
        policyText.setText(builder);

        productInfoModule = new WelcomeProductInfoModule(getContext(), getRootView());
        productInfoModule.setLoginClickListener(new WelcomeProductInfoModule.OnLoginClickListener() {
            @Override
            public void onLoginClick() {
                //这里点击同意，就默认认为用户默认同意隐私政策了
                KeyValueStore.getDefault().putBoolean("accept_privacy_policy", true);

                // Acceptance is written before navigating, and the host activity is then finished
                // so that pressing back from login does not return to this screen.
                RouteNavigator.getInstance().build("/login/login_activity").navigation(getActivity());
                getActivity().finish();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view that is destroyed before setupViews has created the module.
        if (productInfoModule != null) {
            productInfoModule.releaseAllResource();
        }
    }

    @Override
    public void onClick(View view) {
    }


    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only on first display, so coming back from an opened
        // policy page records the event again.
        AnalyticsTracker.getInstance().getTracker().track("PolicyPageOpen");
    }

    /**
     * The span identifies its target only by its link text; onClick maps that text back to a page
     * by comparing it with the same string resources that setupViews used.
     */
    public class PolicyLinkSpan extends ClickableSpan {

        public WeakReference<SplashActivity> activityRef;

        public String linkText;


        public PolicyLinkSpan(WeakReference<SplashActivity> activityRef, String text) {
            this.activityRef = activityRef;
            linkText = text;
        }

        @Override
        public void updateDrawState(@androidx.annotation.NonNull TextPaint ds) {
            ds.setUnderlineText(false);
            // Colours are applied only while the activity is still reachable; otherwise the paint
            // keeps its defaults apart from the removed underline.
            if (activityRef != null && activityRef.get() != null) {
                ds.bgColor = activityRef.get().getResources().getColor(R.color.transparent);
                ds.setColor(activityRef.get().getResources().getColor(R.color.beem_icon_content_l1));
            }
        }

        @Override
        public void onClick(@androidx.annotation.NonNull View widget) {
            String url = null;
            if (linkText.equals(getString(R.string.beem_guide_to_login_privacy_policy))) {
                url = "https://www.chatapp.example/privacy-policy.html";
            } else if (linkText.equals(getString(R.string.beem_guide_to_login_user_term))) {
                url = "https://www.chatapp.example/terms-of-use.html";
            }
            Uri uri = null;
            if (url != null) {
                uri = Uri.parse(url);
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // FLAG_ACTIVITY_NEW_TASK makes the viewer open in its own task rather than in the host
            // activity's task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // If the activity has already been collected, the tap does nothing.
            if (activityRef != null && activityRef.get() != null) {
                activityRef.get().startActivity(intent);
            }
        }
    }
}
