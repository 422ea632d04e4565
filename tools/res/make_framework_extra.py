#!/usr/bin/env python3
"""Build a small extra "android" resource package for aapt 1's second -I.

Usage: python3 tools/res/make_framework_extra.py <out.apk> [--android-all JAR] [--framework APK]

Debian's framework-res.apk is API 29; the AARs refer to newer framework resources (android:lStar,
android:windowOptOutEdgeToEdgeEnforcement, @android:color/system_* ...). This script takes every
value resource (attr, color, dimen, integer, bool, id, string, fraction) that android-all's android.R
has and framework-res.apk lacks, pins it at its real API-35 id in a public.xml and compiles the
package with `aapt package -x`. Values are placeholders: the ids are what matters (at run time
Robolectric uses its own framework). android-all is looked up in the local Maven repository unless
given (env ANDROID_ALL_JAR works too).
"""
import argparse
import glob
import os
import re
import shutil
import subprocess
import sys
import tempfile

TYPES = ['attr', 'color', 'dimen', 'integer', 'bool', 'string', 'fraction']
ATTR_FORMATS = {'lStar': 'float'}
DEFAULT_ATTR_FORMAT = 'reference|string|integer|boolean|color|float|dimension|fraction'


def find_android_all(explicit):
    if explicit:
        return explicit
    if os.environ.get('ANDROID_ALL_JAR'):
        return os.environ['ANDROID_ALL_JAR']
    repos = [os.path.expanduser('~/.m2/repository')]
    for r in repos:
        c = sorted(glob.glob(os.path.join(r, 'org/robolectric/android-all*/*/android-all*.jar')))
        c = [x for x in c if '-sources' not in x]
        if c:
            # newest SDK first (15-robolectric-..., 14-robolectric-...)
            c.sort(key=lambda p: [int(x) if x.isdigit() else 0 for x in re.split(r'[^0-9]+', os.path.basename(p))], reverse=True)
            return c[0]
    sys.exit('android-all jar not found; pass --android-all')


def framework_names(apk):
    out = subprocess.run(['aapt', 'dump', 'resources', apk], capture_output=True, text=True).stdout
    names = set()
    for m in re.finditer(r'resource 0x[0-9a-f]+ android:(\w+)/([\w.]+):', out):
        names.add((m.group(1), m.group(2).replace('.', '_')))
    return names


def android_r(jar, typ):
    p = subprocess.run(['javap', '-constants', '-classpath', jar, 'android.R$' + typ], capture_output=True, text=True)
    out = {}
    for m in re.finditer(r'public static final int (\w+) = (-?\d+);', p.stdout):
        out[m.group(1)] = int(m.group(2)) & 0xffffffff
    return out


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument('out')
    ap.add_argument('--android-all')
    ap.add_argument('--framework', default='/usr/share/android-framework-res/framework-res.apk')
    a = ap.parse_args()
    jar = find_android_all(a.android_all)
    have = framework_names(a.framework)
    work = tempfile.mkdtemp(prefix='fwextra')
    res = os.path.join(work, 'res', 'values')
    os.makedirs(res)
    defs, pubs = [], []
    count = 0
    for t in TYPES:
        for name, rid in sorted(android_r(jar, t).items(), key=lambda kv: kv[1]):
            if (t, name) in have or (rid >> 24) != 0x01:
                continue
            count += 1
            pubs.append('  <public type="%s" name="%s" id="0x%08x"/>' % (t, name, rid))
            if t == 'attr':
                defs.append('  <attr name="%s" format="%s"/>' % (name, ATTR_FORMATS.get(name, DEFAULT_ATTR_FORMAT)))
            elif t == 'color':
                defs.append('  <color name="%s">#FF808080</color>' % name)
            elif t == 'dimen':
                defs.append('  <dimen name="%s">0dp</dimen>' % name)
            elif t == 'integer':
                defs.append('  <integer name="%s">0</integer>' % name)
            elif t == 'bool':
                defs.append('  <bool name="%s">false</bool>' % name)
            elif t == 'id':
                defs.append('  <item type="id" name="%s"/>' % name)
            elif t == 'string':
                defs.append('  <string name="%s">%s</string>' % (name, name))
            elif t == 'fraction':
                defs.append('  <fraction name="%s">0%%</fraction>' % name)
    with open(os.path.join(res, 'values.xml'), 'w') as fh:
        fh.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % '\n'.join(defs))
    with open(os.path.join(res, 'public.xml'), 'w') as fh:
        fh.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % '\n'.join(pubs))
    man = os.path.join(work, 'AndroidManifest.xml')
    with open(man, 'w') as fh:
        fh.write('<?xml version="1.0" encoding="utf-8"?>\n<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    out = os.path.abspath(a.out)
    os.makedirs(os.path.dirname(out) or '.', exist_ok=True)
    r = subprocess.run(['aapt', 'package', '-f', '-x', '-M', man, '-S', os.path.join(work, 'res'), '-F', out],
                       capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit(r.returncode)
    shutil.rmtree(work)
    print('%s: %d framework resources newer than API 29 (from %s)' % (out, count, os.path.basename(jar)))


if __name__ == '__main__':
    main()
