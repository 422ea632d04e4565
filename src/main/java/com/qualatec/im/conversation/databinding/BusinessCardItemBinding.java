package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.im.conversation.R;

/**
 * Abstract data binding for business_card_item, a layout with no named views and no variables.
 */
public abstract class BusinessCardItemBinding extends ViewDataBinding {

  public BusinessCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BusinessCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BusinessCardItemBinding>inflateInternal(inflater, R.layout.business_card_item, root, attachToRoot, component);
  }

  @NonNull
  public static BusinessCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BusinessCardItemBinding>inflateInternal(inflater, R.layout.business_card_item, null, false, component);
  }

  public static BusinessCardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusinessCardItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (BusinessCardItemBinding)bind(component, view, R.layout.business_card_item);
  }
}
