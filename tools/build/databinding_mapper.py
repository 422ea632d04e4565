#!/usr/bin/env python3
"""Writes the app module's data-binding mapper as the data-binding compiler writes it: from the modules
that are in the build.

The compiler lists in com.qualatec.im.DataBinderMapperImpl.collectDependencies() the mapper of every
module it compiles with. src/main/java holds the original build's file, which lists every module; while
a module's mapper is not in the build yet (build-exclusions.txt), that file is left out with it and this
step writes it to target/generated-sources/r with only the modules in the build (target/src), so that
androidx.databinding.DataBinderMapperImpl, which DataBindingUtil loads, finds the bindings that are.
Once the original file is in the build, nothing is written.
"""
import os, re

ROOT = os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
TARGET = os.path.join(ROOT, 'target')
REL = os.path.join('com', 'qualatec', 'im', 'DataBinderMapperImpl.java')
OUT = os.path.join(TARGET, 'generated-sources', 'r', REL)
ADD = re.compile(r'^\s*result\.add\(new ([\w.]+)\.DataBinderMapperImpl\(\)\);\n', re.M)


def in_build(pkg):
    rel = os.path.join(*pkg.split('.'), 'DataBinderMapperImpl.java')
    # a module's mapper from an AAR (baseAdapters) has no source here
    return os.path.exists(os.path.join(TARGET, 'src', rel)) or not os.path.exists(os.path.join(ROOT, 'src', 'main', 'java', rel))


def main():
    if os.path.exists(OUT):
        os.remove(OUT)
    if os.path.exists(os.path.join(TARGET, 'src', REL)):
        return
    text = open(os.path.join(ROOT, 'src', 'main', 'java', REL), encoding='utf-8').read()
    text = ADD.sub(lambda m: m.group(0) if in_build(m.group(1)) else '', text)
    os.makedirs(os.path.dirname(OUT), exist_ok=True)
    with open(OUT, 'w', encoding='utf-8') as f:
        f.write(text)


if __name__ == '__main__':
    main()
