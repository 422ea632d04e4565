/*
 * Four lifecycle hooks a rule receives; MeetingRuleSet implements them.
 */
package com.qualatec.rtc.meeting.application.pool.rule

interface RuleCallbacks {
    fun onResume()
    fun onPause()
    fun onCreate()
    fun onDestroy()
}
