#!/usr/bin/env bash
# Android resources for the Maven build: unpacks the support-library AARs that
# maven-dependency-plugin copied, puts their classes on the main and test class paths,
# and runs Debian's aapt to generate R and the resource package Robolectric loads.
# Usage: android-res.sh <project dir> <build dir>
set -euo pipefail
base=$1
out=$2
framework=/usr/share/android-framework-res/framework-res.apk
gen=$out/generated-sources/r
rm -rf "$gen"
mkdir -p "$gen" "$out/classes" "$out/test-classes" "$out/aar-x"

res_args=()
packages=()
done_names=" "
for scope in main test; do
    dest=$out/classes
    [ "$scope" = test ] && dest=$out/test-classes
    for aar in "$out/aar/$scope"/*.aar; do
        [ -e "$aar" ] || continue
        name=$(basename "$aar" .aar)
        case "$done_names" in *" $name "*) continue ;; esac
        done_names="$done_names$name "
        dir=$out/aar-x/$name
        if [ ! -d "$dir" ]; then
            mkdir -p "$dir"
            (cd "$dir" && jar xf "$aar")
        fi
        for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -e "$j" ] && (cd "$dest" && jar xf "$j")
        done
        if [ "$scope" = main ] && [ -s "$dir/R.txt" ]; then
            [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
        fi
    done
done
rm -rf "$out/classes/META-INF" "$out/test-classes/META-INF"

extra=()
if [ ${#packages[@]} -gt 0 ]; then
    extra=(--extra-packages "$(IFS=:; echo "${packages[*]}")")
fi
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res_args[@]}" \
    -I "$framework" \
    -J "$gen" \
    -F "$out/resources.ap_" \
    "${extra[@]}"
