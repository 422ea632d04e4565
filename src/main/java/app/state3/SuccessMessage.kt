/*
 * MessageState holding a success string id; refresh is false unless passed.
 */
package app.state3

class SuccessMessage(val successStringId: Int) : MessageState() {
    var refresh = false

    constructor(refresh: Boolean, successStringId: Int) : this(successStringId) {
        this.refresh = refresh
    }

}
