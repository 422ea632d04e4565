/*
 * View binding for the select-contact load-more footer: inflate builds the footer, and bind looks
 * up its Lottie loading animation and text view by id and wraps them with the ConstraintLayout
 * root. If either child is missing, binding throws with the missing id's name.
 */
package com.qualatec.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.qualatec.widget.R;

public final class BeemContactItemSelectContactLoadMoreFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lavLoading;

  @NonNull
  public final AppCompatTextView tvContent;

  private BeemContactItemSelectContactLoadMoreFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lavLoading, @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.lavLoading = lavLoading;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactItemSelectContactLoadMoreFooterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactItemSelectContactLoadMoreFooterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the view is added afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.beem_contact_item_select_contact_load_more_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactItemSelectContactLoadMoreFooterBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the return and reaches the throw below, with id set to the
    // lookup that failed.
    missingId: {
      id = R.id.lav_loading;
      LottieAnimationView lavLoading = ViewBindings.findChildViewById(rootView, id);
      if (lavLoading == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // The result is assigned to an AppCompatTextView variable, so a view of another type under
      // this id fails with ClassCastException.
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root cast assumes the layout's top-level view is a ConstraintLayout.
      return new BeemContactItemSelectContactLoadMoreFooterBinding((ConstraintLayout) rootView,
          lavLoading, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
