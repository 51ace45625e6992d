#!/bin/bash
# The build: Maven copies the AARs (initialize), their classes, libs and resources are unpacked into
# target/aar (Maven puts no AAR on a class path), then Maven runs the goals given, e.g. `build/build.sh test`.
set -e
cd "$(dirname "$0")/.."
mvn -q -B initialize
for f in target/aar-files/*.aar; do
  d=target/aar/$(basename "$f" .aar)
  [ -f "$d/classes.jar" ] && continue
  mkdir -p "$d"
  unzip -q -o "$f" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
  [ -f "$d/classes.jar" ] || (cd "$d" && zip -q classes.jar AndroidManifest.xml)
done
mvn -B "$@"
