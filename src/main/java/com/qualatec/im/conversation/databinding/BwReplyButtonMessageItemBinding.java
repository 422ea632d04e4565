/*
 * View binding for bw_reply_button_message_item, a ConstraintLayout message row. It holds header,
 * body, footer and time texts, an image mask, a header frame and three included layouts. bind
 * resolves each child by id in declaration order. For the included action, document and media
 * layouts, it finds the include's root and calls that layout's own bind. A view missing inside an
 * include therefore throws from the nested bind, before any later lookup here runs. Success builds
 * one object holding every view and nested binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class BwReplyButtonMessageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding. The buttons are reached as actionButtonLayout.replyButton1 and so on, and its
   * own root through getRoot().
   */
  @NonNull
  public final BwReplyActionLayoutBinding actionButtonLayout;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final ImageView rcImageMask;

  /**
   * Nested binding over the document header include, built by BwReplyDocumentLayoutBinding.bind.
   */
  @NonNull
  public final BwReplyDocumentLayoutBinding replyDocHeader;

  @NonNull
  public final FrameLayout replyHeaderLayout;

  /**
   * Nested binding over the media header include.
   */
  @NonNull
  public final BwReplyMediaLayoutBinding replyMediaHeader;

  @NonNull
  public final TextView replyTextBody;

  @NonNull
  public final TextView replyTextFooter;

  @NonNull
  public final TextView replyTextHeader;

  @NonNull
  public final TextView replyTextTime;

  private BwReplyButtonMessageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BwReplyActionLayoutBinding actionButtonLayout, @NonNull LinearLayout mainContent,
      @NonNull ImageView rcImageMask, @NonNull BwReplyDocumentLayoutBinding replyDocHeader,
      @NonNull FrameLayout replyHeaderLayout, @NonNull BwReplyMediaLayoutBinding replyMediaHeader,
      @NonNull TextView replyTextBody, @NonNull TextView replyTextFooter,
      @NonNull TextView replyTextHeader, @NonNull TextView replyTextTime) {
    this.rootView = rootView;
    this.actionButtonLayout = actionButtonLayout;
    this.mainContent = mainContent;
    this.rcImageMask = rcImageMask;
    this.replyDocHeader = replyDocHeader;
    this.replyHeaderLayout = replyHeaderLayout;
    this.replyMediaHeader = replyMediaHeader;
    this.replyTextBody = replyTextBody;
    this.replyTextFooter = replyTextFooter;
    this.replyTextHeader = replyTextHeader;
    this.replyTextTime = replyTextTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BwReplyButtonMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller must attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BwReplyButtonMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below, and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.bw_reply_button_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BwReplyButtonMessageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each search, so a break leaves it naming the first absent view for the
    // message below.
    missingId: {
      id = R.id.action_button_layout;
      // Fetched as a plain View because its concrete type belongs to the included layout.
      View actionButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonLayout == null) {
        break missingId;
      }
      // Checks the include's own children. If, say, reply_button_text_2 is absent, that nested
      // bind throws naming it, and main_content is never looked up.
      BwReplyActionLayoutBinding binding_actionButtonLayout = BwReplyActionLayoutBinding.bind(actionButtonLayout);

      id = R.id.main_content;
      LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.rc_image_mask;
      ImageView rcImageMask = ViewBindings.findChildViewById(rootView, id);
      if (rcImageMask == null) {
        break missingId;
      }

      id = R.id.reply_doc_header;
      // The include's root, typed only as View; its real type is checked by the document binding.
      View replyDocHeader = ViewBindings.findChildViewById(rootView, id);
      if (replyDocHeader == null) {
        break missingId;
      }
      // Throws from inside BwReplyDocumentLayoutBinding.bind if any of its five views is missing.
      BwReplyDocumentLayoutBinding binding_replyDocHeader = BwReplyDocumentLayoutBinding.bind(replyDocHeader);

      id = R.id.reply_header_layout;
      FrameLayout replyHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyHeaderLayout == null) {
        break missingId;
      }

      id = R.id.reply_media_header;
      View replyMediaHeader = ViewBindings.findChildViewById(rootView, id);
      if (replyMediaHeader == null) {
        break missingId;
      }
      // Hands the found view to the media layout's binding, which builds the nested object stored
      // in replyMediaHeader.
      BwReplyMediaLayoutBinding binding_replyMediaHeader = BwReplyMediaLayoutBinding.bind(replyMediaHeader);

      id = R.id.reply_text_body;
      TextView replyTextBody = ViewBindings.findChildViewById(rootView, id);
      if (replyTextBody == null) {
        break missingId;
      }

      id = R.id.reply_text_footer;
      TextView replyTextFooter = ViewBindings.findChildViewById(rootView, id);
      if (replyTextFooter == null) {
        break missingId;
      }

      id = R.id.reply_text_header;
      TextView replyTextHeader = ViewBindings.findChildViewById(rootView, id);
      if (replyTextHeader == null) {
        break missingId;
      }

      id = R.id.reply_text_time;
      TextView replyTextTime = ViewBindings.findChildViewById(rootView, id);
      if (replyTextTime == null) {
        break missingId;
      }

      // Reached only after all ten lookups and three nested binds succeed. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new BwReplyButtonMessageItemBinding((ConstraintLayout) rootView,
          binding_actionButtonLayout, mainContent, rcImageMask, binding_replyDocHeader,
          replyHeaderLayout, binding_replyMediaHeader, replyTextBody, replyTextFooter,
          replyTextHeader, replyTextTime);
    }
    // Reports the top-level id that failed; failures inside includes have already thrown from
    // their own bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
