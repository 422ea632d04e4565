/*
 * Shows a non-cancelable message dialog with an optional loading indicator. setLoading,
 * setBackgroundResId and setTextColorResId take effect only when called before onCreateView, while
 * setMessage also updates a view already on screen. After the view is built, onViewCreated may
 * override the text colour with a textColorResId value from the fragment arguments.
 */
package com.qualatec.im.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.qualatec.baselib.widgets.loadview.LoadingView;
import com.qualatec.im.common.R;

import util.ResourceUtils;

public class  MessageDialog extends DialogFragment {
    private LinearLayout container;

    /**
     * -1 means the layout's own background is kept.
     */
    private int backgroundResId = -1;
    /**
     * Colour resource read from the arguments in onViewCreated; -1 when the key is absent.
     */
    private int textColorArgument;

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    private boolean loading;
    private LoadingView loadingView;

    public void setTextColorResId(int textColorResId) {
        this.textColorResId = textColorResId;
    }

    private int textColorResId = -1;
    private TextView tipView;
    private String message;

    /**
     * Before onCreateView this only stores the text; afterwards a non-empty message is shown at
     * once, while an empty one leaves the view unchanged.
     */
    public void setMessage(String message) {
        this.message = message;
        if (!TextUtils.isEmpty(message) && tipView != null) {
            tipView.setText(message);
            tipView.setVisibility(View.VISIBLE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_dialog_message, container, false);
        this.container = view.findViewById(R.id.layout_content);
        tipView = view.findViewById(R.id.common_dialog_tv_information);
        loadingView = view.findViewById(R.id.loading_view);
        if (loading) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
        }
        // An empty message hides the tip view entirely.
        if (TextUtils.isEmpty(message)) {
            tipView.setVisibility(View.GONE);
        } else {
            tipView.setText(message);
        }
        if (backgroundResId != -1) {
            this.container.setBackground(getActivity().getDrawable(backgroundResId));
        }

        // Applied here, but a textColorResId argument read in onViewCreated runs later and wins.
        if (textColorResId != -1) {
            tipView.setTextColor(getActivity().getResources().getColor(textColorResId));
        }
        // Back press and outside touches cannot dismiss this dialog.
        setCancelable(false);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // This argument is a separate path from setTextColorResId and is resolved through
            // ResourceUtils.getColorOrDefault.
            textColorArgument = getArguments().getInt("textColorResId", -1);
            if (textColorArgument != -1) {
                int colorResId = ResourceUtils.getColorOrDefault(tipView.getContext(), textColorArgument);
                tipView.setTextColor(colorResId);
            }
        }

    }

    public void setBackgroundResId(int backgroundResId) {
        this.backgroundResId = backgroundResId;

    }

}
