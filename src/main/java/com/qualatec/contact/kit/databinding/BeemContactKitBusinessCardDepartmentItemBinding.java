/*
 * Binds one key and value row of a business card's department section. The row's root serves as
 * both getRoot and the root field. inflate creates the row and passes it to bind. bind needs only
 * the key and value text views and throws, naming the missing id, when either is absent.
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

public final class BeemContactKitBusinessCardDepartmentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvValue;

  private BeemContactKitBusinessCardDepartmentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull TextView tvKey, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.root = root;
    this.tvKey = tvKey;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactKitBusinessCardDepartmentItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactKitBusinessCardDepartmentItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, and addView attaches the row afterwards
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.beem_contact_kit_business_card_department_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactKitBusinessCardDepartmentItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root needs no lookup, so the checks start with the key text.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // The checks run in order: key first, then value. When both are missing, the message names
      // the key.
      id = R.id.tv_key;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Both arguments that describe the root are the same view.
      return new BeemContactKitBusinessCardDepartmentItemBinding((ConstraintLayout) rootView, root,
          tvKey, tvValue);
    }
    // At this point id holds whichever lookup last failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
