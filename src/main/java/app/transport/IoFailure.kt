/*
 * Declares an IOException subtype with no message or cause, recognisable by its type when caught.
 */
package app.transport

import java.io.IOException

class IoFailure : IOException()
