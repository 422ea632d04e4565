package com.qualatec.ultratodo.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import q2.a_2

class `TodoMainActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        // Looks up the serialization service on every inject and keeps it in this instance.
        serializationService = a_2
            .c()
            .g(
                SerializationService::class.java
            )
        val target: TodoMainActivity = `object` as TodoMainActivity
        // Only overwrite when the extras carry a non-null value
        target.intent.extras?.getString("todo_scheme")?.let { target.todoScheme = it }
    }
}
