/*
 * Wraps the week fragment layout, a FrameLayout root with six required descendants (blank,
 * fl_view_pager, iv_arrow, nsv_time, root_layout and vp_date_schedule), each exposed as a typed
 * public field. inflate builds the tree and hands it to bind. bind looks up the six views in a
 * fixed order and constructs the binding only when all of them are present.
 */
package com.qualatec.ultracalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.qualatec.ultracalendar.R;

public final class BmClFragmentWeekBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout blank;

  @NonNull
  public final FrameLayout flViewPager;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final NestedScrollView nsvTime;

  /**
   * A descendant found by its id, distinct from the FrameLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ViewPager2 vpDateSchedule;

  /**
   * Only bind calls this, after every lookup has succeeded, so all six fields are non-null.
   */
  private BmClFragmentWeekBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout blank,
      @NonNull FrameLayout flViewPager, @NonNull ImageView ivArrow,
      @NonNull NestedScrollView nsvTime, @NonNull LinearLayout rootLayout,
      @NonNull ViewPager2 vpDateSchedule) {
    this.rootView = rootView;
    this.blank = blank;
    this.flViewPager = flViewPager;
    this.ivArrow = ivArrow;
    this.nsvTime = nsvTime;
    this.rootLayout = rootLayout;
    this.vpDateSchedule = vpDateSchedule;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmClFragmentWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmClFragmentWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for its layout params, then attached by hand only if
    // requested. In that case parent must not be null.
    View root = inflater.inflate(R.layout.bm_cl_fragment_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmClFragmentWeekBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id, so when a step breaks out, id names the first missing view and
    // later views go unchecked. Example: if nsv_time is absent, blank, fl_view_pager and iv_arrow
    // are found, the fourth lookup breaks, and the error names nsv_time.
    missingId: {
      id = R.id.blank;
      ConstraintLayout blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.fl_view_pager;
      FrameLayout flViewPager = ViewBindings.findChildViewById(rootView, id);
      if (flViewPager == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.nsv_time;
      NestedScrollView nsvTime = ViewBindings.findChildViewById(rootView, id);
      if (nsvTime == null) {
        break missingId;
      }

      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.vp_date_schedule;
      ViewPager2 vpDateSchedule = ViewBindings.findChildViewById(rootView, id);
      if (vpDateSchedule == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two views of the same type
      // here would compile but wire the wrong views to fields.
      return new BmClFragmentWeekBinding((FrameLayout) rootView, blank, flViewPager, ivArrow,
          nsvTime, rootLayout, vpDateSchedule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
