/*
 * Wraps the remove-member bottom-sheet content layout in typed references to an image back button,
 * a background view, a member RecyclerView and two title TextViews. It follows the same path as
 * the other bindings: inflate creates the view tree, optionally attaches it, and passes the root
 * to bind. bind either returns a fully populated instance or throws NullPointerException naming
 * the first missing view.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.contact.kit.R;

public final class BeemContactKitDialogRemoveContactMemberBottomSheetContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * back_btn is read here as an ImageView, while the department bottom-sheet binding reads the
   * same ID as a TextView. Each binding has to match the view type in its own layout.
   */
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final View controlButtonBg;

  @NonNull
  public final RecyclerView rvContactMembers;

  @NonNull
  public final TextView tvInviteTitle;

  @NonNull
  public final TextView tvInviteTitleDepartmentCount;

  /**
   * Called only from bind once all five children are found, so no field of a created instance is
   * ever null.
   */
  private BeemContactKitDialogRemoveContactMemberBottomSheetContentBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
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
  public static BeemContactKitDialogRemoveContactMemberBottomSheetContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the inflated root is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactKitDialogRemoveContactMemberBottomSheetContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent, if any, only shapes layout params. Attachment happens in the
    // next step, and bind always works on the inflated root.
    View root = inflater.inflate(R.layout.beem_contact_kit_dialog_remove_contact_member_bottom_sheet_content, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactKitDialogRemoveContactMemberBottomSheetContentBinding bind(
      @NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // The labelled block acts as a shared error exit: a break on any missing child skips the
    // return and reaches the lookup of the failed ID's name.
    missingId: {
      id = R.id.back_btn;
      // A view with this ID that is not an ImageView makes this assignment throw
      // ClassCastException instead of being reported as missing.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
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

      // Casting assumes the root element of this layout is a ConstraintLayout.
      return new BeemContactKitDialogRemoveContactMemberBottomSheetContentBinding((ConstraintLayout) rootView,
          backBtn, controlButtonBg, rvContactMembers, tvInviteTitle, tvInviteTitleDepartmentCount);
    }
    // The failed ID is turned into its resource name. For example, if
    // tv_invite_title_department_count is absent, the message ends with its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
