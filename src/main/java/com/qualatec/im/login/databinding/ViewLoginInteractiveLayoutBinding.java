/*
 * Gives typed access to the interactive part of the login screen. It holds the country flag and
 * code selector row, a phone-number editor with its hint inside an edit container, a get-started
 * text, a next button frame, a divider line, and the terms and privacy-policy texts with their
 * container. The root LinearLayout is exposed twice, as the private rootView and as
 * interactiveLayout. Callers inflate through either inflate method, which ends in bind, or call
 * bind on an inflated view. bind resolves the twelve children in a fixed order and throws on the
 * first missing one, so every field of a returned binding is non-null.
 */
package com.qualatec.im.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.im.login.R;
import com.qualatec.imkit.widget.phone.AnimatedPhoneNumberEditText;

public final class ViewLoginInteractiveLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout countryAndCodeLayout;

  @NonNull
  public final AppCompatTextView countryCode;

  @NonNull
  public final CircleImageView countryFlag;

  @NonNull
  public final TextView editHint;

  @NonNull
  public final ConstraintLayout editLayout;

  @NonNull
  public final TextView getStarted;

  /**
   * Always the same object as rootView; bind sets it by casting the root, not by ID.
   */
  @NonNull
  public final LinearLayout interactiveLayout;

  @NonNull
  public final View line;

  @NonNull
  public final FrameLayout next;

  @NonNull
  public final AnimatedPhoneNumberEditText photoNumEdit;

  @NonNull
  public final AppCompatTextView privacyPolicy;

  @NonNull
  public final AppCompatTextView term;

  @NonNull
  public final LinearLayout termsAndPolicyLayout;

  private ViewLoginInteractiveLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout countryAndCodeLayout, @NonNull AppCompatTextView countryCode,
      @NonNull CircleImageView countryFlag, @NonNull TextView editHint,
      @NonNull ConstraintLayout editLayout, @NonNull TextView getStarted,
      @NonNull LinearLayout interactiveLayout, @NonNull View line, @NonNull FrameLayout next,
      @NonNull AnimatedPhoneNumberEditText photoNumEdit, @NonNull AppCompatTextView privacyPolicy,
      @NonNull AppCompatTextView term, @NonNull LinearLayout termsAndPolicyLayout) {
    this.rootView = rootView;
    this.countryAndCodeLayout = countryAndCodeLayout;
    this.countryCode = countryCode;
    this.countryFlag = countryFlag;
    this.editHint = editHint;
    this.editLayout = editLayout;
    this.getStarted = getStarted;
    this.interactiveLayout = interactiveLayout;
    this.line = line;
    this.next = next;
    this.photoNumEdit = photoNumEdit;
    this.privacyPolicy = privacyPolicy;
    this.term = term;
    this.termsAndPolicyLayout = termsAndPolicyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginInteractiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller adds the returned root to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginInteractiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false so inflate returns the layout root, not the parent. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_login_interactive_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginInteractiveLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out of this block leaves id pointing at the missing
    // view. For example, a layout without R.id.next breaks here with id equal to R.id.next.
    missingId: {
      id = R.id.country_and_code_layout;
      LinearLayout countryAndCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryAndCodeLayout == null) {
        break missingId;
      }

      id = R.id.country_code;
      AppCompatTextView countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.country_flag;
      CircleImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.edit_hint;
      TextView editHint = ViewBindings.findChildViewById(rootView, id);
      if (editHint == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      ConstraintLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.get_started;
      TextView getStarted = ViewBindings.findChildViewById(rootView, id);
      if (getStarted == null) {
        break missingId;
      }

      // This cast runs midway through the lookups. A root that is not a LinearLayout throws
      // ClassCastException here, before line, next and the later IDs are checked.
      LinearLayout interactiveLayout = (LinearLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.next;
      FrameLayout next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.photo_num_edit;
      // The declared type must match the widget in the layout. A different class at this ID throws
      // ClassCastException on assignment, not the missing-view exception.
      AnimatedPhoneNumberEditText photoNumEdit = ViewBindings.findChildViewById(rootView, id);
      if (photoNumEdit == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      AppCompatTextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.term;
      AppCompatTextView term = ViewBindings.findChildViewById(rootView, id);
      if (term == null) {
        break missingId;
      }

      id = R.id.terms_and_policy_layout;
      LinearLayout termsAndPolicyLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsAndPolicyLayout == null) {
        break missingId;
      }

      // rootView and interactiveLayout are passed as the same LinearLayout.
      return new ViewLoginInteractiveLayoutBinding((LinearLayout) rootView, countryAndCodeLayout,
          countryCode, countryFlag, editHint, editLayout, getStarted, interactiveLayout, line, next,
          photoNumEdit, privacyPolicy, term, termsAndPolicyLayout);
    }
    // Converts the failing int ID to its full resource name so the message names the view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
