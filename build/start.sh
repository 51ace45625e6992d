#!/bin/bash
# The start command: builds, starts the stubs server on 127.0.0.1:8099, and runs the launcher
# (src/test/java/origins/clubapp/Launcher.kt) under Robolectric.
# usage: build/start.sh [-d <deep link>] ["<step>;<step>;..."]
#   steps: click:<view id or text>  link:<view id>  type:<view id>=<text>  back  wait[:<ms>]
set -e
cd "$(dirname "$0")/.."
DEEPLINK=""
if [ "$1" = "-d" ]; then DEEPLINK=$2; shift 2; fi
build/build.sh -q test-compile
mvn -q -B dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
java -cp "target/classes:$(cat target/classpath.txt)" origins.clubapp.stubs.StubsServer 8099 &
STUBS=$!
trap 'kill $STUBS' EXIT
HOSTS="-DSELNEMEX_CLIENT_URL=http://127.0.0.1:8099/consent/client -DSELNEMEX_API_URL=http://127.0.0.1:8099/consent/api -DLOGOS_HOST=http://127.0.0.1:8099"
mvn -q -B surefire:test -Dtest=Launcher $LAUNCHER_OPTS -Dlauncher.steps="$1" -Dlauncher.deeplink="$DEEPLINK" $HOSTS
