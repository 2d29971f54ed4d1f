/*
 * Fetches a test campaign by id, builds its view and attaches it to the current activity,
 * reporting each failure to the user in an alert dialog. getResult checks the module flag and a
 * non-empty campaign id, refuses tablets, and asks remoteRepository.parseTestCampaign for the
 * payload. It then builds the view with a ViewPosition made from the display size and status bar
 * height. The measured view must fit the display height and the device must not be in landscape
 * before addInAppToViewHierarchy is called and result.success is set. showErrorDialog is the
 * shared failure path and needs a current activity to show anything.
 */
package inapp.task;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.moengage.inapp.InAppController;

import app.core.tasks.Logger;
import app.core.tasks.SdkUtils;
import app.dispatch.BaseTask;
import app.dispatch.TaskResult;
import app.sdk.inapp.InAppUtils;
import app.sdk.inapp.RepositoryProvider;
import app.sdk.inapp.ViewPosition;
import cache.InAppRepository;
import app.sdk.inapp.model.CampaignRequest;
import app.sdk.inapp.model.TestCampaignPayload;

/**
 * Task class to show test in-app.
 */
public class ShowTestInAppTask extends BaseTask {
    /**
     * Set by the constructor. A value that SdkUtils.isEmpty treats as empty makes getResult stop
     * early.
     */
    public String campaignId;

    public ShowTestInAppTask(Context context, String campaignId) {
        super(context);
        this.campaignId = campaignId;
    }
    /**
     * Execute logic
     *
     * @return taskResult
     */
    @Override
    public TaskResult getResult() {
        try {
            Logger.logVerbose("INAPP_ShowTestInAppTask execute() : Executing ShowTestInAppTask.");

            if (!InAppController.getInstance().isModuleEnabled(context)) {
                Logger.logVerbose("INAPP_ShowTestInAppTask execute() : InApp Module is disabled. Cannot show in-app.");
                return this.result;
            }

            // This is the only gate that explicitly sets result.success to false. The other early
            // exits return the result as it stands.
            if (SdkUtils.isEmpty(this.campaignId)) {
                Logger.logError("INAPP_ShowTestInAppTask execute() : Empty campaign id. Cannot show test in-app.");
                this.result.success = false;
                return this.result;
            }

            if (InAppController.getInstance().isTablet(context)) {
                Logger.logError("INAPP_ShowTestInAppTask execute() : Cannot show in-app on tablet.");
                showErrorDialog("Cannot show in-app on Tablet devices.");
                return this.result;
            }

            InAppRepository repository = RepositoryProvider.getInstance().getRepository(context);
            TestCampaignPayload testCampaignPayload = null;
            // The inner try keeps a failure inside parseTestCampaign from reaching the outer
            // catch. The run then ends at the null check below, and the user still gets a dialog
            // naming the campaign id.
            try {
                testCampaignPayload = repository.remoteRepository.parseTestCampaign(
                        new CampaignRequest(repository.localRepository.getAppInfo(), campaignId));
            } catch (Exception e) {
                Logger.logThrowable("INAPP_InAppRepository fetchTestCampaignPayload() : Exception ", e);
            }
            if (testCampaignPayload == null) {
                showErrorDialog("Something went wrong. Could not show in-app.\n Try again or Contact MoEngage Support.\n Draft-id: " + campaignId);
                return this.result;
            } else if(!testCampaignPayload.success) {
                String message;
                if (SdkUtils.isEmpty(testCampaignPayload.errorMessage)) {
                    message = "Something went wrong. Could not show in-app.\n Try again or Contact MoEngage Support.";
                } else {
                    message = testCampaignPayload.errorMessage;
                }
                showErrorDialog(message + "\n Draft-id: " + campaignId);
                return this.result;
            }

            ViewPosition viewPosition = new ViewPosition(InAppUtils.getDisplayDimensions(context), InAppUtils.getStatusBarHeight(context));
            View inAppView = InAppController.getInstance().buildInApp(testCampaignPayload.content, viewPosition);
            if (inAppView == null) {
                Logger.logError("INAPP_ShowTestInAppTask execute() : Cannot show in-app. View creation failed.");
                showErrorDialog("Something went wrong in creating the in-app view. Cannot show in-app.\nTry again or Contact MoEngage Support.\nDraft-id: " + campaignId);
                return this.result;
            }
            // Measuring with UNSPECIFIED in both directions lets the view report its natural size.
            // Only the measured height is then checked against the display.
            inAppView.measure(android.view.View.MeasureSpec.UNSPECIFIED, android.view.View.MeasureSpec.UNSPECIFIED);
            int viewWidth = inAppView.getMeasuredWidth();
            int viewHeight = inAppView.getMeasuredHeight();
            // For example, a view measured at 2100 px tall on a 1920 px tall display fails here.
            // The landscape check runs only after the view has been built and measured.
            if (InAppUtils.getDisplayDimensions(context).height < viewHeight) {
                String message = "Created in-app exceeds screen dimensions.\n Cannot show in-app, please check and edit the in-app template on MoEngage Dashboard.";
                showErrorDialog(message);
                return this.result;
            }

            if (InAppController.getInstance().isLandscape(context)) {
                Logger.logError("INAPP_ShowTestInAppTask execute() : Cannot show in-app in landscape mode.");
                showErrorDialog("Cannot show in-app in landscape mode.");
                return this.result;
            }

            Activity activity = InAppController.getInstance().getCurrentActivity();
            InAppController.getInstance().addInAppToViewHierarchy(activity, inAppView, testCampaignPayload.content);
            // success is set only after the view has been handed to the controller for attachment.
            result.success = true;
            Logger.logVerbose("INAPP_ShowTestInAppTask execute() : Completed executing ShowTestInAppTask.");

        } catch (Exception e) {
            Logger.logThrowable("INAPP_ShowTestInAppTask execute() : ", e);
        }
        return this.result;
    }

    @Override
    public String getName() {
        return "TEST_INAPP_TASK";
    }
    /**
     * @return true
     */
    @Override
    public boolean isSuccessful() {
        return true;
    }


    /**
     * Method to show error dialog
     * Error is dynamic based on the operation
     *
     * @param errorMessage Error message to show
     */
    public final void showErrorDialog(String errorMessage) {
        // With no current activity, the message is only logged and no dialog appears.
        Activity activity = InAppController.getInstance().getCurrentActivity();
        if (activity == null) {
            Logger.logError("INAPP_ShowTestInAppTask showErrorDialog() : Cannot show error dialog. Activity instance is null.");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(errorMessage).setTitle("Test in-app error")
        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // runOnUiThread runs create and show at once when already on the UI thread and otherwise
        // posts them. This lets the dialog be raised from whatever thread the task runs on.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                builder.create().show();
            }
        });
    }
}
