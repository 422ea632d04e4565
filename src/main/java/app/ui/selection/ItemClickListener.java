/*
 * Callback for a click on an item, given the clicked View and its position.
 */
package app.ui.selection;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int position);
}
