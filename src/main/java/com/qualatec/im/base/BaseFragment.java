/*
 * Inflates a subclass layout, runs subclass setup hooks, shows and hides one loading dialog at a
 * time, and routes view clicks. onCreateView inflates getLayoutId() into contentView and calls
 * onContentViewInflated; onViewCreated then calls initData2 with the host activity's intent,
 * followed by initViews. showLoading and dismissLoadingThen share loadingDialog and lastShowTime,
 * and the handler carries deferred dismissals until onDestroy clears it. Views looked up through
 * findViewAndBind send clicks to onClick, which calls onViewClick and then reports the click to
 * the analytics helper.
 */
package com.qualatec.im.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import util.ToastUtils;

import com.qualatec.baselib.dialog.LoadingDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class BaseFragment extends com.qualatec.widget.base.BaseFragment implements View.OnClickListener {
    /**
     * Bound to the looper of the thread that constructs the fragment; it only carries deferred
     * dismissals here and is emptied in onDestroy.
     */
    public Handler handler = new Handler();

    /**
     * Null when no dialog is pending or showing; showLoading sets it and each dismissal path
     * resets it to null.
     */
    public LoadingDialog loadingDialog;
    /**
     * Wall-clock milliseconds when the current dialog was created, read by dismissLoadingThen to
     * apply its 500 ms rule.
     */
    public long lastShowTime;
    /**
     * Stays null when getLayoutId() is zero or below, because inflation is skipped in that case.
     */
    public View contentView;

    /**
     * A value of zero or below makes onCreateView fall back to the superclass view instead of
     * inflating.
     */
    public abstract int getLayoutId();

    public void onViewClick(View view, int id) {
    }

    public void onContentViewInflated() {
    }

    /**
     * Runs in onViewCreated before initViews, so data prepared here is ready when the views are
     * set up.
     */
    public abstract void initData2(@Nullable Bundle savedInstanceState, Intent intent);

    public void initViews() {
    }

    public void onLoadingDismissed() {
    }

    /**
     * Returns without showing anything when there is no fragment manager. A new dialog is made
     * only when there is none or its dialog exists but is not showing, so a second call while the
     * first is still pending (getDialog() null) or visible does nothing.
     */
    public void showLoading(String info) {
        FragmentManager fm = getFragmentManager();
        if (fm == null)
            return;
        if (loadingDialog == null ||
                (loadingDialog.getDialog() != null && !loadingDialog.getDialog().isShowing())) {
            // Recorded before show so the age checked in dismissLoadingThen counts from creation.
            lastShowTime = System.currentTimeMillis();
            loadingDialog = new LoadingDialog();
            loadingDialog.setInformation(info);
            loadingDialog.show(fm, "loading_dialog");
        }
    }

    public void dismissLoading() {
        dismissLoadingThen(null);
    }

    /**
     * Example: shown at t=1000 and dismissed at t=1300 gives 300 < 500, so dismissal is posted and
     * the callback runs first; dismissed at t=1600 gives 600, so the dialog is closed at once and
     * the callback runs afterwards.
     */
    public void dismissLoadingThen(final Runnable callback) {
        // If no dialog is pending or showing, this returns at once and the callback is never run.
        if (loadingDialog == null ||
                (loadingDialog.getDialog() != null && !loadingDialog.getDialog().isShowing()))
            return;

        final long now = System.currentTimeMillis();
        // A dialog shown less than 500 ms ago is dismissed on the next loop pass
        if (now - lastShowTime < 500) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The callback runs even if another call has already dismissed the dialog
                    // before this posted task runs.
                    if (callback != null) {
                        callback.run();
                    }

                    // Re-checked because an earlier dismissal may have nulled the field between
                    // posting and running.
                    if (loadingDialog != null) {
                        // Allowing state loss lets this run after the host state is saved without
                        // throwing; nulling the field lets the next showLoading create a fresh
                        // dialog.
                        loadingDialog.dismissAllowingStateLoss();
                        loadingDialog = null;
                        onLoadingDismissed();
                    }
                }
            });
        } else {
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
            onLoadingDismissed();
            if (callback != null) {
                callback.run();
            }
        }
    }

    public <T extends View> T findView(int resId) {
        return findViewAndBind(resId, false);
    }

    /**
     * Needs getView() to be non-null, that is, after onCreateView has returned a view. An id
     * missing from the layout yields null, which throws when bind is true; the unchecked cast
     * fails only where the caller assigns a different view type.
     */
    public <T extends View> T findViewAndBind(int resId, boolean bind) {
        View view = getView().findViewById(resId);
        if (bind) {
            view.setOnClickListener(this);
        }
        return (T) view;
    }

    public void showToast(String msg) {
        ToastUtils.show(getContext(), msg);
    }

    public void showToast(int stringResId) {
        // The resource id is resolved to text through getString, so the fragment must be attached.
        showToast(getString(stringResId));
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The subclass handler runs before the analytics report for the same click.
        onViewClick(v, v.getId());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        if (layoutId <= 0)
            return super.onCreateView(inflater, container, savedInstanceState);

        // Not attached to the container here; the fragment machinery adds the returned view
        // itself.
        contentView = inflater.inflate(layoutId, container, false);
        onContentViewInflated();

        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The intent comes from the host activity, so every fragment in that activity sees the
        // same extras.
        initData2(savedInstanceState, getActivity().getIntent());

        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending task, so a deferred dismissal and its callback never
        // run after destroy.
        handler.removeCallbacksAndMessages(null);
    }

}
