#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (see pom.xml):
#  1. copies src/main/java to target/src-main, less the files named in build/excluded.txt;
#  2. unpacks each AAR's classes (classes.jar, libs/*.jar) into target/classes and its res/ into target/aar-res,
#     and removes the classes an earlier run compiled;
#  3. runs Debian's aapt over src/main/res and the AARs' res/ to write R.java and target/app.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
python3 build/filter_sources.py
# the AARs are unpacked again whenever the set that Maven copied differs from the one the stamp lists
aars=$(ls $T/aars)
if [ "$(cat $T/aars.stamp 2>/dev/null)" != "$aars" ]; then
  rm -rf $T/aar-res; mkdir -p $T/aar-res $T/classes
  for aar in $T/aars/*.aar; do
    name=$(basename "$aar" .aar)
    d=$T/aar-res/$name; mkdir -p "$d"
    unzip -qo "$aar" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/*.SF' 'META-INF/*.RSA' -d $T/classes || true
    done
    rm -rf "$d"/classes.jar "$d"/libs
  done
  python3 build/fix_res.py $T/aar-res
  echo "$aars" > $T/aars.stamp
fi
# classes compiled by an earlier run (newer than the unpacked libraries) go, so none outlives its source
find $T/classes -newer $T/aars.stamp -name '*.class' -delete
args=()
pkgs=()
for d in $T/aar-res/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    args+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
mkdir -p $T/generated-sources/r
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -J $T/generated-sources/r -F $T/app.ap_
