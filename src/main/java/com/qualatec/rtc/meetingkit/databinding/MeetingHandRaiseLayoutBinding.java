/*
 * Wraps the meeting_hand_raise_layout layout. Its root LinearLayoutCompat is exposed twice:
 * privately as rootView for getRoot and publicly as llRaiseHandLayout. The inflate overloads
 * inflate the layout and call bind, which casts the root and looks up the single RecyclerView
 * child. If that child is absent, bind throws a NullPointerException naming rcv_hand_view.
 */
package com.qualatec.rtc.meetingkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.rtc.meetingkit.R;

public final class MeetingHandRaiseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llRaiseHandLayout;

  @NonNull
  public final RecyclerView rcvHandView;

  private MeetingHandRaiseLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llRaiseHandLayout, @NonNull RecyclerView rcvHandView) {
    this.rootView = rootView;
    this.llRaiseHandLayout = llRaiseHandLayout;
    this.rcvHandView = rcvHandView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingHandRaiseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingHandRaiseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root itself rather than the parent, so bind receives
    // the right view. A non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.meeting_hand_raise_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingHandRaiseLayoutBinding bind(@NonNull View rootView) {
    // The root carries the llRaiseHandLayout ID, so it is cast rather than searched for; a root of
    // another type throws ClassCastException before any lookup.
    LinearLayoutCompat llRaiseHandLayout = (LinearLayoutCompat) rootView;

    int id;
    missingId: {
      id = R.id.rcv_hand_view;
      RecyclerView rcvHandView = ViewBindings.findChildViewById(rootView, id);
      if (rcvHandView == null) {
        break missingId;
      }

      // The root argument and llRaiseHandLayout are the same object.
      return new MeetingHandRaiseLayoutBinding((LinearLayoutCompat) rootView, llRaiseHandLayout,
          rcvHandView);
    }
    // id is always rcv_hand_view here because it is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
