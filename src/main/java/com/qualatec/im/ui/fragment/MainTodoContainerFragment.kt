package com.qualatec.im.ui.fragment

import androidx.fragment.app.Fragment
import com.qualatec.ultratodo.fragment.tasklist.mainpage.TodoMainFragment

class MainTodoContainerFragment : MainContainerFragment() {
    override fun createFragment(): Fragment {
        return TodoMainFragment()
    }

    /**
     * This has no effect until the child has been created and attached.
     */
    fun setTodoHeight(height: Int) {
        val todoFragment = findChildFragment()
        if (todoFragment is TodoMainFragment) {
            todoFragment.updateFloatButtonMargin(height)
        }
    }
}
