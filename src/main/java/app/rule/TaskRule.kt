/*
 * Extends a composite relation rule with two optional extra relations, a task result and a task
 * error. A tag matches when the base relation matches or either extra relation matches. The fluent
 * setters fill these relations in, and the profile adds each one that is present under its own
 * key.
 */
package app.rule

import app.analytics2.AnalysisTag
import app.analytics2.TaskTag

class TaskRule(tag: TaskTag) : CompositeRelation(tag, RelationType.TASK_START) {
    var taskResult: TagRelation? = null
    var taskError: TagRelation? = null

    override fun matches(tag: AnalysisTag): Boolean {
        if (super.matches(tag)) {
            return true
        }

        // The mutable property is copied into a local so the null check can smart-cast it.
        val taskResult = taskResult
        if (taskResult != null && taskResult.matches(tag)) {
            return true
        }

        val taskError = taskError
        return taskError != null && taskError.matches(tag)
    }

    fun setTaskError(taskError: TagRelation): TaskRule {
        this.taskError = taskError
        return this
    }

    override val profile: Map<String, Any>
        get() {
            val map = super.profile.toMutableMap()

            val taskResult = this.taskResult
            if (taskResult != null) {
                map.put("taskResult", taskResult.profile)
            }

            val taskError = this.taskError
            if (taskError != null) {
                map.put("taskError", taskError.profile)
            }

            return map
        }

    fun setTaskResult(taskResult: TagRelation): TaskRule {
        this.taskResult = taskResult
        return this
    }
}
