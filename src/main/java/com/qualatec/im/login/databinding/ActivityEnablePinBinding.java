/*
 * Holds typed references to the views of the activity_enable_pin layout: a LinearLayout root, a
 * TextView and a CommonDefaultStyleTitleBar. Both inflate overloads build the view tree from that
 * layout and pass it to bind. bind finds each required child by ID and only then creates the
 * instance through the private constructor. bind can also be called directly on a tree that was
 * inflated elsewhere.
 */
package com.qualatec.im.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.login.R;
import com.qualatec.widget.title.common.CommonDefaultStyleTitleBar;

public final class ActivityEnablePinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEnablePin;

  @NonNull
  public final CommonDefaultStyleTitleBar verificationToolbar;

  /**
   * Private, so an instance can only come from bind, after both views have been found to be
   * non-null.
   */
  private ActivityEnablePinBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEnablePin,
      @NonNull CommonDefaultStyleTitleBar verificationToolbar) {
    this.rootView = rootView;
    this.tvEnablePin = tvEnablePin;
    this.verificationToolbar = verificationToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_* attributes on the root get no layout params from a
   * container.
   */
  @NonNull
  public static ActivityEnablePinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed with attachToRoot false so the inflater can build the root's layout
   * params from it, while the attach is left to this method. When attachToParent is true the
   * parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityEnablePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_enable_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnablePinBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // A failed lookup breaks out of this block with id still set to the ID being searched.
    // Reaching the return means both views were found.
    missingId: {
      id = R.id.tv_enable_pin;
      TextView tvEnablePin = ViewBindings.findChildViewById(rootView, id);
      if (tvEnablePin == null) {
        break missingId;
      }

      id = R.id.verification_toolbar;
      CommonDefaultStyleTitleBar verificationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (verificationToolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityEnablePinBinding((LinearLayout) rootView, tvEnablePin, verificationToolbar
          );
    }
    // getResourceName gives the full package:type/entry name, so the message points at the exact
    // missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
