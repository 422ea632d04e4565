/*
 * Binds the activity_set_pin_code_success layout, whose root is a LinearLayout holding a title bar
 * and a return TextView. inflate produces the view tree and bind resolves both children. bind
 * throws naming the first absent id and otherwise returns an immutable holder.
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
import com.qualatec.widget.title.custom.BaseTitleBar;

public final class ActivitySetPinCodeSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvReturn;

  @NonNull
  public final BaseTitleBar verificationToolbar;

  private ActivitySetPinCodeSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvReturn, @NonNull BaseTitleBar verificationToolbar) {
    this.rootView = rootView;
    this.tvReturn = tvReturn;
    this.verificationToolbar = verificationToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPinCodeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPinCodeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself; attaching to parent happens by
    // hand only when requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_set_pin_code_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPinCodeSuccessBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Two lookups only: if tv_return is missing, id holds R.id.tv_return and verification_toolbar
    // is never searched.
    missingId: {
      id = R.id.tv_return;
      TextView tvReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvReturn == null) {
        break missingId;
      }

      id = R.id.verification_toolbar;
      BaseTitleBar verificationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (verificationToolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root has another type throws
      // ClassCastException here.
      return new ActivitySetPinCodeSuccessBinding((LinearLayout) rootView, tvReturn,
          verificationToolbar);
    }
    // The message carries the resource name of whichever id was last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
