#!/usr/bin/env python3
"""Check aapt's output against the decompiled R tables and the code's references.

Usage: python3 tools/res/check_ids.py <R.txt from aapt --output-text-symbols> [--root .] [--no-refs]

Prints every table name whose id in R.txt differs from the table (attr compared at type byte 0x04,
the two odd mipmaps of com.qualatec.im.search at the value all other tables agree on), every id
pinned by tools/res/extra_pins.txt that moved, and every R.<type>.<name> the code uses that R.txt
lacks. Exit status 1 when anything is printed.
"""
import argparse
import os
import sys

HERE = os.path.dirname(os.path.abspath(__file__))
sys.path.insert(0, HERE)
import gen_res  # noqa: E402
import coderefs  # noqa: E402


def read_rtxt(path):
    out = {}
    for line in open(path):
        p = line.split()
        if len(p) >= 4 and p[0] == 'int' and p[1] != 'styleable':
            out[(p[1], p[2])] = int(p[3], 16)
        elif len(p) >= 3 and p[0] in ('int', 'int[]') and p[1] == 'styleable':
            out[('styleable', p[2])] = -1
    return out


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument('rtxt')
    ap.add_argument('--root', default=os.path.abspath(os.path.join(HERE, '..', '..')))
    ap.add_argument('--r-files', default=None)
    ap.add_argument('--no-refs', action='store_true')
    a = ap.parse_args()
    r_files = a.r_files
    if not r_files:
        for c in (os.path.join(HERE, 'r_files.txt'), os.path.join(a.root, '..', 'shared', 'data', 'r_files.txt')):
            if os.path.exists(c):
                r_files = c
                break
    rt = read_rtxt(a.rtxt)
    pins, _, odd = gen_res.load_pins(a.root, r_files)
    pins.update(gen_res.load_extra_pins(os.path.join(HERE, 'extra_pins.txt')))
    bad = 0
    for (t, n), v in sorted(pins.items()):
        got = rt.get((t, n))
        if got != v:
            bad += 1
            print('MISMATCH %s/%s table=0x%08x aapt=%s' % (t, n, v, ('0x%08x' % got) if got is not None else 'missing'))
    print('table names checked: %d, mismatches: %d' % (len(pins), bad))
    missing = 0
    if not a.no_refs:
        skip = set(l.strip() for l in open(r_files) if l.strip())
        refs, _ = coderefs.collect(os.path.join(a.root, 'src/main/java'), skip)
        total = 0
        for t, names in sorted(refs.refs.items()):
            for n in sorted(names):
                total += 1
                if (t, n) not in rt:
                    missing += 1
                    print('MISSING R.%s.%s (used in %s)' % (t, n, sorted(names[n])[0]))
        print('code references checked: %d, missing from R.txt: %d' % (total, missing))
    sys.exit(1 if bad or missing else 0)


if __name__ == '__main__':
    main()
