/*
 * Implements the start-meeting binding. Its constructor maps the layout's views into an array by
 * slot, and it tracks pending work in a bit set of dirty flags. Each setter stores its value, sets
 * one bit, notifies property listeners and requests a rebind. executeBindings later takes and
 * clears the flags under a lock and updates only the views whose inputs changed: the camera, mic
 * and speaker labels from string resources, the error text in two views, and the visibility of
 * both error views and the meeting flag. Bit 0x80 means "everything"; it is part of every mask
 * checked, and the constructor sets it through invalidateAll so the first pass fills every view.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.rongcloud.sealmeeting.BR;
import cn.rongcloud.sealmeeting.R;

public class ActivityBeemStartMeetingBindingImpl extends ActivityBeemStartMeetingBinding {

    /**
     * Stays null because the layout has no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array, covering slots 7 to 23. Slots 0 to 6
        // are the root and the six views with expressions; the library finds those by tag, and the
        // constructor clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_container, 7);
        sViewsWithIds.put(R.id.userIcon, 8);
        sViewsWithIds.put(R.id.iv_turn_camera, 9);
        sViewsWithIds.put(R.id.meeting_id_parent, 10);
        sViewsWithIds.put(R.id.input_meeting_id, 11);
        sViewsWithIds.put(R.id.meeting_title_for_set, 12);
        sViewsWithIds.put(R.id.bottomView, 13);
        sViewsWithIds.put(R.id.iv_microphone, 14);
        sViewsWithIds.put(R.id.iv_camera, 15);
        sViewsWithIds.put(R.id.iv_audio, 16);
        sViewsWithIds.put(R.id.start_button_parent, 17);
        sViewsWithIds.put(R.id.start_button, 18);
        sViewsWithIds.put(R.id.start_progressBar, 19);
        sViewsWithIds.put(R.id.guideline_bottom, 20);
        sViewsWithIds.put(R.id.loading_anim, 21);
        sViewsWithIds.put(R.id.loading_anim_text, 22);
        sViewsWithIds.put(R.id.back_button, 23);
    }
    /**
     * The root ConstraintLayout from slot 0. It is kept privately and is not exposed as a public
     * field.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityBeemStartMeetingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the array size, one entry for each slot from 0 to 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count is 0 because no observable fields are watched, which matches
     * onFieldChange always returning false. The casts pick slots by position; for example
     * audioText comes from slot 6 and backButton from slot 23.
     */
    private ActivityBeemStartMeetingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.ProgressBar) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            );
        // Clears the tags that located these views during mapping, so no placeholder tag values
        // stay on them.
        this.audioText.setTag(null);
        this.cameraText.setTag(null);
        this.errorText.setTag(null);
        this.errorTextTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.meetingIdFlag.setTag(null);
        this.micText.setTag(null);
        // Stores this binding on the root so the library can later find the binding from the view.
        setRootTag(root);
        // Schedules the first full pass, so every view gets its initial text and visibility.
        invalidateAll();
    }

    /**
     * Assigns 0x80 rather than OR-ing it in, which drops pending single bits. That loses nothing,
     * because 0x80 already selects every group.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any flag is set; there are no child bindings to check.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its BR id. The boolean casts unbox, so null throws NullPointerException
     * and a non-Boolean throws ClassCastException. Ids this layout doesn't use return false and
     * leave the state unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.cameraOn == variableId) {
            setCameraOn((boolean) variable);
        }
        else if (BR.titleMode == variableId) {
            setTitleMode((boolean) variable);
        }
        else if (BR.micOn == variableId) {
            setMicOn((boolean) variable);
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
        else if (BR.errorText == variableId) {
            setErrorText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bits: cameraOn 0x1, titleMode 0x2, micOn 0x4, showError 0x8, showMeetingFlag 0x10, speakerOn
     * 0x20, errorText 0x40. The bit is set under the lock so a pass taking its snapshot at the
     * same moment cannot lose it. Setting an equal value still marks the group dirty and rebinds.
     */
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
    public void setTitleMode(boolean TitleMode) {
        this.mTitleMode = TitleMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.titleMode);
        super.requestRebind();
    }
    @Override
    public void setMicOn(boolean MicOn) {
        this.mMicOn = MicOn;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.micOn);
        super.requestRebind();
    }
    @Override
    public void setShowError(boolean ShowError) {
        this.mShowError = ShowError;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showError);
        super.requestRebind();
    }
    @Override
    public void setShowMeetingFlag(boolean ShowMeetingFlag) {
        this.mShowMeetingFlag = ShowMeetingFlag;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.showMeetingFlag);
        super.requestRebind();
    }
    @Override
    public void setSpeakerOn(boolean SpeakerOn) {
        this.mSpeakerOn = SpeakerOn;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.speakerOn);
        super.requestRebind();
    }
    @Override
    public void setErrorText(@Nullable String ErrorText) {
        this.mErrorText = ErrorText;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.errorText);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags in one locked step, so any setter that runs during this pass
     * sets fresh bits for the next pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean cameraOn = mCameraOn;
        boolean titleMode = mTitleMode;
        boolean micOn = mMicOn;
        boolean showError = mShowError;
        boolean showMeetingFlag = mShowMeetingFlag;
        boolean speakerOn = mSpeakerOn;
        java.lang.String errorText = mErrorText;
        java.lang.String micTextAndroidStringMeetingMuteAndroidStringMeetingUnmute = null;
        java.lang.String audioTextAndroidStringMeetingVideoSpeakerAndroidStringMeetingSpeakerEarphone1 = null;
        java.lang.String cameraTextAndroidStringMeetingStopVideoAndroidStringMeetingStartVideo1 = null;
        boolean titleModeNot = false;
        boolean showErrorTitleMode = false;
        boolean showErrorNotTitleMode = false;

        // Runs when cameraOn or everything is dirty. For example, cameraOn true gives
        // meeting_stop_video and false gives meeting_start_video, read through cameraText's
        // resources.
        if ((dirtyFlags & 0x81L) != 0) {
            if ((dirtyFlags & 0x81L) != 0) {
                if(cameraOn) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // read cameraOn ? @string/meeting_stop_video : @string/meeting_start_video
            cameraTextAndroidStringMeetingStopVideoAndroidStringMeetingStartVideo1 = ((cameraOn) ? (cameraText.getResources().getString(R.string.meeting_stop_video)) : (cameraText.getResources().getString(R.string.meeting_start_video)));
        }
        // Runs when micOn or everything is dirty. For example, micOn true gives meeting_mute and
        // false gives meeting_unmute.
        if ((dirtyFlags & 0x84L) != 0) {
            if ((dirtyFlags & 0x84L) != 0) {
                if(micOn) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // read micOn ? @string/meeting_mute : @string/meeting_unmute
            micTextAndroidStringMeetingMuteAndroidStringMeetingUnmute = ((micOn) ? (micText.getResources().getString(R.string.meeting_mute)) : (micText.getResources().getString(R.string.meeting_unmute)));
        }
        // 0x8a combines titleMode, showError and everything, because both error visibilities
        // depend on titleMode and showError. When showError is true, bit 0x20000 is set, which
        // lets titleModeNot be computed below.
        if ((dirtyFlags & 0x8aL) != 0) {
            if ((dirtyFlags & 0x8aL) != 0) {
                if(showError) {
                        dirtyFlags |= 0x20200L;
                }
                else {
                        dirtyFlags |= 0x10100L;
                }
            }
        }
        // Runs when speakerOn or everything is dirty. For example, speakerOn true gives
        // meeting_video_speaker and false gives meeting_speaker_earphone.
        if ((dirtyFlags & 0xa0L) != 0) {
            if ((dirtyFlags & 0xa0L) != 0) {
                if(speakerOn) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // read speakerOn ? @string/meeting_video_speaker : @string/meeting_speaker_earphone
            audioTextAndroidStringMeetingVideoSpeakerAndroidStringMeetingSpeakerEarphone1 = ((speakerOn) ? (audioText.getResources().getString(R.string.meeting_video_speaker)) : (audioText.getResources().getString(R.string.meeting_speaker_earphone)));
        }
        // titleModeNot is computed only when showError was true in this pass. Otherwise it stays
        // false, and that value is never used, because the expression below reads it only when
        // showError is true.
        if ((dirtyFlags & 0x20200L) != 0 && (dirtyFlags & 0x20000L) != 0) {
            titleModeNot = !titleMode;
        }
        // Traces: showError true with titleMode false gives the plain view true and the title view
        // false. showError false gives false for both, whatever titleMode is.
        if ((dirtyFlags & 0x8aL) != 0) {
            // the title-style error shows only in title mode, the plain one otherwise
            showErrorTitleMode = ((showError) ? (titleMode) : false);
            showErrorNotTitleMode = ((showError) ? (titleModeNot) : false);
        }

        // Each view is written only under the same mask that computed its value, so a label is
        // never set from an uncomputed null.
        if ((dirtyFlags & 0xa0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.audioText, audioTextAndroidStringMeetingVideoSpeakerAndroidStringMeetingSpeakerEarphone1);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cameraText, cameraTextAndroidStringMeetingStopVideoAndroidStringMeetingStartVideo1);
        }
        // Runs when errorText or everything is dirty. Both error views receive the same string,
        // null included.
        if ((dirtyFlags & 0xc0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, errorText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorTextTitle, errorText);
        }
        // Hands the two computed flags to the app's isVisible binding adapter for the plain and
        // title-style error views.
        if ((dirtyFlags & 0x8aL) != 0) {
            cn.rongcloud.sealmeeting.ui.activity.BindingAdapterKt.isVisible(this.errorText, showErrorNotTitleMode);
            cn.rongcloud.sealmeeting.ui.activity.BindingAdapterKt.isVisible(this.errorTextTitle, showErrorTitleMode);
        }
        // Runs when showMeetingFlag or everything is dirty.
        if ((dirtyFlags & 0x90L) != 0) {
            cn.rongcloud.sealmeeting.ui.activity.BindingAdapterKt.isVisible(this.meetingIdFlag, showMeetingFlag);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.micText, micTextAndroidStringMeetingMuteAndroidStringMeetingUnmute);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
