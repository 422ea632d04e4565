/*
 * Declares the binding type for the item_recipient layout and exposes its single TextView as text.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout's resource ID. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). Concrete instances come from a subclass such as
 * ItemRecipientBindingImpl.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.im.conversation.R;

public abstract class ItemRecipientBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks;
   * ItemRecipientBindingImpl passes 0.
   */
  public ItemRecipientBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @NonNull
  public static ItemRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged, so the inflated view is added under root only when
    // it is true.
    return ViewDataBinding.<ItemRecipientBinding>inflateInternal(inflater, R.layout.item_recipient, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is neither attached nor given layout params from a
    // parent.
    return ViewDataBinding.<ItemRecipientBinding>inflateInternal(inflater, R.layout.item_recipient, null, false, component);
  }

  public static ItemRecipientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecipientBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from item_recipient, so that the library
    // returns a binding of this type.
    return (ItemRecipientBinding)bind(component, view, R.layout.item_recipient);
  }
}
