/*
 * Wraps the day fragment layout, a FrameLayout root whose one required descendant is the
 * ViewPager2 with id day_view_pager, exposed as dayViewPager.
 */
package com.qualatec.ultracalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.qualatec.ultracalendar.R;

public final class BmClFragmentDayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 dayViewPager;

  private BmClFragmentDayBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 dayViewPager) {
    this.rootView = rootView;
    this.dayViewPager = dayViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmClFragmentDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmClFragmentDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and never attaches here. Attaching happens on the next
    // lines, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bm_cl_fragment_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming day_view_pager if no descendant of rootView carries that
   * id. A root that is not a FrameLayout fails the cast with ClassCastException instead.
   */
  @NonNull
  public static BmClFragmentDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.day_view_pager;
      // The match is made by id only, and the result is assigned to a ViewPager2 variable. A view
      // of another class under that id would fail with ClassCastException.
      ViewPager2 dayViewPager = ViewBindings.findChildViewById(rootView, id);
      if (dayViewPager == null) {
        break missingId;
      }

      return new BmClFragmentDayBinding((FrameLayout) rootView, dayViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
