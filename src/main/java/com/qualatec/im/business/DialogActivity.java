/*
 * Shows a business-config message as an alert dialog, hosted by an activity with a transparent pad
 * colour and built from the DialogModel passed under the intent key "extra". The dialog is handed
 * to the BusinessConfig singleton through setGlobalDialogShow right after it is shown. When it is
 * dismissed, the model's dialog type and change go back to the same singleton through
 * setGlobalDialogDismiss, and then the activity finishes.
 */
package com.qualatec.im.business;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.common.R;
import com.qualatec.im.model.business.DialogModel;

import dialog.AlertDialogBuilder;

/**
 *<p>
 * 业务配置弹出框
 * </p>
 */
public class DialogActivity extends BaseActivity {

    /**
     * The shown dialog; it is built only when an extra is present.
     */
    private AlertDialogBuilder mGlobalDialog;

    /**
     * The model read from the intent; the dismiss listener reads it again later, so it must still
     * be set then.
     */
    private DialogModel extra;

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.beem_contact_kit_dialog_activity);
        setContentView(R.layout.activity_dialog_business_config);
        extra = getIntent().getParcelableExtra("extra");
        // With no extra, no dialog is built, nothing is reported to BusinessConfig and the
        // activity is not finished here.
        if (extra == null) {
            return;
        }
        mGlobalDialog = new AlertDialogBuilder(this);
        mGlobalDialog.init();
        mGlobalDialog.setMessage(extra.getContent());
        mGlobalDialog.setTitle(getString(R.string.baselib_tips_dialog_default_title));
        mGlobalDialog.setConfirmText(R.string.baselib_common_confirm);
        mGlobalDialog.setCanceledOnTouchOutside(false);
        mGlobalDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Reports the dismissal with the same type and change that built this dialog,
                // pairing it with the setGlobalDialogShow call below.
                BusinessConfig.getInstance()
                        .setGlobalDialogDismiss(extra.getDialogType(), extra.getChange());
                // Finishing on dismissal keeps the host activity from staying open after its
                // dialog is gone.
                finish();
            }
        });
        mGlobalDialog.show();
        // Registered only after show(), so BusinessConfig receives a dialog that is already
        // visible.
        BusinessConfig.getInstance().setGlobalDialogShow(mGlobalDialog);

    }

    @Override
    public int padViewColor() {
        // A transparent colour for the base activity's pad view.
        return R.color.transparent;
    }

    @Override
    public boolean autoStatusBarHeight(){
        // Opts out of the base activity's automatic status-bar height handling.
        return false;
    }

}
