/*
 * Viewer contract for the meeting screen, which can show and dismiss a progress dialog.
 */
package cn.rongcloud.sealmeeting.mvp.contract

import cn.rongcloud.sealmeeting.mvp.base.Viewer

interface BeemMeetingViewer : Viewer {

    fun showProgressDialog()

    fun dismissProgressDialog()

}
