#!/usr/bin/env bash
# The start: builds the app, starts the stand-in API server (stubserver.ApiServer) as its own process on
# 127.0.0.1, then launches the app under Robolectric the way a device's launcher does (AppStartTest: the
# manifest's launch intent, the permissions granted as a user would) with the JVM's proxy setting pointed at
# that server, and prints what the screen shows. PORT=... picks the server's port (default 8099).
set -euo pipefail
cd "$(dirname "$0")/.."
port=${PORT:-8099}
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
java -cp "target/classes:$(cat target/classpath.txt)" stubserver.ApiServer "$port" > target/stubserver.log 2>&1 &
server=$!
trap 'kill $server' EXIT
for _ in $(seq 100); do
  (exec 3<>/dev/tcp/127.0.0.1/"$port") 2>/dev/null && break
  sleep 0.1
done
mvn -B test -Dtest=AppStartTest -Dsurefire.failIfNoSpecifiedTests=false \
  -DextraArgLine="-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=$port" 2>&1 | grep -E '^(Tabs|首页):|Tests run:|BUILD|ERROR'
