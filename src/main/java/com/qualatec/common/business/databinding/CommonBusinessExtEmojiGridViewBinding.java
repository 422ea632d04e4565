/*
 * Binds the emoji grid layout, whose root is itself a RecyclerView, so no child lookup is needed.
 * Both inflate overloads inflate the view without attaching it, add the root to the parent when
 * asked, then pass it to bind, which wraps it after a cast.
 */
package com.qualatec.common.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualatec.common.business.R;

public final class CommonBusinessExtEmojiGridViewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private CommonBusinessExtEmojiGridViewBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBusinessExtEmojiGridViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBusinessExtEmojiGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_business_ext_emoji_grid_view, parent, false);
    // If attachToParent is true and parent is null, this throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBusinessExtEmojiGridViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RecyclerView.
    return new CommonBusinessExtEmojiGridViewBinding((RecyclerView) rootView);
  }
}
