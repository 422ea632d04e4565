package com.qualatec.ultrameeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.ultrameeting.R;

/**
 * Abstract data binding for bm_clmt_shared_file_activity, the shared-files screen of a meeting record; it names no views and no variables.
 */
public abstract class BmClmtSharedFileActivityBinding extends ViewDataBinding {

  public BmClmtSharedFileActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BmClmtSharedFileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BmClmtSharedFileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BmClmtSharedFileActivityBinding>inflateInternal(inflater, R.layout.bm_clmt_shared_file_activity, root, attachToRoot, component);
  }

  @NonNull
  public static BmClmtSharedFileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BmClmtSharedFileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BmClmtSharedFileActivityBinding>inflateInternal(inflater, R.layout.bm_clmt_shared_file_activity, null, false, component);
  }

  public static BmClmtSharedFileActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BmClmtSharedFileActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (BmClmtSharedFileActivityBinding)bind(component, view, R.layout.bm_clmt_shared_file_activity);
  }
}
