/*
 * Holds direct references to the views of the rc_item_file_message layout, so callers can reach
 * them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods or passes an already inflated root to bind. Both paths end in bind, which finds
 * each required child by ID and hands them all to the private constructor. Every field is final
 * and non-null once built, and bind fails with a NullPointerException naming the first ID it
 * cannot find. The root must be a RelativeLayout, because bind casts it and also exposes it a
 * second time as rcMessage.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.qualatec.im.conversation.R;
import com.qualatec.im.widget.TopCropImageView;
import com.qualatec.im.widget.media.loadstate.FileVoiceLoadStateView;

/**
 * Instances come only from bind, since the constructor is private, and each instance refers to the
 * views under one root.
 */
public final class RcItemFileMessageBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind stores this same object in rcMessage as well.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatSeekBar audioSeekBar;

  @NonNull
  public final ConstraintLayout clFileTypeNameInfo;

  @NonNull
  public final ConstraintLayout fileContentContainer;

  @NonNull
  public final TextView filePreviewErrorText;

  @NonNull
  public final ImageView filePreviewImageView;

  /**
   * Typed as plain View, so bind accepts a view of any class under this ID; the same holds for
   * fmPreviewDividerV.
   */
  @NonNull
  public final View fmPreviewDividerH;

  @NonNull
  public final View fmPreviewDividerV;

  @NonNull
  public final ImageView ivFileVideoPlayTag;

  @NonNull
  public final ImageView ivMsgFilePlayButton;

  @NonNull
  public final FileVoiceLoadStateView ivlFileStateView;

  @NonNull
  public final LinearLayout llAudioTime;

  @NonNull
  public final ConstraintLayout llPreviewActionContainer;

  /**
   * Not looked up by ID: bind assigns the root itself here, so this is the same object as rootView
   * and as the result of getRoot.
   */
  @NonNull
  public final RelativeLayout rcMessage;

  @NonNull
  public final ConstraintLayout rcMessageInfo;

  @NonNull
  public final ImageView rcMsgIvFileTypeImage;

  @NonNull
  public final TextView rcMsgTvFileInfo;

  @NonNull
  public final TextView rcMsgTvFileName;

  @NonNull
  public final LottieAnimationView saveToDriveLottieView;

  @NonNull
  public final TextView tvAudioDuration;

  @NonNull
  public final TextView tvAudioTime;

  @NonNull
  public final TextView tvFileMsgTime;

  @NonNull
  public final TextView tvFmOpenLocally;

  @NonNull
  public final TextView tvFmPreviewOnline;

  @NonNull
  public final TextView tvShareMessageTitle;

  @NonNull
  public final TextView tvTimeSplitLine;

  @NonNull
  public final TopCropImageView uploadPreviewImage;

  @NonNull
  public final FrameLayout uploadPreviewLayout;

  /**
   * Only stores the references and does no lookups or checks of its own, so the non-null guarantee
   * rests on bind passing only views it actually found.
   */
  private RcItemFileMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatSeekBar audioSeekBar, @NonNull ConstraintLayout clFileTypeNameInfo,
      @NonNull ConstraintLayout fileContentContainer, @NonNull TextView filePreviewErrorText,
      @NonNull ImageView filePreviewImageView, @NonNull View fmPreviewDividerH,
      @NonNull View fmPreviewDividerV, @NonNull ImageView ivFileVideoPlayTag,
      @NonNull ImageView ivMsgFilePlayButton, @NonNull FileVoiceLoadStateView ivlFileStateView,
      @NonNull LinearLayout llAudioTime, @NonNull ConstraintLayout llPreviewActionContainer,
      @NonNull RelativeLayout rcMessage, @NonNull ConstraintLayout rcMessageInfo,
      @NonNull ImageView rcMsgIvFileTypeImage, @NonNull TextView rcMsgTvFileInfo,
      @NonNull TextView rcMsgTvFileName, @NonNull LottieAnimationView saveToDriveLottieView,
      @NonNull TextView tvAudioDuration, @NonNull TextView tvAudioTime,
      @NonNull TextView tvFileMsgTime, @NonNull TextView tvFmOpenLocally,
      @NonNull TextView tvFmPreviewOnline, @NonNull TextView tvShareMessageTitle,
      @NonNull TextView tvTimeSplitLine, @NonNull TopCropImageView uploadPreviewImage,
      @NonNull FrameLayout uploadPreviewLayout) {
    this.rootView = rootView;
    this.audioSeekBar = audioSeekBar;
    this.clFileTypeNameInfo = clFileTypeNameInfo;
    this.fileContentContainer = fileContentContainer;
    this.filePreviewErrorText = filePreviewErrorText;
    this.filePreviewImageView = filePreviewImageView;
    this.fmPreviewDividerH = fmPreviewDividerH;
    this.fmPreviewDividerV = fmPreviewDividerV;
    this.ivFileVideoPlayTag = ivFileVideoPlayTag;
    this.ivMsgFilePlayButton = ivMsgFilePlayButton;
    this.ivlFileStateView = ivlFileStateView;
    this.llAudioTime = llAudioTime;
    this.llPreviewActionContainer = llPreviewActionContainer;
    this.rcMessage = rcMessage;
    this.rcMessageInfo = rcMessageInfo;
    this.rcMsgIvFileTypeImage = rcMsgIvFileTypeImage;
    this.rcMsgTvFileInfo = rcMsgTvFileInfo;
    this.rcMsgTvFileName = rcMsgTvFileName;
    this.saveToDriveLottieView = saveToDriveLottieView;
    this.tvAudioDuration = tvAudioDuration;
    this.tvAudioTime = tvAudioTime;
    this.tvFileMsgTime = tvFileMsgTime;
    this.tvFmOpenLocally = tvFmOpenLocally;
    this.tvFmPreviewOnline = tvFmPreviewOnline;
    this.tvShareMessageTitle = tvShareMessageTitle;
    this.tvTimeSplitLine = tvTimeSplitLine;
    this.uploadPreviewImage = uploadPreviewImage;
    this.uploadPreviewLayout = uploadPreviewLayout;
  }

  /**
   * Narrows the View return type declared by ViewBinding to RelativeLayout, so callers get the
   * root's real type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to build layout
   * params from, and the root is attached nowhere until the caller adds it.
   */
  @NonNull
  public static RcItemFileMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemFileMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attachToParent is true. Here parent only supplies layout
    // params for the root. The add happens separately below so that bind receives the inflated
    // root; with true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.rc_item_file_message, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since this is the only place it
      // is dereferenced.
      parent.addView(root);
    }
    // Runs after the add, so if a required ID is missing the exception is thrown while the root is
    // already a child of parent.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout with a child for every ID listed below; passing a root from
   * another layout fails at the first absent ID or mismatched type.
   */
  @NonNull
  public static RcItemFileMessageBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails and breaks out, this variable still holds the
    // failing ID for the error message.
    int id;
    // Any break jumps past the return to the throw after the block, so reaching the return means
    // all lookups succeeded. The label and the String after the block are both named missingId but
    // live in separate namespaces.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so only the earliest absent ID
      // is reported. For example, with both audio_seek_bar and tv_audio_time missing, the message
      // names audio_seek_bar.
      id = R.id.audio_seek_bar;
      // findChildViewById returns null when no child carries the ID. The result is cast to the
      // declared type on assignment, so a view of another class under this ID throws
      // ClassCastException instead of reaching the null check.
      AppCompatSeekBar audioSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (audioSeekBar == null) {
        break missingId;
      }

      id = R.id.cl_file_type_name_info;
      ConstraintLayout clFileTypeNameInfo = ViewBindings.findChildViewById(rootView, id);
      if (clFileTypeNameInfo == null) {
        break missingId;
      }

      id = R.id.file_content_container;
      ConstraintLayout fileContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fileContentContainer == null) {
        break missingId;
      }

      id = R.id.file_preview_error_text;
      TextView filePreviewErrorText = ViewBindings.findChildViewById(rootView, id);
      if (filePreviewErrorText == null) {
        break missingId;
      }

      id = R.id.file_preview_imageView;
      ImageView filePreviewImageView = ViewBindings.findChildViewById(rootView, id);
      if (filePreviewImageView == null) {
        break missingId;
      }

      id = R.id.fm_preview_divider_h;
      View fmPreviewDividerH = ViewBindings.findChildViewById(rootView, id);
      if (fmPreviewDividerH == null) {
        break missingId;
      }

      id = R.id.fm_preview_divider_v;
      View fmPreviewDividerV = ViewBindings.findChildViewById(rootView, id);
      if (fmPreviewDividerV == null) {
        break missingId;
      }

      id = R.id.iv_file_video_play_tag;
      ImageView ivFileVideoPlayTag = ViewBindings.findChildViewById(rootView, id);
      if (ivFileVideoPlayTag == null) {
        break missingId;
      }

      id = R.id.iv_msg_file_play_button;
      ImageView ivMsgFilePlayButton = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgFilePlayButton == null) {
        break missingId;
      }

      id = R.id.ivl_file_state_view;
      FileVoiceLoadStateView ivlFileStateView = ViewBindings.findChildViewById(rootView, id);
      if (ivlFileStateView == null) {
        break missingId;
      }

      id = R.id.ll_audio_time;
      LinearLayout llAudioTime = ViewBindings.findChildViewById(rootView, id);
      if (llAudioTime == null) {
        break missingId;
      }

      id = R.id.ll_preview_action_container;
      ConstraintLayout llPreviewActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPreviewActionContainer == null) {
        break missingId;
      }

      // The root itself serves as rcMessage, so it needs no lookup or null check. This cast throws
      // ClassCastException for a root that is not a RelativeLayout, and in that case the lookups
      // after it never run.
      RelativeLayout rcMessage = (RelativeLayout) rootView;

      id = R.id.rc_message_info;
      ConstraintLayout rcMessageInfo = ViewBindings.findChildViewById(rootView, id);
      if (rcMessageInfo == null) {
        break missingId;
      }

      id = R.id.rc_msg_iv_file_type_image;
      ImageView rcMsgIvFileTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (rcMsgIvFileTypeImage == null) {
        break missingId;
      }

      id = R.id.rc_msg_tv_file_info;
      TextView rcMsgTvFileInfo = ViewBindings.findChildViewById(rootView, id);
      if (rcMsgTvFileInfo == null) {
        break missingId;
      }

      id = R.id.rc_msg_tv_file_name;
      TextView rcMsgTvFileName = ViewBindings.findChildViewById(rootView, id);
      if (rcMsgTvFileName == null) {
        break missingId;
      }

      id = R.id.save_to_drive_lottie_view;
      LottieAnimationView saveToDriveLottieView = ViewBindings.findChildViewById(rootView, id);
      if (saveToDriveLottieView == null) {
        break missingId;
      }

      id = R.id.tv_audio_duration;
      TextView tvAudioDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioDuration == null) {
        break missingId;
      }

      id = R.id.tv_audio_time;
      TextView tvAudioTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTime == null) {
        break missingId;
      }

      id = R.id.tv_file_msg_time;
      TextView tvFileMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFileMsgTime == null) {
        break missingId;
      }

      id = R.id.tv_fm_open_locally;
      TextView tvFmOpenLocally = ViewBindings.findChildViewById(rootView, id);
      if (tvFmOpenLocally == null) {
        break missingId;
      }

      id = R.id.tv_fm_preview_online;
      TextView tvFmPreviewOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvFmPreviewOnline == null) {
        break missingId;
      }

      id = R.id.tv_share_message_title;
      TextView tvShareMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareMessageTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_split_line;
      TextView tvTimeSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSplitLine == null) {
        break missingId;
      }

      id = R.id.upload_preview_image;
      TopCropImageView uploadPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadPreviewImage == null) {
        break missingId;
      }

      id = R.id.upload_preview_layout;
      FrameLayout uploadPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadPreviewLayout == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter and is the same object already passed as
      // rcMessage.
      return new RcItemFileMessageBinding((RelativeLayout) rootView, audioSeekBar,
          clFileTypeNameInfo, fileContentContainer, filePreviewErrorText, filePreviewImageView,
          fmPreviewDividerH, fmPreviewDividerV, ivFileVideoPlayTag, ivMsgFilePlayButton,
          ivlFileStateView, llAudioTime, llPreviewActionContainer, rcMessage, rcMessageInfo,
          rcMsgIvFileTypeImage, rcMsgTvFileInfo, rcMsgTvFileName, saveToDriveLottieView,
          tvAudioDuration, tvAudioTime, tvFileMsgTime, tvFmOpenLocally, tvFmPreviewOnline,
          tvShareMessageTitle, tvTimeSplitLine, uploadPreviewImage, uploadPreviewLayout);
    }
    // Reached only through a break; getResourceName turns the numeric ID left in id into its full
    // resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means a caller never receives a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
