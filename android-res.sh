#!/usr/bin/env bash
# What the Android Gradle plugin does before kotlinc/javac, for Maven (exec-maven-plugin runs it in
# generate-sources, after maven-dependency-plugin has listed the resolved AARs, in class-path order,
# in target/aars-main.txt and target/aars-test.txt): unpacks each AAR and extracts its classes.jar
# (+ libs/*.jar) into target/classes (test-only AARs: target/test-classes); patches the few aapt2-only
# constructs in the AARs' res/ that Debian's aapt v1 rejects; links the app's res/ with them (-S order
# = precedence) against Debian's framework-res.apk (API 29): R.java for the app and every library
# package, and the resource APK Robolectric loads (src/test/resources/com/android/tools/test_config.properties).
# Needs: apt-get install -y aapt android-framework-res unzip
set -euo pipefail
B=$(cd "${1:-$(dirname "$0")}" && pwd) T=$B/target
rm -rf "$T/aar" "$T/generated-sources/aapt" && mkdir -p "$T/aar" "$T/generated-sources/aapt"
S=(-S "$B/src/main/res") P=()
for l in main test; do
  c=$T/classes && [ $l = main ] || c=$T/test-classes
  A=() && IFS=: read -ra A < "$T/aars-$l.txt" || true
  for a in "${A[@]}"; do
    d=$T/aar/$(basename "$a" .aar) && unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ ! -f "$j" ] || unzip -qo "$j" -d "$c"; done
    [ $l = main ] || continue
    [ ! -d "$d/res" ] || S+=(-S "$d/res")
    [ ! -s "$d/R.txt" ] || P+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml"))
  done
done
# aapt v1 rejects: <id name=x/> (activity, lifecycle, savedstate); a format on a framework attr in a
# declare-styleable (constraintlayout); android:lStar (API 31; core >= 1.7), made a local attr, which
# keeps R.styleable.ColorStateListItem_android_lStar; @id/x before its @+id/x in a layout (material)
cd "$T/aar"
sed -i 's/<id name=/<item type="id" name=/; s/<attr format="[^"]*" name="android:/<attr name="android:/g
  s/"android:lStar"/"android_lStar" format="float"/' */res/values/values.xml
sed -i 's#"@id/#"@+id/#g' */res/layout*/*.xml
aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" \
  -I "${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}" "${S[@]}" \
  --extra-packages "$(printf '%s\n' "${P[@]}" | sort -u | paste -sd: -)" \
  -A "$B/src/main/assets" -J "$T/generated-sources/aapt" -F "$T/app-res.ap_"
echo "android-res.sh: $((${#S[@]} / 2 - 1)) AAR res folders linked, R for the app + ${#P[@]} library packages"
