/*
 * A dialog for editing a name, with a title, a text input, a tip line and confirm and cancel
 * buttons. The chained setters only store values in fields. onCreate inflates the layout and wires
 * the views, and onStart copies the stored values onto those views each time the dialog starts,
 * then focuses the input. A text watcher caps the input at 64 characters and disables the confirm
 * button while the trimmed text is empty. Confirm only forwards to its listener, while cancel
 * forwards and then dismisses. A second set of short method names forwards to the same setters.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import util.ResourceUtils;
import util.ToastUtils;

import com.qualatec.im.common.R;
import com.qualatec.protocol.utils.DimUtils;
import com.qualatec.widget.utils.SoftKeyboardHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import textfilter.ExcludeCharsInputFilter;

/**
 * 名称编辑dialog
 *
 */
public class OrgNameDialog extends Dialog implements View.OnClickListener {

    /**
     * Every view field stays null until onCreate runs. The setters can be called before that,
     * because they only touch the text, color and flag fields.
     */
    public View rootView;
    public View dividerView;
    public TextView titleView, tipView, cancelButton, sureButton;
    public EditText contentEdit;

    /**
     * Returns the raw, untrimmed text; the caller in NicknameDialogManager trims it.
     */
    public String getText(){
        return contentEdit.getText().toString();
    }

    public View.OnClickListener sureListener, cancelListener;
    /**
     * An empty string means the layout's own text is kept for the hint, tip, confirm and cancel
     * labels, because onStart skips empty values. titleText and contentText, by contrast, are
     * applied even when empty.
     */
    public String titleText = "", contentText = "", hintText = "", tipText = "", sureText = "", cancelText = "";
    public boolean cancelVisible = true, titleVisible = true, tipVisible;
    /**
     * A tipColor of -1 means the layout's color is left alone. Since -1 is also opaque white
     * (0xFFFFFFFF) as a color int, that exact color cannot be applied through setTipColor.
     */
    public int gravity = Gravity.LEFT, tipColor = -1;
    /**
     * When non-empty, this replaces cancelText on the cancel button, because onStart applies it
     * second.
     */
    public String cancelTextOverride = "";

    public OrgNameDialog(@NonNull Context context) {
        super(context, R.style.BaseDialog);
    }

    /**
     * 创建确定按钮
     */
    public OrgNameDialog setSureText(String sureText) {
        this.sureText = sureText;
        return this;
    }

    /**
     * 创建确定按钮
     */
    public OrgNameDialog setSureTextRes(@StringRes int id) {
        this.sureText = getContext().getResources().getString(id);
        return this;
    }

    /**
     * 创建确定按钮的点击事件
     */
    public OrgNameDialog setSureListener(View.OnClickListener sureListener) {
        this.sureListener = sureListener;
        return this;
    }



    /**
     * 创建取消按钮点击事件
     */
    public OrgNameDialog setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }



    public OrgNameDialog setTitle(String title) {
        this.titleText = title;
        return this;
    }


    public OrgNameDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }



    public OrgNameDialog setContentText(String text) {
        this.contentText = text;
        return this;
    }

    public OrgNameDialog setHint2(String hintText) {
        this.hintText = hintText;
        return this;
    }

    public OrgNameDialog setCancelTextOverride(String cancelText) {
        this.cancelTextOverride = cancelText;
        return this;
    }

    public OrgNameDialog setTipVisible(boolean visible) {
        this.tipVisible = visible;
        return this;
    }

    public OrgNameDialog setTipColor(int color) {
        this.tipColor = color;
        return this;
    }

    /**
     * Calling showTip or hideTip before onCreate dereferences a null tipView, and the visibility
     * set here is overwritten by tipVisible at the next onStart.
     */
    public void showTip() {
        tipView.setVisibility(View.VISIBLE);
    }

    public void hideTip() {
        tipView.setVisibility(View.GONE);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        // Cancel always dismisses after its listener runs, but confirm never dismisses here, so
        // the confirm listener decides when to close.
        if (id == R.id.tv_cancel_btn) {
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
            dismiss();
        } else if (id == R.id.tv_sure_btn) {
            if (sureListener != null) {
                sureListener.onClick(v);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_org_name_edit, null);
        titleView = rootView.findViewById(R.id.tv_tips_title);
        contentEdit = rootView.findViewById(R.id.content_text);
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text over 64 characters is cut to its first 64; for example, pasting 70
                // characters keeps the first 64. setText re-enters this watcher with the cut text,
                // which then takes the enable branch below, and the cursor moves to the end.
                if (editable.length() > 64){
                    String substring = editable.toString().substring(0, 64);
                    getContentEdit(OrgNameDialog.this).setText(substring);
                    getContentEdit(OrgNameDialog.this).setSelection(substring.length());
                }
                // Whitespace-only text counts as empty: the hint is cleared, the confirm button is
                // disabled and greyed, and a toast appears on each such change.
                if (editable.toString().trim().length()==0){
                    getContentEdit(OrgNameDialog.this).setHint(null);
                    getSureButton(OrgNameDialog.this).setEnabled(false);
                    getSureButton(OrgNameDialog.this).setTextColor(ResourceUtils.getColorOrDefault(getContext(),R.color.color_999999));
                    ToastUtils.showMessage(ResourceUtils.getStringRes(R.string.beem_toast_empty));
                }else {
                    getSureButton(OrgNameDialog.this).setEnabled(true);
                    getSureButton(OrgNameDialog.this).setTextColor(ResourceUtils.getColorOrDefault(getContext(),R.color.beem_tips_dialog_agree_text_color));
                }

            }
        });
        dividerView = rootView.findViewById(R.id.v_tip_view);
        sureButton = rootView.findViewById(R.id.tv_sure_btn);
        cancelButton = rootView.findViewById(R.id.tv_cancel_btn);
        tipView = rootView.findViewById(R.id.tv_tip);
        sureButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        setContentView(rootView);
        // The window dim is the integer resource divided by 10, so a value of 4 gives 0.4f.
        // onStart later calls DimUtils.applyDimAmount on the same window as well.
        applyDimAmount();
    }

    public final void applyDimAmount() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.dimAmount = ResourceUtils.getIntegerValue(getContext(),R.integer.baseLib_bg_alpha_40_night_60) / 10f;
        getWindow().setAttributes(params);
    }


    @Override
    public void onStart() {
        super.onStart();
        DimUtils.applyDimAmount(getContext(), getWindow());
        titleView.setText(titleText);
        // Each onStart rewrites the input from contentText, replacing any text typed before a
        // restart. This setText also fires the watcher set up in onCreate.
        contentEdit.setText(contentText);
        // setFilters replaces any filters set by the layout. Because it comes after setText, the
        // preset contentText is not filtered; only later edits are.
        contentEdit.setFilters(new InputFilter[]{ExcludeCharsInputFilter.newlineFilter()});
        // The hint is set after setText because an empty text makes the watcher clear the hint,
        // and setting it earlier would lose it.
        if (!TextUtils.isEmpty(hintText)) {
            contentEdit.setHint(hintText);
        }
        if (!TextUtils.isEmpty(tipText)) {
            tipView.setText(tipText);
        }
        if (tipColor != -1) {
            tipView.setTextColor(tipColor);
        }
        if (tipVisible) {
            tipView.setVisibility(View.VISIBLE);
        } else {
            tipView.setVisibility(View.GONE);
        }
        // Puts the cursor after the preset text; for example, after six characters for "Alice1".
        if (!TextUtils.isEmpty(contentText)) {
            contentEdit.setSelection(contentText.length());
        }
        contentEdit.setGravity(gravity);
        if (!TextUtils.isEmpty(sureText)) {
            sureButton.setText(sureText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }
        if (!TextUtils.isEmpty(cancelTextOverride)) {
            cancelButton.setText(cancelTextOverride);
        }
        // The divider is hidden and shown together with the cancel button.
        if (!cancelVisible) {
            cancelButton.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        } else {
            cancelButton.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);
        }
        if (!titleVisible) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
        }
        // Focus and the soft keyboard are requested 100 ms later through the input's message
        // queue, not during onStart itself.
        contentEdit.postDelayed(this::focusInput, 100);
    }

    public final void focusInput() {
        contentEdit.requestFocus();
        SoftKeyboardHelper.INSTANCE.showKeyboard(contentEdit);
    }

    /**
     * This accessor and getContentEdit let the anonymous watcher reach the views; both return null
     * before onCreate.
     */
    public static TextView getSureButton(OrgNameDialog dialog) {
        return dialog.sureButton;
    }

    public static EditText getContentEdit(OrgNameDialog dialog) {
        return dialog.contentEdit;
    }

    /** Chained names the group settings screen uses for the setters above. */
    public OrgNameDialog title(String title) {
        return setTitle(title);
    }

    public OrgNameDialog confirmText(@StringRes int id) {
        return setSureTextRes(id);
    }

    public OrgNameDialog setConfirmListener(View.OnClickListener listener) {
        return setSureListener(listener);
    }

    public OrgNameDialog cancelListener(View.OnClickListener listener) {
        return setCancelListener(listener);
    }

    public OrgNameDialog content(String text) {
        return setContentText(text);
    }

    public OrgNameDialog hint(String hintText) {
        return setHint2(hintText);
    }

    /** The typed text; like getText, only after onCreate. */
    public String getInputText() {
        return getText();
    }

    /** Shows the tip under the input (the empty-input tip). */
    public void showEmptyTip() {
        showTip();
    }

    /**
     * contentEdit must already exist, which means this works only after onCreate.
     */
    public void hideSoftInput() {
        SoftKeyboardHelper.INSTANCE.hideKeyboard(contentEdit);
    }
}
