/*
 * Declares the typed view references for the meeting-history list item layout and the static entry
 * points that inflate or bind it. Every inflate and bind overload ends in one of two base-class
 * calls, inflateInternal or bind, with the layout id bm_clmt_meeting_history_list_item. The
 * concrete subclass passes the four views into the constructor.
 */
package com.qualatec.ultrameeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.ultrameeting.R;

/**
 * The four public fields are final and are set once in the constructor, so callers read views
 * without any findViewById lookups.
 */
public abstract class BmClmtMeetingHistoryListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayoutCompat llMemberLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount goes to the base class, which sizes its observer tracking from it.
   */
  public BmClmtMeetingHistoryListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivArrow, LinearLayoutCompat llMemberLayout,
      TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.llMemberLayout = llMemberLayout;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the process-wide default binding component, as the other short overloads do.
   */
  public static BmClmtMeetingHistoryListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BmClmtMeetingHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BmClmtMeetingHistoryListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast to this type relies on the base bind resolving the view against this layout id.
    return (BmClmtMeetingHistoryListItemBinding) bind(component, view, R.layout.bm_clmt_meeting_history_list_item);
  }

  @Deprecated
  @NonNull
  public static BmClmtMeetingHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows the usual LayoutInflater rule: when true, the inflated view is added to
    // root.
    return (BmClmtMeetingHistoryListItemBinding)inflateInternal(inflater, R.layout.bm_clmt_meeting_history_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static BmClmtMeetingHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BmClmtMeetingHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root view is returned detached, and the parent's layout
    // params are not applied.
    return (BmClmtMeetingHistoryListItemBinding)inflateInternal(inflater, R.layout.bm_clmt_meeting_history_list_item, null, false, component);
  }
}
