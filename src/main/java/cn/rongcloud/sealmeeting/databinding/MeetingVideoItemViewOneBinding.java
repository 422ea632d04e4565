/*
 * Binds meeting_video_item_view_one, whose FrameLayout root contains a single MeetingItemView. The
 * inflate overloads create the root without attaching it, add it to the parent only when asked,
 * and hand it to bind. bind requires the video_view child and throws a NullPointerException naming
 * that id if it is absent.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.ui.activity.call.View.MeetingItemView;

public final class MeetingVideoItemViewOneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MeetingItemView videoView;

  private MeetingVideoItemViewOneBinding(@NonNull FrameLayout rootView,
      @NonNull MeetingItemView videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingVideoItemViewOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingVideoItemViewOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout's root; the parent, if given,
    // only supplies layout params until it is added below.
    View root = inflater.inflate(R.layout.meeting_video_item_view_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingVideoItemViewOneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.video_view;
      MeetingItemView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException even though
      // video_view was found.
      return new MeetingVideoItemViewOneBinding((FrameLayout) rootView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
