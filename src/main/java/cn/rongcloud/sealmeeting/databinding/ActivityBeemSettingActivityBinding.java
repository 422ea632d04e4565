/*
 * View binding for activity_beem_setting_activity: it looks up nine required child views under a
 * RelativeLayout root and keeps them as final fields. inflate creates the layout, optionally adds
 * it to a parent, and then passes the root to bind. bind either builds the binding or throws an
 * exception that names the first missing id. Because the constructor is private, bind is the only
 * way an instance is made.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.rongcloud.sealmeeting.R;

import com.qualatec.widget.statusbar.StatusBarStanceView;

public final class ActivityBeemSettingActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final View line;

  @NonNull
  public final TextView llHigh;

  @NonNull
  public final TextView llLow;

  @NonNull
  public final TextView llStandard;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final StatusBarStanceView statusBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView videoResolution;

  private ActivityBeemSettingActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cancel, @NonNull View line, @NonNull TextView llHigh,
      @NonNull TextView llLow, @NonNull TextView llStandard, @NonNull RelativeLayout rlTitle,
      @NonNull StatusBarStanceView statusBar, @NonNull TextView title,
      @NonNull TextView videoResolution) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.line = line;
    this.llHigh = llHigh;
    this.llLow = llLow;
    this.llStandard = llStandard;
    this.rlTitle = rlTitle;
    this.statusBar = statusBar;
    this.title = title;
    this.videoResolution = videoResolution;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeemSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeemSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand; when attachToParent is true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_beem_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the new root itself, not the parent, so lookups start from the layout's
    // RelativeLayout.
    return bind(root);
  }

  @NonNull
  public static ActivityBeemSettingActivityBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the exception below; reaching the
    // return means all nine views were found.
    missingId: {
      id = R.id.cancel;
      // findChildViewById searches the child views of rootView for the id and returns null if none
      // matches.
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_high;
      TextView llHigh = ViewBindings.findChildViewById(rootView, id);
      if (llHigh == null) {
        break missingId;
      }

      id = R.id.ll_low;
      TextView llLow = ViewBindings.findChildViewById(rootView, id);
      if (llLow == null) {
        break missingId;
      }

      id = R.id.ll_standard;
      TextView llStandard = ViewBindings.findChildViewById(rootView, id);
      if (llStandard == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarStanceView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_resolution;
      TextView videoResolution = ViewBindings.findChildViewById(rootView, id);
      if (videoResolution == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new ActivityBeemSettingActivityBinding((RelativeLayout) rootView, cancel, line,
          llHigh, llLow, llStandard, rlTitle, statusBar, title, videoResolution);
    }
    // Turns the numeric id of the missing view into its resource name, so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
