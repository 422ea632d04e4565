/*
 * Binds activity_place_holder, a ConstraintLayout holding one included empty-state layout from the
 * contact kit. bind finds the include's root view by ID and hands it to
 * BeemContactKitRcImCommonEmptyLayoutBinding.bind, so the field exposes that nested binding rather
 * than a view. If the ID is absent, bind throws a NullPointerException carrying the resource name.
 */
package com.qualatec.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.contact.kit.databinding.BeemContactKitRcImCommonEmptyLayoutBinding;
import com.qualatec.im.R;

public final class ActivityPlaceHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Reach the included views through this nested binding; its getRoot is the view found by
   * external_contacts_empty_view.
   */
  @NonNull
  public final BeemContactKitRcImCommonEmptyLayoutBinding externalContactsEmptyView;

  private ActivityPlaceHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull BeemContactKitRcImCommonEmptyLayoutBinding externalContactsEmptyView) {
    this.rootView = rootView;
    this.externalContactsEmptyView = externalContactsEmptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below so that the root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_place_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaceHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.external_contacts_empty_view;
      // This is looked up as a plain View, and the nested binding's bind receives it as is.
      View externalContactsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (externalContactsEmptyView == null) {
        break missingId;
      }
      BeemContactKitRcImCommonEmptyLayoutBinding binding_externalContactsEmptyView = BeemContactKitRcImCommonEmptyLayoutBinding.bind(externalContactsEmptyView);

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ActivityPlaceHolderBinding((ConstraintLayout) rootView,
          binding_externalContactsEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
