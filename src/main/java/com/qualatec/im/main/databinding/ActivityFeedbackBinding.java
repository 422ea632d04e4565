/*
 * Gives calling code typed fields for fourteen views of the feedback layout, among them one
 * EditText, four MediaPreviewSelector views and a CommonTextStyleTitleBar. inflate builds the
 * layout from its resource and passes the root to bind, and bind may also be given a root inflated
 * elsewhere. bind looks up each id in turn, stops at the first one absent and throws; otherwise it
 * hands all views to the private constructor. The result holds no state beyond these final
 * references.
 */
package com.qualatec.im.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.main.R;
import com.qualatec.im.widget.MediaPreviewSelector;
import com.qualatec.widget.title.common.CommonTextStyleTitleBar;

/**
 * Root and child fields are fixed at construction, and getRoot is the only accessor for the root.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, matching the cast applied in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final LinearLayout etFeedbackNumberCount;

  @NonNull
  public final ImageView feedbackDeviceInfoSelect;

  @NonNull
  public final TextView feedbackDeviceInfoText;

  /**
   * The three image fields and feedbackVideoSelectWrap share the MediaPreviewSelector type, so the
   * layout must declare that view class at each of these four ids.
   */
  @NonNull
  public final MediaPreviewSelector feedbackImgOneSelectWrap;

  @NonNull
  public final MediaPreviewSelector feedbackImgThreeSelectWrap;

  @NonNull
  public final MediaPreviewSelector feedbackImgTwoSelectWrap;

  @NonNull
  public final RelativeLayout feedbackLogTimeSelect;

  @NonNull
  public final TextView feedbackLogTimeTv;

  @NonNull
  public final TextView feedbackPicTitle;

  @NonNull
  public final CommonTextStyleTitleBar feedbackToolbar;

  @NonNull
  public final MediaPreviewSelector feedbackVideoSelectWrap;

  @NonNull
  public final TextView feedbackVideoTitle;

  @NonNull
  public final TextView tvWordCount;

  /**
   * Arguments are positional and several share a type (four MediaPreviewSelector and five
   * TextView), so reordering them here or in bind would still compile but would wire fields to the
   * wrong views.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText etFeedback,
      @NonNull LinearLayout etFeedbackNumberCount, @NonNull ImageView feedbackDeviceInfoSelect,
      @NonNull TextView feedbackDeviceInfoText, @NonNull MediaPreviewSelector feedbackImgOneSelectWrap,
      @NonNull MediaPreviewSelector feedbackImgThreeSelectWrap,
      @NonNull MediaPreviewSelector feedbackImgTwoSelectWrap,
      @NonNull RelativeLayout feedbackLogTimeSelect, @NonNull TextView feedbackLogTimeTv,
      @NonNull TextView feedbackPicTitle, @NonNull CommonTextStyleTitleBar feedbackToolbar,
      @NonNull MediaPreviewSelector feedbackVideoSelectWrap, @NonNull TextView feedbackVideoTitle,
      @NonNull TextView tvWordCount) {
    this.rootView = rootView;
    this.etFeedback = etFeedback;
    this.etFeedbackNumberCount = etFeedbackNumberCount;
    this.feedbackDeviceInfoSelect = feedbackDeviceInfoSelect;
    this.feedbackDeviceInfoText = feedbackDeviceInfoText;
    this.feedbackImgOneSelectWrap = feedbackImgOneSelectWrap;
    this.feedbackImgThreeSelectWrap = feedbackImgThreeSelectWrap;
    this.feedbackImgTwoSelectWrap = feedbackImgTwoSelectWrap;
    this.feedbackLogTimeSelect = feedbackLogTimeSelect;
    this.feedbackLogTimeTv = feedbackLogTimeTv;
    this.feedbackPicTitle = feedbackPicTitle;
    this.feedbackToolbar = feedbackToolbar;
    this.feedbackVideoSelectWrap = feedbackVideoSelectWrap;
    this.feedbackVideoTitle = feedbackVideoTitle;
    this.tvWordCount = tvWordCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with a null parent and no attaching.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout; with true the inflater would return the
    // parent instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a root inflated from the feedback layout, and all fourteen lookups run against it
   * before any instance is created.
   */
  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, which is the missing one whenever control leaves the
    // labeled block by break.
    int id;
    missingId: {
      id = R.id.et_feedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.et_feedback_number_count;
      LinearLayout etFeedbackNumberCount = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackNumberCount == null) {
        break missingId;
      }

      id = R.id.feedback_device_info_select;
      ImageView feedbackDeviceInfoSelect = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDeviceInfoSelect == null) {
        break missingId;
      }

      id = R.id.feedback_device_info_text;
      TextView feedbackDeviceInfoText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDeviceInfoText == null) {
        break missingId;
      }

      id = R.id.feedback_img_one_select_wrap;
      MediaPreviewSelector feedbackImgOneSelectWrap = ViewBindings.findChildViewById(rootView, id);
      if (feedbackImgOneSelectWrap == null) {
        break missingId;
      }

      // Lookups follow alphabetical id order, so feedback_img_three_select_wrap is checked before
      // feedback_img_two_select_wrap; with both absent, the error names the three variant.
      id = R.id.feedback_img_three_select_wrap;
      MediaPreviewSelector feedbackImgThreeSelectWrap = ViewBindings.findChildViewById(rootView, id);
      if (feedbackImgThreeSelectWrap == null) {
        break missingId;
      }

      id = R.id.feedback_img_two_select_wrap;
      MediaPreviewSelector feedbackImgTwoSelectWrap = ViewBindings.findChildViewById(rootView, id);
      if (feedbackImgTwoSelectWrap == null) {
        break missingId;
      }

      id = R.id.feedback_log_time_select;
      RelativeLayout feedbackLogTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLogTimeSelect == null) {
        break missingId;
      }

      id = R.id.feedback_log_time_tv;
      TextView feedbackLogTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLogTimeTv == null) {
        break missingId;
      }

      id = R.id.feedback_pic_title;
      TextView feedbackPicTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackPicTitle == null) {
        break missingId;
      }

      id = R.id.feedback_toolbar;
      CommonTextStyleTitleBar feedbackToolbar = ViewBindings.findChildViewById(rootView, id);
      if (feedbackToolbar == null) {
        break missingId;
      }

      id = R.id.feedback_video_select_wrap;
      MediaPreviewSelector feedbackVideoSelectWrap = ViewBindings.findChildViewById(rootView, id);
      if (feedbackVideoSelectWrap == null) {
        break missingId;
      }

      id = R.id.feedback_video_title;
      TextView feedbackVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackVideoTitle == null) {
        break missingId;
      }

      id = R.id.tv_word_count;
      TextView tvWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCount == null) {
        break missingId;
      }

      // Reached only when all fourteen views were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityFeedbackBinding((LinearLayout) rootView, etFeedback, etFeedbackNumberCount,
          feedbackDeviceInfoSelect, feedbackDeviceInfoText, feedbackImgOneSelectWrap,
          feedbackImgThreeSelectWrap, feedbackImgTwoSelectWrap, feedbackLogTimeSelect,
          feedbackLogTimeTv, feedbackPicTitle, feedbackToolbar, feedbackVideoSelectWrap,
          feedbackVideoTitle, tvWordCount);
    }
    // getResourceName gives a readable name for the id, so a layout that lacks tv_word_count fails
    // with a message naming that id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
