/*
 * Outcome codes for campaign checks: SUCCESS or the reason for rejection.
 */
package app.sdk.inapp.model.enums;

public enum EvaluationResult {
    SUCCESS,
    BLOCKED_ON_SCREEN,
    GLOBAL_DELAY,
    EXPIRY,
    INVALID_SCREEN,
    INVALID_CONTEXT,
    PERSISTENT,
    MAX_COUNT,
    CAMPAIGN_DELAY
}
