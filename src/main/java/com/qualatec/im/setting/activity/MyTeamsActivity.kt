/*
 * Shows the current user's teams in a list and lets them open a team or start adding one. An
 * OrgListModule observer, registered in initData after initView has attached the adapter, passes
 * each org list to a callback. That callback diffs the list against teams, replaces teams with it,
 * then sets the empty layout, hint text and add button. teams is the shared state: the diff reads
 * it as the old list, and tryAddTeam checks its size against Consts.WOORK_ORG_MAX_COUNT to choose
 * between a limit dialog and the add-team route. onDestroy unregisters the observers and relies on
 * initData having set mOrgDataObserverModule.
 */
package com.qualatec.im.setting.activity

import app.analytics.AnalyticsTracker
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import com.qualatec.baselib.common.Consts
import com.qualatec.baselib.common.sp.UserCacheInfoManager
import com.qualatec.baselib.common.sp.UserChatModeManager
import com.qualatec.im.base.BaseActivity
import com.qualatec.im.db.action.query.OrgInfoWithCurrentUserJoinTimeRole
import com.qualatec.im.main.R
import com.qualatec.im.main.databinding.ActivityMyTeamsBinding
import com.qualatec.im.main.viewmodel.SettingFragmentViewModel
import com.qualatec.im.module.OrgListModule
import com.qualatec.im.module.OrgListResultCallback
import com.qualatec.im.setting.adapter.MyTeamsAdapter
import com.qualatec.protocol.common.model.UserChatMode
import com.qualatec.protocol.router.RouterUtils
import com.qualatec.widget.layout.LinearLayoutManagerWrapper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import dialog.AlertDialogBuilder
import navigation.safeStartActivity

class MyTeamsActivity : BaseActivity() {
    companion object {

        /*start activity 跳转*/
        @JvmStatic
        fun start(context: Context) = with(context) {
            // with(context) makes context the receiver, so safeStartActivity runs on the caller's
            // context; the intent carries no extras.
            val intent = Intent(context, MyTeamsActivity::class.java);
            safeStartActivity(intent);
        }
    }

    /**
     * Inflated on first access, which is setContentView in onCreate, so initView and
     * updateEmptyState share that same view tree.
     */
    private val binding by lazy {
        ActivityMyTeamsBinding.inflate(layoutInflater)
    }
    /**
     * Scoped to this activity through ViewModelProvider(this) and handed to OrgListModule.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(SettingFragmentViewModel::class.java);
    }
    private var currentUserId: String? = "";
    /**
     * Holds the list last delivered; it is the old side of each diff and the count that tryAddTeam
     * checks.
     */
    private val teams: ArrayList<OrgInfoWithCurrentUserJoinTimeRole> = arrayListOf()
    /**
     * Assigned only in initData; onDestroy dereferences it.
     */
    private lateinit var mOrgDataObserverModule: OrgListModule;
    private val adapter by lazy {
        MyTeamsAdapter(this) { itemArray ->
            openTeamInfo(itemArray!!)
        };
    }

    private fun initData() {
        // Results reach this screen only through this callback.
        mOrgDataObserverModule = OrgListModule(this, 2, viewModel, object : OrgListResultCallback {
            override fun onOrgListResult(resultList: List<OrgInfoWithCurrentUserJoinTimeRole>?) {
                val list = resultList.orEmpty()
                // An empty result clears teams and the adapter, then switches to the empty layout.
                if (list.isEmpty()) {
                    updateTeamList(list)
                    updateEmptyState(list)
                } else {
                    updateTeamList(list);

                    updateEmptyState(list);
                }
            }

        });

        // From here results may arrive, so the adapter must already be attached, which the order
        // in onCreate ensures.
        mOrgDataObserverModule.registerObservers();

        // The safe call leaves currentUserId null when no user info is cached.
        currentUserId = UserCacheInfoManager.getInstance().userCacheInfo?.userId;
    }

    private fun initView() {
        binding.apply {
            btnAddTeam.setOnClickListener { onAddTeamClick(it) };
            recyclerViewTeams.setLayoutManager(LinearLayoutManagerWrapper(this@MyTeamsActivity));
            recyclerViewTeams.adapter = adapter;
        }
    }

    @SensorsDataInstrumented
    private fun onAddTeamClick(view: View) {
        tryAddTeam();
        // The click is reported to the autotrack helper only after tryAddTeam has run.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private fun tryAddTeam() {
        // Both branches add to this map, and it is sent as one event at the end.
        val properties: MutableMap<String, Any> = mutableMapOf();
        // The limit is checked against teams, the last list received. For example, if
        // the limit is 3, a fourth add shows the dialog and does not route.
        if (teams.size >= Consts.WOORK_ORG_MAX_COUNT) {
            val dialog: Dialog = AlertDialogBuilder(this@MyTeamsActivity)
                    .setMessage(R.string.self_org_count_limit_tips)
                    .setConfirmText(R.string.baselib_confirm)
                    .setSingleButton();
            dialog.show();
            properties["is_success"] = false;
            properties["fail_reason"] = "more than 3 teams"
        } else {
            RouterUtils.routerActivity("/team/add_team_activity");
            properties["is_success"] = true;
        }

        // is_BU is true only when the chat mode equals USER_CHAT_MODE_WORK.
        properties["is_BU"] = UserChatModeManager.getInstance().userChatMode == UserChatMode.USER_CHAT_MODE_WORK;
        AnalyticsTracker.getInstance().reporter().track("addTeamsButtonClickResult", properties);
    }

    /**
     * A null item or an empty orgCode returns before any tracking or navigation.
     */
    private fun openTeamInfo(orgInfo: OrgInfoWithCurrentUserJoinTimeRole?) {
        if (orgInfo == null) {
            return;
        }
        val orgCode = orgInfo.orgCode;
        if (orgCode.isEmpty()) {
            return;
        }
        //teamsLogoButtonClick
        val properties = ArrayMap<String, Any>();
        properties["team_id"] = orgCode;
        AnalyticsTracker.getInstance().reporter().track("teamsLogoButtonClick", properties);

        // The team screen gets the org fields plus the user's join time and role; the three link
        // keys are set to null and -1 instead of being left out.
        val bundle = Bundle();
        bundle.putString("ORG_CODE", orgCode);
        bundle.putString("ORG_NAME", orgInfo.orgName);
        bundle.putString("ORG_SHORT_NAME", orgInfo.shortName);
        bundle.putString("ORG_LOGO", orgInfo.logoUrl);
        bundle.putLong("CURRENT_USER_JOIN_TIME", orgInfo.joinTime);
        bundle.putInt("CURRENT_USER_ROLE", orgInfo.role);
        bundle.putString("LINK_CODE", null);
        bundle.putString("LINK_INVITE_UID", null);
        bundle.putLong("LINK_INVITE_TS", -1);
        RouterUtils.routerActivity("/team/team_info", bundle);
    }

    /**
     * Two nulls count as equal under TextUtils.equals. joinTime and role are not compared, so a
     * change only in them is not a content change.
     */
    private fun isTeamContentEqual(
            oldOrgInfo: OrgInfoWithCurrentUserJoinTimeRole,
            newOrgInfo: OrgInfoWithCurrentUserJoinTimeRole,
    ): Boolean {
        return TextUtils.equals(oldOrgInfo.orgCode, newOrgInfo.orgCode) &&
                TextUtils.equals(oldOrgInfo.orgName, newOrgInfo.orgName) &&
                TextUtils.equals(oldOrgInfo.shortName, newOrgInfo.shortName) &&
                TextUtils.equals(oldOrgInfo.logoUrl, newOrgInfo.logoUrl) &&
                oldOrgInfo.createTime == newOrgInfo.createTime;

    }

    private fun updateEmptyState(list: List<OrgInfoWithCurrentUserJoinTimeRole>) {
        binding.apply {
            // The button is made visible first, so it comes back when the count drops below the
            // limit. For example, with a limit of 3, a list of 3 hides it and shows the limit
            // hint, and a list of 2 keeps it and shows the other hint.
            btnAddTeam.visibility = View.VISIBLE
            if (list.isEmpty()) {
                layoutTeamsInfo.visibility = View.GONE;
                layoutEmptyContainer.visibility = View.VISIBLE;
            } else {
                layoutTeamsInfo.visibility = View.VISIBLE;
                layoutEmptyContainer.visibility = View.GONE;
                if (list.size >= Consts.WOORK_ORG_MAX_COUNT) {
                    btnAddTeam.visibility = View.GONE;
                    tvHint.text = getString(R.string.beem_setting_my_team_join_limit_hint);
                } else {
                    tvHint.text = getString(R.string.beem_setting_my_team_join_not_up_three_hint);
                }
            }
        }
    }

    private fun updateTeamList(list: List<OrgInfoWithCurrentUserJoinTimeRole>) {
        // The diff must be computed while teams still holds the old entries. For example, old
        // [A,B] and new [B,C] by orgCode give a removal of A and an insertion of C, and B is
        // checked with isTeamContentEqual.
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return teams.size;
            }

            override fun getNewListSize(): Int {
                return list.size;
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return teams[oldItemPosition].orgCode == list[newItemPosition].orgCode;
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return isTeamContentEqual(teams[oldItemPosition], list[newItemPosition]);
            }

        });
        // Updates are dispatched first; only then is teams refilled and handed to the adapter.
        result.dispatchUpdatesTo(adapter);
        teams.clear();
        teams.addAll(list);
        adapter.setList(teams);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root);

        initView();
        // Runs after initView so the adapter exists before observers can deliver a list.
        initData();

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the module's observers when the screen is destroyed.
        mOrgDataObserverModule.unregisterObservers();
    }
}
