/*
 * Holds typed references to the seven views of the virtual-background selection layout and
 * supplies static factories that either inflate that layout or bind a view that is already
 * inflated. The short inflate and bind overloads fill in the process-wide default binding
 * component from DataBindingUtil and forward to the overloads that take a component, which hand
 * the layout id to the data-binding library. The library creates the concrete subclass for that
 * layout, and its constructor fills these fields.
 */
package com.qualatec.rtc.meetingkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.rtc.meetingkit.R;

public abstract class MeetingVirtualBackgroundSelectionLayoutBinding extends ViewDataBinding {
  @NonNull
    public final View bottomLabelLine;

  @NonNull
    public final ConstraintLayout clBottomSheetRoot;

  @NonNull
    public final FrameLayout flBottomSelection;

  @NonNull
    public final LinearLayout llTopBar;

  @NonNull
    public final RecyclerView rvVbList;

  @NonNull
    public final TextView tvDone;

  @NonNull
    public final TextView tvTitle;

  /**
   * Receives views the subclass has already located; the local field count is passed to
   * ViewDataBinding, which sizes its tracking of observable fields from it.
   */
  public MeetingVirtualBackgroundSelectionLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomLabelLine, ConstraintLayout clBottomSheetRoot,
      FrameLayout flBottomSelection, LinearLayout llTopBar, RecyclerView rvVbList, TextView tvDone,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLabelLine = bottomLabelLine;
    this.clBottomSheetRoot = clBottomSheetRoot;
    this.flBottomSelection = flBottomSelection;
    this.llTopBar = llTopBar;
    this.rvVbList = rvVbList;
    this.tvDone = tvDone;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static MeetingVirtualBackgroundSelectionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
    // Forwards with the default component; when attachToParent is true the inflated root is added
    // to root.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeetingVirtualBackgroundSelectionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeetingVirtualBackgroundSelectionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeetingVirtualBackgroundSelectionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent,
      @Nullable Object component) {
    // inflateInternal inflates the layout id into root and returns the binding the library created
    // for that layout, cast to this type.
    return ViewDataBinding.<MeetingVirtualBackgroundSelectionLayoutBinding>inflateInternal(inflater, R.layout.meeting_virtual_background_selection_layout, root, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static MeetingVirtualBackgroundSelectionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false are passed, so the inflated root comes back with no parent and is
    // attached nowhere.
    return ViewDataBinding.<MeetingVirtualBackgroundSelectionLayoutBinding>inflateInternal(inflater, R.layout.meeting_virtual_background_selection_layout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static MeetingVirtualBackgroundSelectionLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for view by this layout id; the cast assumes view was inflated
    // from this layout.
    return (MeetingVirtualBackgroundSelectionLayoutBinding)bind(component, view, R.layout.meeting_virtual_background_selection_layout);
  }
}
