/*
 * ARouter provider contract for a share-to-drive web screen. getShareFileWebView supplies a View,
 * and the other two methods take a View as the container or target for the share fragment.
 */
package com.qualatec.protocol.ultra.drive

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import app.share2.ShareFileListener
import com.alibaba.android.arouter.facade.template.IProvider

interface IShareFileWebViewProvider : IProvider {
    /**
     * 创建share to drive webView
     */
    fun getShareFileWebView(context: Context): View

    /**
     * push Share File Web Fragment
     */
    fun pushShareFileWebFragment(webContainerView: View, fragmentManager: FragmentManager,
                                 path: String, fromSource: Int, listener: ShareFileListener)

    /**
     * Takes a View, the same type that getShareFileWebView returns.
     */
    fun removeShareFileFragment(webView: View)
}
