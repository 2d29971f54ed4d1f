// Stand-in for the marketing SDK's push module entry (com.moengage.push.PushManager).
package com.moengage.push;

public class PushManager {

    public static PushManager instance;
    public PushHandler pushHandler = new PushHandler();

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }
}
