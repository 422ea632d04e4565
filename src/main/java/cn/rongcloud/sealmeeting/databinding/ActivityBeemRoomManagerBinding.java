/*
 * Declares the data-binding class for the activity_beem_room_manager layout and exposes its views
 * as final fields: the title bar, member list, progress bar, invite and mute-all text views, and
 * button area. The one bindable variable is a BeemMemberManagerModel, and its setter is left to
 * the ActivityBeemRoomManagerBindingImpl subclass. All the static inflate and bind overloads end
 * in ViewDataBinding.inflateInternal or bind with this layout id. When no component is passed,
 * they supply DataBindingUtil's default component.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.ui.activity.manager.BeemMemberManagerModel;

import com.qualatec.widget.title.custom.BaseTitleBar;

public abstract class ActivityBeemRoomManagerBinding extends ViewDataBinding {
  @NonNull
  public final TextView inviteMember;

  @NonNull
  public final ConstraintLayout managerButtonLin;

  @NonNull
  public final BaseTitleBar managerCustom;

  @NonNull
  public final RecyclerView managerXRecyclerView;

  @NonNull
  public final TextView memberAllBeQuite;

  @NonNull
  public final ProgressBar memberProgressBar;

  @NonNull
  public final TextView titleNumber;

  /**
   * Holds the model last passed to the setter; it is null until one is set, and
   * getBeemMemberManagerModel returns it as is.
   */
  @Bindable
  protected BeemMemberManagerModel mBeemMemberManagerModel;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the view arguments are
   * assigned straight to the public fields.
   */
  public ActivityBeemRoomManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView inviteMember, ConstraintLayout managerButtonLin, BaseTitleBar managerCustom,
      RecyclerView managerXRecyclerView, TextView memberAllBeQuite, ProgressBar memberProgressBar,
      TextView titleNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inviteMember = inviteMember;
    this.managerButtonLin = managerButtonLin;
    this.managerCustom = managerCustom;
    this.managerXRecyclerView = managerXRecyclerView;
    this.memberAllBeQuite = memberAllBeQuite;
    this.memberProgressBar = memberProgressBar;
    this.titleNumber = titleNumber;
  }

  /**
   * The implementation stores the model and schedules a rebind so the click listeners follow the
   * new model.
   */
  public abstract void setBeemMemberManagerModel(@Nullable BeemMemberManagerModel beemMemberManagerModel);

  @Nullable
  public BeemMemberManagerModel getBeemMemberManagerModel() {
    return mBeemMemberManagerModel;
  }

  @NonNull
  public static ActivityBeemRoomManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBeemRoomManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBeemRoomManagerBinding>inflateInternal(inflater, cn.rongcloud.sealmeeting.R.layout.activity_beem_room_manager, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBeemRoomManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root.
    return ViewDataBinding.<ActivityBeemRoomManagerBinding>inflateInternal(inflater, cn.rongcloud.sealmeeting.R.layout.activity_beem_room_manager, null, false, component);
  }

  @Deprecated
  public static ActivityBeemRoomManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the activity_beem_room_manager layout for the returned binding to
    // have this type.
    return (ActivityBeemRoomManagerBinding)bind(component, view, cn.rongcloud.sealmeeting.R.layout.activity_beem_room_manager);
  }

  @NonNull
  public static ActivityBeemRoomManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBeemRoomManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
