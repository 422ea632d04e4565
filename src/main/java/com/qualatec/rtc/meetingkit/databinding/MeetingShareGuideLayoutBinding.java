/*
 * Binds the share guide layout, whose RelativeLayout root holds a FrameLayout container and a
 * TextView label. inflate builds the tree and calls bind. bind looks up both views by id, in that
 * order, and either returns the three views in one object or throws naming the first id not found.
 */
package com.qualatec.rtc.meetingkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.rtc.meetingkit.R;

/**
 * A view binding class for the layout <code>meeting_share_guide_layout.xml</code>.
 */
public final class MeetingShareGuideLayoutBinding implements ViewBinding {
   /**
    * Returned by getRoot; the other two fields are found under it.
    */
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final FrameLayout guideContainer;

   @NonNull
   public final TextView guideName;

   /**
    * Reached only through bind, once both children exist.
    */
   private MeetingShareGuideLayoutBinding(@NonNull RelativeLayout rootView,
       @NonNull FrameLayout guideContainer, @NonNull TextView guideName) {
     this.rootView = rootView;
     this.guideContainer = guideContainer;
     this.guideName = guideName;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static MeetingShareGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   /**
    * attachToParent true needs a non-null parent, because parent.addView is called directly.
    */
   @NonNull
   public static MeetingShareGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     View root = inflater.inflate(R.layout.meeting_share_guide_layout, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static MeetingShareGuideLayoutBinding bind(@NonNull View rootView) {
     int id;
     missingId: {
       // guide_container is checked before guide_name, so when both are missing the error names
       // guide_container.
       id = R.id.guide_container;
       FrameLayout guideContainer = ViewBindings.findChildViewById(rootView, id);
       if (guideContainer == null) {
         break missingId;
       }

       id = R.id.guide_name;
       TextView guideName = ViewBindings.findChildViewById(rootView, id);
       if (guideName == null) {
         break missingId;
       }

       // rootView is cast to RelativeLayout here; a root of another type throws
       // ClassCastException.
       return new MeetingShareGuideLayoutBinding((RelativeLayout) rootView, guideContainer,
           guideName);
     }
     // Runs only after a break. id still holds the id of the lookup that returned null, and
     // getResourceName turns it into a readable name for the message.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
