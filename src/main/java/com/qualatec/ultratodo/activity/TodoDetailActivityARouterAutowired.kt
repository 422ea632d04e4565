package com.qualatec.ultratodo.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.RouteNavigator

class `TodoDetailActivity$$ARouter$$Autowired` : ISyringe
{
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = RouteNavigator.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as TodoDetailActivity
        substitute.tid =substitute.getIntent().getExtras()
            ?.getString("todo_tid", substitute.tid) ?: substitute.tid
    }
}
