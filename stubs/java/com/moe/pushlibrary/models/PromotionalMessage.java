// Stand-in for the marketing SDK's inbox message model (com.moe.pushlibrary.models.PromotionalMessage).
package com.moe.pushlibrary.models;

import org.json.JSONObject;

public class PromotionalMessage {

    public long _id;
    public long gtime;
    public long ttl;
    public boolean isClicked;
    public JSONObject msg_details;
}
