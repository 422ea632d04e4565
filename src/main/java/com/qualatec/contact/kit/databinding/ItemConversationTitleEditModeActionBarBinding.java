/*
 * Inflates and binds the conversation-title edit-mode action bar item. It keeps the root, the
 * ImageView, and a second reference to the root under the name rlItem. inflate never attaches
 * during inflation and adds the root to the parent only when attachToParent is true. bind requires
 * only the iv_action_bar child. When that child is absent, it throws a NullPointerException naming
 * the resource.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.contact.kit.R;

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
    // attachToParent true requires a non-null parent, since the root is added to it by hand after
    // inflation.
    View root = inflater.inflate(R.layout.item_conversation_title_edit_mode_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationTitleEditModeActionBarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so that, after a break, the error message reports the id that
    // was missing.
    missingId: {
      id = R.id.iv_action_bar;
      ImageView ivActionBar = ViewBindings.findChildViewById(rootView, id);
      if (ivActionBar == null) {
        break missingId;
      }

      // rlItem is not looked up as a child; it is the root view cast again, so rlItem and
      // getRoot() are the same object.
      ConstraintLayout rlItem = (ConstraintLayout) rootView;

      return new ItemConversationTitleEditModeActionBarBinding((ConstraintLayout) rootView,
          ivActionBar, rlItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
