/*
 * Binds the right-hand drawer layout, exposing its LinearLayout root and nineteen children. These
 * are icon, text and container views for day, week, month and schedule entries, two RecyclerViews,
 * a settings row and a subscribe section. bind looks up every child by id in a fixed order and
 * stops at the first one that is absent. The si_mine child is handed to
 * BmClRightDrawSubscribeItemBinding.bind, so siMine is a binding object rather than a plain view.
 * A caller reaches the included row's views through siMine's own fields and its root through
 * siMine.getRoot().
 */
package com.qualatec.ultracalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.ultracalendar.R;

public final class BmClRightDrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView defaultContent;

  @NonNull
  public final ImageView ivDay;

  @NonNull
  public final ImageView ivMonth;

  @NonNull
  public final ImageView ivSchedule;

  @NonNull
  public final ImageView ivSubscribe;

  @NonNull
  public final ImageView ivWeek;

  @NonNull
  public final LinearLayout llDay;

  @NonNull
  public final LinearLayout llMonth;

  @NonNull
  public final LinearLayout llSchedule;

  @NonNull
  public final LinearLayout llWeek;

  @NonNull
  public final RelativeLayout rlSetting;

  @NonNull
  public final RelativeLayout rlSubscribeLayout;

  /**
   * Holds the nested binding built in bind from the view with id si_mine. Its type is that binding
   * class, not a View.
   */
  @NonNull
  public final BmClRightDrawSubscribeItemBinding siMine;

  @NonNull
  public final RecyclerView subscribeContent;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDefaultCalendar;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvSchedule;

  @NonNull
  public final TextView tvWeek;

  private BmClRightDrawBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView defaultContent, @NonNull ImageView ivDay, @NonNull ImageView ivMonth,
      @NonNull ImageView ivSchedule, @NonNull ImageView ivSubscribe, @NonNull ImageView ivWeek,
      @NonNull LinearLayout llDay, @NonNull LinearLayout llMonth, @NonNull LinearLayout llSchedule,
      @NonNull LinearLayout llWeek, @NonNull RelativeLayout rlSetting,
      @NonNull RelativeLayout rlSubscribeLayout, @NonNull BmClRightDrawSubscribeItemBinding siMine,
      @NonNull RecyclerView subscribeContent, @NonNull TextView tvDay,
      @NonNull TextView tvDefaultCalendar, @NonNull TextView tvMonth, @NonNull TextView tvSchedule,
      @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.defaultContent = defaultContent;
    this.ivDay = ivDay;
    this.ivMonth = ivMonth;
    this.ivSchedule = ivSchedule;
    this.ivSubscribe = ivSubscribe;
    this.ivWeek = ivWeek;
    this.llDay = llDay;
    this.llMonth = llMonth;
    this.llSchedule = llSchedule;
    this.llWeek = llWeek;
    this.rlSetting = rlSetting;
    this.rlSubscribeLayout = rlSubscribeLayout;
    this.siMine = siMine;
    this.subscribeContent = subscribeContent;
    this.tvDay = tvDay;
    this.tvDefaultCalendar = tvDefaultCalendar;
    this.tvMonth = tvMonth;
    this.tvSchedule = tvSchedule;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmClRightDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmClRightDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; if attachToParent is true the root is added
    // afterwards, and the returned binding always wraps the drawer's own root.
    View root = inflater.inflate(R.layout.bm_cl_right_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmClRightDrawBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There are nineteen lookups, running from default_content through tv_week. Each writes id
    // first, so a break reports exactly the first missing view. For example, with every view up to
    // rl_subscribe_layout present and si_mine absent, the message names si_mine and no later view
    // is checked.
    missingId: {
      id = R.id.default_content;
      RecyclerView defaultContent = ViewBindings.findChildViewById(rootView, id);
      if (defaultContent == null) {
        break missingId;
      }

      id = R.id.iv_day;
      ImageView ivDay = ViewBindings.findChildViewById(rootView, id);
      if (ivDay == null) {
        break missingId;
      }

      id = R.id.iv_month;
      ImageView ivMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivMonth == null) {
        break missingId;
      }

      id = R.id.iv_schedule;
      ImageView ivSchedule = ViewBindings.findChildViewById(rootView, id);
      if (ivSchedule == null) {
        break missingId;
      }

      id = R.id.iv_subscribe;
      ImageView ivSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscribe == null) {
        break missingId;
      }

      id = R.id.iv_week;
      ImageView ivWeek = ViewBindings.findChildViewById(rootView, id);
      if (ivWeek == null) {
        break missingId;
      }

      id = R.id.ll_day;
      LinearLayout llDay = ViewBindings.findChildViewById(rootView, id);
      if (llDay == null) {
        break missingId;
      }

      id = R.id.ll_month;
      LinearLayout llMonth = ViewBindings.findChildViewById(rootView, id);
      if (llMonth == null) {
        break missingId;
      }

      id = R.id.ll_schedule;
      LinearLayout llSchedule = ViewBindings.findChildViewById(rootView, id);
      if (llSchedule == null) {
        break missingId;
      }

      id = R.id.ll_week;
      LinearLayout llWeek = ViewBindings.findChildViewById(rootView, id);
      if (llWeek == null) {
        break missingId;
      }

      id = R.id.rl_setting;
      RelativeLayout rlSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlSetting == null) {
        break missingId;
      }

      id = R.id.rl_subscribe_layout;
      RelativeLayout rlSubscribeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlSubscribeLayout == null) {
        break missingId;
      }

      id = R.id.si_mine;
      // Fetched as a plain View because only the nested binding needs its concrete type.
      View siMine = ViewBindings.findChildViewById(rootView, id);
      if (siMine == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws surfaces
      // ahead of checks for subscribe_content and the later views. This call does not change id.
      BmClRightDrawSubscribeItemBinding binding_siMine = BmClRightDrawSubscribeItemBinding.bind(siMine);

      id = R.id.subscribe_content;
      RecyclerView subscribeContent = ViewBindings.findChildViewById(rootView, id);
      if (subscribeContent == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_default_calendar;
      TextView tvDefaultCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultCalendar == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_schedule;
      TextView tvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // Passes binding_siMine, not the raw si_mine view, which is why the siMine field has the
      // nested binding type. The root is cast to LinearLayout only at this point.
      return new BmClRightDrawBinding((LinearLayout) rootView, defaultContent, ivDay, ivMonth,
          ivSchedule, ivSubscribe, ivWeek, llDay, llMonth, llSchedule, llWeek, rlSetting,
          rlSubscribeLayout, binding_siMine, subscribeContent, tvDay, tvDefaultCalendar, tvMonth,
          tvSchedule, tvWeek);
    }
    // Only reached via a break, where id names the first missing lookup. The nested binding's own
    // failures do not pass through here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
