#!/usr/bin/env bash
# Build step (generate-sources): readies the unpacked AARs for javac and Debian's aapt 1, then makes
# R (the app's and each AAR package's) and the resources apk that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
aars=target/aars gen=target/generated-sources/r classes=target/classes
mkdir -p "$gen" "$classes"
res=() pkgs=()
for f in "$aars"/*.aar; do
  [ "$f" -nt "${f%.aar}" ] && rm -rf "${f%.aar}" && unzip -qo "$f" -d "${f%.aar}"
done
for a in "$aars"/*/; do
  # aapt 1 does not read <id name="x"/> in values files
  find "$a" -path '*/res/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
  for j in "$a"classes.jar "$a"libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -x "META-INF/*" -d "$classes" 2>/dev/null || [ $? = 11 ]; fi
  done
  [ -d "$a"res ] && res+=(-S "$a"res)
  p=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$a"AndroidManifest.xml | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J "$gen" -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" -F target/resources.ap_
