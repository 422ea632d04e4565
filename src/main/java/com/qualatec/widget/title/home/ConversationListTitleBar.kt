/*
 * Extends the home title bar with an edit mode. showEditMode inflates a bar with a back button, a
 * selected-count label and a horizontal row of action buttons, adds it to bodyContainer and
 * animates it in against the given view. The bar and its adapter stay in fields and are reused, so
 * a later showEditMode only re-adds and re-animates the existing bar. Back clicks are posted on a
 * fixed LiveDataBus channel, while action clicks go to the channel named by businessType.
 * animateOutEditBar and hideEditModeBar take the bar out of the container again.
 */
package com.qualatec.widget.title.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.util5.DensityUtils
import com.qualatec.baselib.utils.NoScrollLinearLayoutManager
import com.qualatec.widget.R
import com.qualatec.widget.title.home.action.adapter.ConversationListEditModeAdapter
import com.qualatec.widget.title.home.action.entity.ConversationEditActionEntity

import bus.LiveDataBus

/**
 * 提供了会话列表编辑第一页的状态
 */
class ConversationListTitleBar : HomeStyleTitleBar {

    // 编辑模式bar
    private var editModeBar: View? = null

    // 编辑模式按钮列表
    private var editModeAdapter: ConversationListEditModeAdapter? = null
    /**
     * Stays null until showEditMode first inflates the bar, so setSelectedCount has no effect
     * before that.
     */
    private var selectCountView: TextView? = null

    // 业务类型
    var businessType = "home_title_bar_edit_action"

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * 设置更新当前业务类型
     */
    fun updateBusinessType(businessType: String) {
        // An empty value keeps the previous channel name.
        if (!TextUtils.isEmpty(businessType)) {
            this.businessType = businessType
        }
    }

    /**
     * 首页编辑模式初始化，编辑模式bar已存在时返回true
     */
    fun showEditMode(
        statusView: View,
        actions: List<ConversationEditActionEntity>
    ): Boolean {
        // When a bar already exists, the passed actions are not given to the adapter; the bar is
        // only re-added and animated, and true is returned.
        editModeBar?.let { bar ->
            addEditModeBar(bar)
            animateInEditBar(statusView)
            return true
        }
        // Inflated with no parent, so its layout params are set later in addEditModeBar.
        editModeBar = LayoutInflater.from(context).inflate(R.layout.common_business_conversation_title_edit_mode_bar, null)
        if (editModeAdapter == null) {
            editModeAdapter = ConversationListEditModeAdapter(context)
        }
        editModeBar?.findViewById<ImageView>(R.id.edit_mode_back_btn)?.apply {
            setImageResource(R.drawable.common_business_ic_title_edit_back)
            setOnClickListener {
                LiveDataBus.getInstance().channel("home_title_bar_edit_back").post("")
            }
        }
        selectCountView = editModeBar?.findViewById(R.id.select_count)
        val recyclerView = editModeBar?.findViewById<RecyclerView>(R.id.edit_mode_recycler_btn)

        val linearLayoutManager = NoScrollLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // stackFromEnd fills the row from its end, so a short list of buttons sits at the trailing
        // side.
        linearLayoutManager.stackFromEnd = true
        recyclerView?.layoutManager = linearLayoutManager
        editModeAdapter?.setItemClickListener {
            onEditActionClick(it)
        }
        editModeAdapter?.updateActions(actions)
        recyclerView?.adapter = editModeAdapter
        addEditModeBar(editModeBar)
        animateInEditBar(statusView)
        return false
    }

    /**
     * 按业务类型分发编辑按钮点击事件
     */
    fun onEditActionClick(clickAction: ConversationEditActionEntity?) {
        clickAction ?: return
        // Posts the action entity itself, so receivers of the default channel get it unless
        // updateBusinessType changed the name.
        LiveDataBus.getInstance().channel(businessType).post(clickAction)
    }

    private fun addEditModeBar(bar: View?) {
        bar ?: return
        editModeBar = bar
        // The bar is looked up by its id. If found, it is only made visible again; otherwise it is
        // added at full width and 44 dp high.
        if (bodyContainer.findViewById<View>(bar.id) == null) {
            val titleParam = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(44F))
            bar.layoutParams = titleParam
            bodyContainer.addView(bar)
        } else {
            bar.visibility = View.VISIBLE
        }
    }

    private fun setNormalTitleVisible(visible: Int) {
        homeTitleContainer.visibility = visible
    }

    private fun removeEditModeBar(bar: View?) {
        bar ?: return
        // Removes the bar only if a view with its id is in bodyContainer. editModeBar keeps the
        // reference, so the next showEditMode reuses this same view.
        if (bodyContainer.findViewById<View>(bar.id) != null) {
            bodyContainer.removeView(bar)
        }
    }

    fun animateInEditBar(padView: View) {
        startEditAnimation(padView,
            editModeBar, true,
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // End and cancel both call cancelAnimator, so the same cleanup runs whichever
                    // way the animation stops.
                    cancelAnimator()
                }

                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                    cancelAnimator()
                }
            })
    }

    fun animateOutEditBar(padView: View) {
        startRevertAnimation(padView,
            editModeBar, true,
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    cancelAnimator()
                    // The bar leaves the container only when the revert animation ends or is
                    // cancelled, so it stays shown while animating out.
                    removeEditModeBar(editModeBar)
                }

                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                    cancelAnimator()
                    removeEditModeBar(editModeBar)
                }
            })
    }

    /**
     * Removes the bar at once, without animation, and makes the normal title container visible.
     */
    fun hideEditModeBar() {
        removeEditModeBar(editModeBar)
        setNormalTitleVisible(View.VISIBLE)
    }

    fun setSelectedCount(selectCount: Int) {
        selectCountView?.text = "$selectCount"
    }

    fun notifyEditAdapterChanged() {
        editModeAdapter?.notifyDataSetChanged()
    }

}
