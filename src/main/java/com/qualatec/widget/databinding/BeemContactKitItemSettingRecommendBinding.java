/*
 * View binding for the contact-kit setting recommend item: bind looks up a text view, a
 * CircleImageView and a divider view by id and wraps them with the ConstraintLayout root, while
 * inflate creates the item and then binds it. The first missing child ends binding with an
 * exception naming its id.
 */
package com.qualatec.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.widget.R;

public final class BeemContactKitItemSettingRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRecommendContent;

  /**
   * Declared as a CircleImageView, so the TextView text setters are not available on it.
   */
  @NonNull
  public final CircleImageView tvRecommendValue;

  /**
   * Declared as a plain View, so a view of any type with id v_divider satisfies the lookup.
   */
  @NonNull
  public final View vDivider;

  private BeemContactKitItemSettingRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvRecommendContent, @NonNull CircleImageView tvRecommendValue,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.tvRecommendContent = tvRecommendContent;
    this.tvRecommendValue = tvRecommendValue;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactKitItemSettingRecommendBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent, so the item gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactKitItemSettingRecommendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding to parent happens only on request and after inflation; with attachToParent true, a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.beem_contact_kit_item_setting_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactKitItemSettingRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_recommend_content;
      TextView tvRecommendContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendContent == null) {
        break missingId;
      }

      id = R.id.tv_recommend_value;
      CircleImageView tvRecommendValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendValue == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new BeemContactKitItemSettingRecommendBinding((ConstraintLayout) rootView,
          tvRecommendContent, tvRecommendValue, vDivider);
    }
    // Reached only through a break: id is the view that was not found, and getResourceName gives
    // its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
