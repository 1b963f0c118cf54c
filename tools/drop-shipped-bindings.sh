#!/bin/bash
# drop-shipped-bindings.sh GENERATED_DIR SRC_DIR
# Deletes each ButterKnife binding the processor made whose twin is shipped in the source tree.
set -euo pipefail
gen=$1; src=$2
[ -d "$gen" ] || exit 0
(cd "$gen" && find . -name '*_ViewBinding.java') | while read -r f; do
  if [ -f "$src/$f" ]; then rm -f "$gen/$f"; fi
done
