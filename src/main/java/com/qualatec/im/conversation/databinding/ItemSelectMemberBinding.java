/*
 * Wraps the item_select_member layout, whose root is itself a CircleImageView. The holder's root
 * and its ivMemberAvatar field are therefore the same view, and bind needs no child lookup.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.im.conversation.R;

public final class ItemSelectMemberBinding implements ViewBinding {
  @NonNull
  private final CircleImageView rootView;

  @NonNull
  public final CircleImageView ivMemberAvatar;

  private ItemSelectMemberBinding(@NonNull CircleImageView rootView,
      @NonNull CircleImageView ivMemberAvatar) {
    this.rootView = rootView;
    this.ivMemberAvatar = ivMemberAvatar;
  }

  @Override
  @NonNull
  public CircleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since the view is added to it here.
    View root = inflater.inflate(R.layout.item_select_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectMemberBinding bind(@NonNull View rootView) {
    // A null view is the only failure checked explicitly; the exception message names the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a CircleImageView; on success, both
    // fields below get this same object.
    CircleImageView ivMemberAvatar = (CircleImageView) rootView;

    return new ItemSelectMemberBinding((CircleImageView) rootView, ivMemberAvatar);
  }
}
