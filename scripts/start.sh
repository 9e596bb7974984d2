#!/bin/bash
# Starts the app the way its users start it, with Robolectric as its Android host: first the stand-ins
# (the REST server of stubs/server on localhost:8080, prosody of stubs/prosody on localhost:5222), then the
# app's own KamyappApplication and launcher MainActivity, pointed at them by -Dshramik.server=localhost:8080.
# Prints what the screen shows and writes target/start-screen.png. scripts/stop.sh stops the stand-ins.
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target
if ! (exec 3<>/dev/tcp/127.0.0.1/8080) 2>/dev/null; then
  mvn -q -B -f stubs/server/pom.xml compile
  nohup mvn -q -B -f stubs/server/pom.xml exec:java > target/rest-server.log 2>&1 &
  echo $! > target/rest-server.pid
  for i in $(seq 100); do (exec 3<>/dev/tcp/127.0.0.1/8080) 2>/dev/null && break; sleep 0.3; done
fi
echo "REST server stand-in on localhost:8080 (its console, with the OTPs: target/rest-server.log)"
bash stubs/prosody/start.sh
mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dshramik.server=localhost:8080 \
  | sed -n '/^=== /,/^=== Picture/p'
