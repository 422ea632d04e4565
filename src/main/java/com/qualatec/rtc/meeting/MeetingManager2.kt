/*
 * Builds the Android side of the meeting platform as a single PlatformFactory for RCRTCVideoView.
 * init must run first. It stores the application and delegate, hands the delegate to AndroidSystem
 * and RtcService, and creates the ImService and MeetingSessionService that the lateinit getters
 * return. Most view models and services come from PlatformFactory.Defaults, which receives this
 * object and reads what it needs back through these getters. The history database is opened per
 * call for whichever user the IM service holds at that moment.
 */
package com.qualatec.rtc.meeting

import android.app.Application
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import com.qualatec.rtc.common.domain.system.PlatformServices
import com.qualatec.rtc.meeting.application.chat.ChatViewModel
import com.qualatec.rtc.meeting.application.member.MemberViewModel
import com.qualatec.rtc.meeting.application.pool.QuataLia
import com.qualatec.rtc.meeting.application.start.MeetingStartPresenter
import app.meeting.proxy.MeetingSessionProxyService
import com.qualatec.rtc.meeting.db.MeetingDatabase
import com.qualatec.rtc.meeting.domain.repository.MeetingControlRepository
import com.qualatec.rtc.meeting.domain.repository.MeetingRepository
import com.qualatec.rtc.meeting.domain.service.MeetingSessionService
import com.qualatec.rtc.meeting.domain.service.background.MeetingBackgroundApi
import dbhandle.DbHandle
import app.rtc.events.RtcCallController
import shareapi.MeetingShareApi
import app.rtc.meeting.RtcMeetingExtension
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory

internal object MeetingManager2 : PlatformFactory<RCRTCVideoView> {
    /**
     * Created on first use and then shared, so getMemberRepository and getVideoRepository return
     * the same instance.
     */
    private val repository  by lazy {
        MeetingControlRepository<RCRTCVideoView>()
    }
    /**
     * Read by getDatabase and getRecorder; calling either before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var androidIMService: MeetingShareApi
    lateinit var meetingSessionService: MeetingSessionService<RCRTCVideoView>
    private lateinit var meetingDelegate: MeetingDelegate
    private lateinit var app: Application

    override fun getChatService(): ChatViewModel = PlatformFactory.Defaults.createChatService(this)

    override fun getRoomStateStore(): MeetingSessionProxyService<RCRTCVideoView> =
        PlatformFactory.Defaults.createRoomStore(this)

    override fun getMemberRepository(): MeetingRepository<RCRTCVideoView> {
        return getVideoRepository()
    }

    /**
     * Creates a new MeetingEventHub on every call instead of caching one.
     */
    override fun getSessionManager(): RtcMeetingExtension {
        return MeetingEventHub(
            meetingDelegate
        )
    }

    override fun getDatabase(): DbHandle<MeetingDatabase> {
        // Read at call time, so the database follows whichever user the IM service holds right
        // now.
        val userId = androidIMService.getShareStateFlow().value.userId
        val dbWithSqlCipher = MeetingDatabase.getSchema()
        // For userId u42 the file is u42_meeting_history.db, and the SQLCipher passphrase is built
        // from the characters of that same id.
        val driver = AndroidSqliteDriver(
            dbWithSqlCipher,
            this@MeetingManager2.app,
            "${userId}_meeting_history.db",
            SupportFactory(SQLiteDatabase.getBytes(userId.toCharArray()))
        )
        return MeetingDatabase.create(driver).let {
            // The DbHandle owns the driver, and its close action closes it; each call creates a
            // new driver that has to be released this way.
            DbHandle(it, userId) { driver.close() }
        }
    }

    override fun getCommonSystem(): PlatformServices {
        return AndroidSystem
    }


    override fun getEventHub(): RtcCallController<RCRTCVideoView> {
        return RtcService
    }

    override fun getServiceFactory(): MeetingSessionService<RCRTCVideoView> {
        return meetingSessionService
    }

    override fun getRecorder(): MeetingShareApi {
        return androidIMService
    }

    fun getPoolService(): QuataLia<RCRTCVideoView> = PlatformFactory.Defaults.createPoolService(this)

    fun getBackgroundService(): MeetingBackgroundApi<RCRTCVideoView> = PlatformFactory.Defaults.createBackgroundService(this)

    fun getMemberService(): MemberViewModel<RCRTCVideoView> = PlatformFactory.Defaults.createMemberService(this)

    fun getStartService(): MeetingStartPresenter<RCRTCVideoView> = PlatformFactory.Defaults.createStartService(this)

    fun getVideoRepository(): MeetingRepository<RCRTCVideoView> {
        return repository
    }


    fun init(meetingDelegate: MeetingDelegate, application: Application) {
        this.app = application
        this.meetingDelegate = meetingDelegate
        AndroidSystem.setMeetingDelegate(meetingDelegate)
        // Constructing ImService starts its user lookup and registers its user callback with the
        // delegate.
        this.androidIMService = ImService(meetingDelegate)
        RtcService.setMeetingDelegate(meetingDelegate)
        this.meetingSessionService =
            MeetingSessionService()
    }


}
