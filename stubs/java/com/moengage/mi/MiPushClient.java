// Stand-in for the device maker's push client (Xiaomi's Mi push client), which no registry serves: registering
// the app issues the device's push token.
package com.moengage.mi;

import java.util.UUID;

public class MiPushClient {

    /**
     * Gives a new random token at once on every call, unlike Mi push, whose registerPush returns
     * nothing and delivers the token to a receiver later.
     */
    public static String registerPush() {
        return "mi-" + UUID.randomUUID();
    }
}
