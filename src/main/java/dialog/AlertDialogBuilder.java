package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.qualatec.baselib.R;

/**
 * The app's tips dialog (layout baselib_dialog_tips): an optional title, a message, and a cancel
 * and a confirm button side by side, or the confirm button alone in single-button mode. The
 * setters return the dialog, so it is built in a chain and then shown. Either button dismisses
 * the dialog after its listener has run.
 */
public class AlertDialogBuilder extends Dialog {

    private final TextView titleView;
    private final TextView messageView;
    private final TextView cancelButton;
    private final TextView confirmButton;
    private final View buttonDivider;
    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;

    public AlertDialogBuilder(Context context) {
        this(context, true);
    }

    /**
     * @param cancelable whether the back key closes the dialog
     */
    public AlertDialogBuilder(Context context, boolean cancelable) {
        super(context, R.style.BaseLib_BaseDialog);
        View root = LayoutInflater.from(context).inflate(R.layout.baselib_dialog_tips, null);
        setContentView(root);
        setCancelable(cancelable);
        titleView = root.findViewById(R.id.tv_tips_title);
        messageView = root.findViewById(R.id.content_text);
        cancelButton = root.findViewById(R.id.tv_cancel_btn);
        confirmButton = root.findViewById(R.id.tv_sure_btn);
        buttonDivider = root.findViewById(R.id.v_tip_view);
        titleView.setVisibility(View.GONE);
        confirmButton.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
            dismiss();
        });
        cancelButton.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
            dismiss();
        });
    }

    public AlertDialogBuilder init() {
        return this;
    }

    public AlertDialogBuilder setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
        return this;
    }

    public AlertDialogBuilder hideTitle() {
        titleView.setVisibility(View.GONE);
        return this;
    }

    public AlertDialogBuilder setMessage(String message) {
        messageView.setText(message);
        return this;
    }

    public AlertDialogBuilder setMessage(int messageRes) {
        messageView.setText(messageRes);
        return this;
    }

    public AlertDialogBuilder setMessageGravity(int gravity) {
        messageView.setGravity(gravity);
        return this;
    }

    public AlertDialogBuilder setConfirmText(String text) {
        confirmButton.setText(text);
        return this;
    }

    public AlertDialogBuilder setConfirmText(int textRes) {
        confirmButton.setText(textRes);
        return this;
    }

    public AlertDialogBuilder setConfirmTextColor(int color) {
        confirmButton.setTextColor(color);
        return this;
    }

    public AlertDialogBuilder setCancelText(String text) {
        cancelButton.setText(text);
        return this;
    }

    public AlertDialogBuilder setCancelText(int textRes) {
        cancelButton.setText(textRes);
        return this;
    }

    public AlertDialogBuilder setConfirmListener(View.OnClickListener listener) {
        confirmListener = listener;
        return this;
    }

    public AlertDialogBuilder setCancelListener(View.OnClickListener listener) {
        cancelListener = listener;
        return this;
    }

    /** Shows or hides the cancel button (and the divider beside it). */
    public AlertDialogBuilder setCancelVisible(boolean visible) {
        cancelButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        buttonDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** Only the confirm button is shown. */
    public AlertDialogBuilder setSingleButton() {
        return setCancelVisible(false);
    }
}
