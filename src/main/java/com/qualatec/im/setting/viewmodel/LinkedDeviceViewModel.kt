/*
 * Publishes the state of two devices for a linked-devices screen. The first is the phone itself,
 * which counts as online whenever the IM connection is CONNECTED. The second is a PC session
 * fetched over the network. The view model registers itself as a connection listener when it is
 * built and unregisters in onCleared, so each status change reposts the same mutable currentDevice
 * object. getLinkedDeviceData asks for the PC status and, when the response holds at least one
 * login, fills a lazily created pcDevice from the first entry with a formatted time. logoutPc
 * routes the server call's LiveData into logoutPcResult.
 */
package com.qualatec.im.setting.viewmodel

import android.app.Application
import android.content.Context
import android.os.Build

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData

import app.util5.DateUtils2

import com.qualatec.baselib.common.sp.UserCacheInfoManager
import com.qualatec.baselib.model.Resource
import com.qualatec.baselib.model.enumeration.PcOnLineStatus
import com.qualatec.baselib.net.resultBean.Result
import com.qualatec.im.lastseen.LastSeenStatusManager
import com.qualatec.im.lastseen.LastSeenTask
import com.qualatec.im.lastseen.PCOnlineEntity
import com.qualatec.im.livedata.SingleSourceLiveData
import com.qualatec.im.main.R
import com.qualatec.imkit.manager.IMCenter
import com.qualatec.imkit.task.MessageSender

import io.rong.imlib.RongIMClient
import io.rong.imlib.RongIMClient.ConnectionStatusListener

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

open class LinkedDeviceViewModel constructor(application: Application) : AndroidViewModel(application),
    ConnectionStatusListener {

    val currentDeviceLiveData = SingleSourceLiveData<LinkedDeviceBean>()
    val pcDeviceLiveData = SingleSourceLiveData<LinkedDeviceBean>()
    var logoutPcResult: SingleSourceLiveData<Resource<Void>> = SingleSourceLiveData()

    @VisibleForTesting
    fun getCurrentDevice() = currentDevice

    @VisibleForTesting
    fun getPcDevice() = pcDevice

    private val context: Application
        get() = getApplication<Application>()

    /**
     * Each access creates a new LastSeenTask; none is kept between calls.
     */
    private val lastSeenTask: LastSeenTask
        get() = LastSeenTask()

    /**
     * Each access builds a new MessageSender from the application context.
     */
    private val userTask: MessageSender
        get() = MessageSender(context)

    private var pcDevice: LinkedDeviceBean? = null

    private val currentDevice: LinkedDeviceBean = LinkedDeviceBean()

    init {
        IMCenter.getInstance().addConnectionStatusListener(this)
    }

    override fun onCleared() {
        IMCenter.getInstance().removeConnectionStatusListener(this)
        super.onCleared()
    }

    /**
     * 当前手机状态，连接IM即为在线
     */
    fun getCurrentDeviceData() {
        // The name is set before posting, so observers receive it together with the connection
        // flag; brand and model are joined by one space.
        currentDevice.deviceName = Build.BRAND + " " + Build.MODEL
        postCurrentDevice(
            currentDeviceLiveData,
            RongIMClient.getInstance().currentConnectionStatus
        )
    }

    /**
     * 网络请求
     * 获取PC端最新的设备状态
     */
    fun getLinkedDeviceData() {

        // Only the body's result is passed on, so a null body or result posts nothing. onFailure
        // does nothing, so pcDeviceLiveData keeps its last value.
        lastSeenTask.syncOnlineStatus(object : Callback<Result<PCOnlineEntity?>?> {
            override fun onResponse(
                call: Call<Result<PCOnlineEntity?>?>,
                response: Response<Result<PCOnlineEntity?>?>
            ) {
                postLinkedDeviceData(context, pcDeviceLiveData, response.body()?.result)
            }

            override fun onFailure(call: Call<Result<PCOnlineEntity?>?>, t: Throwable) {
                //失败回调
            }
        })
    }

    //PC在线状态
    fun getPcStateChangeLiveData(): MediatorLiveData<PcOnLineStatus?> {
        return LastSeenStatusManager.getInstance().getCurrentPcOnlineStatus()
    }

    /**
     * Open so subclasses can replace the formatting; the localized baselib_at string is handed to
     * DateUtils2 along with the timestamp.
     */
    open fun getTimeString(context: Context, ts: Long): String {
        return DateUtils2.formatFullTime(ts, context.getString(R.string.baselib_at), context)
    }

    fun logoutPc() {
        // The list holds only the current user's id.
        val userIds = arrayListOf(UserCacheInfoManager.getInstance().currentUserId)
        logoutPcResult.setSource(userTask.logoutPcSessions(userIds))
    }

    override fun onChanged(status: ConnectionStatusListener.ConnectionStatus?) {
        //IM连接状态变化回调
        postCurrentDevice(currentDeviceLiveData, status)
    }

    /**
     * 手机在线状态，根据IM状态来
     */
    @VisibleForTesting
    fun postCurrentDevice(
        liveData: SingleSourceLiveData<LinkedDeviceBean>,
        status: ConnectionStatusListener.ConnectionStatus?
    ) {
        // Any status other than CONNECTED, including null, marks the phone as offline.
        val connected =
            (status == ConnectionStatusListener.ConnectionStatus.CONNECTED)
        currentDevice.isImIsConnected = connected
        // postValue hands the value to the main thread, so this works from the listener callback;
        // the same instance is posted every time.
        liveData.postValue(currentDevice)
    }

    @VisibleForTesting
    fun postLinkedDeviceData(
        context: Context,
        liveData: SingleSourceLiveData<LinkedDeviceBean>,
        entry: PCOnlineEntity?
    ) {
        val pcLogins = entry?.pcLogins
        // A null entry, a null list or an empty list leaves both pcDevice and liveData unchanged.
        if (!pcLogins.isNullOrEmpty()) {
            // Only the first login is shown; with two sessions in the list, the name and time come
            // from element 0.
            val login = pcLogins[0]
            // Created once and then updated in place on later responses.
            if (pcDevice == null) {
                pcDevice = LinkedDeviceBean()
            }
            // Null content becomes an empty name.
            pcDevice!!.deviceName = login.content ?: ""
            pcDevice!!.loginTime = getTimeString(context, login.ts)
            liveData.postValue(pcDevice)
        }
    }

    /**
     * Fields are mutable so the view model can update one shared instance in place instead of
     * copying it.
     */
    data class LinkedDeviceBean(
        var deviceName: String = "",//设备名
        var loginTime: String = "",//登录时间-本地视角
        var isImIsConnected: Boolean = false,
    )
}
