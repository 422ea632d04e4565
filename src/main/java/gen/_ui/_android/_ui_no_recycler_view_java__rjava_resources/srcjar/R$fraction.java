/*
 * Declares no fields, so it offers no fraction handles to look up.
 */
package gen._ui._android._ui_no_recycler_view_java__rjava_resources.srcjar;

public class R$fraction {}
