#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml and ids.xml so that aapt gives every resource that
exists the id that the committed R classes (com/example/school/R.java,
androidx/recyclerview/R.java) give it. Run after adding or removing resources:
  python3 src/build/public.py   (it runs src/build/res.sh itself)
"""
import os
import re
import subprocess

base = os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
res = os.path.join(base, 'src/main/res/values')
target = os.path.join(base, 'target')
committed = ['src/main/java/com/example/school/R.java', 'src/main/java/androidx/recyclerview/R.java']
# Type ids of the committed R; the others are anchors for types only the libraries have.
type_ids = {'anim': 0x0e, 'animator': 0x02, 'array': 0x03, 'attr': 0x04, 'bool': 0x05,
            'color': 0x06, 'dimen': 0x07, 'drawable': 0x08, 'font': 0x09, 'id': 0x0a,
            'integer': 0x0b, 'interpolator': 0x0c, 'layout': 0x0d, 'menu': 0x0f, 'mipmap': 0x10,
            'plurals': 0x11, 'raw': 0x12, 'string': 0x13, 'style': 0x14, 'xml': 0x16}


def classes(path):
    """{type: {name: id}} of an R.java."""
    out, kind = {}, None
    for line in open(path, encoding='utf-8'):
        m = re.search(r'static final class (\w+)', line)
        if m:
            kind = m.group(1)
            continue
        m = re.search(r'static (?:final )?int (\w+)\s*=\s*(0x[0-9a-f]+|\d+);', line)
        if m and kind != 'styleable':
            out.setdefault(kind, {})[m.group(1)] = int(m.group(2), 0)
    return out


def write(pins, ids):
    with open(os.path.join(res, 'public.xml'), 'w', encoding='utf-8') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by src/build/public.py. -->\n<resources>\n')
        for kind, name, value in pins:
            f.write('    <public type="%s" name="%s" id="0x%08x" />\n' % (kind, name, value))
        f.write('</resources>\n')
    with open(os.path.join(res, 'ids.xml'), 'w', encoding='utf-8') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by src/build/public.py. -->\n<resources>\n')
        for name in ids:
            f.write('    <item type="id" name="%s" />\n' % name)
        f.write('</resources>\n')


def link():
    write([], [])
    subprocess.run(['bash', os.path.join(base, 'src/build/res.sh'), target], check=True)
    return classes(os.path.join(target, 'generated-sources/r/com/google/android/material/R.java'))


table = link()
wanted = {}
for path in committed:
    for kind, names in classes(os.path.join(base, path)).items():
        wanted.setdefault(kind, {}).update(names)
pins = []
for kind, names in sorted(wanted.items()):
    for name, value in sorted(names.items()):
        if name in table.get(kind, {}):
            pins.append((kind, name, value))
for kind, names in sorted(table.items()):
    if kind != 'styleable' and not any(p[0] == kind for p in pins):
        pins.append((kind, sorted(names)[0], 0x7f000000 | type_ids[kind] << 16))
pins = [(k, n.replace('_', '.') if k == 'style' else n, v) for k, n, v in pins]
# Ids made only by @+id in the app's layouts and menus must be declared to be pinned.
made = set()
for folder, _, files in os.walk(os.path.join(base, 'src/main/res')):
    for name in files:
        if name.endswith('.xml') and not folder.endswith('values'):
            made |= set(re.findall(r'@\+id/(\w+)', open(os.path.join(folder, name), encoding='utf-8').read()))
write(pins, sorted(n for k, n, _ in pins if k == 'id' and n in made))
print('pinned %d resources' % len(pins))
