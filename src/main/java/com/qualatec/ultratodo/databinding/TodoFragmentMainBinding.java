package com.qualatec.ultratodo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.qualatec.ultratodo.R;
import com.qualatec.widget.title.custom.CustomLayoutTitleBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * This class contains all View binding ( which was specified in layout XML files ) as public
 * fields. It eliminates the need for findViewById() calls and is completely type-safe.
 */
public abstract class TodoFragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final CustomLayoutTitleBar actionBar;

  /**
   * An included layout, so this field is a nested binding rather than a view; its views are
   * reached through that binding's own fields.
   */
  @NonNull
  public final TodoLayoutCheckModeBinding checkAllLayout;

  @NonNull
  public final FloatingActionButton fabCheckMode;

  @NonNull
  public final FloatingActionButton fabCreate;

  @NonNull
  public final FloatingActionButton floatButton;

  /**
   * Typed only as View, so no widget-specific methods are available on it without a cast.
   */
  @NonNull
  public final View interceptClickView;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final ImageView sort;

  @NonNull
  public final TabLayout tableLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Takes views already located by an implementing class, and the argument order must match the
   * casts made there. _localFieldCount tells the base class how many observed fields to track.
   */
  public TodoFragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomLayoutTitleBar actionBar, TodoLayoutCheckModeBinding checkAllLayout,
      FloatingActionButton fabCheckMode, FloatingActionButton fabCreate,
      FloatingActionButton floatButton, View interceptClickView, CoordinatorLayout rootLayout,
      ImageView sort, TabLayout tableLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.checkAllLayout = checkAllLayout;
    this.fabCheckMode = fabCheckMode;
    this.fabCreate = fabCreate;
    this.floatButton = floatButton;
    this.interceptClickView = interceptClickView;
    this.rootLayout = rootLayout;
    this.sort = sort;
    this.tableLayout = tableLayout;
    this.viewPager = viewPager;
  }

  /**
   * Binds to a view already inflated from this layout instead of inflating a new one.
   */
  public static TodoFragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TodoFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TodoFragmentMainBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (TodoFragmentMainBinding)bind(bindingComponent, view, R.layout.todo_fragment_main);
  }

  @Deprecated
  @NonNull
  public static TodoFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root may be null; attachToRoot decides whether the new hierarchy is added under it.
    return (TodoFragmentMainBinding)inflateInternal(inflater, R.layout.todo_fragment_main, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static TodoFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload below, but with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodoFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attaching, so the caller adds the returned root itself.
    return (TodoFragmentMainBinding)inflateInternal(inflater, R.layout.todo_fragment_main, null, false, bindingComponent);
  }
}
