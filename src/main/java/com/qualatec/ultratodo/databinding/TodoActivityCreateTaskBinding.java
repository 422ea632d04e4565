package com.qualatec.ultratodo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.ultratodo.R;

public abstract class TodoActivityCreateTaskBinding extends ViewDataBinding {
  @NonNull
  public final TodoLayoutCreateAddAssigneeBinding addAssigneeLayout;

  @NonNull
  public final TodoLayoutCreateAddAttachmentBinding addAttachmentLayout;

  @NonNull
  public final TodoLayoutCreateAddDesBinding addDesLayout;

  @NonNull
  public final TodoLayoutCreateAddRepeatBinding addRepeatLayout;

  @NonNull
  public final TodoLayoutCreateDeadlineBinding deadlineLayout;

  @NonNull
  public final TodoLayoutCreateFollowerBinding followerLayout;

  /**
   * Plain views with ids, alongside rootLayout and tvSave, are exposed directly without a child
   * binding.
   */
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TodoLayoutCreatePersonalBinding personalLayout;

  @NonNull
  public final TodoLayoutCreateProductBinding productLayout;

  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final TodoLayoutCreateTaskTypeBinding taskTypeLayout;

  @NonNull
  public final TodoLayoutCreateTitleEditBinding titleEditLayout;

  @NonNull
  public final TextView tvSave;

  /**
   * The concrete subclass must pass the views and child bindings in exactly this parameter order,
   * since each is assigned to its field by position.
   */
  public TodoActivityCreateTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TodoLayoutCreateAddAssigneeBinding addAssigneeLayout,
      TodoLayoutCreateAddAttachmentBinding addAttachmentLayout,
      TodoLayoutCreateAddDesBinding addDesLayout,
      TodoLayoutCreateAddRepeatBinding addRepeatLayout,
      TodoLayoutCreateDeadlineBinding deadlineLayout,
      TodoLayoutCreateFollowerBinding followerLayout, ImageView imgClose,
      TodoLayoutCreatePersonalBinding personalLayout,
      TodoLayoutCreateProductBinding productLayout, LinearLayoutCompat rootLayout,
      TodoLayoutCreateTaskTypeBinding taskTypeLayout,
      TodoLayoutCreateTitleEditBinding titleEditLayout, TextView tvSave) {
    // _localFieldCount tells the base class how many observable local fields the concrete subclass
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.addAssigneeLayout = addAssigneeLayout;
    this.addAttachmentLayout = addAttachmentLayout;
    this.addDesLayout = addDesLayout;
    this.addRepeatLayout = addRepeatLayout;
    this.deadlineLayout = deadlineLayout;
    this.followerLayout = followerLayout;
    this.imgClose = imgClose;
    this.personalLayout = personalLayout;
    this.productLayout = productLayout;
    this.rootLayout = rootLayout;
    this.taskTypeLayout = taskTypeLayout;
    this.titleEditLayout = titleEditLayout;
    this.tvSave = tvSave;
  }

  @NonNull
  public static TodoActivityCreateTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any custom binding adapters registered there apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TodoActivityCreateTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static TodoActivityCreateTaskBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout, for example one inflated by a fragment, using
    // the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodoActivityCreateTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root is added to root; the result is the subclass
    // chosen for this layout id.
    return ViewDataBinding.<TodoActivityCreateTaskBinding>inflateInternal(inflater, R.layout.todo_activity_create_task, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TodoActivityCreateTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean the view is not attached to any container.
    return ViewDataBinding.<TodoActivityCreateTaskBinding>inflateInternal(inflater, R.layout.todo_activity_create_task, null, false, component);
  }

  @Deprecated
  public static TodoActivityCreateTaskBinding bind(@NonNull View view, @Nullable Object component) {
    return (TodoActivityCreateTaskBinding)bind(component, view, R.layout.todo_activity_create_task);
  }
}
