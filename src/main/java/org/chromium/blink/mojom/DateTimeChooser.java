/*
 * Declares the date/time chooser contract: open takes a DateTimeDialogValue and replies once
 * through a callback with a Boolean and a Double, while close has no reply.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;

public interface DateTimeChooser extends Interface {
    interface OpenDateTimeDialog_Response extends Callbacks.Callback2<Boolean, Double> {}

    void closeDateTimeDialog();

    void openDateTimeDialog(DateTimeDialogValue value, OpenDateTimeDialog_Response callback);

    interface Proxy extends DateTimeChooser, Interface.Proxy {}
}
