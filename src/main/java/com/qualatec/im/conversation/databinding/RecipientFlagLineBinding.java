/*
 * Declares the data-binding type for recipient_flag_line, a layout with no named child views, so
 * it only carries the root through ViewDataBinding. The inflate and bind overloads without a
 * component look up DataBindingUtil's default component. They forward to the deprecated overloads,
 * which pass R.layout.recipient_flag_line to inflateInternal or bind.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.im.conversation.R;

public abstract class RecipientFlagLineBinding extends ViewDataBinding {
  /**
   * There are no child views to store, so the field count goes straight to ViewDataBinding.
   */
  public RecipientFlagLineBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RecipientFlagLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecipientFlagLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecipientFlagLineBinding>inflateInternal(inflater, R.layout.recipient_flag_line, root, attachToRoot, component);
  }

  @NonNull
  public static RecipientFlagLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecipientFlagLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the new view gets no layout params from a parent and is not attached.
    return ViewDataBinding.<RecipientFlagLineBinding>inflateInternal(inflater, R.layout.recipient_flag_line, null, false, component);
  }

  public static RecipientFlagLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecipientFlagLineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from this layout id.
    return (RecipientFlagLineBinding)bind(component, view, R.layout.recipient_flag_line);
  }
}
