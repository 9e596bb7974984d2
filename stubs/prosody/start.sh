#!/bin/bash
# Starts the chat server stand-in (prosody, see prosody.cfg.lua) in the background on localhost:5222.
# Runtime files (config, self-signed certificate and key, Java trust store, data, log, pid) go to
# /tmp/shramik-prosody. The JVM that runs the app trusts the certificate with
#   -Djavax.net.ssl.trustStore=/tmp/shramik-prosody/truststore.p12 -Djavax.net.ssl.trustStorePassword=changeit
set -e
RUN=/tmp/shramik-prosody
mkdir -p "$RUN/data"
if [ ! -f "$RUN/truststore.p12" ]; then
  openssl req -x509 -newkey rsa:2048 -nodes -days 3650 -subj /CN=localhost \
    -addext subjectAltName=DNS:localhost -keyout "$RUN/localhost.key" -out "$RUN/localhost.crt" 2>/dev/null
  keytool -importcert -noprompt -alias localhost -file "$RUN/localhost.crt" \
    -keystore "$RUN/truststore.p12" -storetype PKCS12 -storepass changeit >/dev/null 2>&1
fi
sed "s#@RUN@#$RUN#g" "$(dirname "$0")/prosody.cfg.lua" > "$RUN/prosody.cfg.lua"
if ! { [ -f "$RUN/prosody.pid" ] && kill -0 "$(cat "$RUN/prosody.pid")" 2>/dev/null; }; then
  prosody --config "$RUN/prosody.cfg.lua" -D
fi
for i in $(seq 50); do
  (exec 3<>/dev/tcp/127.0.0.1/5222) 2>/dev/null && { echo "prosody up on localhost:5222"; exit 0; }
  sleep 0.2
done
echo "prosody did not start; see $RUN/prosody.log" >&2; exit 1
