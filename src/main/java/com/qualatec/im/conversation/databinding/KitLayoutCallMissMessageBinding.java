/*
 * Binds the kit_layout_call_miss_message layout, a FrameLayout root holding one required TextView.
 * bind needs a single lookup, so it throws directly instead of using a labeled block, and the root
 * doubles as missCallContainer.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class KitLayoutCallMissMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout missCallContainer;

  @NonNull
  public final TextView tvMissCall;

  private KitLayoutCallMissMessageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout missCallContainer, @NonNull TextView tvMissCall) {
    this.rootView = rootView;
    this.missCallContainer = missCallContainer;
    this.tvMissCall = tvMissCall;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KitLayoutCallMissMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and the root's own layout params from the
    // layout file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KitLayoutCallMissMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kit_layout_call_miss_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KitLayoutCallMissMessageBinding bind(@NonNull View rootView) {
    // The root itself is the container, because findChildViewById only searches below rootView; a
    // root that is not a FrameLayout throws ClassCastException.
    FrameLayout missCallContainer = (FrameLayout) rootView;

    int id = R.id.tv_miss_call;
    TextView tvMissCall = ViewBindings.findChildViewById(rootView, id);
    if (tvMissCall == null) {
      // The message carries the resource name of tv_miss_call, so the layout missing it can be
      // identified.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new KitLayoutCallMissMessageBinding((FrameLayout) rootView, missCallContainer, tvMissCall);
  }
}
