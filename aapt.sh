#!/bin/bash
# Build step that Maven runs before compiling: unpacks the AARs it copied to target/aars, puts their
# classes where javac and surefire see them (target/classes), and makes R and the resource package
# (target/app.ap_) with Debian's aapt for the app and every library package.
set -e
cd "$(dirname "$0")/target"
res=(-S ../src/main/res) packages=()
for f in aars/*.aar; do
  d=aar/$(basename "$f" .aar); mkdir -p "$d" classes; unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -s "$d/R.txt" ] && packages+=($(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2))
done
# RatingDialog is built on the old support library: its dialog becomes androidx's AppCompatDialog (a
# name of the same length), as Jetifier does, so that it can use androidx appcompat's resources.
sed -i 's#android/support/v7/app/AppCompatDialog#androidx/appcompat/app/AppCompatDialog#g' classes/com/codemybrainsout/ratingdialog/*.class
mkdir -p r test-classes/com/android/tools
aapt package -f -m -J r -M ../src/main/AndroidManifest.xml "${res[@]}" --auto-add-overlay \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${packages[*]}")" -F app.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$PWD/../src/main/AndroidManifest.xml" "$PWD/app.ap_" com.video.fbdownload.facevideodownloader \
  > test-classes/com/android/tools/test_config.properties
