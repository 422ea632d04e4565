/*
 * Wraps upstream flows in hand-written Flow and FlowCollector pairs that filter or map each value
 * before it reaches the downstream collector, behaving like the filter and map operators. Each
 * outer flow does nothing until collected. Its collect then wraps the downstream collector and
 * collects the upstream, so every emission passes through the wrapper's emit on the collecting
 * coroutine. The two user-id filters compare each value against the current user, looked up again
 * on every emission. The other classes reduce page lists, pairs, user info and device info to a
 * list or a Boolean.
 */
package io.rongcloud.beemcall.main.view.window.view

import io.rongcloud.beemcall.api.CurrentUserLoader
import io.rongcloud.beemcall.main.model.VideoPageList
import io.rongcloud.beemcall.main.model.beans.CallUserInfo
import io.rongcloud.beemcall.main.model.beans.DeviceInfo
import io.rongcloud.beemcall.main.model.beans.UserBaseInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class CallWindowFlows {

    private class PairFilterFlow(
        private val upstream: Flow<Pair<List<CallUserInfo>, Boolean>>
    ) : Flow<Pair<List<CallUserInfo>, Boolean>> {
        override suspend fun collect(collector: FlowCollector<Pair<List<CallUserInfo>, Boolean>>) {
            // A new wrapper is built on each collect call, so separate collectors share no state.
            upstream.collect(PairFilterCollector(collector))
        }

        class PairFilterCollector(
            private val downstream: FlowCollector<Pair<List<CallUserInfo>, Boolean>>
        ) :
            FlowCollector<Pair<List<CallUserInfo>, Boolean>> {
            override suspend fun emit(value: Pair<List<CallUserInfo>, Boolean>) {
                val (list, booleanValue) = value
                // Forwards the pair unchanged only when the list has at least one entry and the
                // flag is false; for example, both (empty, false) and (non-empty, true) are
                // dropped.
                if (list.isNotEmpty() && !booleanValue) {
                    downstream.emit(value)
                }
            }
        }
    }

    private class EqualIdFilterFlow(private val upstream: Flow<CallUserInfo>) :
        Flow<CallUserInfo> {
        override suspend fun collect(collector: FlowCollector<CallUserInfo>) {
            upstream.collect(EqualIdFilterCollector(collector))
        }

        class EqualIdFilterCollector(private val downstream: FlowCollector<CallUserInfo>) :
            FlowCollector<CallUserInfo> {
            override suspend fun emit(value: CallUserInfo) {
                // The current user is read anew for each value, so a change of current user
                // applies from the next emission on; only entries with a matching id pass.
                if (value.userId == CurrentUserLoader.getUserSync().userId) {
                    downstream.emit(value)
                }
            }
        }
    }

    private class NotEqualIdFilterFlow(private val upstream: Flow<CallUserInfo>):Flow<CallUserInfo>{
        override suspend fun collect(collector: FlowCollector<CallUserInfo>) {
            upstream.collect(NotEqualIdFilterCollector(collector))
        }

        class NotEqualIdFilterCollector(private val downstream: FlowCollector<CallUserInfo>):FlowCollector<CallUserInfo>{
            override suspend fun emit(value: CallUserInfo) {
                // This is the complement of EqualIdFilterCollector: it drops the current user's
                // own entry and passes everyone else.
                if (value.userId != CurrentUserLoader.getUserSync().userId) {
                    downstream.emit(value)
                }
            }
        }
    }

    private class ResultListFlow(private val upstream: Flow<VideoPageList>):Flow<List<CallUserInfo>>{
        override suspend fun collect(collector: FlowCollector<List<CallUserInfo>>) {
            upstream.collect(ResultListCollector(collector))
        }

        class ResultListCollector(private val downstream: FlowCollector<List<CallUserInfo>>):FlowCollector<VideoPageList>{
            override suspend fun emit(value: VideoPageList) {
                // Only the users of the first page are forwarded; any later pages in the same
                // value are ignored.
                val list = value.pages[0].users
                downstream.emit(list)
            }
        }
    }

    private class PairListFlow(private val upstream: Flow<Pair<List<CallUserInfo>, Boolean>>):Flow<List<CallUserInfo>>{
        override suspend fun collect(collector: FlowCollector<List<CallUserInfo>>) {
            upstream.collect(PairListCollector(collector))
        }

        class PairListCollector(private val downstream: FlowCollector<List<CallUserInfo>>):FlowCollector<Pair<List<CallUserInfo>,Boolean>>{
            override suspend fun emit(value: Pair<List<CallUserInfo>, Boolean>) {
                // The flag is discarded and the list is forwarded whatever its size or flag,
                // unlike PairFilterFlow, which drops some pairs.
                val (list, _) = value
                downstream.emit(list)
            }
        }
    }

    private class HttpStatusFlow(private val upstream: Flow<UserBaseInfo>):Flow<Boolean>{
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(HttpStatusCollector(collector))
        }

        class HttpStatusCollector(private val downstream: FlowCollector<Boolean>):FlowCollector<UserBaseInfo>{
            /**
             * Every user info yields exactly one Boolean; nothing is filtered out.
             */
            override suspend fun emit(value: UserBaseInfo) {
                // true when the call state is 402
                downstream.emit(value.callState == 402)
            }
        }
    }


    private class StateFlagFlow(private val upstream: Flow<DeviceInfo>):Flow<Boolean>{
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(StateFlagCollector(collector))
        }

        class StateFlagCollector(private val downstream: FlowCollector<Boolean>):FlowCollector<DeviceInfo>{
            override suspend fun emit(value: DeviceInfo) {
                // The flag is passed through as-is, one Boolean per device info, and repeated
                // values are not removed.
                downstream.emit(value.onThePhone)
            }
        }
    }
}
