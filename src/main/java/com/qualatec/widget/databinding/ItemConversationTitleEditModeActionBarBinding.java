/*
 * Binds a small action-bar item layout whose ConstraintLayout root contains one image. inflate
 * creates the view and bind looks up that image by ID. bind then returns a holder in which the
 * root is exposed both through getRoot() and as a field.
 */
package com.qualatec.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.widget.R;

public final class ItemConversationTitleEditModeActionBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivActionBar;

  @NonNull
  public final ConstraintLayout rlItem;

  private ItemConversationTitleEditModeActionBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivActionBar, @NonNull ConstraintLayout rlItem) {
    this.rootView = rootView;
    this.ivActionBar = ivActionBar;
    this.rlItem = rlItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationTitleEditModeActionBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationTitleEditModeActionBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_conversation_title_edit_mode_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationTitleEditModeActionBarBinding bind(@NonNull View rootView) {
    int id;
    // Only iv_action_bar is looked up, so it is the only ID this method can report as missing.
    missingId: {
      id = R.id.iv_action_bar;
      ImageView ivActionBar = ViewBindings.findChildViewById(rootView, id);
      if (ivActionBar == null) {
        break missingId;
      }

      // No lookup is needed here: this field is the root view itself, cast to ConstraintLayout.
      ConstraintLayout rlItem = (ConstraintLayout) rootView;

      return new ItemConversationTitleEditModeActionBarBinding((ConstraintLayout) rootView,
          ivActionBar, rlItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
