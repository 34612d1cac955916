#!/usr/bin/env bash
# Maven's generate-sources step: unpacks the AAR dependencies that the dependency plugin copied to
# target/aar, patches their resources so Debian's aapt (v1) reads them, puts their classes on the
# class path, and runs aapt to make the app's R classes and target/resources.ap_.
# Usage: bash build-res.sh /usr/share/android-framework-res/framework-res.apk
set -euo pipefail
framework=$1
t=target
mkdir -p $t/classes $t/generated-sources/r

for aar in $t/aar/*/*.aar; do
  dir=$(dirname "$aar")
  [ -f "$dir/.unpacked" ] && continue
  unzip -qo "$aar" -d "$dir"
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*"\s+(name="android:[^"]*")#<attr \1#g' {} +
    find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#="@id/#="@+id/#g' {} +
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d $t/classes -x 'META-INF/*'
  done
  touch "$dir/.unpacked"
done

stamp=$t/resources.ap_
if [ -f $stamp ] && [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml $t/aar -newer $stamp -print -quit)" ]; then
  exit 0
fi

res_args=(-S src/main/res)
for dir in $t/aar/*/; do
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
done
rm -rf $t/generated-sources/r && mkdir -p $t/generated-sources/r
aapt package -f -m --auto-add-overlay --extra-packages speed.detection.tool \
  -M src/main/AndroidManifest.xml "${res_args[@]}" -A src/main/assets \
  -I "$framework" -J $t/generated-sources/r -F $stamp

# The libraries read their own R classes: each is a subclass of the app's, whose fields it inherits.
app_r=$t/generated-sources/r/wsr/mzuav/hxtykh/R.java
sed -i -E 's/public static final class/public static class/' "$app_r"
kinds=$(grep -oE 'public static class [a-z]+' "$app_r" | awk '{print $4}')
for manifest in $t/aar/*/AndroidManifest.xml; do
  pkg=$(grep -oE 'package="[^"]+"' "$manifest" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] || continue
  out=$t/generated-sources/r/${pkg//.//}/R.java
  [ -f "$out" ] && continue
  mkdir -p "$(dirname "$out")"
  {
    echo "package $pkg;"
    echo "public final class R {"
    for k in $kinds; do echo "  public static class $k extends wsr.mzuav.hxtykh.R.$k {}"; done
    echo "}"
  } > "$out"
done
