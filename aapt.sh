#!/bin/bash
# Puts the AARs' classes on the class path and links their resources and the app's, with an R class for each, into
# target/resources.apk (aapt reads no <id name=...>).
set -e
cd target
mkdir -p gen
for aar in dependency/*.aar; do
  dir=${aar%.aar}
  unzip -qo "$aar" -d "$dir"
  unzip -qo "$dir/classes.jar" -d classes
  mkdir -p "$dir/res"
  grep -rl '<id name=' "$dir/res" | xargs -r sed -i 's/<id name=/<item type="id" name=/'
  res="$res -S $dir/res"
  packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S ../src/main/res $res --extra-packages "${packages#:}" -J gen -F resources.apk
javac -d classes $(find gen -name '*.java')
