#!/usr/bin/env python3
"""Expand tools/android-libs.txt into the flat, fully pinned <dependency> list that pom.xml carries.

Why: Maven can't use androidx/material POMs as they are -- they pin exact ranges ([1.8.5,1.8.5]) that
conflict, and many name AAR dependencies without <type>aar</type> (Maven then wants a .jar that does not
exist). So the closure is computed once here, Gradle-style (highest requested version wins), and pom.xml
lists every artifact with its real type and <exclusions>*:*</exclusions>.
Uses only `mvn ... dependency:tree -Dverbose` (POMs only). Usage: python3 tools/aar-closure.py [libs.txt]
"""
import os, re, subprocess, sys, tempfile

libs = sys.argv[1] if len(sys.argv) > 1 else os.path.join(os.path.dirname(__file__), 'android-libs.txt')
REPO = os.path.expanduser('~/.m2/repository')
roots, force = [], {}
for line in open(libs):
    line = line.split('#')[0].strip()
    if not line: continue
    if line.startswith('force '):
        g, a, v = line.split()[1].split(':'); force[f'{g}:{a}'] = v
    else:
        p = line.split(':'); roots.append((p[0], p[1], p[2], p[3] if len(p) > 3 else 'jar'))

def vkey(v): return [(0, int(x), '') if x.isdigit() else (1, 0, x) for x in re.split(r'[.-]', v)]
def dep(g, a, v, t='jar', excl=False):
    s = f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
    if t != 'jar': s += f'<type>{t}</type>'
    if excl: s += '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
    return s + '</dependency>'
def packaging(g, a, v):
    try: s = open(f"{REPO}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom").read()
    except OSError: return 'jar'
    m = re.search(r'<packaging>\s*([^<\s]+)\s*</packaging>', s)
    return m.group(1) if m else 'jar'

pins = {f'{g}:{a}': v for g, a, v, t in roots}; pins.update(force)
work = tempfile.mkdtemp(prefix='aar-closure-')
pom, out = os.path.join(work, 'pom.xml'), os.path.join(work, 'tree.txt')
for _ in range(100):
    mg = ''.join(dep(*ga.split(':'), v, t) for ga, v in sorted(pins.items()) for t in ('jar', 'aar'))
    open(pom, 'w').write(f'<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
        f'<groupId>x</groupId><artifactId>closure</artifactId><version>1</version>'
        f'<dependencyManagement><dependencies>{mg}</dependencies></dependencyManagement>'
        f'<dependencies>{"".join(dep(*r) for r in roots)}</dependencies></project>')
    r = subprocess.run(['mvn', '-B', '-q', '-f', pom, 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree',
                        '-Dverbose', f'-DoutputFile={out}'], capture_output=True, text=True)
    if r.returncode:   # hard version ranges that disagree: pin the highest and retry
        m = re.search(r'Could not resolve version conflict among \[(.*)\] -> \[Help', r.stdout)
        if not m: sys.exit(r.stdout[-4000:])
        gav = [p.split(' -> ')[-1].split(':') for p in re.split(r', (?=[a-zA-Z])', m.group(1))]
        pins[f'{gav[0][0]}:{gav[0][1]}'] = max((re.sub(r'[\[\]()]', '', x[3]).split(',')[0] for x in gav), key=vkey)
        continue
    txt, seen = open(out).read(), {}
    for m in re.finditer(r'([\w.\-]+):([\w.\-]+):(?:jar|aar|pom|bundle):([\w.\-]+):(?:compile|runtime)', txt):
        seen.setdefault(f'{m.group(1)}:{m.group(2)}', set()).add(m.group(3))
    for m in re.finditer(r'([\w.\-]+):([\w.\-]+):(?:jar|aar):[\w.\-]+:\w+ [(-] ?version managed from \[?([\w.\-]+)', txt):
        seen.setdefault(f'{m.group(1)}:{m.group(2)}', set()).add(m.group(3))
    seen.pop('x:closure', None)
    changed = False
    for ga, vs in seen.items():
        best = max(vs, key=vkey)
        if ga not in force and (ga not in pins or vkey(best) > vkey(pins[ga])):
            pins[ga] = best; changed = True
    if not changed: break
for ga in sorted(seen):
    g, a = ga.split(':'); v = pins[ga]; p = packaging(g, a, v)
    if p in ('aar', 'jar', 'bundle'):       # 'pom'-packaged KMP roots carry no classes: skip
        print('    ' + dep(g, a, v, 'aar' if p == 'aar' else 'jar', excl=True))
