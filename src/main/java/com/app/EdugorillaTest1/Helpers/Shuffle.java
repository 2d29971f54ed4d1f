package com.app.EdugorillaTest1.Helpers;

import android.content.Context;

import java.security.MessageDigest;

public class Shuffle {

    /**
     * Stand-in for the hidden domain salt: a SHA-256 hex digest of the app's package name, made at
     * run time.
     */
    public String getDomainSalt(Context context) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(context.getPackageName().getBytes("UTF-8"))) {
                // %02x keeps leading zeros, so each of the 32 digest bytes gives two characters,
                // 64 in all.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
