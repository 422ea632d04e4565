/*
 * Inflates or binds the group_call_tip_layout view and exposes its root LinearLayout, both through
 * getRoot and through the groupCallTipLayout field; both inflate overloads end in bind.
 */
package com.qualatec.im.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualatec.im.common.R;

/**
 * A view binding class for the view recorded by the group_call_tip_layout.xml layout file.
 */
@SuppressWarnings("unused")
public final class GroupCallTipLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The <code>groupCallTipLayout</code> layout view field in the associated <code>group_call_tip_layout</code> layout file.
   */
  @SuppressWarnings("unused")
  @NonNull
  public final LinearLayout groupCallTipLayout;

  private GroupCallTipLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout groupCallTipLayout) {
    this.rootView = rootView;
    this.groupCallTipLayout = groupCallTipLayout;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupCallTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupCallTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout root rather
    // than the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.group_call_tip_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupCallTipLayoutBinding bind(@NonNull View rootView) {
    // The annotation does not stop null at runtime, so the check fails early with a named message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root itself carries this id, so both fields hold the same view; a root that is not a
    // LinearLayout throws ClassCastException.
    LinearLayout groupCallTipLayout = (LinearLayout) rootView;

    return new GroupCallTipLayoutBinding((LinearLayout) rootView, groupCallTipLayout);
  }
}
