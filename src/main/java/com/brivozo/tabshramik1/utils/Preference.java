/*
 * Holds server endpoint constants derived once from the shramik.server system property, plus
 * public mutable session values shared by all callers.
 */
package com.brivozo.tabshramik1.utils;

public class Preference {
    // -Dshramik.server=host[:port] (port 8080 if left out) points the servers at this machine's stand-ins.
    private static final String[] LOCAL = System.getProperty("shramik.server", "").split(":");
    public static final String BASE_URL = LOCAL[0].isEmpty() ? "https://server.example" : "http://" + LOCAL[0] + ":" + (LOCAL.length > 1 ? LOCAL[1] : "8080");

    public static final String XMPP_SERVER_URL = LOCAL[0].isEmpty() ? "server.example" : LOCAL[0];
    public static final String XMPP_DOMAIN = LOCAL[0].isEmpty() ? "server.example" : LOCAL[0];
    /**
     * The XMPP port stays 5222 even when a custom port is given.
     */
    public static final int XMPP_SERVER_PORT = 5222;

    public static int myUserId = 15;
    public static String countryCode = "91";
    public static String authToken ="Sample header";
}
