/*
 * Bundles the functions that repository code uses to reach the meeting session. It covers reading
 * the meeting id, creating sequence ids and sync versions, sending signals and registering state
 * updaters, plus a flow of the current user id. Repositories call these lambdas on each request
 * instead of keeping the values.
 */
package com.qualatec.rtc.meeting.domain.repository

import com.qualatec.rtc.common.extension.ResultCallback2
import com.qualatec.rtc.meeting.getPlatformFactoryInternal
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import app.im.model.UserInfo

data class RepositoryContext(
    val getMeetingId: () -> String,
    val createUpSeqId: () -> String,
    val createSyncVersion: () -> Long,
    val sendSignal: (method: String, request: ByteArray, callback: ResultCallback2<ByteArray?>) -> Unit,
    val currUserId:  StateFlow<String> = sharedCurrUserId,
    val updateInfoListener: (updater: MeetingStateUpdater) -> Unit,
) {
    companion object {
        /**
         * Built on first use, when a context is created without its own currUserId. From then on
         * it collects the recorder's shared UserInfo flow in GlobalScope and reads "" until the
         * first UserInfo arrives. Every defaulted context shares this flow.
         */
        private val sharedCurrUserId: StateFlow<String> by lazy {
            UserIdFlow(getPlatformFactoryInternal<Any>().getRecorder().getShareStateFlow())
                .stateIn(
                    GlobalScope,
                    SharingStarted.Eagerly,
                    "")
        }
    }

    /**
     * Maps every UserInfo to its userId with no filtering. The StateFlow above drops consecutive
     * equal ids.
     */
    class UserIdFlow(
        private val source: Flow<UserInfo>
    ) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            source.collect(UserIdCollector(collector))
        }

        private class UserIdCollector(
            private val collector: FlowCollector<String>
        ) : FlowCollector<UserInfo> {
            override suspend fun emit(value: UserInfo) {
                collector.emit(value.userId)
            }
        }
    }
}
