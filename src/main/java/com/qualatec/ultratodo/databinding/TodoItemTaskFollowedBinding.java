package com.qualatec.ultratodo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.ultratodo.R;

public abstract class TodoItemTaskFollowedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgAssignees;

  @NonNull
  public final ImageView imgFollowers;

  @NonNull
  public final ImageView imgTodoType;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views come in alphabetical field order. The four ImageViews and two TextViews share types, so
   * a subclass that swaps two of them still compiles but wires the wrong view to the field.
   */
  public TodoItemTaskFollowedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ImageView imgAssignees, ImageView imgFollowers, ImageView imgTodoType,
      TextView tvCreateTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.imgAssignees = imgAssignees;
    this.imgFollowers = imgFollowers;
    this.imgTodoType = imgTodoType;
    this.tvCreateTime = tvCreateTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static TodoItemTaskFollowedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. attachToRoot follows LayoutInflater, adding the row to
    // root only when true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TodoItemTaskFollowedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root before it is laid
    // out.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static TodoItemTaskFollowedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodoItemTaskFollowedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here with this layout id, which ties the returned type to the
    // followed-task layout.
    return ViewDataBinding.<TodoItemTaskFollowedBinding>inflateInternal(inflater, R.layout.todo_item_task_followed, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TodoItemTaskFollowedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<TodoItemTaskFollowedBinding>inflateInternal(inflater, R.layout.todo_item_task_followed, null, false, component);
  }

  @Deprecated
  public static TodoItemTaskFollowedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding is resolved by this layout id.
    return (TodoItemTaskFollowedBinding)bind(component, view, R.layout.todo_item_task_followed);
  }
}
