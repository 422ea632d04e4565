/*
 * Confirmation dialog shown before a selected file is shared. onCreate inflates the layout, binds
 * the views, wires the two buttons and then calls setData. setData treats a file whose shareMode
 * is "private" with collaboratorSharable false as not shareable: it shows only the permission hint
 * and the confirm button. Otherwise it also fills in the file icon, name and outsider permission
 * text. Confirm checks the same condition again and passes a ShareDocInfo to the listener before
 * dismissing. onStart centers the window at its content size.
 */
package com.qualatec.ultradrive.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.qualatec.protocol.provider.GetFileTypeImageResourceManager
import com.qualatec.protocol.ultra.drive.bean.ShareDocInfo
import com.qualatec.ultradrive.R
import com.qualatec.ultradrive.bean.ShimoSelectSharedFileData
import com.qualatec.ultradrive.util.FileShareModePermissionUtil
import com.qualatec.ultradrive.util.ShimoUtil
import app.share2.ShareFileListener

class MeetingShareFileConfirmDialog(context: Context, shareData: ShimoSelectSharedFileData, listener: ShareFileListener) : Dialog(context, R.style.BaseLib_BaseDialog), View.OnClickListener {
    private var mTvTitleText: TextView? = null
    private var mTvSubTitleText: TextView? = null
    private var mTvFileName: TextView? = null
    private var mIvFileIcon: ImageView? = null
    private var mTvCancel: TextView? = null
    private var mTvSure: TextView? = null
    private var mTvEditPermission: TextView? = null
    private var mLayoutFileInfo: ConstraintLayout? = null
    private var mViewHorizontalDivider: View? = null
    private var mViewVerticalDivider: View? = null
    /**
     * Set as a side effect of getFileTypeValue and then read by the icon lookup, so it is only
     * current after that call.
     */
    private var isCloudFile = false
    /**
     * Nullable copies of the constructor arguments; setData and onClick check them for null before
     * use.
     */
    private var mShareFileData: ShimoSelectSharedFileData? = shareData
    private var listener : ShareFileListener? = listener

    // When isTips is set only the permission hint and the confirm button are shown
    private fun controlShareInfoViewVisible(isTips: Boolean) {
        if (isTips) {
            mTvSubTitleText?.setTextColor(context.resources.getColor(R.color.share_file_title_text_color))
            mTvTitleText?.visibility = View.GONE
            mLayoutFileInfo?.visibility = View.GONE
            mViewHorizontalDivider?.visibility = View.GONE
            mViewVerticalDivider?.visibility = View.GONE
            mTvCancel?.visibility = View.GONE
        } else {
            mTvSubTitleText?.setTextColor(context.resources.getColor(R.color.base_lib_app_color_99ffffff))
            mTvTitleText?.visibility = View.VISIBLE
            mLayoutFileInfo?.visibility = View.VISIBLE
            mViewHorizontalDivider?.visibility = View.VISIBLE
            mViewVerticalDivider?.visibility = View.VISIBLE
            mTvCancel?.visibility = View.VISIBLE
        }
    }

    /**
     * For cloud files the name chooses the icon, for other files the url does; e.g. a url that
     * isCloudFileType accepts yields the name.
     */
    private fun getFileTypeValue(fileUrl: String?, fileName: String?): String? {
        isCloudFile = ShimoUtil.isCloudFileType(fileUrl)
        return if (isCloudFile) fileName else fileUrl
    }

    private fun setData() {
        if (mShareFileData == null) {
            return
        }
        // Example: "private" with collaboratorSharable false gives the tips layout; "private" with
        // true, or any other mode, gives the full layout.
        val isNoPermission = TextUtils.equals(mShareFileData?.shareMode, "private") && !mShareFileData!!.collaboratorSharable
        controlShareInfoViewVisible(isNoPermission)
        // The subtitle is filled in both layouts, so the permission hint still appears in the tips
        // layout.
        mTvSubTitleText?.setText(FileShareModePermissionUtil.getFileSharePermissionDescRes(mShareFileData!!.shareMode, mShareFileData!!.collaboratorSharable, mShareFileData!!.outsiderSharable))
        // The icon, name and outsider permission views are hidden in the tips layout, so filling
        // them is skipped.
        if (isNoPermission) {
            return
        }
        // Kotlin evaluates arguments left to right, so getFileTypeValue updates isCloudFile before
        // it is passed as the third argument; a null result becomes an empty string.
        val resId: Int? = GetFileTypeImageResourceManager.getFileTypeImageResId(context, getFileTypeValue(mShareFileData!!.url, mShareFileData!!.name) ?: "", isCloudFile)
        // With no resource id the icon keeps whatever the layout gives it.
        if (resId != null) {
            mIvFileIcon?.setImageResource(resId)
        }
        mTvFileName?.text = mShareFileData!!.name
        mTvEditPermission?.setText(FileShareModePermissionUtil.getFileShareOutsiderPermissionRes(mShareFileData!!.shareMode, mShareFileData!!.outsiderSharable))
    }

    private fun setViewClickListener() {
        mTvCancel?.setOnClickListener(this)
        mTvSure?.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.tv_cancel_btn) {
            this.dismiss()
        } else if (id == R.id.tv_sure_btn) {
            // The listener is called only when data and listener exist and the file may be shared.
            // The dialog dismisses either way.
            if (mShareFileData != null && listener != null && !(TextUtils.equals(mShareFileData?.shareMode, "private") && !mShareFileData!!.collaboratorSharable)) {
                // The URL type comes from the selected data itself, alongside teamId, url and
                // name.
                listener!!.onShareFileSelected(ShareDocInfo(mShareFileData!!.teamId, mShareFileData!!.url, mShareFileData!!.name, mShareFileData!!.getUrlType()))
            }
            this.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views must be bound before setViewClickListener and setData run, because their safe
        // calls would otherwise do nothing.
        setContentView(R.layout.dialog_meeting_share_file_confirm_layout)
        mTvTitleText = findViewById(R.id.tv_title)
        mTvSubTitleText = findViewById(R.id.tv_sub_title)
        mTvEditPermission = findViewById(R.id.tv_file_edit_permission)
        mLayoutFileInfo = findViewById(R.id.layout_file_info)
        mTvFileName = findViewById(R.id.tv_file_name)
        mIvFileIcon = findViewById(R.id.iv_file_icon)
        mTvCancel = findViewById(R.id.tv_cancel_btn)
        mTvSure = findViewById(R.id.tv_sure_btn)
        mViewHorizontalDivider = findViewById(R.id.view_divider_horizontal)
        mViewVerticalDivider = findViewById(R.id.view_divider_vertical)
        setCancelable(true)
        // The back key still cancels the dialog, but a tap outside does not.
        setCanceledOnTouchOutside(false)
        setViewClickListener()
        setData()
    }

    override fun onStart() {
        super.onStart()
        // Without a window the default gravity and size are kept.
        val window = window ?: return
        window.setGravity(Gravity.CENTER)
        // Applied on every start so the dialog always sits in the center at its content size.
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
