/*
 * Binds the activity_account_and_orgs layout: a title bar, a plain divider view, two
 * ConstraintLayout rows and an image view. The static inflate methods produce the root view and
 * delegate to bind, which resolves the five children by id. It throws a NullPointerException
 * naming the first absent id, and otherwise wraps them with the root in an immutable instance.
 */
package com.qualatec.im.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.main.R;
import com.qualatec.widget.title.common.CommonDefaultStyleTitleBar;

public final class ActivityAccountAndOrgsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object passed to bind, only cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonDefaultStyleTitleBar beemSetting2cMyAccountToolbar;

  /**
   * Typed as plain View, so the lookup accepts whatever widget carries the divider id.
   */
  @NonNull
  public final View divider;

  /**
   * The two row containers are themselves ConstraintLayouts nested inside the root. Callers can
   * attach listeners to the whole row through these fields.
   */
  @NonNull
  public final ConstraintLayout itemMyAccount;

  @NonNull
  public final ConstraintLayout itemMyBusinessCard;

  @NonNull
  public final ImageView ivTwoStepVerification;

  private ActivityAccountAndOrgsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonDefaultStyleTitleBar beemSetting2cMyAccountToolbar, @NonNull View divider,
      @NonNull ConstraintLayout itemMyAccount, @NonNull ConstraintLayout itemMyBusinessCard,
      @NonNull ImageView ivTwoStepVerification) {
    this.rootView = rootView;
    this.beemSetting2cMyAccountToolbar = beemSetting2cMyAccountToolbar;
    this.divider = divider;
    this.itemMyAccount = itemMyAccount;
    this.itemMyBusinessCard = itemMyBusinessCard;
    this.ivTwoStepVerification = ivTwoStepVerification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountAndOrgsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountAndOrgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, so root is the layout's own top view even
    // when a parent is supplied.
    View root = inflater.inflate(R.layout.activity_account_and_orgs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountAndOrgsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be reported by name.
    int id;
    // Lookups run top to bottom and stop at the first null. Example: if only
    // iv_two_step_verification is absent, four lookups succeed, then id holds that last id and
    // control jumps past the return to the throw.
    missingId: {
      id = R.id.beem_setting_2c_my_account_toolbar;
      CommonDefaultStyleTitleBar beemSetting2cMyAccountToolbar = ViewBindings.findChildViewById(rootView, id);
      if (beemSetting2cMyAccountToolbar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_my_account;
      // findChildViewById returns the generic type inferred from the assignment, so a view with
      // this id but a different class would fail with a ClassCastException, not a null.
      ConstraintLayout itemMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (itemMyAccount == null) {
        break missingId;
      }

      id = R.id.item_my_business_card;
      ConstraintLayout itemMyBusinessCard = ViewBindings.findChildViewById(rootView, id);
      if (itemMyBusinessCard == null) {
        break missingId;
      }

      id = R.id.iv_two_step_verification;
      ImageView ivTwoStepVerification = ViewBindings.findChildViewById(rootView, id);
      if (ivTwoStepVerification == null) {
        break missingId;
      }

      return new ActivityAccountAndOrgsBinding((ConstraintLayout) rootView,
          beemSetting2cMyAccountToolbar, divider, itemMyAccount, itemMyBusinessCard,
          ivTwoStepVerification);
    }
    // Converts the numeric id into its resource name so the exception text identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
