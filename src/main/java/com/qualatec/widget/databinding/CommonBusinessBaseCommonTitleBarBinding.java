/*
 * Holds typed references to a title bar's back button, custom container and title text. Its views
 * are inflated directly into a parent supplied by the caller. inflate adds the layout's views
 * under that parent and then binds against the parent, so the parent becomes the root that getRoot
 * returns. bind looks up each child by id in a fixed order and stops at the first one it cannot
 * find, reporting that id's resource name.
 */
package com.qualatec.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.widget.R;

public final class CommonBusinessBaseCommonTitleBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ConstraintLayout customContainer;

  @NonNull
  public final TextView titleText;

  private CommonBusinessBaseCommonTitleBarBinding(@NonNull View rootView,
      @NonNull ImageView backBtn, @NonNull ConstraintLayout customContainer,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.customContainer = customContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBusinessBaseCommonTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent at once, because the layout is inflated into it and it then serves as
    // the root that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the new views to parent and returns parent. The lookups
    // in bind therefore run over the parent's whole tree.
    inflater.inflate(R.layout.common_business_base_common_title_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonBusinessBaseCommonTitleBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.custom_container;
      ConstraintLayout customContainer = ViewBindings.findChildViewById(rootView, id);
      if (customContainer == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new CommonBusinessBaseCommonTitleBarBinding(rootView, backBtn, customContainer,
          titleText);
    }
    // Reached only through a break, so id holds the first lookup that returned null. For example,
    // if back_btn is found but custom_container is not, the message names custom_container and
    // title_text is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
