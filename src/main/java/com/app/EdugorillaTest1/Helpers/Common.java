/*
 * Holds a callback type that delivers a received OTP to a listener.
 */
package com.app.EdugorillaTest1.Helpers;

public class Common {

    public interface OTPListener {
        void onOTPReceived(String otp);
    }
}
