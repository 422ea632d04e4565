package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qualatec.baselib.R;

/**
 * A dialog that reports the result of a long task: a title, a content text, a detail line (e.g. a
 * report number), a horizontal progress bar while the task runs, and a cancel and a confirm
 * button. While loading the progress bar and cancel show and confirm is hidden; once a result is
 * in, the owner hides progress and cancel and shows the detail and confirm. Either button runs
 * its listener and then dismisses the dialog. The dialog cannot be cancelled with back or an
 * outside tap: only its buttons close it.
 */
public class ResultDialog extends Dialog {

    private final TextView titleView;
    private final TextView contentView;
    private final TextView detailView;
    private final ProgressBar progressBar;
    private final TextView progressText;
    private final TextView cancelButton;
    private final TextView confirmButton;
    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;

    public ResultDialog(Context context) {
        super(context, R.style.BaseLib_BaseDialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        int pad = dp(context, 24);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, dp(context, 16));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(context, 12));
        root.setBackground(background);

        titleView = addText(root, context, 18, true);
        contentView = addText(root, context, 14, false);
        detailView = addText(root, context, 16, true);
        detailView.setVisibility(View.GONE);
        detailView.setTextIsSelectable(true);

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        root.addView(progressBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        progressText = addText(root, context, 12, false);
        progressText.setGravity(Gravity.END);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        LinearLayout.LayoutParams buttonsParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonsParams.topMargin = dp(context, 16);
        root.addView(buttons, buttonsParams);
        cancelButton = addButton(buttons, context);
        confirmButton = addButton(buttons, context);
        cancelButton.setText(android.R.string.cancel);
        confirmButton.setText(android.R.string.ok);
        confirmButton.setVisibility(View.GONE);
        cancelButton.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
            dismiss();
        });
        confirmButton.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
            dismiss();
        });

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setProgress(0);
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    private static TextView addText(LinearLayout parent, Context context, int sizeSp, boolean bold) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(Color.BLACK);
        if (bold) {
            view.setTypeface(Typeface.DEFAULT_BOLD);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = dp(context, 8);
        parent.addView(view, params);
        return view;
    }

    private static TextView addButton(LinearLayout parent, Context context) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setTextColor(Color.parseColor("#3370FE"));
        int pad = dp(context, 12);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        view.setMinHeight(dp(context, 48)); // a finger's height
        view.setGravity(Gravity.CENTER);
        parent.addView(view, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /** A {@link Gravity} value, e.g. 3 = {@link Gravity#LEFT}. */
    public void setTitleGravity(int gravity) {
        titleView.setGravity(gravity);
    }

    public void setContentGravity(int gravity) {
        contentView.setGravity(gravity);
        detailView.setGravity(gravity);
    }

    /** In sp. */
    public void setTitleTextSize(int sizeSp) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }

    public void setTitleText(CharSequence title) {
        titleView.setText(title);
    }

    public void setContent(int contentRes) {
        contentView.setText(contentRes);
    }

    public void setContent(CharSequence content) {
        contentView.setText(content);
    }

    /** The result line (e.g. a report number); shown once set to non-empty text. */
    public void setDetailText(CharSequence detail) {
        detailView.setText(detail);
        detailView.setVisibility(detail == null || detail.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public void setCancelText(CharSequence text) {
        cancelButton.setText(text);
    }

    public void setConfirmText(CharSequence text) {
        confirmButton.setText(text);
    }

    public void setOnConfirmClickListener(View.OnClickListener listener) {
        confirmListener = listener;
    }

    public void setOnCancelClickListener(View.OnClickListener listener) {
        cancelListener = listener;
    }

    /** Percent, 0-100. */
    public void setProgress(int percent) {
        int value = Math.max(0, Math.min(100, percent));
        progressBar.setProgress(value);
        progressText.setText(value + "%");
    }

    public void setProgressVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        progressBar.setVisibility(visibility);
        progressText.setVisibility(visibility);
    }

    public void setCancelVisible(boolean visible) {
        cancelButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setConfirmVisible(boolean visible) {
        confirmButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Loading: progress and cancel shown, confirm hidden; otherwise the reverse. */
    public void setLoading(boolean loading) {
        setProgressVisible(loading);
        setCancelVisible(loading);
        setConfirmVisible(!loading);
    }
}
