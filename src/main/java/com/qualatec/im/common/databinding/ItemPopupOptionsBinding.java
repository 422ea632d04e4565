package com.qualatec.im.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.common.R;

/**
 * A view binding class for the view recorded by the item_popup_options.xml layout file.
 */
@SuppressWarnings("unused")
public final class ItemPopupOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The <code>ivOption</code> layout view field in the associated <code>item_popup_options</code> layout file.
   */
  @SuppressWarnings("unused")
  @NonNull
  public final ImageView ivOption;

  /**
   * The <code>operationItem</code> layout view field in the associated <code>item_popup_options</code> layout file.
   */
  @SuppressWarnings("unused")
  @NonNull
  public final ConstraintLayout operationItem;

  /**
   * The <code>tvOptions</code> layout view field in the associated <code>item_popup_options</code> layout file.
   */
  @SuppressWarnings("unused")
  @NonNull
  public final TextView tvOptions;

  private ItemPopupOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivOption,
      @NonNull ConstraintLayout operationItem, @NonNull TextView tvOptions) {
    this.rootView = rootView;
    this.ivOption = ivOption;
    this.operationItem = operationItem;
    this.tvOptions = tvOptions;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    // getRoot, operationItem and the cast in the constructor call all refer to one view.
    return rootView;
  }

  @NonNull
  public static ItemPopupOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The root keeps params from parent, and the attach is the
    // separate addView step below.
    View root = inflater.inflate(R.layout.item_popup_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupOptionsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Any missing child breaks out with id set to that child's id. No partial binding is ever
    // returned.
    missingId: {
      id = R.id.iv_option;
      ImageView ivOption = ViewBindings.findChildViewById(rootView, id);
      if (ivOption == null) {
        break missingId;
      }

      // operationItem is the root itself, so it needs no lookup and no null check.
      // findChildViewById would not match the root anyway. A non-ConstraintLayout root throws
      // ClassCastException.
      ConstraintLayout operationItem = (ConstraintLayout) rootView;

      id = R.id.tv_options;
      TextView tvOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvOptions == null) {
        break missingId;
      }

      return new ItemPopupOptionsBinding((ConstraintLayout) rootView, ivOption, operationItem,
          tvOptions);
    }
    // If rootView is null, the first lookup returns null and this getResources call throws
    // NullPointerException instead of naming an id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
