/*
 * Gives typed access to the wallpaper selection screen's layout, a linear root holding a title bar
 * and a list. Either inflate overload loads the layout and hands its root to bind. Bind checks
 * that both children exist before building the immutable holder.
 */
package com.qualatec.im.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.main.R;
import com.qualatec.widget.title.common.CommonDefaultStyleTitleBar;

/**
 * Both view fields are non-null because the only way to get an instance is through bind's checks.
 */
public final class ActivityChatWallSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonDefaultStyleTitleBar beemSetting2cChatWallSelectToolbar;

  @NonNull
  public final RecyclerView settingChatWallSelectRv;

  private ActivityChatWallSelectBinding(@NonNull LinearLayout rootView,
      @NonNull CommonDefaultStyleTitleBar beemSetting2cChatWallSelectToolbar,
      @NonNull RecyclerView settingChatWallSelectRv) {
    this.rootView = rootView;
    this.beemSetting2cChatWallSelectToolbar = beemSetting2cChatWallSelectToolbar;
    this.settingChatWallSelectRv = settingChatWallSelectRv;
  }

  /**
   * The toolbar is checked before the list, so if both are absent the exception names the toolbar.
   * Casting to LinearLayout throws if the layout root has any other type.
   */
  @NonNull
  public static ActivityChatWallSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.beem_setting_2c_chat_wall_select_toolbar;
      CommonDefaultStyleTitleBar beemSetting2cChatWallSelectToolbar = ViewBindings.findChildViewById(rootView, id);
      if (beemSetting2cChatWallSelectToolbar == null) {
        break missingId;
      }

      id = R.id.setting_chat_wall_select_rv;
      RecyclerView settingChatWallSelectRv = ViewBindings.findChildViewById(rootView, id);
      if (settingChatWallSelectRv == null) {
        break missingId;
      }

      return new ActivityChatWallSelectBinding((LinearLayout) rootView,
          beemSetting2cChatWallSelectToolbar, settingChatWallSelectRv);
    }
    // id is the id of the lookup that failed, so the message names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityChatWallSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's layout_ attributes are not applied against any container.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatWallSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. It is only added to parent when
    // attachToParent is true, and that case throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_chat_wall_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
