/*
 * Wraps the inflated create-team-success screen in an object that holds a typed, non-null
 * reference to each of the twenty views it needs, so callers reach them as fields. Callers go
 * through either inflate overload, which turns the activity_create_team_success_layout resource
 * into a view tree and passes it to bind, or call bind directly on a tree they already have. bind
 * looks up every required id in a fixed order and builds the instance only when all of them are
 * found. If any view is missing it throws instead, so a partly filled binding is never returned.
 */
package com.qualatec.im.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.team.R;
import com.qualatec.team.widget.SimpleViewForQRCodeView;
import com.qualatec.widget.title.common.CommonTextStyleTitleBar;

public final class ActivityCreateTeamSuccessLayoutBinding implements ViewBinding {
    /**
     * Kept private and handed out through getRoot, so the root is the one view not exposed as a
     * public field.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public view field is final and set once by the constructor. Because only bind calls
     * that constructor, and only after every lookup succeeded, none of these fields can be null on
     * a returned instance.
     */
    @NonNull
    public final CommonTextStyleTitleBar createTeamSuccessToolbar;

    @NonNull
    public final ImageView imvTeamQrCode;

    @NonNull
    public final EmojiTextView ivCreateTeamSuccess;

    @NonNull
    public final ConstraintLayout llInviteCodeContainer;

    @NonNull
    public final ConstraintLayout llInviteInfoContainer;

    @NonNull
    public final ConstraintLayout llInviteTitle;

    @NonNull
    public final SimpleViewForQRCodeView llTeamInviteCard;

    @NonNull
    public final ProgressBar pbInviteMessageLoading;

    @NonNull
    public final TextView tvAddTeamDes;

    @NonNull
    public final TextView tvAddTeamTitle;

    @NonNull
    public final TextView tvInviteCardDownloadBtn;

    @NonNull
    public final TextView tvInviteCardShareBtn;

    @NonNull
    public final TextView tvInviteCode;

    @NonNull
    public final TextView tvInviteCodeDes;

    @NonNull
    public final TextView tvInviteInfoExpirationTime;

    @NonNull
    public final TextView tvInviteMemberBtn;

    @NonNull
    public final TextView tvInviteTextHead;

    @NonNull
    public final TextView tvInviteTextTail;

    @NonNull
    public final TextView tvInviteUserName;

    @NonNull
    public final TextView tvTeamName;

    /**
     * Private, so bind is the only way to obtain an instance. It only stores the views it is given
     * and does no lookups or checks of its own.
     */
    private ActivityCreateTeamSuccessLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull CommonTextStyleTitleBar createTeamSuccessToolbar, @NonNull ImageView imvTeamQrCode,
            @NonNull EmojiTextView ivCreateTeamSuccess, @NonNull ConstraintLayout llInviteCodeContainer,
            @NonNull ConstraintLayout llInviteInfoContainer, @NonNull ConstraintLayout llInviteTitle,
            @NonNull SimpleViewForQRCodeView llTeamInviteCard, @NonNull ProgressBar pbInviteMessageLoading,
            @NonNull TextView tvAddTeamDes, @NonNull TextView tvAddTeamTitle,
            @NonNull TextView tvInviteCardDownloadBtn, @NonNull TextView tvInviteCardShareBtn,
            @NonNull TextView tvInviteCode, @NonNull TextView tvInviteCodeDes,
            @NonNull TextView tvInviteInfoExpirationTime, @NonNull TextView tvInviteMemberBtn,
            @NonNull TextView tvInviteTextHead, @NonNull TextView tvInviteTextTail,
            @NonNull TextView tvInviteUserName, @NonNull TextView tvTeamName) {
        this.rootView = rootView;
        this.createTeamSuccessToolbar = createTeamSuccessToolbar;
        this.imvTeamQrCode = imvTeamQrCode;
        this.ivCreateTeamSuccess = ivCreateTeamSuccess;
        this.llInviteCodeContainer = llInviteCodeContainer;
        this.llInviteInfoContainer = llInviteInfoContainer;
        this.llInviteTitle = llInviteTitle;
        this.llTeamInviteCard = llTeamInviteCard;
        this.pbInviteMessageLoading = pbInviteMessageLoading;
        this.tvAddTeamDes = tvAddTeamDes;
        this.tvAddTeamTitle = tvAddTeamTitle;
        this.tvInviteCardDownloadBtn = tvInviteCardDownloadBtn;
        this.tvInviteCardShareBtn = tvInviteCardShareBtn;
        this.tvInviteCode = tvInviteCode;
        this.tvInviteCodeDes = tvInviteCodeDes;
        this.tvInviteInfoExpirationTime = tvInviteInfoExpirationTime;
        this.tvInviteMemberBtn = tvInviteMemberBtn;
        this.tvInviteTextHead = tvInviteTextHead;
        this.tvInviteTextTail = tvInviteTextTail;
        this.tvInviteUserName = tvInviteUserName;
        this.tvTeamName = tvTeamName;
    }

    /**
     * Overrides the ViewBinding contract with the narrower ConstraintLayout type, so callers get
     * layout-specific methods without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. LayoutInflater then ignores the layout_* attributes on the root
     * element, because there is no parent to build layout params from.
     */
    @NonNull
    public static ActivityCreateTeamSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, lets the inflater build matching layout params for the root.
     * attachToParent decides whether the root is then added to that parent.
     */
    @NonNull
    public static ActivityCreateTeamSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so that inflate returns the new root rather than the parent. bind
        // needs the root to find its children and to cast it to ConstraintLayout.
        View root = inflater.inflate(R.layout.activity_create_team_success_layout, parent, false);
        // A true attachToParent requires a non-null parent, because the add is done here by hand.
        if (attachToParent) {
            parent.addView(root);
        }
        // Attaching happens before the lookups. A tree missing a required view is therefore
        // already inside the parent when bind throws.
        return bind(root);
    }

    @NonNull
    public static ActivityCreateTeamSuccessLayoutBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup failed and the error message can name it.
        int id;
        // Any break from this block skips the return and falls through to the throw below. This
        // takes the place of a separate failure flag or twenty nested ifs.
        missingId: {
            id = R.id.create_team_success_toolbar;
            // findChildViewById returns null when no view with this id exists beneath the root.
            // The result is assigned straight to the expected widget type, so a view of another
            // class with this id fails with a ClassCastException, not a null.
            CommonTextStyleTitleBar createTeamSuccessToolbar = ViewBindings.findChildViewById(rootView, id);
            // Lookups stop at the first missing id. For example, if both the toolbar and
            // tv_team_name were absent, only the toolbar id would be reported.
            if (createTeamSuccessToolbar == null) {
                break missingId;
            }

            id = R.id.imv_team_qr_code;
            ImageView imvTeamQrCode = ViewBindings.findChildViewById(rootView, id);
            if (imvTeamQrCode == null) {
                break missingId;
            }

            id = R.id.iv_create_team_success;
            EmojiTextView ivCreateTeamSuccess = ViewBindings.findChildViewById(rootView, id);
            if (ivCreateTeamSuccess == null) {
                break missingId;
            }

            id = R.id.ll_invite_code_container;
            ConstraintLayout llInviteCodeContainer = ViewBindings.findChildViewById(rootView, id);
            if (llInviteCodeContainer == null) {
                break missingId;
            }

            id = R.id.ll_invite_info_container;
            ConstraintLayout llInviteInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (llInviteInfoContainer == null) {
                break missingId;
            }

            id = R.id.ll_invite_title;
            ConstraintLayout llInviteTitle = ViewBindings.findChildViewById(rootView, id);
            if (llInviteTitle == null) {
                break missingId;
            }

            id = R.id.ll_team_invite_card;
            SimpleViewForQRCodeView llTeamInviteCard = ViewBindings.findChildViewById(rootView, id);
            if (llTeamInviteCard == null) {
                break missingId;
            }

            id = R.id.pb_invite_message_loading;
            ProgressBar pbInviteMessageLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbInviteMessageLoading == null) {
                break missingId;
            }

            id = R.id.tv_add_team_des;
            TextView tvAddTeamDes = ViewBindings.findChildViewById(rootView, id);
            if (tvAddTeamDes == null) {
                break missingId;
            }

            id = R.id.tv_add_team_title;
            TextView tvAddTeamTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAddTeamTitle == null) {
                break missingId;
            }

            id = R.id.tv_invite_card_download_btn;
            TextView tvInviteCardDownloadBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteCardDownloadBtn == null) {
                break missingId;
            }

            id = R.id.tv_invite_card_share_btn;
            TextView tvInviteCardShareBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteCardShareBtn == null) {
                break missingId;
            }

            id = R.id.tv_invite_code;
            TextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteCode == null) {
                break missingId;
            }

            id = R.id.tv_invite_code_des;
            TextView tvInviteCodeDes = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteCodeDes == null) {
                break missingId;
            }

            id = R.id.tv_invite_info_expiration_time;
            TextView tvInviteInfoExpirationTime = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteInfoExpirationTime == null) {
                break missingId;
            }

            id = R.id.tv_invite_member_btn;
            TextView tvInviteMemberBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteMemberBtn == null) {
                break missingId;
            }

            id = R.id.tv_invite_text_head;
            TextView tvInviteTextHead = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteTextHead == null) {
                break missingId;
            }

            id = R.id.tv_invite_text_tail;
            TextView tvInviteTextTail = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteTextTail == null) {
                break missingId;
            }

            id = R.id.tv_invite_user_name;
            TextView tvInviteUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteUserName == null) {
                break missingId;
            }

            // Last required view. Reaching the return below means all twenty lookups returned
            // non-null.
            id = R.id.tv_team_name;
            TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamName == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout. Otherwise this cast throws
            // ClassCastException, even though every child was found.
            return new ActivityCreateTeamSuccessLayoutBinding((ConstraintLayout) rootView, createTeamSuccessToolbar,
                    imvTeamQrCode, ivCreateTeamSuccess, llInviteCodeContainer, llInviteInfoContainer, llInviteTitle,
                    llTeamInviteCard, pbInviteMessageLoading, tvAddTeamDes, tvAddTeamTitle, tvInviteCardDownloadBtn,
                    tvInviteCardShareBtn, tvInviteCode, tvInviteCodeDes, tvInviteInfoExpirationTime,
                    tvInviteMemberBtn, tvInviteTextHead, tvInviteTextTail, tvInviteUserName, tvTeamName);
        }
        // Turns the numeric id left by the break into its full resource name in package:type/entry
        // form, for example com.qualatec.im.team:id/tv_invite_code.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException carrying the resource name, so the failure names the
        // exact view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
