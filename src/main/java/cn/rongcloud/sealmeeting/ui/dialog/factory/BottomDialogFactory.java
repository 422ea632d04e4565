package cn.rongcloud.sealmeeting.ui.dialog.factory;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;

import cn.rongcloud.sealmeeting.R;

/**
 * Base of the meeting screens' bottom dialogs (leave, member actions, invite link): buildDialog gives
 * a dialog in the BottomDialog style that sits at the bottom of the screen and closes on an outside
 * touch; the subclasses set its content and width.
 */
public class BottomDialogFactory {

    public Dialog buildDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.BottomDialog);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        return dialog;
    }
}
