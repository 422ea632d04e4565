package com.qualatec.ultratodo.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.qualatec.ultratodo.R
import com.qualatec.ultratodo.fragment.tasklist.mainpage.TodoMainFragment
import com.qualatec.widget.base.BaseActivity

@Route(path = "/todo/todo_list_activity/")
class TodoMainActivity : BaseActivity() {

    /**
     * This name must match the extra key read by the ARouter injector and by onCreate.
     */
    @Autowired(name = "todo_scheme")
    lateinit var todoScheme: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.todo_activity_main)
        // This reassigns the field even if injection already ran; a missing extra becomes the
        // string "null".
        todoScheme = (intent.getStringExtra("todo_scheme") as String?).toString()
        supportFragmentManager.beginTransaction()
    .replace(R.id.fl_content, TodoMainFragment())
            .commitNowAllowingStateLoss()
    }
}
