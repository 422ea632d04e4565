/*
 * Describes the expected trace of an outgoing call as a tree of tag relations bounded by callStart
 * and callEnd. createRoot nests three start/end groups in order: pre-check, on-UI pre-check and
 * the call itself. Single states for the overview and the calling page sit around those groups.
 * The root is then passed to the flow's apply for further nodes. Subclasses shape the tree only
 * through overrides such as isVideoCall.
 */
package io.rongcloud.beemcall.base.log.tagflow

import app.rule.*

/**
 *  呼叫流程基类，子类实现不同的呼叫方式创建具体的呼叫流程
 */
sealed class CallTagFlow : BaseTagFlow() {

    override fun createRoot(): TagRelation {
        return startRelationShip(
            CallTraceTags.callStart(),
            endOf(CallTraceTags.callEnd())
        ) {
            // Required once, and the userId and callingUserId properties are attached to this
            // state.
            state(this, CallTraceTags.onCallOverviewReceived())
                .setMustCount(1)
                .addProps(
                    "userId".toProperty(),
                    "callingUserId".toProperty()
                )
            // 检查流程
            startRelationShip(this, CallTraceTags.preCheckStart(), endOf(CallTraceTags.preCheckEnd())) {
                state(this, CallTraceTags.preCheckStateCarrier())
                    .setMustCount(1)
                state(this, CallTraceTags.preCheckStateNetwork())
                    .setMustCount(1)
                state(this, CallTraceTags.preCheckStateMeeting())
                    .setMustCount(1)
                state(this, CallTraceTags.preCheckStatePermission())
                    .setMustCount(1)
                // When isVideoCall() returns true this task's count is 1; when it returns false
                // the count is 0.
                task(this, CallTraceTags.preCheckStateUseNewCall())
                    .setMustCount(if (isVideoCall()) 1 else 0)
                state(this, CallTraceTags.preCheckStateLocalBeemcall())
                    .setMustCount(1)
                // Unqualified, this resolves to the block's receiver, so the pre-check group
                // itself carries a count of 1.
                setMustCount(1)
            }
            // 呼叫页面
            state(this, CallTraceTags.callingOpenPage())
                .setMustCount(1)
            startRelationShip(this, CallTraceTags.preCheckOnUiStart(), endOf(CallTraceTags.preCheckOnUiEnd())) {
                state(this, CallTraceTags.preCheckOnUiStateBlackList())
                    .setMustCount(if (isVideoCall()) 1 else 0)
                state(this, CallTraceTags.preCheckOnUiStateLocalBeemCall())
                    .setMustCount(1)
                task(this, CallTraceTags.preCheckOnUiStateRemoteBeemCall())
                    .setMustCount(1)
                state(this, CallTraceTags.preCheckOnUiStateRemoteRtcRoom())
                    .setMustCount(1)
                // The three kick states get no count, unlike the rest of this group.
                state(this, CallTraceTags.preCheckOnUiStateShowKick())
                state(this, CallTraceTags.preCheckOnUiStateDoKick())
                state(this, CallTraceTags.preCheckOnUiStateDoCancelKick())
                setMustCount(1)
            }
            // 正式开始呼叫
            startRelationShip(this, CallTraceTags.callingStart(), endOf(CallTraceTags.callingEnd())) {
                state(this, CallTraceTags.callingMemberCheck())
                    .setMustCount(1)
                state(this, CallTraceTags.callingToUsersCheck())
                    .setMustCount(1)
                task(this, CallTraceTags.callingStartCall())
                    .setMustCount(1)
                setMustCount(1)
            }
            // Runs last, after every fixed node is declared, passing the root relation being
            // built.
            this@CallTagFlow.apply(this)
        }
    }

}
