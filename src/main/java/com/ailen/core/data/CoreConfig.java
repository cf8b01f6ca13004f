package com.ailen.core.data;

/**
 * Settings of the network layer.
 */
public class CoreConfig {

    /** The server's address: this machine, unless -Dtravel.server names another. */
    public static String SERVER = System.getProperty("travel.server", "http://127.0.0.1:8080/");

    /** The code the server answers a successful call with. */
    public static final int SUCCESS_CODE = 200;

    /** The code of a token that is no longer valid. */
    public static final int TOKEN_INVALID_CODE = 10086;

    /** Sent when the login state is cleared. */
    public static final String BROAD_ACTION = "com.gallelia.travel.LOGOUT";

    /** Where the server serves stored pictures from. */
    public static String imageServer() {
        return SERVER + "image-server/";
    }
}
