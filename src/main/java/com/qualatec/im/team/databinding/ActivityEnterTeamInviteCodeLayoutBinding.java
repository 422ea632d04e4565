/*
 * Gives typed, non-null access to the eight views of the screen where a team invite code is
 * entered: a title bar, an edit field, a button, several text views and two linear containers.
 * inflate builds the view tree from activity__enter_team_invite_code_layout and hands it to bind.
 * bind resolves every required id in turn and fails fast with the name of the first one it cannot
 * find. The root must be a LinearLayout, and getRoot returns it with that type.
 */
package com.qualatec.im.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.team.R;
import com.qualatec.im.widget.ClearWriteEditText;
import com.qualatec.widget.title.custom.BaseTitleBar;

public final class ActivityEnterTeamInviteCodeLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView activityEnterteamcodeButton;

    @NonNull
    public final ClearWriteEditText activityEnterteamcodeEdittext;

    @NonNull
    public final TextView activityEnterteamcodeTitle;

    @NonNull
    public final TextView bottomText2;

    @NonNull
    public final BaseTitleBar enterTeamCodeToolbar;

    @NonNull
    public final LinearLayout llEnterTeamCodeContainer;

    @NonNull
    public final LinearLayout llTeamCodeContainer;

    @NonNull
    public final TextView tvQrCode;

    /**
     * Only bind calls this constructor, and only with views already checked as non-null. The
     * object is fixed once created, because every field is final.
     */
    private ActivityEnterTeamInviteCodeLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView activityEnterteamcodeButton,
            @NonNull ClearWriteEditText activityEnterteamcodeEdittext,
            @NonNull TextView activityEnterteamcodeTitle, @NonNull TextView bottomText2,
            @NonNull BaseTitleBar enterTeamCodeToolbar, @NonNull LinearLayout llEnterTeamCodeContainer,
            @NonNull LinearLayout llTeamCodeContainer, @NonNull TextView tvQrCode) {
        this.rootView = rootView;
        this.activityEnterteamcodeButton = activityEnterteamcodeButton;
        this.activityEnterteamcodeEdittext = activityEnterteamcodeEdittext;
        this.activityEnterteamcodeTitle = activityEnterteamcodeTitle;
        this.bottomText2 = bottomText2;
        this.enterTeamCodeToolbar = enterTeamCodeToolbar;
        this.llEnterTeamCodeContainer = llEnterTeamCodeContainer;
        this.llTeamCodeContainer = llTeamCodeContainer;
        this.tvQrCode = tvQrCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEnterTeamInviteCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent and without attaching, which leaves the caller
        // to place the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEnterTeamInviteCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the inflated root instead of the parent.
        // Attaching, when asked for, is done on the next line, and a parent must then be supplied.
        View root = inflater.inflate(R.layout.activity__enter_team_invite_code_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEnterTeamInviteCodeLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this block and lands on the throw. The id variable still
        // holds the id that was missing.
        missingId: {
            id = R.id.activity_enterteamcode_button;
            TextView activityEnterteamcodeButton = ViewBindings.findChildViewById(rootView, id);
            if (activityEnterteamcodeButton == null) {
                break missingId;
            }

            id = R.id.activity_enterteamcode_edittext;
            // The edit field is looked up as ClearWriteEditText. A plain EditText with this id
            // would fail on the assignment rather than yield null.
            ClearWriteEditText activityEnterteamcodeEdittext = ViewBindings.findChildViewById(rootView, id);
            if (activityEnterteamcodeEdittext == null) {
                break missingId;
            }

            id = R.id.activity_enterteamcode_title;
            TextView activityEnterteamcodeTitle = ViewBindings.findChildViewById(rootView, id);
            if (activityEnterteamcodeTitle == null) {
                break missingId;
            }

            // Each lookup is required. A layout variant without bottom_text2 makes bind throw,
            // even though the other views are present.
            id = R.id.bottom_text2;
            TextView bottomText2 = ViewBindings.findChildViewById(rootView, id);
            if (bottomText2 == null) {
                break missingId;
            }

            id = R.id.enter_team_code_toolbar;
            BaseTitleBar enterTeamCodeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (enterTeamCodeToolbar == null) {
                break missingId;
            }

            id = R.id.ll_enter_team_code_container;
            LinearLayout llEnterTeamCodeContainer = ViewBindings.findChildViewById(rootView, id);
            if (llEnterTeamCodeContainer == null) {
                break missingId;
            }

            id = R.id.ll_team_code_container;
            LinearLayout llTeamCodeContainer = ViewBindings.findChildViewById(rootView, id);
            if (llTeamCodeContainer == null) {
                break missingId;
            }

            // Final check. Reaching the return below means all eight child lookups succeeded.
            id = R.id.tv_qr_code;
            TextView tvQrCode = ViewBindings.findChildViewById(rootView, id);
            if (tvQrCode == null) {
                break missingId;
            }

            // Casts the root to LinearLayout only after all children are found. A root of another
            // class throws ClassCastException here instead of the NullPointerException used for
            // missing ids.
            return new ActivityEnterTeamInviteCodeLayoutBinding((LinearLayout) rootView, activityEnterteamcodeButton,
                    activityEnterteamcodeEdittext, activityEnterteamcodeTitle, bottomText2, enterTeamCodeToolbar,
                    llEnterTeamCodeContainer, llTeamCodeContainer, tvQrCode);
        }
        // getResourceName converts the failed id into a readable name such as
        // com.qualatec.im.team:id/tv_qr_code for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
