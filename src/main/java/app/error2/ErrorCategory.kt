package app.error2

// 创建顶层密封类
sealed class ErrorCategory {
}
