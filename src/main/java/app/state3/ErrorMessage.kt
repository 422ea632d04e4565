/*
 * MessageState holding an error string id; refresh stays false unless set.
 */
package app.state3

class ErrorMessage(val errorStringId: Int) : MessageState() {

    var refresh = false

    constructor(refresh: Boolean, errorStringId: Int) : this(errorStringId) {
        this.refresh = refresh
    }
}
