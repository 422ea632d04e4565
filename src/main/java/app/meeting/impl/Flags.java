/*
 * Holds one shared boxed Boolean constant whose value is true.
 */
package app.meeting.impl;

public final class Flags {

    public static final Boolean TRUE_VALUE = true;
}
