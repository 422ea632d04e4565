/*
 * Declares the data-binding type for the common empty-state layout, exposing its status icon and
 * status tip text. The static inflate and bind methods resolve a concrete binding through
 * ViewDataBinding and DataBindingUtil. The non-deprecated overloads fill in DataBindingUtil's
 * default component and forward to the overloads that take a component explicitly.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.contact.kit.R;

public abstract class BeemContactKitRcImCommonEmptyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStatusIcon;

  @NonNull
  public final TextView tvStatusTip;

  /**
   * Subclasses supply the two child views already located and pass the binding component, root and
   * local field count straight to ViewDataBinding.
   */
  public BeemContactKitRcImCommonEmptyLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivStatusIcon, TextView tvStatusTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStatusIcon = ivStatusIcon;
    this.tvStatusTip = tvStatusTip;
  }

  @NonNull
  public static BeemContactKitRcImCommonEmptyLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Forwards to the component-taking overload with no parent and no attachment, so the caller
    // adds getRoot() to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BeemContactKitRcImCommonEmptyLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BeemContactKitRcImCommonEmptyLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout by its resource ID and returns the binding typed to this
    // class; root and attachToRoot follow the usual LayoutInflater meaning.
    return ViewDataBinding.<BeemContactKitRcImCommonEmptyLayoutBinding>inflateInternal(inflater, R.layout.beem_contact_kit_rc_im_common_empty_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BeemContactKitRcImCommonEmptyLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form but fixed to no parent and no attachment.
    return ViewDataBinding.<BeemContactKitRcImCommonEmptyLayoutBinding>inflateInternal(inflater, R.layout.beem_contact_kit_rc_im_common_empty_layout, null, false, component);
  }

  public static BeemContactKitRcImCommonEmptyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BeemContactKitRcImCommonEmptyLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's static bind resolves the binding for this layout ID from the existing
    // view, and the result is cast to this type.
    return (BeemContactKitRcImCommonEmptyLayoutBinding)bind(component, view, R.layout.beem_contact_kit_rc_im_common_empty_layout);
  }
}
