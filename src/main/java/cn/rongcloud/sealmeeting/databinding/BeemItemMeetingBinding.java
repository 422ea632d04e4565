/*
 * Binds the meeting list item layout through plain view lookups, with no data binding. bind looks
 * up six required TextViews under the given root in a fixed order and wraps them with the root
 * RelativeLayout. Both inflate methods inflate beem_item_meeting and then call bind. The only
 * state is these view references, set once in the private constructor.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.rongcloud.sealmeeting.R;

public final class BeemItemMeetingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView meetingId;

  @NonNull
  public final TextView meetingJoin;

  @NonNull
  public final TextView meetingSubject;

  @NonNull
  public final TextView meetingTime;

  @NonNull
  public final TextView tvMonthDay;

  @NonNull
  public final TextView tvWeek;

  /**
   * Private, so every instance comes from bind after all six views were found.
   */
  private BeemItemMeetingBinding(@NonNull RelativeLayout rootView, @NonNull TextView meetingId,
      @NonNull TextView meetingJoin, @NonNull TextView meetingSubject,
      @NonNull TextView meetingTime, @NonNull TextView tvMonthDay, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.meetingId = meetingId;
    this.meetingJoin = meetingJoin;
    this.meetingSubject = meetingSubject;
    this.meetingTime = meetingTime;
    this.tvMonthDay = tvMonthDay;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemItemMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout parameters of the item's root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemItemMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the call returns the item root rather than the parent.
    // The item is then attached by hand, and bind always receives the item.
    View root = inflater.inflate(R.layout.beem_item_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemItemMeetingBinding bind(@NonNull View rootView) {
    // id holds the id currently being looked up. A break jumps past the return to the throw, so
    // the error names the first view that was missing.
    int id;
    missingId: {
      id = R.id.meeting_id;
      TextView meetingId = ViewBindings.findChildViewById(rootView, id);
      if (meetingId == null) {
        break missingId;
      }

      id = R.id.meeting_join;
      TextView meetingJoin = ViewBindings.findChildViewById(rootView, id);
      if (meetingJoin == null) {
        break missingId;
      }

      id = R.id.meeting_subject;
      TextView meetingSubject = ViewBindings.findChildViewById(rootView, id);
      if (meetingSubject == null) {
        break missingId;
      }

      id = R.id.meeting_time;
      TextView meetingTime = ViewBindings.findChildViewById(rootView, id);
      if (meetingTime == null) {
        break missingId;
      }

      id = R.id.tv_month_day;
      TextView tvMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthDay == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // Assumes the root is a RelativeLayout; any other root type would throw ClassCastException
      // here.
      return new BeemItemMeetingBinding((RelativeLayout) rootView, meetingId, meetingJoin,
          meetingSubject, meetingTime, tvMonthDay, tvWeek);
    }
    // Turns the numeric id into its full resource name, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
