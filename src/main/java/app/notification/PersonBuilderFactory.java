/*
 * Supplies a fresh platform Person.Builder on each call.
 */
package app.notification;

import android.app.Person;

public final class PersonBuilderFactory {

    public static Person.Builder newPersonBuilder() {
        return new Person.Builder();
    }
}
