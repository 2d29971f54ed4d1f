#!/usr/bin/env bash
# Called by exec-maven-plugin (generate-sources). Inputs (env): AAPT FRAMEWORK_RES BASEDIR TARGET.
# 1. explode target/aar/*.aar  -> target/aar-x/<name>/
# 2. merge classes.jar + libs/*.jar of every aar -> target/aar-classes (put on javac/surefire classpath by the pom)
# 3. aapt (v1): app R.java (final ids) + library R.java (non-final, --extra-packages) + target/app.ap_
set -euo pipefail
: "${AAPT:=/usr/bin/aapt}" "${FRAMEWORK_RES:=/usr/share/android-framework-res/framework-res.apk}"
X="$TARGET/aar-x"; CLS="$TARGET/aar-classes"; GEN="$TARGET/generated-sources/r"
rm -rf "$X" "$CLS" "$GEN" "$TARGET/r-libs"; mkdir -p "$X" "$CLS" "$GEN" "$TARGET/r-libs"

res_args=(); pkgs=()
for aar in "$TARGET"/aar/*.aar; do
  n=$(basename "$aar" .aar); d="$X/$n"; mkdir -p "$d"
  unzip -q -o "$aar" -d "$d" 'classes.jar' 'libs/*' 'res/*' 'assets/*' 'AndroidManifest.xml' 'R.txt' 2>/dev/null || true
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qq -o "$j" -d "$CLS"; fi
  done
  case "$n" in androidx.test.*) continue;; esac          # test-only aars: classes only
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
# aapt v1 rejects a format= on a framework attr inside <declare-styleable> (constraintlayout 2.x MotionLayout:
# 'Attribute "android:alpha" has already been defined'); aapt2 tolerates it. Drop the redundant format.
grep -rlE '<attr format="[^"]*" name="android:' "$X"/*/res/values*/ 2>/dev/null | while read -r f; do
  sed -i -E 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' "$f"; echo "patched $f"; done
rm -f "$CLS/module-info.class"; rm -rf "$CLS/META-INF/versions"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

common=(package -f --auto-add-overlay --min-sdk-version 21 --target-sdk-version 34
        -M "$BASEDIR/src/main/AndroidManifest.xml" -S "$BASEDIR/src/main/res" "${res_args[@]}"
        -I "$FRAMEWORK_RES")
[ -d "$BASEDIR/src/main/assets" ] && common+=(-A "$BASEDIR/src/main/assets")

# app package: final (constant) ids, usable in annotations/switch; also writes the resource apk
"$AAPT" "${common[@]}" -m -J "$GEN" -F "$TARGET/app.ap_" --output-text-symbols "$TARGET"
# library packages: same table, non-final ids (like AGP does for libraries)
"$AAPT" "${common[@]}" -m -J "$TARGET/r-libs" --non-constant-id --extra-packages "$extra"
( cd "$TARGET/r-libs" && find . -name R.java ! -path './com/app/EdugorillaTest1/R.java' -exec cp --parents {} "$GEN" \; )
echo "aapt: $(echo "${res_args[@]}" | grep -o -- '-S' | wc -l) library res dirs, $(find "$GEN" -name R.java | wc -l) R.java files, $(find "$CLS" -name '*.class' | wc -l) library classes"
