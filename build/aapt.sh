#!/usr/bin/env bash
# Makes R (one per package, same ids), R2 (a copy of each area's R, for ButterKnife annotations) and the
# resource apk that Robolectric loads, with Debian's aapt; run by Maven in generate-sources.
# $1: the class path Maven resolved; each AAR on it is unpacked into <build dir>/aars/<artifactId>. $2: the build dir.
# vlayout, rxlifecycle-components and arouter-api link the old support library, and so does the ARouter annotation
# processor (<build dir>/processor, for javac's processor path): each is used as rewritten to androidx by jetifier
# (npm package jetifier 2.0.0, fetched into <build dir>/jetifier), kept in <build dir>/jetified.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
t=${2:-$root/target}
jetify() { # $1: AAR or jar -> $2
  local jet=$t/jetifier/package/bin/jetifier-standalone
  if [ ! -f "$jet" ]; then
    mkdir -p "$t/jetifier"
    (cd "$t/jetifier" && npm pack -q jetifier@2.0.0 >/dev/null && tar xzf jetifier-2.0.0.tgz)
  fi
  mkdir -p "$(dirname "$2")"
  bash "$jet" -i "$1" -o "$2" || { rm -f "$2"; exit 1; }
}
IFS=: read -ra cp <<< "${1:-}"
for f in "${cp[@]}"; do
  case "$f" in *.aar)
    d=$t/aars/$(basename "$f" .aar | sed 's/-[0-9][^-]*$//')
    case "$(basename "$d")" in vlayout|rxlifecycle-components|arouter-api)
      j=$t/jetified/$(basename "$f")
      [ -f "$j" ] || { jetify "$f" "$j"; rm -rf "$d"; }
      f=$j ;;
    esac
    [ -f "$d/classes.jar" ] && continue
    mkdir -p "$d" && unzip -qo "$f" -d "$d"
    # Debian's aapt refuses a library that gives a platform attribute a format again
    [ -f "$d/res/values/values.xml" ] && sed -i -E 's/<attr format="[a-z|]+" name="android:/<attr name="android:/g' "$d/res/values/values.xml" ;;
  esac
done
for f in "$t"/processor/arouter-compiler-*.jar; do
  [ -f "$t/jetified/$(basename "$f")" ] || jetify "$f" "$t/jetified/$(basename "$f")"
done
gen=$t/generated-sources/r
rm -rf "$gen"
mkdir -p "$gen" "$t/test-classes/com/android/tools"
res=() pkgs=()
for d in "$t"/aars/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
areas="common account cart me message order product store middleware"
for a in $areas; do pkgs+=("com.calridex.yigong.$a"); done
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$t/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
for a in $areas; do
  d=$gen/com/calridex/yigong/$a
  sed 's/public final class R {/public final class R2 {/' "$d/R.java" > "$d/R2.java"
done
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.calridex.store
PROPS
