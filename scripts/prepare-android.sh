#!/bin/bash
# Unpacks the AARs that Maven copied to target/aars, makes their res readable for Debian's aapt (v1),
# generates R for the app and the libraries plus target/resources.ap_, and puts the AARs' classes on
# the class path (target/classes; androidx.test into target/test-classes).
set -euo pipefail
base=$1; target=$2
aars=$target/aars; lib=$target/aar-unpacked
rm -rf "$lib" "$target/generated-sources/r"; mkdir -p "$lib" "$target/generated-sources/r" "$target/classes" "$target/test-classes" "$target/assets"
resdirs=(); pkgs=()
for aar in $(find "$aars" -name '*.aar' | sort); do
  name=$(basename "$aar" .aar); rel=${aar#$aars/}; dir=$lib/${rel//\//_}
  mkdir -p "$dir"; (cd "$dir" && jar xf "$aar")
  case $name in monitor-*) out=$target/test-classes ;; *) out=$target/classes ;; esac
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do [ -f "$j" ] && (cd "$out" && jar xf "$j"); done
  rm -rf "$out/META-INF"
  case $name in monitor-*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    for f in "$dir"/res/values*/*.xml; do
      [ -f "$f" ] || continue
      sed -i -E 's/<attr format="[^"]*" (name="android:[A-Za-z]+")/<attr \1/g; s/(<attr name="android:[A-Za-z]+") format="[^"]*"/\1/g; s/<attr name="android:lStar"\s*\/>/<attr name="android_lStar" format="float"\/>/g; s/<id name=("[^"]*")\s*\/>/<item type="id" name=\1\/>/g' "$f"
    done
    resdirs+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
      pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
      if [ -f "$dir/classes.jar" ] && unzip -p "$dir/classes.jar" | grep -a "${pkg//.//}/R\\$" >/dev/null; then pkgs+=("$pkg"); fi
    fi
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I /usr/share/android-framework-res/framework-res.apk \
  -S "$base/src/main/res" "${resdirs[@]}" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$extra" 2>&1 | grep -v "nothing matches overlay file" || true
test -f "$target/generated-sources/r/com/brivozo/tabshramik1/R.java"
