#!/usr/bin/env bash
# Android side of the build, run by Maven at generate-sources (pom.xml):
# opens the AARs that maven-dependency-plugin copied to target/aars, puts their classes on the
# class path (target/classes; androidx.test's monitor in target/test-classes), runs aapt over
# src/main/res and the AARs' res/ to make R for the app and for every other R package that the
# compiled sources import, and writes the resource apk and the config that Robolectric reads.
set -euo pipefail
base="$1"
target="$base/target"
aars="$target/aars"
mkdir -p "$target/classes" "$target/test-classes"

open_aar() { # aar file, folder to put its classes in
  local aar="$1" dest="$2" dir="${1%.aar}"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d "$dest" -x 'META-INF/*'; fi
    touch "$dir"
  fi
}
for aar in "$aars"/*.aar; do open_aar "$aar" "$target/classes"; done
for aar in "$aars"/test/*.aar; do open_aar "$aar" "$target/test-classes"; done

# R packages: the AARs' own, and those the compiled sources import or name
pkgs=()
for aar in "$aars"/*.aar; do
  dir="${aar%.aar}"
  [ -d "$dir/res" ] || continue
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
while read -r p; do pkgs+=("$p"); done < <(
  grep -rhE '^import [a-zA-Z0-9_.]+\.(R|R\.[a-z]+);?\s*$' "$target/src-included" "$base/stubs" 2>/dev/null \
    | sed -E 's/^import //; s/;?[[:space:]]*$//; s/\.R(\.[a-z]+)?$//' | grep -v '^com\.baidu\.baike$' | sort -u)
# and those the sources name in full (butterknife.R.id.title), less the platform's android.R
while read -r p; do pkgs+=("$p"); done < <(
  grep -rhoE '\b[a-z][a-z0-9_]*(\.[a-z][a-z0-9_]*)*\.R\.[a-z]+\.[A-Za-z_]' "$target/src-included" 2>/dev/null \
    | sed -E 's/\.R\.[a-z]+\.[A-Za-z_]$//' | grep -vE '^(android|com\.baidu\.baike)$' | sort -u)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

res_args=(-S "$base/src/main/res")
for aar in "$aars"/*.aar; do
  dir="${aar%.aar}"
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
done
assets_args=()
[ -d "$base/src/main/assets" ] && assets_args=(-A "$base/src/main/assets")

rdir="$target/generated-sources/r"
rm -rf "$rdir"; mkdir -p "$rdir"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" "${assets_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -J "$rdir" -F "$target/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.baidu.baike
PROPS
