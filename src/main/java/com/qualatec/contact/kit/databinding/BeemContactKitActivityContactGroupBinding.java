/*
 * Inflates the beem_contact_kit_activity_contact_group layout and binds three descendant views: a
 * title bar, a tab layout and a ViewPager2. The root is a ConstraintLayout. inflate hands the new
 * tree to bind, which finds each id in turn and either constructs the binding or throws
 * NullPointerException naming the first id absent. Once built, all fields are final and non-null
 * and refer to that one tree.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.qualatec.contact.kit.R;
import com.qualatec.im.widget.tablayout.TabLayout;
import com.qualatec.widget.title.custom.BaseTitleBar;

public final class BeemContactKitActivityContactGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseTitleBar contactGroupToolbar;

  /**
   * This is com.qualatec.im.widget.tablayout.TabLayout, per the import. The layout must
   * declare that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TabLayout tlGroupsHeader;

  @NonNull
  public final ViewPager2 vpGroupsPager;

  /**
   * Called only from bind once all three lookups have found their views.
   */
  private BeemContactKitActivityContactGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseTitleBar contactGroupToolbar, @NonNull TabLayout tlGroupsHeader,
      @NonNull ViewPager2 vpGroupsPager) {
    this.rootView = rootView;
    this.contactGroupToolbar = contactGroupToolbar;
    this.tlGroupsHeader = tlGroupsHeader;
    this.vpGroupsPager = vpGroupsPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactKitActivityContactGroupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactKitActivityContactGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return this layout's root, so bind receives the right
    // view. Attaching happens separately.
    View root = inflater.inflate(R.layout.beem_contact_kit_activity_contact_group, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactKitActivityContactGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.contact_group_toolbar;
      BaseTitleBar contactGroupToolbar = ViewBindings.findChildViewById(rootView, id);
      if (contactGroupToolbar == null) {
        break missingId;
      }

      id = R.id.tl_groups_header;
      TabLayout tlGroupsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tlGroupsHeader == null) {
        break missingId;
      }

      id = R.id.vp_groups_pager;
      ViewPager2 vpGroupsPager = ViewBindings.findChildViewById(rootView, id);
      if (vpGroupsPager == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the bound view is not a ConstraintLayout.
      return new BeemContactKitActivityContactGroupBinding((ConstraintLayout) rootView,
          contactGroupToolbar, tlGroupsHeader, vpGroupsPager);
    }
    // For example, if vp_groups_pager is absent but the other two ids are found, the message ends
    // with package:id/vp_groups_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
