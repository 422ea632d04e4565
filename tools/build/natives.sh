#!/bin/bash
# Builds the plain native stand-ins of stubs/native (one lib<name>.so per .c file) into target/native,
# which the tests and the start command put on java.library.path. A "// link: ..." line in a .c file names
# the libraries it links with. Usage: natives.sh <java.home> <target dir>
set -e
out="$2/native"
mkdir -p "$out"
for c in "$(dirname "$0")/../../stubs/native/"*.c; do
  name=$(basename "$c" .c)
  libs=$(sed -n 's|^// link: ||p' "$c")
  gcc -shared -fPIC -O1 -I"$1/include" -I"$1/include/linux" -o "$out/lib$name.so" "$c" $libs
done
