/*
 * Holds typed references to the views of the share-file confirmation dialog layout. Callers either
 * inflate the layout through one of the inflate overloads or pass an already inflated view to
 * bind, and both paths end in bind. bind looks up each child by id and hands the results to the
 * private constructor. The root is kept private and exposed through getRoot, while each child is a
 * public final field. If any child id is not found, bind throws a NullPointerException naming that
 * id instead of building a half-filled instance.
 */
package com.qualatec.ultradrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.ultradrive.R;

/**
 * A view binding class for the layout {@code dialog_meeting_share_file_confirm_layout.xml}.
 */
public final class DialogMeetingShareFileConfirmLayoutBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind fills it by casting the passed view to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The {@code iv_file_icon} view in the layout dialog_meeting_share_file_confirm_layout.xml.
   */
  @NonNull
  public final ImageView ivFileIcon;

  /**
   * The {@code layout_file_info} view in the layout dialog_meeting_share_file_confirm_layout.xml.
   */
  @NonNull
  public final ConstraintLayout layoutFileInfo;

  /**
   * The {@code tv_cancel_btn} view in the layout dialog_meeting_share_file_confirm_layout.xml.
   */
  @NonNull
  public final TextView tvCancelBtn;

  /**
   * The {@code tv_file_edit_permission} view in the layout dialog_meeting_share_file_confirm_layout.xml.
   */
  @NonNull
  public final TextView tvFileEditPermission;

  /**
   * The {@code tv_file_name} view in the layout dialog_meeting_share_file_confirm_layout.xml.
   */
  @NonNull
  public final TextView tvFileName;

  /**
   * The {@code tv_not_support_tip} view in the layout dialog_meeting_share_file_confirm_layout.xml.
   */
  @NonNull
  public final TextView tvNotSupportTip;

  /**
   * The {@code tv_sub_title} view in the layout dialog_meeting_share_file_confirm_layout.xml.
   */
  @NonNull
  public final TextView tvSubTitle;

  /**
   * The {@code tv_sure_btn} view in the layout dialog_meeting_share_file_confirm_layout.xml.
   */
  @NonNull
  public final TextView tvSureBtn;

  /**
   * The {@code tv_title} view in the layout dialog_meeting_share_file_confirm_layout.xml.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * The {@code view_divider_horizontal} view in the layout dialog_meeting_share_file_confirm_layout.xml.
   */
  @NonNull
  public final View viewDividerHorizontal;

  /**
   * The {@code view_divider_vertical} view in the layout dialog_meeting_share_file_confirm_layout.xml.
   */
  @NonNull
  public final View viewDividerVertical;

  /**
   * Only bind calls this constructor, after checking that every view is non-null, so none of the
   * fields ever holds null.
   */
  private DialogMeetingShareFileConfirmLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFileIcon, @NonNull ConstraintLayout layoutFileInfo,
      @NonNull TextView tvCancelBtn, @NonNull TextView tvFileEditPermission,
      @NonNull TextView tvFileName, @NonNull TextView tvNotSupportTip,
      @NonNull TextView tvSubTitle, @NonNull TextView tvSureBtn, @NonNull TextView tvTitle,
      @NonNull View viewDividerHorizontal, @NonNull View viewDividerVertical) {
    this.rootView = rootView;
    this.ivFileIcon = ivFileIcon;
    this.layoutFileInfo = layoutFileInfo;
    this.tvCancelBtn = tvCancelBtn;
    this.tvFileEditPermission = tvFileEditPermission;
    this.tvFileName = tvFileName;
    this.tvNotSupportTip = tvNotSupportTip;
    this.tvSubTitle = tvSubTitle;
    this.tvSureBtn = tvSureBtn;
    this.tvTitle = tvTitle;
    this.viewDividerHorizontal = viewDividerHorizontal;
    this.viewDividerVertical = viewDividerVertical;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the root element are not applied and
   * the view stays detached.
   */
  @NonNull
  public static DialogMeetingShareFileConfirmLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeetingShareFileConfirmLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand below, because inflating with
    // attach set returns the parent, and bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.dialog_meeting_share_file_confirm_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a non-null parent is required here because it is used
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeetingShareFileConfirmLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each lookup breaks out of this block on the first null, so the checks run in the order shown
    // and no later view is searched once one is missing.
    missingId: {
      id = R.id.iv_file_icon;
      ImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.layout_file_info;
      ConstraintLayout layoutFileInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutFileInfo == null) {
        break missingId;
      }

      id = R.id.tv_cancel_btn;
      TextView tvCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelBtn == null) {
        break missingId;
      }

      id = R.id.tv_file_edit_permission;
      TextView tvFileEditPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvFileEditPermission == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_not_support_tip;
      TextView tvNotSupportTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNotSupportTip == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_sure_btn;
      TextView tvSureBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSureBtn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider_horizontal;
      View viewDividerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerHorizontal == null) {
        break missingId;
      }

      id = R.id.view_divider_vertical;
      View viewDividerVertical = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerVertical == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the cast requires the passed view to be
      // a ConstraintLayout and throws ClassCastException otherwise.
      return new DialogMeetingShareFileConfirmLayoutBinding((ConstraintLayout) rootView,
          ivFileIcon, layoutFileInfo, tvCancelBtn, tvFileEditPermission, tvFileName, tvNotSupportTip,
          tvSubTitle, tvSureBtn, tvTitle, viewDividerHorizontal, viewDividerVertical);
    }
    // getResourceName turns the numeric id into its full resource name for the message, so a
    // missing file name view is reported by a name ending in id/tv_file_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
