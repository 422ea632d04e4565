package com.qualatec.ultratodo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualatec.ultratodo.R;

public final class TodoAcitivytAssigneeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContentMain;

  private TodoAcitivytAssigneeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContentMain) {
    this.rootView = rootView;
    this.fragmentContentMain = fragmentContentMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodoAcitivytAssigneeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodoAcitivytAssigneeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding by hand keeps attachment under this method's control;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.todo_acitivyt_assignee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodoAcitivytAssigneeBinding bind(@NonNull View rootView) {
    // Rejects null even though the parameter is annotated NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is itself the fragment container, so both fields reference the same object; a root
    // that is not a FrameLayout throws ClassCastException here.
    FrameLayout fragmentContentMain = (FrameLayout) rootView;

    return new TodoAcitivytAssigneeBinding((FrameLayout) rootView, fragmentContentMain);
  }
}
