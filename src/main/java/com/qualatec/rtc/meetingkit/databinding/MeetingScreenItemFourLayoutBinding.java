/*
 * Ties the four-tile video screen layout to typed fields. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up four MeetingVideoView children and
 * four FrameLayout wrappers by id, then passes them with the root to the private constructor.
 * Callers get either a fully populated instance or an exception, so every public field can be read
 * without null checks. After construction the instance only holds references and does no further
 * work.
 */
package com.qualatec.rtc.meetingkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.rtc.meetingkit.R;
import com.qualatec.rtc.meetingkit.pool.video.impl.pager.MeetingVideoView;

/**
 * A view binding class for the layout <code>meeting_screen_item_four_layout.xml</code>.
 */
public final class MeetingScreenItemFourLayoutBinding implements ViewBinding {
   /**
    * The ConstraintLayout that bind received; getRoot exposes it so callers can add it to a parent
    * or set it as content.
    */
   @NonNull
   private final ConstraintLayout rootView;

   /**
    * The video views and their FrameLayout wrappers come as four numbered pairs, and bind finds
    * each of the eight by its own id.
    */
   @NonNull
   public final MeetingVideoView videoFour;

   @NonNull
   public final MeetingVideoView videoOne;

   @NonNull
   public final MeetingVideoView videoThree;

   @NonNull
   public final MeetingVideoView videoTwo;

   @NonNull
   public final FrameLayout wrapVideoFour;

   @NonNull
   public final FrameLayout wrapVideoOne;

   @NonNull
   public final FrameLayout wrapVideoThree;

   @NonNull
   public final FrameLayout wrapVideoTwo;

   /**
    * Private so that instances come only from bind, which has already checked that all eight views
    * are present.
    */
   private MeetingScreenItemFourLayoutBinding(@NonNull ConstraintLayout rootView,
       @NonNull MeetingVideoView videoFour, @NonNull MeetingVideoView videoOne,
       @NonNull MeetingVideoView videoThree, @NonNull MeetingVideoView videoTwo,
       @NonNull FrameLayout wrapVideoFour, @NonNull FrameLayout wrapVideoOne,
       @NonNull FrameLayout wrapVideoThree, @NonNull FrameLayout wrapVideoTwo) {
     this.rootView = rootView;
     this.videoFour = videoFour;
     this.videoOne = videoOne;
     this.videoThree = videoThree;
     this.videoTwo = videoTwo;
     this.wrapVideoFour = wrapVideoFour;
     this.wrapVideoOne = wrapVideoOne;
     this.wrapVideoThree = wrapVideoThree;
     this.wrapVideoTwo = wrapVideoTwo;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static MeetingScreenItemFourLayoutBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static MeetingScreenItemFourLayoutBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Passing parent with false lets the inflater build the root's layout params from parent
     // without attaching it. Attaching happens just below, so bind runs on the same root either
     // way. When attachToParent is true, parent must not be null or addView throws
     // NullPointerException.
     View root = inflater.inflate(R.layout.meeting_screen_item_four_layout, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static MeetingScreenItemFourLayoutBinding bind(@NonNull View rootView) {
     int id;
     missingId: {
       id = R.id.video_four;
       MeetingVideoView videoFour = ViewBindings.findChildViewById(rootView, id);
       if (videoFour == null) {
         break missingId;
       }

       id = R.id.video_one;
       MeetingVideoView videoOne = ViewBindings.findChildViewById(rootView, id);
       if (videoOne == null) {
         break missingId;
       }

       id = R.id.video_three;
       MeetingVideoView videoThree = ViewBindings.findChildViewById(rootView, id);
       if (videoThree == null) {
         break missingId;
       }

       id = R.id.video_two;
       MeetingVideoView videoTwo = ViewBindings.findChildViewById(rootView, id);
       if (videoTwo == null) {
         break missingId;
       }

       id = R.id.wrap_video_four;
       FrameLayout wrapVideoFour = ViewBindings.findChildViewById(rootView, id);
       if (wrapVideoFour == null) {
         break missingId;
       }

       id = R.id.wrap_video_one;
       FrameLayout wrapVideoOne = ViewBindings.findChildViewById(rootView, id);
       if (wrapVideoOne == null) {
         break missingId;
       }

       id = R.id.wrap_video_three;
       FrameLayout wrapVideoThree = ViewBindings.findChildViewById(rootView, id);
       if (wrapVideoThree == null) {
         break missingId;
       }

       id = R.id.wrap_video_two;
       FrameLayout wrapVideoTwo = ViewBindings.findChildViewById(rootView, id);
       if (wrapVideoTwo == null) {
         break missingId;
       }

       // The cast assumes the layout's root is a ConstraintLayout; a root of another type throws
       // ClassCastException here, after all lookups have succeeded.
       return new MeetingScreenItemFourLayoutBinding((ConstraintLayout) rootView, videoFour,
           videoOne, videoThree, videoTwo, wrapVideoFour, wrapVideoOne, wrapVideoThree,
           wrapVideoTwo);
     }
     // getResourceName turns the numeric id into its package:type/entry name, so the
     // NullPointerException message says which view the layout lacks.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
