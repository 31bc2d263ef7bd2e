#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin has copied every
# compile/runtime-scope AAR to $AAR_DIR/*.aar and every test-scope AAR to $AAR_TEST_DIR/*.aar.
# This script
#  1. explodes each AAR into $GEN_DIR/aar/<file>/ and extracts its classes.jar (+ libs/*.jar) into
#     target/classes (test AARs: target/test-classes), which is on kotlinc's, javac's and surefire's class path;
#  2. copies each AAR's res/ and the app's res/ through tools/AndroidRes.java (filter), which rewrites the few
#     aapt2-era constructs that Debian's aapt (v1) rejects;
#  3. packages them with Debian's aapt v1 against Debian's framework-res.apk into one resource APK for
#     Robolectric, plus R.java for the app package (aapt -J) and the final symbol table (R.txt);
#  4. writes R.java for every library package from its AAR's R.txt with the final ids (AndroidRes.java rclass).
# Needs: Debian packages aapt + android-framework-res (native on amd64 and arm64), a JDK (java), unzip or jar.
set -euo pipefail
: "${AAR_DIR:?}" "${AAR_TEST_DIR:?}" "${APP_PACKAGE:?}" "${MANIFEST:?}" "${RES_DIR:?}" "${ASSETS_DIR:?}"
: "${GEN_DIR:?}" "${R_SRC_DIR:?}" "${CLASSES_DIR:?}" "${TEST_CLASSES_DIR:?}"
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
TOOLS=$(cd "$(dirname "$0")" && pwd)

if ! command -v "$AAPT" >/dev/null || [ ! -f "$FRAMEWORK_RES" ]; then
  echo "android-res.sh: needs Debian's aapt and $FRAMEWORK_RES: apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

unpack() { # unpack zip $1 into dir $2 (unzip if installed, else the JDK's jar tool)
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"
  else (cd "$2" && jar xf "$1"); fi
}
# AndroidRes.java is compiled once per change (javac ~1 s) instead of at every 'java File.java' launch
ANDROID_RES_CP="$GEN_DIR/tools"
if [ ! -f "$ANDROID_RES_CP/AndroidRes.class" ] || [ "$TOOLS/AndroidRes.java" -nt "$ANDROID_RES_CP/AndroidRes.class" ]; then
  rm -rf "$ANDROID_RES_CP"; mkdir -p "$ANDROID_RES_CP"
  javac -nowarn -d "$ANDROID_RES_CP" "$TOOLS/AndroidRes.java"
fi
android_res() { java -cp "$ANDROID_RES_CP" AndroidRes "$@"; }

mkdir -p "$GEN_DIR/aar" "$GEN_DIR/res" "$R_SRC_DIR" "$CLASSES_DIR" "$TEST_CLASSES_DIR"
rm -rf "${R_SRC_DIR:?}"/*

# framework-res.apk: its API level and the type/name of each public resource (what aapt can link against)
fw_api=$("$AAPT" dump badging "$FRAMEWORK_RES" | sed -n "s/^sdkVersion:'\([0-9]*\)'.*/\1/p")
fw_key="$FRAMEWORK_RES $(stat -c %s "$FRAMEWORK_RES") api=$fw_api $(stat -c %Y "$TOOLS/AndroidRes.java")"
if [ "$(cat "$GEN_DIR/res/.key" 2>/dev/null)" != "$fw_key" ]; then   # filtered copies depend on both
  rm -rf "${GEN_DIR:?}/res"; mkdir -p "$GEN_DIR/res"
  "$AAPT" dump resources "$FRAMEWORK_RES" | awk '$1 == "spec" && $2 == "resource" {
      n = $4; sub(/^android:/, "", n); sub(/:$/, "", n); f = $5; sub(/^flags=0x/, "", f)
      if (substr(f, 1, 1) ~ /[4-7cdefCDEF]/) print n }' | sort -u > "$GEN_DIR/res/framework-public.txt"  # SPEC_PUBLIC
  echo "$fw_key" > "$GEN_DIR/res/.key"
fi

filter_args=()
lib_dirs=()
r_args=()
naars=0
for pair in "$AAR_DIR:$CLASSES_DIR:main" "$AAR_TEST_DIR:$TEST_CLASSES_DIR:test"; do
  IFS=: read -r src dst kind <<<"$pair"
  [ -d "$src" ] || continue
  for f in "$src"/*.aar; do
    [ -f "$f" ] || continue
    naars=$((naars+1))
    name=$(basename "$f" .aar)
    dir="$GEN_DIR/aar/$name"
    if [ ! -f "$dir/.done" ]; then   # released artifacts never change: explode once per group.artifact-version
      rm -rf "$dir"; unpack "$(cd "$src" && pwd)/$name.aar" "$dir"; touch "$dir/.done"
    fi
    # 1. library classes onto the class path
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$j" ] && unpack "$j" "$dst"
    done
    rm -f "$dst/module-info.class"; rm -rf "$dst/META-INF/versions"
    [ "$kind" = main ] || continue
    # 2. library resources (filtered copy, made once per library version)
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      filter_args+=("$name=$dir/res")
      lib_dirs+=("$name")
    fi
    # a library gets its own R class if its R.txt lists symbols
    if [ -s "$dir/R.txt" ]; then
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      if [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ]; then r_args+=("$pkg=$dir/R.txt"); fi
    fi
  done
done

# the app's res/ is filtered at every build (rule 8 matters there too: forward @id references)
rm -rf "$GEN_DIR/res/_app"
[ -d "$RES_DIR" ] && filter_args=("_app=$RES_DIR" "${filter_args[@]}")
android_res filter "$GEN_DIR/res/framework-public.txt" "$fw_api" "$GEN_DIR/res" "${filter_args[@]}"

# 3. one aapt v1 run. -S order = precedence (first wins): app, then libraries in reverse file-name order
#    (com.google.android.material.* before androidx.*), i.e. the prototype's aapt2 overlay order.
s_args=()
[ -d "$GEN_DIR/res/_app/res" ] && s_args+=(-S "$GEN_DIR/res/_app/res")
for name in $(printf '%s\n' "${lib_dirs[@]}" | sort -r); do s_args+=(-S "$GEN_DIR/res/$name/res"); done
# the app's assets/ and each AAR's assets/ (libphonenumber's metadata, read through AssetManager) in one folder, as
# AGP merges them; the app's files win
rm -rf "$GEN_DIR/assets"; mkdir -p "$GEN_DIR/assets"
for d in "$GEN_DIR"/aar/*/assets; do [ -d "$d" ] && cp -r "$d"/. "$GEN_DIR/assets/"; done
[ -d "$ASSETS_DIR" ] && cp -r "$ASSETS_DIR"/. "$GEN_DIR/assets/"
assets=(-A "$GEN_DIR/assets")
rm -f "$GEN_DIR/resources.ap_" "$GEN_DIR/R.txt"
"$AAPT" package -f --auto-add-overlay \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" "${s_args[@]}" "${assets[@]}" \
  -F "$GEN_DIR/resources.ap_" -m -J "$R_SRC_DIR" --output-text-symbols "$GEN_DIR"

# 4. library R classes: each with its own symbols only (like AGP's non-transitive R), ids from the final table
android_res rclass "$GEN_DIR/R.txt" "$R_SRC_DIR" "${r_args[@]}"
echo "android-res: $naars AARs; aapt v1 (framework-res API $fw_api); R for $APP_PACKAGE + ${#r_args[@]} library packages; $GEN_DIR/resources.ap_"
