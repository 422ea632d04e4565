/*
 * Typed holder for the views of the meeting_activity_main_chat layout and for its two bound
 * variables, a MainViewModel and a MainMeetingFragment.ClickEvent. The static inflate overloads
 * build the view tree from that layout, and bind attaches to a view that is already inflated. Each
 * overload without a component argument fills in DataBindingUtil's default component and delegates
 * to the deprecated overload that takes one. The constructor only stores the view references it is
 * handed. The concrete subclass supplies the variable setters and decides when views are updated.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.ui.activity.main.MainMeetingFragment;
import cn.rongcloud.sealmeeting.ui.activity.main.MainViewModel;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.lib.ui.statusbar.StatusBarStanceView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class MeetingActivityMainChatBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout historyLayout;

  @NonNull
  public final LinearLayout mainOrderMeeting;

  @NonNull
  public final LinearLayout mainQuickMeeting;

  @NonNull
  public final RecyclerView mainRecyclerView;

  @NonNull
  public final LinearLayout mainStart;

  @NonNull
  public final CircleImageView meetingUserHead;

  @NonNull
  public final TextView meetingUserName;

  @NonNull
  public final RelativeLayout meetingZhanwei;

  @NonNull
  public final RelativeLayout noMeetingInfoLayout;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final RelativeLayout rlTitleLayout;

  @NonNull
  public final StatusBarStanceView statusBar;

  @NonNull
  public final ImageView tu;

  /**
   * Last value passed to setMainViewModel; null until set.
   */
  @Bindable
  public MainViewModel mMainViewModel;

  /**
   * Last value passed to setClickEvent; null until set, and the subclass's click handling reads it
   * at click time.
   */
  @Bindable
  public MainMeetingFragment.ClickEvent mClickEvent;

  /**
   * The view arguments must already be resolved from the inflated layout; _localFieldCount is the
   * number of observable fields the subclass tracks.
   */
  public MeetingActivityMainChatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout historyLayout, LinearLayout mainOrderMeeting,
      LinearLayout mainQuickMeeting, RecyclerView mainRecyclerView, LinearLayout mainStart,
      CircleImageView meetingUserHead, TextView meetingUserName, RelativeLayout meetingZhanwei,
      RelativeLayout noMeetingInfoLayout, RelativeLayout rlAvatar, RelativeLayout rlTitleLayout,
      StatusBarStanceView statusBar, ImageView tu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyLayout = historyLayout;
    this.mainOrderMeeting = mainOrderMeeting;
    this.mainQuickMeeting = mainQuickMeeting;
    this.mainRecyclerView = mainRecyclerView;
    this.mainStart = mainStart;
    this.meetingUserHead = meetingUserHead;
    this.meetingUserName = meetingUserName;
    this.meetingZhanwei = meetingZhanwei;
    this.noMeetingInfoLayout = noMeetingInfoLayout;
    this.rlAvatar = rlAvatar;
    this.rlTitleLayout = rlTitleLayout;
    this.statusBar = statusBar;
    this.tu = tu;
  }

  /**
   * Implementations decide whether setting this schedules a rebind.
   */
  public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);

  @Nullable
  public MainViewModel getMainViewModel() {
    return mMainViewModel;
  }

  public abstract void setClickEvent(@Nullable MainMeetingFragment.ClickEvent clickEvent);

  @Nullable
  public MainMeetingFragment.ClickEvent getClickEvent() {
    return mClickEvent;
  }

  @NonNull
  public static MeetingActivityMainChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes attachToRoot through with LayoutInflater semantics: when true the new root is added
    // to root and root's layout params apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeetingActivityMainChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeetingActivityMainChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding already attached to the
    // resulting view.
    return ViewDataBinding.<MeetingActivityMainChatBinding>inflateInternal(inflater, R.layout.meeting_activity_main_chat, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MeetingActivityMainChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the view is created detached and gets no parent layout params.
    return ViewDataBinding.<MeetingActivityMainChatBinding>inflateInternal(inflater, R.layout.meeting_activity_main_chat, null, false, component);
  }

  public static MeetingActivityMainChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeetingActivityMainChatBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, hence the cast; the view must come from this
    // layout.
    return (MeetingActivityMainChatBinding)bind(component, view, R.layout.meeting_activity_main_chat);
  }
}
