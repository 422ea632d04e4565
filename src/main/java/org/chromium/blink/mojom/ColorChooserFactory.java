/*
 * Declares the one-way openColorChooser call, which takes a ColorChooser request, a client, the
 * selected color and suggestions; Proxy adds the Interface.Proxy contract.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;

public interface ColorChooserFactory
		extends
			Interface {


	void openColorChooser( InterfaceRequest<ColorChooser> chooser, ColorChooserClient client, int selected_color, ColorSuggestion[] suggestions);


	interface Proxy
			extends
				ColorChooserFactory,
				Interface.Proxy {
	}
}
