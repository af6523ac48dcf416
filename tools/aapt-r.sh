#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin has
# copied every AAR to target/aars/<groupId>.<artifactId>-<version>.aar.
#  0. unzips each into target/aar/<name>/;
#  1. copies each AAR's classes.jar (and libs/*.jar) into target/classes, so javac, kotlinc
#     and surefire see them (Maven never puts an .aar on a class path);
#  2. links the app's res/ with every AAR's res/ using aapt 1 against API-29 framework-res,
#     writing R.java for the app package and for every AAR package (--extra-packages) with the
#     same final ids, plus target/resources.ap_ (binary resources + manifest) for Robolectric.
set -euo pipefail

BASEDIR="$(cd "$(dirname "$0")/.." && pwd)"
cd "$BASEDIR"

TARGET=target
AAR_DIR="$TARGET/aar"
GEN="$TARGET/generated-sources/r"
CLASSES="$TARGET/classes"
APK="$TARGET/resources.ap_"
FRAMEWORK_RES="${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
APP_PACKAGE=com.dorlara.video.musicplayer

if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK_RES" ]; then
  echo "aapt-r.sh: needs Debian's aapt and android-framework-res:" >&2
  echo "  apt-get install -y aapt android-framework-res unzip" >&2
  exit 1
fi

mkdir -p "$CLASSES" "$GEN"

rm -rf "$AAR_DIR" && mkdir -p "$AAR_DIR"
for aar in "$TARGET"/aars/*.aar; do
  name="$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$AAR_DIR/$name"
done

# Resource folders for API 30+ name framework resources that API-29 framework-res lacks.
find "$AAR_DIR" -mindepth 3 -maxdepth 3 -type d -path '*/res/*' -regextype posix-extended \
  -regex '.*-v(3[0-9]|[4-9][0-9])$' -exec rm -rf {} +

# aapt 1 rejects some aapt2-era spellings in AndroidX/Material values*.xml; rewrite them in the
# unpacked copies only:
#   <id name="x"/>                              -> <item type="id" name="x"/>   (savedstate, lifecycle)
#   <attr format="dimension" name="android:y"/> -> <attr name="android:y"/>     (constraintlayout 2.1)
#   <dimen name="z">30%</dimen>                 -> <item type="dimen" format="fraction" ...> (material 1.6)
find "$AAR_DIR" -path '*/res/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name=("[^"]*")[[:space:]]*/>#<item type="id" name=\1/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
  -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
# aapt 1 reads a layout top-down: a forward "@id/x" (declared later in the file with "@+id/x")
# fails; "@+id/x" is accepted anywhere, so use it for every id reference in AAR XML files.
find "$AAR_DIR" -path '*/res/*/*.xml' ! -path '*/res/values*' -print0 | xargs -0 -r sed -i -E \
  -e 's#"@id/#"@+id/#g'

res_args=()
packages=()
for dir in "$AAR_DIR"/*/; do
  dir="${dir%/}"
  # 1. classes
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qo "$jar" -d "$CLASSES"
  done
  # 2. resources and package name (every AAR package gets an R, with or without res/:
  #    app code uses e.g. com.karumi.dexter.R.attr.* for Material attributes)
  pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)"
  [ -n "$pkg" ] && packages+=("$pkg")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
done

# A module descriptor from some library jar would make javac treat target/classes as a module.
find "$CLASSES" -name module-info.class -delete

extra="$(printf '%s\n' "${packages[@]}" | grep -vx "$APP_PACKAGE" | sort -u | paste -sd: -)"

app_res=()
[ -d src/main/res ] && app_res=(-S src/main/res)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)

rm -rf "$GEN" && mkdir -p "$GEN"
# -S order = priority: the app's res/ first, then the libraries.
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  "${app_res[@]}" "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" \
  --custom-package "$APP_PACKAGE" \
  --extra-packages "$extra" \
  -F "$APK"
