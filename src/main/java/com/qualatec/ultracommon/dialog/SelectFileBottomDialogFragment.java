/*
 * A bottom dialog with file, photo and cancel items: getLayoutRes supplies its layout, and
 * bindViews makes this fragment the click listener for all three items.
 */
package com.qualatec.ultracommon.dialog;

import android.view.View;

import com.qualatec.ultracommon.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SelectFileBottomDialogFragment extends BaseBottomDialogFragment implements View.OnClickListener {

  public SelectFileBottomDialogFragment() {
  }

  @Override
  public void bindViews(View v) {
    v.findViewById(R.id.tv_file).setOnClickListener(this);
    v.findViewById(R.id.tv_photo).setOnClickListener(this);
    v.findViewById(R.id.tv_cancel).setOnClickListener(this);
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View view) {
    // All three items reach this one handler, which does not tell them apart and only reports the
    // click to analytics.
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  @Override
  public int getLayoutRes() {
    return R.layout.bu_common_dialog_select_file;
  }
}
