/*
 * Confirmation bottom sheet for unpinning, with an optional tip line, a confirm row and a cancel
 * row. UnpinMessageBottomDialogBuilder collects the tip text, creates the instance and hands it
 * the text and the confirm listener. onCreateView shows the tip only when it is non-empty, calls
 * the listener and then dismisses on confirm, and reports each tap to Sensors analytics. An
 * instance recreated from saved state closes itself at once.
 */
package com.qualatec.im.pinmessage.ui.dialog;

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

/**
 * 取消置顶确认弹窗
 */
public class UnpinMessageBottomDialog extends BaseBottomDialog {
    /**
     * The builder does not set it, so it stays false unless a caller assigns it; kept across
     * recreation under the key showDeleteAll.
     */
    public boolean showDeleteAll;

    /**
     * Called on confirm; when it is null a confirm tap only dismisses.
     */
    public UnpinMessageSelectListener selectListener;

    /**
     * A null or empty value leaves the tip view with the text from its layout.
     */
    public String tipText;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_unpin_message_type, null);
        TextView tvDelete = rootView.findViewById(R.id.tv_unpin);
        TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
        tvDelete.setOnClickListener(v -> {
            // Copied to a local once, so the null check and the call use the same reference.
            UnpinMessageSelectListener listener = selectListener;
            if (listener != null) {
                listener.onUnpinConfirmed();
            }
            // Dismisses after the callback, so the callback runs while the sheet is still
            // attached.
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        TextView tipView = rootView.findViewById(R.id.tv_unpin_tip);
        if (!TextUtils.isEmpty(tipText)) {
            tipView.setText(tipText);
        }

        // 页面重建时直接关闭
        if (savedInstanceState != null) {
            // Neither the tip nor the listener is written to the Bundle, so a recreated instance
            // would confirm into nothing; it closes instead.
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

    public interface UnpinMessageSelectListener {

        void onUnpinConfirmed();


    }

    public static class UnpinMessageBottomDialogBuilder {

        public String tipText;

        public UnpinMessageBottomDialogBuilder() {
        }

        /**
         * Returns the builder so setTip can be chained straight into create.
         */
        public UnpinMessageBottomDialogBuilder setTip(String tipText){
            this.tipText = tipText;
            return  this;
        }

        /**
         * Applies the listener and the tip collected by setTip; the caller still has to show the
         * dialog.
         */
        public UnpinMessageBottomDialog create(UnpinMessageSelectListener listener) {

            UnpinMessageBottomDialog dialog = newInstance();
            dialog.setOnSelectListener(listener);
            dialog.setTipText(tipText);

            return dialog;

        }

        /**
         * Used by create, so each call to create returns a new instance.
         */
        public UnpinMessageBottomDialog newInstance() {
            return new UnpinMessageBottomDialog();
        }


    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
    }

    public void setOnSelectListener(UnpinMessageSelectListener selectListener) {
        this.selectListener = selectListener;
    }
}
