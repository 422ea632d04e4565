/*
 * Declares the getters through which the meeting module reaches its chat, repository, session,
 * database, platform, event, recorder and room-state services, all typed by the same V. Defaults
 * builds concrete services from any such factory. Those builders depend on each other through the
 * factory: the pool, member and start services are built from getRoomStateStore(), and the room
 * store is built from getServiceFactory(). An implementation that returns createRoomStore from
 * getRoomStateStore therefore needs getServiceFactory usable first. It must also keep
 * getServiceFactory from calling getRoomStateStore, or the two calls recurse.
 */
package com.qualatec.rtc.meeting

import com.qualatec.rtc.common.domain.system.PlatformServices
import com.qualatec.rtc.meeting.application.chat.ChatViewModel
import com.qualatec.rtc.meeting.application.member.MeetingMemberServiceImpl
import com.qualatec.rtc.meeting.application.member.MemberViewModel
import com.qualatec.rtc.meeting.application.pool.MeetingMemberPoolService
import com.qualatec.rtc.meeting.application.pool.QuataLia
import com.qualatec.rtc.meeting.application.start.MeetingStartPresenter
import com.qualatec.rtc.meeting.application.start.StartMeetingService
import com.qualatec.rtc.meeting.db.MeetingDatabase
import com.qualatec.rtc.meeting.domain.repository.MeetingRepository
import com.qualatec.rtc.meeting.domain.service.MeetingSessionService
import com.qualatec.rtc.meeting.domain.service.background.MeetingBackgroundApi
import com.qualatec.rtc.meeting.domain.service.background.MeetingBackgroundService
import dbhandle.DbHandle
import app.meeting.proxy.MeetingSessionProxyService
import app.meeting.proxy.MeetingSessionProxyServiceImpl
import app.rtc.events.RtcCallController
import app.rtc.meeting.RtcMeetingExtension
import shareapi.MeetingShareApi

internal interface PlatformFactory<V : Any> {
    fun getChatService(): ChatViewModel
    fun getMemberRepository(): MeetingRepository<V>
    fun getSessionManager(): RtcMeetingExtension

    fun getDatabase(): DbHandle<MeetingDatabase>

    fun getCommonSystem(): PlatformServices

    fun getRoomStateStore(): MeetingSessionProxyService<V>

    fun getEventHub():RtcCallController<V>

    fun getServiceFactory(): MeetingSessionService<V>

    fun getRecorder(): MeetingShareApi

    /** 各服务的默认创建方式。 */
    object Defaults{

        /**
         * The factory argument is unused; each call returns a new MeetingBackgroundService.
         */
        fun <V : Any> createBackgroundService(s: PlatformFactory<V>): MeetingBackgroundApi<V> = MeetingBackgroundService()

        /**
         * Each call wraps whatever room store the factory returns at that moment.
         */
        fun <V : Any> createPoolService(s: PlatformFactory<V>): QuataLia<V> = MeetingMemberPoolService(s.getRoomStateStore())

        fun <V : Any> createMemberService(s: PlatformFactory<V>): MemberViewModel<V> = MeetingMemberServiceImpl(s.getRoomStateStore())
        /**
         * Like the member service, a new instance is built on every call around the factory's room
         * store.
         */
        fun <V : Any> createStartService(s: PlatformFactory<V>): MeetingStartPresenter<V> = StartMeetingService(s.getRoomStateStore())
        /**
         * Creates nothing itself; it returns the chatService held by the factory's session
         * service.
         */
        fun <V : Any> createChatService(s: PlatformFactory<V> ): ChatViewModel = s.getServiceFactory().chatService

        /**
         * Obtained through MeetingSessionProxyServiceImpl.getInstance rather than a constructor,
         * passing the factory's session service.
         */
        fun <V : Any> createRoomStore(s: PlatformFactory<V>): MeetingSessionProxyService<V> = MeetingSessionProxyServiceImpl.getInstance(s.getServiceFactory())
    }

}
