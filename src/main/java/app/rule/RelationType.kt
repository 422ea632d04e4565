/*
 * Relation kinds, each carrying the text written into profiles as tagType.
 */
package app.rule

enum class RelationType(val text: String) {
    START("START"),
    STATE("STATE"),
    END("END"),
    TASK_START("TASK_START"),
    TASK_RESULT("TASK_RESULT"),
    SWITCH("SWITCH");

}
