/*
 * A bottom dialog with a layout resource id of 0 and no views bound. Its click handler only
 * reports the click to the analytics helper.
 */
package com.qualatec.ultracalendar.dialog;

import android.view.View;

import com.qualatec.ultracommon.dialog.BaseBottomDialogFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class OrganizeSelectDialog extends BaseBottomDialogFragment implements View.OnClickListener {

    @Override
    public int getLayoutRes() {
        return 0;
    }

    @Override
    public void bindViews(View rootView) {
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
