/*
 * Holds the integer layout resource id for the integration verification screen.
 */
package app.verification;

public final class LayoutIds {
  public static final int activity_integration_verification = 2131558448;
}
