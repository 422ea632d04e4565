/*
 * Declares one callback that takes a message string to show in a dialog.
 */
package com.qualatec.ultralib.model;

public interface IPkgOverdueCallback {
    void showDialog(String message);
}
