#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the AARs that Maven copied to target/aars (their classes go to
# target/classes, their resources to target/aar/<name>/res), then Debian's aapt links src/main/res with those resources
# against the framework's, making R for the app and every library package and the resource apk that Robolectric loads
# through com/android/tools/test_config.properties.
set -euo pipefail
T=$(cd "$1" && pwd)
B=$(dirname "$T")
FW=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGE=com.calreren.app
# Packages whose code imports an R of their own; aapt writes the same R in each.
OWN_PACKAGES=com.calreren.sdk:com.belrelia.sdk.ui:com.belrelia.sdk.core:com.belrelia.sdk.ui.base
mkdir -p "$T/classes" "$T/aar" "$T/generated-sources/r" "$T/test-classes/com/android/tools"

pkgs=$OWN_PACKAGES
resdirs=()
for aar in "$T"/aars/*.aar; do
  [ -e "$aar" ] || continue
  n=$(basename "$aar" .aar)
  d="$T/aar/$n"
  if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
    rm -rf "$d"
    mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true; fi
    for j in "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true; fi
    done
    if [ -d "$d/res" ]; then
      # aapt 1 knows no <id name="x"/> tag, and the API 29 framework has no attributes of API 30 and later.
      find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -exec rm -rf {} +
      find "$d/res" -name '*.xml' -exec sed -i -E \
        -e 's/<id name="([^"]*)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' \
        -e 's/[[:space:]]android:lStar="[^"]*"//g' \
        -e '/<attr name="android:lStar"[[:space:]]*\/>/d' \
        -e '/<item name="android:lStar">.*<\/item>/d' \
        -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
        -e 's/<dimen name="([^"]*)">([0-9.]+%)<\/dimen>/<item name="\1" type="dimen" format="fraction">\2<\/item>/g' {} +
      # aapt 1 takes no reference to an id that a layout defines further down.
      find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's/"@id\//"@+id\//g' {} +
      # aapt 1 knows no <macro>: put each macro's value where it is used.
      python3 - "$d/res" <<'PY'
import pathlib, re, sys
files = list(pathlib.Path(sys.argv[1]).rglob('*.xml'))
macro = re.compile(r'\s*<macro name="([^"]+)">(.*?)</macro>')
values = {}
for f in files:
    for m in macro.finditer(f.read_text()):
        values[m.group(1)] = m.group(2)
if values:
    for f in files:
        t = f.read_text()
        u = re.sub(r'@macro/([A-Za-z0-9_]+)', lambda m: values[m.group(1)], macro.sub('', t))
        if u != t:
            f.write_text(u)
PY
    fi
    touch "$d/.done"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    resdirs+=(-S "$d/res")
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && pkgs="$pkgs:$p"
  fi
done

rm -rf "$T/generated-sources/r"
mkdir -p "$T/generated-sources/r"
# aapt 1 knows no res/navigation: link a copy where graphs are xml resources (named navigation__*, refs
# rewritten), then give each R a navigation class holding their ids.
M="$T/res-main"
rm -rf "$M"; cp -r "$B/src/main/res" "$M"
for k in navigation; do
  if [ -d "$M/$k" ]; then
    mkdir -p "$M/xml"
    for f in "$M/$k"/*.xml; do mv "$f" "$M/xml/${k}__$(basename "$f")"; done
    rmdir "$M/$k"
  fi
done
find "$M" -name '*.xml' -exec sed -i -E 's#@(navigation)/#@xml/\1__#g' {} +
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" -S "$M" "${resdirs[@]}" \
  --extra-packages "$pkgs" -I "$FW" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
python3 - "$T/generated-sources/r" <<'PY'
import pathlib, re, sys
for f in pathlib.Path(sys.argv[1]).rglob('R.java'):
    t = f.read_text()
    # androidx.core reads ColorStateListItem_android_lStar (API 31), which the API 29 framework lacks: the
    # styleable gets the attribute's id (0x01010647, known to the SDK 35 runtime) at its end, and the field.
    c = re.search(r'(public static final int\[\] ColorStateListItem = \{)([^}]*?)(\s*\};)', t)
    if c and 'ColorStateListItem_android_lStar' not in t:
        n = len(re.findall(r'0x[0-9a-f]+', c.group(2)))
        t = t[:c.start()] + c.group(1) + c.group(2) + ', 0x01010647' + c.group(3) + \
            '\n        public static final int ColorStateListItem_android_lStar = %d;' % n + t[c.end():]
        f.write_text(t)
    m = re.search(r'public static final class xml \{(.*?)\n    \}', t, re.S)
    if not m:
        continue
    extra = ''
    for k in ('navigation',):
        fields = re.findall(r'public static final int ' + k + r'__(\w+)=(0x[0-9a-f]+);', m.group(1))
        if fields:
            extra += '    public static final class %s {\n%s    }\n' % (k, ''.join(
                '        public static final int %s=%s;\n' % x for x in fields))
    if extra:
        i = t.rindex('}')
        f.write_text(t[:i] + extra + t[i:])
PY

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$T/resources.ap_
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_custom_package=$APP_PACKAGE
EOF
