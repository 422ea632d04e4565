package app.json;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A unicode escape that is not four hex digits stays as written and the text after it is kept. */
public class JsonStringsTest {

    @Test
    public void badUnicodeEscapeKeepsTheRest() {
        assertEquals("caf\u00e9 \\uZZZZ ok", JsonStrings.Companion.unescape("caf\\u00e9 \\uZZZZ ok"));
        assertEquals("end \\u12", JsonStrings.Companion.unescape("end \\u12"));
    }
}
