/*
 * Offers a null-or-empty test and a backslash-escape decoder. unescapeInto walks the input once as
 * a small state machine: escape marks that the previous character was a backslash, u marks that
 * hex digits are being gathered in tmp, and decoded characters go straight into the caller's
 * StringBuilder. unescape runs it on a fresh builder, then rewrites quote patterns, and returns
 * null if anything throws.
 */
package app.json

class JsonStrings {

    companion object {

        fun isNullOrEmpty(str: CharSequence?): Boolean {
            return (str == null || str.isEmpty())
        }

        fun unescape(str: String?): String? {
            if (str == null) {
                return null
            }
            try {
                val tmp = StringBuilder(str.length)
                unescapeInto(tmp, str)
                // Example: "{\"a\":1}" with its outer quotes decodes to "{"a":1}", and the two
                // replace calls that drop a quote beside a brace then give {"a":1}.
                return tmp.toString()
                    .replace("\"\"", "\"")
                    .replace("\"{", "{")
                    .replace("}\"", "}")
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            return null
        }

        fun unescapeInto(out: StringBuilder, str: String?) {
            if (str == null) {
                return
            }

            val s = str
            val len = s.length
            var escape = false
            var u = false
            var i = 0
            val tmp = StringBuilder(4)

            while (i < len) {

                val c = s[i]
                if (u) {
                    tmp.append(c)
                    if (tmp.length == 4) {
                        try {
                            // The four collected digits are read in base 16 and become one UTF-16
                            // char, so each escape yields exactly one char.
                            out.append(tmp.toString().toInt(16).toChar())
                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                            // A bad unicode escape is kept as written, so \uZZZZ gives \uZZZZ.
                            out.append("\\u").append(tmp)
                        }
                        tmp.setLength(0)
                        u = false
                        escape = false
                    }
                } else {
                    if (escape) {
                        if (c == '\\') {
                            out.append('\\')
                        } else if (c == '\'') {
                            out.append('\'')
                        } else if (c == '"') {
                            out.append('"')
                        } else if (c == 'r') {
                            out.append('\r')
                        } else if (c == 't') {
                            out.append('\t')
                        } else if (c == 'n') {
                            out.append('\n')
                        } else if (c == 'b') {
                            out.append('\b')
                        } else if (c == 'u') {
                            u = true
                        } else {
                            // Any other escaped character, such as \/ or \x, is kept without its
                            // backslash.
                            out.append(c)
                        }
                        escape = false
                    } else {
                        if (c == '\\') {
                            escape = true
                        } else {
                            out.append(c)
                        }
                    }
                }

                i++
            }

            if (escape) {
                out.append('\\')
            }
            if (u) {
                out.append("\\u").append(tmp)
            }
        }
    }
}
