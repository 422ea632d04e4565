/*
 * Binds the six child views of the rc_reference_ext_attach_media layout, whose root is a
 * DynamicRoundConstraintLayout, to typed fields. Both inflate overloads inflate the layout and
 * then call bind; a caller that already has the root view can call bind directly. bind resolves
 * each ID in order and stops at the first missing one, throwing an exception that names it.
 * Instances come only from bind, so every field is non-null once construction succeeds.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.im.widget.DynamicRoundConstraintLayout;

public final class RcReferenceExtAttachMediaBinding implements ViewBinding {
  @NonNull
  private final DynamicRoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivReferenceImg;

  @NonNull
  public final LinearLayout layoutReferTextContainer;

  @NonNull
  public final ImageView rcReferenceCancel;

  @NonNull
  public final TextView rcReferenceContent;

  @NonNull
  public final TextView rcReferenceSenderName;

  @NonNull
  public final View viewReferenceDivider;

  /**
   * Called only from bind, after all six lookups returned non-null views.
   */
  private RcReferenceExtAttachMediaBinding(@NonNull DynamicRoundConstraintLayout rootView,
      @NonNull ImageView ivReferenceImg, @NonNull LinearLayout layoutReferTextContainer,
      @NonNull ImageView rcReferenceCancel, @NonNull TextView rcReferenceContent,
      @NonNull TextView rcReferenceSenderName, @NonNull View viewReferenceDivider) {
    this.rootView = rootView;
    this.ivReferenceImg = ivReferenceImg;
    this.layoutReferTextContainer = layoutReferTextContainer;
    this.rcReferenceCancel = rcReferenceCancel;
    this.rcReferenceContent = rcReferenceContent;
    this.rcReferenceSenderName = rcReferenceSenderName;
    this.viewReferenceDivider = viewReferenceDivider;
  }

  @Override
  @NonNull
  public DynamicRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcReferenceExtAttachMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that leaves the root detached, with no parent for its layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcReferenceExtAttachMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than the parent; attachment,
    // if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.rc_reference_ext_attach_media, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcReferenceExtAttachMediaBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's ID; on a break it still holds the ID that failed. For example,
    // if layout_refer_text_container is absent, id is that ID and the later lookups never run.
    int id;
    missingId: {
      id = R.id.iv_reference_img;
      // Searches below rootView for the ID; a null result jumps out of the block to the error
      // path.
      ImageView ivReferenceImg = ViewBindings.findChildViewById(rootView, id);
      if (ivReferenceImg == null) {
        break missingId;
      }

      id = R.id.layout_refer_text_container;
      LinearLayout layoutReferTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutReferTextContainer == null) {
        break missingId;
      }

      id = R.id.rc_reference_cancel;
      ImageView rcReferenceCancel = ViewBindings.findChildViewById(rootView, id);
      if (rcReferenceCancel == null) {
        break missingId;
      }

      id = R.id.rc_reference_content;
      TextView rcReferenceContent = ViewBindings.findChildViewById(rootView, id);
      if (rcReferenceContent == null) {
        break missingId;
      }

      id = R.id.rc_reference_sender_name;
      TextView rcReferenceSenderName = ViewBindings.findChildViewById(rootView, id);
      if (rcReferenceSenderName == null) {
        break missingId;
      }

      id = R.id.view_reference_divider;
      View viewReferenceDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewReferenceDivider == null) {
        break missingId;
      }

      // The cast assumes the layout root is a DynamicRoundConstraintLayout; if another view is
      // passed to bind, a ClassCastException is thrown here instead.
      return new RcReferenceExtAttachMediaBinding((DynamicRoundConstraintLayout) rootView,
          ivReferenceImg, layoutReferTextContainer, rcReferenceCancel, rcReferenceContent,
          rcReferenceSenderName, viewReferenceDivider);
    }
    // Only reachable through a break, so id always holds a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
