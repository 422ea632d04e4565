/*
 * Hosts a web authorization page in a WebView and turns the page's JavaScript result into app
 * navigation. onCreate builds the layout, configures the WebView through initWebView, then loads
 * the "url" intent extra, and a title-bar button reloads the page. The page reports back by
 * calling end on the bridge named "ad": code 0 routes to the main activity and then finishes this
 * screen, while any other code opens the join-team screen and shows a toast. SSL errors cancel the
 * load and show a dialog, and session cookies are cleared when the activity is destroyed.
 */
package com.qualatec.team.ui

import android.app.AlertDialog
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.qualatec.im.base.BaseActivity
import com.qualatec.im.team.R
import com.qualatec.im.team.databinding.ActivityAdAuthWebviewBinding
import com.qualatec.protocol.router.BeemRouterUtils
import com.qualatec.protocol.router.RouterUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import stack.ActivityStack
import app.util.Logger2
import util.ResourceUtils
import util.ToastUtils

class AdAuthWebViewActivity: BaseActivity() {
    private lateinit var binding: ActivityAdAuthWebviewBinding

    fun initWebView() {
        // Page script reaches the bridge as ad.end(code, message); the bridge is registered here,
        // before onCreate calls loadUrl, so it is in place for the first page.
        binding.webView.addJavascriptInterface(AdJsBridge(), "ad")

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.useWideViewPort = true // 适应屏幕
        binding.webView.settings.builtInZoomControls = true
        binding.webView.settings.displayZoomControls = false
        binding.webView.settings.setSupportZoom(true)
        binding.webView.webViewClient = SslWebViewClient()
        binding.webView.webChromeClient = ProgressWebChromeClient()
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.defaultTextEncodingName = "utf-8" //设置字符编码
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAdAuthWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initWebView()
        intent.getStringExtra("url")?.let {
            binding.webView.loadUrl(it)
            // Hands the same URL to the analytics library's JS hook after the load has been
            // started.
            JSHookAop.loadUrl(binding.webView, it)
        }

        binding.titleBar.setRightBtnClickListener { view ->
            binding.webView.reload()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null skips the completion callback; this clears every session cookie in the
        // app's WebView cookie store, not only this page's.
        CookieManager.getInstance().removeSessionCookies(null)
    }

    fun handleFailure() {
        Logger2.verbose(TAG, "onFailure")

        ActivityStack.getInstance().openActivity(BeemRouterUtils.getClassByPath("/team/join_team"), BeemRouterUtils.getFilterNormalActivity())
        ToastUtils.show(ResourceUtils.getStringRes(R.string.account_not_exist))
    }

    fun handleSuccess() {
        Logger2.verbose(TAG, "onSuccess")

        val bundle = Bundle()
        bundle.putInt("from", 5)
        bundle.putInt("show_tab", 1)
        // This activity finishes only inside onArrival, so it stays open if the route never
        // reaches its target.
        RouterUtils.routeToMainActivity(this, bundle, false, object : NavCallback() {
            override  fun onArrival(postcard: Postcard) {
                finish()
            }
        })
    }

    inner class SslWebViewClient : WebViewClient() {
        override fun onReceivedSslError(
            view: WebView,
            handler: SslErrorHandler,
            error: SslError
        ) {
            // The request is cancelled before the dialog appears, so a page with an invalid
            // certificate never loads; the OK button only records the click for analytics.
            handler.cancel()
            val builder = AlertDialog.Builder(view.context)
            builder.setMessage(R.string.rc_notification_error_ssl_cert_invalid)
            builder.setPositiveButton(
                R.string.rc_dialog_ok
            ) { dialog, which ->
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
            val dialog = builder.create()
            dialog.show()
        }
    }

    inner class ProgressWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            // At 100 the bar hides; any lower value, such as 40, shows the bar filled to 40.
            if (newProgress == 100) {
                binding.progressbar.visibility = View.GONE
            } else {
                binding.progressbar.visibility = View.VISIBLE
                binding.progressbar.progress = newProgress
            }
            super.onProgressChanged(view, newProgress)
        }

        override fun onCloseWindow(window: WebView) {
            super.onCloseWindow(window)
            // Runs when page script closes its window; the check keeps finish from being called on
            // an activity that is already finishing.
            if (isFinishing.not()) {
                finish()
            }
        }
    }

    inner class AdJsBridge {
        /**
         * WebView calls this method from its own background thread, not the main thread, so
         * handleSuccess and handleFailure run on that thread too.
         */
        @JavascriptInterface
        fun end(code: Int, message: String) {
            Logger2.verbose(TAG, "code: $code, message: $message")

            // Only 0 counts as success; every other value, negative ones included, takes the
            // failure path.
            if (code == 0) {
                handleSuccess()
            } else {
                handleFailure()
            }
        }
    }

    companion object {
        private const val TAG = "AdAuthWebViewActivity"
    }
}
