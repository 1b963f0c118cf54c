#!/bin/bash
# aapt.sh MANIFEST APP_RES APP_ASSETS AAR_DIR FRAMEWORK_APK R_OUT_DIR RES_APK
# Builds R.java (the app's and each AAR package's) and the resource apk Robolectric reads.
set -euo pipefail
manifest=$1; appres=$2; appassets=$3; aars=$4; fw=$5; rdir=$6; apk=$7
mkdir -p "$rdir" "$(dirname "$apk")"
appPkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
resArgs=(); assetArgs=(); pkgs=()
if [ -d "$appassets" ]; then assetArgs+=(-A "$appassets"); fi
for d in "$aars"/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then resArgs+=(-S "$d/res"); fi
  if [ -d "$d/assets" ] && [ -n "$(ls -A "$d/assets")" ]; then assetArgs+=(-A "$d/assets"); fi
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -n "$p" ] && [ "$p" != "$appPkg" ]; then pkgs+=("$p"); fi
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
tmp=$(mktemp -d)
rm -f "$apk"
aapt package -f -m --auto-add-overlay -M "$manifest" -S "$appres" "${resArgs[@]}" "${assetArgs[@]}" \
  -I "$fw" -J "$tmp" --extra-packages "$extra" -F "$apk"
# Copy R.java only when it changed, so javac need not recompile everything each run.
(cd "$tmp" && find . -name '*.java') | while read -r f; do
  mkdir -p "$rdir/$(dirname "$f")"
  cmp -s "$tmp/$f" "$rdir/$f" || cp "$tmp/$f" "$rdir/$f"
done
rm -rf "$tmp"
