#!/bin/sh
# Compile src/main/res with Debian's aapt the way the build does, then check the ids.
# Usage: tools/res/check_res.sh [deps-fragment.xml]   (default /work/tmp/deps/deps-fragment.xml)
# Needs the AARs in the local Maven repository (mvn dependency:resolve on a pom with the fragment).
set -e
cd "$(dirname "$0")/../.."
FRAG=${1:-/work/tmp/deps/deps-fragment.xml}
W=${W:-/tmp/rescheck}
AARRES=${AARRES:-/work/tmp/aarres}
mkdir -p "$W/gen" "$AARRES"
python3 tools/res/aar_symbols.py --fragment "$FRAG" --unpack "$AARRES" --out "$W/aar_symbols.txt" > "$W/sargs.txt"
python3 tools/res/make_framework_extra.py "$W/framework-extra.apk"
cat > "$W/AndroidManifest.xml" <<'M'
<?xml version="1.0" encoding="utf-8"?>
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="com.qualatec.im"><application/></manifest>
M
rm -rf "$W/gen"; mkdir -p "$W/gen"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$W/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -I "$W/framework-extra.apk" \
  -S src/main/res $(cat "$W/sargs.txt") -J "$W/gen" --output-text-symbols "$W/gen" -F "$W/res.ap_" > "$W/aapt.log" 2>&1 \
  || { grep -v '^ResourceType W' "$W/aapt.log" | head -40; exit 1; }
echo "aapt: ok ($W/res.ap_)"
python3 tools/res/check_ids.py "$W/gen/R.txt"
