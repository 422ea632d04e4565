/*
 * Collects the views of a layout whose LinearLayout root holds a BisonView, a refresh button, a
 * loading FrameLayout with a LottieAnimationView, an error RelativeLayout and a title bar. inflate
 * creates the tree and calls bind. bind resolves each required child by id in a fixed order. It
 * either builds the binding from all of them or throws, naming the first id it could not find. The
 * instance keeps only final references to these views.
 */
package com.qualatec.ultradrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.qualatec.ultradrive.R;
import com.qualatec.widget.title.custom.CustomLayoutTitleBar;

import im.shimo.bison.BisonView;

/**
 * A view Binding object class for the layout file bud_fragement_shimo_web_view.xml.
 */
public final class BudFragementShimoWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BisonView bisonView;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final FrameLayout flLoading;

  /**
   * Same object as rootView, obtained by casting the root in bind.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LottieAnimationView plLoading;

  @NonNull
  public final RelativeLayout rlError;

  @NonNull
  public final CustomLayoutTitleBar webTitleBar;

  private BudFragementShimoWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull BisonView bisonView, @NonNull Button btnRefresh, @NonNull FrameLayout flLoading,
      @NonNull LinearLayout llRoot, @NonNull LottieAnimationView plLoading,
      @NonNull RelativeLayout rlError, @NonNull CustomLayoutTitleBar webTitleBar) {
    this.rootView = rootView;
    this.bisonView = bisonView;
    this.btnRefresh = btnRefresh;
    this.flLoading = flLoading;
    this.llRoot = llRoot;
    this.plLoading = plLoading;
    this.rlError = rlError;
    this.webTitleBar = webTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BudFragementShimoWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BudFragementShimoWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.bud_fragement_shimo_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BudFragementShimoWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the constructor and reaches the throw, with id still set to the lookup that
    // failed.
    missingId: {
      id = R.id.bison_view;
      BisonView bisonView = ViewBindings.findChildViewById(rootView, id);
      if (bisonView == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.fl_loading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      // The root needs no lookup because findChildViewById only searches descendants; the cast
      // throws ClassCastException if the layout root is not a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.pl_loading;
      LottieAnimationView plLoading = ViewBindings.findChildViewById(rootView, id);
      if (plLoading == null) {
        break missingId;
      }

      id = R.id.rl_error;
      RelativeLayout rlError = ViewBindings.findChildViewById(rootView, id);
      if (rlError == null) {
        break missingId;
      }

      id = R.id.web_title_bar;
      CustomLayoutTitleBar webTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (webTitleBar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so every field the constructor stores is
      // non-null.
      return new BudFragementShimoWebViewBinding((LinearLayout) rootView, bisonView, btnRefresh,
          flLoading, llRoot, plLoading, rlError, webTitleBar);
    }
    // getResourceName turns the numeric id into package:id/name text; for example, an absent
    // rl_error yields a message ending in id/rl_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
