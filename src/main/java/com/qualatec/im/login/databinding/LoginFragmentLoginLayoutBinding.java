/*
 * Gives typed, final references to the 22 children of R.layout.login_fragment_login_layout that
 * bind requires, among them EditText inputs, a ViewStub and a nested LoginToastLayoutBinding.
 * inflate inflates the layout without attaching, attaches it by hand when asked, and passes the
 * root to bind. bind finds each child in a fixed order, binds the toast child as soon as it is
 * found, and builds the instance only when every lookup succeeds. The first absent id ends it with
 * a NullPointerException naming that resource.
 */
package com.qualatec.im.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.im.login.R;
import com.qualatec.imkit.widget.phone.AnimatedPhoneNumberEditText;

public final class LoginFragmentLoginLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout, so the layout's root must
   * be that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnLoginContainer;

  @NonNull
  public final TextView buttonLogin;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clLoginInputEdit;

  @NonNull
  public final ConstraintLayout clPhoneNumContainer;

  @NonNull
  public final TextView countrName;

  /**
   * Plain EditText, unlike edittextPhonenum, which must be an AnimatedPhoneNumberEditText in the
   * layout for bind to succeed.
   */
  @NonNull
  public final EditText edittextAreacode;

  @NonNull
  public final AnimatedPhoneNumberEditText edittextPhonenum;

  @NonNull
  public final ImageView imageviewDownarrow;

  @NonNull
  public final AppCompatImageView ivLoginArrow;

  @NonNull
  public final CircleImageView ivNationFlag;

  @NonNull
  public final RelativeLayout llLoginCountrySelect;

  @NonNull
  public final RelativeLayout llPhoneNumContainer;

  /**
   * A nested binding, not a View; the toast's children are reached through it, and its root is the
   * view found under tv_login_number_toast.
   */
  @NonNull
  public final LoginToastLayoutBinding tvLoginNumberToast;

  @NonNull
  public final TextView tvLoginRules;

  @NonNull
  public final TextView tvLoginTip;

  @NonNull
  public final TextView tvLoginTitle;

  @NonNull
  public final TextView tvPlus;

  @NonNull
  public final TextView tvWhatMyNumber;

  /**
   * vCountryLine and viewDividerPhone are typed as plain View, so only View members are available
   * without a cast.
   */
  @NonNull
  public final View vCountryLine;

  @NonNull
  public final View viewDividerPhone;

  /**
   * Holds the stub itself. Inflating a ViewStub replaces it in its parent with the inflated
   * layout, so after that this field no longer points into the hierarchy and the inflated view
   * must be taken from the inflate call's return value. A second inflate on the same stub throws
   * because it has no parent.
   */
  @NonNull
  public final ViewStub viewstubPwdInput;

  /**
   * Private; only bind calls it, after every lookup has returned non-null.
   */
  private LoginFragmentLoginLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnLoginContainer, @NonNull TextView buttonLogin,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clLoginInputEdit,
      @NonNull ConstraintLayout clPhoneNumContainer, @NonNull TextView countrName,
      @NonNull EditText edittextAreacode, @NonNull AnimatedPhoneNumberEditText edittextPhonenum,
      @NonNull ImageView imageviewDownarrow, @NonNull AppCompatImageView ivLoginArrow,
      @NonNull CircleImageView ivNationFlag, @NonNull RelativeLayout llLoginCountrySelect,
      @NonNull RelativeLayout llPhoneNumContainer, @NonNull LoginToastLayoutBinding tvLoginNumberToast,
      @NonNull TextView tvLoginRules, @NonNull TextView tvLoginTip, @NonNull TextView tvLoginTitle,
      @NonNull TextView tvPlus, @NonNull TextView tvWhatMyNumber, @NonNull View vCountryLine,
      @NonNull View viewDividerPhone, @NonNull ViewStub viewstubPwdInput) {
    this.rootView = rootView;
    this.btnLoginContainer = btnLoginContainer;
    this.buttonLogin = buttonLogin;
    this.clContainer = clContainer;
    this.clLoginInputEdit = clLoginInputEdit;
    this.clPhoneNumContainer = clPhoneNumContainer;
    this.countrName = countrName;
    this.edittextAreacode = edittextAreacode;
    this.edittextPhonenum = edittextPhonenum;
    this.imageviewDownarrow = imageviewDownarrow;
    this.ivLoginArrow = ivLoginArrow;
    this.ivNationFlag = ivNationFlag;
    this.llLoginCountrySelect = llLoginCountrySelect;
    this.llPhoneNumContainer = llPhoneNumContainer;
    this.tvLoginNumberToast = tvLoginNumberToast;
    this.tvLoginRules = tvLoginRules;
    this.tvLoginTip = tvLoginTip;
    this.tvLoginTitle = tvLoginTitle;
    this.tvPlus = tvPlus;
    this.tvWhatMyNumber = tvWhatMyNumber;
    this.vCountryLine = vCountryLine;
    this.viewDividerPhone = viewDividerPhone;
    this.viewstubPwdInput = viewstubPwdInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the inflater ignores the root tag's layout params and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching by hand keeps the returned root as the layout's own root,
    // not parent, while parent still supplies layout params; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.login_fragment_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentLoginLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Ids are checked in the order below, so a layout lacking both tv_login_tip and tv_plus fails
    // naming tv_login_tip, the earlier one.
    missingId: {
      id = R.id.btn_login_container;
      ConstraintLayout btnLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginContainer == null) {
        break missingId;
      }

      id = R.id.button_login;
      TextView buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.cl_login_input_edit;
      ConstraintLayout clLoginInputEdit = ViewBindings.findChildViewById(rootView, id);
      if (clLoginInputEdit == null) {
        break missingId;
      }

      id = R.id.cl_phone_num_container;
      ConstraintLayout clPhoneNumContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPhoneNumContainer == null) {
        break missingId;
      }

      id = R.id.countr_name;
      TextView countrName = ViewBindings.findChildViewById(rootView, id);
      if (countrName == null) {
        break missingId;
      }

      id = R.id.edittext_areacode;
      EditText edittextAreacode = ViewBindings.findChildViewById(rootView, id);
      if (edittextAreacode == null) {
        break missingId;
      }

      id = R.id.edittext_phonenum;
      // The custom class is enforced by the cast at assignment; a plain EditText with this id
      // throws ClassCastException rather than the missing-view error.
      AnimatedPhoneNumberEditText edittextPhonenum = ViewBindings.findChildViewById(rootView, id);
      if (edittextPhonenum == null) {
        break missingId;
      }

      id = R.id.imageview_downarrow;
      ImageView imageviewDownarrow = ViewBindings.findChildViewById(rootView, id);
      if (imageviewDownarrow == null) {
        break missingId;
      }

      id = R.id.iv_login_arrow;
      AppCompatImageView ivLoginArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginArrow == null) {
        break missingId;
      }

      id = R.id.iv_nation_flag;
      CircleImageView ivNationFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivNationFlag == null) {
        break missingId;
      }

      id = R.id.ll_login_country_select;
      RelativeLayout llLoginCountrySelect = ViewBindings.findChildViewById(rootView, id);
      if (llLoginCountrySelect == null) {
        break missingId;
      }

      id = R.id.ll_phone_num_container;
      RelativeLayout llPhoneNumContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneNumContainer == null) {
        break missingId;
      }

      id = R.id.tv_login_number_toast;
      View tvLoginNumberToast = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginNumberToast == null) {
        break missingId;
      }
      // The nested bind runs immediately, so a child missing inside the toast layout throws from
      // LoginToastLayoutBinding.bind with its own id before tv_login_rules and the later views are
      // checked.
      LoginToastLayoutBinding binding_tvLoginNumberToast = LoginToastLayoutBinding.bind(tvLoginNumberToast);

      id = R.id.tv_login_rules;
      TextView tvLoginRules = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginRules == null) {
        break missingId;
      }

      id = R.id.tv_login_tip;
      TextView tvLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTip == null) {
        break missingId;
      }

      id = R.id.tv_login_title;
      TextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      id = R.id.tv_plus;
      TextView tvPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlus == null) {
        break missingId;
      }

      id = R.id.tv_what_my_number;
      TextView tvWhatMyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatMyNumber == null) {
        break missingId;
      }

      id = R.id.v_country_line;
      View vCountryLine = ViewBindings.findChildViewById(rootView, id);
      if (vCountryLine == null) {
        break missingId;
      }

      id = R.id.view_divider_phone;
      View viewDividerPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerPhone == null) {
        break missingId;
      }

      id = R.id.viewstub_pwd_input;
      // bind must run before the stub is inflated. Once replaced, the stub is gone from the
      // hierarchy, so this lookup fails, or the cast to ViewStub throws if another view now
      // carries the id.
      ViewStub viewstubPwdInput = ViewBindings.findChildViewById(rootView, id);
      if (viewstubPwdInput == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed; a root of another class throws
      // ClassCastException here.
      return new LoginFragmentLoginLayoutBinding((ConstraintLayout) rootView, btnLoginContainer,
          buttonLogin, clContainer, clLoginInputEdit, clPhoneNumContainer, countrName,
          edittextAreacode, edittextPhonenum, imageviewDownarrow, ivLoginArrow, ivNationFlag,
          llLoginCountrySelect, llPhoneNumContainer, binding_tvLoginNumberToast, tvLoginRules,
          tvLoginTip, tvLoginTitle, tvPlus, tvWhatMyNumber, vCountryLine, viewDividerPhone,
          viewstubPwdInput);
    }
    // Turns the numeric id into its full resource name, package:id/entry, so the message shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
