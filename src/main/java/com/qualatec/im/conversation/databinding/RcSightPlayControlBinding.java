/*
 * Binds the four children of the rc_sight_play_control layout, whose root is a LinearLayout, to
 * typed fields. Those children are a play or pause image, two text views and a seek bar. A caller
 * inflates the layout through an inflate overload, which ends in bind, or calls bind on an
 * existing root. bind fails fast with an exception naming the first ID it cannot find.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class RcSightPlayControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnPlayPause;

  @NonNull
  public final TextView current;

  @NonNull
  public final SeekBar seeker;

  @NonNull
  public final TextView strFlag;

  /**
   * Only bind constructs an instance, and only after all four views are found.
   */
  private RcSightPlayControlBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnPlayPause,
      @NonNull TextView current, @NonNull SeekBar seeker, @NonNull TextView strFlag) {
    this.rootView = rootView;
    this.btnPlayPause = btnPlayPause;
    this.current = current;
    this.seeker = seeker;
    this.strFlag = strFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcSightPlayControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcSightPlayControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root for bind to use. When
    // attachToParent is true, the code attaches the root itself, and parent must be non-null.
    View root = inflater.inflate(R.layout.rc_sight_play_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcSightPlayControlBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btnPlayPause, current, seeker, str_flag. If both seeker and str_flag were
    // absent, only seeker would be reported, because the break skips the rest.
    missingId: {
      id = R.id.btnPlayPause;
      ImageView btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.seeker;
      SeekBar seeker = ViewBindings.findChildViewById(rootView, id);
      if (seeker == null) {
        break missingId;
      }

      id = R.id.str_flag;
      TextView strFlag = ViewBindings.findChildViewById(rootView, id);
      if (strFlag == null) {
        break missingId;
      }

      // Reached after all four lookups succeed; the root must be a LinearLayout for this cast to
      // pass.
      return new RcSightPlayControlBinding((LinearLayout) rootView, btnPlayPause, current, seeker,
          strFlag);
    }
    // id still holds the ID whose lookup returned null, and its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
