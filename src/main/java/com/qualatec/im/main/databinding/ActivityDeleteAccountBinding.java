/*
 * Holds typed references to the views of the delete-account layout so calling code can reach them
 * without its own lookups. The inflate methods inflate the layout resource and hand its root to
 * bind, and bind can also be called directly on a root inflated elsewhere. bind resolves all
 * seventeen child views by id in a fixed order, then either builds the instance from them or
 * throws for the first one not found. Each field is final and set once by the private constructor,
 * so an instance never changes after bind returns.
 */
package com.qualatec.im.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.main.R;
import com.qualatec.widget.title.common.CommonDefaultStyleTitleBar;

/**
 * As a ViewBinding it lets generic code ask for the root view through getRoot without knowing this
 * layout.
 */
public final class ActivityDeleteAccountBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEditPhoneNum;

  @NonNull
  public final ConstraintLayout clNation;

  @NonNull
  public final EditText edittextAreacode;

  @NonNull
  public final EditText edittextPhoneNum;

  @NonNull
  public final ImageView ivDeleteReminder;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivNationalFlag;

  @NonNull
  public final View lineOne;

  @NonNull
  public final View lineThree;

  /**
   * Typed as ImageView, unlike lineOne and lineThree, so the view with this id must be an
   * ImageView or a subclass, or bind fails with a ClassCastException when it assigns the lookup
   * result.
   */
  @NonNull
  public final ImageView lineTwo;

  @NonNull
  public final NestedScrollView nsvDeleteAccount;

  @NonNull
  public final CommonDefaultStyleTitleBar titleDeleteAccount;

  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final TextView tvNationalName;

  @NonNull
  public final TextView tvPlus;

  @NonNull
  public final TextView tvReminder;

  @NonNull
  public final View vCountryLine;

  /**
   * Private so instances come only from bind, after every argument has been found.
   */
  private ActivityDeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEditPhoneNum, @NonNull ConstraintLayout clNation,
      @NonNull EditText edittextAreacode, @NonNull EditText edittextPhoneNum,
      @NonNull ImageView ivDeleteReminder, @NonNull ImageView ivMore,
      @NonNull ImageView ivNationalFlag, @NonNull View lineOne, @NonNull View lineThree,
      @NonNull ImageView lineTwo, @NonNull NestedScrollView nsvDeleteAccount,
      @NonNull CommonDefaultStyleTitleBar titleDeleteAccount, @NonNull TextView tvDeleteAccount,
      @NonNull TextView tvNationalName, @NonNull TextView tvPlus, @NonNull TextView tvReminder,
      @NonNull View vCountryLine) {
    this.rootView = rootView;
    this.clEditPhoneNum = clEditPhoneNum;
    this.clNation = clNation;
    this.edittextAreacode = edittextAreacode;
    this.edittextPhoneNum = edittextPhoneNum;
    this.ivDeleteReminder = ivDeleteReminder;
    this.ivMore = ivMore;
    this.ivNationalFlag = ivNationalFlag;
    this.lineOne = lineOne;
    this.lineThree = lineThree;
    this.lineTwo = lineTwo;
    this.nsvDeleteAccount = nsvDeleteAccount;
    this.titleDeleteAccount = titleDeleteAccount;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvNationalName = tvNationalName;
    this.tvPlus = tvPlus;
    this.tvReminder = tvReminder;
    this.vCountryLine = vCountryLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the inflater has no parent from which to build
   * layout params for the root.
   */
  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflate call, so a parent only supplies layout params;
   * attachToParent true with a null parent ends in a NullPointerException at addView.
   */
  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    if (attachToParent) {
      // Adding the view here, not in the inflate call, keeps root pointing at the inflated layout
      // that bind needs, rather than at the parent that inflate would return when it attaches.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that after an early exit it still holds the id that was not
    // found.
    int id;
    // Each failed lookup breaks to the shared error path after this block, and only a complete set
    // reaches the return. Lookups run in alphabetical id order, so with cl_nation and tv_plus both
    // absent only cl_nation is reported.
    missingId: {
      id = R.id.cl_edit_phone_num;
      ConstraintLayout clEditPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (clEditPhoneNum == null) {
        break missingId;
      }

      id = R.id.cl_nation;
      ConstraintLayout clNation = ViewBindings.findChildViewById(rootView, id);
      if (clNation == null) {
        break missingId;
      }

      id = R.id.edittext_areacode;
      EditText edittextAreacode = ViewBindings.findChildViewById(rootView, id);
      if (edittextAreacode == null) {
        break missingId;
      }

      id = R.id.edittext_phone_num;
      EditText edittextPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (edittextPhoneNum == null) {
        break missingId;
      }

      id = R.id.iv_delete_reminder;
      ImageView ivDeleteReminder = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteReminder == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_national_flag;
      ImageView ivNationalFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivNationalFlag == null) {
        break missingId;
      }

      id = R.id.line_one;
      View lineOne = ViewBindings.findChildViewById(rootView, id);
      if (lineOne == null) {
        break missingId;
      }

      id = R.id.line_three;
      View lineThree = ViewBindings.findChildViewById(rootView, id);
      if (lineThree == null) {
        break missingId;
      }

      id = R.id.line_two;
      ImageView lineTwo = ViewBindings.findChildViewById(rootView, id);
      if (lineTwo == null) {
        break missingId;
      }

      id = R.id.nsv_delete_account;
      NestedScrollView nsvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (nsvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.title_delete_account;
      CommonDefaultStyleTitleBar titleDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (titleDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tv_delete_account;
      TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tv_national_name;
      TextView tvNationalName = ViewBindings.findChildViewById(rootView, id);
      if (tvNationalName == null) {
        break missingId;
      }

      id = R.id.tv_plus;
      TextView tvPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlus == null) {
        break missingId;
      }

      id = R.id.tv_reminder;
      TextView tvReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder == null) {
        break missingId;
      }

      id = R.id.v_country_line;
      View vCountryLine = ViewBindings.findChildViewById(rootView, id);
      if (vCountryLine == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new ActivityDeleteAccountBinding((ConstraintLayout) rootView, clEditPhoneNum, clNation,
          edittextAreacode, edittextPhoneNum, ivDeleteReminder, ivMore, ivNationalFlag, lineOne,
          lineThree, lineTwo, nsvDeleteAccount, titleDeleteAccount, tvDeleteAccount, tvNationalName,
          tvPlus, tvReminder, vCountryLine);
    }
    // Converts the numeric id to its resource name, which ends in id/ and the layout id, so the
    // message names the view; the exception thrown is a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
