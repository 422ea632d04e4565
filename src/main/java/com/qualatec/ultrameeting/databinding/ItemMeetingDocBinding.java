/*
 * Holds typed references to the four views of the meeting document item layout (a type icon, a
 * description text, a name text and the root frame) and offers static factories that either
 * inflate R.layout.item_meeting_doc or wrap a view that is already inflated. Every inflate and
 * bind overload without a component argument fills in DataBindingUtil.getDefaultComponent() and
 * forwards to the deprecated variant that takes one. Only those variants reach ViewDataBinding. A
 * subclass supplies the views through the constructor, which stores each one once in a final
 * field.
 */
package com.qualatec.ultrameeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.ultrameeting.R;

public abstract class ItemMeetingDocBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgDocType;

  @NonNull
  public final TextView meetingDocDes;

  @NonNull
  public final TextView meetingDocName;

  @NonNull
  public final FrameLayout rootLayout;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the four views are stored exactly as
   * given, with no checks.
   */
  public ItemMeetingDocBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgDocType, TextView meetingDocDes, TextView meetingDocName, FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDocType = imgDocType;
    this.meetingDocDes = meetingDocDes;
    this.meetingDocName = meetingDocName;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ItemMeetingDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMeetingDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMeetingDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding.inflateInternal with this layout id and the caller's component;
    // the explicit type argument fixes the returned type.
    return ViewDataBinding.<ItemMeetingDocBinding>inflateInternal(inflater, R.layout.item_meeting_doc, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMeetingDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated tree is attached nowhere and no parent layout params are
    // used.
    return ViewDataBinding.<ItemMeetingDocBinding>inflateInternal(inflater, R.layout.item_meeting_doc, null, false, component);
  }

  public static ItemMeetingDocBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMeetingDocBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the superclass bind with this layout id and casts the result to this type.
    return (ItemMeetingDocBinding)bind(component, view, R.layout.item_meeting_doc);
  }
}
