/*
 * Binds eight child views of the new contact settings layout, under a ConstraintLayout root, to
 * typed fields: an avatar, name and phone text views, two setting items, a back control and a
 * divider. Callers either inflate the layout, which always ends in bind, or call bind on a root
 * they inflated themselves. bind checks the IDs one after another and throws at the first one that
 * is absent, naming its resource. Only a complete set produces a binding, so every public field of
 * a binding is non-null.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.im.conversation.R;
import com.qualatec.im.widget.SettingItemView;

/**
 * Root type is ConstraintLayout here, unlike the LinearLayout roots of the other bindings, so
 * getRoot returns that type.
 */
public final class ActivityNewContactsSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final TextView ivUserName;

  @NonNull
  public final SettingItemView sivAddToExistingContacts;

  @NonNull
  public final SettingItemView sivCreateNewContacts;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvMobileNumber;

  private ActivityNewContactsSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull CircleImageView ivUserImage, @NonNull TextView ivUserName,
      @NonNull SettingItemView sivAddToExistingContacts,
      @NonNull SettingItemView sivCreateNewContacts, @NonNull TextView tvBack,
      @NonNull TextView tvMobile, @NonNull TextView tvMobileNumber) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivUserImage = ivUserImage;
    this.ivUserName = ivUserName;
    this.sivAddToExistingContacts = sivAddToExistingContacts;
    this.sivCreateNewContacts = sivCreateNewContacts;
    this.tvBack = tvBack;
    this.tvMobile = tvMobile;
    this.tvMobileNumber = tvMobileNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewContactsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewContactsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to parent only when attachToParent is true. In that case
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_new_contacts_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewContactsSettingBinding bind(@NonNull View rootView) {
    // Records the ID last tried, which the error path below turns into a resource name.
    int id;
    missingId: {
      // Lookups run in this order, so if both the divider and tv_back are absent, the divider is
      // the one reported.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_user_image;
      CircleImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.iv_user_name;
      TextView ivUserName = ViewBindings.findChildViewById(rootView, id);
      if (ivUserName == null) {
        break missingId;
      }

      id = R.id.siv_add_to_existing_contacts;
      SettingItemView sivAddToExistingContacts = ViewBindings.findChildViewById(rootView, id);
      if (sivAddToExistingContacts == null) {
        break missingId;
      }

      id = R.id.siv_create_new_contacts;
      SettingItemView sivCreateNewContacts = ViewBindings.findChildViewById(rootView, id);
      if (sivCreateNewContacts == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_mobile_number;
      TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new ActivityNewContactsSettingBinding((ConstraintLayout) rootView, divider,
          ivUserImage, ivUserName, sivAddToExistingContacts, sivCreateNewContacts, tvBack, tvMobile,
          tvMobileNumber);
    }
    // Throws NullPointerException with the readable resource name, and no partial binding escapes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
