package com.qualatec.ultratodo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.ultratodo.R;

public abstract class TodoMainFragmentActionbarBinding extends ViewDataBinding {
  @NonNull
  public final TextView centerTitle;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView imgStatusSieve;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final TextView leftTitle;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView tvStatusSieve;

  /**
   * The views must arrive in this parameter order, and _localFieldCount tells the superclass how
   * many observed fields to track.
   */
  public TodoMainFragmentActionbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView centerTitle, ImageView imgSearch, ImageView imgStatusSieve,
      ImageView leftArrow, TextView leftTitle, LinearLayout llStatus, TextView tvStatusSieve) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerTitle = centerTitle;
    this.imgSearch = imgSearch;
    this.imgStatusSieve = imgStatusSieve;
    this.leftArrow = leftArrow;
    this.leftTitle = leftTitle;
    this.llStatus = llStatus;
    this.tvStatusSieve = tvStatusSieve;
  }

  public static TodoMainFragmentActionbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TodoMainFragmentActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root; when it is false, root only
    // supplies layout parameters, and the caller must add the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TodoMainFragmentActionbarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for this view and layout is this class or a subclass of
    // it.
    return (TodoMainFragmentActionbarBinding)bind(component, view, R.layout.todo_main_fragment_actionbar);
  }

  @Deprecated
  @NonNull
  public static TodoMainFragmentActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TodoMainFragmentActionbarBinding)inflateInternal(inflater, R.layout.todo_main_fragment_actionbar, root, attachToRoot, component);
  }

  @NonNull
  public static TodoMainFragmentActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodoMainFragmentActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root gets no parent layout parameters until it is added
    // somewhere.
    return (TodoMainFragmentActionbarBinding)inflateInternal(inflater, R.layout.todo_main_fragment_actionbar, null, false, component);
  }
}
