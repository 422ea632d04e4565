/*
 * A closed set of eight singleton answers, so a when over them can be exhaustive.
 */
package app.choice

sealed interface Choice {
    object Yes : Choice
    object No : Choice
    object Maybe : Choice
    object Skip : Choice
    object Later : Choice
    object Ask : Choice
    object Always : Choice
    object Never : Choice
}
