/*
 * Binds a settings row that shows a label and a value as two TextViews inside a ConstraintLayout.
 * The inflate overloads create the layout and delegate to bind, which resolves both children by
 * ID. bind either returns a binding holding both views or throws an exception that names the
 * missing view.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.contact.kit.R;

public final class BeemContactKitItemSettingLocalNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvValue;

  private BeemContactKitItemSettingLocalNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactKitItemSettingLocalNameBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactKitItemSettingLocalNameBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the row root itself; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.beem_contact_kit_item_setting_local_name, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true would throw at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactKitItemSettingLocalNameBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Break target shared by both lookups; id tracks which lookup is in progress so the error can
    // name it.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Checked after tv_content, so if both are absent the message names tv_content.
      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new BeemContactKitItemSettingLocalNameBinding((ConstraintLayout) rootView, tvContent,
          tvValue);
    }
    // getResourceName yields the qualified resource name, giving a readable message instead of a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
