/*
 * Base presenter for the meeting screen; it reports BeemMeetingViewer as the class of its viewer.
 */
package cn.rongcloud.sealmeeting.mvp.contract

import cn.rongcloud.sealmeeting.mvp.base.BasePresenter

abstract class BeemMeetingPresenter : BasePresenter<BeemMeetingViewer>() {
    override fun getViewerClass(): Class<*> = BeemMeetingViewer::class.java
}
