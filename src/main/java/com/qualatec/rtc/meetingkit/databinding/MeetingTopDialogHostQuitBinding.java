/*
 * Binds the host's quit dialog layout: a ScrollView root with three TextViews, hostCancel, hostEnd
 * and hostLeave. inflate builds the layout and passes its root to bind. bind finds the three views
 * by id in the order cancel, end, leave, and stops at the first absent one. The result exposes the
 * three views as public final fields and the root through getRoot.
 */
package com.qualatec.rtc.meetingkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.rtc.meetingkit.R;

/**
 * A view binding class for the layout <code>meeting_top_dialog_host_quit.xml</code>.
 */
public final class MeetingTopDialogHostQuitBinding implements ViewBinding {
   /**
    * The ScrollView passed into bind; callers reach it through getRoot.
    */
   @NonNull
   private final ScrollView rootView;

   @NonNull
   public final TextView hostCancel;

   @NonNull
   public final TextView hostEnd;

   @NonNull
   public final TextView hostLeave;

   /**
    * Fields are assigned once here and never change; bind has already checked that none is null.
    */
   private MeetingTopDialogHostQuitBinding(@NonNull ScrollView rootView,
       @NonNull TextView hostCancel, @NonNull TextView hostEnd, @NonNull TextView hostLeave) {
     this.rootView = rootView;
     this.hostCancel = hostCancel;
     this.hostEnd = hostEnd;
     this.hostLeave = hostLeave;
   }

   @Override
   @NonNull
   public ScrollView getRoot() {
     return rootView;
   }

   @NonNull
   public static MeetingTopDialogHostQuitBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static MeetingTopDialogHostQuitBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // The inflater does not attach the root itself; attachment happens below only when asked. A
     // null parent with attachToParent true makes addView throw NullPointerException.
     View root = inflater.inflate(R.layout.meeting_top_dialog_host_quit, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static MeetingTopDialogHostQuitBinding bind(@NonNull View rootView) {
     int id;
     missingId: {
       id = R.id.host_cancel;
       TextView hostCancel = ViewBindings.findChildViewById(rootView, id);
       if (hostCancel == null) {
         break missingId;
       }

       id = R.id.host_end;
       TextView hostEnd = ViewBindings.findChildViewById(rootView, id);
       if (hostEnd == null) {
         break missingId;
       }

       id = R.id.host_leave;
       TextView hostLeave = ViewBindings.findChildViewById(rootView, id);
       if (hostLeave == null) {
         break missingId;
       }

       // The cast requires a ScrollView root.
       return new MeetingTopDialogHostQuitBinding((ScrollView) rootView, hostCancel, hostEnd,
           hostLeave);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
