/*
 * Span that draws its text range in the platform monospace family.
 */
package com.qualatec.baselib.markdown.monospace

import android.text.style.TypefaceSpan

class MonospaceFontSpan() :
    TypefaceSpan("monospace")
