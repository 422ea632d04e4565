/*
 * Rule type whose profile reports its type name as "string".
 */
package app.rule

class StringType : RuleType() {
    override val typeName = "string"
}
