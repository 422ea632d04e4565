#!/usr/bin/env python3
"""Writes ARouter's route tables as its annotation processor (arouter-compiler) writes them.

The processor runs in the original build per module and sees Java and Kotlin (kapt) classes alike; here
the tables are written from the sources that are in the build (target/src, target/stubs): every class
annotated @Route(path = "/group/...") goes into ARouter$$Group$$<group> with its route type (an
Activity, a Fragment or an IProvider, found through its supertypes), the groups into one
ARouter$$Root$$app, and providers into ARouter$$Providers$$app under each direct interface that
extends IProvider (the class itself where it implements IProvider directly).
Output: target/generated-sources/r/com/alibaba/android/arouter/routes/.
"""
import os, re, shutil, sys

ROOT = os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
TARGET = os.path.join(ROOT, 'target')
OUT = os.path.join(TARGET, 'generated-sources', 'r', 'com', 'alibaba', 'android', 'arouter', 'routes')
PKG = 'com.alibaba.android.arouter.routes'
MODULE = 'app'
IPROVIDER = 'com.alibaba.android.arouter.facade.template.IProvider'
ACTIVITIES = {'android.app.Activity', 'androidx.appcompat.app.AppCompatActivity',
              'androidx.fragment.app.FragmentActivity', 'androidx.activity.ComponentActivity',
              'androidx.core.app.ComponentActivity'}
FRAGMENTS = {'android.app.Fragment', 'androidx.fragment.app.Fragment', 'androidx.fragment.app.DialogFragment',
             'androidx.appcompat.app.AppCompatDialogFragment',
             'com.google.android.material.bottomsheet.BottomSheetDialogFragment'}
ROUTE = re.compile(r'@Route\s*\(\s*path\s*=\s*"([^"]+)"\s*\)')
DECL = re.compile(r'^[ \t]*(?:@\w+(?:\([^)\n]*\))?\s+)*(?:\w+\s+)*?(?:class|interface|object)\s+([\w$]+)'
                  r'(?:\s*<[^>{]*>)?([^{;]*)', re.M)


def supers_of(text, kotlin, after=0):
    """(name, raw supertype names) of the first type declared at or after offset `after`."""
    m = DECL.search(text, after)
    if not m:
        return None, []
    head = re.sub(r'<[^<>]*>', '', re.sub(r'<[^<>]*>', '', m.group(2)))
    if kotlin:
        part = head.split(':', 1)[1] if ':' in head else ''
        part = re.sub(r'\([^()]*\)', '', part)
    else:
        part = ' '.join(re.findall(r'(?:extends|implements)\s+([\w.,\s]+)', head))
    names = [p.strip() for p in part.replace('\n', ' ').split(',') if p.strip()]
    return m.group(1), [n.split()[0] for n in names]


class Index:
    def __init__(self, roots):
        self.files = {}
        self.texts = {}
        for root in roots:
            for d, _, names in os.walk(root):
                for n in names:
                    if n.endswith(('.java', '.kt')):
                        p = os.path.join(d, n)
                        text = open(p, encoding='utf-8', errors='replace').read()
                        self.texts[p] = text
                        pkg = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
                        pkg = pkg.group(1) if pkg else ''
                        for m in DECL.finditer(text):
                            self.files.setdefault(pkg + '.' + m.group(1), (p, m.start()))

    def source(self, fqn):
        return self.files.get(fqn)

    def resolve(self, name, path):
        """Fully qualified name of a supertype as the file at `path` names it."""
        if '.' in name and name.split('.')[0][:1].islower():
            return name
        text = self.texts[path]
        first = name.split('.')[0]
        m = re.search(r'^\s*import\s+([\w.]+)\.' + re.escape(first) + r'\s*;?\s*$', text, re.M)
        if m:
            return m.group(1) + '.' + name
        pkg = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
        local = (pkg.group(1) + '.' if pkg else '') + name
        if local in self.files:
            return local
        for m in re.finditer(r'^\s*import\s+([\w.]+)\.\*', text, re.M):
            if m.group(1) + '.' + name in self.files:
                return m.group(1) + '.' + name
        return local

    def supertypes(self, fqn):
        src = self.source(fqn)
        if not src:
            return []
        path, offset = src
        text = self.texts[path]
        _, names = supers_of(text, path.endswith('.kt'), offset)
        return [self.resolve(n, path) for n in names]

    def all_supertypes(self, fqn):
        seen, todo = set(), [fqn]
        while todo:
            t = todo.pop()
            if t in seen:
                continue
            seen.add(t)
            todo.extend(self.supertypes(t))
        return seen


def route_type(index, fqn):
    sup = index.all_supertypes(fqn)
    if sup & ACTIVITIES:
        return 'ACTIVITY'
    if sup & FRAGMENTS:
        return 'FRAGMENT'
    if IPROVIDER in sup:
        return 'PROVIDER'
    return None


def main():
    index = Index([os.path.join(TARGET, 'src'), os.path.join(TARGET, 'stubs')])
    groups, providers = {}, []
    for fqn, (path, _) in sorted(index.files.items()):
        text = index.texts[path]
        for m in ROUTE.finditer(text):
            name, _ = supers_of(text, path.endswith('.kt'), m.end())
            pkg = re.search(r'^\s*package\s+([\w.]+)', text, re.M).group(1)
            if pkg + '.' + name != fqn:
                continue
            kind = route_type(index, fqn)
            if kind is None:
                print(f'arouter: {fqn} is neither an Activity, a Fragment nor an IProvider', file=sys.stderr)
                continue
            route = m.group(1)
            group = route.split('/')[1]
            meta = (f'RouteMeta.build(RouteType.{kind}, {fqn}.class, "{route}", "{group}", null, -1, '
                    f'-2147483648)')
            groups.setdefault(group, []).append(f'    atlas.put("{route}", {meta});')
            if kind == 'PROVIDER':
                for sup in index.supertypes(fqn):
                    if sup == IPROVIDER:
                        providers.append(f'    providers.put("{fqn}", {meta});')
                    elif IPROVIDER in index.all_supertypes(sup):
                        providers.append(f'    providers.put("{sup}", {meta});')
    shutil.rmtree(OUT, ignore_errors=True)
    os.makedirs(OUT)
    head = ('package ' + PKG + ';\n\nimport com.alibaba.android.arouter.facade.enums.RouteType;\n'
            'import com.alibaba.android.arouter.facade.model.RouteMeta;\n'
            'import com.alibaba.android.arouter.facade.template.*;\nimport java.util.Map;\n\n'
            '/** Written by tools/build/arouter_routes.py, as ARouter\'s processor writes it. */\n')
    for group, lines in groups.items():
        write(f'ARouter$$Group$${group}', head + f'public class ARouter$$Group$${group} implements IRouteGroup {{\n'
              '  @Override\n  public void loadInto(Map<String, RouteMeta> atlas) {\n'
              + '\n'.join(lines) + '\n  }\n}\n')
    write(f'ARouter$$Root$${MODULE}', head + f'public class ARouter$$Root$${MODULE} implements IRouteRoot {{\n'
          '  @Override\n  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {\n'
          + '\n'.join(f'    routes.put("{g}", ARouter$$Group$${g}.class);' for g in groups)
          + '\n  }\n}\n')
    write(f'ARouter$$Providers$${MODULE}', head + f'public class ARouter$$Providers$${MODULE} implements IProviderGroup {{\n'
          '  @Override\n  public void loadInto(Map<String, RouteMeta> providers) {\n'
          + '\n'.join(providers) + '\n  }\n}\n')
    print(f'arouter: {sum(len(v) for v in groups.values())} routes in {len(groups)} groups, '
          f'{len(providers)} providers')


def write(name, text):
    with open(os.path.join(OUT, name + '.java'), 'w') as f:
        f.write(text)


if __name__ == '__main__':
    main()
