/*
 * Binds the kit_dialog_quick_emoji_menu_popup layout: a LinearLayout root holding the single
 * required kit_quick_emoji_options RecyclerView. inflate builds the views and hands the root to
 * bind. bind fails with a NullPointerException naming the id if that list is not found.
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

public final class KitDialogQuickEmojiMenuPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child this binding holds; any other views in the layout are reachable only through
   * getRoot().
   */
  @NonNull
  public final RecyclerView kitQuickEmojiOptions;

  private KitDialogQuickEmojiMenuPopupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView kitQuickEmojiOptions) {
    this.rootView = rootView;
    this.kitQuickEmojiOptions = kitQuickEmojiOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KitDialogQuickEmojiMenuPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KitDialogQuickEmojiMenuPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params here; the view is attached afterwards when attachToParent is
    // true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.kit_dialog_quick_emoji_menu_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KitDialogQuickEmojiMenuPopupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.kit_quick_emoji_options;
      RecyclerView kitQuickEmojiOptions = ViewBindings.findChildViewById(rootView, id);
      if (kitQuickEmojiOptions == null) {
        break missingId;
      }

      return new KitDialogQuickEmojiMenuPopupBinding((LinearLayout) rootView, kitQuickEmojiOptions);
    }
    // Reached only through the break, so id still holds R.id.kit_quick_emoji_options.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
