#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied all AARs to target/aar
# and vlayout with the jetifier to target/jetifier.  Args: project dir, build dir (default target).
# Needs Debian packages: aapt android-framework-res unzip.
#  1. unzips each AAR, and its classes.jar (+ libs/*.jar) into target/classes (javac and surefire see them);
#  2. runs aapt v1 once over src/main/res + every AAR's res/: R.java for the app package and for each
#     library package (--extra-packages) into target/generated-sources/r, and the resource APK;
#  3. writes com/android/tools/test_config.properties, which Robolectric reads from the test class path.
set -euo pipefail
cd "$1"                                             # ${project.basedir}
T=$(realpath -m --relative-to=. "${2:-target}")
APK=$T/resources.ap_
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

mkdir -p $T/test-classes/com/android/tools
echo "android_resource_apk=$PWD/$APK" > $T/test-classes/com/android/tools/test_config.properties

# vlayout 1.3.0 is built on android.support: rewrite it to androidx before it joins the others
if [ ! -f $T/aar/vlayout-1.3.0-jetified.aar ]; then
  java -cp "$T/jetifier/*" tools/Jetify.java $T/jetifier/vlayout-1.3.0.aar $T/aar/vlayout-1.3.0-jetified.aar
fi

if [ -f "$APK" ] && [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml $T/aar -newer "$APK" 2>/dev/null | head -1)" ]; then
  echo "aapt: resources up to date"; exit 0
fi
rm -rf $T/aar-x $T/generated-sources/r
mkdir -p $T/aar-x $T/classes $T/generated-sources/r
res=(-S src/main/res)                               # first -S wins: the app overrides libraries
pkgs=()
for aar in $T/aar/*.aar; do
  d=$T/aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes; fi
  done
  [ -n "$(ls -A "$d/res" 2>/dev/null)" ] || continue
  # aapt2-only syntax in AARs that aapt v1 rejects:
  #  <id name=".."/>  ->  <item type="id" name=".."/>       (lifecycle, savedstate)
  #  format= on a redeclared android: attr in a styleable    (constraintlayout)
  #  forward @id/ references in layouts -> @+id/             (material)
  find "$d/res" -path '*/values*/*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
  find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
  res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ "$p" = androidx.cardview ] || pkgs+=("$p")        # its R.java is in src/main/java as written
done
echo "aapt: R for ${#pkgs[@]} library packages"
assets=(); if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" -I "$FRAMEWORK" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $T/generated-sources/r -F "$APK"
