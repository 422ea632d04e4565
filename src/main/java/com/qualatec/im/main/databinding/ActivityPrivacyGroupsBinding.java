/*
 * Binds the privacy-groups layout to seven typed references: three image views, three
 * relative-layout rows and a text-style title bar. inflate creates the tree from
 * R.layout.activity_privacy_groups and passes its root to bind. bind checks each id in a fixed
 * order and either returns a complete instance or throws for the first view it cannot find.
 */
package com.qualatec.im.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.main.R;
import com.qualatec.widget.title.common.CommonTextStyleTitleBar;

public final class ActivityPrivacyGroupsBinding implements ViewBinding {
  /**
   * The LinearLayout that bind received; getRoot hands it back unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContacts;

  @NonNull
  public final ImageView ivEveryone;

  @NonNull
  public final ImageView ivNobody;

  @NonNull
  public final RelativeLayout llContacts;

  @NonNull
  public final RelativeLayout llEveryone;

  @NonNull
  public final RelativeLayout llNobody;

  @NonNull
  public final CommonTextStyleTitleBar titleBar;

  /**
   * Called only after all seven lookups succeed, so no field can be null.
   */
  private ActivityPrivacyGroupsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivContacts, @NonNull ImageView ivEveryone, @NonNull ImageView ivNobody,
      @NonNull RelativeLayout llContacts, @NonNull RelativeLayout llEveryone,
      @NonNull RelativeLayout llNobody, @NonNull CommonTextStyleTitleBar titleBar) {
    this.rootView = rootView;
    this.ivContacts = ivContacts;
    this.ivEveryone = ivEveryone;
    this.ivNobody = ivNobody;
    this.llContacts = llContacts;
    this.llEveryone = llEveryone;
    this.llNobody = llNobody;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate keeps root as the layout itself, which is what bind expects to
    // search.
    View root = inflater.inflate(R.layout.activity_privacy_groups, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyGroupsBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks out of this block; the code after it only builds the
    // error.
    missingId: {
      // For example, if iv_contacts and iv_everyone exist but iv_nobody does not, the third check
      // breaks with id equal to R.id.iv_nobody.
      id = R.id.iv_contacts;
      ImageView ivContacts = ViewBindings.findChildViewById(rootView, id);
      if (ivContacts == null) {
        break missingId;
      }

      id = R.id.iv_everyone;
      ImageView ivEveryone = ViewBindings.findChildViewById(rootView, id);
      if (ivEveryone == null) {
        break missingId;
      }

      id = R.id.iv_nobody;
      ImageView ivNobody = ViewBindings.findChildViewById(rootView, id);
      if (ivNobody == null) {
        break missingId;
      }

      id = R.id.ll_contacts;
      RelativeLayout llContacts = ViewBindings.findChildViewById(rootView, id);
      if (llContacts == null) {
        break missingId;
      }

      id = R.id.ll_everyone;
      RelativeLayout llEveryone = ViewBindings.findChildViewById(rootView, id);
      if (llEveryone == null) {
        break missingId;
      }

      id = R.id.ll_nobody;
      RelativeLayout llNobody = ViewBindings.findChildViewById(rootView, id);
      if (llNobody == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTextStyleTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root class fails here.
      return new ActivityPrivacyGroupsBinding((LinearLayout) rootView, ivContacts, ivEveryone,
          ivNobody, llContacts, llEveryone, llNobody, titleBar);
    }
    // Converts the last attempted id into its resource name, so the message identifies the view
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
