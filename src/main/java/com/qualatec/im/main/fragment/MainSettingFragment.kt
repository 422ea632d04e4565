/*
 * Backs the settings tab: it shows the user's avatar, name and a default-nickname tip above a list
 * of setting rows, and opens a screen for whichever row is tapped. onCreateView builds the binding
 * and makes the fragment the click listener for every row. onViewCreated registers for chat-mode
 * changes and privacy updates. The first onResume after each new view starts the user-info and
 * team-list observers, and every onResume redraws the header and rows. The Drive row is gated by
 * work mode, the org plan, tab visibility and driveEnabled, and it is set both in
 * updateWorkModeViews and in the asynchronous callback from loadOrgs.
 */
package com.qualatec.im.main.fragment

import com.qualatec.im.widget.NicknameTipView
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsTracker
import app.common.EventTracker
import app.common.NewVersionPrefs
import app.battery.PowerLimitManager
import app.util5.KeyValueStore
import util.ResourceUtils
import app.util5.TaskExecutor
import com.alibaba.android.arouter.facade.annotation.Route
import com.qualatec.baselib.common.AppThemeDarkManager
import com.qualatec.baselib.common.log.Logger
import com.qualatec.baselib.common.sp.UserCacheInfoManager
import com.qualatec.baselib.common.sp.UserChatModeManager
import com.qualatec.baselib.sentry.GlobalConfigCache
import com.qualatec.im.business.BusinessConfig
import com.qualatec.im.db.action.query.OrgInfoWithCurrentUserJoinTimeRole
import com.qualatec.im.db.model.type.OrgMemberRoleType
import com.qualatec.im.feedback.activity.FeedbackActivity
import com.qualatec.im.language.ui.LanguageActivity
import com.qualatec.im.main.R
import com.qualatec.im.main.activity.AccountAndOrgsActivity
import com.qualatec.im.main.activity.MyAccountActivity
import com.qualatec.im.main.databinding.FragmentMainSettingLayoutBinding
import com.qualatec.im.main.viewmodel.SettingFragmentViewModel
import com.qualatec.im.model.business.TabVisible
import com.qualatec.im.module.OrgListModule
import com.qualatec.im.module.OrgListResultCallback
import com.qualatec.im.privacy.activity.PrivacyActivity
import com.qualatec.im.setting.activity.AboutActivity
import com.qualatec.im.setting.activity.AppearanceActivity
import com.qualatec.im.setting.activity.ChatSettingsActivity
import com.qualatec.im.setting.activity.DriveSettingsActivity
import com.qualatec.im.setting.activity.LinkedDevicesActivity
import com.qualatec.im.setting.activity.MeetingSettingActivity
import com.qualatec.im.setting.activity.MyTeamsActivity
import com.qualatec.im.setting.activity.NotificationSettingActivity
import com.qualatec.im.storage.ui.activity.DataAndStorageActivity
import com.qualatec.imkit.task.SaveToDriveManager
import com.qualatec.protocol.common.model.UserChatMode
import com.qualatec.protocol.im.message.lastseen.BeemPrivacySetMessage
import com.qualatec.protocol.router.RouterUtils
import com.qualatec.protocol.userinfo.model.UserCacheInfo
import com.qualatec.widget.base.BaseFragment
import com.bumptech.glide.Glide
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import bus.LiveDataBus
import app.hook.SafeInvoker
import router.RouteNavigator
import ui.dialog.NicknameDialogManager
import app.call6.UserCacheStore

/**
 * The route path lets the router create this fragment by path instead of by class.
 */
@Route(path = "/settings/settings_fragment")
class MainSettingFragment : BaseFragment(), View.OnClickListener, UserChatModeManager.UserChatModeChangedListener {

    /**
     * Created on first access, which is initView inside onCreateView, and then reused by every
     * later access on this fragment instance.
     */
    private val binding: FragmentMainSettingLayoutBinding by lazy {
        FragmentMainSettingLayoutBinding.inflate(layoutInflater)
    }
    private val viewModel by lazy { ViewModelProvider(this)[SettingFragmentViewModel::class.java] }

    /**
     * Read from the user cache in onViewCreated. It is only used to build the per-user key for the
     * team-admin tag; if it is null, the string template puts "null" into that key.
     */
    private var userId: String? = ""
    /**
     * Holds the last avatar URI handed to loadAvatar. Empty means the placeholder is shown, and
     * updatePortrait compares new URIs against it so an unchanged URI does not reload.
     */
    private var portraitUri: String = ""

    /**
     * Set in onViewCreated and cleared in the next onResume, so observers are registered once per
     * created view rather than on every resume.
     */
    private var pendingInit: Boolean = false
    private val tag = MainSettingFragment::class.java.simpleName

    /**
     * Filled only by the loadOrgs callback. It stays false, and the Drive row stays hidden, until
     * that callback has run at least once.
     */
    private var driveEnabled: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pendingInit = true
        // Paired with the unregister call in onDestroyView; onUserChatModeChanged then re-runs
        // updateWorkModeViews whenever the chat mode flips.
        UserChatModeManager.getInstance().registerUserChatModeChangedListener(this)
        userId = UserCacheInfoManager.getInstance().userCacheInfo?.let { it.userId }
        Logger.get().d(tag, "onViewCreated")
        updateFeedbackVisibility()
        updateAppearanceValue()
        observePrivacySetting()
    }

    override fun onResume() {
        super.onResume()
        viewModel.getUserInfoExitIgnore()
        // The observers need viewLifecycleOwner and the team module needs requireActivity, so both
        // are set up here, once the fragment is resumed and attached.
        if (pendingInit) {
            pendingInit = false
            observeUserInfo()
            loadSettingModule()
        }
        // Runs on every resume, so values changed in a child settings screen show when the user
        // returns.
        refreshData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initView()
        return binding.root
    }

    /**
     * Built lazily in loadSettingModule and unregistered in onDestroyView. Each org list it
     * reports is passed to updateTeamList, which redraws the team count and the admin row.
     */
    private val teamModule: OrgListModule by lazy {
        OrgListModule(
            requireActivity(),
            2,
            viewModel,
            object : OrgListResultCallback {
                override fun onOrgListResult(resultList: List<OrgInfoWithCurrentUserJoinTimeRole>?) {
                    updateTeamList(resultList)
                }
            }
        )
    }

    private fun initView() {
        binding.nicknameTipView.setCloseable(false)
        binding.nicknameTipView.setAllHotSpot(false)
        binding.nicknameTipView.setContentTextColor(
            ResourceUtils.getColorOrDefault(
                context, R.color.color_8c959e
            )
        )
        // Only "set now" does anything here; the tip is set as not closeable, so the close
        // callback has no body.
        binding.nicknameTipView.onSetNowClickListener(object : NicknameTipView.OnNicknameTipListener {
            override fun onSetNowClick() {
                openNicknameTips()
            }

            override fun onCloseClick() {
            }
        })
        // All rows share this one listener, and onClick tells them apart by view id.
        binding.ivUserAvatar.setOnClickListener(this)
        binding.ivUserName.setOnClickListener(this)
        binding.imgBusinessCard.setOnClickListener(this)
        binding.settingsAccount.setOnClickListener(this)
        binding.settingsAccountOrgs.setOnClickListener(this)
        binding.settingsMyTeam.setOnClickListener(this)
        binding.settingsStarredMessages.setOnClickListener(this)
        binding.settingsLinkedDevices.setOnClickListener(this)
        binding.settingsAppearance.setOnClickListener(this)
        binding.settingsLanguage.setOnClickListener(this)
        binding.settingsPrivacy.setOnClickListener(this)
        binding.settingsNotifications.setOnClickListener(this)
        binding.settingsChats.setOnClickListener(this)
        binding.settingsCalendar.setOnClickListener(this)
        binding.settingsMeeting.setOnClickListener(this)
        binding.settingsDrive.setOnClickListener(this)
        binding.settingsTeamAdmin.setOnClickListener(this)
        binding.settingsAbout.setOnClickListener(this)
        binding.settingsContactUs.setOnClickListener(this)
        binding.settingsStorage.setOnClickListener(this)
    }

    private fun loadSettingModule() {
        teamModule.registerObservers()
    }

    private fun loadOrgs() {
        // The callback sets driveEnabled from whether the org business list is empty and then
        // redraws only the Drive row, leaving the other rows as they are.
        SaveToDriveManager.loadOrgBusinessList {
            driveEnabled = SaveToDriveManager.isOrgBusinessEmpty()
            refreshDriveVisibilityIfReady()
        }
    }

    private fun observePrivacySetting() {
        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed and
        // added again with the next view.
        LiveDataBus.getInstance().withType("PRIVACY_SETTING_UPDATE", BeemPrivacySetMessage::class.java)
            .observe(viewLifecycleOwner) { pv: BeemPrivacySetMessage? ->
                this.onPrivacySettingChanged(pv)
            }
    }

    private fun onPrivacySettingChanged(pv: BeemPrivacySetMessage?) {
        // A null message is ignored; any other message asks the view model to fetch the privacy
        // setting again.
        if (pv == null) {
            return
        }
        viewModel.getPrivacySetting()
    }

    private fun observeUserInfo() {
        // Tied to viewLifecycleOwner like the privacy observer; every non-null user-info emission
        // updates the name, the nickname tip and the avatar.
        UserCacheStore.getInstance(context).secondaryUserInfoLiveData.observe(
            viewLifecycleOwner
        ) { userCacheInfo: UserCacheInfo? ->
            this.onUserInfoChanged(
                userCacheInfo
            )
        }
    }

    private fun onUserInfoChanged(userCacheInfo: UserCacheInfo?) {
        if (userCacheInfo == null) {
            return
        }
        val portraitUri = userCacheInfo.portraitUri
        val userName = userCacheInfo.name
        // Stored on the view model so refreshData can redraw the name on later resumes without a
        // new emission.
        viewModel.userName = userName
        updateUserName()
        updateNicknameTip()
        Logger.get().d(tag, "update user portrait uri: " + portraitUri)
        updatePortrait(portraitUri)
    }

    private fun updatePortrait(portraitUri: String?) {
        if (portraitUri == null) {
            return
        }
        // Avoids a new image load when the emission carries the URI already shown. A null URI is
        // skipped above, so the old avatar stays.
        if (TextUtils.equals(portraitUri, this.portraitUri)) {
            return
        }
        this.portraitUri = portraitUri
        loadAvatar()
    }

        private fun updateFeedbackVisibility() {
        // The About row's tag dot follows the stored flag: VISIBLE when hasSeenNewVersion returns
        // true, GONE otherwise. Tapping About stores false and hides the dot.
        if (NewVersionPrefs.hasSeenNewVersion()) {
            setAboutRedPoint(View.VISIBLE)
        } else {
            setAboutRedPoint(View.GONE)
        }
    }

private fun updateAppearanceValue() {
        // Only the exact strings "light" and "dark" map to their labels; any other value, null
        // included, shows the "auto" label.
        val mode = AppThemeDarkManager.getNightMode()
        if (TextUtils.equals(mode, "light")) {
            binding.settingsAppearance.setValue(ResourceUtils.getStringRes(R.string.light))
        } else if (TextUtils.equals(mode, "dark")) {
            binding.settingsAppearance.setValue(ResourceUtils.getStringRes(R.string.dark))
        } else {
            binding.settingsAppearance.setValue(ResourceUtils.getStringRes(R.string.auto))
        }
    }

    private fun setAboutRedPoint(visibility: Int) {
        binding.settingsAbout.setTagVisibility(visibility)
    }

    /**
     * Redraws from the values already held (portraitUri, the view-model name, the cached user)
     * plus the current chat mode. Only the Drive row waits for fresh data.
     */
    fun refreshData() {
        loadAvatar()
        updateUserName()
        updateNicknameTip()
        Logger.get().d(tag, "initData user portrait uri: ")
        updateWorkModeViews(
            UserChatModeManager.getInstance().isUserWorkMode()
        )
        updateNotificationVisibility()
        // Runs last and asynchronously, and its callback resets the Drive row visibility under
        // the same gating as updateWorkModeViews just above.
        loadOrgs()
    }

    private fun updateUserName() {
        // A null name leaves the text from the last update in place rather than clearing it.
        if (viewModel.userName != null) {
            binding.ivUserName.setText(viewModel.userName)
        }
    }

    private fun updateNicknameTip() {
        val userCacheInfo = UserCacheInfoManager.getInstance().userCacheInfo
        // The tip appears only when a cached user exists and still has the default name; with no
        // cached user it is hidden.
        if (userCacheInfo != null && userCacheInfo.isDefName) {
            binding.nicknameTipView.setVisibility(View.VISIBLE)
        } else {
            binding.nicknameTipView.setVisibility(View.GONE)
        }
    }

    private fun loadAvatar() {
        // The placeholder shows while Glide loads a non-empty URI and is set directly when the URI
        // is empty.
        if (portraitUri.isNotEmpty()) {
            Glide.with(this).load(portraitUri)
                    .placeholder(R.mipmap.ic_detault_header_place_holder)
                .into(binding.ivUserAvatar)
        } else {
            binding.ivUserAvatar.setImageResource(R.mipmap.ic_detault_header_place_holder)
        }
    }

    private fun updateNotificationVisibility() {
        // The notifications row shows its tag when the app still needs a battery-optimisation
        // exemption.
        binding.settingsNotifications.setTagVisibility(
            if (PowerLimitManager.needsBatteryOptimizationExemption()) View.VISIBLE else View.GONE
        )
    }

    private fun updateTeamList(orgs: List<OrgInfoWithCurrentUserJoinTimeRole>?) {
        // A null or empty list clears the count text and hides the admin row together with its
        // tag.
        if (orgs.isNullOrEmpty()) {
            binding.settingsMyTeam.setValue("")
            binding.settingsTeamAdmin.setVisibility(View.GONE)
            binding.settingsTeamAdmin.setTagVisibility(View.GONE)
            return
        }

        var containsAdmin = false
        // Stops at the first org where the user is admin or owner; one such org is enough to show
        // the admin row.
        for (org in orgs) {
            val role = org.role
            if (role == OrgMemberRoleType.TYPE_ADMIN.getValue() || role == OrgMemberRoleType.TYPE_OWNER.getValue()) {
                containsAdmin = true
                break
            }
        }

        // For example, three orgs with the user as owner of one gives the value "3" and a visible
        // admin row.
        binding.settingsMyTeam.setValue(orgs.size.toString())
        if (containsAdmin) {
            binding.settingsTeamAdmin.setVisibility(View.VISIBLE)
            // The key is per user. A stored value of -1 is read as the admin row never having been
            // tapped, so its tag is shown; any other value hides the tag.
            val isFirstClickTeamAdmin = KeyValueStore.getDefault().getLong("is_first_time_click_team_admin_$userId")
            if (isFirstClickTeamAdmin == -1L) {
                binding.settingsTeamAdmin.setTagVisibility(View.VISIBLE)
            } else {
                binding.settingsTeamAdmin.setTagVisibility(View.GONE)
            }
        } else {
            binding.settingsTeamAdmin.setVisibility(View.GONE)
            binding.settingsTeamAdmin.setTagVisibility(View.GONE)
        }
    }

    private fun updateWorkModeViews(isWorkMode: Boolean) {
        // The org-aware account row and the plain account row swap, so exactly one of them is
        // visible in either mode.
        this.binding.settingsAccountOrgs.setVisibility(if (isWorkMode) View.VISIBLE else View.GONE
        )
        this.binding.settingsAccount.setVisibility(if (isWorkMode) View.GONE else View.VISIBLE
        )

        // Calendar, Drive and Meeting rows need both work mode and a valid org plan. Failing
        // either one hides all three, whatever the tab flags say.
        if (isWorkMode && BusinessConfig.getInstance().hasValidOrgPlan()) {
            if (BusinessConfig.getInstance().isVisible(TabVisible.TAB_VISIBLE_CALENDAR)) {
                this.binding.settingsCalendar.setVisibility(View.VISIBLE)
            } else {
                this.binding.settingsCalendar.setVisibility(View.GONE)
            }

            // Drive additionally needs driveEnabled, which is false until loadOrgs' callback has
            // set it.
            if (BusinessConfig.getInstance().isVisible(TabVisible.TAB_VISIBLE_DRIVE) && this.driveEnabled) {
                this.binding.settingsDrive.setVisibility(View.VISIBLE)
            } else {
                this.binding.settingsDrive.setVisibility(View.GONE)
            }

            if (BusinessConfig.getInstance().isVisible(TabVisible.TAB_VISIBLE_MEETS)) {
                this.binding.settingsMeeting.setVisibility(View.VISIBLE)
            } else {
                this.binding.settingsMeeting.setVisibility(View.GONE)
            }
        } else {
            this.binding.settingsCalendar.setVisibility(View.GONE)
            this.binding.settingsDrive.setVisibility(View.GONE)
            this.binding.settingsMeeting.setVisibility(View.GONE)
        }
    }


    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Without an attached activity no screen is opened, but the click is still reported to the
        // analytics helper before returning.
        if (activity == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        // A null view gives a null id, which matches no branch, so only the tracking call at the
        // end runs.
        val id = v?.id
        when {
            // Tapping either the avatar or the name opens the same profile route with the same
            // fragment flag.
            id == R.id.iv_user_avatar || id == R.id.iv_user_name -> {
                RouteNavigator.getInstance().build("/profile/profile_activity")
                    .withInt("fragment_flag", 0).navigation(activity)
            }
            id == R.id.img_business_card -> {
                EventTracker.trackShowQRCode()
                RouteNavigator.getInstance().build("/profile/business_card")
                    .navigation(activity)
            }
            id == R.id.settings_account -> {
                MyAccountActivity.start(activity)
            }
            id == R.id.settings_account_orgs -> {
                AccountAndOrgsActivity.start(activity)
            }
            id == R.id.settings_my_team -> {
                activity?.let { activity ->
                    MyTeamsActivity.start(activity)
                }
            }
            id == R.id.settings_starred_messages -> {
                RouterUtils.routerActivity("/veldator/starred_message_activity")
            }
            id == R.id.settings_linked_devices -> {
                context?.let { context ->
                    LinkedDevicesActivity.start(context)
                }
            }
            id == R.id.settings_appearance -> {
                activity?.let { activity ->
                    AppearanceActivity.start(activity)
                }
            }
            id == R.id.settings_language -> {
                activity?.let { activity ->
                    LanguageActivity.start(activity)
                }

            }
            id == R.id.settings_privacy -> {
                PrivacyActivity.start(activity)
            }
            id == R.id.settings_notifications -> {
                NotificationSettingActivity.start(activity)
            }
            id == R.id.settings_chats -> {
                ChatSettingsActivity.start(activity)
            }
            id == R.id.settings_calendar -> {
                val bundle: Bundle = Bundle()
                bundle.putString("from_page", "settings_page")
                RouterUtils.routerActivity("/calendar/setting_main/", bundle)
            }
            id == R.id.settings_meeting -> {
                activity?.let { activity ->
                    MeetingSettingActivity.start(activity)
                }
            }
            id == R.id.settings_drive -> {
                SafeInvoker.safeFragmentStartActivity(
                    this, Intent(getActivity(), DriveSettingsActivity::class.java)
                )
            }
            id == R.id.settings_team_admin -> {
                RouterUtils.routerActivity("/team/team_admins_activity")
            }
            id == R.id.settings_about -> {
                AboutActivity.start(activity)
                // Besides opening About, this clears the flag that updateFeedbackVisibility reads,
                // so the dot stays hidden on later views, and it hides the dot right away.
                NewVersionPrefs.setSeenNewVersion(false)
                GlobalConfigCache.getInstance().setRedPointLookCache(true)
                setAboutRedPoint(View.GONE)
            }
            id == R.id.settings_contact_us -> {
                // Reports the tap before opening the feedback screen; the screen only opens while
                // an activity is attached.
                AnalyticsTracker.getInstance().getReporter().report("feedbackClick", hashMapOf<String, Any>().apply {
                    put("obj_name", "feedbackClick")
                })
                activity?.let{ activity-> FeedbackActivity.start(activity) }
            }
            id == R.id.settings_storage -> {
                SafeInvoker.safeFragmentStartActivity(
                    this, Intent(getActivity(), DataAndStorageActivity::class.java)
                )
            }
        }
        // Runs after any branch, including when no id matched, so each handled click is tracked
        // once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Sets the Drive row from driveEnabled together with the work-mode gating. If TaskExecutor is
     * not initialised yet, the update waits for its onInit callback.
     */
    private fun refreshDriveVisibilityIfReady() {
        if (TaskExecutor.getInstance().isInit()) {
            if (isDriveRowAllowed()) {
                binding.settingsDrive.setVisibility(View.VISIBLE)
            } else {
                binding.settingsDrive.setVisibility(View.GONE)
            }
        } else {
            // The deferred update reads driveEnabled and the gating again when TaskExecutor calls
            // it back, rather than using the values from now.
            TaskExecutor.getInstance().onInit { this.updateDriveVisibility() }
        }
    }

    /**
     * The same four conditions that updateWorkModeViews checks for the Drive row, so both paths
     * agree on when it is visible.
     */
    private fun isDriveRowAllowed(): Boolean {
        return driveEnabled &&
            UserChatModeManager.getInstance().isUserWorkMode() &&
            BusinessConfig.getInstance().hasValidOrgPlan() &&
            BusinessConfig.getInstance().isVisible(TabVisible.TAB_VISIBLE_DRIVE)
    }

    /**
     * Called from TaskExecutor's onInit callback; it applies the same check as the ready branch of
     * refreshDriveVisibilityIfReady.
     */
    private fun updateDriveVisibility() {
        if (isDriveRowAllowed()) {
            binding.settingsDrive.setVisibility(View.VISIBLE)
        } else {
            binding.settingsDrive.setVisibility(View.GONE)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.get().d(tag, "onDestroy")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.get().d(tag, "onDestroyView")

        // Undoes the registration from onViewCreated and the team-module observers started in
        // onResume, so no callback reaches a destroyed view's binding.
        UserChatModeManager.getInstance().unregisterUserChatModeChangedListener(this)
        teamModule.unregisterObservers()
    }

    override fun onUserChatModeChanged(
        beforeUserChatMode: UserChatMode,
        currentUserChatMode: UserChatMode
    ) {
        // Any mode other than work mode is handled as non-work, which hides the org rows and shows
        // the plain account row.
        updateWorkModeViews(currentUserChatMode == UserChatMode.USER_CHAT_MODE_WORK)
    }

    private fun openNicknameTips() {
        val activity = getActivity()
        // With no attached activity, neither the dialog opens nor the click is reported.
        if (activity != null) {
            NicknameDialogManager.getInstance().show(activity)
            AnalyticsTracker.getInstance().getReporter().report("setNicknameTipsClick",hashMapOf<String, Any>().apply {
                    put("from_page", "settings_page")
                })
        }
    }
}
