/*
 * Binds the views of the activity_welcome layout. The inflate methods build the view tree, and
 * bind looks up seven required children by id. bind then wraps those children and the FrameLayout
 * root in this holder of final fields. Lookups run in a fixed order, and the first one that comes
 * back null ends the call with an exception that names that id.
 */
package com.qualatec.im.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.qualatec.im.login.R;
import com.qualatec.im.login.widget.SplashAnimLottieView;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final ConstraintLayout clGuide;

  @NonNull
  public final LinearLayout llIndicatorLayout;

  @NonNull
  public final SplashAnimLottieView splashAnimView;

  @NonNull
  public final TextView tvWelcomeBy;

  @NonNull
  public final TextView tvWelcomeRules;

  @NonNull
  public final ViewPager2 viewpagerProduct;

  private ActivityWelcomeBinding(@NonNull FrameLayout rootView, @NonNull TextView btnLogin,
      @NonNull ConstraintLayout clGuide, @NonNull LinearLayout llIndicatorLayout,
      @NonNull SplashAnimLottieView splashAnimView, @NonNull TextView tvWelcomeBy,
      @NonNull TextView tvWelcomeRules, @NonNull ViewPager2 viewpagerProduct) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.clGuide = clGuide;
    this.llIndicatorLayout = llIndicatorLayout;
    this.splashAnimView = splashAnimView;
    this.tvWelcomeBy = tvWelcomeBy;
    this.tvWelcomeRules = tvWelcomeRules;
    this.viewpagerProduct = viewpagerProduct;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand below, so the parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the id just tried, and the
    // code after the block reports that id.
    missingId: {
      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cl_guide;
      ConstraintLayout clGuide = ViewBindings.findChildViewById(rootView, id);
      if (clGuide == null) {
        break missingId;
      }

      id = R.id.ll_indicator_layout;
      LinearLayout llIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (llIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.splash_anim_view;
      SplashAnimLottieView splashAnimView = ViewBindings.findChildViewById(rootView, id);
      if (splashAnimView == null) {
        break missingId;
      }

      id = R.id.tv_welcome_by;
      TextView tvWelcomeBy = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeBy == null) {
        break missingId;
      }

      id = R.id.tv_welcome_rules;
      TextView tvWelcomeRules = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeRules == null) {
        break missingId;
      }

      id = R.id.viewpager_product;
      ViewPager2 viewpagerProduct = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerProduct == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the root must be a FrameLayout, or the cast
      // throws ClassCastException.
      return new ActivityWelcomeBinding((FrameLayout) rootView, btnLogin, clGuide,
          llIndicatorLayout, splashAnimView, tvWelcomeBy, tvWelcomeRules, viewpagerProduct);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
