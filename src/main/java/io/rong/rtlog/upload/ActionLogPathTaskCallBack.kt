/*
 * Reports the output log cache path once a task finishes by response.
 */
package io.rong.rtlog.upload

interface ActionLogPathTaskCallBack {
    fun onTaskFinishByResponse(outputLogCachePath: String?)
}
