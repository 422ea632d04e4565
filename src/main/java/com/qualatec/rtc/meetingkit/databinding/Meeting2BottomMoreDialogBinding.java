/*
 * Binds the more dialog layout, whose root is itself the FrameLayout exposed as
 * meetingMoreContainer, and has no variables of its own. Each inflate and bind overload either
 * supplies DataBindingUtil's default binding component or takes one from the caller. It then
 * passes this layout resource to ViewDataBinding, which creates the concrete subclass and returns
 * it cast to this type.
 */
package com.qualatec.rtc.meetingkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.rtc.meetingkit.R;

public abstract class Meeting2BottomMoreDialogBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout meetingMoreContainer;

  /**
   * Stores the single container view as given; the field is final, so the binding keeps that view
   * for its whole life.
   */
  public Meeting2BottomMoreDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout meetingMoreContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.meetingMoreContainer = meetingMoreContainer;
  }

  @NonNull
  public static Meeting2BottomMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Meeting2BottomMoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root in
    // a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Meeting2BottomMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<Meeting2BottomMoreDialogBinding>inflateInternal(inflater, R.layout.meeting2_bottom_more_dialog, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static Meeting2BottomMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<Meeting2BottomMoreDialogBinding>inflateInternal(inflater, R.layout.meeting2_bottom_more_dialog, root, attachToRoot, bindingComponent);
  }

  public static Meeting2BottomMoreDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Meeting2BottomMoreDialogBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // This binds a view that was inflated elsewhere; the cast holds because the library selects
    // the binding class from the layout resource ID.
    return (Meeting2BottomMoreDialogBinding)bind(bindingComponent, view, R.layout.meeting2_bottom_more_dialog);
  }
}
