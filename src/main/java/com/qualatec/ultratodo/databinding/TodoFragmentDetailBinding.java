package com.qualatec.ultratodo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.ultratodo.R;
import com.qualatec.ultratodo.widget.TodoEmptyView;
import com.qualatec.widget.title.custom.CustomLayoutTitleBar;

public abstract class TodoFragmentDetailBinding extends ViewDataBinding {
  @NonNull
  public final CustomLayoutTitleBar actionBar;

  /**
   * Holds a binding object rather than a view; its own fields give the views of the assignee
   * section.
   */
  @NonNull
  public final TodoLayoutDetailAssigneeBinding assigneesLayout;

  @NonNull
  public final TodoLayoutDetailAttachmentBinding attachmentLayout;

  @NonNull
  public final TodoLayoutDetailDeadlineBinding deadlineLayout;

  @NonNull
  public final TodoLayoutDetailDescribeBinding describeLayout;

  @NonNull
  public final TodoEmptyView emptyView;

  @NonNull
  public final TodoLayoutDetailFollowLayoutBinding followLayout;

  @NonNull
  public final TodoLayoutDetailHostBinding hostLayout;

  @NonNull
  public final TodoLayoutDetailProductBinding productLayout;

  @NonNull
  public final TodoLayoutDetailRepeatBinding repeatLayout;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final TodoLayoutDetailTitleBinding titleLayout;

  @NonNull
  public final TextView tvCompleteBtn;

  @NonNull
  public final TextView tvMyselfBtn;

  /**
   * The fourteen views and bindings arrive already located, in the alphabetical order of the field
   * names, and are stored unchanged.
   */
  public TodoFragmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomLayoutTitleBar actionBar, TodoLayoutDetailAssigneeBinding assigneesLayout,
      TodoLayoutDetailAttachmentBinding attachmentLayout,
      TodoLayoutDetailDeadlineBinding deadlineLayout,
      TodoLayoutDetailDescribeBinding describeLayout, TodoEmptyView emptyView,
      TodoLayoutDetailFollowLayoutBinding followLayout, TodoLayoutDetailHostBinding hostLayout,
      TodoLayoutDetailProductBinding productLayout, TodoLayoutDetailRepeatBinding repeatLayout,
      CoordinatorLayout rootLayout, TodoLayoutDetailTitleBinding titleLayout,
      TextView tvCompleteBtn, TextView tvMyselfBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.assigneesLayout = assigneesLayout;
    this.attachmentLayout = attachmentLayout;
    this.deadlineLayout = deadlineLayout;
    this.describeLayout = describeLayout;
    this.emptyView = emptyView;
    this.followLayout = followLayout;
    this.hostLayout = hostLayout;
    this.productLayout = productLayout;
    this.repeatLayout = repeatLayout;
    this.rootLayout = rootLayout;
    this.titleLayout = titleLayout;
    this.tvCompleteBtn = tvCompleteBtn;
    this.tvMyselfBtn = tvMyselfBtn;
  }

  @NonNull
  public static TodoFragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TodoFragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards; root gives layout params to the inflated tree
    // even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TodoFragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TodoFragmentDetailBinding>inflateInternal(inflater, R.layout.todo_fragment_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TodoFragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TodoFragmentDetailBinding>inflateInternal(inflater, R.layout.todo_fragment_detail, null, false, component);
  }

  public static TodoFragmentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TodoFragmentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (TodoFragmentDetailBinding)bind(component, view, R.layout.todo_fragment_detail);
  }
}
