/*
 * Gives typed access to the fragment_main_setting_layout views: a LinearLayout root with 23
 * required children, among them an ImageView, a CircleImageView, two TextViews, a RelativeLayout,
 * a NicknameTipView and seventeen SimpleSettingItemView rows. The three-argument inflate goes
 * through ProviderInitializer.inflateView rather than calling the inflater directly, then bind
 * looks up every child in id-name order. bind returns a holder only when all 23 are present;
 * otherwise it stops at the first absent one and throws with that id's resource name. The holder's
 * fields are final and assigned once by the private constructor.
 */
package com.qualatec.im.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.im.main.R;
import com.qualatec.im.widget.NicknameTipView;
import com.qualatec.im.widget.SimpleSettingItemView;

import app.hook.ProviderInitializer;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing this
 * layout.
 */
public final class FragmentMainSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBusinessCard;

  /**
   * Typed as CircleImageView, so callers can use that class's own methods without a cast.
   */
  @NonNull
  public final CircleImageView ivUserAvatar;

  @NonNull
  public final TextView ivUserName;

  @NonNull
  public final RelativeLayout layoutUserinfoContainer;

  @NonNull
  public final NicknameTipView nicknameTipView;

  @NonNull
  public final SimpleSettingItemView settingsAbout;

  @NonNull
  public final SimpleSettingItemView settingsAccount;

  @NonNull
  public final SimpleSettingItemView settingsAccountOrgs;

  @NonNull
  public final SimpleSettingItemView settingsAppearance;

  @NonNull
  public final SimpleSettingItemView settingsCalendar;

  @NonNull
  public final SimpleSettingItemView settingsChats;

  @NonNull
  public final SimpleSettingItemView settingsContactUs;

  @NonNull
  public final SimpleSettingItemView settingsDrive;

  @NonNull
  public final SimpleSettingItemView settingsLanguage;

  @NonNull
  public final SimpleSettingItemView settingsLinkedDevices;

  @NonNull
  public final SimpleSettingItemView settingsMeeting;

  @NonNull
  public final SimpleSettingItemView settingsMyTeam;

  @NonNull
  public final SimpleSettingItemView settingsNotifications;

  @NonNull
  public final SimpleSettingItemView settingsPrivacy;

  @NonNull
  public final SimpleSettingItemView settingsStarredMessages;

  @NonNull
  public final SimpleSettingItemView settingsStorage;

  @NonNull
  public final SimpleSettingItemView settingsTeamAdmin;

  @NonNull
  public final TextView tvMainUserName;

  /**
   * Takes the root plus the 23 views in the same order bind passes them. Many parameters share the
   * SimpleSettingItemView type, so swapping two in a call would still compile and tie the wrong
   * row to a field.
   */
  private FragmentMainSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBusinessCard, @NonNull CircleImageView ivUserAvatar,
      @NonNull TextView ivUserName, @NonNull RelativeLayout layoutUserinfoContainer,
      @NonNull NicknameTipView nicknameTipView, @NonNull SimpleSettingItemView settingsAbout,
      @NonNull SimpleSettingItemView settingsAccount,
      @NonNull SimpleSettingItemView settingsAccountOrgs,
      @NonNull SimpleSettingItemView settingsAppearance,
      @NonNull SimpleSettingItemView settingsCalendar, @NonNull SimpleSettingItemView settingsChats,
      @NonNull SimpleSettingItemView settingsContactUs, @NonNull SimpleSettingItemView settingsDrive,
      @NonNull SimpleSettingItemView settingsLanguage,
      @NonNull SimpleSettingItemView settingsLinkedDevices,
      @NonNull SimpleSettingItemView settingsMeeting, @NonNull SimpleSettingItemView settingsMyTeam,
      @NonNull SimpleSettingItemView settingsNotifications,
      @NonNull SimpleSettingItemView settingsPrivacy,
      @NonNull SimpleSettingItemView settingsStarredMessages,
      @NonNull SimpleSettingItemView settingsStorage,
      @NonNull SimpleSettingItemView settingsTeamAdmin, @NonNull TextView tvMainUserName) {
    this.rootView = rootView;
    this.imgBusinessCard = imgBusinessCard;
    this.ivUserAvatar = ivUserAvatar;
    this.ivUserName = ivUserName;
    this.layoutUserinfoContainer = layoutUserinfoContainer;
    this.nicknameTipView = nicknameTipView;
    this.settingsAbout = settingsAbout;
    this.settingsAccount = settingsAccount;
    this.settingsAccountOrgs = settingsAccountOrgs;
    this.settingsAppearance = settingsAppearance;
    this.settingsCalendar = settingsCalendar;
    this.settingsChats = settingsChats;
    this.settingsContactUs = settingsContactUs;
    this.settingsDrive = settingsDrive;
    this.settingsLanguage = settingsLanguage;
    this.settingsLinkedDevices = settingsLinkedDevices;
    this.settingsMeeting = settingsMeeting;
    this.settingsMyTeam = settingsMyTeam;
    this.settingsNotifications = settingsNotifications;
    this.settingsPrivacy = settingsPrivacy;
    this.settingsStarredMessages = settingsStarredMessages;
    this.settingsStorage = settingsStorage;
    this.settingsTeamAdmin = settingsTeamAdmin;
    this.tvMainUserName = tvMainUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, which is the view produced in inflate or
    // whatever was passed to bind directly.
    return rootView;
  }

  @NonNull
  public static FragmentMainSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no LayoutParams from a
    // ViewGroup and the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id, the parent, false and this binding's fully qualified class name are handed to
    // ProviderInitializer.inflateView. Whatever view it returns is what bind inspects and what
    // getRoot later returns. The name is a literal, so renaming or moving this class leaves it
    // unchanged.
    View root = ProviderInitializer.inflateView(inflater, R.layout.fragment_main_setting_layout,
        parent, false, "com.qualatec.im.main.databinding.FragmentMainSettingLayoutBinding");
    // Attaching happens here rather than in the inflate call, and a true attachToParent with a
    // null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainSettingLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.img_business_card;
      // A view with the right id but another class throws ClassCastException on this assignment
      // instead of breaking out.
      ImageView imgBusinessCard = ViewBindings.findChildViewById(rootView, id);
      if (imgBusinessCard == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      // This id must resolve to a CircleImageView; a plain ImageView with the same id would fail
      // the implicit cast here.
      CircleImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_user_name;
      TextView ivUserName = ViewBindings.findChildViewById(rootView, id);
      if (ivUserName == null) {
        break missingId;
      }

      id = R.id.layout_userinfo_container;
      // Lookups search the whole tree below rootView, so nesting in the layout does not affect
      // whether or in what order ids are checked.
      RelativeLayout layoutUserinfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserinfoContainer == null) {
        break missingId;
      }

      id = R.id.nickname_tip_view;
      NicknameTipView nicknameTipView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTipView == null) {
        break missingId;
      }

      id = R.id.settings_about;
      // The seventeen SimpleSettingItemView rows from here on are checked in alphabetical id
      // order; each must exist for bind to succeed.
      SimpleSettingItemView settingsAbout = ViewBindings.findChildViewById(rootView, id);
      if (settingsAbout == null) {
        break missingId;
      }

      id = R.id.settings_account;
      SimpleSettingItemView settingsAccount = ViewBindings.findChildViewById(rootView, id);
      if (settingsAccount == null) {
        break missingId;
      }

      id = R.id.settings_account_orgs;
      SimpleSettingItemView settingsAccountOrgs = ViewBindings.findChildViewById(rootView, id);
      if (settingsAccountOrgs == null) {
        break missingId;
      }

      id = R.id.settings_appearance;
      SimpleSettingItemView settingsAppearance = ViewBindings.findChildViewById(rootView, id);
      if (settingsAppearance == null) {
        break missingId;
      }

      id = R.id.settings_calendar;
      SimpleSettingItemView settingsCalendar = ViewBindings.findChildViewById(rootView, id);
      if (settingsCalendar == null) {
        break missingId;
      }

      id = R.id.settings_chats;
      SimpleSettingItemView settingsChats = ViewBindings.findChildViewById(rootView, id);
      if (settingsChats == null) {
        break missingId;
      }

      id = R.id.settings_contact_us;
      SimpleSettingItemView settingsContactUs = ViewBindings.findChildViewById(rootView, id);
      if (settingsContactUs == null) {
        break missingId;
      }

      id = R.id.settings_drive;
      // If settings_drive is missing, twelve lookups have already passed, the ten after it never
      // run, and the exception names settings_drive.
      SimpleSettingItemView settingsDrive = ViewBindings.findChildViewById(rootView, id);
      if (settingsDrive == null) {
        break missingId;
      }

      id = R.id.settings_language;
      SimpleSettingItemView settingsLanguage = ViewBindings.findChildViewById(rootView, id);
      if (settingsLanguage == null) {
        break missingId;
      }

      id = R.id.settings_linked_devices;
      SimpleSettingItemView settingsLinkedDevices = ViewBindings.findChildViewById(rootView, id);
      if (settingsLinkedDevices == null) {
        break missingId;
      }

      id = R.id.settings_meeting;
      SimpleSettingItemView settingsMeeting = ViewBindings.findChildViewById(rootView, id);
      if (settingsMeeting == null) {
        break missingId;
      }

      id = R.id.settings_my_team;
      SimpleSettingItemView settingsMyTeam = ViewBindings.findChildViewById(rootView, id);
      if (settingsMyTeam == null) {
        break missingId;
      }

      id = R.id.settings_notifications;
      SimpleSettingItemView settingsNotifications = ViewBindings.findChildViewById(rootView, id);
      if (settingsNotifications == null) {
        break missingId;
      }

      id = R.id.settings_privacy;
      SimpleSettingItemView settingsPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (settingsPrivacy == null) {
        break missingId;
      }

      id = R.id.settings_starred_messages;
      SimpleSettingItemView settingsStarredMessages = ViewBindings.findChildViewById(rootView, id);
      if (settingsStarredMessages == null) {
        break missingId;
      }

      id = R.id.settings_storage;
      SimpleSettingItemView settingsStorage = ViewBindings.findChildViewById(rootView, id);
      if (settingsStorage == null) {
        break missingId;
      }

      id = R.id.settings_team_admin;
      // This is the last settings row; after it only tv_main_user_name remains before the holder
      // is built.
      SimpleSettingItemView settingsTeamAdmin = ViewBindings.findChildViewById(rootView, id);
      if (settingsTeamAdmin == null) {
        break missingId;
      }

      id = R.id.tv_main_user_name;
      // tv_main_user_name is a separate TextView from iv_user_name; both are required and checked
      // independently.
      TextView tvMainUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvMainUserName == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; a different root throws
      // ClassCastException even with all 23 children found.
      return new FragmentMainSettingLayoutBinding((LinearLayout) rootView, imgBusinessCard,
          ivUserAvatar, ivUserName, layoutUserinfoContainer, nicknameTipView, settingsAbout,
          settingsAccount, settingsAccountOrgs, settingsAppearance, settingsCalendar, settingsChats,
          settingsContactUs, settingsDrive, settingsLanguage, settingsLinkedDevices, settingsMeeting,
          settingsMyTeam, settingsNotifications, settingsPrivacy, settingsStarredMessages,
          settingsStorage, settingsTeamAdmin, tvMainUserName);
    }
    // Reached only by a break, so id is the first missing child; getResourceName turns it into the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException carrying the resource name, not a null dereference;
    // callers catching it see which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
