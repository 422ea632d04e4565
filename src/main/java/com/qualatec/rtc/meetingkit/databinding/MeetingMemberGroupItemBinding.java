/*
 * Binds the views of the meeting_member_group_item layout. The inflate overloads create the layout
 * and pass it to bind, which finds four children by id. It then builds the binding, or throws a
 * NullPointerException naming the first missing id. The binding keeps only the view references it
 * was given.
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

import com.qualatec.rtc.meetingkit.R;

public final class MeetingMemberGroupItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the inflated root cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView groupAllow;

  @NonNull
  public final ImageView groupIndicator;

  @NonNull
  public final ImageView groupMore;

  @NonNull
  public final TextView groupName;

  /**
   * Same object as rootLayout, since bind passes the root for both constructor slots.
   */
  @NonNull
  public final LinearLayout rootView;

  private MeetingMemberGroupItemBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView groupAllow, @NonNull ImageView groupIndicator, @NonNull ImageView groupMore,
      @NonNull TextView groupName, @NonNull LinearLayout rootView) {
    this.rootLayout = rootLayout;
    this.groupAllow = groupAllow;
    this.groupIndicator = groupIndicator;
    this.groupMore = groupMore;
    this.groupName = groupName;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MeetingMemberGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null; the false passed to inflate defers
   * attaching to the addView call below, while a given parent still supplies LayoutParams.
   */
  @NonNull
  public static MeetingMemberGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.meeting_member_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingMemberGroupItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, which is the missing one when the block is left by break.
    missingId: {
      id = R.id.group_allow;
      TextView groupAllow = ViewBindings.findChildViewById(rootView, id);
      if (groupAllow == null) {
        break missingId;
      }

      id = R.id.group_indicator;
      ImageView groupIndicator = ViewBindings.findChildViewById(rootView, id);
      if (groupIndicator == null) {
        break missingId;
      }

      id = R.id.group_more;
      ImageView groupMore = ViewBindings.findChildViewById(rootView, id);
      if (groupMore == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      // This cast runs only after all four lookups succeed, so a root of another type throws
      // ClassCastException only when every child exists.
      LinearLayout rootView2 = (LinearLayout) rootView;

      return new MeetingMemberGroupItemBinding((LinearLayout) rootView, groupAllow, groupIndicator, groupMore, groupName, rootView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
