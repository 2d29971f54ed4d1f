/*
 * Copies an AppInfo through the parent copy constructor and adds nothing else.
 */
package app.model;

public class ExtendedAppInfo extends AppInfo {

    public ExtendedAppInfo(AppInfo info) {
        super(info);
    }
}
