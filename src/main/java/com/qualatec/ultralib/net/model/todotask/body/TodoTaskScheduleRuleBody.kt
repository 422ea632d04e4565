/*
 * Bundles deadline, repeatType and everyValue, each of which defaults to zero when omitted.
 */
package com.qualatec.ultralib.net.model.todotask.body

data class TodoTaskScheduleRuleBody(
    val deadline: Long = 0, //止り時間
    val repeatType: Int = 0,
    val everyValue: Int = 0,//どのくらいの間隔で繰り返すか Number
)
