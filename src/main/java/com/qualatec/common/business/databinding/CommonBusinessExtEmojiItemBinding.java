/*
 * Binds the emoji item layout: a FrameLayout root holding one ImageView found by id. inflate
 * builds the view tree detached, adds it to the parent when asked, and hands it to bind, which
 * finds the child and fails fast when it is absent. Callers read the image through the public
 * final field.
 */
package com.qualatec.common.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.common.business.R;

public final class CommonBusinessExtEmojiItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView rcExtEmojiItem;

  private CommonBusinessExtEmojiItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView rcExtEmojiItem) {
    this.rootView = rootView;
    this.rcExtEmojiItem = rcExtEmojiItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBusinessExtEmojiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBusinessExtEmojiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_business_ext_emoji_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBusinessExtEmojiItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a missing lookup break out to one shared error path, with id holding
    // the id that was last tried.
    missingId: {
      id = R.id.rc_ext_emoji_item;
      ImageView rcExtEmojiItem = ViewBindings.findChildViewById(rootView, id);
      if (rcExtEmojiItem == null) {
        break missingId;
      }

      return new CommonBusinessExtEmojiItemBinding((FrameLayout) rootView, rcExtEmojiItem);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
