/*
 * Gives typed access to the loading dialog layout: a message text, a progress wheel and an
 * animation view, plus the root again under the name dialogRoot. inflate builds the tree from the
 * layout resource and hands it to bind, and bind can also wrap a tree built elsewhere. bind
 * resolves the three children in a fixed order and only then calls the private constructor, so an
 * instance exists only with every field set.
 */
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
import com.qualatec.baselib.widgets.progress.ProgressWheel;
import com.tencent.qgame.animplayer.AnimView;

/**
 * The type Baselib common dialog loading binding.
 */
public final class BaselibCommonDialogLoadingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView commonDialogTvInformation;

    @NonNull
    public final ProgressWheel dialogProgressWheel;

    /**
     * This is the same object as the root: bind fills it by casting rootView, not by a child
     * lookup.
     */
    @NonNull
    public final ConstraintLayout dialogRoot;

    @NonNull
    public final AnimView ivNewProgress;

    private BaselibCommonDialogLoadingBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull TextView commonDialogTvInformation,
                                              @NonNull ProgressWheel dialogProgressWheel,
                                              @NonNull ConstraintLayout dialogRoot,
                                              @NonNull AnimView ivNewProgress) {
        this.rootView = rootView;
        this.commonDialogTvInformation = commonDialogTvInformation;
        this.dialogProgressWheel = dialogProgressWheel;
        this.dialogRoot = dialogRoot;
        this.ivNewProgress = ivNewProgress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate baselib common dialog loading binding.
     *
     * @param inflater the inflater
     * @return the baselib common dialog loading binding
     */
    @NonNull
    public static BaselibCommonDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate baselib common dialog loading binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the baselib common dialog loading binding
     */
    @NonNull
    public static BaselibCommonDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the view, so parent only shapes the layout
        // parameters. The manual addView below needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.baselib_common_dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind baselib common dialog loading binding.
     *
     * @param rootView the root view
     * @return the baselib common dialog loading binding
     */
    @NonNull
    public static BaselibCommonDialogLoadingBinding bind(@NonNull View rootView) {
        // Each lookup stores its id here before searching, so when a result is null and the code
        // breaks out, id names that view. For example, a missing iv_new_progress is reported even
        // though the two earlier views were found.
        int id;
        missingId: {
            id = R.id.common_dialog_tv_information;
            TextView commonDialogTvInformation = ViewBindings.findChildViewById(rootView, id);
            if (commonDialogTvInformation == null) {
                break missingId;
            }

            id = R.id.dialog_progress_wheel;
            ProgressWheel dialogProgressWheel = ViewBindings.findChildViewById(rootView, id);
            if (dialogProgressWheel == null) {
                break missingId;
            }

            // No break is possible at this step. If the root is not a ConstraintLayout, the cast
            // throws ClassCastException rather than the missing-view NullPointerException.
            ConstraintLayout dialogRoot = (ConstraintLayout) rootView;

            id = R.id.iv_new_progress;
            AnimView ivNewProgress = ViewBindings.findChildViewById(rootView, id);
            if (ivNewProgress == null) {
                break missingId;
            }

            return new BaselibCommonDialogLoadingBinding((ConstraintLayout) rootView,
                    commonDialogTvInformation, dialogProgressWheel, dialogRoot, ivNewProgress);
        }
        // This runs only after a break, turning the int id into its resource name so the message
        // says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
