/*
 * Declares a data-binding class for the recipient_remaining layout that holds one bindable int,
 * mCount, and offers factories that inflate that layout or bind an existing view of it. Every
 * inflate overload ends in inflateInternal with R.layout.recipient_remaining, and the forms
 * without a parent pass null and do not attach. The subclass RecipientRemainingBindingImpl
 * supplies setCount, which updates mCount and schedules the text refresh.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.im.conversation.R;

public abstract class RecipientRemainingBinding extends ViewDataBinding {
  @Bindable
  protected int mCount;

  public RecipientRemainingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCount(int count);

  public int getCount() {
    return mCount;
  }

  @NonNull
  public static RecipientRemainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil, which is null unless one has
    // been installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecipientRemainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<RecipientRemainingBinding>inflateInternal(inflater, R.layout.recipient_remaining, root, attachToRoot, component);
  }

  @NonNull
  public static RecipientRemainingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same path as the parent overload, but the view is inflated with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecipientRemainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecipientRemainingBinding>inflateInternal(inflater, R.layout.recipient_remaining, null, false, component);
  }

  public static RecipientRemainingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecipientRemainingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the result is cast to this type.
    return (RecipientRemainingBinding)bind(component, view, R.layout.recipient_remaining);
  }
}
