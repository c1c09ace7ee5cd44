#!/bin/sh
# Maven puts no AAR on a class path: unpack each AAR that Maven copied to target/aar, put its
# classes into target/classes, and link the app's resources with the AARs' in one aapt call
# (R sources and target/resources.ap_), then tell Robolectric where the linked resources are.
set -e
cd "$(dirname "$0")/.."
out=target
rm -rf $out/aar-x
mkdir -p $out/aar-x $out/classes $out/generated-sources/r $out/test-classes/com/android/tools
res=""
packages=""
for aar in $out/aar/*.aar; do
    dir=$out/aar-x/$(basename "$aar" .aar)
    unzip -qqo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -qqo "$dir/classes.jar" -d $out/classes
    fi
    # material's res does not link with aapt v1; its classes are enough
    case "$dir" in */material-*) continue ;; esac
    if [ -d "$dir/res" ]; then
        find "$dir/res" -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)" */>|<item type="id" name="\1"/>|g' {} +
        res="$res -S $dir/res"
    fi
    packages="${packages:+$packages:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
done
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -m -J $out/generated-sources/r \
    --extra-packages "$packages" -F $out/resources.ap_
cat > $out/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$out/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.valsavex.ciausdqedsxxas
PROPS
