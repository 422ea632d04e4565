package com.qualatec.ultratodo.activity

import android.os.Bundle
import com.qualatec.ultratodo.R
import com.qualatec.ultratodo.databinding.TodoAcitivytAssigneeBinding
import com.qualatec.ultratodo.fragment.staff.assignee.TodoAssigneeMainFragment
import com.qualatec.widget.base.BaseActivity

class TodoAssigneeActivity : BaseActivity() {

    lateinit var binding: TodoAcitivytAssigneeBinding
    lateinit var tid: String
    var isTaskCreator = false
    private var staffTotal = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TodoAcitivytAssigneeBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        // When the extra is missing, getStringExtra returns null and toString stores the text
        // "null", so tid is always initialised.
        tid = intent.getStringExtra("todo_tid").toString()
        staffTotal = intent.getIntExtra("todo_staff_total", 0)
        isTaskCreator = intent.getBooleanExtra("is_task_creator", false)
        // commitNowAllowingStateLoss performs the replace synchronously, so the fragment is
        // attached before onCreate returns.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_content_main, TodoAssigneeMainFragment())
            .commitNowAllowingStateLoss()
    }
}
