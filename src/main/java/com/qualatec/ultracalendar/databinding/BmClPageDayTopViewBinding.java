/*
 * Binds the top section of the day page: a ConstraintLayout root with a date block, two date
 * TextViews, a NestedScrollView, a RecyclerView and an arrow ImageView. bind resolves the children
 * by id and treats the root itself as dayTopLayout. As a result, dayTopLayout and getRoot() are
 * the same object. A missing child stops binding with a NullPointerException that names its
 * resource id.
 */
package com.qualatec.ultracalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.ultracalendar.R;

public final class BmClPageDayTopViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dateLayout;

  @NonNull
  public final TextView dayOfMonth;

  @NonNull
  public final TextView dayOfWeek;

  /**
   * Always refers to the same instance that getRoot returns, so changing its properties changes
   * the root.
   */
  @NonNull
  public final ConstraintLayout dayTopLayout;

  @NonNull
  public final NestedScrollView nsvTopSchedule;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView topArrow;

  private BmClPageDayTopViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dateLayout, @NonNull TextView dayOfMonth,
      @NonNull TextView dayOfWeek, @NonNull ConstraintLayout dayTopLayout,
      @NonNull NestedScrollView nsvTopSchedule, @NonNull RecyclerView recyclerView,
      @NonNull ImageView topArrow) {
    this.rootView = rootView;
    this.dateLayout = dateLayout;
    this.dayOfMonth = dayOfMonth;
    this.dayOfWeek = dayOfWeek;
    this.dayTopLayout = dayTopLayout;
    this.nsvTopSchedule = nsvTopSchedule;
    this.recyclerView = recyclerView;
    this.topArrow = topArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmClPageDayTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmClPageDayTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams. Attaching is deferred to addView so the returned
    // view is always this layout's root.
    View root = inflater.inflate(R.layout.bm_cl_page_day_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmClPageDayTopViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order of checks: date_layout, day_of_month, day_of_week, nsv_top_schedule, recycler_view,
    // top_arrow. The first absent one is the one reported.
    missingId: {
      id = R.id.date_layout;
      ConstraintLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.day_of_month;
      TextView dayOfMonth = ViewBindings.findChildViewById(rootView, id);
      if (dayOfMonth == null) {
        break missingId;
      }

      id = R.id.day_of_week;
      TextView dayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeek == null) {
        break missingId;
      }

      // The root is not looked up, because the child search does not match the root view itself;
      // it is cast instead. This step has no null check and does not change id, but it throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout dayTopLayout = (ConstraintLayout) rootView;

      id = R.id.nsv_top_schedule;
      NestedScrollView nsvTopSchedule = ViewBindings.findChildViewById(rootView, id);
      if (nsvTopSchedule == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_arrow;
      ImageView topArrow = ViewBindings.findChildViewById(rootView, id);
      if (topArrow == null) {
        break missingId;
      }

      // rootView is cast again here and passed alongside dayTopLayout, so the constructor receives
      // the same view in two parameters.
      return new BmClPageDayTopViewBinding((ConstraintLayout) rootView, dateLayout, dayOfMonth,
          dayOfWeek, dayTopLayout, nsvTopSchedule, recyclerView, topArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
