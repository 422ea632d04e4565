/*
 * Holds typed references to the views of the share-file dialog layout. inflate creates the view
 * tree from the layout resource and passes its root to bind, which looks up each of eight child
 * views by id and fails with a NullPointerException naming the first id not found. On success the
 * private constructor stores the views, and getRoot returns the ConstraintLayout root.
 */
package com.qualatec.rtc.meetingkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.rtc.meetingkit.R;

public final class DialogMeetingShareFileListLayoutBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final FrameLayout flShareButton;

  @NonNull public final ImageView ivShareRuleTips;

  @NonNull public final FrameLayout layoutFileWebContainer;

  @NonNull public final TextView notSupportRecord;

  @NonNull public final TextView tvCancel;

  @NonNull public final TextView tvShare;

  @NonNull public final TextView tvShareButton;

  @NonNull public final TextView tvShareDoc;

  private DialogMeetingShareFileListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flShareButton, @NonNull ImageView ivShareRuleTips,
      @NonNull FrameLayout layoutFileWebContainer, @NonNull TextView notSupportRecord,
      @NonNull TextView tvCancel, @NonNull TextView tvShare, @NonNull TextView tvShareButton,
      @NonNull TextView tvShareDoc) {
    this.rootView = rootView;
    this.flShareButton = flShareButton;
    this.ivShareRuleTips = ivShareRuleTips;
    this.layoutFileWebContainer = layoutFileWebContainer;
    this.notSupportRecord = notSupportRecord;
    this.tvCancel = tvCancel;
    this.tvShare = tvShare;
    this.tvShareButton = tvShareButton;
    this.tvShareDoc = tvShareDoc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root gets no layout params from a parent.
   */
  @NonNull
  public static DialogMeetingShareFileListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeetingShareFileListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so that inflate returns the layout's own root
    // rather than the parent; attaching is then done by hand.
    View root = inflater.inflate(R.layout.dialog_meeting_share_file_list_layout, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeetingShareFileListLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below; only a
    // complete set of views reaches the return.
    missingId: {
      id = R.id.fl_share_button;
      FrameLayout flShareButton = ViewBindings.findChildViewById(rootView, id);
      if (flShareButton == null) {
        break missingId;
      }

      id = R.id.iv_share_rule_tips;
      ImageView ivShareRuleTips = ViewBindings.findChildViewById(rootView, id);
      if (ivShareRuleTips == null) {
        break missingId;
      }

      id = R.id.layout_file_web_container;
      FrameLayout layoutFileWebContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutFileWebContainer == null) {
        break missingId;
      }

      id = R.id.not_support_record;
      TextView notSupportRecord = ViewBindings.findChildViewById(rootView, id);
      if (notSupportRecord == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_share_button;
      TextView tvShareButton = ViewBindings.findChildViewById(rootView, id);
      if (tvShareButton == null) {
        break missingId;
      }

      id = R.id.tv_share_doc;
      TextView tvShareDoc = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDoc == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type throws a
      // ClassCastException.
      return new DialogMeetingShareFileListLayoutBinding((ConstraintLayout) rootView, flShareButton,
          ivShareRuleTips, layoutFileWebContainer, notSupportRecord, tvCancel, tvShare,
          tvShareButton, tvShareDoc);
    }
    // getResourceName returns the full package:type/entry form. For example, if fl_share_button is
    // found but iv_share_rule_tips is not, the message names iv_share_rule_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
