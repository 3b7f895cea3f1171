#!/usr/bin/env bash
# Unpacks the AARs (classes, resources) and runs aapt; called by maven-antrun at generate-sources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
GEN=$T/generated-sources/aapt
rm -rf "$T/aar-x" "$GEN"
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/assets" "$GEN"
res=() pkgs=()
for aar in "$T"/aar/*.aar; do
  x=$T/aar-x/$(basename "$aar" .aar)
  mkdir -p "$x" && unzip -qo "$aar" -d "$x"
  case $(basename "$aar") in
    monitor-*|espresso-idling-resource-*) out=$T/test-classes test=1 ;;
    *) out=$T/classes test= ;;
  esac
  for j in "$x"/classes.jar "$x"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$out"
  done
  [ -n "$test" ] || [ ! -d "$x/res" ] && continue
  # framework-res.apk is API 29: drop newer qualifiers and attributes, old form of <id>
  for d in "$x"/res/*-v*; do
    v=${d##*-v}
    [[ $v =~ ^[0-9]+$ ]] && ((v > 29)) && rm -rf "$d"
  done
  find "$x/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
    -e '/<attr name="android:lStar"\/>/d' \
    -e 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
  res+=(-S "$x/res")
  [ -s "$x/R.txt" ] && pkgs+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk -J "$GEN" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$T/resources.ap_" -0 wav
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$T/assets
android_resource_apk=$T/resources.ap_
android_custom_package=com.evmetro.app
P
