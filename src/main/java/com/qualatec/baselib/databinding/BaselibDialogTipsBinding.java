/*
 * Binds the tips dialog layout: a LinearLayout root containing a content section and an operation
 * section, each wrapped by its own binding class. Inflate creates the layout and calls bind. Bind
 * finds each section's container by ID and calls that section's bind on it, so each nested binding
 * searches only inside its own container. The content section is found and bound before the
 * operation section is looked up.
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

public final class BaselibDialogTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by BaselibDialogTipsContentBinding.bind on the child with ID
   * baselib_dialog_tips_content.
   */
  @NonNull
  public final BaselibDialogTipsContentBinding baselibDialogTipsContent;

  /**
   * Built by BaselibDialogTipsOperationBinding.bind on the child with ID
   * baselib_dialog_tips_operation.
   */
  @NonNull
  public final BaselibDialogTipsOperationBinding baselibDialogTipsOperation;

  private BaselibDialogTipsBinding(@NonNull LinearLayout rootView,
      @NonNull BaselibDialogTipsContentBinding baselibDialogTipsContent,
      @NonNull BaselibDialogTipsOperationBinding baselibDialogTipsOperation) {
    this.rootView = rootView;
    this.baselibDialogTipsContent = baselibDialogTipsContent;
    this.baselibDialogTipsOperation = baselibDialogTipsOperation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaselibDialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaselibDialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here and attaching happens afterwards, so a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.baselib_dialog_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaselibDialogTipsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource ID.
    int id;
    missingId: {
      id = R.id.baselib_dialog_tips_content;
      View baselibDialogTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (baselibDialogTipsContent == null) {
        break missingId;
      }
      // If the nested bind finds one of its own views missing, it throws from there, before the
      // operation section is looked up.
      BaselibDialogTipsContentBinding binding_baselibDialogTipsContent = BaselibDialogTipsContentBinding.bind(baselibDialogTipsContent);

      id = R.id.baselib_dialog_tips_operation;
      View baselibDialogTipsOperation = ViewBindings.findChildViewById(rootView, id);
      if (baselibDialogTipsOperation == null) {
        break missingId;
      }
      BaselibDialogTipsOperationBinding binding_baselibDialogTipsOperation = BaselibDialogTipsOperationBinding.bind(baselibDialogTipsOperation);

      // The cast expects a LinearLayout root; another root type throws ClassCastException after
      // both sections have already been bound.
      return new BaselibDialogTipsBinding((LinearLayout) rootView, binding_baselibDialogTipsContent,
          binding_baselibDialogTipsOperation);
    }
    // id still holds the ID whose lookup returned null, for example
    // R.id.baselib_dialog_tips_operation when only the content section exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
