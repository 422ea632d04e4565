#!/usr/bin/env python3
"""Keeps build-exclusions.txt true: compiles, and moves every file that fails into the list's last
section, until the build compiles. With --retry, first takes every entry of that last section out
(so files that compile now leave the list), then compiles and puts back what still fails.

Usage (from the project root): python3 tools/build/shrink_exclusions.py [--retry] [--offline]
"""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
LIST = os.path.join(ROOT, 'build-exclusions.txt')
MARK = '# --- Files that do not compile yet (kept by tools/build/shrink_exclusions.py) ---'
SRC = os.path.join(ROOT, 'target', 'src') + os.sep
STUBS = os.path.join(ROOT, 'target', 'stubs') + os.sep
ERROR = re.compile(r'(?:file://)?((?:' + re.escape(SRC) + '|' + re.escape(STUBS) + r')[^:\s\[]+\.(?:java|kt))')


def read():
    text = open(LIST).read()
    head, _, tail = text.partition(MARK)
    return head.rstrip('\n') + '\n\n', sorted({l.strip() for l in tail.splitlines() if l.strip()})


def write(head, entries):
    with open(LIST, 'w') as f:
        f.write(head + MARK + '\n' + ''.join(e + '\n' for e in sorted(set(entries))))


def compile_once(offline):
    cmd = ['mvn', '-B', '-ntp', 'compile'] + (['-o'] if offline else [])
    run = subprocess.run(cmd, cwd=ROOT, capture_output=True, text=True)
    log = run.stdout + run.stderr
    with open(os.path.join(ROOT, 'target', 'last-compile.log'), 'w') as f:
        f.write(log)
    failed = set()
    for line in log.splitlines():
        if '[ERROR]' in line or line.startswith('e: '):
            for m in ERROR.finditer(line):
                path = m.group(1)
                failed.add(os.path.relpath(path, SRC) if path.startswith(SRC) else 'stubs/' + os.path.relpath(path, STUBS))
    return run.returncode == 0, failed


def main():
    offline = '--offline' in sys.argv
    head, entries = read()
    if '--retry' in sys.argv:
        entries = []
        write(head, entries)
    rounds = 0
    while True:
        rounds += 1
        ok, failed = compile_once(offline)
        print(f'round {rounds}: {"ok" if ok else "failed"}, {len(failed)} files with errors', flush=True)
        if ok:
            break
        if not failed:
            sys.exit('the build fails without naming a source file: see target/last-compile.log')
        entries = sorted(set(entries) | failed)
        write(head, entries)
    print(f'{len(entries)} files in the last section')


if __name__ == '__main__':
    main()
