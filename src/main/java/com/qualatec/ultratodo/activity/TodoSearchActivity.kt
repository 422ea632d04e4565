package com.qualatec.ultratodo.activity

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.qualatec.ultratodo.R
import com.qualatec.ultratodo.databinding.TodoActivitySearchBinding
import com.qualatec.ultratodo.fragment.tasklist.search.TodoSearchMainFragment
import com.qualatec.widget.base.BaseActivity
import app.hook.SafeInvoker

class TodoSearchActivity : BaseActivity() {

    lateinit var binding: TodoActivitySearchBinding

    /**
     * Returns false for anything that is not an EditText, so the keyboard is only closed while an
     * EditText holds focus.
     */
    fun isTouchOutsideEditText(view: View?, event: MotionEvent): Boolean {
        if (view is EditText) {
            val location = intArrayOf(0, 0)
            view.getLocationInWindow(location)
            val x = location[0]
            val y = location[1]
            val width = view.width + x
            val height = view.height + y
            // The bounds are exclusive, so a touch exactly on an edge counts as outside. For an
            // EditText at window x=20 with width 100, x=120 is outside but x=119 is inside.
            return event.x <= x || event.x >= width || event.y <= y || event.y >= height
        }
        return false
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only the start of a gesture is checked, so moves and lifts never close the keyboard.
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            val v: View? = currentFocus
            if (v != null && isTouchOutsideEditText(v, ev)) {
                val windowToken = v.windowToken
                val manager = SafeInvoker.safeGetSystemService(this, Context.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.hideSoftInputFromWindow(windowToken, 0)
            }
        }
        // The event is always passed on, so the touched view still receives it after the keyboard
        // is hidden.
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TodoActivitySearchBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_content_main, TodoSearchMainFragment())
            .commitNowAllowingStateLoss()
    }
}
