#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to <build dir>/aar, puts their classes on the class path
# (<build dir>/classes) and links every resource with aapt into <build dir>/resources.ap_ and R.java.
set -euo pipefail
t=${1:-target}; fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/classes" "$t/generated-sources/r"
res=(-S src/main/res); pkgs=()
for aar in "$t"/aar/*.aar; do
  d=${aar%.aar}; rm -rf "$d"; mkdir -p "$d"
  (cd "$d" && unzip -q -o "../$(basename "$aar")" 'classes.jar' 'res/*' 'AndroidManifest.xml' 2>/dev/null || true)
  [ -f "$d/classes.jar" ] && (cd "$t/classes" && unzip -q -o "$d/classes.jar" -x 'META-INF/*' 2>/dev/null || true)
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
pkgs+=(org.fenrevio.common.components org.fenrevio.common.audio)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
  -I $fw --extra-packages "$extra" -J "$t/generated-sources/r" -F "$t/resources.ap_"
