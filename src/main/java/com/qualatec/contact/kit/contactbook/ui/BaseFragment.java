/*
 * Base for the app's fragments: onCreateView inflates the layout from getLayoutId and calls
 * onViewInflated, then onViewCreated calls initData with the host activity's intent, then
 * initViews. Clicks on views registered through findViewWithClick reach onClick, which forwards
 * them to onViewClicked. A single loading dialog is shown and hidden through the loadingDialog and
 * lastLoadingShowTime fields. Pause and resume adjust the title bar's pad height when the top area
 * holds a call item. Main-thread posts go through handler, which onDestroy clears.
 */
package com.qualatec.contact.kit.contactbook.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.contact.kit.contactbook.ui.dialog.MessageDialog;
import com.qualatec.widget.statusbar.TopAreaManager;
import com.qualatec.widget.title.base.BaseThemeTitleBar;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import util.ToastUtils;

import toparea.CallTopAreaItem;
import toparea.TopAreaItem;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {


    /**
     * Always "BaseFragment", because it uses BaseFragment.class rather than the runtime class.
     */
    public final String TAG = BaseFragment.class.getSimpleName();
    public View rootView;
    /**
     * Bound to the main looper, so posted tasks run on the UI thread; onDestroy drops anything
     * still queued.
     */
    public Handler handler = new Handler(Looper.getMainLooper());


    /**
     * Zero or negative means no layout, and onCreateView falls back to the Fragment default.
     */
    public abstract int getLayoutId();

    /**
     * Runs from onViewCreated, before initViews, so views can already be looked up here.
     */
    public abstract void initData(@Nullable Bundle savedInstanceState, Intent intent);

    public void initViews() {
    }

    /**
     * Runs inside onCreateView right after inflation, while getView() is still null; use rootView
     * here instead of findView.
     */
    public void onViewInflated() {

    }

    public <T extends View> T findView(int id) {
        return findViewWithClick(id, false);
    }

    /**
     * Looks up through getView(), so it only works once onCreateView has returned; with
     * associateClick the view's clicks reach onViewClicked through onClick.
     */
    public <T extends View> T findViewWithClick(int id, boolean associateClick) {
        T view = getView().findViewById(id);
        if (associateClick) {
            view.setOnClickListener(this);
        }
        return view;
    }

    /**
     * The default null makes onPause and onResume skip the pad height change.
     */
    public BaseThemeTitleBar getTitleBar() {
        return null;
    }

    public void onViewClicked(View v, int id) {
    }

    /**
     * Called after hideLoadingDialog has dismissed the dialog and cleared the field.
     */
    public void onLoadingDismissed() {

    }

    public void showToast(String toast) {
        ToastUtils.show(getContext(), toast);
    }

    /**
     * A new dialog is built only when none exists, or when the existing one has a Dialog that is
     * not showing. A dialog whose Dialog is still null is taken as about to show and is left
     * alone, so repeated calls do not stack. In those cases msg is dropped.
     */
    public void showLoadingDialog(String msg) {
        FragmentManager fm = getChildFragmentManager();
        if (fm == null) {
            return;
        }
        if (loadingDialog == null || loadingDialog.getDialog() != null && !loadingDialog.getDialog().isShowing()) {
            lastLoadingShowTime = System.currentTimeMillis();
            loadingDialog = new MessageDialog();
            loadingDialog.setMessage(msg);
            loadingDialog.setShowLoading(true);
            loadingDialog.show(fm, "loading_dialog");
        }
    }


    public void hideLoadingDialog() {
        hideLoadingDialog(null);
    }

    /**
     * Millisecond time of the last showLoadingDialog that created a dialog; hideLoadingDialog uses
     * it for its 500 ms rule.
     */
    public long lastLoadingShowTime;

    /**
     * Example: shown at t=1000 and hidden at t=1300, the gap is 300 < 500, so the work is posted
     * and the callback runs before the dismiss. Hidden at t=1600, the dialog is dismissed at once
     * and the callback runs after onLoadingDismissed.
     */
    public void hideLoadingDialog(Runnable callback) {
        // If no dialog is showing or about to show, nothing is dismissed and the callback is not run.
        if (loadingDialog != null && (loadingDialog.getDialog() == null || loadingDialog.getDialog().isShowing())) {
            // a dialog shown only moments ago is dismissed on the next main-loop pass
            if (System.currentTimeMillis() - lastLoadingShowTime < 500) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.run();
                        }
                        // Checked again because another hide may have cleared the field before
                        // this post ran.
                        if (loadingDialog != null) {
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
    }


    /**
     * Null when no loading dialog is tracked; set by showLoadingDialog and cleared by
     * hideLoadingDialog.
     */
    public MessageDialog loadingDialog;

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        onViewClicked(v, v.getId());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = this.getLayoutId();
        if (layoutId <= 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        // Not attached here; the fragment manager adds the returned view to its container.
        rootView = inflater.inflate(layoutId, container, false);
        onViewInflated();
        return rootView;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also drops a deferred dialog dismiss, so its callback never runs after destroy.
        handler.removeCallbacksAndMessages(null);
    }

    @SensorsDataInstrumented
    @Override
    public void onPause() {
        super.onPause();
        // Only when the entry at position 1 is a CallTopAreaItem and a title bar exists is the pad
        // height set to true; every path tracks the pause once.
        TopAreaItem imlTopHolder = TopAreaManager.getInstance()
                .getTopAreaViews().get(1);
        Logger.get().d(TAG, "onPause,attachedToTopAreaCallingView,imlTopHolder=" + imlTopHolder);
        if (!(imlTopHolder instanceof CallTopAreaItem)) {
            Logger.get().d(TAG, "onPause,attachedToTopAreaCallingView,imlTopHolder not instanceof TopAreaCall");
            FragmentTrackHelper.trackFragmentPause(this);
            return;
        }
        if (getTitleBar() == null) {
            FragmentTrackHelper.trackFragmentPause(this);
            return;
        }
        getTitleBar().setPadViewHeight(true);
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onResume() {
        super.onResume();
        // Mirrors onPause: the same check decides whether the pad height is set back to false.
        TopAreaItem imlTopHolder = TopAreaManager.getInstance()
                .getTopAreaViews().get(1);
        Logger.get().d(TAG, "onResume,attachedToTopAreaCallingView,imlTopHolder=" + imlTopHolder);
        if (!(imlTopHolder instanceof CallTopAreaItem)) {
            Logger.get().d(TAG, "onResume,attachedToTopAreaCallingView,imlTopHolder not instanceof TopAreaCall");
            FragmentTrackHelper.trackFragmentResume(this);
            return;
        }
        if (getTitleBar() == null) {
            FragmentTrackHelper.trackFragmentResume(this);
            return;
        }
        getTitleBar().setPadViewHeight(false);
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Takes the intent from the host activity, so the fragment must be attached here.
        initData(savedInstanceState, getActivity().getIntent());
        initViews();
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
