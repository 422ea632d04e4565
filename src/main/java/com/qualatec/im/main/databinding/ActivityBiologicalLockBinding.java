/*
 * Declares the typed fields for the activity_biological_lock layout in the data-binding style,
 * where a ViewDataBinding subclass maps views and tracks pending updates. Every static inflate and
 * bind variant supplies a binding component, using DataBindingUtil's default when the caller gives
 * none. The work is then handed to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout's id. The concrete instance, which fills these four fields, is the Impl subclass.
 */
package com.qualatec.im.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.im.main.R;

public abstract class ActivityBiologicalLockBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivLockCheck;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvTip;

  /**
   * The local field count goes to ViewDataBinding, which sizes its observable-field tracking from
   * it. The four views arrive already resolved by the subclass.
   */
  public ActivityBiologicalLockBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, ImageView ivLockCheck, TextView textView,
      TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.ivLockCheck = ivLockCheck;
    this.textView = textView;
    this.tvTip = tvTip;
  }

  @NonNull
  public static ActivityBiologicalLockBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and the default component, like the
    // four-argument form with null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBiologicalLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBiologicalLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Passing the layout id lets the data-binding machinery select the matching binding class for
    // this layout.
    return ViewDataBinding.<ActivityBiologicalLockBinding>inflateInternal(inflater, R.layout.activity_biological_lock, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBiologicalLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBiologicalLockBinding>inflateInternal(inflater, R.layout.activity_biological_lock, null, false, component);
  }

  public static ActivityBiologicalLockBinding bind(@NonNull View view) {
    // Uses the default component so callers without a custom one can bind an existing view tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBiologicalLockBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type. The layout id passed in is what
    // ties the view to this binding.
    return (ActivityBiologicalLockBinding)bind(component, view, R.layout.activity_biological_lock);
  }
}
