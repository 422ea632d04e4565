package com.qualatec.ultradrive.annotations

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * ShimoJsCallbackResponseMethod
 *
 * 标记需要返回JS回调响应的方法
 *
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class ShimoJsCallbackResponseMethod()
