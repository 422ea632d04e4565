/*
 * Binds a guest row that offers a delete button, a host flag, a name, an avatar and a status icon,
 * grouped under a ConstraintLayout root. inflate creates the row from its layout and passes the
 * root to bind, which looks up every child below that root. The binding exists only if all six
 * lookups succeed. Otherwise bind throws a NullPointerException that names the missing view.
 */
package com.qualatec.ultracalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.ultracalendar.R;

public final class BmClItemDeletePeopleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  // 与会人删除按钮
  @NonNull
  public final ImageView imDeletePeople;

  // 是否为组织者标识
  @NonNull
  public final ImageView ivHostFlag;

  @NonNull
  public final LinearLayout llScheduleDetailView;

  @NonNull
  public final TextView scheduleDetailGuestName;

  // 与会伙伴头像
  @NonNull
  public final CircleImageView scheduleDetailHostHead;

  // 与会伙伴接受状态
  @NonNull
  public final ImageView scheduleDetailStatus;

  /**
   * Only bind calls this, after every lookup has returned non-null, so none of the fields is ever
   * null.
   */
  private BmClItemDeletePeopleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imDeletePeople, @NonNull ImageView ivHostFlag,
      @NonNull LinearLayout llScheduleDetailView, @NonNull TextView scheduleDetailGuestName,
      @NonNull CircleImageView scheduleDetailHostHead, @NonNull ImageView scheduleDetailStatus) {
    this.rootView = rootView;
    this.imDeletePeople = imDeletePeople;
    this.ivHostFlag = ivHostFlag;
    this.llScheduleDetailView = llScheduleDetailView;
    this.scheduleDetailGuestName = scheduleDetailGuestName;
    this.scheduleDetailHostHead = scheduleDetailHostHead;
    this.scheduleDetailStatus = scheduleDetailStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmClItemDeletePeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmClItemDeletePeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating is kept apart from attaching so the inflater returns the layout's own root and not
    // the parent, and bind needs that root as rootView.
    View root = inflater.inflate(R.layout.bm_cl_item_delete_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmClItemDeletePeopleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups search below rootView in the same order as the fields. The first null jumps to the
      // throw, with id left at that view's ID.
      id = R.id.im_delete_people;
      ImageView imDeletePeople = ViewBindings.findChildViewById(rootView, id);
      if (imDeletePeople == null) {
        break missingId;
      }

      id = R.id.iv_host_flag;
      ImageView ivHostFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivHostFlag == null) {
        break missingId;
      }

      id = R.id.ll_schedule_detail_view;
      LinearLayout llScheduleDetailView = ViewBindings.findChildViewById(rootView, id);
      if (llScheduleDetailView == null) {
        break missingId;
      }

      id = R.id.schedule_detail_guest_name;
      TextView scheduleDetailGuestName = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDetailGuestName == null) {
        break missingId;
      }

      id = R.id.schedule_detail_host_head;
      // The generic lookup result is cast to CircleImageView on assignment, so a plain view
      // carrying this ID raises ClassCastException, not the missing-view error.
      CircleImageView scheduleDetailHostHead = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDetailHostHead == null) {
        break missingId;
      }

      id = R.id.schedule_detail_status;
      ImageView scheduleDetailStatus = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDetailStatus == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only now, after all children were found. A root of
      // another type therefore throws ClassCastException, and only once every child lookup has
      // passed.
      return new BmClItemDeletePeopleBinding((ConstraintLayout) rootView, imDeletePeople, ivHostFlag,
          llScheduleDetailView, scheduleDetailGuestName, scheduleDetailHostHead, scheduleDetailStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
