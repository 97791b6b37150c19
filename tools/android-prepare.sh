#!/bin/sh
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied the AARs to
# target/aar/main (compile+runtime scope) and target/aar/test (test-only, e.g. androidx.test:monitor).
#  1. unpacks each AAR; its classes.jar and libs/*.jar go to target/classes (test AARs: target/test-classes)
#  2. aapt: app res + every AAR's res -> target/app.ap_, R.java for the app and for every AAR package
#  3. writes com/android/tools/test_config.properties so that Robolectric loads target/app.ap_
set -eu
T=$1 FRAMEWORK=$2 B=$(pwd)   # T = ${project.build.directory}, B = ${project.basedir}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
x() { if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi; }
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/aapt"
RES="" PKGS=""
for aar in "$T"/aar/main/*.aar "$T"/aar/test/*.aar; do
  [ -f "$aar" ] || continue
  d="$T/aar/x/$(basename "$aar" .aar)"
  rm -rf "$d"; mkdir -p "$d"; x "$aar" "$d"
  case "$aar" in */aar/test/*) CLASSES="$T/test-classes" ;; *) CLASSES="$T/classes" ;; esac
  for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && x "$j" "$CLASSES"; done
  [ "$CLASSES" = "$T/classes" ] && [ -d "$d/res" ] || continue
  # aapt2-only syntax that Android 10's aapt (aapt1) rejects: <id name=".."/>, format= on android: attrs
  # inside declare-styleable, and @id/x used before the @+id/x that defines it
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
    -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' \
    -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' {} +
  find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's|"@id/|"@+id/|g' {} +
  RES="$RES -S $d/res"
  PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
done
# first -S wins on duplicates: app res first, then the libraries
# shellcheck disable=SC2086
aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" -A "$B/src/main/assets" $RES \
  -I "$FRAMEWORK" -J "$T/generated-sources/aapt" -F "$T/app.ap_" --extra-packages "${PKGS#:}"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/app.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$B/src/main/AndroidManifest.xml" | head -n 1)
EOF
