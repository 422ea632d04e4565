#!/usr/bin/env python3
"""Rewrite one unpacked AAR res/ directory in place so that Debian's aapt 1 accepts it.

Usage: python3 tools/res/fix_aar_res.py <res dir>

aapt2 (which built the AARs) accepts forms that aapt 1 rejects. Rewrites:
  - <id name="x"/>                      -> <item type="id" name="x"/>
  - <attr name="android:..." format=..> inside declare-styleable: format dropped (and enum/flag children)
  - <macro name="m">v</macro>           -> removed; every @macro/m replaced by v
  - <dimen name="x">30%</dimen>         -> <item type="dimen" format="fraction" name="x">30%</item>
  - <overlayable>, <staging-public-group(-final)> blocks are dropped
  - file names with '$' (aapt2 inline resources) are renamed and references follow
  - every @id/x the directory refers to is declared up front in values/zz_aapt1_ids.xml
The rewrite is idempotent.
"""
import os
import re
import sys


def _files(resdir):
    for d in sorted(os.listdir(resdir)):
        full = os.path.join(resdir, d)
        if os.path.isdir(full):
            for f in sorted(os.listdir(full)):
                yield d, f, os.path.join(full, f)


def fix(resdir):
    # 1. rename '$' files
    renames = {}
    for d, f, p in list(_files(resdir)):
        if '$' in f:
            nf = 'aapt1_' + f.replace('$', '')
            os.rename(p, os.path.join(resdir, d, nf))
            renames[f.split('.')[0]] = nf.split('.')[0]
    # 2. macros
    macros = {}
    for d, f, p in _files(resdir):
        if d.startswith('values') and f.endswith('.xml'):
            s = open(p, encoding='utf-8').read()
            for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', s, re.S):
                macros[m.group(1)] = m.group(2).strip()
    ids_ref = set()
    ids_made = set()
    for d, f, p in _files(resdir):
        if not f.endswith('.xml'):
            continue
        s = open(p, encoding='utf-8').read()
        o = s
        for old, new in renames.items():
            s = re.sub(r'(@[\w]+/)' + re.escape(old) + r'\b', lambda m: m.group(1) + new, s)
        if macros:
            s = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), s)
        if d.startswith('values'):
            s = re.sub(r'<macro\s+name="[^"]+"\s*>.*?</macro>\s*', '', s, flags=re.S)
            s = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            s = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', s)
            s = re.sub(r'<id\s+name="([^"]+)"\s*>[^<]*</id>', r'<item type="id" name="\1"/>', s)
            s = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*(-?[\d.]+%p?)\s*</dimen>',
                       r'<item type="dimen" format="fraction" name="\1">\2</item>', s)
            s = re.sub(r'<overlayable\b.*?</overlayable>\s*', '', s, flags=re.S)
            s = re.sub(r'<staging-public-group(?:-final)?\b.*?</staging-public-group(?:-final)?>\s*', '', s, flags=re.S)

            def fix_styleable(m):
                body = m.group(0)
                body = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', body)
                body = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*>.*?</attr>', r'<attr name="\1"/>', body, flags=re.S)
                body = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*/>', r'<attr name="\1"/>', body)
                body = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*>.*?</attr>', r'<attr name="\1"/>', body, flags=re.S)
                body = re.sub(r'<attr\s+name="(android:[^"]+)"\s*>.*?</attr>', r'<attr name="\1"/>', body, flags=re.S)
                return body
            s = re.sub(r'<declare-styleable\b.*?</declare-styleable>', fix_styleable, s, flags=re.S)
            for m in re.finditer(r'<item\s+type="id"\s+name="([^"]+)"', s):
                ids_made.add(m.group(1))
        for m in re.finditer(r'@\+id/([\w.]+)', s):
            ids_made.add(m.group(1))
        for m in re.finditer(r'(?<![+\w:])@id/([\w.]+)', s):
            ids_ref.add(m.group(1))
        if s != o:
            with open(p, 'w', encoding='utf-8') as fh:
                fh.write(s)
    need = sorted(ids_ref | ids_made)
    vd = os.path.join(resdir, 'values')
    os.makedirs(vd, exist_ok=True)
    ids_file = os.path.join(vd, 'zz_aapt1_ids.xml')
    existing_items = set()
    for d, f, p in _files(resdir):
        if d.startswith('values') and f.endswith('.xml') and p != ids_file:
            existing_items |= set(re.findall(r'<item\s+type="id"\s+name="([^"]+)"', open(p, encoding='utf-8').read()))
    need = [i for i in need if i not in existing_items]
    if need:
        with open(ids_file, 'w', encoding='utf-8') as fh:
            fh.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
            for i in need:
                fh.write('    <item type="id" name="%s"/>\n' % i)
            fh.write('</resources>\n')


if __name__ == '__main__':
    if len(sys.argv) != 2:
        sys.exit(__doc__)
    fix(sys.argv[1])
