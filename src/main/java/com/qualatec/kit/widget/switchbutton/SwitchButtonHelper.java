/*
 * Final class with no members; it holds no state or behaviour.
 */
package com.qualatec.kit.widget.switchbutton;

public final class SwitchButtonHelper {
}
