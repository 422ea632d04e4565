/*
 * Wraps the activity_contact_group layout by inflating it, finding its title bar, tab header and
 * pager by id, and holding them as final fields beside the root ConstraintLayout. Both inflate
 * overloads end in bind, which throws a NullPointerException naming the first required view it
 * cannot find.
 */
package com.qualatec.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.contacts.R;
import com.qualatec.im.widget.rtlviewpager.RtlViewPager;
import com.qualatec.im.widget.tablayout.TabLayout;
import com.qualatec.lib.ui.title.common.CommonDefaultStyleTitleBar;

public final class ActivityContactGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonDefaultStyleTitleBar contactGroupToolbar;

  @NonNull
  public final TabLayout tlGroupsHeader;

  @NonNull
  public final RtlViewPager vpGroupsPager;

  private ActivityContactGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonDefaultStyleTitleBar contactGroupToolbar, @NonNull TabLayout tlGroupsHeader,
      @NonNull RtlViewPager vpGroupsPager) {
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
  public static ActivityContactGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's layout_ attributes have no parent layout parameters to
    // apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout parameters and attached afterwards by hand, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_contact_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before its lookup, so breaking out of the labeled block leaves id
    // naming the view that was missing. Lookups run toolbar, tab header, pager, and only the first
    // missing one is reported.
    missingId: {
      id = R.id.contact_group_toolbar;
      CommonDefaultStyleTitleBar contactGroupToolbar = ViewBindings.findChildViewById(rootView, id);
      if (contactGroupToolbar == null) {
        break missingId;
      }

      id = R.id.tl_groups_header;
      TabLayout tlGroupsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tlGroupsHeader == null) {
        break missingId;
      }

      id = R.id.vp_groups_pager;
      RtlViewPager vpGroupsPager = ViewBindings.findChildViewById(rootView, id);
      if (vpGroupsPager == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ActivityContactGroupBinding((ConstraintLayout) rootView, contactGroupToolbar,
          tlGroupsHeader, vpGroupsPager);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the message reads
    // like "Missing required view with ID: <package>:id/vp_groups_pager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
