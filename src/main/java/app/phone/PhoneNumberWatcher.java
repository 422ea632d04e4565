/*
 * Reformats a phone field after each edit so that it holds only digits, with spaces where the hint
 * text has them. beforeTextChanged sorts each edit into an action code, and afterTextChanged uses
 * that code to rebuild the text and place the cursor. The formatting flag is set while the watcher
 * replaces the text itself, so that replacement does not trigger a second round of formatting.
 */
package app.phone;

import android.text.Editable;
import android.text.TextWatcher;

import com.qualatec.imkit.widget.phone.AnimatedPhoneNumberEditText;

public class PhoneNumberWatcher implements TextWatcher {
    public AnimatedPhoneNumberEditText editText;
    public boolean formatting;
    // 1: one char typed, 2: one char deleted, 3: a space deleted (the digit before it goes too), -1: any other edit
    public int lastAction = -1;
    /**
     * Index of the digit just before a deleted space; afterTextChanged removes that digit as well.
     */
    public int deletedIndex;

    public PhoneNumberWatcher(AnimatedPhoneNumberEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (count == 0 && after == 1) {
            this.lastAction = 1;
        } else if (count == 1 && after == 0) {
            // Deleting a space at index 0 has no digit before it, so it counts as a plain
            // deletion.
            if (s.charAt(start) == ' ' && start > 0) {
                this.lastAction = 3;
                this.deletedIndex = start - 1;
            } else {
                this.lastAction = 2;
            }
        } else {
            this.lastAction = -1;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!this.formatting) {
            int start = this.editText.getSelectionStart();
            String text = this.editText.getText().toString();
            if (this.lastAction == 3) {
                // With hint "000 000" and text "123 4", deleting the space leaves "1234" with the
                // cursor at 3. Cutting index 2 gives "124", and the cursor moves to 2.
                text = text.substring(0, this.deletedIndex) + text.substring(this.deletedIndex + 1);
                start--;
            }
            StringBuilder builder = new StringBuilder(text.length());
            int a = 0;
            while (a < text.length()) {
                String ch = text.substring(a, a + 1);
                // Every non-digit is dropped here, including the spaces from the last pass, so the
                // spacing is always rebuilt from the hint.
                if ("0123456789".contains(ch)) {
                    builder.append(ch);
                }
                a++;
            }
            this.formatting = true;
            String hint = this.editText.getHintText();
            if (hint != null) {
                a = 0;
                while (a < builder.length()) {
                    if (a < hint.length()) {
                        if (hint.charAt(a) == ' ') {
                            // With hint "000 000", typing 4 after "123" gives digits "1234" with
                            // the cursor at 4. A space goes in at 3, giving "123 4", and the
                            // cursor moves to 5.
                            builder.insert(a, ' ');
                            a++;
                            // After deletions the cursor is not pushed past an inserted space, so
                            // it stays where the user deleted.
                            if (start == a && !(this.lastAction == 2 || this.lastAction == 3)) {
                                start++;
                            }
                        }
                        a++;
                    } else {
                        // Digits beyond the hint's length are split off by a single space:
                        // "1234567" with hint "000 000" becomes "123 456 7".
                        builder.insert(a, ' ');
                        if (start == a + 1 && !(this.lastAction == 2 || this.lastAction == 3)) {
                            start++;
                        }
                        break;
                    }
                }
            }
            s.replace(0, s.length(), builder);
            if (start >= 0) {
                // Clamped to the new length, since dropped characters can leave start past the
                // end.
                this.editText.setSelection(Math.min(start, this.editText.length()));
            }
            this.editText.onTextFormatted();
            this.formatting = false;
        }
    }
}
