/*
 * Binds the views of one guest item in the all-guest layout, where the root layout is itself one
 * of the exposed views. inflate builds the view tree from that layout and forwards its root to
 * bind. bind can also be called on a view that already exists, and it builds the binding only when
 * every child is found. Otherwise it throws with the resource name of the first missing view.
 */
package com.qualatec.ultracalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.ultracalendar.R;

public final class BmClItemAllGuestBinding implements ViewBinding {
  /**
   * Kept as the concrete ConstraintLayout type so getRoot can return it without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  // 根布局
  @NonNull
  public final ConstraintLayout clGuestItemLayout;

  @NonNull
  public final ImageView imDeletePeople;

  @NonNull
  public final TextView scheduleDetailGuestName;

  @NonNull
  public final ImageView scheduleDetailHostFlag;

  // 与会伙伴头像
  @NonNull
  public final CircleImageView scheduleDetailHostHead;

  @NonNull
  public final FrameLayout scheduleDetailHostHeadLayout;

  // 与会伙伴接受状态
  @NonNull
  public final ImageView scheduleDetailStatus;

  private BmClItemAllGuestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGuestItemLayout, @NonNull ImageView imDeletePeople,
      @NonNull TextView scheduleDetailGuestName, @NonNull ImageView scheduleDetailHostFlag,
      @NonNull CircleImageView scheduleDetailHostHead,
      @NonNull FrameLayout scheduleDetailHostHeadLayout, @NonNull ImageView scheduleDetailStatus) {
    this.rootView = rootView;
    this.clGuestItemLayout = clGuestItemLayout;
    this.imDeletePeople = imDeletePeople;
    this.scheduleDetailGuestName = scheduleDetailGuestName;
    this.scheduleDetailHostFlag = scheduleDetailHostFlag;
    this.scheduleDetailHostHead = scheduleDetailHostHead;
    this.scheduleDetailHostHeadLayout = scheduleDetailHostHeadLayout;
    this.scheduleDetailStatus = scheduleDetailStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmClItemAllGuestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout params for the root, so the root's
    // layout_width and layout_height from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmClItemAllGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bm_cl_item_all_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmClItemAllGuestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The layout's root serves as this field, so no lookup is needed and it is the same object
      // as rootView. A root that is not a ConstraintLayout throws ClassCastException here, before
      // any child lookup runs.
      ConstraintLayout clGuestItemLayout = (ConstraintLayout) rootView;

      // Lookups run in a fixed order and stop at the first null. If both im_delete_people and
      // schedule_detail_status are absent, the error names im_delete_people.
      id = R.id.im_delete_people;
      ImageView imDeletePeople = ViewBindings.findChildViewById(rootView, id);
      if (imDeletePeople == null) {
        break missingId;
      }

      id = R.id.schedule_detail_guest_name;
      TextView scheduleDetailGuestName = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDetailGuestName == null) {
        break missingId;
      }

      id = R.id.schedule_detail_host_flag;
      ImageView scheduleDetailHostFlag = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDetailHostFlag == null) {
        break missingId;
      }

      id = R.id.schedule_detail_host_head;
      // findChildViewById is generic, so its result is cast to CircleImageView on assignment. A
      // view with this ID but another type throws ClassCastException instead of taking the
      // missing-ID path.
      CircleImageView scheduleDetailHostHead = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDetailHostHead == null) {
        break missingId;
      }

      id = R.id.schedule_detail_host_head_layout;
      FrameLayout scheduleDetailHostHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDetailHostHeadLayout == null) {
        break missingId;
      }

      id = R.id.schedule_detail_status;
      ImageView scheduleDetailStatus = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDetailStatus == null) {
        break missingId;
      }

      return new BmClItemAllGuestBinding((ConstraintLayout) rootView, clGuestItemLayout,
          imDeletePeople, scheduleDetailGuestName, scheduleDetailHostFlag, scheduleDetailHostHead,
          scheduleDetailHostHeadLayout, scheduleDetailStatus);
    }
    // Reached only through a break, with id set to the first missing child. A root of the wrong
    // type never gets here, because the cast at the top throws first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
