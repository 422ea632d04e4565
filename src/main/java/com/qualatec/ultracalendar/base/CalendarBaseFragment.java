/*
 * Base Fragment that reports lifecycle and visibility changes to the analytics autotrack helper,
 * and also logs a calendar view exposure each time the fragment is un-hidden. Every override calls
 * super before it reports anything. The exposure name is built from the runtime subclass's simple
 * class name, so each subclass reports under its own name with no extra code.
 */
package com.qualatec.ultracalendar.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.analytics4.AnalyticsUtils;
import app.analytics4.CalendarTracker;

public class CalendarBaseFragment extends Fragment {

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the hidden-to-shown transition logs an exposure; FragmentTrackHelper below still
        // receives both directions.
        if (!hidden) {
            CalendarTracker.INSTANCE.trackCalendarViewExposure(
                AnalyticsUtils.Companion.fromClassName(getClass().getSimpleName())
            );
        }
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
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }
}
