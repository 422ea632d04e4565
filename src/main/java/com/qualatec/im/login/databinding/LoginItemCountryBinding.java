/*
 * Gives typed access to the views of one country row, whose root is a LinearLayout: the row
 * background, the first-letter header with its letter text, the dialing-code and country-name
 * texts, and the circular flag image. Both inflate methods inflate the layout and then hand the
 * result to bind, and bind can also be called on a row that is already inflated. bind looks up
 * each child by ID in a fixed order. It either returns a binding with every field filled or
 * throws, naming the first ID that was not found.
 */
package com.qualatec.im.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.im.login.R;

public final class LoginItemCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout llCountryBg;

  @NonNull
  public final LinearLayout llFirstchar;

  @NonNull
  public final TextView tvChar;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final CircleImageView tvCountryFlag;

  /**
   * Private, so instances come only from bind, after each view has been found.
   */
  private LoginItemCountryBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout llCountryBg, @NonNull LinearLayout llFirstchar,
      @NonNull TextView tvChar, @NonNull TextView tvCode, @NonNull TextView tvCountry,
      @NonNull CircleImageView tvCountryFlag) {
    this.rootView = rootView;
    this.llCountryBg = llCountryBg;
    this.llFirstchar = llFirstchar;
    this.tvChar = tvChar;
    this.tvCode = tvCode;
    this.tvCountry = tvCountry;
    this.tvCountryFlag = tvCountryFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params generated from a parent ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so the inflater returns the layout's
    // own root rather than the parent, and attaching happens through addView. If attachToParent is
    // true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.login_item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginItemCountryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the ID that failed.
    // For example, if tv_code is absent, id equals R.id.tv_code and the exception names that
    // resource. A lookup that finds a view of the wrong class throws ClassCastException at the
    // assignment instead.
    missingId: {
      id = R.id.ll_country_bg;
      RelativeLayout llCountryBg = ViewBindings.findChildViewById(rootView, id);
      if (llCountryBg == null) {
        break missingId;
      }

      id = R.id.ll_firstchar;
      LinearLayout llFirstchar = ViewBindings.findChildViewById(rootView, id);
      if (llFirstchar == null) {
        break missingId;
      }

      id = R.id.tv_char;
      TextView tvChar = ViewBindings.findChildViewById(rootView, id);
      if (tvChar == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_country_flag;
      CircleImageView tvCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryFlag == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new LoginItemCountryBinding((LinearLayout) rootView, llCountryBg, llFirstchar, tvChar,
          tvCode, tvCountry, tvCountryFlag);
    }
    // Turns the int ID into its full "package:type/entry" resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
