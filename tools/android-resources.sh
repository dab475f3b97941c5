# Unpacks the Android libraries (AARs) and compiles the app's resources with Debian's aapt.
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied
# the AAR files into <target>/aar-files/{main,test}/.
#  1. unpacks every AAR into <target>/aar/{main,test}/<groupId.artifactId-version>/ and its
#     classes.jar (+ libs/*.jar) into target/classes (main scope) or target/aar-test-classes
#     (test scope: surefire's additionalClasspathElements);
#  2. compiles src/main/res with every main AAR's res/ (aapt overlays): R.java for the app
#     package and, with the same ids, for com.obritor.commonui, com.brirevel.sunrunframwork and
#     every library package, and the resource apk <target>/resources.ap_ that Robolectric loads.
# Usage: android-resources.sh <project basedir> <build directory>
set -euo pipefail
base=$1
target=$2
AAPT=${AAPT:-/usr/bin/aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

unpack() { # <aar dir> <unpack root> <classes dir>
  local from=$1 root=$2 classes=$3 aar name dir jar
  rm -rf "$root"
  mkdir -p "$root" "$classes"
  for aar in "$from"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir="$root/$name"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -q -o "$jar" -d "$classes"
    done
  done
}
unpack "$target/aar-files/main" "$target/aar/main" "$target/classes"
unpack "$target/aar-files/test" "$target/aar/test" "$target/aar-test-classes"

gen="$target/generated-sources/r"
rm -rf "$gen"
mkdir -p "$gen"
args=(package -f -m --auto-add-overlay
      -M "$base/src/main/AndroidManifest.xml"
      -I "$FRAMEWORK_RES"
      -J "$gen"
      -F "$target/resources.ap_"
      -S "$base/src/main/res")
if [ -d "$base/src/main/assets" ]; then args+=(-A "$base/src/main/assets"); fi
pkgs=(com.obritor.commonui com.brirevel.sunrunframwork)
for dir in "$target"/aar/main/*/; do
  dir=${dir%/}
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    args+=(-S "$dir/res")
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -n 1 | cut -d'"' -f2)
    case " ${pkgs[*]-} " in *" $pkg "*) ;; *) pkgs+=("$pkg") ;; esac
  fi
done
args+=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")")
echo "$AAPT ${args[*]}" > "$target/aapt-command.txt"
"$AAPT" "${args[@]}"
