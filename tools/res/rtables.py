"""Parse the decompiled R tables (data, not compiled) listed in shared/data/r_files.txt.

parse_tables(java_root, list_file) -> list of (package, type, name, value, file)
Handles R$type.java, R$type.N.java, R.java / R.N.java with nested classes, hex or decimal literals,
values in parentheses, fields assigned in static blocks, and styleable int[] arrays (returned with
type 'styleable' and value = list of 'attr' names).
"""
import os
import re

COMMENT_RE = re.compile(r'/\*.*?\*/|//[^\n]*', re.S)
ASSIGN_RE = re.compile(r'\b([A-Za-z_]\w*)\s*=\s*\(?\s*(0[xX][0-9a-fA-F]+|\d+)\s*\)?\s*(?=[;,])')
ARRAY_RE = re.compile(r'\b([A-Za-z_]\w*)\s*=\s*new\s+int\s*\[\s*\]\s*\{([^}]*)\}')


def strip_comments(s):
    return COMMENT_RE.sub(' ', s)


def _class_spans(s):
    """Yield (classname, body_start, body_end) for every class declaration (nested too)."""
    out = []
    for m in re.finditer(r'\bclass\s+([\w$]+)[^{]*\{', s):
        depth = 1
        i = m.end()
        while i < len(s) and depth:
            c = s[i]
            if c == '{':
                depth += 1
            elif c == '}':
                depth -= 1
            i += 1
        out.append((m.group(1), m.end(), i - 1))
    return out


def parse_file(path, rel):
    pkg_dir = os.path.dirname(rel)
    pkg = pkg_dir.replace('/', '.')
    base = os.path.basename(rel)
    s = strip_comments(open(path, encoding='utf-8', errors='replace').read())
    m = re.search(r'^\s*package\s+([\w.]+)', s, re.M)
    if m:
        pkg = m.group(1)
    res = []
    fm = re.match(r'R\$(\w+?)(?:\.\d+)?\.java$', base)
    spans = _class_spans(s)
    if fm:
        regions = [(fm.group(1), 0, len(s))]
    else:
        regions = []
        for cname, a, b in spans:
            if cname == 'R':
                continue
            regions.append((cname, a, b))
    for typ, a, b in regions:
        body = s[a:b]
        for m in ASSIGN_RE.finditer(body):
            name, val = m.group(1), m.group(2)
            v = int(val, 16) if val.lower().startswith('0x') else int(val)
            if typ == 'styleable':
                continue
            res.append((pkg, typ, name, v, rel))
        if typ == 'styleable':
            for m in ARRAY_RE.finditer(body):
                items = [x.strip() for x in m.group(2).split(',') if x.strip()]
                res.append((pkg, 'styleable', m.group(1), items, rel))
            for m in ASSIGN_RE.finditer(body):
                res.append((pkg, 'styleable_index', m.group(1), int(m.group(2), 0) if not m.group(2).startswith('0') or m.group(2) == '0' or m.group(2).lower().startswith('0x') else int(m.group(2)), rel))
    return res


def parse_tables(java_root, list_file):
    out = []
    for line in open(list_file):
        rel = line.strip()
        if not rel or rel.startswith('gen/'):
            continue  # Chromium's gen R holders carry no values
        p = os.path.join(java_root, rel)
        if not os.path.exists(p):
            continue
        out.extend(parse_file(p, rel))
    return out
