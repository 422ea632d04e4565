/*
 * Shows a bottom sheet asking how far an edit or delete of a local event reaches: this one, this
 * and the following ones, or all. mEditMode chooses between edit and delete wording and whether
 * the "this one" row shows. A tap on a row is forwarded to the listener, and only cancel dismisses
 * the sheet here.
 */
package com.qualatec.ultracalendar.dialog;

import android.view.View;
import android.widget.TextView;

import com.qualatec.ultracalendar.R;
import com.qualatec.ultracommon.dialog.BaseBottomDialogFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SelectLocalEditDialog extends BaseBottomDialogFragment implements View.OnClickListener {
    public TextView currentText, currentFollowText, allText;
    public interface OnEditActionListener {
        void onCurrentSelected();

        void onCurrentAndFollowSelected();

        void onAllSelected();
    }

    /**
     * Read only in bindViews; 0 and 2 use edit wording, any other value uses delete wording.
     */
    public int mEditMode;
    public OnEditActionListener mListener;

    public SelectLocalEditDialog(int mEditMode) {
        this.mEditMode = mEditMode;
    }

    @Override
    public void bindViews(View view) {
        currentText = view.findViewById(R.id.tv_current);
        currentText.setOnClickListener(this);
        currentFollowText = view.findViewById(R.id.tv_current_follow);
        currentFollowText.setOnClickListener(this);
        allText = view.findViewById(R.id.tv_all);
        allText.setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        // Modes 0 and 2 edit, the others delete; modes 2 and 3 hide the "current only" option
        currentText.setText(mEditMode == 0 ? getText(R.string.bm_cl_local_select_edit_current) : getText(R.string.bm_cl_local_select_delete_current));
        currentText.setVisibility(mEditMode == 2 || mEditMode == 3 ?  View.GONE : View.VISIBLE);
        // Example: mode 3 hides "this one" and labels the other two rows for deleting, while mode
        // 1 shows all three rows with delete wording.
        currentFollowText.setText(mEditMode == 0 || mEditMode == 2 ? getText(R.string.bm_cl_local_select_edit_current_and_follow) : getText(R.string.bm_cl_local_select_delete_current_and_follow));
        allText.setText(mEditMode == 0 || mEditMode == 2 ? getText(R.string.bm_cl_local_select_edit_all) : getText(R.string.bm_cl_local_select_delete_all));
    }

    public void setOnEditActionListener(OnEditActionListener listener) {
        this.mListener = listener;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // With no listener set, every tap (cancel included) only records the click, and the sheet
        // stays open.
        if(mListener == null) {
            com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Tapping one of the three option rows leaves the sheet open after the listener call; only
        // cancel dismisses it here.
        if (v.getId() == R.id.tv_current) {
            mListener.onCurrentSelected();
        } else if (v.getId() == R.id.tv_current_follow){
            mListener.onCurrentAndFollowSelected();
        } else if (v.getId() == R.id.tv_all) {
            mListener.onAllSelected();
        } else if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
        com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_local_edit_select;
    }
}
