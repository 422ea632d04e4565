/*
 * Holds the views of a groups tab in the contact picker: an empty-state view and two
 * AppCompatTextViews under a ConstraintLayout root. Inflation only creates the view tree and
 * delegates to bind. bind looks up each child by id, throws on the first missing one, and
 * otherwise returns a holder whose fields are all non-null.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.contact.kit.R;

public final class BeemContactLayoutSelectContactGroupsTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View emptyView;

  @NonNull
  public final AppCompatTextView tvCreated;

  @NonNull
  public final AppCompatTextView tvJoined;

  /**
   * Private so that only bind, after its null checks, can construct an instance.
   */
  private BeemContactLayoutSelectContactGroupsTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull View emptyView, @NonNull AppCompatTextView tvCreated,
      @NonNull AppCompatTextView tvJoined) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.tvCreated = tvCreated;
    this.tvJoined = tvJoined;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactLayoutSelectContactGroupsTabBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactLayoutSelectContactGroupsTabBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the tab root, then adds it to parent only on
    // request; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.beem_contact_layout_select_contact_groups_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactLayoutSelectContactGroupsTabBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id at the missing view's id and jumps past the return to the throw
    // below.
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.tv_created;
      AppCompatTextView tvCreated = ViewBindings.findChildViewById(rootView, id);
      if (tvCreated == null) {
        break missingId;
      }

      id = R.id.tv_joined;
      AppCompatTextView tvJoined = ViewBindings.findChildViewById(rootView, id);
      if (tvJoined == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type makes this cast throw.
      return new BeemContactLayoutSelectContactGroupsTabBinding((ConstraintLayout) rootView,
          emptyView, tvCreated, tvJoined);
    }
    // The message names the missing view's resource, e.g. tv_joined if only the last lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
