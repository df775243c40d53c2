#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AAR libraries that target/aar-files and
# target/test-aar-files hold onto the class path, builds R for the app and every library package
# and the resource apk (with the assets) with Debian's aapt, and tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")"
top=$(pwd)
t=target
res=()
pkgs=()

# unpack DIR CLASSES: each AAR's classes and libs/*.jar into CLASSES; its res joins the link.
unpack() {
    local a d j
    for a in "$1"/*.aar; do
        [ -e "$a" ] || continue
        d=$t/aar/$(basename "$a" .aar)
        rm -rf "$d" && mkdir -p "$d" && unzip -qo "$a" -d "$d"
        if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$2"; fi
        for j in "$d"/libs/*.jar; do
            if [ -e "$j" ]; then unzip -qo "$j" -d "$2"; fi
        done
        if [ "$2" = "$t/classes" ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
            res+=(-S "$d/res")
            pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
        fi
    done
}

mkdir -p $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
unpack $t/aar-files $t/classes
unpack $t/test-aar-files $t/test-classes

extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J $t/generated-sources/r --extra-packages "$extra" -F $t/resources.ap_

cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$top/$t/resources.ap_
android_custom_package=com.jalvinor.zone.offline.personal.official.letter.templates
EOF
