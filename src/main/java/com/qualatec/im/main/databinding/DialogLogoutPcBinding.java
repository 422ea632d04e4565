/*
 * Caches the views of an inflated dialog_logout_pc layout: a ConstraintLayout root, an inner
 * ConstraintLayout, three TextViews and a plain View. inflate builds the tree, adds it to a parent
 * only on request, and calls bind. bind checks five ids in order and returns a holder only when
 * each one resolves. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.qualatec.im.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.main.R;

public final class DialogLogoutPcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutToCaramer;

  @NonNull
  public final TextView tvCancelLogoutPc;

  @NonNull
  public final TextView tvLogoutPc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDividingLine;

  private DialogLogoutPcBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutToCaramer, @NonNull TextView tvCancelLogoutPc,
      @NonNull TextView tvLogoutPc, @NonNull TextView tvTitle, @NonNull View vDividingLine) {
    this.rootView = rootView;
    this.layoutToCaramer = layoutToCaramer;
    this.tvCancelLogoutPc = tvCancelLogoutPc;
    this.tvLogoutPc = tvLogoutPc;
    this.tvTitle = tvTitle;
    this.vDividingLine = vDividingLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutPcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutPcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is fixed to false during inflation, so the method returns the layout root.
    // The manual addView that follows requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_logout_pc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutPcBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_to_caramer;
      ConstraintLayout layoutToCaramer = ViewBindings.findChildViewById(rootView, id);
      if (layoutToCaramer == null) {
        break missingId;
      }

      id = R.id.tv_cancel_logout_pc;
      TextView tvCancelLogoutPc = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelLogoutPc == null) {
        break missingId;
      }

      id = R.id.tv_logout_pc;
      TextView tvLogoutPc = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoutPc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_dividing_line;
      // Typed as a plain View, so this step fails only when the id is absent, never because of the
      // view's class.
      View vDividingLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividingLine == null) {
        break missingId;
      }

      // Every field is final and set once here, so a holder cannot be rebound to another tree. A
      // root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new DialogLogoutPcBinding((ConstraintLayout) rootView, layoutToCaramer,
          tvCancelLogoutPc, tvLogoutPc, tvTitle, vDividingLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
