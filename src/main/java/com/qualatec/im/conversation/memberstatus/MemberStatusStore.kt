/*
 * Holds process-wide member and block status as five boolean flags, each paired with a hot
 * SharedFlow of MemberState. Each emit method first stores the state's value for synchronous reads
 * through the is getters, then emits the whole state to subscribers. reset clears every flag and
 * emits a default state on all five flows. Only the blocked, hidden and block flows are exposed as
 * flows; active and pending can be read only through their getters.
 */
package com.qualatec.im.conversation.memberstatus

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

internal object MemberStatusStore {
    /**
     * With default settings there is no replay and no buffer, so emit suspends until every current
     * subscriber has taken the value. A value emitted while there are no subscribers is dropped,
     * so a late collector sees nothing until the next emit.
     */
    private val memberActiveEvents = MutableSharedFlow<MemberState>()
    private val memberActiveStates = memberActiveEvents.asSharedFlow()
    private val memberPendingEvents = MutableSharedFlow<MemberState>()
    private val memberPendingStates = memberPendingEvents.asSharedFlow()
    private val memberBlockedEvents = MutableSharedFlow<MemberState>()
    private val memberBlockedStates = memberBlockedEvents.asSharedFlow()
    private val memberHiddenEvents = MutableSharedFlow<MemberState>()
    private val memberHiddenStates = memberHiddenEvents.asSharedFlow()
    private val blockEvents = MutableSharedFlow<MemberState>()
    private val blockStates = blockEvents.asSharedFlow()

    /**
     * These hold the last value passed to each emit method, so the getters can answer without
     * collecting a flow.
     */
    private var memberActive = false
    private var memberPending = false
    private var memberBlocked = false
    private var memberHidden = false
    private var blockActive = false

    /**
     * 重置
     */
    suspend fun reset() {
        // All flags are cleared before the first emit, so a subscriber that reacts to any default
        // state already reads every flag as false through the getters.
        memberActive = false
        memberPending = false
        memberBlocked = false
        memberHidden = false
        blockActive = false
        emitMemberActive(MemberState())
        emitMemberPending(MemberState())
        emitMemberBlocked(MemberState())
        emitMemberHidden(MemberState())
        emitBlockState(MemberState())
    }

    fun getBlockActive(): SharedFlow<MemberState> {
        return blockStates
    }
    fun getMemberBlocked(): SharedFlow<MemberState> {
        return memberBlockedStates
    }
    fun getMemberHidden(): SharedFlow<MemberState> {
        return memberHiddenStates
    }

    fun isMemberActive(): Boolean {
        return memberActive
    }
    fun isMemberPending(): Boolean {
        return memberPending
    }
    fun isMemberBlocked(): Boolean {
        return memberBlocked
    }
    fun isMemberHidden(): Boolean {
        return memberHidden
    }
    /**
     * This is true when either flag is set; for example, active false with pending true gives
     * true.
     */
    fun isMemberActiveOrPending(): Boolean {
        return memberActive || memberPending
    }
    fun isBlockActive(): Boolean {
        return blockActive
    }

    suspend fun emitBlockState(blockState: MemberState) {
        // The flag is written before emit, so the getters report the new value even while emit is
        // suspended waiting on subscribers.
        blockActive = blockState.value
        blockEvents.emit(blockState)
    }
    suspend fun emitMemberActive(memberState: MemberState) {
        memberActive = memberState.value
        memberActiveEvents.emit(memberState)
    }
    suspend fun emitMemberBlocked(memberState: MemberState) {
        memberBlocked = memberState.value
        memberBlockedEvents.emit(memberState)
    }
    suspend fun emitMemberPending(memberState: MemberState) {
        memberPending = memberState.value
        memberPendingEvents.emit(memberState)
    }
    suspend fun emitMemberHidden(memberState: MemberState) {
        memberHidden = memberState.value
        memberHiddenEvents.emit(memberState)
    }
}
