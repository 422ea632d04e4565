/*
 * Binds the recording tip layout: a LinearLayout root holding a LottieAnimationView. inflate
 * builds the tree and passes its root to bind. bind looks up only iv_recording_mark by id and
 * reuses the root for recordingMarkLayout. As a result, getRoot() and recordingMarkLayout return
 * the same LinearLayout.
 */
package com.qualatec.rtc.meetingkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.qualatec.rtc.meetingkit.R;

/**
 * A view binding class for the layout <code>meeting_top_record_tip_layout.xml</code>.
 */
public final class MeetingTopRecordTipLayoutBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   /**
    * Found by id under the root; bind throws if it is absent.
    */
   @NonNull
   public final LottieAnimationView ivRecordingMark;

   /**
    * Not looked up by id: bind sets it to the root, so changing its visibility or children changes
    * the root itself.
    */
   @NonNull
   public final LinearLayout recordingMarkLayout;

   /**
    * Receives the root twice, once as rootView and once as recordingMarkLayout.
    */
   private MeetingTopRecordTipLayoutBinding(@NonNull LinearLayout rootView,
       @NonNull LottieAnimationView ivRecordingMark,
       @NonNull LinearLayout recordingMarkLayout) {
     this.rootView = rootView;
     this.ivRecordingMark = ivRecordingMark;
     this.recordingMarkLayout = recordingMarkLayout;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static MeetingTopRecordTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static MeetingTopRecordTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // A null parent with attachToParent true makes the addView call below throw
     // NullPointerException.
     View root = inflater.inflate(R.layout.meeting_top_record_tip_layout, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static MeetingTopRecordTipLayoutBinding bind(@NonNull View rootView) {
     int id;
     missingId: {
       // The only id this bind checks; its value stays in id for the error path if the view is
       // missing.
       id = R.id.iv_recording_mark;
       LottieAnimationView ivRecordingMark = ViewBindings.findChildViewById(rootView, id);
       if (ivRecordingMark == null) {
         break missingId;
       }

       // The root layout itself is the recording mark layout
       LinearLayout recordingMarkLayout = (LinearLayout) rootView;

       // Like the cast just above, this requires a LinearLayout root; another type throws
       // ClassCastException before the constructor runs.
       return new MeetingTopRecordTipLayoutBinding((LinearLayout) rootView, ivRecordingMark,
           recordingMarkLayout);
     }
     // Reached only when iv_recording_mark is absent; getResourceName gives its readable name for
     // the message.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
