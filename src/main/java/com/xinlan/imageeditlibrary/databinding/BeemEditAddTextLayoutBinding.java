/*
 * Gives typed access to the views of beem_edit_add_text_layout: a FrameLayout root holding one
 * EmojiTextView. Both inflate overloads build the tree and hand it to bind. bind finds the text
 * view and either returns a binding or throws, so no instance holds a missing view.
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

public final class BeemEditAddTextLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmojiTextView tvAddText;

  private BeemEditAddTextLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull EmojiTextView tvAddText) {
    this.rootView = rootView;
    this.tvAddText = tvAddText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemEditAddTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemEditAddTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.beem_edit_add_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemEditAddTextLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before the lookup so that, after the break, it names the view that was not
    // found and the thrown message can show that view's resource name.
    missingId: {
      id = R.id.tv_add_text;
      EmojiTextView tvAddText = ViewBindings.findChildViewById(rootView, id);
      if (tvAddText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of any other type fails here with a
      // ClassCastException.
      return new BeemEditAddTextLayoutBinding((FrameLayout) rootView, tvAddText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
