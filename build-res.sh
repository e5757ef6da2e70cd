#!/bin/bash
# Run by Maven at generate-sources. Maven puts no AAR on a class path, so this unpacks the classes of
# each AAR that dependency:copy-dependencies left in target/aar/{main,test}, then compiles the
# resources with Debian's aapt into target/aapt/resources.ap_ and the R classes of every library.
set -e
t=target
rm -rf $t/aar/x $t/generated-sources/aapt
mkdir -p $t/aapt $t/classes $t/test-classes $t/generated-sources/aapt
res=()
pkgs=()
for kind in main test; do
    out=$t/classes
    [ $kind = test ] && out=$t/test-classes
    for aar in $t/aar/$kind/*.aar; do
        # The test scope lists the app's AARs again.
        [ $kind = test ] && [ -f $t/aar/main/$(basename "$aar") ] && continue
        d=$t/aar/x/$(basename "$aar" .aar)
        mkdir -p "$d"
        unzip -qo "$aar" -d "$d"
        for jar in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d $out
        done
        if [ $kind = main ] && [ -d "$d/res" ]; then
            # aapt v1 rejects the short form <id name="X"/>.
            grep -rlZ '<id name=' "$d/res" | xargs -0r sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g'
            res+=(-S "$d/res")
            pkgs+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
        fi
    done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    -A src/main/assets -0 zip -J $t/generated-sources/aapt \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $t/aapt/resources.ap_
# The manifest package keeps its hand-written R.
rm $t/generated-sources/aapt/com/cyletix/extensions/additionallibraries/R.java
