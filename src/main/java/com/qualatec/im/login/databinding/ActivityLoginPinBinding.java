/*
 * Holds typed references to the views of the activity_login_pin layout: a PinEditText, a
 * BaseTitleBar and two TextViews under a LinearLayout root. Both inflate overloads create the tree
 * from that layout and hand it to bind. bind looks up the four children by ID in field order and
 * throws on the first one missing. It calls the private constructor only once all four are
 * present.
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

import com.qualatec.baselib.widgets.pinview.PinEditText;
import com.qualatec.im.login.R;
import com.qualatec.widget.title.custom.BaseTitleBar;

public final class ActivityLoginPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PinEditText etEnterPinCode;

  @NonNull
  public final BaseTitleBar profileToolbar;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPinNotCorrect;

  /**
   * Private, so every instance comes from bind with all four views already checked for null.
   */
  private ActivityLoginPinBinding(@NonNull LinearLayout rootView,
      @NonNull PinEditText etEnterPinCode, @NonNull BaseTitleBar profileToolbar,
      @NonNull TextView tvLogin, @NonNull TextView tvPinNotCorrect) {
    this.rootView = rootView;
    this.etEnterPinCode = etEnterPinCode;
    this.profileToolbar = profileToolbar;
    this.tvLogin = tvLogin;
    this.tvPinNotCorrect = tvPinNotCorrect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place the root, for
    // example through setContentView.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater with attachToRoot false so layout params come from it
   * while the attach is done by this method. attachToParent true with a null parent throws on
   * addView.
   */
  @NonNull
  public static ActivityLoginPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPinBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // A failed lookup breaks out of this labeled block with id left at the ID that was being
    // sought. For example, if profile_toolbar is missing, tv_login and tv_pin_not_correct are
    // never searched.
    missingId: {
      id = R.id.et_enter_pin_code;
      // findChildViewById is generic, so the result is cast to the declared type. A view with this
      // ID but another type throws ClassCastException rather than returning null.
      PinEditText etEnterPinCode = ViewBindings.findChildViewById(rootView, id);
      if (etEnterPinCode == null) {
        break missingId;
      }

      id = R.id.profile_toolbar;
      BaseTitleBar profileToolbar = ViewBindings.findChildViewById(rootView, id);
      if (profileToolbar == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_pin_not_correct;
      TextView tvPinNotCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvPinNotCorrect == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ActivityLoginPinBinding((LinearLayout) rootView, etEnterPinCode, profileToolbar,
          tvLogin, tvPinNotCorrect);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so the exception
    // message names the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
