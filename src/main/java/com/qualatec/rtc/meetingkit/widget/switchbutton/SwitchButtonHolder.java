/*
 * Empty final class with no fields, constructors or methods.
 */
package com.qualatec.rtc.meetingkit.widget.switchbutton;

public final class SwitchButtonHolder {
}
