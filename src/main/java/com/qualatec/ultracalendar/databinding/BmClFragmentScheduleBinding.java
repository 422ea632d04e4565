/*
 * Wraps the schedule fragment layout, a RelativeLayout root and its RecyclerView with id
 * rc_schedule_content, which is reached through rcScheduleContent.
 */
package com.qualatec.ultracalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.ultracalendar.R;

public final class BmClFragmentScheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id among the root's descendants during bind, so it is never null once the binding
   * exists.
   */
  @NonNull
  public final RecyclerView rcScheduleContent;

  private BmClFragmentScheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rcScheduleContent) {
    this.rootView = rootView;
    this.rcScheduleContent = rcScheduleContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmClFragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmClFragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout params but not attached. When attachToParent is
    // true, addView attaches it afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.bm_cl_fragment_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmClFragmentScheduleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rc_schedule_content;
      // Only descendants are searched, so rc_schedule_content on the root view itself would not be
      // found.
      RecyclerView rcScheduleContent = ViewBindings.findChildViewById(rootView, id);
      if (rcScheduleContent == null) {
        break missingId;
      }

      return new BmClFragmentScheduleBinding((RelativeLayout) rootView, rcScheduleContent);
    }
    // Reached only after a failed lookup. id then holds R.id.rc_schedule_content, and its resource
    // name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
