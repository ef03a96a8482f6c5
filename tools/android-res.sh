#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources (see pom.xml).
# Inputs : target/aar/main/*.aar and target/aar/test/*.aar (copied there by maven-dependency-plugin copy-dependencies)
# Outputs: AAR classes.jar contents -> target/classes (main) / target/test-classes (test-only AARs)
#          R.java for the app + every library package  -> target/generated-sources/r
#          compiled resources (resources.arsc, binary XML, assets) -> target/resources.ap_
set -euo pipefail
BASE="$1"; OUT="$2"; PKG="$3"
FW="${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
AAR="$OUT/aar"; GEN="$OUT/generated-sources/r"
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found: apt-get install android-framework-res" >&2; exit 1; }

# 0) pre-AndroidX AARs (android.support.*) -> AndroidX, with Jetifier (once per AAR file)
for a in "$AAR"/main/dagger-android-support-*.aar "$AAR"/main/arouter-api-*.aar; do
  [ -f "$a" ] || continue
  if [ ! -f "$a.jetified-stamp" ] || [ "$a" -nt "$a.jetified-stamp" ]; then
    java -cp "$OUT/jetifier/*" "$BASE/tools/Jetify.java" "$a"
    touch "$a.jetified-stamp"
  fi
done

# 1) explode the AAR files (only when new or changed)
for a in "$AAR"/main/*.aar "$AAR"/test/*.aar; do
  [ -f "$a" ] || continue
  d="${a%.aar}"
  if [ ! -f "$d/.stamp" ] || [ "$a" -nt "$d/.stamp" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"; touch "$d/.stamp"
  fi
done

# 2) AAR classes onto the class path: javac/surefire already see target/classes and target/test-classes.
unpack_classes() { # $1 = aar root, $2 = destination
  [ -d "$1" ] || return 0
  mkdir -p "$2"
  for d in "$1"/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
    done
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}
unpack_classes "$AAR/main" "$OUT/classes"
unpack_classes "$AAR/test" "$OUT/test-classes"

# 3) collect library res dirs and the packages that need an R class
RES_ARGS=(); PKGS=()
for d in "$AAR"/main/*/; do
  if [ -d "${d}res" ] && [ -n "$(ls -A "${d}res")" ]; then
    # AARs are built for aapt2; make their res digestible for aapt v1 (idempotent, edits the unpacked copy only)
    find "${d}res" -name '*.xml' -print0 | xargs -0 -r grep -lZ -E '<id |<attr format="[^"]*" name="android:|android:lStar' | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<id name="([^"]*)"\s*>\s*</id>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e '/<attr name="android:lStar"\/>/d' -e 's/ android:lStar="[^"]*"//g'  || true
    RES_ARGS+=(-S "${d}res")
  fi
  if [ -s "${d}R.txt" ] && [ -f "${d}AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$PKG" ] && PKGS+=("$p")
  fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

rm -rf "$GEN"; mkdir -p "$GEN"
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FW" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" \
  "${ASSETS[@]}" \
  -J "$GEN" \
  --extra-packages "$EXTRA" \
  -F "$OUT/resources.ap_"

# 4) the stripped android:lStar attr: give library code the styleable index it expects (alias of app:lStar)
{ grep -rlZ 'ColorStateListItem_lStar' "$GEN" || true; } | xargs -0 -r sed -i \
  's/^\(\s*\)public static \(final \)\{0,1\}int ColorStateListItem_lStar\s*=\s*\([0-9]*\);/&\n\1public static \2int ColorStateListItem_android_lStar=\3;/'
# 5) q.rorbin.verticaltablayout.R is a first-commit source file: don't generate it twice
rm -rf "$GEN/q"
# com.bravobex.truck.Manifest (aapt makes it from the JPUSH_MESSAGE permission) is a first-commit source file too
rm -f "$GEN/com/bravobex/truck/Manifest.java"
echo "android-res.sh: R classes for $PKG + $(echo "$EXTRA" | tr ':' '\n' | wc -l) library packages; $(du -h "$OUT/resources.ap_" | cut -f1) resources.ap_"
