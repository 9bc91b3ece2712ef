#!/bin/bash
# Unpacks each AAR that Maven copied, puts its classes on the class path (androidx.test:monitor's on the
# test class path) and makes R (the support library's classes only, beside androidx) and the linked resource apk with Debian's aapt from the app's res and
# each AAR's res.
# Usage: build-res.sh <aars dir> <classes dir> <test classes dir> <R sources dir> <resource apk>
set -e
aars=$1 classes=$2 testclasses=$3 gen=$4 apk=$5
cd "$(dirname "$0")"
res=() pkgs=""
mkdir -p "$classes" "$testclasses" "$gen"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
for f in "$aars"/*.aar; do
    d=${f%.aar}
    [ -d "$d" ] && [ "$d" -nt "$f" ] || { rm -rf "$d"; unzip -q -o "$f" -d "$d"; touch "$d"; }
    case $(basename "$d") in androidx.test.monitor-*) out=$testclasses ;; *) out=$classes ;; esac
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -q -o "$j" -d "$out"
    done
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    case $pkg in android.support.* | android.arch.*) continue ;; esac
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        res+=(-S "$d/res")
        [ -n "$pkg" ] && pkgs="${pkgs:+$pkgs:}$pkg"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    --extra-packages "$pkgs" -I /usr/share/android-framework-res/framework-res.apk \
    "${assets[@]}" -J "$gen" -F "$apk"
