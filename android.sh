#!/usr/bin/env bash
# Run by Maven (generate-sources): puts the AARs' classes on the class path, builds src/main/res with
# Debian's aapt so that every resource gets the number R.java gives it, and points Robolectric at it.
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/aars" "$T/ids/values" "$T/gen"
res=() pkgs=()
# The test-scoped AARs (androidx.test's, which Robolectric needs) go to the tests' class path only
for aar in $(tr ':' '\n' < "$T/test-aars.txt" | grep -vxF -f <(tr ':' '\n' < "$T/aars.txt")); do
  unzip -qo "$aar" classes.jar -d "$T/aars/test" && unzip -qo "$T/aars/test/classes.jar" -d "$T/test-classes"
done
for aar in $(tr ':' ' ' < "$T/aars.txt"); do
  d=$T/aars/$(basename "$aar" .aar)
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    # aapt 1 rejects parts of the newer AARs: mend the copies, never the app
    rm -rf "$d"/res/*-v3[0-9]*
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<dimen name="([^"]*)">([^<]*%)</dimen>#<item name="\1" type="dimen">\2</item>#g' \
      -e '/<attr name="android:lStar"\s*\/>/d' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} + 2>/dev/null || true
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} + 2>/dev/null || true
  fi
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done

# R.java's numbers, fixed through public.xml; style names take their dots back
awk '/static final class/ { type = $5 }
  /static final int / { name = $5; id = $7; sub(";", "", id); if (type == "style") gsub("_", ".", name)
    printf "  <public type=\"%s\" name=\"%s\" id=\"0x%x\"/>\n", type, name, id
    if (type == "id") printf "  <item type=\"id\" name=\"%s\"/>\n", name }
  BEGIN { print "<resources>" } END { print "</resources>" }' \
  src/main/java/com/gk/gallery/R.java > "$T/ids/values/public.xml"

if [ -z "$(find src/main/res src/main/AndroidManifest.xml src/main/java/com/gk/gallery/R.java "$T/aars.txt" -newer "$T/resources.ap_" 2>/dev/null)" ] \
   && [ -f "$T/resources.ap_" ]; then
  echo "resources up to date"
else
  rm -rf "$T/gen" && mkdir -p "$T/gen"
  aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S "$T/ids" -S src/main/res "${res[@]}" \
    -J "$T/gen" -F "$T/resources.ap_" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
  rm -f "$T/gen/com/gk/gallery/R.java"
  # androidx.core reads ColorStateListItem_android_lStar, whose attr aapt 1 cannot hold
  find "$T/gen" -name R.java -exec sed -i -E \
    's#public static (final )?int ColorStateListItem_lStar\s*=\s*([0-9]+);#&\n    public static final int ColorStateListItem_android_lStar = \2;#' {} +
  find "$T/gen" -name R.java > "$T/gen/sources.txt"
  javac -nowarn -d "$T/classes" @"$T/gen/sources.txt"
fi
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.gk.gallery\n' \
  "$PWD/src/main/AndroidManifest.xml" "$T/resources.ap_" > "$T/test-classes/com/android/tools/test_config.properties"
