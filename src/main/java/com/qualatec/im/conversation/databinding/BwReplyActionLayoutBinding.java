/*
 * View binding for bw_reply_action_layout, a LinearLayout row of three reply buttons. Each button
 * is a FrameLayout with its own text, and the buttons are separated by two margin views. inflate
 * always inflates detached and adds the view to the parent afterwards if asked; both paths end in
 * bind. bind looks up every child by id and fails at the first missing one. The root serves twice,
 * as rootView and as replyButtonLayout. BwReplyButtonMessageItemBinding uses this class through
 * bind on its included action layout.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class BwReplyActionLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It is the same object as replyButtonLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View marginView2;

  @NonNull
  public final View marginView3;

  @NonNull
  public final FrameLayout replyButton1;

  @NonNull
  public final FrameLayout replyButton2;

  @NonNull
  public final FrameLayout replyButton3;

  /**
   * Not looked up as a child: bind assigns the root view itself here.
   */
  @NonNull
  public final LinearLayout replyButtonLayout;

  @NonNull
  public final TextView replyButtonText1;

  @NonNull
  public final TextView replyButtonText2;

  @NonNull
  public final TextView replyButtonText3;

  private BwReplyActionLayoutBinding(@NonNull LinearLayout rootView, @NonNull View marginView2,
      @NonNull View marginView3, @NonNull FrameLayout replyButton1,
      @NonNull FrameLayout replyButton2, @NonNull FrameLayout replyButton3,
      @NonNull LinearLayout replyButtonLayout, @NonNull TextView replyButtonText1,
      @NonNull TextView replyButtonText2, @NonNull TextView replyButtonText3) {
    this.rootView = rootView;
    this.marginView2 = marginView2;
    this.marginView3 = marginView3;
    this.replyButton1 = replyButton1;
    this.replyButton2 = replyButton2;
    this.replyButton3 = replyButton3;
    this.replyButtonLayout = replyButtonLayout;
    this.replyButtonText1 = replyButtonText1;
    this.replyButtonText2 = replyButtonText2;
    this.replyButtonText3 = replyButtonText3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BwReplyActionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are made and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BwReplyActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is left to the next step. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bw_reply_action_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both the attached and detached paths go through the same id checks.
    return bind(root);
  }

  @NonNull
  public static BwReplyActionLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before searching, so after a break, id names the view that failed. The
    // order decides which id is reported: if both margin_view_2 and reply_button_1 are absent,
    // margin_view_2 is named.
    missingId: {
      id = R.id.margin_view_2;
      // Searches the descendants of rootView for the id.
      View marginView2 = ViewBindings.findChildViewById(rootView, id);
      if (marginView2 == null) {
        break missingId;
      }

      id = R.id.margin_view_3;
      View marginView3 = ViewBindings.findChildViewById(rootView, id);
      if (marginView3 == null) {
        break missingId;
      }

      id = R.id.reply_button_1;
      FrameLayout replyButton1 = ViewBindings.findChildViewById(rootView, id);
      if (replyButton1 == null) {
        break missingId;
      }

      id = R.id.reply_button_2;
      FrameLayout replyButton2 = ViewBindings.findChildViewById(rootView, id);
      if (replyButton2 == null) {
        break missingId;
      }

      id = R.id.reply_button_3;
      FrameLayout replyButton3 = ViewBindings.findChildViewById(rootView, id);
      if (replyButton3 == null) {
        break missingId;
      }

      // The root itself is the button layout, so this step can never break the block. A root that
      // is not a LinearLayout throws ClassCastException here.
      LinearLayout replyButtonLayout = (LinearLayout) rootView;

      id = R.id.reply_button_text_1;
      TextView replyButtonText1 = ViewBindings.findChildViewById(rootView, id);
      if (replyButtonText1 == null) {
        break missingId;
      }

      id = R.id.reply_button_text_2;
      TextView replyButtonText2 = ViewBindings.findChildViewById(rootView, id);
      if (replyButtonText2 == null) {
        break missingId;
      }

      id = R.id.reply_button_text_3;
      TextView replyButtonText3 = ViewBindings.findChildViewById(rootView, id);
      if (replyButtonText3 == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed.
      return new BwReplyActionLayoutBinding((LinearLayout) rootView, marginView2, marginView3,
          replyButton1, replyButton2, replyButton3, replyButtonLayout, replyButtonText1,
          replyButtonText2, replyButtonText3);
    }
    // Turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get this exception rather than a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
