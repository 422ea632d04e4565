package com.qualatec.ultratodo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.ultratodo.R;

public final class TodoDialogSingleBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogBtnCancel;

  @NonNull
  public final TextView dialogBtnOk;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Private, so instances come only from bind, after each of the five children has been found
   * non-null.
   */
  private TodoDialogSingleBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogBtnCancel, @NonNull TextView dialogBtnOk,
      @NonNull TextView dialogContent, @NonNull TextView dialogTitle,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.dialogBtnCancel = dialogBtnCancel;
    this.dialogBtnOk = dialogBtnOk;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodoDialogSingleBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a parent and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodoDialogSingleBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps root pointing at the layout's own
    // root rather than at parent, which bind needs. A true attachToParent therefore requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.todo_dialog_single_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodoDialogSingleBtnBinding bind(@NonNull View rootView) {
    // On the first missing child view, the id left in "id" names it in the exception.
    int id;
    missingId: {
      id = R.id.dialog_btn_cancel;
      TextView dialogBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnCancel == null) {
        break missingId;
      }

      // Lookups run in a fixed order. If both the OK button and the title were absent, id would
      // hold dialog_btn_ok at the break, and only that one is reported.
      id = R.id.dialog_btn_ok;
      TextView dialogBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnOk == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The cast requires the passed view to be a ConstraintLayout; any other root fails here with
      // a ClassCastException rather than the missing-view error.
      return new TodoDialogSingleBtnBinding((ConstraintLayout) rootView, dialogBtnCancel,
          dialogBtnOk, dialogContent, dialogTitle, linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
