#!/usr/bin/env bash
# Builds the app and runs its tests under Robolectric.
set -eu
npm ci
java -jar /usr/share/java/ivy.jar -warn -ivy ivy.xml -retrieve 'target/lib/[artifact]-[revision].[ext]'
capacitor=node_modules/@capacitor/android/capacitor/src/main
packages=com.getcapacitor.android
for aar in target/lib/*.aar; do
  dir=${aar%.aar}
  unzip -qo $aar -d $dir
  cp $dir/classes.jar $dir.jar
  packages+=:$(grep -oP 'package="\K[^"]+' $dir/AndroidManifest.xml)
done
mkdir -p target/res target/classes/com/android/tools
for res in target/lib/*/res $capacitor/res src/main/res; do
  aapt2 compile --dir $res -o target/res/${res//\//_}.zip
done
aapt2 link -o target/app.apk -I target/lib/android-all-*.jar --manifest src/main/AndroidManifest.xml target/res/*.zip \
  -A $capacitor/assets -A src/main/assets --java target/gen --extra-packages $packages
rm target/gen/com/evtania/app/R.java
javac -d target/classes -cp 'target/lib/*' $(find $capacitor/java src/*/java target/gen -name '*.java')
echo android_resource_apk=$PWD/target/app.apk > target/classes/com/android/tools/test_config.properties
java -cp 'target/classes:target/lib/*' org.junit.runner.JUnitCore com.evtania.app.MainActivityTest
