/*
 * Binds the views of the bw_reply_list_message_item layout to typed fields. The inflate overloads
 * inflate the layout, optionally add it to a parent, and hand the root to bind. bind looks up each
 * required child by id and builds the object only when all of them are found. The first child it
 * cannot find ends the lookup with a NullPointerException naming that id. The root must be a
 * ConstraintLayout and is exposed both through getRoot and the public rootView field.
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

public final class BwReplyListMessageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final ImageView rcImageMask;

  @NonNull
  public final TextView replyListButton;

  @NonNull
  public final FrameLayout replyListButtonLayout;

  @NonNull
  public final View replyListButtonLine;

  @NonNull
  public final TextView replyTextBody;

  @NonNull
  public final TextView replyTextFooter;

  @NonNull
  public final TextView replyTextHeader;

  @NonNull
  public final TextView replyTextTime;

  /**
   * Same object as rootView_ and getRoot(); bind fills it by casting the root itself rather than
   * by searching for a child with an id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout translateLayoutParent;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so none of the fields is
   * null.
   */
  private BwReplyListMessageItemBinding(@NonNull ConstraintLayout rootView_,
      @NonNull LinearLayout mainContent, @NonNull ImageView rcImageMask,
      @NonNull TextView replyListButton, @NonNull FrameLayout replyListButtonLayout,
      @NonNull View replyListButtonLine, @NonNull TextView replyTextBody,
      @NonNull TextView replyTextFooter, @NonNull TextView replyTextHeader,
      @NonNull TextView replyTextTime, @NonNull ConstraintLayout rootView,
      @NonNull LinearLayout translateLayoutParent) {
    this.rootView_ = rootView_;
    this.mainContent = mainContent;
    this.rcImageMask = rcImageMask;
    this.replyListButton = replyListButton;
    this.replyListButtonLayout = replyListButtonLayout;
    this.replyListButtonLine = replyListButtonLine;
    this.replyTextBody = replyTextBody;
    this.replyTextFooter = replyTextFooter;
    this.replyTextHeader = replyTextHeader;
    this.replyTextTime = replyTextTime;
    this.rootView = rootView;
    this.translateLayoutParent = translateLayoutParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Shorthand for inflate(inflater, null, false): with no parent the root is not attached and its
   * layout params are not built from one.
   */
  @NonNull
  public static BwReplyListMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BwReplyListMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params for the root.
    // attachToRoot stays false so that the inflater returns the item root rather than the parent,
    // which is the view bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.bw_reply_list_message_item, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in a fixed order, main_content first and translateLayoutParent last, so only
   * the first missing one is reported; with both reply_text_body and reply_text_time absent, the
   * message names reply_text_body.
   */
  @NonNull
  public static BwReplyListMessageItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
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

      id = R.id.reply_list_button;
      TextView replyListButton = ViewBindings.findChildViewById(rootView, id);
      if (replyListButton == null) {
        break missingId;
      }

      id = R.id.reply_list_button_layout;
      FrameLayout replyListButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyListButtonLayout == null) {
        break missingId;
      }

      id = R.id.reply_list_button_line;
      View replyListButtonLine = ViewBindings.findChildViewById(rootView, id);
      if (replyListButtonLine == null) {
        break missingId;
      }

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

      // The cast runs before the translateLayoutParent lookup, so a root that is not a
      // ConstraintLayout fails here with ClassCastException even when that child is missing.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.translateLayoutParent;
      LinearLayout translateLayoutParent = ViewBindings.findChildViewById(rootView, id);
      if (translateLayoutParent == null) {
        break missingId;
      }

      // The root is passed twice: once as the private getRoot value and once, through rootView_,
      // as the public rootView field.
      return new BwReplyListMessageItemBinding((ConstraintLayout) rootView, mainContent, rcImageMask,
          replyListButton, replyListButtonLayout, replyListButtonLine, replyTextBody, replyTextFooter,
          replyTextHeader, replyTextTime, rootView_, translateLayoutParent);
    }
    // id still holds the id of the failed lookup, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
