#!/usr/bin/env bash
# Run by Maven: unpacks the aars in target/aar into target/classes, links their res/ and
# src/main/res into target/app.ap_ with R.java's ids, and points Robolectric at it.
set -euo pipefail
pkg=com.example.s20192166_1103_01
t=target
rm -rf $t/aar-x $t/flat $t/r-gen
mkdir -p $t/aar-x $t/flat $t/r-gen $t/classes $t/test-classes/com/android/tools
# R.java's ids, as aapt2's stable ids ("pkg:type/name = id")
awk -v p=$pkg '/ class /{type=$5} / int /{print p ":" type "/" $5 " = " $7}' src/main/java/${pkg//.//}/R.java \
    | tr -d ';' | sed 's#style/Theme_#style/Theme.#' > $t/stable-ids.txt
overlays=() packages=()
for aar in $t/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$t/aar-x/$name
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d $t/classes; fi
    if [ -d "$dir/res" ]; then
        aapt2 compile --dir "$dir/res" -o $t/flat/$name.zip
        overlays+=(-R $t/flat/$name.zip)
    fi
    packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml"))
done
aapt2 compile --dir src/main/res -o $t/flat/app.zip
aapt2 link -o $t/app.ap_ -I /usr/share/android-framework-res/framework-res.apk \
    --manifest src/main/AndroidManifest.xml --auto-add-overlay "${overlays[@]}" -R $t/flat/app.zip \
    --stable-ids $t/stable-ids.txt --java $t/r-gen --extra-packages "$(IFS=:; echo "${packages[*]}")"
# src's R.java stays the app's only R; the libraries' code needs theirs
rm $t/r-gen/${pkg//.//}/R.java
javac -nowarn -d $t/classes $(find $t/r-gen -name R.java)
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$t/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$pkg
PROPS
