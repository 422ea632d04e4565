/*
 * A bottom dialog that asks the user to confirm unblocking a contact and shows unblockName inside
 * a formatted tip. The caller sets the three public String fields before showing it.
 * onSaveInstanceState writes them to the bundle, and restoreArguments reads them back both in
 * onCreateView and in onViewStateRestored, so a recreated fragment keeps them. The confirm button
 * passes contactId and fromPage to ParamChecker.check and then dismisses; the cancel button only
 * dismisses. Both clicks are reported to the SensorsData tracking helper.
 */
package com.qualatec.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.ParamChecker;

import com.qualatec.baselib.widgets.dialog.BaseBottomDialog;
import com.qualatec.widget.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 类描述: 取消屏蔽
 */
public class UnblockTipDialog extends BaseBottomDialog {

    /**
     * 取消屏蔽的名称
     */
    public String unblockName = "";
    /**
     * Saved under the key "contact_id" and read back by restoreArguments.
     */
    public String contactId;
    public String fromPage;


    public interface OnSelectListener {

    }

    public UnblockTipDialog() {
    }

    public void setOnSelectListener(OnSelectListener selectListener) {
    }

    /**
     * fragment销毁重建后，恢复参数
     */
    public final void restoreArguments(@Nullable Bundle savedInstanceState) {
        if (null == savedInstanceState) {
            return;
        }
        // Each field is filled from the bundle only while it is still empty, so a value already
        // set on this instance wins. Running the method a second time from onViewStateRestored
        // therefore changes nothing.
        if (TextUtils.isEmpty(unblockName) && savedInstanceState.containsKey("unblock_name")) {
            unblockName = savedInstanceState.getString("unblock_name");
        }
        if (TextUtils.isEmpty(contactId) && savedInstanceState.containsKey("contact_id")) {
            contactId = savedInstanceState.getString("contact_id");
        }
        if (TextUtils.isEmpty(fromPage) && savedInstanceState.containsKey("from_page")) {
            fromPage = savedInstanceState.getString("from_page");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        restoreArguments(savedInstanceState);
        View root = inflater.inflate(R.layout.beem_contact_unblock_tip_dialog, null);
        TextView tvUnblock = root.findViewById(R.id.tv_unblock);
        TextView tvCancel = root.findViewById(R.id.tv_cancel);
        TextView tvUnblockTip = root.findViewById(R.id.tv_unblock_tip);
        // The contact name is passed as the format argument of the tip string; when it is empty,
        // an empty name is shown.
        tvUnblockTip.setText(getString(R.string.beem_contact_kit_unblock_contact_tip, unblockName));
        tvUnblock.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                ParamChecker.check(contactId, fromPage);
                // dismissAllowingStateLoss dismisses even after the state has been saved, where a
                // plain dismiss would throw IllegalStateException.
                dismissAllowingStateLoss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismissAllowingStateLoss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return root;
    }

    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null field is stored as null. On restore, containsKey is still true and getString
        // returns null, so the field stays null.
        outState.putString("unblock_name", unblockName);
        outState.putString("contact_id", contactId);
        outState.putString("from_page", fromPage);
    }

    @Override
    public void onViewStateRestored(@Nullable final Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        restoreArguments(savedInstanceState);
    }
}
