package com.qualatec.ultratodo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualatec.ultratodo.R;

public final class TodoAcitivytCreateTaskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContentMain;

  private TodoAcitivytCreateTaskBinding(@NonNull FrameLayout rootView,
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
  public static TodoAcitivytCreateTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodoAcitivytCreateTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand keeps attachment under this method's control;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.todo_acitivyt_create_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodoAcitivytCreateTaskBinding bind(@NonNull View rootView) {
    // Rejects null even though the parameter is annotated NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the fragment container itself, so rootView and fragmentContentMain are one
    // object; any other root type throws ClassCastException.
    FrameLayout fragmentContentMain = (FrameLayout) rootView;

    return new TodoAcitivytCreateTaskBinding((FrameLayout) rootView, fragmentContentMain);
  }
}
