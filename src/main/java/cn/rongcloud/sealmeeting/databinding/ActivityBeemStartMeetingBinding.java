/*
 * Holds typed references to the views of the start-meeting layout together with seven bindable
 * screen values: camera, title mode, mic, error visibility, meeting flag, speaker and error text.
 * The setters are abstract, so a concrete subclass stores each value and schedules the dependent
 * views to refresh, while the getters here only read the protected fields. The static inflate and
 * bind methods hand the activity_beem_start_meeting layout and the default binding component to
 * the data-binding library. The library returns the concrete subclass, whose constructor fills
 * every view field once.
 */
package cn.rongcloud.sealmeeting.databinding;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.sealmeeting.R;

/**
 * Abstract so that every state change goes through a subclass setter. The view fields are public
 * and final, so callers reach views directly and can never swap them.
 */
public abstract class ActivityBeemStartMeetingBinding extends ViewDataBinding {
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
  public final ImageView ivMicrophone;

  @NonNull
  public final ImageView ivTurnCamera;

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
   * Each bindable field keeps the last value passed to its setter. The booleans start false and
   * the text starts null until a setter runs.
   */
  @Bindable
  protected boolean mCameraOn;

  @Bindable
  protected boolean mTitleMode;

  @Bindable
  protected boolean mMicOn;

  @Bindable
  protected boolean mShowError;

  @Bindable
  protected boolean mShowMeetingFlag;

  @Bindable
  protected boolean mSpeakerOn;

  /**
   * May be null, because setErrorText accepts null and the getter returns it unchanged.
   */
  @Bindable
  protected String mErrorText;

  /**
   * _bindingComponent and _localFieldCount go straight to the library base class. Each view
   * argument is stored in the field of the same name, so a subclass must pass the views in exactly
   * this order or fields will point at the wrong widgets.
   */
  public ActivityBeemStartMeetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView audioText, ImageView backButton, LinearLayout bottomView, TextView cameraText,
      TextView errorText, TextView errorTextTitle, Guideline guidelineBottom,
      EditText inputMeetingId, ImageView ivAudio, ImageView ivCamera, ImageView ivMicrophone,
      ImageView ivTurnCamera, ConstraintLayout loadingAnim, TextView loadingAnimText,
      TextView meetingIdFlag, ConstraintLayout meetingIdParent, TextView meetingTitleForSet,
      TextView micText, TextView startButton, FrameLayout startButtonParent,
      ProgressBar startProgressBar, AppCompatImageView userIcon, FrameLayout videoContainer) {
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
    this.ivMicrophone = ivMicrophone;
    this.ivTurnCamera = ivTurnCamera;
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
   * The subclass stores the value and requests a rebind, so views change on the next binding pass,
   * not inside this call.
   */
  public abstract void setCameraOn(boolean cameraOn);

  public boolean getCameraOn() {
    return mCameraOn;
  }

  public abstract void setTitleMode(boolean titleMode);

  public boolean getTitleMode() {
    return mTitleMode;
  }

  public abstract void setMicOn(boolean micOn);

  public boolean getMicOn() {
    return mMicOn;
  }

  public abstract void setShowError(boolean showError);

  public boolean getShowError() {
    return mShowError;
  }

  public abstract void setShowMeetingFlag(boolean showMeetingFlag);

  public boolean getShowMeetingFlag() {
    return mShowMeetingFlag;
  }

  public abstract void setSpeakerOn(boolean speakerOn);

  public boolean getSpeakerOn() {
    return mSpeakerOn;
  }

  /**
   * Null is accepted and is passed on to both error text views when bindings run.
   */
  public abstract void setErrorText(@Nullable String errorText);

  @Nullable
  public String getErrorText() {
    return mErrorText;
  }

  /**
   * Uses DataBindingUtil's default component and forwards attachToRoot to the four-argument form.
   */
  @NonNull
  public static ActivityBeemStartMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static ActivityBeemStartMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  @NonNull
  public static ActivityBeemStartMeetingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_beem_start_meeting through the library, which builds the binding;
   * component may be null.
   */
  @Deprecated
  @NonNull
  public static ActivityBeemStartMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBeemStartMeetingBinding>inflateInternal(inflater, R.layout.activity_beem_start_meeting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBeemStartMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBeemStartMeetingBinding>inflateInternal(inflater, R.layout.activity_beem_start_meeting, null, false, component);
  }

  /**
   * The cast is needed because the base bind returns the general ViewDataBinding type.
   */
  @Deprecated
  @NonNull
  public static ActivityBeemStartMeetingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBeemStartMeetingBinding)bind(component, view, R.layout.activity_beem_start_meeting);
  }
}
