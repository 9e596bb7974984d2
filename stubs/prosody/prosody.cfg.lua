-- Stand-in for the app's XMPP chat server: Debian's prosody, configured for this machine.
-- start.sh copies this file into the runtime dir with @RUN@ replaced by that dir.
-- Clients connect to localhost:5222 (Preference.XMPP_SERVER_PORT), TLS required, SASL PLAIN.

run_as_root = true -- CI runs as root; prosody otherwise refuses
pidfile = "@RUN@/prosody.pid"
data_path = "@RUN@/data"
log = { info = "@RUN@/prosody.log" }

modules_enabled = { "roster"; "saslauth"; "tls"; "disco"; "ping"; "offline"; "posix" }
modules_disabled = { "s2s" }
interfaces = { "127.0.0.1" }
c2s_ports = { 5222 }
c2s_require_encryption = true
allow_registration = false
authentication = "internal_hashed"
storage = "internal"

certificates = "@RUN@" -- localhost.crt and localhost.key, made by start.sh

VirtualHost "localhost"
