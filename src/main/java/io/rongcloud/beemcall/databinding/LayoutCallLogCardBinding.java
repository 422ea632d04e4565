/*
 * Gives typed access to the date text and call-log RecyclerView of layout_call_log_card and
 * provides static factories to inflate that layout or bind an existing view. All factories pass
 * R.layout.layout_call_log_card to ViewDataBinding, using DataBindingUtil.getDefaultComponent()
 * when no component is given.
 */
package io.rongcloud.beemcall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.rongcloud.beemcall.R;

public abstract class LayoutCallLogCardBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView callLogList;

  @NonNull
  public final TextView date;

  public LayoutCallLogCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView callLogList, TextView date) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callLogList = callLogList;
    this.date = date;
  }

  @NonNull
  public static LayoutCallLogCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and attachToRoot false;
    // the caller attaches the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCallLogCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only for layout parameters, and the returned binding's
    // root is not yet in the hierarchy.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCallLogCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCallLogCardBinding>inflateInternal(inflater, R.layout.layout_call_log_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutCallLogCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCallLogCardBinding>inflateInternal(inflater, R.layout.layout_call_log_card, null, false, component);
  }

  public static LayoutCallLogCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCallLogCardBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated layout_call_log_card for this cast to match.
    return (LayoutCallLogCardBinding)bind(component, view, R.layout.layout_call_log_card);
  }
}
