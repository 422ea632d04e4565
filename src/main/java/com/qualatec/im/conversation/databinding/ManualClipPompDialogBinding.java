/*
 * Gives typed access to the root FrameLayout of the manual_clip_pomp_dialog layout, with no child
 * views exposed. Both inflate overloads inflate the layout and end in bind, and bind can also wrap
 * a view that was inflated elsewhere.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualatec.im.conversation.R;

public final class ManualClipPompDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ManualClipPompDialogBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManualClipPompDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManualClipPompDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that parent only supplies layout params, and attaching
    // is left to addView. Passing true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.manual_clip_pomp_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManualClipPompDialogBinding bind(@NonNull View rootView) {
    // Throws despite the NonNull annotation, and the cast below throws ClassCastException when the
    // root is not a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ManualClipPompDialogBinding((FrameLayout) rootView);
  }
}
