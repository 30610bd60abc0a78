#!/usr/bin/env bash
# Puts each AAR's classes on the class path, makes R with Debian's aapt and writes Robolectric's test config.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools" "$T/aar"
res=(); pkgs=()
for aar in "$T"/aars/*.aar; do
  d="$T/aar/$(basename "$aar" .aar)"
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$aar" -d "$d"
  fi
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes" -x 'META-INF/*'
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  ${extra:+--extra-packages "$extra"} -I "$FW" -J "$T/generated-sources/r" -F "$T/resources.ap_"
root=$(pwd)
{
  echo "android_resource_apk=$root/$T/resources.ap_"
  echo "android_merged_manifest=$root/src/main/AndroidManifest.xml"
  echo "android_custom_package=com.mivazo.magic.best.camera"
} > "$T/test-classes/com/android/tools/test_config.properties"
