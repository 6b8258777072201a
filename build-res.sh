#!/usr/bin/env bash
# Run by the build (antrun, generate-sources): unpacks the classes of the AARs that Maven copied to
# target/aar, then makes R and the resource apk (target/resources.ap_) with Debian's aapt.
set -euo pipefail
out=${1:-target}
work=$out/aar/unpacked
rm -rf "$work" && mkdir -p "$work" "$out/classes" "$out/test-classes" "$out/generated-sources/r"

res_args=()
packages=()
for aar in "$out"/aar/test/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$work/$name
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$out/aar/main/$name.aar" ]; then
        classes=$out/classes
    else
        classes=$out/test-classes
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$classes"
    done
    # appcompat-v7 26.1.0 is there for NotificationCompat alone: its resources stay out
    case "$name" in appcompat-v7-*) continue ;; esac
    if [ "$classes" = "$out/classes" ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

extra=()
if [ ${#packages[@]} -gt 0 ]; then
    extra=(--extra-packages "$(IFS=:; echo "${packages[*]}")")
fi
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)

aapt package -f -m --auto-add-overlay \
    -J "$out/generated-sources/r" \
    -M src/main/AndroidManifest.xml \
    -S src/main/res "${res_args[@]}" "${assets[@]}" "${extra[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -F "$out/resources.ap_"
