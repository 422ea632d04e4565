/*
 * Binds the two views of R.layout.beem_conversation_duration_item, a ConstraintLayout-rooted
 * layout, to final fields. inflate builds the tree, and bind resolves durationText and
 * itemSelected by id, then either builds the binding or throws naming the missing id.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class BeemConversationDurationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView durationText;

  @NonNull
  public final AppCompatImageView itemSelected;

  private BeemConversationDurationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView durationText, @NonNull AppCompatImageView itemSelected) {
    this.rootView = rootView;
    this.durationText = durationText;
    this.itemSelected = itemSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemConversationDurationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemConversationDurationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params, so that bind receives the item
    // root itself and not parent.
    View root = inflater.inflate(R.layout.beem_conversation_duration_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemConversationDurationItemBinding bind(@NonNull View rootView) {
    int id;
    // duration_text is checked first, so if both views are missing the exception names
    // duration_text.
    missingId: {
      id = R.id.duration_text;
      AppCompatTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.item_selected;
      AppCompatImageView itemSelected = ViewBindings.findChildViewById(rootView, id);
      if (itemSelected == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast fails with ClassCastException.
      return new BeemConversationDurationItemBinding((ConstraintLayout) rootView, durationText,
          itemSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
