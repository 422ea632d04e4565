/*
 * Inflates or wraps the debug_info_list_item layout and keeps typed references to its LinearLayout
 * root and seven TextViews. Both inflate overloads end in bind, which looks up every child id in a
 * fixed order and builds the instance only when all seven are found. If any is absent, bind throws
 * instead. The fields are final and set once in the private constructor, so any instance a caller
 * holds has every view present.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.rongcloud.sealmeeting.R;

public final class DebugInfoListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView debugInfoBitrate;

  @NonNull
  public final TextView debugInfoCodec;

  @NonNull
  public final TextView debugInfoFps;

  @NonNull
  public final TextView debugInfoLostRate;

  @NonNull
  public final TextView debugInfoMediaType;

  @NonNull
  public final TextView debugInfoResolution;

  @NonNull
  public final TextView debugInfoUname;

  /**
   * Private so that instances come only from bind, after each view has been checked to be
   * non-null.
   */
  private DebugInfoListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView debugInfoBitrate, @NonNull TextView debugInfoCodec,
      @NonNull TextView debugInfoFps, @NonNull TextView debugInfoLostRate,
      @NonNull TextView debugInfoMediaType, @NonNull TextView debugInfoResolution,
      @NonNull TextView debugInfoUname) {
    this.rootView = rootView;
    this.debugInfoBitrate = debugInfoBitrate;
    this.debugInfoCodec = debugInfoCodec;
    this.debugInfoFps = debugInfoFps;
    this.debugInfoLostRate = debugInfoLostRate;
    this.debugInfoMediaType = debugInfoMediaType;
    this.debugInfoResolution = debugInfoResolution;
    this.debugInfoUname = debugInfoUname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugInfoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugInfoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params suited to that
    // parent. Attaching is done separately below, so the same root reaches bind in both cases.
    View root = inflater.inflate(R.layout.debug_info_list_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugInfoListItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by that id.
    int id;
    // A failed lookup breaks out of this block to the throw below; only a complete set of views
    // reaches the return.
    missingId: {
      id = R.id.debug_info_bitrate;
      TextView debugInfoBitrate = ViewBindings.findChildViewById(rootView, id);
      if (debugInfoBitrate == null) {
        break missingId;
      }

      id = R.id.debug_info_codec;
      TextView debugInfoCodec = ViewBindings.findChildViewById(rootView, id);
      if (debugInfoCodec == null) {
        break missingId;
      }

      id = R.id.debug_info_fps;
      TextView debugInfoFps = ViewBindings.findChildViewById(rootView, id);
      if (debugInfoFps == null) {
        break missingId;
      }

      id = R.id.debug_info_lost_rate;
      TextView debugInfoLostRate = ViewBindings.findChildViewById(rootView, id);
      if (debugInfoLostRate == null) {
        break missingId;
      }

      id = R.id.debug_info_media_type;
      TextView debugInfoMediaType = ViewBindings.findChildViewById(rootView, id);
      if (debugInfoMediaType == null) {
        break missingId;
      }

      id = R.id.debug_info_resolution;
      TextView debugInfoResolution = ViewBindings.findChildViewById(rootView, id);
      if (debugInfoResolution == null) {
        break missingId;
      }

      id = R.id.debug_info_uname;
      TextView debugInfoUname = ViewBindings.findChildViewById(rootView, id);
      if (debugInfoUname == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DebugInfoListItemBinding((LinearLayout) rootView, debugInfoBitrate, debugInfoCodec,
          debugInfoFps, debugInfoLostRate, debugInfoMediaType, debugInfoResolution, debugInfoUname);
    }
    // Turns the id into its resource name for the message. If debug_info_fps were the first absent
    // view, the message would end with id/debug_info_fps. Absent views later in the order are not
    // reported once an earlier one fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
