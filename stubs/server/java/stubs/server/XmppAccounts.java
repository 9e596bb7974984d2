// Stand-in for the app's REST server: creates the chat accounts on the local prosody (stubs/prosody).
package stubs.server;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * Part of the REST server stand-in: creates the chat account that the app logs in with
 * (xmpp_jid = the number with its country code, xmpp_password = the first characters of the token)
 * on the local prosody of stubs/prosody, with its prosodyctl. Where that prosody has not been set up
 * (no config from stubs/prosody/start.sh), chat is not used and this does nothing.
 */
public final class XmppAccounts {
    static final File CONFIG = new File("/tmp/shramik-prosody/prosody.cfg.lua");

    private XmppAccounts() {
    }

    /** Creates the account user@localhost with this password, or sets the password if it exists. */
    public static void register(String user, String password) {
        if (!CONFIG.isFile()) {
            return;
        }
        try {
            Process p = new ProcessBuilder("prosodyctl", "--config", CONFIG.getPath(), "register", user, "localhost", password)
                    .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            if (!p.waitFor(30, TimeUnit.SECONDS) || p.exitValue() != 0) {
                System.err.println("prosodyctl register " + user + " failed");
            }
        } catch (Exception e) {
            System.err.println("prosodyctl register " + user + ": " + e);
        }
    }
}
