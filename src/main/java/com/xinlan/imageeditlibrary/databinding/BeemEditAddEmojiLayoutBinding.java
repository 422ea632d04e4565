/*
 * Gives typed access to the views of beem_edit_add_emoji_layout: a FrameLayout root holding one
 * ImageView. Both inflate overloads build the tree and pass it to bind. bind looks the ImageView
 * up and either returns a finished binding or throws, so an instance never holds a missing view.
 */
package com.xinlan.imageeditlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xinlan.imageeditlibrary.R;

public final class BeemEditAddEmojiLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAddEmoji;

  private BeemEditAddEmojiLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivAddEmoji) {
    this.rootView = rootView;
    this.ivAddEmoji = ivAddEmoji;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemEditAddEmojiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemEditAddEmojiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and added by hand, so parent only supplies
    // layout params unless attachToParent is true; in that case parent must not be null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.beem_edit_add_emoji_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemEditAddEmojiLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_add_emoji;
      ImageView ivAddEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivAddEmoji == null) {
        break missingId;
      }

      return new BeemEditAddEmojiLayoutBinding((FrameLayout) rootView, ivAddEmoji);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
