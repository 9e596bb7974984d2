#!/bin/bash
# Stops the stand-ins that scripts/start.sh started.
cd "$(dirname "$0")/.."
[ -f target/rest-server.pid ] && kill "$(cat target/rest-server.pid)" 2>/dev/null
rm -f target/rest-server.pid
bash stubs/prosody/stop.sh
