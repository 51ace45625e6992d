#!/bin/bash
# Compiles src/main/res with each AAR's resources through Debian's aapt into target/resources.ap_,
# writes an R class for every package that the code or an AAR takes R from, and the file by which
# Robolectric finds the manifest and the resources.
set -e
cd "$(dirname "$0")/.."
AAR=target/aar
GEN=target/generated-sources/r
# Packages whose R the code uses (the original build had one module each).
PACKAGES=com.galvimex.components.adapter:com.galvimex.coreui:eu.selnemex.sdk:origins.clubapp.article_details
PACKAGES=$PACKAGES:origins.clubapp.bottommenu:origins.clubapp.commentary:origins.clubapp.commentui
PACKAGES=$PACKAGES:origins.clubapp.galleryalbumdetails:origins.clubapp.home:origins.clubapp.lineups:origins.clubapp.main
PACKAGES=$PACKAGES:origins.clubapp.matchcenter.soccer:origins.clubapp.matchcenterstandings:origins.clubapp.matchui
PACKAGES=$PACKAGES:origins.clubapp.player_details:origins.clubapp.players:origins.clubapp.profile:origins.clubapp.qualifio
PACKAGES=$PACKAGES:origins.clubapp.schedule:origins.clubapp.season:origins.clubapp.standings:origins.clubapp.versus
PACKAGES=$PACKAGES:origins.clubapp.videos:origins.clubapp.web_season
RES=()
for d in "$AAR"/*; do
  [ -d "$d/res" ] || continue
  if [ ! -f "$d/.patched" ]; then
    # Debian's aapt (API 29) reads none of these newer forms.
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's/<attr format="[^"]*" name="(android:[^"]*)"\/>/<attr name="\1"\/>/g' \
      -e 's/<id name="([^"]*)"\/>/<item type="id" name="\1"\/>/g' {} +
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
    touch "$d/.patched"
  fi
  RES+=(-S "$d/res")
  PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$PKG" ] && PACKAGES=$PACKAGES:$PKG
done
mkdir -p "$GEN"
# This aapt knows no navigation resources: src/main/res/navigation is compiled as xml resources
# (NavInflater reads either) and every R gets a navigation class naming the same ids.
MAINRES=target/main-res
rm -rf "$MAINRES" && mkdir -p "$MAINRES" && cp -r src/main/res/. "$MAINRES"
if [ -d "$MAINRES/navigation" ]; then
  mkdir -p "$MAINRES/xml" && mv "$MAINRES"/navigation/*.xml "$MAINRES/xml/" && rmdir "$MAINRES/navigation"
  NAVS=$(cd src/main/res/navigation && ls *.xml | sed 's/\.xml$//')
  sed -i -e 's/"@navigation\//"@xml\//g' -e 's/"@id\//"@+id\//g' "$MAINRES"/xml/*.xml
fi
aapt package -f -m --auto-add-overlay -J "$GEN" -M src/main/AndroidManifest.xml -A src/main/assets -S "$MAINRES" "${RES[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$PACKAGES" -F target/resources.ap_
if [ -n "$NAVS" ]; then
  for r in $(find "$GEN" -name R.java); do
    NAVCLASS="    public static final class navigation {"
    for n in $NAVS; do
      NAVCLASS="$NAVCLASS public static final int $n=$(sed -n "/class xml {/,/}/s/.*int $n=\(0x[0-9a-f]*\);/\1/p" "$r");"
    done
    sed -i "s/^    public static final class xml {/$NAVCLASS }\n&/" "$r"
  done
fi
mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=com.clubapp.asse
PROPS
