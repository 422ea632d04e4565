/*
 * Footer row for a paged contact list that switches between a looping Lottie loading animation and
 * a retry message whose highlighted part can be tapped. The retry span keeps only a weak reference
 * back to the footer. When tapped, it calls the registered OnRetryClickListener and then puts the
 * footer into its loading state. Callers drive the two states with showRetry and
 * setLoadingVisible, and must register the listener again after the view is detached, because
 * detaching clears it.
 */
package com.qualatec.widget.selectcontact;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.qualatec.widget.R;
import com.qualatec.widget.base.NoUnderLineSpan;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;

import util.ResourceUtils;

/**
 * 最下层 ---- 底部页脚
 *
 */
public class SelectContactLoadMoreFooterView extends ConstraintLayout {

    public LottieAnimationView loadingView;

    public AppCompatTextView contentView;

    public OnRetryClickListener retryListener;

    public SelectContactLoadMoreFooterView(@NonNull Context context) {
        this(context, null);
    }

    public SelectContactLoadMoreFooterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Inflated with a null root, so the layout's own root params are dropped; the next line
        // supplies full width and wrap-content height instead.
        View view = LayoutInflater.from(context).inflate(R.layout.beem_contact_item_select_contact_load_more_footer, null);
        addView(view, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));

        loadingView = view.findViewById(R.id.lav_loading);
        contentView = view.findViewById(R.id.tv_content);

        // A newly built footer starts in the retry state, with the spinner hidden and the
        // clickable text shown.
        showRetry(true);
    }

    @NonNull
    private SpannableStringBuilder getContentSpannable() {

        String contentAll = ResourceUtils.getStringRes(R.string.beem_contact_load_failed_retry_again_all);
        String contentPart = ResourceUtils.getStringRes(R.string.beem_contact_load_failed_retry_again_part);
        final SpannableStringBuilder spannable = new SpannableStringBuilder(contentAll);
        final int theme500 = ResourceUtils.getAppColor(R.color.beem_contact_color_0a84ff);

        // The clickable range is the first occurrence of the part text inside the full text, so
        // the part text must occur there.
        int startIndex = contentAll.indexOf(contentPart);
        int endIndex = startIndex + contentPart.length();

        // All three spans cover the same range: the click handler, the theme color and the removal
        // of the link underline.
        spannable.setSpan(new RetryClickableSpan(new WeakReference<>(this)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(theme500), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new NoUnderLineSpan(), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }


    /**
     * true hides the spinner and shows the retry text; false hides only the text and leaves the
     * spinner as it is.
     */
    public void showRetry(boolean hasMore) {
        if (hasMore) {
            setLoadingVisible(false);
            contentView.setVisibility(VISIBLE);

            SpannableStringBuilder span = getContentSpannable();

            contentView.setText(span);
            // Without LinkMovementMethod the TextView would not route taps to the ClickableSpan.
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            contentView.setVisibility(GONE);
        }
    }

    public void setLoadingVisible(boolean loading) {
        if (loading) {
            contentView.setVisibility(GONE);

            // The early returns keep repeated calls from restarting a running animation or pausing
            // one that is already hidden.
            if (loadingView.getVisibility() == VISIBLE) {
                return;
            }

            loadingView.setVisibility(VISIBLE);
            // Loops until setLoadingVisible(false) pauses and hides it.
            loadingView.setRepeatCount(ValueAnimator.INFINITE);
            loadingView.playAnimation();
        } else {
            if (loadingView.getVisibility() != VISIBLE) {
                return;
            }

            loadingView.pauseAnimation();
            loadingView.setVisibility(GONE);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Once the listener is cleared, a span tap after detach only records the click; a
        // reattached footer needs setOnRetryClickListener again.
        retryListener = null;
    }

    public void setOnRetryClickListener(OnRetryClickListener listener) {
        retryListener = listener;
    }

    public interface OnRetryClickListener {
        void onRetryClick();
    }

    public static class RetryClickableSpan extends ClickableSpan {

        public WeakReference<SelectContactLoadMoreFooterView> viewRef;

        public RetryClickableSpan(WeakReference<SelectContactLoadMoreFooterView> ref) {
            viewRef = ref;
        }

        @SensorsDataInstrumented
        @Override
        public void onClick(@NonNull View widget) {
            // If the footer has been collected, or no listener is set, the tap is only reported to
            // the analytics helper.
            SelectContactLoadMoreFooterView footerView = viewRef.get();
            if (footerView == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                return;
            }

            if (footerView.retryListener == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                return;
            }

            // The listener runs first, then the footer switches to loading, which hides the retry
            // text until the caller changes state again.
            footerView.retryListener.onRetryClick();
            footerView.setLoadingVisible(true);
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        }
    }

}
