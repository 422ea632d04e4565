/*
 * Binds the dialog_message_long_click_more_list_menu layout, a LinearLayout root holding one
 * RecyclerView, to typed fields. The inflate overloads end in bind, which either returns a binding
 * whose actionList is non-null or throws.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class DialogMessageLongClickMoreListMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child looked up; nothing here sets an adapter or layout manager on it, so the caller
   * must.
   */
  @NonNull
  public final RecyclerView actionList;

  private DialogMessageLongClickMoreListMenuBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView actionList) {
    this.rootView = rootView;
    this.actionList = actionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageLongClickMoreListMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageLongClickMoreListMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching; the parent only supplies layout params, and the root is
    // attached by the addView below when requested.
    View root = inflater.inflate(R.layout.dialog_message_long_click_more_list_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageLongClickMoreListMenuBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.action_list;
      RecyclerView actionList = ViewBindings.findChildViewById(rootView, id);
      if (actionList == null) {
        break missingId;
      }

      // With a single lookup, a successful find leads straight here; a root that is not a
      // LinearLayout fails the cast.
      return new DialogMessageLongClickMoreListMenuBinding((LinearLayout) rootView, actionList);
    }
    // Reached only when action_list is missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
