/*
 * Builds a reusable confirm dialog fragment. DialogBuilder collects a DialogParams, build creates
 * the fragment through the overridable create and attaches the params, and onCreateView applies
 * them to a default or custom layout. Subclasses can replace the whole layout or just the content
 * area, stop either button's listener call, supply extra Bundle arguments for clicks, and set a
 * fixed width. Both buttons dismiss the dialog before any listener runs, and the dismiss listener
 * fires from onDismiss. The window background, gravity and size are set in onStart and again in
 * onResume.
 */
package com.qualatec.im.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.qualatec.im.common.R;

public class CommonDialog extends DialogFragment {
    /**
     * Set only through assignParams; replaced by an empty DialogParams in onCreateView when none
     * was given.
     */
    private DialogParams params;

    /**
     * The fragment framework needs this public no-arg constructor to recreate the dialog; settings
     * come from assignParams instead.
     */
    public CommonDialog() {

    }

    /**
     * Plain settings holder; zero resource ids and false flags mean the layout's defaults are
     * kept.
     */
    public static class DialogParams {
        /**
         * 点击按钮的监听事件
         */
        ButtonListener listener;
        /**
         * 内容
         */
        CharSequence message;
        /**
         * 是否可以点击返回键或者边界部分取消
         */
        boolean cancelable;

        /**
         * String resource id for the negative button; only values above 0 are applied.
         */
        int negativeTextResId;

        /**
         * String resource id for the positive button, which is also the only button in
         * single-button mode; only values above 0 are applied.
         */
        int positiveTextResId;
        /**
         * 是否单个按钮
         */
        boolean singleButton;

        /**
         * Called after the fragment's own onDismiss handling.
         */
        DialogInterface.OnDismissListener dismissListener;

        /**
         * 标题
         */
        int titleResId;

        /**
         * Switches the title to the default bold typeface.
         */
        boolean titleBold;
    }

    /**
     * Receives button clicks after the dialog has already been dismissed; the Bundle comes from
     * getPositiveArgs or getNegativeArgs and is null unless a subclass overrides them.
     */
    public interface ButtonListener {
        void onPositiveClick(View v, Bundle args);

        void onNegativeClick(View v, Bundle args);
    }

    /**
     * Each setter changes the shared params and returns this, so calls can be chained in any order
     * before build.
     */
    public static class DialogBuilder {

        protected DialogParams params;

        /**
         * 用于缓存外界对 DialogParams 的相关配置
         */
        public DialogBuilder() {
            params = new DialogParams();
        }

        public DialogBuilder message(CharSequence message) {
            params.message = message;
            return this;
        }

        public DialogBuilder listener(ButtonListener listener) {
            params.listener = listener;
            return this;
        }

        public DialogBuilder cancelable(boolean cancelable) {
            params.cancelable = cancelable;
            return this;
        }

        /**
         * Both ids are stored together; pass 0 to keep a button's default text, as in
         * buttonTexts(id, 0).
         */
        public DialogBuilder buttonTexts(int positive, int negative) {
            params.positiveTextResId = positive;
            params.negativeTextResId = negative;
            return this;
        }

        /**
         * Factory hook used by build; a builder subclass can override it to return a CommonDialog
         * subclass that keeps the same params handling.
         */
        public CommonDialog create() {
            return new CommonDialog();
        }

        /**
         * 是否单个按钮 此方法调用时 按钮文字 单个按钮取DialogParams.positiveTextResId文字
         */
        public DialogBuilder singleButton(boolean flag) {
            params.singleButton = flag;
            return this;
        }

        public DialogBuilder dismissListener(DialogInterface.OnDismissListener dismissListener) {
            this.params.dismissListener = dismissListener;
            return this;
        }

        public DialogBuilder titleBold(boolean bool) {
            params.titleBold = bool;
            return this;
        }

        public DialogBuilder titleResId(int resId) {
            params.titleResId = resId;
            return this;
        }

        /**
         * Hands the dialog this builder's own params object, not a copy, so later setter calls on
         * the builder still change the dialog's settings.
         */
        public CommonDialog build() {
            CommonDialog dialog = create();
            assignParams(dialog, params);
            return dialog;
        }
    }

    /**
     * 配置
     *
     * @param d
     * @param p
     */
    public static void assignParams(CommonDialog d, DialogParams p) {
        d.setParams(p);
    }

    /**
     * Create customized content.
     *
     * @param root
     * @return null for using default message content
     */
    public View createContentView(ViewGroup root) {
        // A non-null result replaces everything inside the content container, and params.message
        // is then not shown.
        return null;
    }

    /**
     * Create customized view.
     *
     * @return null for using the default layout.
     */
    public View onCreateCustomView() {
        // A custom root must contain every view id looked up in onCreateView, since each one is
        // used without a null check.
        return null;
    }

    /**
     * Intercept the positive button click event.
     * If {@link #isPositiveIgnored()} returns false, {@link DialogParams#listener} will be used to handle the corresponding event.
     *
     * @return true intercept by overriding.
     */
    public boolean isPositiveIgnored() {
        return false;
    }

    /**
     * Intercept the negative button click event.
     * If {@link #isNegativeIgnored()} returns false, {@link DialogParams#listener} will be used to handle the corresponding event.
     *
     * @return true intercept by overriding.
     */
    public boolean isNegativeIgnored() {
        return false;
    }

    /**
     * The additional argument for positive click event.
     *
     * @return the arguments pass to {@link ButtonListener#onPositiveClick(View, Bundle)}
     */
    public Bundle getPositiveArgs() {
        return null;
    }

    /**
     * The additional argument for negative click event.
     *
     * @return the arguments pass to {@link ButtonListener#onNegativeClick(View, Bundle)}
     */
    public Bundle getNegativeArgs() {
        return null;
    }

    /**
     * Get the width of CommonDialog.
     *
     * @return <=0 default width.
     */
    public int getCustomWidth() {
        // Applied in onStart and onResume; a value such as 600 sets that pixel width with a
        // wrapped height.
        return 0;
    }

    private void setParams(DialogParams params) {
        this.params = params;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = onCreateCustomView();
        if (root == null) {
            root = android.view.View.inflate(getContext(), R.layout.commom_dialog_base, null);
        }
        // Falls back to default params so the listeners and settings below can read fields without
        // null checks.
        if (params == null) {
            params = new DialogParams();
        }
        Button cancelBtn = (Button) root.findViewById(R.id.dialog_btn_negative);
        Button comfirmBtn = (Button) root.findViewById(R.id.dialog_btn_positive);
        View separateBtnView = root.findViewById(R.id.dialog_v_btn_separate);
        RelativeLayout containerRl = (RelativeLayout) root.findViewById(R.id.dialog_content_container);
        TextView mMessage = (TextView) root.findViewById(R.id.dialog_tv_content);
        TextView dialogTitle = (TextView) root.findViewById(R.id.dialog_tv_title);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then forwards the click with its optional args to the listener
                // unless the subclass intercepts it.
                dismiss();
                if (!isNegativeIgnored()) {
                    if (params.listener != null) {
                        params.listener.onNegativeClick(v, getNegativeArgs());
                    }
                }
            }
        });
        comfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (!isPositiveIgnored()) {
                    if (params.listener != null) {
                        params.listener.onPositiveClick(v, getPositiveArgs());
                    }
                }
            }
        });

        // Custom content takes precedence over the message; the message text is parsed as HTML, so
        // tags in it render as formatting.
        View content = createContentView(containerRl);
        if (content != null) {
            containerRl.removeAllViews();
            containerRl.addView(content);
        } else if (!TextUtils.isEmpty(params.message)) {
            mMessage.setText(Html.fromHtml(params.message.toString()));
        }
        if (params.titleBold) {
            Typeface tf = Typeface.defaultFromStyle(Typeface.BOLD);
            dialogTitle.setTypeface(tf);
        }
        // Resource ids are applied only when positive, so the default 0 keeps the layout's own
        // text.
        if (params.positiveTextResId > 0) {
            comfirmBtn.setText(params.positiveTextResId);
        }
        if (params.negativeTextResId > 0) {
            cancelBtn.setText(params.negativeTextResId);
        }
        // The title view becomes visible only when a title resource is given.
        if (params.titleResId > 0) {
            dialogTitle.setText(params.titleResId);
            dialogTitle.setVisibility(View.VISIBLE);
        }
        // Single-button mode hides the negative button and its separator, and gives the positive
        // button a background for standing alone.
        if (params.singleButton) {
            cancelBtn.setVisibility(View.GONE);
            separateBtnView.setVisibility(View.GONE);
            comfirmBtn.setBackgroundResource(R.drawable.common_dialog_single_positive_seletor);
        }

        setCancelable(params.cancelable);

        Dialog dialog = getDialog();
        if (dialog != null) {
            // Hides the dialog's own title bar, leaving the layout's title view as the only title.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        return root;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Runs the fragment's own dismiss handling before notifying the caller's dismiss listener.
        super.onDismiss(dialog);
        if (params.dismissListener != null) {
            params.dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        if (window != null) {
            // A transparent background lets the layout's own shape show, and the window is centred
            // both ways.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            // This runs after onStart, so a custom width is applied again here; without one the
            // layout is full-screen.
            int width = getCustomWidth();
            if (width > 0) {
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            }
        }
    }

    @Override
    public void onStart() {
        // A width from getCustomWidth is applied here; with no width the window keeps its size
        // until onResume makes it full screen.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int width = getCustomWidth();
            if (width > 0) {
                dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
