/*
 * Binds the views of the meeting_member_manager_item layout, including a CircleImageView from
 * baselib, to typed final fields. The inflate overloads create the view tree and delegate to bind.
 * bind looks up ten children by id in a fixed order. It either builds the binding or throws a
 * NullPointerException naming the first id it could not find. The root is exposed twice, through
 * getRoot and through the public rootView field.
 */
package com.qualatec.rtc.meetingkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.rtc.meetingkit.R;

public final class MeetingMemberManagerItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; the inflated root must be a LinearLayout for bind's casts to pass.
   */
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Typed as plain View, so any view class carrying join_divider is accepted.
   */
  @NonNull
  public final View joinDivider;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final ImageView memberCamera;

  @NonNull
  public final ImageView memberHand;

  @NonNull
  public final CircleImageView memberHeadImg;

  @NonNull
  public final ImageView memberMore;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final ImageView memberSetTop;

  @NonNull
  public final ImageView memberSpeak;

  @NonNull
  public final TextView memberType;

  /**
   * Same object as rootLayout, because bind passes the root cast for both slots.
   */
  @NonNull
  public final LinearLayout rootView;

  private MeetingMemberManagerItemBinding(@NonNull LinearLayout rootLayout,
      @NonNull View joinDivider, @NonNull LinearLayout llActions,
      @NonNull ImageView memberCamera, @NonNull ImageView memberHand,
      @NonNull CircleImageView memberHeadImg, @NonNull ImageView memberMore,
      @NonNull TextView memberName, @NonNull ImageView memberSetTop,
      @NonNull ImageView memberSpeak, @NonNull TextView memberType, @NonNull LinearLayout rootView) {
    this.rootLayout = rootLayout;
    this.joinDivider = joinDivider;
    this.llActions = llActions;
    this.memberCamera = memberCamera;
    this.memberHand = memberHand;
    this.memberHeadImg = memberHeadImg;
    this.memberMore = memberMore;
    this.memberName = memberName;
    this.memberSetTop = memberSetTop;
    this.memberSpeak = memberSpeak;
    this.memberType = memberType;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Same as inflate(inflater, null, false): no parent LayoutParams and no attaching.
   */
  @NonNull
  public static MeetingMemberManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with a parent but attachToRoot false gives the root its parent's LayoutParams; the
   * later addView needs parent non-null whenever attachToParent is true.
   */
  @NonNull
  public static MeetingMemberManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.meeting_member_manager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingMemberManagerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so after a break id names the view that was not found; for
    // example, a missing member_hand stops the block with id set to member_hand even if
    // member_name is missing too.
    missingId: {
      id = R.id.join_divider;
      View joinDivider = ViewBindings.findChildViewById(rootView, id);
      if (joinDivider == null) {
        break missingId;
      }

      id = R.id.ll_actions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.member_camera;
      ImageView memberCamera = ViewBindings.findChildViewById(rootView, id);
      if (memberCamera == null) {
        break missingId;
      }

      id = R.id.member_hand;
      ImageView memberHand = ViewBindings.findChildViewById(rootView, id);
      if (memberHand == null) {
        break missingId;
      }

      id = R.id.member_head_img;
      // The generic lookup result is checked against CircleImageView at this assignment, so a
      // different view class with this id throws ClassCastException instead of the missing-id
      // error.
      CircleImageView memberHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (memberHeadImg == null) {
        break missingId;
      }

      id = R.id.member_more;
      ImageView memberMore = ViewBindings.findChildViewById(rootView, id);
      if (memberMore == null) {
        break missingId;
      }

      id = R.id.member_name;
      TextView memberName = ViewBindings.findChildViewById(rootView, id);
      if (memberName == null) {
        break missingId;
      }

      id = R.id.member_set_top;
      ImageView memberSetTop = ViewBindings.findChildViewById(rootView, id);
      if (memberSetTop == null) {
        break missingId;
      }

      id = R.id.member_speak;
      ImageView memberSpeak = ViewBindings.findChildViewById(rootView, id);
      if (memberSpeak == null) {
        break missingId;
      }

      id = R.id.member_type;
      TextView memberType = ViewBindings.findChildViewById(rootView, id);
      if (memberType == null) {
        break missingId;
      }

      // Cast only after all ten lookups succeed; a non-LinearLayout root therefore fails with
      // ClassCastException only when no child is missing.
      LinearLayout rootView2 = (LinearLayout) rootView;

      return new MeetingMemberManagerItemBinding((LinearLayout) rootView, joinDivider, llActions,
          memberCamera, memberHand, memberHeadImg, memberMore, memberName, memberSetTop, memberSpeak,
          memberType, rootView2);
    }
    // The message uses the resource name in package:type/entry form, which is easier to trace than
    // the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
