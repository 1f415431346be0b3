#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the AndroidX/Compose/Firebase AARs,
# puts their classes on the class paths (main AARs into target/classes, test-only ones into
# target/test-classes), and runs Debian's aapt over the app's and the libraries' resources,
# giving target/resources.ap_ for Robolectric and the libraries' R classes.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target; X=$T/aar/x; GEN=$T/generated-sources/r
mkdir -p $X $T/classes $T/test-classes $GEN
ress=(); pkgs=()
for aar in $T/aar/all/*.aar; do
  name=$(basename "$aar" .aar); dir=$X/$name
  if [ -f "$T/aar/main/$name.aar" ]; then out=$T/classes; else out=$T/test-classes; fi
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$out"; true
    done
    if [ -d "$dir/res" ]; then
      # aapt (v1) reads neither aapt2's <id name=".."/> nor the API 31 android:lStar attribute.
      find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i \
        -e 's#<id name="\([^"]*\)"\s*/>#<item name="\1" type="id"/>#g' \
        -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' \
        -e 's#android:lStar#android_lStar#g' {} +
    fi
  fi
  [ "$out" = "$T/classes" ] || continue
  if [ -n "$(find "$dir/res" -type f 2>/dev/null | head -1)" ]; then ress+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${ress[@]}" \
  --extra-packages "$extra" -J $GEN -F $T/resources.ap_
# The app's own R is src/main/java's R.java, whose ids res/values/public.xml fixes.
rm -f $GEN/com/norbetra/ticketing/R.java
