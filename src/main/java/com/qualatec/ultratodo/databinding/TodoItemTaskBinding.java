package com.qualatec.ultratodo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.ultratodo.R;

public abstract class TodoItemTaskBinding extends ViewDataBinding {
  /**
   * A list nested inside the row. This holder never assigns it an adapter, so whoever binds the
   * row must supply one before any assignee appears.
   */
  @NonNull
  public final RecyclerView assigneesRecyclerView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Declared as a plain View, separate from checkBox, so only View methods are available without a
   * cast.
   */
  @NonNull
  public final View checkBoxArea;

  @NonNull
  public final CircleImageView cimgCreatorHeader;

  @NonNull
  public final ImageView imgAssignees;

  @NonNull
  public final ImageView imgAttachment;

  @NonNull
  public final ImageView imgDeadline;

  @NonNull
  public final ImageView imgHost;

  @NonNull
  public final ImageView imgTodoType;

  /**
   * The only LinearLayout field, kept apart from the image and text views.
   */
  @NonNull
  public final LinearLayout llTitleView;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDeadline;

  @NonNull
  public final TextView tvTaskStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow alphabetical field order, not layout order. Five ImageViews and four
   * TextViews share types, so a subclass that swaps two of them still compiles but wires the wrong
   * view to the field.
   */
  public TodoItemTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView assigneesRecyclerView, CheckBox checkBox, View checkBoxArea,
      CircleImageView cimgCreatorHeader, ImageView imgAssignees, ImageView imgAttachment,
      ImageView imgDeadline, ImageView imgHost, ImageView imgTodoType, LinearLayout llTitleView,
      TextView tvCreateTime, TextView tvDeadline, TextView tvTaskStatus, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assigneesRecyclerView = assigneesRecyclerView;
    this.checkBox = checkBox;
    this.checkBoxArea = checkBoxArea;
    this.cimgCreatorHeader = cimgCreatorHeader;
    this.imgAssignees = imgAssignees;
    this.imgAttachment = imgAttachment;
    this.imgDeadline = imgDeadline;
    this.imgHost = imgHost;
    this.imgTodoType = imgTodoType;
    this.llTitleView = llTitleView;
    this.tvCreateTime = tvCreateTime;
    this.tvDeadline = tvDeadline;
    this.tvTaskStatus = tvTaskStatus;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static TodoItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. attachToRoot decides, as in LayoutInflater, whether the
    // row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TodoItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the root to a container and XML layout
    // parameters are not applied until then.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static TodoItemTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodoItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths converge here with the task layout id, so the returned subtype matches the
    // layout.
    return ViewDataBinding.<TodoItemTaskBinding>inflateInternal(inflater, R.layout.todo_item_task, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TodoItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<TodoItemTaskBinding>inflateInternal(inflater, R.layout.todo_item_task, null, false, component);
  }

  @Deprecated
  public static TodoItemTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding lookup being keyed by this layout id.
    return (TodoItemTaskBinding)bind(component, view, R.layout.todo_item_task);
  }
}
