# Unpacks the AARs (classes into the build's classes folder, resources for aapt), then builds R,
# the resource apk and Robolectric's test_config.properties. $1 is the build directory.
set -e
root=$(pwd)
cd "${1:-target}"
res=""
for aar in aar/*.aar; do
  name=$(basename "$aar" .aar); mkdir -p "aar/$name"; (cd "aar/$name" && jar xf "../$name.aar")
  case $name in monitor-*) mkdir -p aar/monitor; mv "aar/$name/classes.jar" aar/monitor/; continue;; esac
  mkdir -p classes; (cd classes && jar xf "../aar/$name/classes.jar")
  [ -d "aar/$name/res" ] && res="$res -S aar/$name/res"
done
mkdir -p generated-sources/r test-classes/com/android/tools
aapt package -f -m --auto-add-overlay --extra-packages androidx.recyclerview:androidx.core \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" $res -A "$root/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\n' \
  "$PWD/resources.ap_" "$root/src/main/AndroidManifest.xml" "$root/src/main/assets" \
  > test-classes/com/android/tools/test_config.properties
