/*
 * Binds the camera access layout to typed fields for its back row, its radio group and its three
 * radio buttons, with no variables of its own. Every public inflate and bind overload supplies the
 * default binding component from DataBindingUtil and passes it to one of the two deprecated
 * overloads. Those overloads hand this layout resource to ViewDataBinding, which creates the
 * concrete subclass and returns it cast to this abstract type. Callers keep the returned object
 * and reach the views through its final fields.
 */
package com.qualatec.rtc.meetingkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.rtc.meetingkit.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

public abstract class Meeting2BottomCameraAccessViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final MaterialRadioButton radioButtonForceToClose;

  @NonNull
  public final MaterialRadioButton radioButtonForceToOpen;

  @NonNull
  public final RadioGroup radioButtonGroup;

  @NonNull
  public final MaterialRadioButton radioButtonNothing;

  /**
   * The class is abstract, so only a subclass can run this constructor, and it must pass views it
   * has already looked up. The five views are stored as given, and since the fields are final each
   * binding keeps the same view objects for its whole life.
   */
  public Meeting2BottomCameraAccessViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llBack, MaterialRadioButton radioButtonForceToClose,
      MaterialRadioButton radioButtonForceToOpen, RadioGroup radioButtonGroup,
      MaterialRadioButton radioButtonNothing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBack = llBack;
    this.radioButtonForceToClose = radioButtonForceToClose;
    this.radioButtonForceToOpen = radioButtonForceToOpen;
    this.radioButtonGroup = radioButtonGroup;
    this.radioButtonNothing = radioButtonNothing;
  }

  @NonNull
  public static Meeting2BottomCameraAccessViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Meeting2BottomCameraAccessViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the root's XML layout parameters are not applied, and
    // the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Meeting2BottomCameraAccessViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<Meeting2BottomCameraAccessViewBinding>inflateInternal(inflater, R.layout.meeting2_bottom_camera_access_view, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static Meeting2BottomCameraAccessViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Both inflate paths end here with this layout resource, and the root and attach flag go
    // straight on to the inflater.
    return ViewDataBinding.<Meeting2BottomCameraAccessViewBinding>inflateInternal(inflater, R.layout.meeting2_bottom_camera_access_view, root, attachToRoot, bindingComponent);
  }

  public static Meeting2BottomCameraAccessViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Meeting2BottomCameraAccessViewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // This binds a view that was inflated elsewhere; the cast holds because the library picks the
    // binding class from the layout resource ID.
    return (Meeting2BottomCameraAccessViewBinding)bind(bindingComponent, view, R.layout.meeting2_bottom_camera_access_view);
  }
}
