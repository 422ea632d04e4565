/*
 * Binds the ordinary quit dialog layout, which has a ScrollView root and two TextViews, hostCancel
 * and hostLeave, and no hostEnd view. inflate builds the tree and passes its root to bind. bind
 * looks up the two ids in order and returns one object holding them, or throws a
 * NullPointerException naming the first id it failed to find.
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
 * A view binding class for the layout <code>meeting_top_dialog_normal_quit.xml</code>.
 */
public final class MeetingTopDialogNormalQuitBinding implements ViewBinding {
   @NonNull
   private final ScrollView rootView;

   @NonNull
   public final TextView hostCancel;

   @NonNull
   public final TextView hostLeave;

   /**
    * Private; bind is the only caller and passes views it has already checked.
    */
   private MeetingTopDialogNormalQuitBinding(@NonNull ScrollView rootView,
       @NonNull TextView hostCancel, @NonNull TextView hostLeave) {
     this.rootView = rootView;
     this.hostCancel = hostCancel;
     this.hostLeave = hostLeave;
   }

   @Override
   @NonNull
   public ScrollView getRoot() {
     return rootView;
   }

   @NonNull
   public static MeetingTopDialogNormalQuitBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static MeetingTopDialogNormalQuitBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // A non-null parent supplies layout params for the root. Adding it happens separately so bind
     // always sees the same root view.
     View root = inflater.inflate(R.layout.meeting_top_dialog_normal_quit, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static MeetingTopDialogNormalQuitBinding bind(@NonNull View rootView) {
     int id;
     missingId: {
       id = R.id.host_cancel;
       TextView hostCancel = ViewBindings.findChildViewById(rootView, id);
       if (hostCancel == null) {
         break missingId;
       }

       id = R.id.host_leave;
       TextView hostLeave = ViewBindings.findChildViewById(rootView, id);
       if (hostLeave == null) {
         break missingId;
       }

       // Fails with ClassCastException if the layout root is not a ScrollView.
       return new MeetingTopDialogNormalQuitBinding((ScrollView) rootView, hostCancel, hostLeave);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
