/*
 * Signal subtype that carries an integer error code and nothing else.
 */
package common.outcome

class ErrorSignal(val errorCode: Int) : Signal() {
}
