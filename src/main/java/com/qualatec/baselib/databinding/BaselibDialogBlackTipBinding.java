package com.qualatec.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.R;

/**
 * The type Baselib dialog black tip binding.
 */
public final class BaselibDialogBlackTipBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View line;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    private BaselibDialogBlackTipBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
                                         @NonNull TextView tvConfirm, @NonNull TextView tvContent,
                                         @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.line = line;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate baselib dialog black tip binding.
     *
     * @param inflater the inflater
     * @return the baselib dialog black tip binding
     */
    @NonNull
    public static BaselibDialogBlackTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate baselib dialog black tip binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the baselib dialog black tip binding
     */
    @NonNull
    public static BaselibDialogBlackTipBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params. The view is added to it below, and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.baselib_dialog_black_tip, parent, false);
        // A null parent with attachToParent true throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind baselib dialog black tip binding.
     *
     * @param rootView the root view
     * @return the baselib dialog black tip binding
     */
    @NonNull
    public static BaselibDialogBlackTipBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first. A break therefore leaves id naming the first missing view,
        // and the remaining views are not checked.
        missingId: {
            id = R.id.line;
            // line is typed as a plain View, so any view class carrying this ID satisfies the
            // lookup.
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the root itself to be a ConstraintLayout. Otherwise
            // ClassCastException is thrown even though every child was found.
            return new BaselibDialogBlackTipBinding((ConstraintLayout) rootView, line, tvConfirm,
                    tvContent, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
