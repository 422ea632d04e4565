/*
 * Wraps the rc_conversation_animation_layout layout, whose root FrameLayout is itself the
 * animationContainer. bind looks up no children, so the missing-ID path of the other bindings does
 * not occur here. The only failures are a null root or a root that is not a FrameLayout.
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

public final class RcConversationAnimationLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout; animationContainer refers to this same FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout animationContainer;

  /**
   * Private, so instances come only from bind.
   */
  private RcConversationAnimationLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout animationContainer) {
    this.rootView = rootView;
    this.animationContainer = animationContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcConversationAnimationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcConversationAnimationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned view is the layout root, which bind casts.
    View root = inflater.inflate(R.layout.rc_conversation_animation_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcConversationAnimationLayoutBinding bind(@NonNull View rootView) {
    // An explicit null check, because with no child lookups nothing else would reject a null root
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class fails here with ClassCastException.
    FrameLayout animationContainer = (FrameLayout) rootView;

    // The same root object is passed as both rootView and animationContainer.
    return new RcConversationAnimationLayoutBinding((FrameLayout) rootView, animationContainer);
  }
}
