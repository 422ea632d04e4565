package com.qualatec.ultratodo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.qualatec.ultratodo.R;
import com.qualatec.widget.title.custom.CustomLayoutTitleBar;
import com.google.android.material.tabs.TabLayout;

public abstract class TodoSearchFragmentMainBinding extends ViewDataBinding {
  /**
   * This is a nested binding object, not a view; the sheet's own views are reached through its
   * fields.
   */
  @NonNull
  public final TodoSheetBehaviorSortStatusBinding includeTodoSheetBehaviorSortStatus;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View interceptClickView;

  @NonNull
  public final CustomLayoutTitleBar layoutSearch;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView sieve;

  @NonNull
  public final TabLayout tableLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * A subclass must pass the objects in this exact order; _localFieldCount is the number of
   * observed fields the superclass tracks.
   */
  public TodoSearchFragmentMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TodoSheetBehaviorSortStatusBinding includeTodoSheetBehaviorSortStatus,
      View interceptClickView, CustomLayoutTitleBar layoutSearch, LinearLayout rootLayout,
      ImageView sieve, TabLayout tableLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTodoSheetBehaviorSortStatus = includeTodoSheetBehaviorSortStatus;
    this.interceptClickView = interceptClickView;
    this.layoutSearch = layoutSearch;
    this.rootLayout = rootLayout;
    this.sieve = sieve;
    this.tableLayout = tableLayout;
    this.viewPager = viewPager;
  }

  public static TodoSearchFragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TodoSearchFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the result is added to root; when it is false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TodoSearchFragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this view is this class or a subclass of it.
    return (TodoSearchFragmentMainBinding)bind(component, view, R.layout.todo_search_fragment_main);
  }

  @Deprecated
  @NonNull
  public static TodoSearchFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TodoSearchFragmentMainBinding)inflateInternal(inflater, R.layout.todo_search_fragment_main, root, attachToRoot, component);
  }

  @NonNull
  public static TodoSearchFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodoSearchFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root keeps default layout parameters until it is added to
    // a container.
    return (TodoSearchFragmentMainBinding)inflateInternal(inflater, R.layout.todo_search_fragment_main, null, false, component);
  }
}
