/*
 * Outcome subtype that carries an integer error code and nothing else.
 */
package common.outcome

class ErrorAction(val errorCode: Int) : Outcome() {
}
