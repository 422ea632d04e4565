/*
 * Abstract data-binding holder for the business_team_card_item layout. It exposes each view of the
 * inflated card as a final field and offers static inflate and bind factories. The factories
 * without a component argument pass DataBindingUtil's default component to the deprecated
 * overloads. Those hand the layout id to ViewDataBinding, which builds the concrete binding; the
 * result is then cast to this type. Fields are assigned once in the constructor, so a subclass
 * must supply every view when it calls super.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.im.conversation.R;

public abstract class BusinessTeamCardItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout businessCardBottomOperation;

  @NonNull
  public final View cardAnimLayout;

  @NonNull
  public final Guideline guideLineHCenter;

  @NonNull
  public final ImageView ivRcCode;

  @NonNull
  public final ImageView ivShareCode;

  @NonNull
  public final CircleImageView ivTeamLogo;

  @NonNull
  public final CircleImageView ivUserAvatar;

  /**
   * Unlike the other fields, this holds a nested binding object for an included layout, not a
   * view. The views inside that layout are reached through its own fields.
   */
  @NonNull
  public final BusinessCardTeamReloadViewBinding reloadView;

  @NonNull
  public final TextView tvResetCode;

  @NonNull
  public final TextView tvSaveCard;

  @NonNull
  public final TextView tvUserDepartment;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserNum;

  /**
   * The first three arguments go straight to ViewDataBinding. Each view argument is stored
   * unchanged in the field of the same name, so the argument order must match the subclass call.
   */
  public BusinessTeamCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout businessCardBottomOperation, View cardAnimLayout, Guideline guideLineHCenter,
      ImageView ivRcCode, ImageView ivShareCode, CircleImageView ivTeamLogo,
      CircleImageView ivUserAvatar, BusinessCardTeamReloadViewBinding reloadView,
      TextView tvResetCode, TextView tvSaveCard, TextView tvUserDepartment, TextView tvUserName,
      TextView tvUserNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.businessCardBottomOperation = businessCardBottomOperation;
    this.cardAnimLayout = cardAnimLayout;
    this.guideLineHCenter = guideLineHCenter;
    this.ivRcCode = ivRcCode;
    this.ivShareCode = ivShareCode;
    this.ivTeamLogo = ivTeamLogo;
    this.ivUserAvatar = ivUserAvatar;
    this.reloadView = reloadView;
    this.tvResetCode = tvResetCode;
    this.tvSaveCard = tvSaveCard;
    this.tvUserDepartment = tvUserDepartment;
    this.tvUserName = tvUserName;
    this.tvUserNum = tvUserNum;
  }

  public static BusinessTeamCardItemBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout, using the default component and no explicit
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BusinessTeamCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusinessTeamCardItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view. The cast relies
    // on that class being a subtype of this one.
    return (BusinessTeamCardItemBinding)bind(component, view, R.layout.business_team_card_item);
  }

  @Deprecated
  @NonNull
  public static BusinessTeamCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the root is still passed so the inflater can create layout
    // params from it. The caller then adds the view itself.
    return (BusinessTeamCardItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.business_team_card_item, root, attachToRoot, component);
  }

  @NonNull
  public static BusinessTeamCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessTeamCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated detached and without parent layout params. The caller
    // must add getRoot() to a container.
    return (BusinessTeamCardItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.business_team_card_item, null, false, component);
  }
}
