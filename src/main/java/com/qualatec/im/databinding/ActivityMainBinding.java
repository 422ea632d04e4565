/*
 * Binds the main screen layout, activity_main, whose root is a DrawerLayout, to typed fields: a
 * right-side container, a more panel, nickname and notification tip views, a StatusBarStanceView,
 * a bottom tab group, a divider and a ViewPager2. inflate hands the inflated root to bind, which
 * casts the root first and then looks up the eight children in a fixed order. The binding is built
 * only when every lookup succeeds. Otherwise bind throws a NullPointerException naming the ID that
 * failed.
 */
package com.qualatec.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.qualatec.im.R;
import com.qualatec.im.main.dialog.MainMorePanel;
import com.qualatec.im.widget.MainBottomTabGroupView;
import com.qualatec.im.widget.NicknameTipView;
import com.qualatec.im.widget.NotificationOpenTipView;
import com.qualatec.widget.statusbar.StatusBarStanceView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout flContainerRight;

  @NonNull
  public final MainMorePanel mainMorePanel1;

  @NonNull
  public final NicknameTipView nicknameTipView;

  @NonNull
  public final NotificationOpenTipView notificationOpenTipView;

  @NonNull
  public final StatusBarStanceView statusBarStance;

  @NonNull
  public final MainBottomTabGroupView tgBottomTabs;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final ViewPager2 vpMainContainer;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull LinearLayout flContainerRight, @NonNull MainMorePanel mainMorePanel1,
      @NonNull NicknameTipView nicknameTipView,
      @NonNull NotificationOpenTipView notificationOpenTipView,
      @NonNull StatusBarStanceView statusBarStance,
      @NonNull MainBottomTabGroupView tgBottomTabs, @NonNull View viewDivider,
      @NonNull ViewPager2 vpMainContainer) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.flContainerRight = flContainerRight;
    this.mainMorePanel1 = mainMorePanel1;
    this.nicknameTipView = nicknameTipView;
    this.notificationOpenTipView = notificationOpenTipView;
    this.statusBarStance = statusBarStance;
    this.tgBottomTabs = tgBottomTabs;
    this.viewDivider = viewDivider;
    this.vpMainContainer = vpMainContainer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the next lines so that bind always receives the DrawerLayout
    // itself.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Callers passing attachToParent true must supply a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a wrong root type throws ClassCastException instead
      // of the missing-view error.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Lookup order decides the reported ID: if both nickname_tip_view and view_divider are
      // absent, the message names nickname_tip_view because it is checked first.
      id = R.id.fl_container_right;
      LinearLayout flContainerRight = ViewBindings.findChildViewById(rootView, id);
      if (flContainerRight == null) {
        break missingId;
      }

      id = R.id.main_more_panel1;
      MainMorePanel mainMorePanel1 = ViewBindings.findChildViewById(rootView, id);
      if (mainMorePanel1 == null) {
        break missingId;
      }

      id = R.id.nickname_tip_view;
      NicknameTipView nicknameTipView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTipView == null) {
        break missingId;
      }

      id = R.id.notification_open_tip_view;
      NotificationOpenTipView notificationOpenTipView = ViewBindings.findChildViewById(rootView, id);
      if (notificationOpenTipView == null) {
        break missingId;
      }

      id = R.id.statusBarStance;
      StatusBarStanceView statusBarStance = ViewBindings.findChildViewById(rootView, id);
      if (statusBarStance == null) {
        break missingId;
      }

      id = R.id.tg_bottom_tabs;
      MainBottomTabGroupView tgBottomTabs = ViewBindings.findChildViewById(rootView, id);
      if (tgBottomTabs == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // This is declared as a plain View, so any view type with this ID satisfies the lookup.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.vp_main_container;
      ViewPager2 vpMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpMainContainer == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, drawerLayout, flContainerRight,
          mainMorePanel1, nicknameTipView, notificationOpenTipView, statusBarStance, tgBottomTabs,
          viewDivider, vpMainContainer);
    }
    // id holds the value set just before the failing break, and getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
