package com.app.EdugorillaTest1.Modals;

/**
 * The back end's answer envelope {"status": bool, "msg": String, "result": {"data": ...}}, as
 * ApiClient.getResponseModal reads it.
 */
public class Response {

    /**
     * Defaults to false, so an unreadable body reads as a failure.
     */
    public boolean status;
    public String msg;
    public Result result;

    public boolean getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Result getResult() {
        return result;
    }

    /**
     * data is given as text: an object or array as its JSON text, a number or string as its text.
     */
    public static class Result {
        /**
         * Null when data is missing or JSON null. For example, {"data": 5} gives "5".
         */
        public String data;

        public String getData() {
            return data;
        }
    }
}
