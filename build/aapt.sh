#!/bin/bash
# Unpacks each AAR that Maven copied to target/aar-files: its classes.jar and libs/*.jar go into
# target/classes, its res/ and manifest package go to aapt, which builds R for the app, for each AAR
# package and for each package listed in build/r-packages.txt, and the binary resources that
# Robolectric reads through com/android/tools/test_config.properties.
set -e
cd "$(dirname "$0")/.."
T=target; S=""; P=""
mkdir -p $T/classes $T/generated-sources/r
for f in $T/aar-files/*.aar; do
  n=$(basename "$f" .aar); d=$T/aar/$n
  if [ ! -f "$d/.unpacked" ] || [ "$f" -nt "$d/.unpacked" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"; touch "$d/.unpacked"
  fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && { unzip -qq -o "$j" -d $T/classes -x "META-INF/*" || [ $? -eq 11 ]; }; done
  # AARs in build/aar-classes-only.txt give no res (theirs repeat another AAR's: aapt clash), only an R
  grep -qx "$n" build/aar-classes-only.txt || [ ! -d "$d/res" ] || [ -z "$(ls -A "$d/res")" ] || S="$S -S $d/res"
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  case ":$P:" in *":$p:"*) ;; *) P="$P${P:+:}$p";; esac
done
for p in $(grep -v '^#' build/r-packages.txt); do P="$P:$p"; done
# the app's assets (src/main/assets) go into the binary resources too, as an APK holds them
A=""; [ -d src/main/assets ] && A="-A src/main/assets"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S $A \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_ -J $T/generated-sources/r \
  --extra-packages "$P"
mkdir -p $T/test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.torlanix\n' \
  "$PWD/$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties
