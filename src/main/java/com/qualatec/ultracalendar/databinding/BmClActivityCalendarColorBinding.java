/*
 * Binds the calendar colour layout, which has a LinearLayout root holding a RecyclerView and a
 * title bar. inflate loads the layout unattached, adds it to the parent when asked, and passes the
 * root to bind. bind looks up the list first and then the title bar, and throws a
 * NullPointerException naming the first id it cannot find, so a returned binding always has both
 * views.
 */
package com.qualatec.ultracalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.ultracalendar.R;
import com.qualatec.widget.title.custom.CustomLayoutTitleBar;

public final class BmClActivityCalendarColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView checkColorRecyclerView;

  @NonNull
  public final CustomLayoutTitleBar includeActionbar;

  private BmClActivityCalendarColorBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView checkColorRecyclerView,
      @NonNull CustomLayoutTitleBar includeActionbar) {
    this.rootView = rootView;
    this.checkColorRecyclerView = checkColorRecyclerView;
    this.includeActionbar = includeActionbar;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmClActivityCalendarColorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmClActivityCalendarColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, or addView below fails.
    View root = inflater.inflate(R.layout.bm_cl_activity_calendar_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmClActivityCalendarColorBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    // id is assigned before each lookup, so after a break it still names the view that was
    // missing.
    missingId: {
      id = R.id.check_color_recycler_view;
      RecyclerView checkColorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (checkColorRecyclerView == null) {
        break missingId;
      }

      id = R.id.include_actionbar;
      CustomLayoutTitleBar includeActionbar = ViewBindings.findChildViewById(rootView, id);
      if (includeActionbar == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new BmClActivityCalendarColorBinding((LinearLayout) rootView, checkColorRecyclerView,
          includeActionbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
