package com.app.EdugorillaTest1.UIChangerMode;

import com.app.EdugorillaTest1.Views.EduGorillaBaseAppCompatActivity;

/**
 * Base of the payment screens; the app's screen setup comes from EduGorillaBaseAppCompatActivity.
 */
public class BaseTheme extends EduGorillaBaseAppCompatActivity {
}
