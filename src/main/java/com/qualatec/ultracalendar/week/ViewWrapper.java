/*
 * Holds one View, set once at construction, in a public final field.
 */
package com.qualatec.ultracalendar.week;

import android.view.View;

public class ViewWrapper {
    public final View view;

    public ViewWrapper(View target) {
        this.view = target;
    }
}
