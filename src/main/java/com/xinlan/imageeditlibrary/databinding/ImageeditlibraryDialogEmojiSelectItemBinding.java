/*
 * Wraps the imageeditlibrary_dialog_emoji_select_item layout, a FrameLayout with a single
 * EmojiTextView, in a binding object. inflate builds the tree and calls bind, which resolves the
 * one required child and stores it together with the root.
 */
package com.xinlan.imageeditlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji2.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xinlan.imageeditlibrary.R;

public final class ImageeditlibraryDialogEmojiSelectItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmojiTextView rcExtEmojiItem;

  private ImageeditlibraryDialogEmojiSelectItemBinding(@NonNull FrameLayout rootView,
      @NonNull EmojiTextView rcExtEmojiItem) {
    this.rootView = rootView;
    this.rcExtEmojiItem = rcExtEmojiItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageeditlibraryDialogEmojiSelectItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageeditlibraryDialogEmojiSelectItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.imageeditlibrary_dialog_emoji_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageeditlibraryDialogEmojiSelectItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If the lookup returns null, control leaves this block and the named exception below is
    // thrown in place of a binding.
    missingId: {
      id = R.id.rc_ext_emoji_item;
      // If the view under rc_ext_emoji_item is not an EmojiTextView, the generic result's cast
      // fails with ClassCastException.
      EmojiTextView rcExtEmojiItem = ViewBindings.findChildViewById(rootView, id);
      if (rcExtEmojiItem == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout.
      return new ImageeditlibraryDialogEmojiSelectItemBinding((FrameLayout) rootView,
          rcExtEmojiItem);
    }
    // Resolves the ID to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
