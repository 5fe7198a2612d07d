#!/bin/bash
# Unpacks the AARs that Maven copied (their classes onto the class paths, their res for aapt),
# then makes R and the resource APK with Debian's aapt and tells Robolectric where they are.
# Usage: android-resources.sh <target dir> <Capacitor's src/main dir>
set -euo pipefail
target=$1
capacitor=$2
base=$(cd "$target/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
# Packages whose R the first commit holds itself.
own_r="androidx.coordinatorlayout androidx.cardview com.ixtazo.plugins.barcode"

mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r" "$target/merged-assets"
res_args=(-S "$base/src/main/res" -S "$capacitor/res")
packages=com.getcapacitor.android
for aar in "$target"/aars/all/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/aar/$name"
    if [ -f "$target/aars/main/$name.aar" ]; then classes="$target/classes"; else classes="$target/test-classes"; fi
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes" -x 'META-INF/*'
    done
    [ "$classes" = "$target/classes" ] || continue
    if [ -d "$dir/res" ]; then
        # aapt v1 reads <id name="x"/> in values files only as an <item>.
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"[^/>]*/>#<item type="id" name="\1"/>#g' {} +
        res_args+=(-S "$dir/res")
    fi
    [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$target/merged-assets/"
    package=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    if [ -n "$package" ] && [ -d "$dir/res" ] && [[ " $own_r " != *" $package "* ]]; then
        packages="$packages:$package"
    fi
done
cp -r "$capacitor/assets/." "$target/merged-assets/"
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$target/merged-assets/"

aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
    "${res_args[@]}" -A "$target/merged-assets" --extra-packages "$packages" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$target/merged-assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.talbero.imsapp4.official
PROPS
