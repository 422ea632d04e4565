/*
 * Binds the single-video layout. inflate creates the layout, with an optional parent, and passes
 * its root to bind. bind finds the one MeetingVideoView by id and wraps it together with the
 * FrameLayout root. Either a complete binding is returned or a NullPointerException names the
 * absent view.
 */
package com.qualatec.rtc.meetingkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.rtc.meetingkit.R;
import com.qualatec.rtc.meetingkit.pool.video.impl.pager.MeetingVideoView;

/**
 * A view binding class for the layout <code>meeting_screen_item_one_layout.xml</code>.
 */
public final class MeetingScreenItemOneLayoutBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;

   @NonNull
   public final MeetingVideoView videoView;

   /**
    * Only bind calls this, after videoView has been found, so both fields are non-null for the
    * life of the instance.
    */
   private MeetingScreenItemOneLayoutBinding(@NonNull FrameLayout rootView,
       @NonNull MeetingVideoView videoView) {
     this.rootView = rootView;
     this.videoView = videoView;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static MeetingScreenItemOneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static MeetingScreenItemOneLayoutBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // The parent, when given, shapes the root's layout params; adding it is left to the next step
     // so both paths share bind. When attachToParent is true, a null parent makes addView throw.
     View root = inflater.inflate(R.layout.meeting_screen_item_one_layout, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static MeetingScreenItemOneLayoutBinding bind(@NonNull View rootView) {
     int id;
     missingId: {
       // id is set before the lookup so the code after the block can report it if the view is
       // missing.
       id = R.id.video_view;
       MeetingVideoView videoView = ViewBindings.findChildViewById(rootView, id);
       if (videoView == null) {
         break missingId;
       }

       // The root must be a FrameLayout; any other type fails this cast.
       return new MeetingScreenItemOneLayoutBinding((FrameLayout) rootView, videoView);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
