/*
 * Declares the data-binding base for a snapshot business-card layout that holds two nested card
 * bindings, one private and one team. Its static inflate and bind methods resolve to
 * ViewDataBinding's inflateInternal or bind with layout R.layout.layout_snapshot_business_card,
 * optionally with a binding component. The no-component overloads fill in DataBindingUtil's
 * default component. The concrete subclass created by that machinery supplies the two card
 * bindings to the constructor.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.im.conversation.R;

public abstract class LayoutSnapshotBusinessCardBinding extends ViewDataBinding {
  @NonNull
  public final LayoutSnapshotBusinessCardPrivateBinding privateCard;

  @NonNull
  public final LayoutSnapshotBusinessCardTeamBinding teamCard;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the card bindings
   * arrive already bound from their root views.
   */
  public LayoutSnapshotBusinessCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutSnapshotBusinessCardPrivateBinding privateCard,
      LayoutSnapshotBusinessCardTeamBinding teamCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.privateCard = privateCard;
    this.teamCard = teamCard;
  }

  @NonNull
  public static LayoutSnapshotBusinessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default component and defers to the deprecated four-argument form that
    // does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSnapshotBusinessCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSnapshotBusinessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for it, cast to this
    // type by the explicit type argument.
    return ViewDataBinding.<LayoutSnapshotBusinessCardBinding>inflateInternal(inflater, R.layout.layout_snapshot_business_card, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutSnapshotBusinessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSnapshotBusinessCardBinding>inflateInternal(inflater, R.layout.layout_snapshot_business_card, null, false, component);
  }

  /**
   * Binds an existing view tree that was inflated from this same layout, using the default
   * component.
   */
  public static LayoutSnapshotBusinessCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSnapshotBusinessCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static bind returns a general ViewDataBinding, so the result is cast; a view from
    // another layout would not yield this type.
    return (LayoutSnapshotBusinessCardBinding)bind(component, view, R.layout.layout_snapshot_business_card);
  }
}
