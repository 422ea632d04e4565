/*
 * Gives typed access to the root LinearLayout of the media_not_support_fragment_layout layout,
 * with no child views exposed. Both inflate overloads inflate the layout and then pass the root to
 * bind, and bind can also wrap a view that was inflated elsewhere.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualatec.im.conversation.R;

public final class MediaNotSupportFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MediaNotSupportFragmentLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaNotSupportFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaNotSupportFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so parent only shapes the layout params, and
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.media_not_support_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaNotSupportFragmentLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's top element must be a LinearLayout, or this cast throws ClassCastException.
    return new MediaNotSupportFragmentLayoutBinding((LinearLayout) rootView);
  }
}
