/*
 * Binds the views of the rc_image_message_item layout to typed final fields, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up each required child by id in a fixed order, then either returns a binding
 * holding all of them or throws naming the first id it could not find. The fields are set once in
 * the private constructor from views of the single tree given to bind.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.qualatec.im.conversation.R;
import com.qualatec.im.widget.DynamicRoundFrameLayout;
import com.qualatec.im.widget.media.loadstate.ImgVideoLoadStateView;
import com.qualatec.kit.widget.AutoLinkTextView;

public final class RcImageMessageItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. imageContentContainer refers to this same object, since bind casts the
   * one root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout imageContentContainer;

  @NonNull
  public final ImgVideoLoadStateView ivlImgStateView;

  @NonNull
  public final DynamicRoundFrameLayout layoutImageContainer;

  @NonNull
  public final ConstraintLayout llShareMessageTitle;

  @NonNull
  public final TextView rcContentReadMore;

  @NonNull
  public final View rcContentTimeBc;

  @NonNull
  public final TextView rcImageContentTime;

  @NonNull
  public final ImageView rcImageMask;

  @NonNull
  public final LottieAnimationView saveToDriveLottieView;

  @NonNull
  public final AutoLinkTextView tvMediaComment;

  @NonNull
  public final TextView tvShareMessageTitle;

  /**
   * Private, so bind is the only way to create a binding. It stores the references as given and
   * checks nothing itself.
   */
  private RcImageMessageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout imageContentContainer, @NonNull ImgVideoLoadStateView ivlImgStateView,
      @NonNull DynamicRoundFrameLayout layoutImageContainer,
      @NonNull ConstraintLayout llShareMessageTitle, @NonNull TextView rcContentReadMore,
      @NonNull View rcContentTimeBc, @NonNull TextView rcImageContentTime,
      @NonNull ImageView rcImageMask, @NonNull LottieAnimationView saveToDriveLottieView,
      @NonNull AutoLinkTextView tvMediaComment, @NonNull TextView tvShareMessageTitle) {
    this.rootView = rootView;
    this.imageContentContainer = imageContentContainer;
    this.ivlImgStateView = ivlImgStateView;
    this.layoutImageContainer = layoutImageContainer;
    this.llShareMessageTitle = llShareMessageTitle;
    this.rcContentReadMore = rcContentReadMore;
    this.rcContentTimeBc = rcContentTimeBc;
    this.rcImageContentTime = rcImageContentTime;
    this.rcImageMask = rcImageMask;
    this.saveToDriveLottieView = saveToDriveLottieView;
    this.tvMediaComment = tvMediaComment;
    this.tvShareMessageTitle = tvShareMessageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcImageMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcImageMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the layout's own root rather than the parent,
    // which is what bind expects. The parent, when given, is only consulted for the root's layout
    // params, and attaching happens below.
    View root = inflater.inflate(R.layout.rc_image_message_item, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcImageMessageItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    // The labeled block lets every failed lookup leave through one break to the single error path
    // after it.
    missingId: {
      // The root is this container itself, so it is cast rather than searched for;
      // findChildViewById only looks among the root's children. A root that is not a
      // RelativeLayout throws ClassCastException here, before any id is checked.
      RelativeLayout imageContentContainer = (RelativeLayout) rootView;

      id = R.id.ivl_img_state_view;
      // The target type is inferred from the variable. A view with this id but of another class
      // throws ClassCastException instead of reaching the null check.
      ImgVideoLoadStateView ivlImgStateView = ViewBindings.findChildViewById(rootView, id);
      if (ivlImgStateView == null) {
        // The break skips the return and falls through to the throw, with id still naming this
        // view.
        break missingId;
      }

      id = R.id.layout_image_container;
      DynamicRoundFrameLayout layoutImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageContainer == null) {
        break missingId;
      }

      id = R.id.ll_share_message_title;
      ConstraintLayout llShareMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (llShareMessageTitle == null) {
        break missingId;
      }

      id = R.id.rc_content_read_more;
      TextView rcContentReadMore = ViewBindings.findChildViewById(rootView, id);
      if (rcContentReadMore == null) {
        break missingId;
      }

      id = R.id.rc_content_time_bc;
      View rcContentTimeBc = ViewBindings.findChildViewById(rootView, id);
      if (rcContentTimeBc == null) {
        break missingId;
      }

      id = R.id.rc_image_content_time;
      TextView rcImageContentTime = ViewBindings.findChildViewById(rootView, id);
      if (rcImageContentTime == null) {
        break missingId;
      }

      id = R.id.rc_image_mask;
      ImageView rcImageMask = ViewBindings.findChildViewById(rootView, id);
      if (rcImageMask == null) {
        break missingId;
      }

      id = R.id.save_to_drive_lottie_view;
      LottieAnimationView saveToDriveLottieView = ViewBindings.findChildViewById(rootView, id);
      if (saveToDriveLottieView == null) {
        break missingId;
      }

      id = R.id.tv_media_comment;
      AutoLinkTextView tvMediaComment = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaComment == null) {
        break missingId;
      }

      id = R.id.tv_share_message_title;
      TextView tvShareMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareMessageTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The root is passed twice, once as the root
      // and once as imageContentContainer.
      return new RcImageMessageItemBinding((RelativeLayout) rootView, imageContentContainer,
          ivlImgStateView, layoutImageContainer, llShareMessageTitle, rcContentReadMore,
          rcContentTimeBc, rcImageContentTime, rcImageMask, saveToDriveLottieView, tvMediaComment,
          tvShareMessageTitle);
    }
    // getResourceName turns the numeric id into the resource's full name for the message. For
    // example, a missing tv_media_comment yields its full name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
