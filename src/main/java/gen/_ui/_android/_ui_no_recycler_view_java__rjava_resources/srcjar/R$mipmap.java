/*
 * Declares no fields, so no mipmap handles can be read from it.
 */
package gen._ui._android._ui_no_recycler_view_java__rjava_resources.srcjar;

public class R$mipmap {}
