/*
 * Binds the all-results search layout: a tab header, an RtlViewPager and a divider view, all
 * inside a ConstraintLayout root. inflate creates the layout and hands it to bind. bind resolves
 * the three children by id in a fixed order and throws on the first one that is absent. The
 * binding object just keeps the references it was given.
 */
package com.qualatec.im.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.search.R;
import com.qualatec.im.widget.rtlviewpager.RtlViewPager;
import com.qualatec.im.widget.tablayout.TabLayout;

public final class FragmentSearchAllResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View lineView;

  @NonNull
  public final RtlViewPager rvContacts;

  @NonNull
  public final TabLayout tlSearchAllHeader;

  private FragmentSearchAllResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull View lineView, @NonNull RtlViewPager rvContacts,
      @NonNull TabLayout tlSearchAllHeader) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.rvContacts = rvContacts;
    this.tlSearchAllHeader = tlSearchAllHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchAllResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchAllResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view.
    // When attachToParent is true, addView attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_all_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchAllResultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first, so a failed lookup leaves the offending id in place for the
    // message below. For a layout without tl_search_all_header, the first two lookups pass and the
    // exception names tl_search_all_header.
    missingId: {
      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.rv_contacts;
      RtlViewPager rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.tl_search_all_header;
      TabLayout tlSearchAllHeader = ViewBindings.findChildViewById(rootView, id);
      if (tlSearchAllHeader == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Otherwise this cast throws ClassCastException after
      // the child lookups have passed.
      return new FragmentSearchAllResultBinding((ConstraintLayout) rootView, lineView, rvContacts,
          tlSearchAllHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
