package com.qualatec.ultratodo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.ultratodo.R;

public final class TodoDetailStaffHeaderMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView imgGuest;

  private TodoDetailStaffHeaderMoreBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView imgGuest) {
    this.rootView = rootView;
    this.imgGuest = imgGuest;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodoDetailStaffHeaderMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodoDetailStaffHeaderMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand keeps the parent's layout params on the view
    // while still returning the inflated root, not the parent, to bind.
    View root = inflater.inflate(R.layout.todo_detail_staff_header_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodoDetailStaffHeaderMoreBinding bind(@NonNull View rootView) {
    int id;
    // The label marks a fall-through exit: breaking out skips the constructor call and reaches the
    // throw with id left at the view that was not found.
    missingId: {
      id = R.id.img_guest;
      CircleImageView imgGuest = ViewBindings.findChildViewById(rootView, id);
      if (imgGuest == null) {
        break missingId;
      }

      return new TodoDetailStaffHeaderMoreBinding((FrameLayout) rootView, imgGuest);
    }
    // getResourceName returns the package:type/entry form, so the message names the absent view
    // without needing the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
