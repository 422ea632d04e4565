/*
 * Lets the app front end embed a shared-file web view and then drive it. The view is created here,
 * the caller adds it to its own container, and then hands the same view back to push or remove the
 * share fragment.
 */
package com.qualatec.ultradrive.provider

import android.content.Context
import android.view.View

import androidx.fragment.app.FragmentManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.qualatec.protocol.ultra.drive.IShareFileWebViewProvider
import com.qualatec.ultradrive.view.MeetingShareWebView

import app.share2.ShareFileListener

@Route(path = "/cal_shimo/cal_shimo_meeting_share_webview/")
class MeetingShareWebProviderImpl : IShareFileWebViewProvider {
    /**
     * app前端获取webview展示
     * app前端拿到webview，自己先addview进入自己的容器
     * 返回webview container给app前端，作为参数传递打pushShareFileWebFragment方方法中
     * @param context 上下文
     * @return webview
     */
    override fun getShareFileWebView(context: Context): View {
        // Builds a new view on each call and caches nothing, so the instance returned here is the
        // one the push and remove calls need.
        return MeetingShareWebView(context)
    }

    override fun pushShareFileWebFragment(
        webContainerView: View,
        fragmentManager: FragmentManager,
        path: String,
        fromSource: Int,
        listener: ShareFileListener
    ) {
        // A view that is not a MeetingShareWebView is ignored without error, both here and in the
        // removal below.
        if (webContainerView is MeetingShareWebView) {
            webContainerView.pushFragment(fragmentManager, path, fromSource, listener)
        }
    }

    override fun removeShareFileFragment(webView: View) {
        if (webView is MeetingShareWebView) {
            webView.removeFragment()
        }
    }

    /**
     *  由Router初始化方法init调用
     */
    override fun init(context: Context?) {

    }
}
