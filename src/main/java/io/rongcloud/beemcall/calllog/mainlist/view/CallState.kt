/*
 * Describes a call being set up: who is called, the media and conversation type, whether it is an
 * invite, plus extra context such as group members, selected and in-call users and where the call
 * started. The Builder takes the entry and page strings, accepts optional chained settings, and
 * build() creates the state from the four identity values before copying the other fields onto it.
 * Only those four constructor values decide equality, hashing and the text form, so the mutable
 * extras never affect them.
 */
package io.rongcloud.beemcall.calllog.mainlist.view

import call.model.ConversationType
import io.rongcloud.beemcall.main.model.beans.UserInfo2

/**
 * The four constructor values are fixed once built; every property below can still be changed
 * afterwards.
 */
class CallState(
        val userType: UserType,
        val mediaType: MediaType,
        val callType: ConversationType,
        val isInvite:Boolean){

    var previousState:CallState? = null
    var fromCallLogItem:Boolean = false
    var groupId:String? = null
    var sessionId:String? = null
    var redial:Boolean = false
    var fromPage:String = ""
    var initiatingEntry:String = ""
    var groupUserList:List<UserInfo2> = emptyList()
    private var pendingUsers:List<UserInfo2> = emptyList()
    var selectedUsers:List<UserInfo2> = emptyList()
    var inCallUsers:List<UserInfo2> = emptyList()

    /**
     * Compares userType, mediaType, callType and isInvite only, so states with different users,
     * groups or sessions still count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)return true
        if (other !is CallState)return false

        if (userType != other.userType)return false
        if (mediaType != other.mediaType)return false
        if (callType != other.callType)return false
        if (isInvite != other.isInvite)return false
        return true
    }

    /**
     * Uses the same four values as equals, combined as ((u*31+m)*31+c)*31+i, so equal states
     * always hash alike.
     */
    override fun hashCode(): Int {
        var result = userType.hashCode()
        result = 31 * result + mediaType.hashCode()
        result = 31 * result + callType.hashCode()
        result = 31 * result + isInvite.hashCode()
        return result
    }

    override fun toString(): String {
        return "State(userType=$userType, mediaType=$mediaType, callType=$callType, isInvite=$isInvite)"
    }

    /**
     * Each setter returns this same builder so calls can be chained.
     */
    @Suppress("unused")
    class Builder(initiatingEntry: String, fromPage: String) {
        private lateinit var userType:UserType
        private lateinit var mediaType:MediaType
        private lateinit var callType:ConversationType
        private lateinit var groupUserList:List<UserInfo2>
        private lateinit var selectedUsers:List<UserInfo2>
        private var inCallUsers:List<UserInfo2> = emptyList()
        private var previousState:CallState? = null
        private var fromCallLogItem:Boolean = false
        private var groupId:String? = null
        private var invite = false
        private var sessionId:String? = null
        private var redial:Boolean = false
        private var fromPage: String = fromPage
        private var initiatingEntry: String = initiatingEntry

        /**
         * Defaults are a contact user, audio-and-video media, a private conversation and empty
         * lists, which lets build() succeed with no setter called and keeps the lateinit fields
         * from throwing.
         */
        init {
            this.userType = UserType.CONTACT
            this.mediaType = MediaType.AUDIO_VIDEO
            this.callType = ConversationType.PRIVATE
            this.groupUserList = emptyList()
            this.selectedUsers = emptyList()
        }

        fun mediaType(mediaType: MediaType):Builder{
            this.mediaType = mediaType
            return this
        }

        fun callType(callType: ConversationType):Builder{
            this.callType = callType
            return this
        }

        fun fromCallLogItem(fromCallLogItem: Boolean):Builder{
            this.fromCallLogItem = fromCallLogItem
            return this
        }

        fun groupId(groupId: String?):Builder{
            this.groupId = groupId
            return this
        }

        fun groupUserList(groupUserList: List<UserInfo2>):Builder{
            this.groupUserList = groupUserList
            return this
        }

        fun inCallUsers(inCallUsers: List<UserInfo2>):Builder{
            this.inCallUsers = inCallUsers
            return this
        }

        fun invite(isInvite:Boolean):Builder{
            this.invite = isInvite
            return this
        }

        fun selectedUsers(selectedUsers: List<UserInfo2>):Builder{
            this.selectedUsers = selectedUsers
            return this
        }

        fun userType(userType: UserType):Builder{
            this.userType = userType
            return this
        }

        /**
         * The identity values go into the constructor and the rest are assigned afterwards. The
         * lists are stored as the same objects that were passed in, not as copies.
         */
        fun build():CallState{
            return CallState(userType,mediaType,callType,invite).apply {
                this.groupUserList = this@Builder.groupUserList
                this.selectedUsers = this@Builder.selectedUsers
                this.previousState = this@Builder.previousState
                this.fromCallLogItem = this@Builder.fromCallLogItem
                this.groupId = this@Builder.groupId
                this.inCallUsers = this@Builder.inCallUsers
                this.fromPage = this@Builder.fromPage
                this.initiatingEntry = this@Builder.initiatingEntry
                this.sessionId = this@Builder.sessionId
                this.redial = this@Builder.redial
            }
        }
    }
}
