package com.qualatec.ultratodo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.qualatec.ultratodo.R;
import com.qualatec.widget.title.custom.CustomLayoutTitleBar;
import com.google.android.material.tabs.TabLayout;

public abstract class TodoFragmentMainStaffBinding extends ViewDataBinding {
  @NonNull
  public final CustomLayoutTitleBar actionBar;

  /**
   * The three included sheets are held as binding objects of their own, not as plain views, so
   * their fields are reached through these.
   */
  @NonNull
  public final TodoSheetBehaviorStaffListDoneBinding includeTodoSheetBehaviorStaffListDone;

  @NonNull
  public final TodoSheetBehaviorStaffListUndoneBinding includeTodoSheetBehaviorStaffListUndone;

  @NonNull
  public final TodoSheetBehaviorStaffListUndonePartBinding includeTodoSheetBehaviorStaffListUndonePart;

  @NonNull
  public final View interceptClickView;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final TabLayout tableLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and sets how many observed fields the
   * subclass can track.
   */
  public TodoFragmentMainStaffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomLayoutTitleBar actionBar,
      TodoSheetBehaviorStaffListDoneBinding includeTodoSheetBehaviorStaffListDone,
      TodoSheetBehaviorStaffListUndoneBinding includeTodoSheetBehaviorStaffListUndone,
      TodoSheetBehaviorStaffListUndonePartBinding includeTodoSheetBehaviorStaffListUndonePart,
      View interceptClickView, CoordinatorLayout rootLayout, TabLayout tableLayout,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.includeTodoSheetBehaviorStaffListDone = includeTodoSheetBehaviorStaffListDone;
    this.includeTodoSheetBehaviorStaffListUndone = includeTodoSheetBehaviorStaffListUndone;
    this.includeTodoSheetBehaviorStaffListUndonePart = includeTodoSheetBehaviorStaffListUndonePart;
    this.interceptClickView = interceptClickView;
    this.rootLayout = rootLayout;
    this.tableLayout = tableLayout;
    this.viewPager = viewPager;
  }

  public static TodoFragmentMainStaffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The inflated tree is added to root only when attachToRoot is true, and root may be null, in
   * which case no parent layout parameters apply.
   */
  @NonNull
  public static TodoFragmentMainStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TodoFragmentMainStaffBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here ties the binding to this one layout.
    return (TodoFragmentMainStaffBinding)bind(component, view, R.layout.todo_fragment_main_staff);
  }

  @Deprecated
  @NonNull
  public static TodoFragmentMainStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TodoFragmentMainStaffBinding)inflateInternal(inflater, R.layout.todo_fragment_main_staff, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, because the overload below passes null and false.
   */
  @NonNull
  public static TodoFragmentMainStaffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodoFragmentMainStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TodoFragmentMainStaffBinding)inflateInternal(inflater, R.layout.todo_fragment_main_staff, null, false, component);
  }
}
