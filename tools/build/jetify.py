#!/usr/bin/env python3
"""Jetifier's class rewrite for the AARs built against the old support library (Gradle does it with
android.enableJetifier): the support-library class names in a class file's constant pool are replaced
by their AndroidX names, so that `instanceof android.support.v4.app.Fragment` and the like find the
AndroidX classes. Only the names below occur in the AARs of this build (ARouter)."""
import re
import struct

MAP = {
    b'android/support/v4/app/Fragment': b'androidx/fragment/app/Fragment',
    b'android/support/v4/app/ActivityCompat': b'androidx/core/app/ActivityCompat',
    b'android/support/v4/app/ActivityOptionsCompat': b'androidx/core/app/ActivityOptionsCompat',
}
NAME = re.compile(rb'android/support/(?:v4/app/(?:Fragment|ActivityCompat|ActivityOptionsCompat)'
                  rb'|annotation/(\w+))(?=[;$<]|$)')
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4,
         19: 2, 20: 2}


def _name(m):
    if m.group(1) is not None:
        return b'androidx/annotation/' + m.group(1)
    return MAP[m.group(0)]


def jetify(data):
    """The class file with its support-library names replaced (the same bytes when it has none)."""
    if b'android/support/' not in data or data[:4] != b'\xca\xfe\xba\xbe':
        return data
    count = struct.unpack('>H', data[8:10])[0]
    out = [data[:10]]
    i, pos = 1, 10
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            text = NAME.sub(_name, data[pos + 3:pos + 3 + length])
            out.append(bytes([1]) + struct.pack('>H', len(text)) + text)
            pos += 3 + length
        else:
            size = SIZES[tag]
            out.append(data[pos:pos + 1 + size])
            pos += 1 + size
            if tag in (5, 6):
                i += 1
        i += 1
    out.append(data[pos:])
    return b''.join(out)
