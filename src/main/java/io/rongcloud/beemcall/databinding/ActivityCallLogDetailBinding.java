package io.rongcloud.beemcall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rongcloud.beemcall.R;

/**
 * View binding for activity_call_log_detail. bind throws unless all six child ids are present.
 */
public final class ActivityCallLogDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView callLogDetailList;

  @NonNull
  public final ImageView callTypeFlag;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView time;

  private ActivityCallLogDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull RecyclerView callLogDetailList, @NonNull ImageView callTypeFlag,
      @NonNull TextView date, @NonNull TextView duration, @NonNull TextView time) {
    this.rootView = rootView;
    this.back = back;
    this.callLogDetailList = callLogDetailList;
    this.callTypeFlag = callTypeFlag;
    this.date = date;
    this.duration = duration;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallLogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallLogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_call_log_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallLogDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.call_log_detail_list;
      RecyclerView callLogDetailList = ViewBindings.findChildViewById(rootView, id);
      if (callLogDetailList == null) {
        break missingId;
      }

      id = R.id.call_type_flag;
      ImageView callTypeFlag = ViewBindings.findChildViewById(rootView, id);
      if (callTypeFlag == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ActivityCallLogDetailBinding((LinearLayout) rootView, back, callLogDetailList,
          callTypeFlag, date, duration, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
