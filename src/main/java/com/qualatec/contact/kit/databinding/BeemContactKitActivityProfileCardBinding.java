/*
 * Binds the profile card layout, whose root is a ConstraintLayout, to a container frame and an
 * error section, with the error section wrapped in its own nested binding. inflate builds the tree
 * and passes it to bind. bind resolves both children and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.contact.kit.R;
import com.qualatec.widget.databinding.BeemContactEmptyViewAndRetryBinding;

public final class BeemContactKitActivityProfileCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContactFragment;

  /**
   * A nested binding, not a view: its root is the child found under layout_error, and its fields
   * reach that included section's children.
   */
  @NonNull
  public final BeemContactEmptyViewAndRetryBinding layoutError;

  private BeemContactKitActivityProfileCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContactFragment,
      @NonNull BeemContactEmptyViewAndRetryBinding layoutError) {
    this.rootView = rootView;
    this.flContactFragment = flContactFragment;
    this.layoutError = layoutError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactKitActivityProfileCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactKitActivityProfileCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the layout's own root,
    // which bind needs. If attachToParent is true and parent is null, addView fails.
    View root = inflater.inflate(R.layout.beem_contact_kit_activity_profile_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactKitActivityProfileCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_contact_fragment;
      FrameLayout flContactFragment = ViewBindings.findChildViewById(rootView, id);
      if (flContactFragment == null) {
        break missingId;
      }

      id = R.id.layout_error;
      // Found as a plain View, because only the nested binding's bind knows the concrete type of
      // the included root.
      View layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }
      BeemContactEmptyViewAndRetryBinding bindlayoutError = BeemContactEmptyViewAndRetryBinding.bind(layoutError);

      // The root cast assumes a ConstraintLayout; any other root type throws ClassCastException
      // instead of the missing-view error.
      return new BeemContactKitActivityProfileCardBinding((ConstraintLayout) rootView,
          flContactFragment, bindlayoutError);
    }
    // If fl_contact_fragment is absent, id still holds that resource, so the message names it and
    // not layout_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
