/*
 * Shows a centred password prompt for joining a meeting, with an input field and cancel and join
 * buttons. dialog(Context) builds a fresh Dialog on each call and stores the field and context
 * that the text watcher and onClick use. Join hands the typed text, even when empty, to
 * CallClickSubmit, and cancel calls onClickCancel. Neither button closes the dialog here, so the
 * receiver must dismiss it.
 */
package cn.rongcloud.sealmeeting.ui.dialog.factory;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.common.adapter.TextWatcherAdapter;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 加入会议输入密码的弹框
 */
public class JoinMeetingPasswordDialog implements View.OnClickListener {

    private EditText inputText;
    private Context context;
    private CallClickSubmit callClickSubmit;

    /**
     * 设置输入框文字颜色
     * @param editText
     * @param isHave
     */
    private void setEditViewColor(EditText editText, boolean isHave) {
        // The caller passes whether the field is empty: empty text gets color8F9CA3 and typed text
        // gets color2E3538.
        if (isHave) {
            editText.setTextColor(ContextCompat.getColor(context,R.color.color8F9CA3));
        } else {
            editText.setTextColor(ContextCompat.getColor(context,R.color.color2E3538));
        }
    }

    public interface CallClickSubmit{
        void onClickSubmit(String pwd);
        void onClickCancel();
    }

    public void setCallClickSubmit(CallClickSubmit callClickSubmit) {
        this.callClickSubmit = callClickSubmit;
    }

    /**
     * 自定义view 创建dailog
     * @param context
     * @return
     */
    public Dialog dialog(Context context) {

        this.context = context;
        Dialog dialog = new Dialog(context, R.style.BottomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_input_password, null);
        inputText = (EditText) view.findViewById(R.id.alert_password_input);
        // The field also gets this listener, but its id matches neither branch in onClick, so a
        // tap on it is only tracked.
        inputText.setOnClickListener(this);
        view.findViewById(R.id.cancel_bt).setOnClickListener(this);
        view.findViewById(R.id.join_bt).setOnClickListener(this);

        dialog.setContentView(view);
        inputText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {

                // Recolours after every edit, so the colour follows whether any text is left.
                setEditViewColor(inputText, inputText.getText().toString().isEmpty());
            }
        });
        Window dialogWindow = dialog.getWindow();
        // Centred vertically at wrap-content size, unlike the full-width bottom sheets built by
        // the factories.
        dialogWindow.setGravity(Gravity.CENTER_VERTICAL);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        view.measure(0, 0);
        dialogWindow.setAttributes(lp);

        return dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.cancel_bt) {
            // Precondition: setCallClickSubmit must have been called before cancel is tapped,
            // since this branch calls the listener directly.
            callClickSubmit.onClickCancel();
        } else if (v.getId() == R.id.join_bt) {
            try {
                // The text is passed as typed, with no trimming or empty check; exceptions thrown
                // by the receiver are caught and printed.
                String pwd = inputText.getText().toString();
                if (callClickSubmit != null) {
                    callClickSubmit.onClickSubmit(pwd);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
