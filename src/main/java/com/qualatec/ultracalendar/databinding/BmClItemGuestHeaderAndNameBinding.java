/*
 * Binds a guest entry that shows an avatar inside a portrait frame, a status icon, the guest's
 * name and an organization name. inflate creates the entry from its layout and hands the root to
 * bind, which finds all five children by ID below that root. The binding is built only when every
 * child is found. Otherwise bind throws a NullPointerException that names the first missing ID.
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

public final class BmClItemGuestHeaderAndNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutPortrait;

  @NonNull
  public final CircleImageView scheduleDetailHead;

  @NonNull
  public final TextView scheduleDetailName;

  @NonNull
  public final ImageView scheduleDetailStatus;

  @NonNull
  public final TextView userOrgName;

  private BmClItemGuestHeaderAndNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutPortrait, @NonNull CircleImageView scheduleDetailHead,
      @NonNull TextView scheduleDetailName, @NonNull ImageView scheduleDetailStatus,
      @NonNull TextView userOrgName) {
    this.rootView = rootView;
    this.layoutPortrait = layoutPortrait;
    this.scheduleDetailHead = scheduleDetailHead;
    this.scheduleDetailName = scheduleDetailName;
    this.scheduleDetailStatus = scheduleDetailStatus;
    this.userOrgName = userOrgName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmClItemGuestHeaderAndNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmClItemGuestHeaderAndNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the entry's own root instead of the
    // parent, and bind needs that root as rootView. Attaching happens afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bm_cl_item_guest_header_and_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmClItemGuestHeaderAndNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups follow the field order and stop at the first null. If layout_portrait and
      // user_org_name are both absent, only layout_portrait is named in the error.
      id = R.id.layout_portrait;
      FrameLayout layoutPortrait = ViewBindings.findChildViewById(rootView, id);
      if (layoutPortrait == null) {
        break missingId;
      }

      id = R.id.schedule_detail_head;
      // The generic lookup result is cast to CircleImageView on assignment. A view with this ID
      // but a different type throws ClassCastException rather than reaching the missing-view path.
      CircleImageView scheduleDetailHead = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDetailHead == null) {
        break missingId;
      }

      id = R.id.schedule_detail_name;
      TextView scheduleDetailName = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDetailName == null) {
        break missingId;
      }

      id = R.id.schedule_detail_status;
      ImageView scheduleDetailStatus = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDetailStatus == null) {
        break missingId;
      }

      id = R.id.user_org_name;
      TextView userOrgName = ViewBindings.findChildViewById(rootView, id);
      if (userOrgName == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root comes last, so a missing child is reported before a
      // root of the wrong type.
      return new BmClItemGuestHeaderAndNameBinding((ConstraintLayout) rootView, layoutPortrait,
          scheduleDetailHead, scheduleDetailName, scheduleDetailStatus, userOrgName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
