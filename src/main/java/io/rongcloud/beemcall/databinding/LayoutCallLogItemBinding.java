/*
 * Gives typed access to the views of layout_call_log_item, whose root is a SlideDeleteView,
 * through Android data binding. The inflate and bind forms without a component argument fetch
 * DataBindingUtil's default component and delegate to the forms that take one. Those forms hand
 * R.layout.layout_call_log_item to the framework, which builds the concrete subclass. That
 * subclass then passes the located SlideDeleteView into this constructor.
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
import io.rongcloud.beemcall.calllog.mainlist.view.SlideDeleteView;

public abstract class LayoutCallLogItemBinding extends ViewDataBinding {
  @NonNull
  public final SlideDeleteView slideDeleteView;

  public LayoutCallLogItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlideDeleteView slideDeleteView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slideDeleteView = slideDeleteView;
  }

  @NonNull
  public static LayoutCallLogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCallLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root whose layout params are not
    // resolved against any parent.
    return ViewDataBinding.<LayoutCallLogItemBinding>inflateInternal(inflater, R.layout.layout_call_log_item, null, false, component);
  }

  @NonNull
  public static LayoutCallLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCallLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, and the returned binding still
    // refers to the inflated layout's root.
    return ViewDataBinding.<LayoutCallLogItemBinding>inflateInternal(inflater, R.layout.layout_call_log_item, root, attachToRoot, component);
  }

  public static LayoutCallLogItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCallLogItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the framework pick the binding class registered for this layout before
    // the result is cast.
    return (LayoutCallLogItemBinding)bind(component, view, R.layout.layout_call_log_item);
  }
}
