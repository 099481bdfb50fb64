#!/bin/bash
# Build step (generate-sources): unpacks the AARs that maven-dependency-plugin copied to target/aar-files,
# puts their classes on the class path (target/classes), links src/main/res with each AAR's res through
# Debian's aapt into target/resources.ap_, and writes R for every R package that the code imports, plus R2
# (ButterKnife) as a copy of R for each package that imports R2.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/generated-sources/r

res_args=()
packages=()
for f in $T/aar-files/*.aar; do
    name=$(basename "$f" .aar)
    dir=$T/aar/$name
    if [ ! -f "$dir/.done" ] || [ "$f" -nt "$dir/.done" ]; then
        rm -rf "$dir"; mkdir -p "$dir"
        unzip -q -o "$f" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/classes
        for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/classes; done
        # aapt 1 does not know the short <id name="x"/> form of newer AARs
        if [ -d "$dir/res" ]; then
            find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
        fi
        touch "$dir/.done"
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
done

# R packages that the project's code imports (one table serves them all)
while read -r p; do packages+=("$p"); done < <(grep -rhoE '^import [a-z0-9_.]+\.R2?;' src/main/java stubs 2>/dev/null \
    | sed -E 's/^import (.*)\.R2?;/\1/' | sort -u | grep -v '^com\.zentatix\.android$')
# packages whose files use a bare R without importing one get the same R
while read -r p; do packages+=("$p"); done < <(for f in $(grep -rlE '(^|[^.[:alnum:]_])R\.[a-z]+\.' src/main/java --include='*.java'); do
    grep -qE '^import [a-z0-9_.]+\.R;' "$f" || sed -n 's/^package \(.*\);/\1/p' "$f"; done | sort -u | grep -v '^com\.zentatix\.android$')
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
    -I $FRAMEWORK -J $T/generated-sources/r --extra-packages "$extra" -F $T/resources.ap_

# R2 for each package that imports it
for p in $(grep -rhoE '^import [a-z0-9_.]+\.R2;' src/main/java | sed -E 's/^import (.*)\.R2;/\1/' | sort -u); do
    d=$T/generated-sources/r/${p//.//}
    sed -e 's/\bclass R\b/class R2/' "$d/R.java" > "$d/R2.java"
done
