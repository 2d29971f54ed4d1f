/*
 * Records a notification click from the intent that opened the app. getResult reads the intent's
 * extras and, only when they hold a non-empty message id, reports the click to AnalyticsHelper and
 * then passes the intent to DurationUtils click handling. The inherited result object is always
 * returned, and its success flag is set true only after both calls finish. forceLog is passed
 * unchanged to the analytics call.
 */
package app.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import analytics.session.AnalyticsHelper;
import app.core.tasks.Logger;
import app.core.tasks.SdkUtils;
import app.dispatch.BaseTask;
import app.dispatch.TaskResult;
import app.notification.channel.DurationUtils;

public class LogNotificationClickTask extends BaseTask {

    public Intent intent;

    public boolean forceLog;

    public LogNotificationClickTask(Context context, Intent intent, boolean forceLog) {
        super(context);
        this.intent = intent;
        this.forceLog = forceLog;
    }

    @Override
    public TaskResult getResult() {
        try {
            Logger.logVerbose("LogNotificationClickTask execute() : Started Execution.");
            // A null intent or null extras returns result as inherited, with success never set.
            if (intent == null) {
                return result;
            }

            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                return result;
            }

            // Nothing to log when the extras carry no message id
            if (SdkUtils.isEmpty(DurationUtils.getMessageId(bundle))) {
                return result;
            }

            // Analytics runs first, so if it throws, the catch skips handleNotificationClick and
            // success stays unset.
            AnalyticsHelper.getInstance(context).onNotificationClicked(context, bundle, forceLog);
            app.notification.channel.DurationUtils.handleNotificationClick(context, intent);

            result.success = true;
            Logger.logVerbose("LogNotificationClickTask execute() : Completed Execution.");
        } catch (Exception e) {
            Logger.logThrowable("LogNotificationClickTask execute() : Exception ", e);
        }
        return result;
    }

    @Override
    public boolean isSuccessful() {
        return false;
    }

    @Override
    public String getName() {
        return "LOG_NOTIFICATION_CLICK";
    }
}
