/*
 * Binds the views of the rc_item_reference_message layout, which has a LinearLayout root and ten
 * child views found by id, so callers reach each widget through a final field instead of calling
 * findViewById. Both inflate overloads create the layout and hand its root to bind. bind resolves
 * every child and builds the instance through the private constructor only when all ten are
 * present. If any child is missing, bind throws, so no instance ever holds a null field. getRoot
 * returns that same root so a caller can place it in a hierarchy.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.kit.widget.AutoLinkTextView;
import com.qualatec.kit.widget.RCMessageFrameLayout;

public final class RcItemReferenceMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flReferenceContent;

  @NonNull
  public final ConstraintLayout linkContainerReference;

  @NonNull
  public final TextView linkDescriptionReference;

  @NonNull
  public final ImageView linkLogoReference;

  @NonNull
  public final TextView linkTitleReference;

  @NonNull
  public final AutoLinkTextView rcMsgTvReferenceSendContent;

  /**
   * Same object as the root view: bind fills it by casting the root, not by an id lookup, so it
   * needs no presence check.
   */
  @NonNull
  public final LinearLayout rcReferenceRootView;

  @NonNull
  public final TextView rcTextFullEmoji;

  @NonNull
  public final TextView rfcContentTime;

  @NonNull
  public final ConstraintLayout rfcContentTimeContainer;

  @NonNull
  public final RCMessageFrameLayout rfcTextContainer;

  private RcItemReferenceMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flReferenceContent, @NonNull ConstraintLayout linkContainerReference,
      @NonNull TextView linkDescriptionReference, @NonNull ImageView linkLogoReference,
      @NonNull TextView linkTitleReference,
      @NonNull AutoLinkTextView rcMsgTvReferenceSendContent,
      @NonNull LinearLayout rcReferenceRootView, @NonNull TextView rcTextFullEmoji,
      @NonNull TextView rfcContentTime, @NonNull ConstraintLayout rfcContentTimeContainer,
      @NonNull RCMessageFrameLayout rfcTextContainer) {
    this.rootView = rootView;
    this.flReferenceContent = flReferenceContent;
    this.linkContainerReference = linkContainerReference;
    this.linkDescriptionReference = linkDescriptionReference;
    this.linkLogoReference = linkLogoReference;
    this.linkTitleReference = linkTitleReference;
    this.rcMsgTvReferenceSendContent = rcMsgTvReferenceSendContent;
    this.rcReferenceRootView = rcReferenceRootView;
    this.rcTextFullEmoji = rcTextFullEmoji;
    this.rfcContentTime = rfcContentTime;
    this.rfcContentTimeContainer = rfcContentTimeContainer;
    this.rfcTextContainer = rfcTextContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no LayoutParams are generated for the root until the caller adds
   * it somewhere.
   */
  @NonNull
  public static RcItemReferenceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemReferenceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams. attachToRoot
    // stays false and attaching is done below, so bind works on the new root rather than on the
    // parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.rc_item_reference_message, parent, false);
    // Precondition: attachToParent true needs a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, since it is cast for both rootView and rcReferenceRootView;
   * any other type ends in a ClassCastException.
   */
  @NonNull
  public static RcItemReferenceMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the child just
    // tried, so the code after the block knows which one was absent. Reaching the return inside
    // means all ten were found.
    missingId: {
      id = R.id.fl_reference_content;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing has this id.
      LinearLayout flReferenceContent = ViewBindings.findChildViewById(rootView, id);
      if (flReferenceContent == null) {
        break missingId;
      }

      id = R.id.link_container_reference;
      ConstraintLayout linkContainerReference = ViewBindings.findChildViewById(rootView, id);
      if (linkContainerReference == null) {
        break missingId;
      }

      id = R.id.link_description_reference;
      TextView linkDescriptionReference = ViewBindings.findChildViewById(rootView, id);
      if (linkDescriptionReference == null) {
        break missingId;
      }

      id = R.id.link_logo_reference;
      ImageView linkLogoReference = ViewBindings.findChildViewById(rootView, id);
      if (linkLogoReference == null) {
        break missingId;
      }

      id = R.id.link_title_reference;
      TextView linkTitleReference = ViewBindings.findChildViewById(rootView, id);
      if (linkTitleReference == null) {
        break missingId;
      }

      id = R.id.rc_msg_tv_reference_send_content;
      AutoLinkTextView rcMsgTvReferenceSendContent = ViewBindings.findChildViewById(rootView, id);
      if (rcMsgTvReferenceSendContent == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, because this field is the root; it takes its
      // place in field order without an id check.
      LinearLayout rcReferenceRootView = (LinearLayout) rootView;

      id = R.id.rc_text_full_emoji;
      TextView rcTextFullEmoji = ViewBindings.findChildViewById(rootView, id);
      if (rcTextFullEmoji == null) {
        break missingId;
      }

      id = R.id.rfc_content_time;
      TextView rfcContentTime = ViewBindings.findChildViewById(rootView, id);
      if (rfcContentTime == null) {
        break missingId;
      }

      id = R.id.rfc_content_time_container;
      ConstraintLayout rfcContentTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (rfcContentTimeContainer == null) {
        break missingId;
      }

      id = R.id.rfc_text_container;
      RCMessageFrameLayout rfcTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (rfcTextContainer == null) {
        break missingId;
      }

      return new RcItemReferenceMessageBinding((LinearLayout) rootView, flReferenceContent,
          linkContainerReference, linkDescriptionReference, linkLogoReference, linkTitleReference,
          rcMsgTvReferenceSendContent, rcReferenceRootView, rcTextFullEmoji, rfcContentTime,
          rfcContentTimeContainer, rfcTextContainer);
    }
    // Reached only through a break. If fl_reference_content is absent, bind stops at that first
    // check and the message names it, even when later children are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required child surfaces here as a NullPointerException that names it,
    // at bind time rather than at first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
