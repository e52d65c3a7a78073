#!/usr/bin/env bash
# Unzips the AARs that Maven copied (classes into target/classes, res for aapt),
# then runs Debian's aapt: R classes for the app and each library, and the resource apk Robolectric loads.
set -euo pipefail
target=$1
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/aar-x"
res=(); pkgs=()
for aar in "$target"/aars/*.aar; do
    d="$target/aar-x/$(basename "$aar" .aar)"
    if [ ! -d "$d" ]; then mkdir -p "$d" && (cd "$d" && unzip -qo "$aar"); fi
    [ -f "$d/classes.jar" ] && (cd "$target/classes" && unzip -qo "$d/classes.jar")
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        res+=(-S "$d/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$target/invoice.apk"
