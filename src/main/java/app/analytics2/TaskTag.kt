/*
 * Tag that adds a numeric task id; the error and success variants copy the id and append -E or -R
 * to the prefix and a marker to the suffix. forTask builds a fresh copy with a new id and leaves
 * the original untouched.
 */
package app.analytics2

class TaskTag : AnalysisTag() {
    var taskId = 0L
    override fun withSuffix(tagText: String): TaskTag {
        return super.withSuffix(tagText) as TaskTag
    }

    override fun withPrefix(tagText: String): TaskTag {
        return super.withPrefix(tagText) as TaskTag
    }

    fun toErrorTag(): TaskTag {
        return TaskTag().withPrefix("$prefix-E").withSuffix("$suffix-任务错误").also { it.taskId = taskId }
    }

    fun toSuccessTag(): TaskTag {
        return TaskTag().withPrefix("$prefix-R").withSuffix("$suffix-任务成功").also { it.taskId = taskId }
    }

    fun forTask(taskId: Long? = null): TaskTag {
        return TaskTag().also {
            // With no id given, the current time in milliseconds becomes the id.
            it.taskId = taskId ?: SystemUtils.getCurrentTimeMillis()
            it.withSuffix(suffix )
            it.withPrefix(prefix)
        }
    }
}
