/*
 * Inflates or wraps the pinned-item bar layout. It exposes an action button, content text,
 * counter, thumbnail, title, a PinnedLineView and a top divider, each as a final field under a
 * ConstraintLayout root. Both inflate overloads end in bind. bind looks up all seven children in
 * declaration order, and only when every one exists does it construct the holder. Otherwise it
 * throws, naming the first id it could not find, so the layout must keep every one of these ids.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.im.pinmessage.widget.PinnedLineView;

public final class LayoutPinViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnPinnedAction;

  @NonNull
  public final EmojiTextView pinnedContent;

  @NonNull
  public final AppCompatTextView pinnedCounter;

  @NonNull
  public final ImageFilterView pinnedThumb;

  @NonNull
  public final AppCompatTextView pinnedTitle;

  /**
   * A view under pinned_view that is not a PinnedLineView would make the assignment in bind throw
   * ClassCastException rather than the missing-id exception.
   */
  @NonNull
  public final PinnedLineView pinnedView;

  @NonNull
  public final View viewTopDivider;

  private LayoutPinViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnPinnedAction, @NonNull EmojiTextView pinnedContent,
      @NonNull AppCompatTextView pinnedCounter, @NonNull ImageFilterView pinnedThumb,
      @NonNull AppCompatTextView pinnedTitle, @NonNull PinnedLineView pinnedView,
      @NonNull View viewTopDivider) {
    this.rootView = rootView;
    this.btnPinnedAction = btnPinnedAction;
    this.pinnedContent = pinnedContent;
    this.pinnedCounter = pinnedCounter;
    this.pinnedThumb = pinnedThumb;
    this.pinnedTitle = pinnedTitle;
    this.pinnedView = pinnedView;
    this.viewTopDivider = viewTopDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPinViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPinViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes the parent for layout params but never attaches. Attaching happens below,
    // and only when requested.
    View root = inflater.inflate(R.layout.layout_pin_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPinViewBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks here, skipping construction. id keeps the failing id, so the
    // reported name always matches the first absent child in the order below.
    missingId: {
      id = R.id.btn_pinned_action;
      AppCompatImageView btnPinnedAction = ViewBindings.findChildViewById(rootView, id);
      if (btnPinnedAction == null) {
        break missingId;
      }

      id = R.id.pinned_content;
      // Each lookup is assigned to the declared view class, so the class in the layout must match
      // or be a subclass.
      EmojiTextView pinnedContent = ViewBindings.findChildViewById(rootView, id);
      if (pinnedContent == null) {
        break missingId;
      }

      id = R.id.pinned_counter;
      AppCompatTextView pinnedCounter = ViewBindings.findChildViewById(rootView, id);
      if (pinnedCounter == null) {
        break missingId;
      }

      id = R.id.pinned_thumb;
      ImageFilterView pinnedThumb = ViewBindings.findChildViewById(rootView, id);
      if (pinnedThumb == null) {
        break missingId;
      }

      id = R.id.pinned_title;
      AppCompatTextView pinnedTitle = ViewBindings.findChildViewById(rootView, id);
      if (pinnedTitle == null) {
        break missingId;
      }

      id = R.id.pinned_view;
      PinnedLineView pinnedView = ViewBindings.findChildViewById(rootView, id);
      if (pinnedView == null) {
        break missingId;
      }

      id = R.id.view_top_divider;
      // viewTopDivider accepts any View subclass, so only its presence is checked.
      View viewTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTopDivider == null) {
        break missingId;
      }

      return new LayoutPinViewBinding((ConstraintLayout) rootView, btnPinnedAction, pinnedContent,
          pinnedCounter, pinnedThumb, pinnedTitle, pinnedView, viewTopDivider);
    }
    // Reached solely by a break. The resource name in the message lets a layout mismatch be traced
    // to the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
