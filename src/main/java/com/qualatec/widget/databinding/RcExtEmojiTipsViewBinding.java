/*
 * Wraps the emoji tips layout, which has only a ConstraintLayout root and no bound children.
 * inflate creates the view and passes it to bind, which checks for null and casts it.
 */
package com.qualatec.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualatec.widget.R;

public final class RcExtEmojiTipsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private RcExtEmojiTipsViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcExtEmojiTipsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtEmojiTipsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_ext_emoji_tips_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtEmojiTipsViewBinding bind(@NonNull View rootView) {
    // Child lookups are not there to catch a bad argument, so this check gives a null root its own
    // exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of any type other than ConstraintLayout throws ClassCastException here.
    return new RcExtEmojiTipsViewBinding((ConstraintLayout) rootView);
  }
}
