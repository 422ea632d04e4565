/*
 * Holds typed, non-null references to ten views of layout_common_bottom. These are the root
 * ConstraintLayout, a RelativeLayout of top buttons, three ImageButtons, two LinearLayouts, two
 * CustomTextViews and a GroupCallBottomSheet. No binding variables are declared, so callers drive
 * these views directly. The static inflate and bind entry points pass
 * R.layout.layout_common_bottom to the framework, which creates the concrete subclass, such as
 * LayoutCommonBottomBindingArLandImpl. That subclass maps each view into this constructor.
 */
package io.rongcloud.beemcall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.rongcloud.beemcall.R;
import io.rongcloud.beemcall.main.view.widget.CustomTextView;
import io.rongcloud.beemcall.main.view.widget.GroupCallBottomSheet;

public abstract class LayoutCommonBottomBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final GroupCallBottomSheet gvBottomSheet;

  @NonNull
  public final ImageButton ibAddMember;

  @NonNull
  public final ImageButton ibShowPopupWindow;

  @NonNull
  public final ImageButton ibTurnCamera;

  @NonNull
  public final LinearLayout llEncryptedCall;

  @NonNull
  public final LinearLayout llJoinNumber;

  @NonNull
  public final RelativeLayout rlTopButtons;

  @NonNull
  public final CustomTextView tvJoinNumber;

  @NonNull
  public final CustomTextView tvTime;

  /**
   * Parameters follow the alphabetical field order, not slot order. A subclass must cast each slot
   * to its matching parameter; in the ArLand subclass, slot 9 becomes gvBottomSheet in the second
   * position.
   */
  public LayoutCommonBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, GroupCallBottomSheet gvBottomSheet, ImageButton ibAddMember,
      ImageButton ibShowPopupWindow, ImageButton ibTurnCamera, LinearLayout llEncryptedCall,
      LinearLayout llJoinNumber, RelativeLayout rlTopButtons, CustomTextView tvJoinNumber,
      CustomTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.gvBottomSheet = gvBottomSheet;
    this.ibAddMember = ibAddMember;
    this.ibShowPopupWindow = ibShowPopupWindow;
    this.ibTurnCamera = ibTurnCamera;
    this.llEncryptedCall = llEncryptedCall;
    this.llJoinNumber = llJoinNumber;
    this.rlTopButtons = rlTopButtons;
    this.tvJoinNumber = tvJoinNumber;
    this.tvTime = tvTime;
  }

  @NonNull
  public static LayoutCommonBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommonBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached root.
    return ViewDataBinding.<LayoutCommonBottomBinding>inflateInternal(inflater, R.layout.layout_common_bottom, null, false, component);
  }

  @NonNull
  public static LayoutCommonBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up here, so callers of this form need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommonBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root before the binding is
    // returned.
    return ViewDataBinding.<LayoutCommonBottomBinding>inflateInternal(inflater, R.layout.layout_common_bottom, root, attachToRoot, component);
  }

  public static LayoutCommonBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommonBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the framework select the subclass registered for the view before the
    // result is cast.
    return (LayoutCommonBottomBinding)bind(component, view, R.layout.layout_common_bottom);
  }
}
