/*
 * Binds the rc_item_docs_file_message layout to typed final fields: a ConstraintLayout root plus
 * twenty-two child views found by id. Either inflate overload builds the tree and hands its root
 * to bind. bind searches each id in a fixed order and returns a binding only when every one is
 * present; otherwise it throws an exception naming the earliest missing id. The root is stored
 * twice, as the private root returned by getRoot and as the public rootView, and both refer to the
 * same view.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.im.widget.TopCropImageView;

public final class RcItemDocsFileMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same ConstraintLayout here and to the public rootView
   * field, so the two always refer to one view.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout authLayout;

  @NonNull
  public final TextView docAction;

  @NonNull
  public final ImageView docActionIcon;

  @NonNull
  public final TextView docAuthDes;

  @NonNull
  public final ImageView filePreviewErrorIcon;

  @NonNull
  public final LinearLayout filePreviewErrorLayout;

  @NonNull
  public final TextView filePreviewErrorText;

  @NonNull
  public final TopCropImageView filePreviewImage;

  @NonNull
  public final FrameLayout filePreviewLayout;

  @NonNull
  public final ImageView fileTypeImage;

  @NonNull
  public final LinearLayout layoutDocName;

  @NonNull
  public final LinearLayout noAccessLayout;

  @NonNull
  public final TextView noAccessReason;

  @NonNull
  public final LinearLayout normalLayout;

  @NonNull
  public final TextView rcOnlineFileMsgTime;

  @NonNull
  public final LinearLayout requestErrorLayout;

  @NonNull
  public final ImageView retry;

  /**
   * Public handle on the root, identical to the private root field. It is not found by id but cast
   * from the view given to bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView svFrontSelectSkeletonReceiver;

  @NonNull
  public final CardView svFrontSelectSkeletonSender;

  @NonNull
  public final TextView tvDocMessageFileName;

  @NonNull
  public final View vDocsMesageDivider;

  @NonNull
  public final ImageView warningIcon;

  /**
   * Parameters follow the field declaration order, with root first. bind must keep that order when
   * calling this. Several ConstraintLayout, LinearLayout, TextView and ImageView parameters sit
   * side by side, so a swap would still compile and silently misassign views.
   */
  private RcItemDocsFileMessageBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout authLayout, @NonNull TextView docAction, @NonNull ImageView docActionIcon,
      @NonNull TextView docAuthDes, @NonNull ImageView filePreviewErrorIcon,
      @NonNull LinearLayout filePreviewErrorLayout, @NonNull TextView filePreviewErrorText,
      @NonNull TopCropImageView filePreviewImage, @NonNull FrameLayout filePreviewLayout,
      @NonNull ImageView fileTypeImage, @NonNull LinearLayout layoutDocName,
      @NonNull LinearLayout noAccessLayout, @NonNull TextView noAccessReason,
      @NonNull LinearLayout normalLayout, @NonNull TextView rcOnlineFileMsgTime,
      @NonNull LinearLayout requestErrorLayout, @NonNull ImageView retry,
      @NonNull ConstraintLayout rootView, @NonNull CardView svFrontSelectSkeletonReceiver,
      @NonNull CardView svFrontSelectSkeletonSender, @NonNull TextView tvDocMessageFileName,
      @NonNull View vDocsMesageDivider, @NonNull ImageView warningIcon) {
    this.root = root;
    this.authLayout = authLayout;
    this.docAction = docAction;
    this.docActionIcon = docActionIcon;
    this.docAuthDes = docAuthDes;
    this.filePreviewErrorIcon = filePreviewErrorIcon;
    this.filePreviewErrorLayout = filePreviewErrorLayout;
    this.filePreviewErrorText = filePreviewErrorText;
    this.filePreviewImage = filePreviewImage;
    this.filePreviewLayout = filePreviewLayout;
    this.fileTypeImage = fileTypeImage;
    this.layoutDocName = layoutDocName;
    this.noAccessLayout = noAccessLayout;
    this.noAccessReason = noAccessReason;
    this.normalLayout = normalLayout;
    this.rcOnlineFileMsgTime = rcOnlineFileMsgTime;
    this.requestErrorLayout = requestErrorLayout;
    this.retry = retry;
    this.rootView = rootView;
    this.svFrontSelectSkeletonReceiver = svFrontSelectSkeletonReceiver;
    this.svFrontSelectSkeletonSender = svFrontSelectSkeletonSender;
    this.tvDocMessageFileName = tvDocMessageFileName;
    this.vDocsMesageDivider = vDocsMesageDivider;
    this.warningIcon = warningIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RcItemDocsFileMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is left detached for the caller to
    // add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemDocsFileMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root itself rather than the parent, which
    // bind needs. The parent, if any, only supplies layout params here.
    View root = inflater.inflate(R.layout.rc_item_docs_file_message, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemDocsFileMessageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so the error names only the
      // earliest absent id. For example, with both retry and warning_icon absent, the message
      // names retry.
      id = R.id.auth_layout;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // That is why the root is cast further down rather than looked up.
      FrameLayout authLayout = ViewBindings.findChildViewById(rootView, id);
      if (authLayout == null) {
        break missingId;
      }

      id = R.id.doc_action;
      TextView docAction = ViewBindings.findChildViewById(rootView, id);
      if (docAction == null) {
        break missingId;
      }

      id = R.id.doc_action_icon;
      ImageView docActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (docActionIcon == null) {
        break missingId;
      }

      id = R.id.doc_auth_des;
      TextView docAuthDes = ViewBindings.findChildViewById(rootView, id);
      if (docAuthDes == null) {
        break missingId;
      }

      id = R.id.file_preview_error_icon;
      ImageView filePreviewErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (filePreviewErrorIcon == null) {
        break missingId;
      }

      id = R.id.file_preview_error_layout;
      LinearLayout filePreviewErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (filePreviewErrorLayout == null) {
        break missingId;
      }

      id = R.id.file_preview_error_text;
      TextView filePreviewErrorText = ViewBindings.findChildViewById(rootView, id);
      if (filePreviewErrorText == null) {
        break missingId;
      }

      id = R.id.file_preview_image;
      // The target type TopCropImageView is inferred from the variable. A view with this id but of
      // another class throws ClassCastException instead of taking the null branch.
      TopCropImageView filePreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (filePreviewImage == null) {
        break missingId;
      }

      id = R.id.file_preview_layout;
      FrameLayout filePreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (filePreviewLayout == null) {
        break missingId;
      }

      id = R.id.file_type_image;
      ImageView fileTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (fileTypeImage == null) {
        break missingId;
      }

      id = R.id.layout_doc_name;
      LinearLayout layoutDocName = ViewBindings.findChildViewById(rootView, id);
      if (layoutDocName == null) {
        break missingId;
      }

      id = R.id.no_access_layout;
      LinearLayout noAccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (noAccessLayout == null) {
        break missingId;
      }

      id = R.id.no_access_reason;
      TextView noAccessReason = ViewBindings.findChildViewById(rootView, id);
      if (noAccessReason == null) {
        break missingId;
      }

      id = R.id.normal_layout;
      LinearLayout normalLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalLayout == null) {
        break missingId;
      }

      id = R.id.rc_online_file_msg_time;
      TextView rcOnlineFileMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (rcOnlineFileMsgTime == null) {
        break missingId;
      }

      id = R.id.request_error_layout;
      LinearLayout requestErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (requestErrorLayout == null) {
        break missingId;
      }

      id = R.id.retry;
      ImageView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      // The root is cast only after seventeen lookups. A root that is not a ConstraintLayout
      // therefore throws ClassCastException only once those children were found. A missing earlier
      // child is reported as the NullPointerException below instead.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.sv_front_select_skeleton_receiver;
      CardView svFrontSelectSkeletonReceiver = ViewBindings.findChildViewById(rootView, id);
      if (svFrontSelectSkeletonReceiver == null) {
        break missingId;
      }

      id = R.id.sv_front_select_skeleton_sender;
      CardView svFrontSelectSkeletonSender = ViewBindings.findChildViewById(rootView, id);
      if (svFrontSelectSkeletonSender == null) {
        break missingId;
      }

      id = R.id.tv_doc_message_file_name;
      TextView tvDocMessageFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvDocMessageFileName == null) {
        break missingId;
      }

      id = R.id.v_docs_mesage_divider;
      View vDocsMesageDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDocsMesageDivider == null) {
        break missingId;
      }

      id = R.id.warning_icon;
      ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      // This cast is of the same view as rootView_, so the root and rootView arguments are one
      // object.
      return new RcItemDocsFileMessageBinding((ConstraintLayout) rootView, authLayout, docAction,
          docActionIcon, docAuthDes, filePreviewErrorIcon, filePreviewErrorLayout,
          filePreviewErrorText, filePreviewImage, filePreviewLayout, fileTypeImage, layoutDocName,
          noAccessLayout, noAccessReason, normalLayout, rcOnlineFileMsgTime, requestErrorLayout,
          retry, rootView_, svFrontSelectSkeletonReceiver, svFrontSelectSkeletonSender,
          tvDocMessageFileName, vDocsMesageDivider, warningIcon);
    }
    // Reached only through a break. id still holds the value set just before the failed lookup, so
    // the name is that of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the resource name. A binding with a
    // null field is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
