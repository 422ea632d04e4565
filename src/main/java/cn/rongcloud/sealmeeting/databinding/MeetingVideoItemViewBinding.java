/*
 * Binds the views of the meeting_video_item_view layout by attaching them straight into a parent
 * supplied by the caller. inflate adds the layout's views to that parent and then passes the
 * parent itself to bind as the root. bind looks up each child by id in a fixed order inside a
 * labelled block, stops at the first required one it cannot find, and turns that id into a
 * resource name for the NullPointerException it throws. Only the screen-share title is looked up
 * without a presence check. On success the binding holds final references to every view, and
 * getRoot returns the parent.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.rongcloud.sealmeeting.R;

import com.qualatec.baselib.widgets.CircleImageView;

public final class MeetingVideoItemViewBinding implements ViewBinding {
  /**
   * The parent given to inflate, or the view given to bind; the layout's views sit inside it, so
   * it is a container that this binding did not create.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView customVideoPause;

  @NonNull
  public final View itemEdgeLine;

  @NonNull
  public final View meetingHighLight;

  @NonNull
  public final ConstraintLayout meetingListLin;

  @NonNull
  public final ImageView meetingListMic;

  @NonNull
  public final TextView meetingListName;

  @NonNull
  public final CircleImageView meetingListPortrait;

  @NonNull
  public final ImageView meetingRoleImgHost;

  @NonNull
  public final ImageView meetingRoleImgSpeaker;

  @NonNull
  public final LinearLayout meetingRoleLayout;

  /**
   * The only field that can be null: bind does not check it, so any code using the title must test
   * it first.
   */
  @Nullable
  public final TextView screenShareTitle;

  @NonNull
  public final LinearLayout screenShareView;

  @NonNull
  public final TextView stopShareButton;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final View videoCover;

  @NonNull
  public final ImageView videoLoading;

  @NonNull
  public final ImageView videoRateLoading;

  private MeetingVideoItemViewBinding(@NonNull View rootView,
      @NonNull TextView customVideoPause, @NonNull View itemEdgeLine,
      @NonNull View meetingHighLight, @NonNull ConstraintLayout meetingListLin,
      @NonNull ImageView meetingListMic, @NonNull TextView meetingListName,
      @NonNull CircleImageView meetingListPortrait, @NonNull ImageView meetingRoleImgHost,
      @NonNull ImageView meetingRoleImgSpeaker, @NonNull LinearLayout meetingRoleLayout,
      @Nullable TextView screenShareTitle, @NonNull LinearLayout screenShareView,
      @NonNull TextView stopShareButton, @NonNull FrameLayout videoContainer,
      @NonNull View videoCover, @NonNull ImageView videoLoading,
      @NonNull ImageView videoRateLoading) {
    this.rootView = rootView;
    this.customVideoPause = customVideoPause;
    this.itemEdgeLine = itemEdgeLine;
    this.meetingHighLight = meetingHighLight;
    this.meetingListLin = meetingListLin;
    this.meetingListMic = meetingListMic;
    this.meetingListName = meetingListName;
    this.meetingListPortrait = meetingListPortrait;
    this.meetingRoleImgHost = meetingRoleImgHost;
    this.meetingRoleImgSpeaker = meetingRoleImgSpeaker;
    this.meetingRoleLayout = meetingRoleLayout;
    this.screenShareTitle = screenShareTitle;
    this.screenShareView = screenShareView;
    this.stopShareButton = stopShareButton;
    this.videoContainer = videoContainer;
    this.videoCover = videoCover;
    this.videoLoading = videoLoading;
    this.videoRateLoading = videoRateLoading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingVideoItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this explicit test makes a null
    // parent fail at once with a clear message rather than somewhere inside inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the new views to it, so the ids
    // bind needs are found among the parent's descendants on the next line.
    inflater.inflate(R.layout.meeting_video_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MeetingVideoItemViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Any break jumps past the return to the throw at the end, and reaching the return means every
    // checked view was found. Because lookups run top to bottom, if both item_edge_line and
    // video_cover are absent, the error names item_edge_line.
    missingId: {
      id = R.id.custom_video_pause;
      TextView customVideoPause = ViewBindings.findChildViewById(rootView, id);
      if (customVideoPause == null) {
        break missingId;
      }

      id = R.id.item_edge_line;
      View itemEdgeLine = ViewBindings.findChildViewById(rootView, id);
      if (itemEdgeLine == null) {
        break missingId;
      }

      id = R.id.meeting_high_light;
      View meetingHighLight = ViewBindings.findChildViewById(rootView, id);
      if (meetingHighLight == null) {
        break missingId;
      }

      id = R.id.meeting_list_lin;
      ConstraintLayout meetingListLin = ViewBindings.findChildViewById(rootView, id);
      if (meetingListLin == null) {
        break missingId;
      }

      id = R.id.meeting_list_mic;
      ImageView meetingListMic = ViewBindings.findChildViewById(rootView, id);
      if (meetingListMic == null) {
        break missingId;
      }

      id = R.id.meeting_list_name;
      TextView meetingListName = ViewBindings.findChildViewById(rootView, id);
      if (meetingListName == null) {
        break missingId;
      }

      id = R.id.meeting_list_portrait;
      CircleImageView meetingListPortrait = ViewBindings.findChildViewById(rootView, id);
      if (meetingListPortrait == null) {
        break missingId;
      }

      id = R.id.meeting_role_img_host;
      ImageView meetingRoleImgHost = ViewBindings.findChildViewById(rootView, id);
      if (meetingRoleImgHost == null) {
        break missingId;
      }

      id = R.id.meeting_role_img_speaker;
      ImageView meetingRoleImgSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (meetingRoleImgSpeaker == null) {
        break missingId;
      }

      id = R.id.meeting_role_layout;
      LinearLayout meetingRoleLayout = ViewBindings.findChildViewById(rootView, id);
      if (meetingRoleLayout == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      id = R.id.screen_share_title;
      // No break follows this lookup, so an absent title leaves the local null and the remaining
      // lookups carry on.
      TextView screenShareTitle = ViewBindings.findChildViewById(rootView, id);

      id = R.id.screen_share_view;
      LinearLayout screenShareView = ViewBindings.findChildViewById(rootView, id);
      if (screenShareView == null) {
        break missingId;
      }

      id = R.id.stop_share_button;
      TextView stopShareButton = ViewBindings.findChildViewById(rootView, id);
      if (stopShareButton == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_cover;
      View videoCover = ViewBindings.findChildViewById(rootView, id);
      if (videoCover == null) {
        break missingId;
      }

      id = R.id.video_loading;
      ImageView videoLoading = ViewBindings.findChildViewById(rootView, id);
      if (videoLoading == null) {
        break missingId;
      }

      id = R.id.video_rate_loading;
      ImageView videoRateLoading = ViewBindings.findChildViewById(rootView, id);
      if (videoRateLoading == null) {
        break missingId;
      }

      // Every argument except screenShareTitle has passed a null check by this point.
      return new MeetingVideoItemViewBinding(rootView, customVideoPause, itemEdgeLine,
          meetingHighLight, meetingListLin, meetingListMic, meetingListName, meetingListPortrait,
          meetingRoleImgHost, meetingRoleImgSpeaker, meetingRoleLayout, screenShareTitle,
          screenShareView, stopShareButton, videoContainer, videoCover, videoLoading,
          videoRateLoading);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message reads
    // as a layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
