/*
 * Holds typed references to the views of the activity_login layout. Under a FrameLayout root it
 * holds a second FrameLayout, a LinearLayout and a SplashAnimLottieView. inflate creates the tree
 * and passes it to bind, which finds the three children by ID in a fixed order. bind builds the
 * instance through the private constructor only if none is missing. fragmentContainer is found by
 * lookup, so it is a different view from the root returned by getRoot.
 */
package com.qualatec.im.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.login.R;
import com.qualatec.im.login.widget.SplashAnimLottieView;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout llLoginRoot;

  @NonNull
  public final SplashAnimLottieView splashView;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked each
   * view for null.
   */
  private ActivityLoginBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull LinearLayout llLoginRoot,
      @NonNull SplashAnimLottieView splashView) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.llLoginRoot = llLoginRoot;
    this.splashView = splashView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater lets it build the root's layout params while leaving the attach
   * to the code below. A true attachToParent with a null parent fails on addView.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Lookups run fragment_container, ll_login_root, splash_view. The first null breaks out with
    // id naming that view, so only one missing ID is reported even if several are absent.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.ll_login_root;
      LinearLayout llLoginRoot = ViewBindings.findChildViewById(rootView, id);
      if (llLoginRoot == null) {
        break missingId;
      }

      id = R.id.splash_view;
      SplashAnimLottieView splashView = ViewBindings.findChildViewById(rootView, id);
      if (splashView == null) {
        break missingId;
      }

      // The layout's root has to be a FrameLayout; any other type throws ClassCastException at
      // this cast.
      return new ActivityLoginBinding((FrameLayout) rootView, fragmentContainer, llLoginRoot,
          splashView);
    }
    // The error path: id holds the failed lookup's ID, which getResourceName expands to
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
