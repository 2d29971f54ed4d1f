/*
 * Holds integer view ids for the button, message and activity_integration_verification views.
 */
package app.verification;

public final class ViewIds {
  public static final int button = 2131362044;
  public static final int message = 2131362673;
  public static final int activity_integration_verification = 2131361903;
}
