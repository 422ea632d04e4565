package com.qualatec.ultratodo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.ultratodo.R;

public final class TodoAddStaffHeaderMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgGuest;

  @NonNull
  public final FrameLayout rootLayout;

  private TodoAddStaffHeaderMoreBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgGuest,
      @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.imgGuest = imgGuest;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodoAddStaffHeaderMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then attaches only on request. A null parent with attachToParent set to
   * true throws in addView.
   */
  @NonNull
  public static TodoAddStaffHeaderMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.todo_add_staff_header_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodoAddStaffHeaderMoreBinding bind(@NonNull View rootView) {
    int id;
    // If img_guest is not found, control leaves the block, and id is resolved to its resource name
    // for the thrown message.
    missingId: {
      id = R.id.img_guest;
      ImageView imgGuest = ViewBindings.findChildViewById(rootView, id);
      if (imgGuest == null) {
        break missingId;
      }

      FrameLayout rootLayout = (FrameLayout) rootView;

      return new TodoAddStaffHeaderMoreBinding((FrameLayout) rootView, imgGuest, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
