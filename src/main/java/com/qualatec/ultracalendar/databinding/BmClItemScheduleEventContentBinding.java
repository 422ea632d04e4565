/*
 * Binds a schedule event item that has a circle marker, a local-event icon and a content text
 * under a RelativeLayout root. The root is exposed a second time as tvEventRoot. inflate builds
 * the item from its layout and passes the root to bind. bind checks the three children in order
 * and throws with the first missing ID's resource name.
 */
package com.qualatec.ultracalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.ultracalendar.R;

public final class BmClItemScheduleEventContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgEventCircle;

  @NonNull
  public final ImageView ivLocalEvent;

  @NonNull
  public final TextView tvEventContent;

  /**
   * Refers to the same RelativeLayout as rootView, because bind fills both from the one root view.
   */
  @NonNull
  public final RelativeLayout tvEventRoot;

  private BmClItemScheduleEventContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgEventCircle, @NonNull ImageView ivLocalEvent,
      @NonNull TextView tvEventContent, @NonNull RelativeLayout tvEventRoot) {
    this.rootView = rootView;
    this.imgEventCircle = imgEventCircle;
    this.ivLocalEvent = ivLocalEvent;
    this.tvEventContent = tvEventContent;
    this.tvEventRoot = tvEventRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmClItemScheduleEventContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmClItemScheduleEventContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the item's own root because it is not asked to attach. Attaching
    // happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.bm_cl_item_schedule_event_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmClItemScheduleEventContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The three lookups run in field order. If img_event_circle and tv_event_content are both
      // missing, the error names img_event_circle.
      id = R.id.img_event_circle;
      ImageView imgEventCircle = ViewBindings.findChildViewById(rootView, id);
      if (imgEventCircle == null) {
        break missingId;
      }

      id = R.id.iv_local_event;
      ImageView ivLocalEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivLocalEvent == null) {
        break missingId;
      }

      id = R.id.tv_event_content;
      TextView tvEventContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEventContent == null) {
        break missingId;
      }

      // No lookup is needed here because the root serves as this field. The cast comes after the
      // child lookups, so missing children are reported before a root of the wrong type.
      RelativeLayout tvEventRoot = (RelativeLayout) rootView;

      return new BmClItemScheduleEventContentBinding((RelativeLayout) rootView, imgEventCircle,
          ivLocalEvent, tvEventContent, tvEventRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
