/*
 * Bottom-sheet dialog offering an unpin action and a cancel action, with an optional tip text set
 * through a public field before the view is built. Both buttons only dismiss the dialog and report
 * the click to Sensors Data analytics. The showDeleteAll flag is carried through instance-state
 * saving.
 */
package com.qualatec.im.conversation.pinnedmessage.ui.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualatec.baselib.widgets.dialog.BaseBottomDialog;
import com.qualatec.im.conversation.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class UnpinMessageBottomDialog extends BaseBottomDialog {
    /**
     * Read in onCreateView; a null or empty value leaves the layout's own tip text in place.
     */
    public String tipText;
    public boolean showDeleteAll;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.dialog_unpin_message_type, null);
        TextView unpinView = view.findViewById(R.id.tv_unpin);
        TextView cancelView = view.findViewById(R.id.tv_cancel);
        unpinView.setOnClickListener(v -> onUnpinClick(v));
        TextView tip = view.findViewById(R.id.tv_unpin_tip);
        if (!TextUtils.isEmpty(tipText)) {
            tip.setText(tipText);
        }
        // A non-null bundle means the dialog is being recreated; the saved flag is restored and
        // the dialog closes itself instead of reappearing.
        if (savedInstanceState != null) {
            showDeleteAll = savedInstanceState.getBoolean("showDeleteAll");
            dismiss();
        }
        cancelView.setOnClickListener(v -> onCancelClick(v));
        return view;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // This key must match the one read back in onCreateView.
        outState.putBoolean("showDeleteAll", showDeleteAll);
    }

    @SensorsDataInstrumented
    private void onUnpinClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onCancelClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public interface OnSelectListener {
    }
}
