/*
 * Declares a binding for layout_item_contact_name_flag that exposes no views, only a bindable
 * name-flag string whose setter the concrete subclass implements. The static factories inflate or
 * bind that layout, passing the default component when none is given.
 */
package io.rongcloud.beemcall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.rongcloud.beemcall.R;

public abstract class LayoutItemContactNameFlagBinding extends ViewDataBinding {
  /**
   * Null until setNameFlag is called. getNameFlag returns it as stored.
   */
  @Bindable
  protected String mNameFlag;

  /**
   * No view references are passed, so callers reach the views only through the binding's root.
   */
  public LayoutItemContactNameFlagBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setNameFlag(@Nullable String nameFlag);

  @Nullable
  public String getNameFlag() {
    return mNameFlag;
  }

  /**
   * When attachToRoot is true the inflated root is added to root. root may be null.
   */
  @NonNull
  public static LayoutItemContactNameFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemContactNameFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemContactNameFlagBinding>inflateInternal(inflater, R.layout.layout_item_contact_name_flag, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemContactNameFlagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemContactNameFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutItemContactNameFlagBinding>inflateInternal(inflater, R.layout.layout_item_contact_name_flag, null, false, component);
  }

  /**
   * Because the result is cast to this type, the view must come from
   * layout_item_contact_name_flag.
   */
  public static LayoutItemContactNameFlagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemContactNameFlagBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutItemContactNameFlagBinding)bind(component, view, R.layout.layout_item_contact_name_flag);
  }
}
