/*
 * Bottom sheet that offers two ways to pin a message, pinning with a notice to everyone or pinning
 * only, plus a cancel row. A caller goes through PinMessageBottomDialogBuilder, which creates the
 * instance and hands it the showDeleteAll flag and the selection listener before it is shown.
 * onCreateView wires each row to call the matching listener method, dismiss the sheet and report
 * the tap to Sensors analytics. The flag is written to the saved-state Bundle, and an instance
 * recreated from saved state closes itself at once.
 */
package com.qualatec.im.pinmessage.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualatec.baselib.widgets.dialog.BaseBottomDialog;
import com.qualatec.im.conversation.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 选择置顶消息类型
 */
public class PinMessageBottomDialog extends BaseBottomDialog {
    /**
     * False on a bare instance and true when made through the builder unless changed there; kept
     * across recreation under the key showDeleteAll.
     */
    public boolean showDeleteAll;

    /**
     * Gets the chosen option; when it is null a tap only dismisses the sheet.
     */
    public PinMessageSelectListener selectListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_pin_message_type, null);
        TextView tvNotifyAll = rootView.findViewById(R.id.tv_pin_notify_all);
        TextView tvOnly = rootView.findViewById(R.id.tv_only_pin);
        TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
        tvNotifyAll.setOnClickListener(v -> {
            // Copied to a local once, so the null check and the call use the same reference.
            PinMessageSelectListener listener = selectListener;
            if (listener != null) {
                listener.onNotifyAll();
            }
            // Runs after the callback and whether or not a listener was set, so every tap on an
            // option closes the sheet.
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        tvOnly.setOnClickListener(v -> {
            PinMessageSelectListener listener = selectListener;
            if (listener != null) {
                listener.onPinOnly();
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // 页面重建时直接关闭
        if (savedInstanceState != null) {
            // The listener lives only in a field and is not written to the Bundle, so a recreated
            // instance would have none; it restores the flag and closes instead of showing dead
            // options.
            showDeleteAll = savedInstanceState.getBoolean("showDeleteAll");
            dismiss();
        }
        tvCancel.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return rootView;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Key must match the one read back in onCreateView.
        outState.putBoolean("showDeleteAll", showDeleteAll);
    }

    public interface PinMessageSelectListener {

        void onNotifyAll();

        void onPinOnly();
    }

    public static class PinMessageBottomDialogBuilder {

        /**
         * Default passed to every dialog this builder creates unless the caller changes it first.
         */
        public boolean showDeleteAll = true;

        public PinMessageBottomDialogBuilder() {
        }

        /**
         * Creates the dialog and sets both the flag and the listener before returning it; the
         * caller still has to show it.
         */
        public PinMessageBottomDialog create(PinMessageSelectListener listener) {

            PinMessageBottomDialog dialog = newInstance();
            dialog.setShowDeleteAll(showDeleteAll);
            dialog.setOnSelectListener(listener);

            return dialog;

        }

        /**
         * Separate factory step used by create, so create always starts from a fresh instance.
         */
        public PinMessageBottomDialog newInstance(){
            return new PinMessageBottomDialog();
        }


    }


    public void setShowDeleteAll(boolean showDeleteAll) {
        this.showDeleteAll = showDeleteAll;
    }

    public void setOnSelectListener(PinMessageSelectListener selectListener) {
        this.selectListener = selectListener;
    }
}
