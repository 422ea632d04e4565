/*
 * Binds the rc_cs_evaluate layout, which has twelve required children below a LinearLayout root.
 * Among them are a text input, a rating bar, a scroll view, four image views and several text
 * views and containers. inflate builds the view tree and hands it to bind. bind looks up each
 * child by id in a fixed order and passes them all to the private constructor. The first missing
 * child aborts with an exception naming its id, so every field of a returned binding refers to a
 * found view.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class RcCsEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rcCloseButton;

  /**
   * An EditText, unlike the other text fields here, which are plain TextViews.
   */
  @NonNull
  public final EditText rcCsEvaluateContent;

  @NonNull
  public final ImageView rcCsResolved;

  @NonNull
  public final TextView rcCsResolvedOrNot;

  @NonNull
  public final ImageView rcCsResolving;

  @NonNull
  public final ImageView rcCsUnresolved;

  @NonNull
  public final TextView rcEvaluateLevel;

  /**
   * Held as a RatingBar, so the view under rc_rating_bar must be that type or a subclass, or the
   * cast in bind throws ClassCastException.
   */
  @NonNull
  public final RatingBar rcRatingBar;

  @NonNull
  public final LinearLayout rcResolveProgress;

  /**
   * rcScroll and rcScrollItem are looked up independently by id; nothing here checks that one
   * actually contains the other.
   */
  @NonNull
  public final ScrollView rcScroll;

  @NonNull
  public final LinearLayout rcScrollItem;

  @NonNull
  public final TextView rcSubmitButton;

  /**
   * Several parameters share a type: four ImageViews, three TextViews and two LinearLayouts.
   * Swapping two of them in a call still compiles but binds the wrong views, so the order must
   * match the call in bind.
   */
  private RcCsEvaluateBinding(@NonNull LinearLayout rootView, @NonNull ImageView rcCloseButton,
      @NonNull EditText rcCsEvaluateContent, @NonNull ImageView rcCsResolved,
      @NonNull TextView rcCsResolvedOrNot, @NonNull ImageView rcCsResolving,
      @NonNull ImageView rcCsUnresolved, @NonNull TextView rcEvaluateLevel,
      @NonNull RatingBar rcRatingBar, @NonNull LinearLayout rcResolveProgress,
      @NonNull ScrollView rcScroll, @NonNull LinearLayout rcScrollItem,
      @NonNull TextView rcSubmitButton) {
    this.rootView = rootView;
    this.rcCloseButton = rcCloseButton;
    this.rcCsEvaluateContent = rcCsEvaluateContent;
    this.rcCsResolved = rcCsResolved;
    this.rcCsResolvedOrNot = rcCsResolvedOrNot;
    this.rcCsResolving = rcCsResolving;
    this.rcCsUnresolved = rcCsUnresolved;
    this.rcEvaluateLevel = rcEvaluateLevel;
    this.rcRatingBar = rcRatingBar;
    this.rcResolveProgress = rcResolveProgress;
    this.rcScroll = rcScroll;
    this.rcScrollItem = rcScrollItem;
    this.rcSubmitButton = rcSubmitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcCsEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcCsEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation, and attaching is done afterwards.
    // Passing attachToParent true with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.rc_cs_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcCsEvaluateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks run top to bottom, so when several views are missing only the earliest in this order
    // is reported.
    missingId: {
      id = R.id.rc_close_button;
      ImageView rcCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (rcCloseButton == null) {
        break missingId;
      }

      id = R.id.rc_cs_evaluate_content;
      EditText rcCsEvaluateContent = ViewBindings.findChildViewById(rootView, id);
      if (rcCsEvaluateContent == null) {
        break missingId;
      }

      id = R.id.rc_cs_resolved;
      ImageView rcCsResolved = ViewBindings.findChildViewById(rootView, id);
      if (rcCsResolved == null) {
        break missingId;
      }

      id = R.id.rc_cs_resolved_or_not;
      TextView rcCsResolvedOrNot = ViewBindings.findChildViewById(rootView, id);
      if (rcCsResolvedOrNot == null) {
        break missingId;
      }

      id = R.id.rc_cs_resolving;
      ImageView rcCsResolving = ViewBindings.findChildViewById(rootView, id);
      if (rcCsResolving == null) {
        break missingId;
      }

      id = R.id.rc_cs_unresolved;
      ImageView rcCsUnresolved = ViewBindings.findChildViewById(rootView, id);
      if (rcCsUnresolved == null) {
        break missingId;
      }

      id = R.id.rc_evaluate_level;
      TextView rcEvaluateLevel = ViewBindings.findChildViewById(rootView, id);
      if (rcEvaluateLevel == null) {
        break missingId;
      }

      id = R.id.rc_rating_bar;
      RatingBar rcRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (rcRatingBar == null) {
        break missingId;
      }

      id = R.id.rc_resolve_progress;
      LinearLayout rcResolveProgress = ViewBindings.findChildViewById(rootView, id);
      if (rcResolveProgress == null) {
        break missingId;
      }

      id = R.id.rc_scroll;
      ScrollView rcScroll = ViewBindings.findChildViewById(rootView, id);
      if (rcScroll == null) {
        break missingId;
      }

      id = R.id.rc_scroll_item;
      LinearLayout rcScrollItem = ViewBindings.findChildViewById(rootView, id);
      if (rcScrollItem == null) {
        break missingId;
      }

      id = R.id.rc_submit_button;
      TextView rcSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (rcSubmitButton == null) {
        break missingId;
      }

      // The argument order follows the constructor's parameter list exactly, which matters because
      // same-typed views could be exchanged without a compile error.
      return new RcCsEvaluateBinding((LinearLayout) rootView, rcCloseButton, rcCsEvaluateContent,
          rcCsResolved, rcCsResolvedOrNot, rcCsResolving, rcCsUnresolved, rcEvaluateLevel,
          rcRatingBar, rcResolveProgress, rcScroll, rcScrollItem, rcSubmitButton);
    }
    // For example, if every view up to rc_scroll is found but rc_scroll_item is not, id holds
    // R.id.rc_scroll_item. The thrown message then ends in :id/rc_scroll_item, and
    // rc_submit_button is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
