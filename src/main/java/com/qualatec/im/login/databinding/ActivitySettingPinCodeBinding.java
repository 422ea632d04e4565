/*
 * Binds the activity_setting_pin_code layout, with a LinearLayout root holding two TextViews and a
 * BaseTitleBar. inflate builds the tree and delegates to bind, which resolves tv_change_pin,
 * tv_disable_pin and verification_toolbar in that order. bind either returns an immutable holder
 * with all three set or throws for the first one missing.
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

public final class ActivitySettingPinCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChangePin;

  @NonNull
  public final TextView tvDisablePin;

  @NonNull
  public final BaseTitleBar verificationToolbar;

  private ActivitySettingPinCodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChangePin, @NonNull TextView tvDisablePin,
      @NonNull BaseTitleBar verificationToolbar) {
    this.rootView = rootView;
    this.tvChangePin = tvChangePin;
    this.tvDisablePin = tvDisablePin;
    this.verificationToolbar = verificationToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view as the layout root; when attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_setting_pin_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingPinCodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Example: with tv_change_pin present and tv_disable_pin absent, the break leaves id at
    // R.id.tv_disable_pin and verification_toolbar is not looked up.
    missingId: {
      id = R.id.tv_change_pin;
      TextView tvChangePin = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePin == null) {
        break missingId;
      }

      id = R.id.tv_disable_pin;
      TextView tvDisablePin = ViewBindings.findChildViewById(rootView, id);
      if (tvDisablePin == null) {
        break missingId;
      }

      id = R.id.verification_toolbar;
      BaseTitleBar verificationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (verificationToolbar == null) {
        break missingId;
      }

      // Cast to LinearLayout; a root of another type fails here with ClassCastException.
      return new ActivitySettingPinCodeBinding((LinearLayout) rootView, tvChangePin, tvDisablePin,
          verificationToolbar);
    }
    // getResourceName yields the full package:type/entry string of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
