#!/bin/bash
# Run by pom.xml in generate-sources, with Maven's target folder as $1. Unpacks the AARs that Maven copied to
# target/aars, puts their classes in target/classes, and makes R.java and the resource apk with Debian's aapt;
# Robolectric finds the apk through com/android/tools/test_config.properties.
set -e
t=$(cd "$1" && pwd)
base=$(cd "$(dirname "$0")/.." && pwd)
rm -rf "$t/aar" "$t/generated-sources/r" "$t/lstar"
mkdir -p "$t/aar" "$t/classes" "$t/generated-sources/r" "$t/lstar/res/values" "$t/test-classes/com/android/tools"
for a in "$t"/aars/*.aar; do
  d="$t/aar/$(basename "$a" .aar)"
  unzip -qo "$a" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$t/classes"
  done
done
# aapt 1 reads no <id name="x"/> shorthand; this is the same declaration.
sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' "$t"/aar/*/res/values*/*.xml 2>/dev/null || true

# android:lStar (API 31), which androidx.core uses, is missing from the API 29 framework-res: one attribute with its id.
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$t/lstar/AndroidManifest.xml"
cat > "$t/lstar/res/values/attrs.xml" <<'EOF'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
EOF
aapt package -f -x -M "$t/lstar/AndroidManifest.xml" -S "$t/lstar/res" -F "$t/lstar/lstar.apk"

args=()
pkgs=()
for d in "$t"/aar/*/; do
  [ -d "$d/res" ] && args+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -I "$t/lstar/lstar.apk" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$t/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.pribedor.app
EOF
