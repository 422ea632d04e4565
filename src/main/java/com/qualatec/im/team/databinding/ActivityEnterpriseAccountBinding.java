/*
 * Binds the enterprise-account entry screen, built from activity_enterprise_account, to five typed
 * views under a ConstraintLayout root. The views are a title bar, an edit field, a title, a
 * description and a next button. Creation always runs through bind, which finds each required
 * child id in order and builds the object only when all are present. Otherwise it throws, naming
 * the first missing id.
 */
package com.qualatec.im.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.team.R;
import com.qualatec.im.widget.ClearWriteEditText;
import com.qualatec.widget.title.custom.BaseTitleBar;

public final class ActivityEnterpriseAccountBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnNext;

    @NonNull
    public final ClearWriteEditText etEnterAccount;

    @NonNull
    public final TextView titleEnterpriseAccount;

    @NonNull
    public final BaseTitleBar toolbarEnterpriseAccount;

    @NonNull
    public final TextView tvDescribe;

    /**
     * Reachable only from bind, so every stored view has already been checked as non-null.
     */
    private ActivityEnterpriseAccountBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNext,
            @NonNull ClearWriteEditText etEnterAccount, @NonNull TextView titleEnterpriseAccount,
            @NonNull BaseTitleBar toolbarEnterpriseAccount, @NonNull TextView tvDescribe) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.etEnterAccount = etEnterAccount;
        this.titleEnterpriseAccount = titleEnterpriseAccount;
        this.toolbarEnterpriseAccount = toolbarEnterpriseAccount;
        this.tvDescribe = tvDescribe;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEnterpriseAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching. The root's layout_* attributes therefore have
        // no parent to apply to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEnterpriseAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the root, not the parent, is what bind receives. When
        // attachToParent is true the parent must be non-null, because it is added to by hand.
        View root = inflater.inflate(R.layout.activity_enterprise_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEnterpriseAccountBinding bind(@NonNull View rootView) {
        int id;
        // A break anywhere in this block skips the constructor call and goes to the throw. The id
        // variable then names the failed lookup.
        missingId: {
            id = R.id.btn_next;
            TextView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.et_enter_account;
            ClearWriteEditText etEnterAccount = ViewBindings.findChildViewById(rootView, id);
            if (etEnterAccount == null) {
                break missingId;
            }

            id = R.id.title_enterprise_account;
            TextView titleEnterpriseAccount = ViewBindings.findChildViewById(rootView, id);
            if (titleEnterpriseAccount == null) {
                break missingId;
            }

            id = R.id.toolbar_enterprise_account;
            BaseTitleBar toolbarEnterpriseAccount = ViewBindings.findChildViewById(rootView, id);
            if (toolbarEnterpriseAccount == null) {
                break missingId;
            }

            // Last of the five lookups. A missing tv_describe is reported only if btn_next,
            // et_enter_account, title_enterprise_account and the toolbar were all found first.
            id = R.id.tv_describe;
            TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
            if (tvDescribe == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new ActivityEnterpriseAccountBinding((ConstraintLayout) rootView, btnNext, etEnterAccount,
                    titleEnterpriseAccount, toolbarEnterpriseAccount, tvDescribe);
        }
        // The exception message carries the full resource name of the missing id, for example
        // com.qualatec.im.team:id/btn_next.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
