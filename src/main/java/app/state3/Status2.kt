/*
 * Three singleton states; a when over Status2 needs no else.
 */
package app.state3

sealed class Status2 {
    object Idle : Status2()
    object Loading : Status2()
    object Done : Status2()

}
