package com.qualatec.ultratodo.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TodoMainActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        // Looks up the serialization service on every inject and keeps it in this instance.
        serializationService = ARouter.getInstance()
            .navigation(
                SerializationService::class.java
            )
        val target: TodoMainActivity = `object` as TodoMainActivity
        // Only overwrite when the extras carry a non-null value
        target.intent.extras?.getString("todo_scheme")?.let { target.todoScheme = it }
    }
}
