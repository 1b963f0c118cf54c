#!/bin/bash
# unpack-aars.sh AAR_FILES_DIR UNPACK_DIR CLASSES_DIR
# Unpacks each AAR (res/, assets/, manifest, R.txt kept for aapt) and puts its classes on the class path.
set -euo pipefail
src=$1; out=$2; classes=$3
mkdir -p "$out" "$classes"; classes=$(cd "$classes" && pwd)
shopt -s nullglob
for aar in "$src"/*.aar; do
  aar=$(cd "$(dirname "$aar")" && pwd)/$(basename "$aar"); name=$(basename "$aar" .aar); dir="$out/$name"
  rm -rf "$dir"; mkdir -p "$dir"; (cd "$dir" && jar xf "$aar")
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do [ -f "$j" ] && (cd "$classes" && jar xf "$j"); done
done
rm -f "$classes/META-INF/MANIFEST.MF"
