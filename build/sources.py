#!/usr/bin/env python3
"""Copies src/main/java to target/src-included, less the files that left-out.txt names, so that
kotlinc and javac see only the compiled sources (javac's -sourcepath would pull excluded files
back in, and the Kotlin plugin has no excludes). left-out.txt: one Ant pattern a line, relative to
src/main/java ('**' any folders, '*' and '?' within a name), '#' lines head each group."""
import os, re, shutil, sys

base = sys.argv[1]
src = os.path.join(base, 'src/main/java')
dst = os.path.join(base, 'target/src-included')

def regex(pattern):
    out, i = '', 0
    while i < len(pattern):
        if pattern.startswith('**/', i):
            out += '(?:.*/)?'; i += 3
        elif pattern.startswith('**', i):
            out += '.*'; i += 2
        elif pattern[i] == '*':
            out += '[^/]*'; i += 1
        elif pattern[i] == '?':
            out += '[^/]'; i += 1
        else:
            out += re.escape(pattern[i]); i += 1
    if pattern.endswith('/'):
        out += '.*'
    return out

exact, globs = set(), []
for line in open(os.path.join(base, 'left-out.txt'), encoding='utf-8'):
    line = line.strip()
    if not line or line.startswith('#'):
        continue
    if any(c in line for c in '*?') or line.endswith('/'):
        globs.append(regex(line))
    else:
        exact.add(line)
glob = re.compile('|'.join(globs)) if globs else None

wanted = set()
for root, dirs, files in os.walk(src):
    for name in files:
        rel = os.path.relpath(os.path.join(root, name), src)
        if rel in exact or (glob and glob.fullmatch(rel)):
            continue
        wanted.add(rel)
        s, d = os.path.join(src, rel), os.path.join(dst, rel)
        st = os.stat(s)
        if not os.path.exists(d) or os.stat(d).st_mtime != st.st_mtime or os.stat(d).st_size != st.st_size:
            os.makedirs(os.path.dirname(d), exist_ok=True)
            shutil.copy2(s, d)
for root, dirs, files in os.walk(dst, topdown=False):
    for name in files:
        rel = os.path.relpath(os.path.join(root, name), dst)
        if rel not in wanted:
            os.remove(os.path.join(root, name))
    if root != dst and not os.listdir(root):
        os.rmdir(root)
