/*
 * Binds the base dialog layout: a content text, left and right button texts, a title text and the
 * LinearLayout around the title, under a ConstraintLayout root. Both inflate overloads inflate the
 * layout and delegate to bind. bind checks five children by ID and returns a holder only when all
 * of them exist, and otherwise throws a NullPointerException with the first missing ID.
 */
package com.qualatec.widget.databinding;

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

import com.qualatec.widget.R;

public final class DialogM3BaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView leftBtn;

  @NonNull
  public final TextView rightBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleLayout;

  private DialogM3BaseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
      @NonNull TextView leftBtn, @NonNull TextView rightBtn, @NonNull TextView title,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.content = content;
    this.leftBtn = leftBtn;
    this.rightBtn = rightBtn;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogM3BaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogM3BaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params at this point. Adding the root is left to the branch
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_m3_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogM3BaseBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that a break here leaves it naming the child that could not
    // be found. Searches after the failing one are skipped.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.left_btn;
      TextView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.right_btn;
      TextView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root is cast only after all five children are found. A root of another type then fails
      // with ClassCastException instead of the missing-view exception.
      return new DialogM3BaseBinding((ConstraintLayout) rootView, content, leftBtn, rightBtn, title,
          titleLayout);
    }
    // Only a break reaches this point. The resource name makes the exception message readable
    // instead of showing a raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
