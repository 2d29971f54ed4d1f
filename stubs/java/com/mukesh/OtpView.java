// Stand-in for com.mukesh.OtpView (android-otpview-pinview, not served here): the one-time-code entry field.
// VerificationActivity reads and fills it as text; the code boxes of the real view are drawn as a plain field.
package com.mukesh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class OtpView extends AppCompatEditText {
    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
