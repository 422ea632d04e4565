/*
 * Wraps the department bottom-sheet content layout in typed references to its back button text, a
 * background view, a member RecyclerView and two title TextViews. Each inflate overload inflates
 * the layout, optionally attaches it, and hands the root to bind. bind looks up five children in a
 * fixed order and returns an instance only when all five are found, so callers never see a partly
 * bound object. getRoot returns the same ConstraintLayout that bind received.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.contact.kit.R;

public final class BeemContactKitDialogContactDepartmentBottomSheetContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final View controlButtonBg;

  @NonNull
  public final RecyclerView rvContactMembers;

  @NonNull
  public final TextView tvInviteTitle;

  @NonNull
  public final TextView tvInviteTitleDepartmentCount;

  /**
   * Only bind calls this constructor, after every lookup has succeeded. That is why the non-null
   * annotations on the fields hold.
   */
  private BeemContactKitDialogContactDepartmentBottomSheetContentBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView backBtn,
      @NonNull View controlButtonBg, @NonNull RecyclerView rvContactMembers,
      @NonNull TextView tvInviteTitle, @NonNull TextView tvInviteTitleDepartmentCount) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.controlButtonBg = controlButtonBg;
    this.rvContactMembers = rvContactMembers;
    this.tvInviteTitle = tvInviteTitle;
    this.tvInviteTitleDepartmentCount = tvInviteTitleDepartmentCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactKitDialogContactDepartmentBottomSheetContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so no container is involved and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactKitDialogContactDepartmentBottomSheetContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when a parent exists, so the parent only shapes layout params. Attachment
    // is handled by addView below, which keeps bind working on the inflated root rather than on
    // the parent.
    View root = inflater.inflate(R.layout.beem_contact_kit_dialog_contact_department_bottom_sheet_content, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactKitDialogContactDepartmentBottomSheetContentBinding bind(
      @NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Lookups run in the order written, and the first failure jumps out of the block. If both
    // rv_contact_members and tv_invite_title are absent, only rv_contact_members is reported.
    missingId: {
      id = R.id.back_btn;
      // findChildViewById is generic, so the declared type here decides the check. A view with
      // this ID that is not a TextView fails with ClassCastException on this assignment rather
      // than returning null.
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.control_button_bg;
      View controlButtonBg = ViewBindings.findChildViewById(rootView, id);
      if (controlButtonBg == null) {
        break missingId;
      }

      id = R.id.rv_contact_members;
      RecyclerView rvContactMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvContactMembers == null) {
        break missingId;
      }

      id = R.id.tv_invite_title;
      TextView tvInviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTitle == null) {
        break missingId;
      }

      id = R.id.tv_invite_title_department_count;
      TextView tvInviteTitleDepartmentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTitleDepartmentCount == null) {
        break missingId;
      }

      // Casting the root assumes this layout's top-level element is a ConstraintLayout.
      return new BeemContactKitDialogContactDepartmentBottomSheetContentBinding((ConstraintLayout) rootView,
          backBtn, controlButtonBg, rvContactMembers, tvInviteTitle, tvInviteTitleDepartmentCount);
    }
    // Resolves the failed numeric ID to its resource name so the message identifies the view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
