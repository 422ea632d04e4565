/*
 * Hosts a ShimoDefFragment inside an inflated layout so a document page can be embedded in a view.
 * pushFragment builds the fragment with its arguments and listener and swaps it into the
 * container. removeFragment later removes that same fragment through the manager kept from the
 * push, so a push must come first.
 */
package com.qualatec.ultradrive.view

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import app.share2.ShareFileListener
import com.qualatec.ultradrive.R
import com.qualatec.ultradrive.ShimoDefFragment

class MeetingShareWebView : FrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private var fragmentManager: FragmentManager? = null
    private var fragment: ShimoDefFragment? = null
    private var listener :ShareFileListener? = null
    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_share_file_webview, this, true)
    }

    /**
     * A null or empty path is left out of the bundle, while the source value and a false
     * isFromShimoActivity flag are always set.
     */
    fun pushFragment(fragmentManager: FragmentManager, path: String?, fromSource:Int, listener: ShareFileListener) {
        this.fragmentManager = fragmentManager
        fragment = ShimoDefFragment()
        val b = Bundle()
        if (!TextUtils.isEmpty(path)) {
            b.putString("shimo_target_path", path)
        }
        b.putInt("shimo_from_source", fromSource)
        b.putBoolean("isFromShimoActivity", false)
        fragment?.shareFileListener = listener
        fragment?.arguments = b
        fragmentManager.beginTransaction().apply {
            replace(R.id.web_fragment_container_layout, fragment!!)
            // The transaction may run after the host has saved its state, at the cost of possibly
            // being lost on restore.
            commitAllowingStateLoss()
        }
    }

    fun removeFragment() {
        if(fragment != null && fragmentManager != null) {
            fragmentManager?.beginTransaction()?.remove(fragment!!)?.commitAllowingStateLoss()
        }
        listener = null
    }
}
