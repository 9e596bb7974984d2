package com.brivozo.tabshramik1.utils;

public class Preference {
    public static final String BASE_URL = "https://server.example";

    public static final String XMPP_SERVER_URL = "server.example";
    public static final String XMPP_DOMAIN = "server.example";
    public static final int XMPP_SERVER_PORT = 5222;

    /**
     * Mutable static fields are shared by the whole process, so any assignment is visible to every
     * reader.
     */
    public static int myUserId = 15;
    public static String countryCode = "91";
    public static String authToken ="Sample header";
}
