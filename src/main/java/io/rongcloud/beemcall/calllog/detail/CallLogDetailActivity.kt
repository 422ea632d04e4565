/*
 * Shows the detail of one call record. The presenter loads the record named by the "callId" extra,
 * then calls back showCallInfo for the header and showUserInfos for the participant list. Each
 * participant row has an icon that starts a private call with that user, using the record's media
 * type, and a detail button that passes the user id to the call manager.
 */
package io.rongcloud.beemcall.calllog.detail

import adapter.AdapterFactory
import core.ItemDescriptor
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import call.model.ConversationType
import cn.rongcloud.rtc.base.RCRTCMediaType
import com.qualatec.widget.layout.LinearLayoutManagerWrapper
import com.qualatec.widget.statusbar.BaseActivityTitleBar
import io.rongcloud.beemcall.R
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.databinding.ActivityCallLogDetailBinding
import io.rongcloud.beemcall.databinding.LayoutCallLogUserItemBinding
import io.rongcloud.beemcall.main.model.beans.StartCallParams
import io.rongcloud.beemcall.main.model.beans.UserInfo2

class CallLogDetailActivity : BaseActivityTitleBar(), CallLogDetailView {

    val binding by lazy {
        ActivityCallLogDetailBinding.inflate(layoutInflater)
    }

    val presenter by lazy {
        CallLogDetailPresenter(this)
    }

    /**
     * Each row is a pair of a user and the call's media type value. The second element chooses
     * both the row icon and the media type used when calling back.
     */
    private val userAdapter by lazy {
        AdapterFactory.create<Pair<UserInfo2, Int>, ItemDescriptor<Pair<UserInfo2, Int>, ViewDataBinding>>(
            this,
            object : ItemDescriptor<Pair<UserInfo2, Int>, ViewDataBinding> {
                override fun getLayoutId(): Int {
                    return R.layout.layout_call_log_user_item
                }

                override fun bind(
                    item: Pair<UserInfo2, Int>,
                    dis: ViewDataBinding,
                    position: Int
                ) {
                    // The cast assumes the binding was inflated from the layout_call_log_user_item
                    // id returned above. Any other layout would throw ClassCastException.
                    dis as LayoutCallLogUserItemBinding
                    dis.user = item.first
                    dis.userIcon.setUsers(
                        listOf(item.first.userId to item.first.profileUrl),
                        showDefaultAvatar = true
                    )
                    // 处理图标点击事件
                    dis.callLogItemIcon.setOnClickListener {
                        callUser(item.first.userId, item.second)
                    }
                    // 处理条目详情点击
                    dis.goUserDetail.setOnClickListener {
                        sendMessage(item.first.userId)
                    }
                    // 设置通话类型显示
                    dis.callLogItemIcon.setImageResource(
                        if (item.second == RCRTCMediaType.VIDEO.value) {
                            R.drawable.ic_dialog_contact_video
                        } else {
                            R.drawable.ic_dialog_contact_audio
                        }
                    )
                }
            })
    }

    override fun showUserInfos(userInfos: List<Pair<UserInfo2, Int>>) {
        // Sorting by userName uses case-sensitive String order, so "Bob" comes before "alice"
        // because 'B' sorts before 'a'.
        userAdapter.setDatas(userInfos.sortedBy {
            it.first.userName
        })
    }

    override fun showCallInfo(date: String, time: String, callTypeText: String, callTypeImage: Int) {
        binding.date.text = date
        binding.time.text = time
        // The duration view shows the status text built by the presenter, not a raw number.
        binding.duration.text = callTypeText
        binding.callTypeFlag.setImageResource(callTypeImage)
    }

    private fun callUser(userId: String, mediaType: Int) {
        CallApi.startCall(
            this,
            StartCallParams(
                inviteUserList = listOf(userId),
                isSecretCall = false,
                mediaType = RCRTCMediaType.getMediaType(mediaType),
                callType = ConversationType.PRIVATE,
                fromPage = "call_log_click",
                initiatingEntry = "all_call_log",
            )
        )
    }

    private fun sendMessage(userId: String) {
        CallApi.callManager.saveCallLog(userId, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Without a "callId" extra nothing is loaded, and the header and list stay empty. Loading
        // starts before the adapter is attached; userAdapter is lazy, so a result delivered first
        // still has an adapter to fill.
        intent.getStringExtra("callId")?.also {
            presenter.loadCallLog(it)
        }
        binding.callLogDetailList.layoutManager = LinearLayoutManagerWrapper(this)
        binding.callLogDetailList.adapter = userAdapter
        binding.back.setOnClickListener {
            finish()
        }
    }

    /**
     * Gives the base class a colour resource id, not a resolved colour value.
     */
    override fun padViewColor(): Int {
        return R.color.base_lib_call_detail_activity_title_background_color
    }

    companion object
}
