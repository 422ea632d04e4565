package com.qualatec.ultratodo.activity

import android.os.Bundle
import com.qualatec.ultratodo.R
import com.qualatec.ultratodo.databinding.TodoAcitivytAssigneeBinding
import com.qualatec.ultratodo.fragment.staff.follower.TodoFollowerMainListFragment
import com.qualatec.widget.base.BaseActivity

class TodoFollowerActivity : BaseActivity() {

    lateinit var binding: TodoAcitivytAssigneeBinding
    lateinit var tid: String
    var isTaskCreator = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TodoAcitivytAssigneeBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        // A missing extra ends up as the string "null" through toString, not as an uninitialised
        // lateinit.
        tid = intent.getStringExtra("todo_tid").toString()
        isTaskCreator = intent.getBooleanExtra("is_task_creator", false)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_content_main, TodoFollowerMainListFragment())
            .commitNowAllowingStateLoss()
    }
}
