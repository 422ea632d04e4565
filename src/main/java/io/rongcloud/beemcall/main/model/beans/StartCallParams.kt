/*
 * Describes a new outgoing call: the invitees, audio or video, the conversation type, and the
 * entry point and page it started from. Builder gathers these through chained setters over its
 * defaults, and build() creates the params. fromStartParams reads callType, mediaType and
 * clientSessionId to create the call's tracking record.
 */
package io.rongcloud.beemcall.main.model.beans

import call.model.ConversationType
import cn.rongcloud.rtc.base.RCRTCMediaType

/**
 * The clientSessionId default is the current time in milliseconds, evaluated when each instance is
 * constructed.
 */
data class StartCallParams(

    /** 被邀请用户 */
    val inviteUserList: List<String>,

    /** 是否是秘密拨打 */
    val isSecretCall: Boolean,

    /** 媒体类型 */
    val mediaType: RCRTCMediaType,

    /** 通话类型 */
    val callType: ConversationType,

    /** 群组 id */
    val groupId: String = "",

    /** 组织 id */
    val orgId: String = "",

    /** 通话入口 */
    val initiatingEntry: String,

    /** 来自哪个页面 */
    val fromPage: String,

    /** 通话进程 id */
    val clientSessionId: String = System.currentTimeMillis().toString(),

    /** 是否是老秘密聊天 */
    val isOldSecretChat: Boolean = false

) {
    /**
     * Starts as a private audio call with no invitees and empty strings; every setter returns this
     * same Builder so calls can chain.
     */
    class Builder {
        /** 被邀请用户 */
        private var inviteUserList: List<String> = listOf()

        /** 是否是秘密拨打 */
        private var isSecretCall: Boolean = false

        /** 媒体类型 */
        private var mediaType: RCRTCMediaType = RCRTCMediaType.AUDIO

        /** 通话类型 */
        private var callType: ConversationType = ConversationType.PRIVATE

        /** 组 id */
        private var groupId: String = ""


        /** 组织 id */
        private var orgId: String = ""
        /** 通话入口 */
        private var initiatingEntry: String = ""

        /** 来自哪个页面 */
        private var fromPage: String = ""

        /**
         * clientSessionId and isOldSecretChat are not passed, so each build() gets a new
         * time-based session id and isOldSecretChat is false.
         */
        fun build(): StartCallParams {
            // Arguments are positional and must keep the constructor's order, with orgId between
            // groupId and initiatingEntry.
            return StartCallParams(
                inviteUserList,
                isSecretCall,
                mediaType,
                callType,
                groupId,
                orgId,
                initiatingEntry,
                fromPage
            )
        }

        /** 通话类型 */
        fun setCallType(callType: ConversationType): Builder {
            // Only PRIVATE makes fromStartParams mark the call as single.
            this.callType = callType
            return this
        }

        /** 来自哪个页面 */
        fun setFromPage(fromPage: String): Builder {
            this.fromPage = fromPage
            return this
        }

        /** 分组 id */
        fun setGroupId(groupId: String): Builder {
            this.groupId = groupId
            return this
        }

        /** 通话入口 */
        fun setInitiatingEntry(initiatingEntry: String): Builder {
            this.initiatingEntry = initiatingEntry
            return this
        }

        /** 设置被邀请用户 */
        fun setInviteUserList(inviteUserList: List<String>): Builder {
            this.inviteUserList = inviteUserList
            return this
        }

        /** 是否是秘密拨打 */
        fun setSecretCall(isSecretCall: Boolean): Builder {
            this.isSecretCall = isSecretCall
            return this
        }

        /** 媒体类型 */
        fun setMediaType(mediaType: RCRTCMediaType): Builder {
            // Only AUDIO makes fromStartParams mark the call as audio; any other type counts as
            // not audio.
            this.mediaType = mediaType
            return this
        }

    }
}
