/*
 * Wraps the progress-tips dialog layout in a typed object: a LinearLayout root holding one nested
 * operation section. Callers either call an inflate overload, which builds the layout and hands
 * its root to bind, or call bind on a view tree they already have. Bind finds the nested section
 * by ID and passes it to BaselibDialogTipsOperationBinding.bind. A missing view inside that
 * section therefore fails from that class, not from this one.
 */
package com.qualatec.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.R;

public final class BaselibDialogProgressTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built from the child with ID baselib_dialog_tips_operation; its fields give access to that
   * section's own views.
   */
  @NonNull
  public final BaselibDialogTipsOperationBinding baselibDialogTipsOperation;

  private BaselibDialogProgressTipsBinding(@NonNull LinearLayout rootView,
      @NonNull BaselibDialogTipsOperationBinding baselibDialogTipsOperation) {
    this.rootView = rootView;
    this.baselibDialogTipsOperation = baselibDialogTipsOperation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaselibDialogProgressTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root gets no parent layout params and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaselibDialogProgressTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root rather than
    // the parent, and the parent only supplies layout params. When attachToParent is true, a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.baselib_dialog_progress_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaselibDialogProgressTipsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource ID.
    int id;
    missingId: {
      id = R.id.baselib_dialog_tips_operation;
      View baselibDialogTipsOperation = ViewBindings.findChildViewById(rootView, id);
      if (baselibDialogTipsOperation == null) {
        break missingId;
      }
      BaselibDialogTipsOperationBinding binding_baselibDialogTipsOperation = BaselibDialogTipsOperationBinding.bind(baselibDialogTipsOperation);

      // The cast expects a LinearLayout root; any other root type throws ClassCastException here.
      return new BaselibDialogProgressTipsBinding((LinearLayout) rootView, binding_baselibDialogTipsOperation);
    }
    // Reached only through the break, while id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
