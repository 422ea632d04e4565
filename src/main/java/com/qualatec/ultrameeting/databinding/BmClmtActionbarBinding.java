/*
 * Typed data-binding class for the bm_clmt_actionbar layout, which exposes no views and no
 * variables. It only inflates or binds that layout through the data-binding framework. The
 * overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads. Those call ViewDataBinding's inflateInternal or bind with this layout id.
 */
package com.qualatec.ultrameeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.ultrameeting.R;

public abstract class BmClmtActionbarBinding extends ViewDataBinding {

  /**
   * Passes everything straight to ViewDataBinding; no view fields are captured here.
   */
  public BmClmtActionbarBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BmClmtActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BmClmtActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root as with LayoutInflater.
    return ViewDataBinding.<BmClmtActionbarBinding>inflateInternal(inflater, R.layout.bm_clmt_actionbar, root, attachToRoot, component);
  }

  @NonNull
  public static BmClmtActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BmClmtActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is not attached anywhere.
    return ViewDataBinding.<BmClmtActionbarBinding>inflateInternal(inflater, R.layout.bm_clmt_actionbar, null, false, component);
  }

  public static BmClmtActionbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BmClmtActionbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view of this layout instead of inflating one.
    return (BmClmtActionbarBinding)bind(component, view, R.layout.bm_clmt_actionbar);
  }
}
