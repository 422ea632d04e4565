/*
 * Holds typed references to the views of the activity_beem_start_meeting_view layout, plus seven
 * bindable state values that drive them: camera, microphone, speaker, error text, error
 * visibility, meeting-id flag and title mode. Callers get an instance through the static inflate
 * or bind methods, which pass the layout id to ViewDataBinding and return the subclass it builds.
 * The abstract setters are where that subclass records a change and queues a rebind; the getters
 * here only read the protected fields back. The view fields are final and assigned once in the
 * constructor, so they stay fixed for the binding's lifetime.
 */
package com.qualatec.rtc.meetingkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.rtc.meetingkit.R;

public abstract class ActivityBeemStartMeetingViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView audioText;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView cameraText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView errorTextTitle;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final EditText inputMeetingId;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivMagicWand;

  @NonNull
  public final ImageView ivMicrophone;

  @NonNull
  public final ImageView ivTurnCamera;

  @NonNull
  public final View llCornerCircle;

  @NonNull
  public final LinearLayoutCompat llErrorGroup;

  @NonNull
  public final LinearLayoutCompat llMeetingInputView;

  @NonNull
  public final ConstraintLayout loadingAnim;

  @NonNull
  public final TextView loadingAnimText;

  @NonNull
  public final TextView meetingIdFlag;

  @NonNull
  public final ConstraintLayout meetingIdParent;

  @NonNull
  public final TextView meetingTitleForSet;

  @NonNull
  public final TextView micText;

  @NonNull
  public final TextView startButton;

  @NonNull
  public final FrameLayout startButtonParent;

  @NonNull
  public final ProgressBar startProgressBar;

  @NonNull
  public final AppCompatImageView userIcon;

  @NonNull
  public final FrameLayout videoContainer;

  /**
   * The seven protected fields below are written only through subclass setters and start as false
   * or null until a setter runs. A getter returns the last value set, which the views may not show
   * yet while a rebind is pending.
   */
  @Bindable
  protected boolean mCameraOn;

  /**
   * Nullable; in the implementation the same string is pushed to both errorText and
   * errorTextTitle.
   */
  @Bindable
  protected String mErrorText;

  @Bindable
  protected boolean mMicOn;

  @Bindable
  protected boolean mShowError;

  @Bindable
  protected boolean mShowMeetingFlag;

  @Bindable
  protected boolean mSpeakerOn;

  @Bindable
  protected boolean mTitleMode;

  /**
   * Takes the binding component, root view and local field count for ViewDataBinding, then every
   * view in the order of the public fields. Each parameter is assigned unchecked to the field of
   * the same name, so callers must keep this order.
   */
  public ActivityBeemStartMeetingViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView audioText, ImageView backButton, LinearLayout bottomView,
      TextView cameraText, TextView errorText, TextView errorTextTitle,
      Guideline guidelineBottom, EditText inputMeetingId, ImageView ivAudio, ImageView ivCamera,
      ImageView ivMagicWand, ImageView ivMicrophone, ImageView ivTurnCamera, View llCornerCircle,
      LinearLayoutCompat llErrorGroup, LinearLayoutCompat llMeetingInputView,
      ConstraintLayout loadingAnim, TextView loadingAnimText, TextView meetingIdFlag,
      ConstraintLayout meetingIdParent, TextView meetingTitleForSet, TextView micText,
      TextView startButton, FrameLayout startButtonParent, ProgressBar startProgressBar,
      AppCompatImageView userIcon, FrameLayout videoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioText = audioText;
    this.backButton = backButton;
    this.bottomView = bottomView;
    this.cameraText = cameraText;
    this.errorText = errorText;
    this.errorTextTitle = errorTextTitle;
    this.guidelineBottom = guidelineBottom;
    this.inputMeetingId = inputMeetingId;
    this.ivAudio = ivAudio;
    this.ivCamera = ivCamera;
    this.ivMagicWand = ivMagicWand;
    this.ivMicrophone = ivMicrophone;
    this.ivTurnCamera = ivTurnCamera;
    this.llCornerCircle = llCornerCircle;
    this.llErrorGroup = llErrorGroup;
    this.llMeetingInputView = llMeetingInputView;
    this.loadingAnim = loadingAnim;
    this.loadingAnimText = loadingAnimText;
    this.meetingIdFlag = meetingIdFlag;
    this.meetingIdParent = meetingIdParent;
    this.meetingTitleForSet = meetingTitleForSet;
    this.micText = micText;
    this.startButton = startButton;
    this.startButtonParent = startButtonParent;
    this.startProgressBar = startProgressBar;
    this.userIcon = userIcon;
    this.videoContainer = videoContainer;
  }

  /**
   * Subclasses implement these setters; the implementation shown stores the value, sets a dirty
   * bit and requests a rebind.
   */
  public abstract void setCameraOn(boolean cameraOn);

  public abstract void setErrorText(@Nullable String errorText);

  public abstract void setMicOn(boolean micOn);

  public abstract void setShowError(boolean showError);

  public abstract void setShowMeetingFlag(boolean showMeetingFlag);

  public abstract void setSpeakerOn(boolean speakerOn);

  public abstract void setTitleMode(boolean titleMode);

  public boolean getCameraOn() {
    return mCameraOn;
  }

  @Nullable
  public String getErrorText() {
    return mErrorText;
  }

  public boolean getMicOn() {
    return mMicOn;
  }

  public boolean getShowError() {
    return mShowError;
  }

  public boolean getShowMeetingFlag() {
    return mShowMeetingFlag;
  }

  public boolean getSpeakerOn() {
    return mSpeakerOn;
  }

  public boolean getTitleMode() {
    return mTitleMode;
  }

  /**
   * Supplies DataBindingUtil's default component and defers to the deprecated four-argument form,
   * which does the actual inflation.
   */
  @NonNull
  public static ActivityBeemStartMeetingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, again using the default component.
   */
  @NonNull
  public static ActivityBeemStartMeetingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that is already inflated instead of creating one; the layout id passed along
   * means the view must come from activity_beem_start_meeting_view.
   */
  @NonNull
  public static ActivityBeemStartMeetingViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates activity_beem_start_meeting_view through ViewDataBinding.inflateInternal, attaching
   * to root only when attachToRoot is true; component may be null.
   */
  @Deprecated
  @NonNull
  public static ActivityBeemStartMeetingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBeemStartMeetingViewBinding>inflateInternal(inflater, R.layout.activity_beem_start_meeting_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBeemStartMeetingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root takes no layout params
    // from any parent.
    return ViewDataBinding.<ActivityBeemStartMeetingViewBinding>inflateInternal(inflater, R.layout.activity_beem_start_meeting_view, null, false, component);
  }

  @Deprecated
  public static ActivityBeemStartMeetingViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind to this type, relying on the layout id resolving to
    // this binding.
    return (ActivityBeemStartMeetingViewBinding)bind(component, view, R.layout.activity_beem_start_meeting_view);
  }
}
