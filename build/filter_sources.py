"""Copies src/main/java to target/src-main, leaving out each file or folder (relative to src/main/java)
that build/excluded.txt names."""
import os, shutil

SRC, OUT = "src/main/java", "target/src-main"
skip = set()
for line in open("build/excluded.txt"):
    line = line.split("#")[0].strip()
    if line:
        skip.add(line.rstrip("/"))

def excluded(rel):
    parts = rel.split("/")
    return any("/".join(parts[:i]) in skip for i in range(1, len(parts) + 1))

shutil.rmtree(OUT, ignore_errors=True)
for root, _, files in os.walk(SRC):
    for f in files:
        path = os.path.join(root, f)
        if excluded(os.path.relpath(path, SRC)):
            continue
        dest = os.path.join(OUT, os.path.relpath(path, SRC))
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        shutil.copy2(path, dest)
