/*
 * Collects the string resource ids the verification screen uses for the register and unregister
 * prompts, button labels, error messages and loading text.
 */
package app.verification;

public final class StringIds {
	public static final int moe_message_to_register = 2131886480;
	public static final int moe_message_to_unregister = 2131886481;
	public static final int error_message_no_internet_connection = 2131886314;
	public static final int error_message_something_went_wrong = 2131886315;
	public static final int moe_register = 2131886483;
	public static final int moe_unregister = 2131886484;
	public static final int loading = 2131886432;
}
