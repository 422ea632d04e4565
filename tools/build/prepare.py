#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

1. Lays the sources that the build compiles into target/src: src/main/java less the patterns of
   build-exclusions.txt (hard links, so it is quick); stubs/ likewise into target/stubs (patterns
   that begin with stubs/).
2. Unpacks each AAR that Maven resolved (target/aars.txt, target/test-aars.txt): classes.jar and
   libs/*.jar into target/classes (test AARs: target/test-classes), res/ into target/aar/<name>/res;
   removes from target/classes what an earlier compile left there.
3. Runs Debian's aapt over src/main/AndroidManifest.xml, src/main/res, src/main/assets and every AAR's res, writing
   target/resources.ap_ (the resources apk that Robolectric loads) and R.txt; then writes one R class
   per module package the code imports (tools/build/r_packages.txt: the whole table) and one per AAR
   package (the names of its R.txt), all with the app's final ids, into target/generated-sources/r.
4. Writes com/android/tools/test_config.properties for Robolectric.
5. Writes ARouter's route tables from the @Route classes in the build (tools/build/arouter_routes.py),
   and the app module's data-binding mapper from the modules in the build (tools/build/databinding_mapper.py).
"""
import fnmatch, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
TARGET = os.path.join(ROOT, 'target')
JAVA = os.path.join(ROOT, 'src', 'main', 'java')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def read_patterns(path):
    exact, globs = set(), []
    with open(path) as f:
        for line in f:
            line = line.strip()
            if not line or line.startswith('#'):
                continue
            (globs.append(line) if any(c in line for c in '*?[') else exact.add(line))
    return exact, globs


def lay_sources():
    exact, globs = read_patterns(os.path.join(ROOT, 'build-exclusions.txt'))
    for base, out, prefix in ((JAVA, os.path.join(TARGET, 'src'), ''),
                              (os.path.join(ROOT, 'stubs'), os.path.join(TARGET, 'stubs'), 'stubs/')):
        shutil.rmtree(out, ignore_errors=True)
        kept = 0
        for d, _, files in os.walk(base):
            for name in files:
                src = os.path.join(d, name)
                rel = os.path.relpath(src, base)
                key = prefix + rel
                if key in exact or any(fnmatch.fnmatchcase(key, g) for g in globs):
                    continue
                dst = os.path.join(out, rel)
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                os.link(src, dst)
                kept += 1
        print(f'prepare: {kept} {prefix or "source "}files in the build')


def read_list(path):
    if not os.path.exists(path):
        return []
    text = open(path).read().strip()
    return [p for p in text.split(os.pathsep) if p.endswith('.aar')] if text else []


def aar_name(path):
    return os.path.basename(path)[:-4]


def unpack_aars(aars, classes_dir, stamp_name):
    """Unzips the class jars of each AAR into classes_dir; removes what an AAR no longer listed left."""
    os.makedirs(classes_dir, exist_ok=True)
    stamp = os.path.join(TARGET, stamp_name)
    old = {}
    if os.path.exists(stamp):
        for line in open(stamp):
            name, _, files = line.rstrip('\n').partition('\t')
            old[name] = files.split('|') if files else []
    new = {}
    for aar in aars:
        name = aar_name(aar)
        res_dir = os.path.join(TARGET, 'aar', name)
        if name in old and os.path.isdir(res_dir):
            new[name] = old[name]
            continue
        written = []
        shutil.rmtree(res_dir, ignore_errors=True)
        os.makedirs(res_dir)
        with zipfile.ZipFile(aar) as z:
            for entry in z.namelist():
                if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    written += unzip_jar(z.read(entry), classes_dir)
                elif entry.startswith('res/') or entry in ('R.txt', 'AndroidManifest.xml'):
                    dst = os.path.join(res_dir, entry)
                    if entry.endswith('/'):
                        continue
                    os.makedirs(os.path.dirname(dst), exist_ok=True)
                    with open(dst, 'wb') as f:
                        f.write(z.read(entry))
        if os.path.isdir(os.path.join(res_dir, 'res')):
            subprocess.run([sys.executable, os.path.join(ROOT, 'tools', 'res', 'fix_aar_res.py'),
                            os.path.join(res_dir, 'res')], check=True)
        new[name] = written
    for name, files in old.items():
        if name not in new:
            for rel in files:
                p = os.path.join(classes_dir, rel)
                if os.path.exists(p):
                    os.remove(p)
            shutil.rmtree(os.path.join(TARGET, 'aar', name), ignore_errors=True)
    with open(stamp, 'w') as f:
        for name, files in sorted(new.items()):
            f.write(name + '\t' + '|'.join(files) + '\n')


def drop_compiled(classes_dir, stamp_name):
    """Removes what an earlier compile left in classes_dir (kotlinc is not incremental here), so that
    a class whose source has left the build is not still found on the class path."""
    keep = set()
    for line in open(os.path.join(TARGET, stamp_name)):
        files = line.rstrip('\n').partition('\t')[2]
        keep.update(files.split('|') if files else [])
    for d, _, files in os.walk(classes_dir):
        for name in files:
            path = os.path.join(d, name)
            if os.path.relpath(path, classes_dir) not in keep:
                os.remove(path)


def jetify_unpacked(prefix, classes_dir, stamp_name):
    """Jetifies the classes of the AARs named prefix* that an earlier build unpacked as they are."""
    from jetify import jetify
    for line in open(os.path.join(TARGET, stamp_name)):
        name, _, files = line.rstrip('\n').partition('\t')
        if name.startswith(prefix):
            for rel in (files.split('|') if files else []):
                path = os.path.join(classes_dir, rel)
                if rel.endswith('.class') and os.path.exists(path):
                    data = open(path, 'rb').read()
                    new = jetify(data)
                    if new != data:
                        with open(path, 'wb') as f:
                            f.write(new)


def unzip_jar(data, classes_dir):
    import io
    from jetify import jetify
    written = []
    with zipfile.ZipFile(io.BytesIO(data)) as j:
        for entry in j.namelist():
            if entry.endswith('/') or (entry.startswith('META-INF/') and not entry.endswith('.kotlin_module')):
                continue
            dst = os.path.join(classes_dir, entry)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            with open(dst, 'wb') as f:
                f.write(jetify(j.read(entry)) if entry.endswith('.class') else j.read(entry))
            written.append(entry)
    return written


def aar_package(res_dir):
    manifest = os.path.join(res_dir, 'AndroidManifest.xml')
    if not os.path.exists(manifest):
        return None
    m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8', errors='replace').read())
    return m.group(1) if m else None


def run_aapt(aars):
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    aapt_out = os.path.join(TARGET, 'aapt')
    shutil.rmtree(gen, ignore_errors=True)
    shutil.rmtree(aapt_out, ignore_errors=True)
    os.makedirs(gen)
    os.makedirs(aapt_out)
    extra = os.path.join(TARGET, 'framework-extra.apk')
    if not os.path.exists(extra):
        subprocess.run([sys.executable, os.path.join(ROOT, 'tools', 'res', 'make_framework_extra.py'), extra],
                       check=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'),
           '-I', FRAMEWORK, '-I', extra, '-S', os.path.join(ROOT, 'src', 'main', 'res'),
           '-A', os.path.join(ROOT, 'src', 'main', 'assets')]
    libs = []
    for aar in aars:
        d = os.path.join(TARGET, 'aar', aar_name(aar))
        if os.path.isdir(os.path.join(d, 'res')):
            cmd += ['-S', os.path.join(d, 'res')]
        pkg = aar_package(d)
        if pkg and os.path.exists(os.path.join(d, 'R.txt')):
            libs.append((pkg, os.path.join(d, 'R.txt')))
    cmd += ['-J', aapt_out, '--output-text-symbols', aapt_out, '-F', os.path.join(TARGET, 'resources.ap_')]
    subprocess.run(cmd, check=True)
    rtxt = os.path.join(aapt_out, 'R.txt')
    symbols = read_symbols(rtxt)
    packages = [l.strip() for l in open(os.path.join(ROOT, 'tools', 'build', 'r_packages.txt'))
                if l.strip() and not l.startswith('#')]
    for pkg in packages:
        write_java(gen, pkg, library_r(pkg, rtxt, symbols))
    done = set(packages)
    for pkg, lib_rtxt in libs:
        if pkg in done:
            continue
        done.add(pkg)
        write_java(gen, pkg, library_r(pkg, lib_rtxt, symbols))


def write_java(gen, pkg, text):
    d = os.path.join(gen, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w') as f:
        f.write(text)


def read_symbols(path):
    table = {}
    for line in open(path):
        parts = line.rstrip('\n').split(' ', 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3])
    return table


def library_r(pkg, rtxt, symbols):
    types = {}
    for line in open(rtxt):
        parts = line.rstrip('\n').split(' ', 3)
        if len(parts) < 3:
            continue
        key = (parts[1], parts[2])
        if key in symbols:
            types.setdefault(parts[1], []).append((parts[2],) + symbols[key])
    out = [f'package {pkg};', '', 'public final class R {']
    for t in sorted(types):
        out.append(f'  public static final class {t} {{')
        for name, kind, value in types[t]:
            if kind == 'int[]':
                out.append(f'    public static final int[] {name} = {value};')
            else:
                out.append(f'    public static final int {name} = {value};')
        out.append('  }')
    out.append('}')
    return '\n'.join(out) + '\n'


def write_test_config():
    d = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=' + os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml') + '\n')
        f.write('android_resource_apk=' + os.path.join(TARGET, 'resources.ap_') + '\n')
        f.write('android_custom_package=com.qualatec.im\n')


def main():
    lay_sources()
    aars = read_list(os.path.join(TARGET, 'aars.txt'))
    test_aars = [a for a in read_list(os.path.join(TARGET, 'test-aars.txt')) if a not in aars]
    unpack_aars(aars, os.path.join(TARGET, 'classes'), 'aars.stamp')
    jetify_unpacked('arouter-api', os.path.join(TARGET, 'classes'), 'aars.stamp')
    unpack_aars(test_aars, os.path.join(TARGET, 'test-classes'), 'test-aars.stamp')
    drop_compiled(os.path.join(TARGET, 'classes'), 'aars.stamp')
    if os.environ.get('PREPARE_NO_AAPT') != '1':
        run_aapt(aars)
    subprocess.run([sys.executable, os.path.join(ROOT, 'tools', 'build', 'arouter_routes.py')], check=True)
    subprocess.run([sys.executable, os.path.join(ROOT, 'tools', 'build', 'databinding_mapper.py')], check=True)
    write_test_config()


if __name__ == '__main__':
    main()
