/*
 * Base fragment for broadcast screens that runs subclass setup after its view exists and adjusts
 * title bar padding while a call bar is in the top area. onViewCreated calls initData with the
 * activity's intent, then initViews, then reports view creation to the analytics helper. onResume
 * and onPause read slot 1 of the top-area views; only when it holds a CallTopAreaItem and
 * getTitleBar() is non-null do they call setPadViewHeight, with false on resume and true on pause.
 * Each path through both ends with the matching analytics call, and clicks reach onViewClick
 * through onClick.
 */
package com.qualatec.im.broadcast.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.widget.statusbar.TopAreaManager;
import com.qualatec.widget.title.base.BaseThemeTitleBar;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;
import java.util.Map;

import toparea.CallTopAreaItem;
import toparea.TopAreaItem;

public abstract class BaseBroadcastFragment extends Fragment implements View.OnClickListener {

    /**
     * Always the base class name, even in subclasses, so log lines do not tell subclasses apart.
     */
    public final String tag = BaseBroadcastFragment.class.getSimpleName();

    /**
     * Tied to the main looper whichever thread constructs the fragment; onDestroy removes
     * everything still queued on it.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Returning null here makes onResume and onPause skip the padding change unless a subclass
     * overrides this.
     */
    public BaseThemeTitleBar getTitleBar(){
        return null;
    }

    public abstract void initData(Bundle savedInstanceState, Intent intent);

    public void onViewClick(View view, int id) {
    }

    public void initViews() {
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        onViewClick(v, v.getId());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs before initViews so subclasses can read arguments or intent extras before building
        // their views.
        initData(savedInstanceState, getActivity().getIntent());

        initViews();
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();

        Map<Integer, TopAreaItem> list = TopAreaManager.getInstance().getTopAreaViews();
        // A missing key gives null, which also fails instanceof, so an empty slot 1 takes this
        // early return just like a non-call item.
        if (!(list.get(1) instanceof CallTopAreaItem)) {
            Logger.get().d(tag, "onResume,attachedToTopAreaCallingView,imlTopHolder not instanceof TopAreaCall");
            FragmentTrackHelper.trackFragmentResume(this);
            // Every early return still reports the resume, so the analytics call runs once on each
            // path.
            return;
        }
        if (getTitleBar() == null) {
            FragmentTrackHelper.trackFragmentResume(this);
            return;
        }
        // Pairs with setPadViewHeight(true) in onPause; both run only under the same call-item and
        // non-null title bar checks.
        getTitleBar().setPadViewHeight(false);
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();

        Map<Integer, TopAreaItem> list = TopAreaManager.getInstance().getTopAreaViews();
        TopAreaItem imlTopHolder = list.get(1);
        if (!(imlTopHolder instanceof CallTopAreaItem)) {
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

}
