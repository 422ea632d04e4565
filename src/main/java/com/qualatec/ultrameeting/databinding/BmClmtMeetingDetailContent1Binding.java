/*
 * Declares the binding type for the first meeting-detail content layout, exposing fifteen views
 * for callers to fill in. There are two lists, each referenced both as a container and as a
 * RecyclerView, and a group of status text views with their layout. There are also time, title and
 * meeting-id text views, two image views inside a ConstraintLayout area, and text views used as
 * actions. The class holds no variables or expressions, so every displayed value comes from code
 * that writes to these fields. Instances come from the inflate and bind factories, which key on
 * this layout's id.
 */
package com.qualatec.ultrameeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.ultrameeting.R;

public abstract class BmClmtMeetingDetailContent1Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout docListLayout;

  /**
   * A RecyclerView shows nothing until it is given a layout manager and an adapter, and this
   * binding assigns neither.
   */
  @NonNull
  public final RecyclerView docListView;

  @NonNull
  public final LinearLayout headerListLayout;

  /**
   * Needs the same setup as docListView, a layout manager and an adapter, before any rows appear.
   */
  @NonNull
  public final RecyclerView headerListView;

  /**
   * The text views in this binding are plain references, so their text is whatever callers last
   * set on them.
   */
  @NonNull
  public final TextView meetingStatus;

  @NonNull
  public final LinearLayout meetingStatusLayout;

  @NonNull
  public final TextView meetingStatusPipe;

  @NonNull
  public final TextView meetingTime;

  @NonNull
  public final ImageView scheduleDetailForward;

  @NonNull
  public final ImageView scheduleDetailMeetingIcon;

  @NonNull
  public final TextView scheduleDetailMeetingId;

  @NonNull
  public final ConstraintLayout scheduleDetailMeetingLayout;

  /**
   * Declared as a TextView rather than a Button, so any click behaviour has to be attached by the
   * caller.
   */
  @NonNull
  public final TextView scheduleDetailStartMeetBtn;

  @NonNull
  public final TextView scheduleDetailTitle;

  @NonNull
  public final TextView tvViewCalendar;

  /**
   * The views after _localFieldCount are stored in the listed order. Several of them share the
   * type TextView, so a subclass that passes them out of order would compile and still fill the
   * wrong fields.
   */
  public BmClmtMeetingDetailContent1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout docListLayout, RecyclerView docListView,
      LinearLayout headerListLayout, RecyclerView headerListView, TextView meetingStatus,
      LinearLayout meetingStatusLayout, TextView meetingStatusPipe, TextView meetingTime,
      ImageView scheduleDetailForward, ImageView scheduleDetailMeetingIcon,
      TextView scheduleDetailMeetingId, ConstraintLayout scheduleDetailMeetingLayout,
      TextView scheduleDetailStartMeetBtn, TextView scheduleDetailTitle, TextView tvViewCalendar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.docListLayout = docListLayout;
    this.docListView = docListView;
    this.headerListLayout = headerListLayout;
    this.headerListView = headerListView;
    this.meetingStatus = meetingStatus;
    this.meetingStatusLayout = meetingStatusLayout;
    this.meetingStatusPipe = meetingStatusPipe;
    this.meetingTime = meetingTime;
    this.scheduleDetailForward = scheduleDetailForward;
    this.scheduleDetailMeetingIcon = scheduleDetailMeetingIcon;
    this.scheduleDetailMeetingId = scheduleDetailMeetingId;
    this.scheduleDetailMeetingLayout = scheduleDetailMeetingLayout;
    this.scheduleDetailStartMeetBtn = scheduleDetailStartMeetBtn;
    this.scheduleDetailTitle = scheduleDetailTitle;
    this.tvViewCalendar = tvViewCalendar;
  }

  @NonNull
  public static BmClmtMeetingDetailContent1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root nothing is attached, whatever the value of attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BmClmtMeetingDetailContent1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BmClmtMeetingDetailContent1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating builds the whole view tree from this layout and returns the binding that holds
    // references to its views.
    return ViewDataBinding.<BmClmtMeetingDetailContent1Binding>inflateInternal(inflater, R.layout.bm_clmt_meeting_detail_content_1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BmClmtMeetingDetailContent1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root must be added to a
    // container by the caller.
    return ViewDataBinding.<BmClmtMeetingDetailContent1Binding>inflateInternal(inflater, R.layout.bm_clmt_meeting_detail_content_1, null, false, component);
  }

  public static BmClmtMeetingDetailContent1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BmClmtMeetingDetailContent1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view already inflated from this layout without inflating again; the result is
    // cast to this binding type.
    return (BmClmtMeetingDetailContent1Binding)bind(component, view, R.layout.bm_clmt_meeting_detail_content_1);
  }
}
