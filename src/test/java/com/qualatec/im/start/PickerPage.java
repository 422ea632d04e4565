package com.qualatec.im.start;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.contact.kit.R;
import com.qualatec.contact.kit.selectcontact.ui.SelectContactActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts on the contact picker's page as a user does: finds a shown row by the words on it (scrolling the
 * lists on when it is not on the screen) and taps it, taps the bottom bar's confirm button.
 */
final class PickerPage {

    private PickerPage() {
    }

    /** Waits for the picker to show a row with that name and taps it. */
    static void tap(SelectContactActivity picker, String name) throws Exception {
        for (int i = 0; i < 150; i++) {
            TextView label = label(picker.getWindow().getDecorView(), name);
            if (label != null) {
                SignedInUser.idle(150);
                PhoneScreen.tap(picker, target(label));
                SignedInUser.idle(100);
                return;
            }
            // Not on the screen yet: the lists scroll on, as a finger would, while rows arrive.
            scroll(picker.getWindow().getDecorView());
            SignedInUser.idle(100);
        }
        throw new AssertionError("no row " + name + " in " + words(picker.getWindow().getDecorView(), new ArrayList<>()));
    }

    /** Whether the page shows a row with that name on the screen. */
    static boolean shows(SelectContactActivity picker, String name) {
        return label(picker.getWindow().getDecorView(), name) != null;
    }

    /** The row on the screen that shows that name, or null. */
    static View row(SelectContactActivity picker, String name) {
        TextView label = label(picker.getWindow().getDecorView(), name);
        return label == null ? null : inList(label);
    }

    /** Opens the page's private contacts entry (the address-book contacts who use the app). */
    static void openPrivateContacts(SelectContactActivity picker) throws Exception {
        tap(picker, picker.getString(R.string.beem_contact_kit_contact_private));
    }

    /** Taps the confirm button of the picker's bottom bar, which must be shown, and waits for the picker to close. */
    static void confirm(SelectContactActivity picker) throws Exception {
        View ok = picker.findViewById(R.id.tv_ok);
        if (ok == null || !ok.isShown()) {
            throw new AssertionError("no confirm button shown");
        }
        SignedInUser.idle(150);
        PhoneScreen.draw(picker, new java.io.File("target/picker-confirm.png"));
        PhoneScreen.tap(picker, ok);
        // The page hands the ticked ones over from a background thread; the caller's handler closes the picker.
        for (int i = 0; i < 50 && !picker.isFinishing(); i++) {
            SignedInUser.idle(100);
        }
    }

    private static TextView label(View view, String name) {
        if (view instanceof TextView && view.isShown() && name.contentEquals(((TextView) view).getText())
                && inList(view) != null) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = label(((ViewGroup) view).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row that holds the view, or null outside a list. */
    private static View inList(View view) {
        View v = view;
        while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v.getParent() instanceof RecyclerView ? v : null;
    }

    /** What a finger on the label touches: the topmost clickable view of its row under the label's middle, else the row. */
    private static View target(TextView label) {
        View row = inList(label);
        int[] at = new int[2];
        label.getLocationOnScreen(at);
        int x = at[0] + label.getWidth() / 2;
        int y = at[1] + label.getHeight() / 2;
        View hit = row;
        if (row instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) row;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                child.getLocationOnScreen(at);
                if (child.isShown() && child.hasOnClickListeners() && x >= at[0] && x < at[0] + child.getWidth()
                        && y >= at[1] && y < at[1] + child.getHeight()) {
                    hit = child;
                }
            }
        }
        return hit;
    }

    private static void scroll(View view) {
        if (view instanceof RecyclerView && view.isShown() && view.canScrollVertically(1)) {
            ((RecyclerView) view).scrollBy(0, view.getHeight() / 2);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scroll(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static List<String> words(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add(String.valueOf(((TextView) view).getText()));
        }
        if (view instanceof RecyclerView && view.isShown()) {
            out.add("[list " + view.getWidth() + "x" + view.getHeight() + " items=" + (((RecyclerView) view).getAdapter() == null ? -1 : ((RecyclerView) view).getAdapter().getItemCount()) + " children=" + ((RecyclerView) view).getChildCount() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                words(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
