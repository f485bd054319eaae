#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes in target/aar-classes,
# and compiles the app's and the libraries' resources with Debian's aapt (1) into
# target/resources.ap_, with the library R classes in target/generated-sources/r.
# Robolectric finds both through com/android/tools/test_config.properties.
set -euo pipefail
target=$1
base=$(cd "$target/.." && pwd)
fw=/usr/share/android-framework-res/framework-res.apk
stamp=$target/res.stamp
# Library resources in priority order: consumers before their dependencies (the first -S wins).
order="com.google.android.material.material androidx.appcompat.appcompat
androidx.appcompat.appcompat-resources androidx.emoji2.emoji2-views-helper androidx.emoji2.emoji2
androidx.constraintlayout.constraintlayout androidx.coordinatorlayout.coordinatorlayout
androidx.cardview.cardview androidx.recyclerview.recyclerview androidx.viewpager2.viewpager2
androidx.viewpager.viewpager androidx.transition.transition androidx.dynamicanimation.dynamicanimation
androidx.drawerlayout.drawerlayout androidx.fragment.fragment androidx.activity.activity
androidx.vectordrawable.vectordrawable-animated androidx.vectordrawable.vectordrawable
androidx.legacy.legacy-support-core-utils androidx.cursoradapter.cursoradapter androidx.loader.loader
androidx.localbroadcastmanager.localbroadcastmanager androidx.documentfile.documentfile
androidx.print.print androidx.interpolator.interpolator androidx.customview.customview
androidx.core.core-ktx androidx.core.core androidx.versionedparcelable.versionedparcelable
androidx.annotation.annotation-experimental androidx.lifecycle.lifecycle-process
androidx.lifecycle.lifecycle-service androidx.lifecycle.lifecycle-viewmodel-savedstate
androidx.lifecycle.lifecycle-livedata androidx.lifecycle.lifecycle-livedata-core
androidx.lifecycle.lifecycle-viewmodel androidx.lifecycle.lifecycle-runtime androidx.savedstate.savedstate
androidx.arch.core.core-runtime androidx.work.work-runtime androidx.startup.startup-runtime
androidx.profileinstaller.profileinstaller androidx.room.room-runtime androidx.sqlite.sqlite-framework
androidx.sqlite.sqlite androidx.tracing.tracing com.google.firebase.firebase-common
com.google.firebase.firebase-components com.google.android.gms.play-services-tasks
com.google.android.gms.play-services-basement androidx.test.core androidx.test.monitor
androidx.test.espresso.espresso-idling-resource"

# Unpack when the AARs change; the app's own res and manifest are compiled on every build.
sig=$(cd "$target/aars" && ls -l --time-style=+ | md5sum)
if [ "$(cat "$stamp" 2>/dev/null)" != "$sig" ]; then
  rm -rf "$target/aar" "$target/aar-classes"
  mkdir -p "$target/aar" "$target/aar-classes"
  for name in $order; do
    d=$target/aar/$name
    unzip -q -o "$target/aars/$name.aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$target/aar-classes"
    done
    [ -d "$d/res" ] || continue
    # Fix-ups that aapt 1 needs on library resources.
    rm -rf "$d"/res/*-v3?
    find "$d/res" -path '*/values*' -name '*.xml' -exec perl -pi \
      -e 's/<id name=/<item type="id" name=/g;' \
      -e 's/<attr format="[^"]*" (name="android:)/<attr $1/g; s/(<attr name="android:[^"]*") format="[^"]*"/$1/g;' \
      -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="$1">$2</item>#g' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
  done
  # android:lStar (API 31), which androidx.core reads, as a one-attribute "android" package.
  l=$target/lstar
  mkdir -p "$l/res/values"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$l/AndroidManifest.xml"
  cat > "$l/res/values/values.xml" <<'EOF'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
EOF
  aapt package -f -x -M "$l/AndroidManifest.xml" -S "$l/res" -I "$fw" -F "$target/lstar.apk"
  echo "$sig" > "$stamp"
fi

sources=(-S "$base/src/main/res")
packages=()
for name in $order; do
  d=$target/aar/$name
  [ -d "$d/res" ] && sources+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  case "$p" in ""|com.google.android.material|androidx.recyclerview) ;; *) packages+=("$p") ;; esac
done
rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -I "$fw" -I "$target/lstar.apk" "${sources[@]}" -J "$target/generated-sources/r" \
  --custom-package com.google.android.material --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -F "$target/resources.ap_"

cfg=$target/test-classes/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.example.school
EOF
