#!/usr/bin/env python3
"""Unpack the res/ of the app's AARs and list the resources they define.

Usage: python3 tools/res/aar_symbols.py [--out tools/res/aar_symbols.txt] [--unpack DIR]
                                         (--fragment deps-fragment.xml | AAR ...)
  e.g. after a build: python3 tools/res/aar_symbols.py $(tr ':' ' ' < target/aars.txt)
  --fragment: a Maven <dependency> list; every <type>aar</type> entry is looked up in the local
              repository (~/.m2/repository or -Dmaven.repo.local given as --repo).
  --unpack:   also unzip each AAR's res/ and R.txt into <dir>/<group>__<artifact>/ and rewrite it
              for aapt 1 (fix_aar_res.py); prints the -S arguments.
Output lines: "<type> <R field name> <resource name>" (the names differ for styles: dots vs '_').
gen_res.py reads this file to leave these names to the libraries (they are pinned, not redefined).
"""
import argparse
import os
import re
import sys
import zipfile
import xml.etree.ElementTree as ET

HERE = os.path.dirname(os.path.abspath(__file__))
sys.path.insert(0, HERE)

VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'bool': 'bool', 'integer': 'integer',
              'fraction': 'fraction', 'style': 'style', 'attr': 'attr', 'declare-styleable': 'styleable',
              'plurals': 'plurals', 'string-array': 'array', 'integer-array': 'array', 'array': 'array',
              'drawable': 'drawable', 'id': 'id'}


def aars_from_fragment(path, repo):
    s = open(path).read()
    out = []
    for dep in re.findall(r'<dependency>(.*?)</dependency>', s, re.S):
        g = re.search(r'<groupId>(.*?)</groupId>', dep).group(1)
        a = re.search(r'<artifactId>(.*?)</artifactId>', dep).group(1)
        v = re.search(r'<version>(.*?)</version>', dep).group(1)
        t = re.search(r'<type>(.*?)</type>', dep)
        if not t or t.group(1) != 'aar':
            continue
        p = os.path.join(repo, g.replace('.', '/'), a, v, '%s-%s.aar' % (a, v))
        out.append((g, a, p))
    return out


def symbols_from_res(resdir, sym):
    for d in sorted(os.listdir(resdir)):
        full = os.path.join(resdir, d)
        if not os.path.isdir(full):
            continue
        rtype = d.split('-')[0]
        for f in os.listdir(full):
            fp = os.path.join(full, f)
            if rtype == 'values':
                try:
                    root = ET.parse(fp).getroot()
                except ET.ParseError:
                    continue
                for el in root:
                    tag = el.tag
                    name = el.get('name')
                    if not name:
                        continue
                    if tag == 'item':
                        typ = el.get('type')
                    elif tag == 'eat-comment' or tag == 'public' or tag == 'macro':
                        continue
                    else:
                        typ = VALUE_TAGS.get(tag)
                    if not typ:
                        continue
                    sym.add((typ, name.replace('.', '_').replace(':', '_'), name))
                    if tag == 'declare-styleable':
                        for a in el:
                            if a.tag == 'attr' and a.get('name') and ':' not in a.get('name'):
                                sym.add(('attr', a.get('name'), a.get('name')))
            else:
                base = f.split('.')[0]
                sym.add((rtype, base, base))
                if f.endswith('.xml'):
                    try:
                        txt = open(fp, encoding='utf-8', errors='replace').read()
                    except OSError:
                        continue
                    for m in re.finditer(r'@\+id/([\w.]+)', txt):
                        sym.add(('id', m.group(1).replace('.', '_'), m.group(1)))


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument('--out', default=os.path.join(HERE, 'aar_symbols.txt'))
    ap.add_argument('--unpack', default=None)
    ap.add_argument('--fragment', default=None)
    ap.add_argument('--repo', default=os.path.expanduser('~/.m2/repository'))
    ap.add_argument('aars', nargs='*')
    args = ap.parse_args()
    items = []
    if args.fragment:
        items += aars_from_fragment(args.fragment, args.repo)
    for p in args.aars:
        b = os.path.basename(p)[:-4]
        items.append(('local', b, p))
    sym = set()
    sdirs = []
    missing = []
    for g, a, p in items:
        if not os.path.exists(p):
            missing.append(p)
            continue
        with zipfile.ZipFile(p) as z:
            names = z.namelist()
            rtxt = z.read('R.txt').decode('utf-8', 'replace') if 'R.txt' in names else ''
            # R.txt also lists the resources of the AAR's own dependencies, in the versions it was built
            # against; what is defined here comes from the res/ scan below.
            for line in []:
                parts = line.split()
                if len(parts) >= 3 and parts[0] in ('int', 'int[]'):
                    sym.add((parts[1], parts[2], parts[2]))
            has_res = any(n.startswith('res/') and not n.endswith('/') for n in names)
            if has_res:
                if not args.unpack:
                    import tempfile
                    args.unpack = tempfile.mkdtemp(prefix='aarres')
                dest = os.path.join(args.unpack, '%s__%s' % (g, a))
                if os.path.isdir(dest):
                    import shutil
                    shutil.rmtree(dest)
                for n in names:
                    if n.startswith('res/') and not n.endswith('/'):
                        z.extract(n, dest)
                if 'R.txt' in names:
                    z.extract('R.txt', dest)
                resdir = os.path.join(dest, 'res')
                symbols_from_res(resdir, sym)
                import fix_aar_res
                fix_aar_res.fix(resdir)
                sdirs.append(resdir)
    # real names for styles etc. come from the res scan; R.txt gives field names only
    real = {}
    for t, f, r in sym:
        if r != f or (t, f) not in real:
            real[(t, f)] = r
    with open(args.out, 'w') as fh:
        for (t, f), r in sorted(real.items()):
            fh.write('%s %s %s\n' % (t, f, r))
    if missing:
        sys.stderr.write('missing AARs (run mvn dependency:resolve first):\n  ' + '\n  '.join(missing) + '\n')
    if args.unpack:
        with open(os.path.join(args.unpack, 'sdirs.txt'), 'w') as fh:
            fh.write('\n'.join(sdirs) + '\n')
        print(' '.join('-S ' + d for d in sdirs))


if __name__ == '__main__':
    main()
