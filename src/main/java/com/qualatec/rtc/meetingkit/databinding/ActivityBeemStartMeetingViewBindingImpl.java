/*
 * Implements the start-meeting binding by recording which state values changed in a bit mask and
 * applying only the affected view updates in one pass. Each setter stores its value and sets its
 * own bit: camera 0x1, mic 0x2, error text 0x4, title mode 0x8, show error 0x10, meeting flag
 * 0x20, speaker 0x40. It then notifies listeners and requests a rebind. invalidateAll sets 0x80,
 * which every test in executeBindings includes, so the first pass after construction writes every
 * bound view. executeBindings takes and clears the mask, derives texts, visibilities and input
 * settings from the fields, then pushes them to the views; setters and executeBindings touch the
 * mask inside synchronized blocks on this.
 */
package com.qualatec.rtc.meetingkit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.qualatec.rtc.meetingkit.R;

import binding.ViewBindingAdapters;
import com.qualatec.rtc.meetingkit.BR;

public class ActivityBeemStartMeetingViewBindingImpl extends ActivityBeemStartMeetingViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps ids of views that are not written by executeBindings to their slots 15 to 27 in the
   * bindings array. mapBindings fills slots 0 to 14, the root and the views whose tags the
   * constructor clears.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.video_container, 15);
    sViewsWithIds.put(R.id.ll_corner_circle, 16);
    sViewsWithIds.put(R.id.meeting_id_parent, 17);
    sViewsWithIds.put(R.id.back_button, 18);
    sViewsWithIds.put(R.id.meeting_title_for_set, 19);
    sViewsWithIds.put(R.id.ll_error_group, 20);
    sViewsWithIds.put(R.id.bottomView, 21);
    sViewsWithIds.put(R.id.start_button_parent, 22);
    sViewsWithIds.put(R.id.start_button, 23);
    sViewsWithIds.put(R.id.start_progressBar, 24);
    sViewsWithIds.put(R.id.guideline_bottom, 25);
    sViewsWithIds.put(R.id.loading_anim, 26);
    sViewsWithIds.put(R.id.loading_anim_text, 27);
  }
  /**
   * Root ConstraintLayout from slot 0, kept here because the parent class has no field for it.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Lets mapBindings walk the root and fill a 28-slot array, indexes 0 to 27, before delegating,
   * since the call to another constructor must come first.
   */
  public ActivityBeemStartMeetingViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }
  private ActivityBeemStartMeetingViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 0 as the local field count because no observable objects are bound. Each slot is cast
    // to the type of its matching parent field; a slot holding a different view type fails here
    // with ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[14]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (androidx.constraintlayout.widget.Guideline) bindings[25]
        , (android.widget.EditText) bindings[6]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[2]
        , (android.view.View) bindings[16]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[23]
        , (android.widget.FrameLayout) bindings[22]
        , (android.widget.ProgressBar) bindings[24]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.FrameLayout) bindings[15]
        );
    // Clears the tag on each view that executeBindings writes to, including the root. setRootTag
    // then attaches this binding to the root view.
    this.audioText.setTag(null);
    this.cameraText.setTag(null);
    this.errorText.setTag(null);
    this.errorTextTitle.setTag(null);
    this.inputMeetingId.setTag(null);
    this.ivAudio.setTag(null);
    this.ivCamera.setTag(null);
    this.ivMagicWand.setTag(null);
    this.ivMicrophone.setTag(null);
    this.ivTurnCamera.setTag(null);
    this.llMeetingInputView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.meetingIdFlag.setTag(null);
    this.micText.setTag(null);
    this.userIcon.setTag(null);
    setRootTag(root);
    // Forces a full first pass by replacing the all-ones initial mask with 0x80 and requesting a
    // rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (BR.cameraOn == variableId) {
        setCameraOn((boolean) variable);
      }
      else if (BR.micOn == variableId) {
        setMicOn((boolean) variable);
      }
      else if (BR.errorText == variableId) {
        setErrorText((String) variable);
      }
      else if (BR.titleMode == variableId) {
        setTitleMode((boolean) variable);
      }
      else if (BR.showError == variableId) {
        setShowError((boolean) variable);
      }
      else if (BR.showMeetingFlag == variableId) {
        setShowMeetingFlag((boolean) variable);
      }
      else if (BR.speakerOn == variableId) {
        setSpeakerOn((boolean) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setCameraOn(boolean CameraOn) {
    this.mCameraOn = CameraOn;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.cameraOn);
    super.requestRebind();
  }
  @Override
  public void setMicOn(boolean MicOn) {
    this.mMicOn = MicOn;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.micOn);
    super.requestRebind();
  }
  /**
   * The only setter that takes null, which is passed straight through to both error text views.
   */
  @Override
  public void setErrorText(@Nullable String ErrorText) {
    this.mErrorText = ErrorText;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.errorText);
    super.requestRebind();
  }
  @Override
  public void setTitleMode(boolean TitleMode) {
    this.mTitleMode = TitleMode;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.titleMode);
    super.requestRebind();
  }
  @Override
  public void setShowError(boolean ShowError) {
    this.mShowError = ShowError;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.showError);
    super.requestRebind();
  }
  @Override
  public void setShowMeetingFlag(boolean ShowMeetingFlag) {
    this.mShowMeetingFlag = ShowMeetingFlag;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.showMeetingFlag);
    super.requestRebind();
  }
  @Override
  public void setSpeakerOn(boolean SpeakerOn) {
    this.mSpeakerOn = SpeakerOn;
    synchronized(this) {
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.speakerOn);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Copies and clears the mask under the lock. A setter that runs during the pass then sets its
    // bit in the fresh mask, and the next pass handles it instead of it being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Snapshots every field into locals; the local dirtyFlags is then widened with extra bits that
    // only steer this pass.
    boolean cameraOn = mCameraOn;
    boolean micOn = mMicOn;
    String errorText = mErrorText;
    boolean titleMode = mTitleMode;
    boolean showError = mShowError;
    boolean showMeetingFlag = mShowMeetingFlag;
    boolean speakerOn = mSpeakerOn;
    java.lang.String cameraTextJavaLangObjectNullCameraOnCameraTextAndroidStringMeetingStopVideoCameraTextAndroidStringMeetingStartVideo = null;
    int cameraTextandroidVisibilityCameraOnVISIBLEVISIBLEGONE = 0;
    int cameraOnGONEVISIBLE = 0;
    java.lang.String micTextAndroidStringMeetingMuteMicTextAndroidStringMeetingUnmute = null;
    boolean notTitleMode = false;
    boolean showErrorNotTitleMode = false;
    int showErrorNotTitleModeVISIBLEGONE = 0;
    int showErrorTitleModeVISIBLEGONE = 0;
    int showMeetingFlagInputTypeInteger = 0;
    int showMeetingFlagTextMaxLength = 0;
    java.lang.String audioTextAndroidStringMeetingVideoSpeakerAudioTextAndroidStringMeetingSpeakerEarphone = null;

    // Worked case: after setCameraOn(true) the mask is 0x1, so 0x81 matches. userIcon becomes
    // GONE, ivMagicWand and ivTurnCamera VISIBLE, and cameraText gets meeting_stop_video. With
    // false these flip and the text becomes meeting_start_video.
    if ((dirtyFlags & 0x81L) != 0) {
        if ((dirtyFlags & 0x81L) != 0) {
                dirtyFlags |= cameraOn ? 0x808200L : 0x404100L;
        }
        cameraOnGONEVISIBLE = ((cameraOn) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        cameraTextJavaLangObjectNullCameraOnCameraTextAndroidStringMeetingStopVideoCameraTextAndroidStringMeetingStartVideo = ((cameraText.getResources().getString(cameraOn ? R.string.meeting_stop_video : R.string.meeting_start_video)));
        cameraTextandroidVisibilityCameraOnVISIBLEVISIBLEGONE = ((cameraOn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x82L) != 0) {
        if ((dirtyFlags & 0x82L) != 0) {
                dirtyFlags |= micOn ? 0x2000L : 0x1000L;
        }
        micTextAndroidStringMeetingMuteMicTextAndroidStringMeetingUnmute = ((micText.getResources().getString(micOn ? R.string.meeting_mute : R.string.meeting_unmute)));
    }
    // notTitleMode is computed here only when title mode changed or a full refresh is pending;
    // otherwise it stays false until the recheck below.
    if ((dirtyFlags & 0x88L) != 0) {
        notTitleMode = !titleMode;
    }
    // When title mode or showError changed, adds 0xa0000 if showError is true, which includes
    // 0x20000 and triggers the notTitleMode recompute below; otherwise it adds 0x50000.
    if ((dirtyFlags & 0x98L) != 0) {
        if ((dirtyFlags & 0x98L) != 0) {
            if(showError) {
                    dirtyFlags |= 0xa0000L;
            }
            else {
                    dirtyFlags |= 0x50000L;
            }
        }
    }
    if ((dirtyFlags & 0xa0L) != 0) {
        if ((dirtyFlags & 0xa0L) != 0) {
                dirtyFlags |= showMeetingFlag ? 0x20200000L : 0x10100000L;
        }
        // With the meeting flag on, the id field takes at most 27 characters of numeric input;
        // with it off, at most 64 characters of plain text.
        showMeetingFlagTextMaxLength = ((showMeetingFlag) ? (27) : (64));
        showMeetingFlagInputTypeInteger = ((showMeetingFlag) ? (android.text.InputType.TYPE_CLASS_NUMBER) : (android.text.InputType.TYPE_CLASS_TEXT));
    }
    if ((dirtyFlags & 0xc0L) != 0) {
        if ((dirtyFlags & 0xc0L) != 0) {
                dirtyFlags |= speakerOn ? 0x8000000L : 0x4000000L;
        }
        audioTextAndroidStringMeetingVideoSpeakerAudioTextAndroidStringMeetingSpeakerEarphone = ((audioText.getResources().getString(speakerOn ? R.string.meeting_video_speaker : R.string.meeting_speaker_earphone)));
    }

    // Trace: if only setShowError(true) ran, the mask is 0x10, so the 0x88 block skipped
    // notTitleMode. The 0xa0000 bits set above bring the pass here, so errorText's visibility uses
    // the real title mode rather than the default false.
    if ((dirtyFlags & 0xa0000L) != 0 && (dirtyFlags & 0x20000L) != 0) {
        notTitleMode = !titleMode;
    }
    if ((dirtyFlags & 0x98L) != 0) {
        // errorText ends VISIBLE only when showError is true and title mode is off, and
        // errorTextTitle only when both are true; with showError false both are GONE.
        showErrorNotTitleMode = ((showError) ? (notTitleMode) : (false));
        // from here on titleMode stands for showError && titleMode
        if (!showError) {
            titleMode = false;
        }
        if ((dirtyFlags & 0x98L) != 0) {
                dirtyFlags |= showErrorNotTitleMode ? 0x800L : 0x400L;
        }
        if ((dirtyFlags & 0x98L) != 0) {
                dirtyFlags |= titleMode ? 0x2000000L : 0x1000000L;
        }
        showErrorNotTitleModeVISIBLEGONE = ((showErrorNotTitleMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        showErrorTitleModeVISIBLEGONE = ((titleMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Speaker on selects meeting_video_speaker and speaker off selects meeting_speaker_earphone;
    // the same flag sets ivAudio's activated state.
    if ((dirtyFlags & 0xc0L) != 0) {
            TextViewBindingAdapter.setText(this.audioText, audioTextAndroidStringMeetingVideoSpeakerAudioTextAndroidStringMeetingSpeakerEarphone);
        // setActivated runs only when the build SDK check reports level 11 or higher; below that
        // only the text changes.
        if(getBuildSdkInt() >= 11) {

            ivAudio.setActivated(speakerOn);
        }
    }
    if ((dirtyFlags & 0x81L) != 0) {
            TextViewBindingAdapter.setText(this.cameraText, cameraTextJavaLangObjectNullCameraOnCameraTextAndroidStringMeetingStopVideoCameraTextAndroidStringMeetingStartVideo);
            this.ivMagicWand.setVisibility(cameraTextandroidVisibilityCameraOnVISIBLEVISIBLEGONE);
            this.ivTurnCamera.setVisibility(cameraTextandroidVisibilityCameraOnVISIBLEVISIBLEGONE);
            this.userIcon.setVisibility(cameraOnGONEVISIBLE);
        if(getBuildSdkInt() >= 11) {

            ivCamera.setActivated(cameraOn);
        }
    }
    // Both error views always carry the same string; which one is visible is decided in the 0x98
    // block.
    if ((dirtyFlags & 0x84L) != 0) {
            TextViewBindingAdapter.setText(this.errorText, errorText);
            TextViewBindingAdapter.setText(this.errorTextTitle, errorText);
    }
    if ((dirtyFlags & 0x98L) != 0) {
            this.errorText.setVisibility(showErrorNotTitleModeVISIBLEGONE);
            this.errorTextTitle.setVisibility(showErrorTitleModeVISIBLEGONE);
    }
    // Input type and max length switch together whenever showMeetingFlag changes, and
    // meetingIdFlag's visibility follows the same flag through ViewBindingAdapters.setVisible.
    if ((dirtyFlags & 0xa0L) != 0) {
        if(getBuildSdkInt() >= 3) {

            inputMeetingId.setInputType(showMeetingFlagInputTypeInteger);
        }
            TextViewBindingAdapter.setMaxLength(this.inputMeetingId, showMeetingFlagTextMaxLength);
            ViewBindingAdapters.setVisible(meetingIdFlag, showMeetingFlag);
    }
    // Microphone on shows meeting_mute and activates ivMicrophone; off shows meeting_unmute.
    if ((dirtyFlags & 0x82L) != 0) {
        if(getBuildSdkInt() >= 11) {

            ivMicrophone.setActivated(micOn);
        }
            TextViewBindingAdapter.setText(this.micText, micTextAndroidStringMeetingMuteMicTextAndroidStringMeetingUnmute);
    }
    // notTitleMode was taken from the original title mode before titleMode was narrowed, so the
    // input group follows the plain inverse of title mode.
    if ((dirtyFlags & 0x88L) != 0) {
            ViewBindingAdapters.setVisible(llMeetingInputView, notTitleMode);
    }
  }
  /**
   * Starts with all bits set; the constructor's invalidateAll replaces this with 0x80 before any
   * pass runs.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
