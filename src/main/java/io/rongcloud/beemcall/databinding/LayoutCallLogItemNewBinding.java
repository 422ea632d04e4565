/*
 * Gives typed access to layout_call_log_item_new, whose only exposed part is an included
 * layout_item_call_log_content with its own LayoutItemCallLogContentBinding. The inflate and bind
 * forms without a component look up DataBindingUtil's default component and delegate to the forms
 * that take one. Those forms pass R.layout.layout_call_log_item_new to the framework, which
 * returns the concrete subclass.
 */
package io.rongcloud.beemcall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.rongcloud.beemcall.R;

public abstract class LayoutCallLogItemNewBinding extends ViewDataBinding {
  @NonNull
  public final LayoutItemCallLogContentBinding content;

  public LayoutCallLogItemNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutItemCallLogContentBinding content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  @NonNull
  public static LayoutCallLogItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCallLogItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root stays detached.
    return ViewDataBinding.<LayoutCallLogItemNewBinding>inflateInternal(inflater, R.layout.layout_call_log_item_new, null, false, component);
  }

  @NonNull
  public static LayoutCallLogItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCallLogItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same layout id as the other overloads, so every entry point yields the same binding type.
    return ViewDataBinding.<LayoutCallLogItemNewBinding>inflateInternal(inflater, R.layout.layout_call_log_item_new, root, attachToRoot, component);
  }

  public static LayoutCallLogItemNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCallLogItemNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout; the framework's result is cast to this type.
    return (LayoutCallLogItemNewBinding)bind(component, view, R.layout.layout_call_log_item_new);
  }
}
