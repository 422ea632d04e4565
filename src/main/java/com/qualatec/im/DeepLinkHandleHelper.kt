/*
 * Handles incoming deep links and acts only on the "bw" scheme with the official-account host.
 * Each link gets a unique tag in pendingTags while one shared waiting dialog is shown. An observer
 * that removes itself after the first value gets the result, and the dialog closes once no tags
 * are pending. If the user closes the dialog first, every pending tag moves to handledTags, and
 * their later results are dropped with no toast.
 */
package com.qualatec.im

import android.app.Activity
import android.app.Dialog
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.util5.TextUtil
import util.ToastUtils
import com.airbnb.lottie.LottieAnimationView
import com.qualatec.baselib.common.Consts
import com.qualatec.baselib.common.Status
import com.qualatec.baselib.model.Resource
import com.qualatec.im.qrcode.QRCodeResult
import com.qualatec.im.qrcode.QRCodeType
import com.qualatec.im.qrcode.QROfficialAccountInfo
import com.qualatec.im.widget.QRCodeResultHandler

object DeepLinkHandleHelper {

    // Tags of deep links whose result is still awaited
    private val pendingTags = mutableSetOf<String>()
    // Tags whose waiting dialog was closed by the user; their results are ignored
    private val handledTags = mutableSetOf<String>()
    /**
     * Appended to every tag, so handling the same URI twice yields different tags, for example
     * with suffixes 0 and 1.
     */
    private var tagCounter = 0
    private var dialogShowing = false
    private var dialog: Dialog? = null

    fun handleUri(uri: Uri, context: FragmentActivity) {
        val tag = uri.toString() + (tagCounter++)
        pendingTags.add(tag)
        if (TextUtils.equals(uri.scheme, "bw") &&
            TextUtils.equals(uri.host, Consts.PUSH_CONVERSATION_OFFICIAL_ACCOUNT_HOST)
        ) {
            showDialog(context)
            handleOfficialAccount(uri, context, tag)
        } else {
            // Other links are not handled, so their tag is dropped right away and no dialog
            // appears.
            pendingTags.remove(tag)
        }
    }

    private fun showDialog(activity: Activity) {
        // Only one dialog exists at a time, and later links share the one already on screen.
        if (dialogShowing) return
        dialogShowing = true
        val d = Dialog(activity)
        dialog = d
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) d.dismiss()
        })
        val body = activity.layoutInflater.inflate(R.layout.beem_im_fragment_deep_link_jump, null)
        bindDialogViews(body)
        d.setContentView(body)
        d.window?.setBackgroundDrawableResource(R.drawable.beem_im_sp_tip_dialog_bg)
        d.setCanceledOnTouchOutside(false)
        d.setOnDismissListener {
            // The identity check stops the dismissal of an old dialog from clearing the state that
            // belongs to a newer one.
            if (dialog === d) {
                dialog = null
                dialogShowing = false
            }
        }
        d.show()
    }

    private fun bindDialogViews(root: View) {
        val lottie = root.findViewById<LottieAnimationView>(R.id.lottie_view)
        val close = root.findViewById<TextView>(R.id.tv_close)
        lottie.playAnimation()
        close.setOnClickListener {
            dialog?.dismiss()
            movePendingTagsToHandled()
            // The flag is reset here directly, so the next deep link can open a fresh dialog.
            dialogShowing = false
        }
    }

    private fun handleOfficialAccount(uri: Uri, activity: FragmentActivity, tag: String) {
        val handler = QRCodeResultHandler(activity)
        val officialId = uri.getQueryParameter("id")
        val ts = uri.getQueryParameter("ts")
        // A missing id becomes an empty string, and 0 is passed as the default for ts.
        val result = QRCodeResult(
            QRCodeType.OFFICIAL_ACCOUNT,
            QROfficialAccountInfo(officialId.orEmpty(), TextUtil.parseLongOrDefault(ts, 0))
        )
        val data = MutableLiveData<Resource<String>>()
        val observer = object : Observer<Resource<String>> {
            override fun onChanged(value: Resource<String>) {
                // The observer removes itself on its first value, so each request is answered
                // once.
                data.removeObserver(this)
                if (pendingTags.contains(tag)) {
                    pendingTags.remove(tag)
                }
                // The user closed the dialog for this tag, so the result is discarded without
                // touching the dialog or showing a toast.
                if (handledTags.contains(tag)) {
                    handledTags.remove(tag)
                    return
                }
                // Other links still waiting keep the shared dialog open, and only the last result
                // to arrive closes it.
                if (pendingTags.isEmpty()) {
                    dialog?.dismiss()
                    dialogShowing = false
                }
                val message = value.data
                // A toast appears only for errors, and the data field is used as the message text.
                if (value.status == Status.ERROR && !TextUtils.isEmpty(message)) {
                    ToastUtils.show(message)
                }
            }
        }
        data.observe(activity, observer)
        // The tag is dropped when the activity is destroyed, so a result that never arrives does
        // not keep it pending.
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) pendingTags.remove(tag)
        })
        // The lambda reports whether the user has already closed the dialog for this tag.
        handler.checkOfficialAccount(result.result as QROfficialAccountInfo, data, "deeplink") { handledTags.contains(tag) }
    }

    private fun movePendingTagsToHandled() {
        handledTags.addAll(pendingTags)
        pendingTags.clear()
    }
}
