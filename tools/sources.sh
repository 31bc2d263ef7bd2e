#!/usr/bin/env bash
# Lays out the sources that the build compiles: src/main/java and stubs/ minus the files listed in
# left-out.txt (one path a line, its reason after '#'), hard-linked into $2 (target/src).
set -euo pipefail
base=$1 out=$2
rm -rf "$out"; mkdir -p "$out"
cd "$base"
skip=$(mktemp)
sed 's/#.*//; s/[[:space:]]*$//' left-out.txt 2>/dev/null | grep -v '^$' | sort -u > "$skip" || true
for root in src/main/java stubs; do
  [ -d "$root" ] || continue
  find "$root" -type f \( -name '*.java' -o -name '*.kt' \) | sort | comm -23 - "$skip" | while read -r f; do
    rel=${f#"$root"/}
    mkdir -p "$out/$(dirname "$rel")"
    ln -f "$f" "$out/$rel" 2>/dev/null || cp "$f" "$out/$rel"
  done
done
rm -f "$skip"
echo "sources: $(find "$out" -type f | wc -l) files compiled, $(grep -c . left-out.txt 2>/dev/null || echo 0) left out"
