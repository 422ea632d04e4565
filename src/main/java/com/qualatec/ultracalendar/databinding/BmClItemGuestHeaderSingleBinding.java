/*
 * Binds a small guest avatar, a round image plus an acceptance-status icon, under a FrameLayout
 * root. inflate builds the view from the single-guest layout and passes its root to bind. bind
 * resolves both children by ID and throws with the missing view's resource name if either is
 * absent.
 */
package com.qualatec.ultracalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.ultracalendar.R;

public final class BmClItemGuestHeaderSingleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  // 与会人头像
  @NonNull
  public final CircleImageView scheduleDetailHead;

  // 与会人接受状态
  @NonNull
  public final ImageView scheduleDetailStatus;

  private BmClItemGuestHeaderSingleBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView scheduleDetailHead, @NonNull ImageView scheduleDetailStatus) {
    this.rootView = rootView;
    this.scheduleDetailHead = scheduleDetailHead;
    this.scheduleDetailStatus = scheduleDetailStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmClItemGuestHeaderSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmClItemGuestHeaderSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned root is this item's FrameLayout. attachToParent
    // is handled on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.bm_cl_item_guest_header_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmClItemGuestHeaderSingleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.schedule_detail_head;
      // The generic lookup result is cast to CircleImageView on assignment, so a view of another
      // type with this ID throws ClassCastException.
      CircleImageView scheduleDetailHead = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDetailHead == null) {
        break missingId;
      }

      id = R.id.schedule_detail_status;
      ImageView scheduleDetailStatus = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDetailStatus == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both lookups succeed.
      return new BmClItemGuestHeaderSingleBinding((FrameLayout) rootView, scheduleDetailHead,
          scheduleDetailStatus);
    }
    // id is the first absent child: schedule_detail_head if the avatar is missing, otherwise
    // schedule_detail_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
