/*
 * Wraps a layout whose root view is itself a RecyclerView with no bound children. inflate creates
 * it and bind only casts the root, so getRoot() is the sole accessor.
 */
package com.qualatec.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualatec.widget.R;

public final class RcExtEmojiGridViewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private RcExtEmojiGridViewBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RcExtEmojiGridViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtEmojiGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_ext_emoji_grid_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtEmojiGridViewBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only missing-view error bind can
    // raise.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a RecyclerView.
    return new RcExtEmojiGridViewBinding((RecyclerView) rootView);
  }
}
