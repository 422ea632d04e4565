/*
 * Binds the org hierarchy detail layout into a parent the caller supplies, keeping a reference to
 * its RecyclerView. Unlike a standalone inflate, inflate attaches the layout's content straight
 * into the parent and then binds against that parent. As a result, the parent becomes the binding
 * root.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.contact.kit.R;

public final class BeemContactKitLayoutOrgHierarchyDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rlContactOrganization;

  private BeemContactKitLayoutOrgHierarchyDetailLayoutBinding(@NonNull View rootView,
      @NonNull RecyclerView rlContactOrganization) {
    this.rootView = rootView;
    this.rlContactOrganization = rlContactOrganization;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactKitLayoutOrgHierarchyDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checks the parameter explicitly at runtime rather than relying on the @NonNull annotation
    // alone.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated content to parent, so
    // nothing needs to be added afterwards.
    inflater.inflate(R.layout.beem_contact_kit_layout_org_hierarchy_detail_layout, parent);
    // Binds on the parent, so getRoot() returns the caller's ViewGroup rather than the inflated
    // content.
    return bind(parent);
  }

  @NonNull
  public static BeemContactKitLayoutOrgHierarchyDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single required child; if it is absent, bind throws with its resource name.
      id = R.id.rl_contact_organization;
      RecyclerView rlContactOrganization = ViewBindings.findChildViewById(rootView, id);
      if (rlContactOrganization == null) {
        break missingId;
      }

      return new BeemContactKitLayoutOrgHierarchyDetailLayoutBinding(rootView, rlContactOrganization);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
