/*
 * Gives typed access to a product item, whose root is a RelativeLayout: a product image, a Lottie
 * loading animation and a title text of the custom underline widget type. Both inflate methods
 * inflate the layout and call bind. bind finds the three children by ID in order and throws on the
 * first one missing, so a returned binding has every field set.
 */
package com.qualatec.im.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.qualatec.im.login.R;
import com.qualatec.im.login.widget.OnSameLineUnderLineTextView;

public final class WelcomeItemProductLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LottieAnimationView lavLoading;

  @NonNull
  public final OnSameLineUnderLineTextView tvTitle;

  private WelcomeItemProductLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivProduct, @NonNull LottieAnimationView lavLoading,
      @NonNull OnSameLineUnderLineTextView tvTitle) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.lavLoading = lavLoading;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeItemProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeItemProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.welcome_item_product_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeItemProductLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id holds the current ID at each step, so a break leaves the ID of the view not found. For
    // example, a missing lav_loading leaves id equal to R.id.lav_loading.
    missingId: {
      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.lav_loading;
      LottieAnimationView lavLoading = ViewBindings.findChildViewById(rootView, id);
      if (lavLoading == null) {
        break missingId;
      }

      id = R.id.tv_title;
      OnSameLineUnderLineTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new WelcomeItemProductLayoutBinding((RelativeLayout) rootView, ivProduct, lavLoading,
          tvTitle);
    }
    // Reports the missing view by its full resource name rather than its numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
