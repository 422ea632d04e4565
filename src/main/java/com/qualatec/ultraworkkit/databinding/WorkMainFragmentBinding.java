/*
 * Declares typed references to the views of the work_main_fragment layout, along with static entry
 * points that inflate or bind that layout. Each inflate overload passes the layout id to
 * ViewDataBinding.inflateInternal, using the default binding component when none is given. bind
 * goes through the registered layout mappers, which check the root view's tag. A concrete subclass
 * fills the six final view fields through the constructor.
 */
package com.qualatec.ultraworkkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.ultraworkkit.R;

public abstract class WorkMainFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor from the views found in the layout,
   * so it never changes after binding.
   */
  @NonNull
  public final CircleImageView bmclLeftUserImage;

  @NonNull
  public final ConstraintLayout clActionbar;

  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final FrameLayout flUser;

  @NonNull
  public final ImageView ivLeftDrawer;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable fields the binding
   * watches.
   */
  public WorkMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView bmclLeftUserImage, ConstraintLayout clActionbar, FrameLayout flFragmentContainer,
      FrameLayout flUser, ImageView ivLeftDrawer, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bmclLeftUserImage = bmclLeftUserImage;
    this.clActionbar = clActionbar;
    this.flFragmentContainer = flFragmentContainer;
    this.flUser = flUser;
    this.ivLeftDrawer = ivLeftDrawer;
    this.tvTitle = tvTitle;
  }

  /**
   * When attachToParent is true, the inflated root is added to parent; when it is false, parent
   * only supplies layout parameters.
   */
  @NonNull
  public static WorkMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WorkMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<WorkMainFragmentBinding>inflateInternal(inflater, R.layout.work_main_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static WorkMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WorkMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root gets no parent layout parameters and is not
    // attached.
    return ViewDataBinding.<WorkMainFragmentBinding>inflateInternal(inflater, R.layout.work_main_fragment, null, false, component);
  }

  public static WorkMainFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorkMainFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind, which resolves the binding by layout id; a root
    // whose tag does not match this layout makes the mapper throw.
    return (WorkMainFragmentBinding)bind(component, view, R.layout.work_main_fragment);
  }
}
