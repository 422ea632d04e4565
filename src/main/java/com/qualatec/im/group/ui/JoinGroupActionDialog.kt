package com.qualatec.im.group.ui

import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.qualatec.baselib.common.Consts
import com.qualatec.baselib.common.Status
import com.qualatec.baselib.widgets.dialog.BaseBottomDialog
import com.qualatec.im.conversation.R
import com.qualatec.im.db.dbentity.GroupEntity
import com.qualatec.im.group.viewmodel.GroupDetailViewModel
import com.qualatec.imkit.manager.IMCenter
import com.qualatec.protocol.utils.AvatarUtils
import com.qualatec.widget.databinding.BeemDialogJoinGroupActionBinding
import com.bumptech.glide.Glide

import bus.LiveDataBus

import io.rong.imlib.model.Conversation

import com.bumptech.glide.request.RequestOptions

import java.util.Locale

import app.android.ext.LazyFactory

import router.ConversationRouter

import robot.text.TimeFormatter

import util.ResourceUtils
import app.util5.StatusBarUtils
import util.ToastUtils

class JoinGroupActionDialog : BaseBottomDialog() {
    /**
     * Inflated lazily from the fragment's layoutInflater; onCreateView returns its root, so that
     * is normally the first access.
     */
    val binding: BeemDialogJoinGroupActionBinding by LazyFactory.create {
        BeemDialogJoinGroupActionBinding.inflate(layoutInflater)
    }

    val viewModel: GroupDetailViewModel by lazy {
        ViewModelProvider(this).get(GroupDetailViewModel::class.java)
    }
    private var groupId: String? = null
    private var inviterId: String? = null // 邀请人id
    /**
     * tryJoinGroup refuses while this stays 0, so a link without a numeric ts can never be joined.
     */
    private var time: Long = 0L // 二维码创建时间
    private var type = 0 // 邀请方式，默认0

    private var fromQrCode = false
    private var groupInfo: GroupEntity? = null
    private var ownerName: String? = null // 群主名称

    /**
     * Accepts only scheme "bw", host "group" and path "join" ("/join" becomes "join" once the
     * slash is stripped); any other uri leaves every field unchanged and fromQrCode false.
     */
    private fun parseJoinUri(uri: Uri?) {
        if (uri == null) {
            return
        }

        // 解析二维码参数
        val scheme = uri.scheme
        val host = uri.host
        var path = uri.path
        if (path != null && path.startsWith("/")) {
            path = path.substring(1)
        }

        if ("bw" == scheme && "group" == host && "join" == path) {
            // bw://group/join?g=群ID&u=邀请人ID&ts=时间戳&t=连接方式
            groupId = uri.getQueryParameter("g")
            inviterId = uri.getQueryParameter("u")
            // Both numbers share one try block: a bad ts skips the t parse, so time and type both
            // stay 0, while a bad t keeps the already parsed time and leaves type at 0.
            try {
                val tsStr = uri.getQueryParameter("ts")
                time = tsStr?.toLong() ?: 0L

                val typeStr = uri.getQueryParameter("t")
                type = typeStr?.toInt() ?: 0
            } catch (e: NumberFormatException) {
                // ignore
            }
            fromQrCode = true
        }
    }

    private fun bindClickListeners() {
        binding.run {
            ivClose.setOnClickListener {
                dismissAllowingStateLoss()
            }
            tvJoin.setOnClickListener {
                // tryJoinGroup returns true only when the request was sent, so the negation puts
                // the dialog into the busy state; a refused attempt keeps it idle.
                val joinResult = tryJoinGroup()
                updateJoinState(!joinResult)
            }
        }
    }

    private fun initData() {
        // Without arguments no data is loaded and no observer is registered, so groupInfo stays
        // null and every join attempt is refused.
        val args = arguments ?: return
        // The uri takes precedence; in that case groupOwnerName is never read, and bindGroupInfo
        // falls back to the group's own owner name.
        val jumpUri = args.getParcelable<Uri>("uri")
        if (jumpUri != null) {
            parseJoinUri(jumpUri)
        } else {
            groupId = args.getString("GROUP_ID")
            inviterId = args.getString("inviterId")
            ownerName = args.getString("groupOwnerName")
            time = args.getLong("time", 0L)
            type = args.getInt("type", 0)
        }

        // 获取群聊信息
        viewModel.getGroupInfo(groupId)
            .observe(this) {
                if (it.status == Status.SUCCESS) {
                    groupInfo = it.data
                    bindGroupInfo(groupInfo)
                } else if (it.status == Status.ERROR) {
                    ToastUtils.showToast(context, it.message)
                }
            }

        viewModel.getJoinGroupByQrCodeResult().observe(this) {
            if (it.status == Status.SUCCESS) {
                // If the group info has not arrived yet, this returns from the lambda before
                // updateJoinState, so the dialog stays busy and open.
                val groupIfno = groupInfo ?: return@observe
                // The QR branch opens the chat through ConversationRouter and always posts
                // success; the other branch uses IMCenter and posts only when groupId is
                // non-empty.
                if (fromQrCode) {
                    ToastUtils.showToast(getString(R.string.add_group_success))
                    openConversation(groupIfno)
                    LiveDataBus.get().with("key_join_group_success")
                        .post(true)
                } else {
                    ToastUtils.showToast(getString(R.string.add_group_success))
                    val groupId = groupId
                    if (groupId.isNullOrEmpty().not()) {
                        val conversationType =
                            Conversation.ConversationType.GROUP
                        IMCenter.getInstance().startConversation(
                            context,
                            conversationType,
                            groupId!!,
                            Consts.DefaultOrgCode,
                            groupIfno.name
                        )
                        LiveDataBus.get().with("key_join_group_success")
                            .post(true)
                    }
                }
                dismiss()
            } else if (it.status == Status.ERROR) {
                ToastUtils.showToast(it.message)
            }
            // Runs after both ERROR and SUCCESS, including after dismiss, so the button and
            // cancelability come back after a failed request.
            updateJoinState(true)
        }
    }

    /**
     * true means idle: cancelable, button clickable, full-colour background and progress wheel
     * hidden; false is the busy state used while a join request is pending.
     */
    fun updateJoinState(joinState: Boolean) {
        dialog?.setCanceledOnTouchOutside(joinState)
        dialog?.setCancelable(joinState)
        binding.tvJoin.isClickable = joinState
        binding.tvJoin.background = resources.getDrawable(
            if (joinState) {
                R.drawable.common_business_shape_ff7565d0_night_0a84ff_radius_8
            } else {
                R.drawable.common_business_shape_337565d0_night_0a84ff_radius_8
            }
        )
        binding.dialogProgressWheel.visibility = if (joinState) View.GONE else View.VISIBLE
    }

    fun bindGroupInfo(groupInfo: GroupEntity?) {
        if (groupInfo == null) {
            return
        }
        Glide.with(this)
            .load(groupInfo.portraitUri)
            .centerCrop()
            .dontAnimate()
            .placeholder(R.mipmap.ic_detault_group_header_place_holder)
            .error(R.mipmap.ic_detault_group_header_place_holder)
            .into(binding.groupImg)

        val centerCropOptions = RequestOptions().placeholder(R.drawable.ic_detault_header_place_holder).centerCrop()
        val ownerPortraitUri = groupInfo.ownerLogo
        // A name passed in the arguments wins over the group's; it only feeds the generated
        // avatar, because the owner label below always shows groupInfo.ownerName.
        if (ownerName.isNullOrEmpty()) {
            ownerName = groupInfo.ownerName
        }
        // Only a logo starting with "http" is loaded by Glide; an empty or non-http value gets an
        // avatar generated from inviterId and ownerName.
        if (ownerPortraitUri.isNullOrEmpty() || !ownerPortraitUri.startsWith("http")) {
            val bitmap = AvatarUtils.createDefaultAvatar(inviterId, ownerName)
            binding.groupAdminAvatarIv.setImageBitmap(bitmap)
        } else { // URL 头像
            Glide.with(this)
                .load(ownerPortraitUri)
                .apply(centerCropOptions)
                .into(binding.groupAdminAvatarIv)
        }
        binding.groupNameTv.text = groupInfo.name
        binding.groupMemberCountTv.text = ResourceUtils.getFormattedString(
            R.string.beem_conversation_group_profile_members,
            groupInfo.memberCount
        )
        binding.groupOwnerTv.text = "${ResourceUtils.stringRes(R.string.group_owner)} ${groupInfo.ownerName}"
        binding.groupCreateTimeTv.text = ResourceUtils.getFormattedString(
            R.string.app_string_group_created_time,
            TimeFormatter.formatMonthDayYear(groupInfo.createTime)
        )

        // 清除背景
        binding.groupNameTv.background = null
        binding.groupMemberCountTv.background = null
        // The join button becomes usable only here, once group info has been bound.
        updateJoinState(true)

        fadeIn(binding.joinGroupContent)
    }

    /**
     * Example: a link whose ts failed to parse leaves time at 0, so this shows the failure toast
     * and returns false without calling the view model.
     */
    fun tryJoinGroup(): Boolean {
        if (time == 0L || groupInfo == null || groupId.isNullOrEmpty()) {
            ToastUtils.showToast(getString(R.string.failed_to_join_group))
            return false
        }
        // The request goes through joinGroupByQrCode even when the data came from plain bundle
        // keys; the outcome arrives through the observer registered in initData.
        viewModel.joinGroupByQrCode(groupId, inviterId, time, type)
        return true
    }

    fun openConversation(groupInfo: GroupEntity) {
        val bundle = Bundle().apply {
            // title and indexTime are added only for a non-empty group name.
            if (!groupInfo.name.isNullOrEmpty()) {
                putString("title", groupInfo.name)
                putLong("indexTime", 0)
            }

            putString(
                "ConversationType",
                Conversation.ConversationType.GROUP.getName().lowercase(Locale.getDefault())
            )
            putString("targetId", groupId)
            putString("channelId", Consts.DefaultOrgCode)
            putString("senderId", "")
            putString("senderName", "")
        }
        ConversationRouter.build(bundle).navigation()
    }

    fun fadeIn(v: View) {
        // Animates alpha from 0.3 to 1.0 over 300 ms, so the content never starts fully
        // transparent.
        ObjectAnimator.ofFloat(v, "alpha", 0.3f, 1.0f).run {
            duration = 300L
            start()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, not only on the first show, so the listener may run several
        // times.
        onShowListener?.onShow(dialog)
    }

    override fun onStart() {
        super.onStart()
        StatusBarUtils.setNavigationBarColor(requireActivity(), R.color.common_business_color_FFFFFF_night_11232E)
        // Each start resets cancelation to true, which overrides a busy state set earlier by
        // updateJoinState(false).
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initData()
        bindClickListeners()
    }

    private var onShowListener: DialogInterface.OnShowListener? = null

    fun setOnShowListener(listener: DialogInterface.OnShowListener) {
        this.onShowListener = listener
    }

    private var onDismissListener: DialogInterface.OnDismissListener? = null

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        this.onDismissListener = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The external listener is called after the base dismissal handling has run.
        onDismissListener?.onDismiss(dialog)
    }
}
