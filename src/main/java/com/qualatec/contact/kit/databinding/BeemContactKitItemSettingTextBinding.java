/*
 * Holds the views of a text settings row: an EditText, a click background View and three TextViews
 * inside a ConstraintLayout. The inflate overloads build the layout and pass its root to bind,
 * which finds the five children in a fixed order. bind returns a binding only if all five are
 * present and otherwise throws, naming the first missing ID. Because the constructor is private,
 * bind is the only way to get an instance.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.contact.kit.R;

public final class BeemContactKitItemSettingTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etValue;

  /**
   * Typed as plain View, so any widget with this ID satisfies the lookup.
   */
  @NonNull
  public final View itemSettingTextClickBg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvValueMark;

  private BeemContactKitItemSettingTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etValue, @NonNull View itemSettingTextClickBg,
      @NonNull TextView tvContent, @NonNull TextView tvValue, @NonNull TextView tvValueMark) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.itemSettingTextClickBg = itemSettingTextClickBg;
    this.tvContent = tvContent;
    this.tvValue = tvValue;
    this.tvValueMark = tvValueMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactKitItemSettingTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactKitItemSettingTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row root; the parent only determines
    // layout params.
    View root = inflater.inflate(R.layout.beem_contact_kit_item_setting_text, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactKitItemSettingTextBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup sets id first, so a break leaves the failing ID in place for the error message.
    missingId: {
      id = R.id.et_value;
      EditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      // Looked up after et_value; if both are absent, et_value is the one named.
      id = R.id.item_setting_text_click_bg;
      View itemSettingTextClickBg = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingTextClickBg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Last check: reaching the return means all five views exist under the root.
      id = R.id.tv_value_mark;
      TextView tvValueMark = ViewBindings.findChildViewById(rootView, id);
      if (tvValueMark == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new BeemContactKitItemSettingTextBinding((ConstraintLayout) rootView, etValue,
          itemSettingTextClickBg, tvContent, tvValue, tvValueMark);
    }
    // Turns the failing integer ID into its resource name for a readable NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
