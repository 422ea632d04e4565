/*
 * Builds and immediately shows a two-button confirmation AlertDialog whose message is the given
 * text. Either button reports to the listener stored by setOnDialogClickListener, if one is set,
 * and then closes the dialog. Because the listener is read at click time, it can be set before or
 * after buildDialog.
 */
package cn.rongcloud.sealmeeting.ui.dialog.factory;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.common.listener.OnDialogClickListener;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AlertDialogFactory {
    private Context mContext;
    private OnDialogClickListener onDialogClickListener;

    /**
     * The title parameter is used as the dialog's message, not its title. Each call replaces
     * mContext and returns a new dialog that is already showing.
     */
    public AlertDialog buildDialog(Context context, String title, String ensureName, String cancelName) {
        mContext = context;
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(title);
        builder.setCancelable(true);
        //关闭
        builder.setPositiveButton(ensureName, new DialogInterface.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (onDialogClickListener != null) {
                    onDialogClickListener.onPositive();
                }
                // The dialog is dismissed after the callback, so the callback runs while the
                // dialog is still on screen.
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        //取消
        builder.setNegativeButton(cancelName, new DialogInterface.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (onDialogClickListener != null) {
                    onDialogClickListener.onNegative();
                }
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        AlertDialog alertDialog = builder.create();
        // The negative button is recolored only after show(), because AlertDialog creates its
        // buttons when the dialog is built and shown; before that, getButton returns null.
        alertDialog.show();
        Button btn = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        btn.setTextColor(ContextCompat.getColor(mContext, R.color.color5C6970));
        return alertDialog;
    }

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }
}
