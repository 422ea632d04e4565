/*
 * Shows an avatar from UserIcon with a small state image on top that starts hidden. Loading goes
 * straight to the inner UserIcon, and the state image is shown only while the row is selected.
 */
package io.rongcloud.beemcall.calllog.mainlist.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import io.rongcloud.beemcall.R

//显示头像和状态的信息控件
class StateUserIcon : ConstraintLayout {
    lateinit var userIcon: UserIcon
    lateinit var stateView: AppCompatImageView

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initViews()
    }

    /**
     * Runs from every constructor, so both fields are set before any public method can use them.
     */
    private fun initViews() {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_state_user, this)
        userIcon = view.findViewById(R.id.user_icon)
        stateView = view.findViewById(R.id.user_state)
        stateView.visibility = View.GONE
    }

    /**
     * Passes the pairs, callback and default-avatar flag through unchanged. loadSuccess does
     * nothing unless one is given.
     */
    fun loadUsers(
        users: List<Pair<String, String>>,
        loadSuccess: () -> Unit = {},
        showDefaultAvatar: Boolean
    ) {
        userIcon.setUsers(users, loadSuccess, showDefaultAvatar)
    }

    /**
     * Only the selected state has an image. When not selected the view is hidden, not given
     * another image.
     */
    fun setSelectedState(state: Boolean) {
        if (state) {
            stateView.visibility  = View.VISIBLE
            stateView.setImageResource(R.drawable.common_business_beem_user_state_selected_icon)
        } else {
            stateView.visibility  = View.GONE
        }
    }


}
