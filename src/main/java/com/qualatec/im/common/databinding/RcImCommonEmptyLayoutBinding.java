/*
 * Declares the data-binding type for rc_im_common_empty_layout, with a status ImageView and a
 * status TextView. Every inflate and bind overload funnels into ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id and a binding component. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The library then supplies a concrete
 * subclass, such as RcImCommonEmptyLayoutBindingImpl, which locates the views and passes them to
 * the constructor.
 */
package com.qualatec.im.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.im.common.R;

public abstract class RcImCommonEmptyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStatusIcon;

  @NonNull
  public final TextView tvStatusTip;

  /**
   * Called by subclasses with views they have already located. _localFieldCount is the number of
   * observable fields the binding tracks.
   */
  public RcImCommonEmptyLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivStatusIcon, TextView tvStatusTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStatusIcon = ivStatusIcon;
    this.tvStatusTip = tvStatusTip;
  }

  @NonNull
  public static RcImCommonEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RcImCommonEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is never attached.
    return ViewDataBinding.<RcImCommonEmptyLayoutBinding>inflateInternal(inflater, R.layout.rc_im_common_empty_layout, null, false, component);
  }

  @NonNull
  public static RcImCommonEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RcImCommonEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding classes, the attach flag goes straight to the library, which performs
    // the attach itself.
    return ViewDataBinding.<RcImCommonEmptyLayoutBinding>inflateInternal(inflater, R.layout.rc_im_common_empty_layout, root, attachToRoot, component);
  }

  public static RcImCommonEmptyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use bind(view);
   */
  @Deprecated
  public static RcImCommonEmptyLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is handed to ViewDataBinding.bind so the library can map the view to this
    // layout's binding class. The result is cast to this type.
    return (RcImCommonEmptyLayoutBinding)bind(component, view, R.layout.rc_im_common_empty_layout);
  }
}
