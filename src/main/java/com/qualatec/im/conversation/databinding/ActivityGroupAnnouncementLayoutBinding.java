/*
 * Binds the three views of the activity_group_announcement_layout layout, below a ConstraintLayout
 * root, to typed fields. The inflate overloads inflate the layout and pass its root to bind. bind
 * looks up each view by id and either builds the binding or throws, naming the first id not found.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.widget.title.custom.BaseTitleBar;

public final class ActivityGroupAnnouncementLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is the view bind found with the matching id; none is null after
   * construction.
   */
  @NonNull
  public final BaseTitleBar announcementTitleBar;

  @NonNull
  public final EditText evGroupAnnouncementText;

  @NonNull
  public final TextView tvGroupAnnouncementText;

  private ActivityGroupAnnouncementLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseTitleBar announcementTitleBar, @NonNull EditText evGroupAnnouncementText,
      @NonNull TextView tvGroupAnnouncementText) {
    this.rootView = rootView;
    this.announcementTitleBar = announcementTitleBar;
    this.evGroupAnnouncementText = evGroupAnnouncementText;
    this.tvGroupAnnouncementText = tvGroupAnnouncementText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupAnnouncementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupAnnouncementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value, so bind searches the layout and not the
    // parent; addView attaches it when asked.
    View root = inflater.inflate(R.layout.activity_group_announcement_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupAnnouncementLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.announcement_title_bar;
      BaseTitleBar announcementTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (announcementTitleBar == null) {
        break missingId;
      }

      // Example: if ev_group_announcement_text is missing, announcement_title_bar passes and id
      // becomes R.id.ev_group_announcement_text. The break then skips to the throw, and
      // tv_group_announcement_text is never looked up.
      id = R.id.ev_group_announcement_text;
      EditText evGroupAnnouncementText = ViewBindings.findChildViewById(rootView, id);
      if (evGroupAnnouncementText == null) {
        break missingId;
      }

      id = R.id.tv_group_announcement_text;
      TextView tvGroupAnnouncementText = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupAnnouncementText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even with all
      // three children present.
      return new ActivityGroupAnnouncementLayoutBinding((ConstraintLayout) rootView,
          announcementTitleBar, evGroupAnnouncementText, tvGroupAnnouncementText);
    }
    // Reached only by a break, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
