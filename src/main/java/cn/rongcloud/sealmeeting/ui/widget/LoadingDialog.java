package cn.rongcloud.sealmeeting.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import cn.rongcloud.sealmeeting.databinding.LoadingDialogBinding;

/** The meeting's waiting indicator (loading_dialog), which the user cannot dismiss. */
public class LoadingDialog extends Dialog {

    private LoadingDialog(Context context) {
        super(context);
        setContentView(LoadingDialogBinding.inflate(LayoutInflater.from(context)).getRoot());
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public static LoadingDialog create(Context context) {
        return new LoadingDialog(context);
    }
}
