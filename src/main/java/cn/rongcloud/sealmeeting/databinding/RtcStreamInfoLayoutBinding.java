/*
 * Binds rtc_stream_info_layout, a LinearLayout panel that holds several TextViews, a ListView and
 * a header row. The inflate overloads produce an unattached root, add it to the parent only on
 * request, and call bind. bind takes the root itself as debugInfo and resolves seven children in
 * order. It wraps the table_title view in a nested DebugInfoListItemBinding before building this
 * binding. A missing id ends in a NullPointerException that names it.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.rongcloud.sealmeeting.R;

public final class RtcStreamInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind assigns the root here instead of searching for a child, so
   * both references point to one view.
   */
  @NonNull
  public final LinearLayout debugInfo;

  @NonNull
  public final TextView debugInfoBitrateRcv;

  @NonNull
  public final TextView debugInfoBitrateSend;

  @NonNull
  public final ListView debugInfoList;

  @NonNull
  public final TextView debugInfoRttRcv;

  @NonNull
  public final TextView debugInfoRttSend;

  @NonNull
  public final TextView debugInfoUid;

  /**
   * A nested binding rather than a view; callers reach the header's widgets through it, and it is
   * built by DebugInfoListItemBinding.bind from the view with id table_title.
   */
  @NonNull
  public final DebugInfoListItemBinding tableTitle;

  private RtcStreamInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout debugInfo, @NonNull TextView debugInfoBitrateRcv,
      @NonNull TextView debugInfoBitrateSend, @NonNull ListView debugInfoList,
      @NonNull TextView debugInfoRttRcv, @NonNull TextView debugInfoRttSend,
      @NonNull TextView debugInfoUid, @NonNull DebugInfoListItemBinding tableTitle) {
    this.rootView = rootView;
    this.debugInfo = debugInfo;
    this.debugInfoBitrateRcv = debugInfoBitrateRcv;
    this.debugInfoBitrateSend = debugInfoBitrateSend;
    this.debugInfoList = debugInfoList;
    this.debugInfoRttRcv = debugInfoRttRcv;
    this.debugInfoRttSend = debugInfoRttSend;
    this.debugInfoUid = debugInfoUid;
    this.tableTitle = tableTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RtcStreamInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RtcStreamInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the layout's own LinearLayout; a null
    // parent with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.rtc_stream_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RtcStreamInfoLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; debugInfo needs no id because it is never looked up.
    int id;
    missingId: {
      // The root view itself is the debug info container
      LinearLayout debugInfo = (LinearLayout) rootView;

      id = R.id.debug_info_bitrate_rcv;
      TextView debugInfoBitrateRcv = ViewBindings.findChildViewById(rootView, id);
      if (debugInfoBitrateRcv == null) {
        break missingId;
      }

      id = R.id.debug_info_bitrate_send;
      TextView debugInfoBitrateSend = ViewBindings.findChildViewById(rootView, id);
      if (debugInfoBitrateSend == null) {
        break missingId;
      }

      id = R.id.debug_info_list;
      ListView debugInfoList = ViewBindings.findChildViewById(rootView, id);
      if (debugInfoList == null) {
        break missingId;
      }

      id = R.id.debug_info_rtt_rcv;
      TextView debugInfoRttRcv = ViewBindings.findChildViewById(rootView, id);
      if (debugInfoRttRcv == null) {
        break missingId;
      }

      id = R.id.debug_info_rtt_send;
      TextView debugInfoRttSend = ViewBindings.findChildViewById(rootView, id);
      if (debugInfoRttSend == null) {
        break missingId;
      }

      id = R.id.debug_info_uid;
      TextView debugInfoUid = ViewBindings.findChildViewById(rootView, id);
      if (debugInfoUid == null) {
        break missingId;
      }

      // The header is first found as a plain View so that its absence is reported here, by its own
      // id, before any nested binding is attempted.
      id = R.id.table_title;
      View tableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tableTitle == null) {
        break missingId;
      }
      // An exception thrown inside this nested bind is not caught here and propagates directly,
      // bypassing the throw at the end of this method.
      DebugInfoListItemBinding binding_tableTitle = DebugInfoListItemBinding.bind(tableTitle);

      // The root is cast again for the rootView field, so debugInfo and rootView are the same
      // LinearLayout; a root of any other type would already have failed at the first cast.
      return new RtcStreamInfoLayoutBinding((LinearLayout) rootView, debugInfo,
          debugInfoBitrateRcv, debugInfoBitrateSend, debugInfoList, debugInfoRttRcv,
          debugInfoRttSend, debugInfoUid, binding_tableTitle);
    }
    // Reached only through a break; id holds the last lookup tried, which getResourceName turns
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
