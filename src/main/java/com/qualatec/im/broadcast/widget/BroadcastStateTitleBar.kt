/*
 * Switches a title bar between an edit look and a normal look, and sets the window's status bar to
 * match. In edit mode the bar is tinted and shows a back arrow, back text and the right image.
 * Normal mode restores the primary colour and the title, and hides the image. setEditMode sets the
 * bar's widgets and then calls applyEditStateBar, which can also be called alone to recolour only
 * the status bar.
 */
package com.qualatec.im.broadcast.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet

import com.qualatec.baselib.common.AppThemeDarkManager
import com.qualatec.im.conversation.R
import com.qualatec.widget.statusbar.StatusBarUtils
import com.qualatec.widget.title.custom.BaseTitleBar

import util.ResourceUtils

class BroadcastStateTitleBar(context: Context, attrs: AttributeSet) : BaseTitleBar(context, attrs) {

    fun setEditMode(editState: Boolean, activity: Activity) {
        // This bar's right control is its image (edit mode's delete); its right text has no word in either mode.
        setRightTextVisible(false)
        if (editState) {
            barMainBody.setBackgroundColor(ResourceUtils.getColor(context, R.color.color_7565D0_night_27333A))
            setBackBtnImg(R.drawable.ic_emoji_select_back_arrow)
            setTitleVisible(false)
            setBackTextVisible(true)
            showRightImage()
        } else {
            barMainBody.setBackgroundColor(ResourceUtils.getColor(context, R.color.common_business_colorPrimary))
            setBackBtnImg(R.drawable.common_business_ic_title_back)
            setTitleVisible(true)
            setBackTextVisible(false)
            hideRightImage()
        }
        // The status bar is recoloured after the bar's own widgets, so both follow the same state
        // in one call.
        applyEditStateBar(editState, activity)
    }

    /**
     * Edit mode uses the same tint as the bar. Normal mode depends on night mode: at night a dark
     * colour goes through resetDarkStatusBarAndColor, and by day the primary colour goes through
     * setDarkStatusBarWithColor.
     */
    fun applyEditStateBar(editState: Boolean, activity: Activity) {
        if(editState){
            StatusBarUtils.resetDarkStatusBarAndColor(
                activity.window, R.color.color_7565D0_night_27333A)
        }else{
            if (AppThemeDarkManager.isNightMode(context)) {
                StatusBarUtils.resetDarkStatusBarAndColor(
                    activity.window, R.color.common_business_color_11232E)
            } else {
                StatusBarUtils.setDarkStatusBarWithColor(
                    activity.window, R.color.common_business_colorPrimary)
            }
        }

    }

}
