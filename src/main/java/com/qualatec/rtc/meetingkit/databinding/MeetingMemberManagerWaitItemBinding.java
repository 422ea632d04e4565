/*
 * Binds the views of the meeting_member_manager_wait_item layout. The inflate overloads create the
 * tree and hand it to bind. bind resolves five children by id in the order bottom_divider,
 * member_allow, member_head_img, member_joining, member_name, and throws a NullPointerException
 * naming the first absent one. Otherwise it builds a set of final references, with the root
 * reachable both through getRoot and the public rootView field.
 */
package com.qualatec.rtc.meetingkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.rtc.meetingkit.R;

public final class MeetingMemberManagerWaitItemBinding implements ViewBinding {
  /**
   * getRoot returns this; the public rootView field points to the same object.
   */
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Declared as View, so the layout may use any view class for bottom_divider.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView memberAllow;

  @NonNull
  public final CircleImageView memberHeadImg;

  @NonNull
  public final TextView memberJoining;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final LinearLayout rootView;

  private MeetingMemberManagerWaitItemBinding(@NonNull LinearLayout rootLayout,
      @NonNull View bottomDivider, @NonNull TextView memberAllow,
      @NonNull CircleImageView memberHeadImg, @NonNull TextView memberJoining,
      @NonNull TextView memberName, @NonNull LinearLayout rootView) {
    this.rootLayout = rootLayout;
    this.bottomDivider = bottomDivider;
    this.memberAllow = memberAllow;
    this.memberHeadImg = memberHeadImg;
    this.memberJoining = memberJoining;
    this.memberName = memberName;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MeetingMemberManagerWaitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true and parent is null, addView throws a NullPointerException; a
   * non-null parent also provides LayoutParams for the root.
   */
  @NonNull
  public static MeetingMemberManagerWaitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.meeting_member_manager_wait_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingMemberManagerWaitItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets any failed lookup jump straight to the error path while id keeps the id that
    // failed.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.member_allow;
      TextView memberAllow = ViewBindings.findChildViewById(rootView, id);
      if (memberAllow == null) {
        break missingId;
      }

      id = R.id.member_head_img;
      // A view with this id that is not a CircleImageView makes this assignment throw
      // ClassCastException.
      CircleImageView memberHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (memberHeadImg == null) {
        break missingId;
      }

      id = R.id.member_joining;
      TextView memberJoining = ViewBindings.findChildViewById(rootView, id);
      if (memberJoining == null) {
        break missingId;
      }

      id = R.id.member_name;
      TextView memberName = ViewBindings.findChildViewById(rootView, id);
      if (memberName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast then requires the root to be a
      // LinearLayout.
      LinearLayout rootView2 = (LinearLayout) rootView;

      return new MeetingMemberManagerWaitItemBinding((LinearLayout) rootView, bottomDivider,
          memberAllow, memberHeadImg, memberJoining, memberName, rootView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
