/*
 * Binds the kit_item_selected_conversation layout, which is a single CircleImageView, so the root
 * and the only field are the same view. inflate creates it detached, adds it to a parent only when
 * asked, and passes it to bind.
 */
package com.qualatec.im.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.im.common.R;

public final class KitItemSelectedConversationBinding implements ViewBinding {
  @NonNull
  private final CircleImageView rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  private KitItemSelectedConversationBinding(@NonNull CircleImageView rootView,
      @NonNull CircleImageView ivAvatar) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public CircleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static KitItemSelectedConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KitItemSelectedConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kit_item_selected_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KitItemSelectedConversationBinding bind(@NonNull View rootView) {
    // A null root fails at once with the argument name. No child lookup follows because the layout
    // has no children to find.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The avatar is the root itself, so ivAvatar and getRoot() return the same object. A root of
    // any other type throws ClassCastException here.
    CircleImageView ivAvatar = (CircleImageView) rootView;

    return new KitItemSelectedConversationBinding((CircleImageView) rootView, ivAvatar);
  }
}
