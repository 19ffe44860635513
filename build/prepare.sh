#!/usr/bin/env bash
# The build step that Maven needs first (the Android Gradle plugin's part, done by hand):
#  1. installs Debian's aapt and android-framework-res when missing;
#  2. fetches the AARs of build/aars.txt and installs each one's classes as the jar of the same
#     coordinates in the local Maven repository, so that pom.xml can list them as plain jars;
#  3. runs aapt over the app's res/ and assets/ and every AAR's res/: the app's R class, one small R
#     per library package, and the resource apk that Robolectric reads;
#  4. writes Robolectric's com/android/tools/test_config.properties.
# Output goes to build/out/ (pom.xml adds it to the sources and test resources).
set -euo pipefail
cd "$(dirname "$0")/.."
root=$PWD
out=$root/build/out
repo=$(mvn -B -q help:evaluate -Dexpression=settings.localRepository -DforceStdout 2>/dev/null | sed 's/\x1b\[[0-9;]*m//g')
framework=/usr/share/android-framework-res/framework-res.apk

if ! command -v aapt >/dev/null || [ ! -f "$framework" ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >/dev/null
fi

coords=$(grep -v '^#' build/aars.txt)
mkdir -p "$out/aars"
# One pom that asks for every AAR alone (no transitive ones), to copy them into build/out/aars.
{
  echo '<project><modelVersion>4.0.0</modelVersion><groupId>local</groupId><artifactId>aars</artifactId><version>1</version><dependencies>'
  for c in $coords; do
    IFS=: read -r g a v <<<"$c"
    echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>aar</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
  done
  echo '</dependencies></project>'
} >"$out/aars/pom.xml"
mvn -B -q -f "$out/aars/pom.xml" org.apache.maven.plugins:maven-dependency-plugin:3.6.1:copy-dependencies -DoutputDirectory="$out/aars/files"

rm -rf "$out/aars/x" "$out/r" && mkdir -p "$out/aars/x" "$out/r"
res_args=()
packages=()
for c in $coords; do
  IFS=: read -r g a v <<<"$c"
  x=$out/aars/x/$a
  mkdir -p "$x" && (cd "$x" && unzip -qo "$out/aars/files/$a-$v.aar")
  dir=$repo/${g//.//}/$a/$v
  if [ ! -f "$dir/$a-$v.jar" ]; then
    # classes.jar, with the jars of libs/ folded in
    mkdir -p "$x/classes" "$dir"
    (cd "$x/classes" && { [ -f ../classes.jar ] && unzip -qo ../classes.jar || true; }
     for l in ../libs/*.jar; do [ -f "$l" ] && unzip -qo "$l" -x 'META-INF/*'; done; true)
    (cd "$x/classes" && jar cf "$dir/$a-$v.jar" .)
    echo "$a-$v.jar>=" >>"$dir/_remote.repositories"
  fi
  if [ -d "$x/res" ]; then
    # What aapt 10 refuses and aapt2 takes: <id name=".."/>, format= on android: attrs in a
    # declare-styleable, and @id/x used before its @+id/x.
    find "$x/res" -name '*.xml' -path '*values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$x/res" -name '*.xml' -path '*layout*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$x/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
  fi
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
  -I "$framework" -J "$out/r" -F "$out/resources.ap_"

# The app's R keeps its constants (annotations need them); its nested classes are opened so that
# each library's R can inherit them, as the library code reads its own R.
app_r=$out/r/com/calrelia/laptops/R.java
sed -i 's/public static final class/public static class/' "$app_r"
kinds=$(sed -n 's/^ *public static class \([a-z]*\) {/\1/p' "$app_r")
for p in $(printf '%s\n' "${packages[@]}" | sort -u); do
  [ "$p" = com.calrelia.laptops ] && continue
  mkdir -p "$out/r/${p//.//}"
  {
    echo "package $p;"
    echo "public final class R {"
    for k in $kinds; do echo "  public static final class $k extends com.calrelia.laptops.R.$k {}"; done
    echo "}"
  } >"$out/r/${p//.//}/R.java"
done

mkdir -p "$out/test-config/com/android/tools"
cat >"$out/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.calrelia.laptops
PROPS
