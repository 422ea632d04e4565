/*
 * Describes the expected trace on the receiving side of a call. A blank/empty root holds two
 * sibling groups. The first tracks receipt of the call push and carries a 60-second timeout rule.
 * The second runs from callStart to callEnd through the overview state, incoming notices, a
 * pre-check with a switch on preCheckVersion, the callee page and an accept group. It then hands
 * that group to the flow's apply for subclass nodes.
 */
package io.rongcloud.beemcall.base.log.tagflow

import app.rule.*

sealed class RelationTagFlow : BaseTagFlow() {

    override fun createRoot(): TagRelation {
        // blankTag and emptyTag only bracket the two groups, and no count is set on the root
        // itself.
        return startRelationShip(CallTraceTags.blankTag(), endOf(CallTraceTags.emptyTag())) {
            startRelationShip(this, CallTraceTags.receivedCallPushStart(), endOf(CallTraceTags.receivedCallPushEnd())) {
                state(this, CallTraceTags.receivedCallPush())
                    .setMustCount(1)
                // imStatusChange gets no count here, unlike receivedCallPush.
                state(this, CallTraceTags.imStatusChange())
                // Pairs a limit of 60 with a WARN-level error rule on StateTagData for the push
                // group; the rule's message names 60 seconds.
                setTimeout(
                    ValueLimit(
                        60,
                        ErrorRule2<StateTagData>(ErrorLevel.WARN, "流程结束超时60s错误")
                    )
                )
            }
            startRelationShip(this, CallTraceTags.callStart(),  endOf(CallTraceTags.callEnd())) {
                state(this, CallTraceTags.onCallOverviewReceived())
                    .setMustCount(1)
                    .addProps(
                        "userId".toProperty(),
                        "callingUserId".toProperty()
                    )
                state(this, CallTraceTags.receiveCall())
                state(this, CallTraceTags.onNewCallIncoming())
                startRelationShip(this, CallTraceTags.preCheckStart(), endOf(CallTraceTags.preCheckEnd())) {
                    // The switch keyed by preCheckVersion holds two branches: the system
                    // incoming-call group and the app-level addAppNewIncomingCall state. The
                    // trailing count of 1 is set on the switch.
                    switchRelationShip(this, CallTraceTags.preCheckVersion()) {
                        startRelationShip(
                            this,
                            CallTraceTags.systemIncomingCallStart(),
                            endOf(CallTraceTags.systemIncomingCallEnd())
                        ) {
                            state(this, CallTraceTags.addSystemNewIncomingCall())
                            state(this, CallTraceTags.createIncomingConnection())
                            state(this, CallTraceTags.showIncomingCallUi())
                        }
                        state(this, CallTraceTags.addAppNewIncomingCall())
                        setMustCount(1)
                    }
                    state(this, CallTraceTags.callApiAddNewIncomingCall())
                        .setMustCount(1)
                    state(this, CallTraceTags.preCheckAppIsForeground())
                        .setMustCount(1)
                    setMustCount(1)
                }
                state(this, CallTraceTags.calleeOpenPage())
                startRelationShip(this, CallTraceTags.acceptCallStart(), endOf(CallTraceTags.acceptCallEnd())) {
                    state(this, CallTraceTags.preCheckStateNetwork())
                        .setMustCount(1)
                    state(this, CallTraceTags.preCheckStatePermission())
                        .setMustCount(1)
                    state(this, CallTraceTags.checkOtherDeviceHasRtcRoom())
                        .setMustCount(1)
                    state(this, CallTraceTags.preCheckOnUiStateShowKick())
                    state(this, CallTraceTags.preCheckOnUiStateDoKick())
                    state(this, CallTraceTags.preCheckOnUiStateDoCancelKick())
                    task(this, CallTraceTags.callingAcceptCall())
                        .setMustCount(1)
                    setMustCount(1)
                }
                // Sits after the accept group and has no count.
                state(this, CallTraceTags.acceptCallRepeat())
                // 子类可在此追加流程节点
                this@RelationTagFlow.apply(this)
            }
        }
    }

}
