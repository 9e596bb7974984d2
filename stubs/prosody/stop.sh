#!/bin/bash
# Stops the prosody that start.sh started.
PID=/tmp/shramik-prosody/prosody.pid
[ -f "$PID" ] && kill "$(cat "$PID")" && rm -f "$PID"
exit 0
