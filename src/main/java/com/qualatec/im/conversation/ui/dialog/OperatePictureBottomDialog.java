/*
 * Bottom sheet offering save, delete and cancel for a picture. onCreateView inflates the layout
 * and routes all three buttons to this dialog's onClick. onClick forwards save and delete to the
 * registered listener as the first and second actions, then dismisses. Any button only dismisses
 * when no listener has been set through setOnDialogButtonClickListener.
 */
package com.qualatec.im.conversation.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualatec.baselib.widgets.dialog.BaseBottomDialog;
import com.qualatec.im.conversation.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/*
操作图片dialog
* */
public class OperatePictureBottomDialog extends BaseBottomDialog implements View.OnClickListener {
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Save is the first action, delete the second; every button closes the dialog.
        if (listener != null && v.getId() == R.id.btn_save) {
            listener.onFirstAction();
        } else if (listener != null && v.getId() == R.id.btn_delete) {
            listener.onSecondAction();
        }
        dismiss();
        // The click is reported to the Sensors auto-track helper after dismiss, whichever button
        // was pressed.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface OnDialogButtonClickListener {
        void onFirstAction();

        void onSecondAction();
    }

    /**
     * Stays null until setOnDialogButtonClickListener is called; onClick checks it on every
     * branch.
     */
    private OnDialogButtonClickListener listener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout params are not resolved against a
        // container.
        View view = inflater.inflate(R.layout.dialog_select_operation_picture, null);
        Button saveButton = view.findViewById(R.id.btn_save);
        Button deleteButton = view.findViewById(R.id.btn_delete);
        Button cancelButton = view.findViewById(R.id.btn_cancel);

        saveButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Guarded because getDialog can return null; when it is not null, the title area is
            // removed.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        return view;
    }

    /**
     * Replaces any earlier listener; passing null turns save and delete into plain dismissals.
     */
    public void setOnDialogButtonClickListener(OnDialogButtonClickListener onDialogButtonClickListener) {
        listener = onDialogButtonClickListener;
    }
}
