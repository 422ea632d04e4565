/*
 * Declares an empty class, so no menu handles are available through it.
 */
package gen._ui._android._ui_no_recycler_view_java__rjava_resources.srcjar;

public class R$menu {}
