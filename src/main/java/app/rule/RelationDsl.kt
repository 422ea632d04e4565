/*
 * Functions for building a tree of relations. Each CompositeRelation extension creates a relation
 * of a fixed RelationType, attaches it as a child of the receiver and returns the new relation, so
 * callers can keep nesting.
 */
package app.rule

import app.analytics2.AnalysisTag
import app.analytics2.TaskTag

fun endOf(tag: AnalysisTag): TagRelation {
    return CompositeRelation(tag, RelationType.END);
}

/**
 * Creates a top-level timed relation without attaching it anywhere. The block configures it before
 * it is returned.
 */
fun start(tag: AnalysisTag, endRelation: TagRelation, block: (TimedRelation.() -> Unit)): TimedRelation {
    val timedRelation = TimedRelation(tag, endRelation)
    block(timedRelation)
    return timedRelation
}

/**
 * The block runs before addChild, so props the parent gets later still reach this child, while the
 * parent's earlier props do not.
 */
public fun CompositeRelation.startIn(tag: AnalysisTag, endRelation: TagRelation, block: (TimedRelation.() -> Unit)): TimedRelation {
    val timedRelation = TimedRelation(tag, endRelation)
    block(timedRelation)
    this.addChild(timedRelation)
    return timedRelation
}

public fun CompositeRelation.state(tag: AnalysisTag): CompositeRelation {
    val relation = CompositeRelation(tag, RelationType.STATE)
    this.addChild(relation)
    return relation;
}

public fun CompositeRelation.switchState(tag: AnalysisTag, block: (CompositeRelation.() -> Unit)): CompositeRelation {
    val relation = CompositeRelation(tag, RelationType.SWITCH);
    block(relation)
    this.addChild(relation)
    return relation;
}

/**
 * Attaches the TaskRule itself as the child, with error and success result relations built from
 * tags derived from the task tag.
 */
public fun CompositeRelation.task(tag: TaskTag): TaskRule {
    val rule = TaskRule(tag);
    val type = RelationType.TASK_RESULT
    val taskErrorResult: TagRelation = TagRelation(tag.toErrorTag(), type)
    val taskResult: TagRelation = TagRelation(tag.toSuccessTag(), type)
    this.addChild(rule.setTaskError(taskErrorResult).setTaskResult(taskResult))
    return rule
}
