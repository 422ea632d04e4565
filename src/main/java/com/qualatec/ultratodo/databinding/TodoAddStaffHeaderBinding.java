/*
 * Binds a header item whose FrameLayout root holds a CircleImageView with id cimg_header;
 * rootLayout and the root view are the same object. bind is the only place that checks the tree,
 * and both inflate overloads go through it, so a layout without that image throws instead of
 * returning a partial binding.
 */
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

public final class TodoAddStaffHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView cimgHeader;

  @NonNull
  public final FrameLayout rootLayout;

  private TodoAddStaffHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView cimgHeader, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.cimgHeader = cimgHeader;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodoAddStaffHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done here rather than by the inflater, and only after inflation succeeds. Passing
   * attachToParent as true with a null parent throws.
   */
  @NonNull
  public static TodoAddStaffHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.todo_add_staff_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodoAddStaffHeaderBinding bind(@NonNull View rootView) {
    int id;
    // On a missing image the break skips the return, and the value still held in id names the
    // resource in the exception message.
    missingId: {
      id = R.id.cimg_header;
      CircleImageView cimgHeader = ViewBindings.findChildViewById(rootView, id);
      if (cimgHeader == null) {
        break missingId;
      }

      FrameLayout rootLayout = (FrameLayout) rootView;

      return new TodoAddStaffHeaderBinding((FrameLayout) rootView, cimgHeader, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
