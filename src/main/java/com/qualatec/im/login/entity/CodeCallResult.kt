package com.qualatec.im.login.entity

/**
 * 验证码呼叫结果
 */
class CodeCallResult { }
