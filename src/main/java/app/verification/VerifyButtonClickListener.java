/*
 * Handles the verification button. It shows a loading dialog, queues either a register or an
 * unregister task on the view model's executor depending on the activity's current registration
 * flag, and disables the button so a second click cannot queue another request.
 */
package app.verification;

import android.app.ProgressDialog;
import android.view.View;

import app.core.tasks.Logger;

import com.moengage.integrationverifier.IntegrationVerificationActivity;

public final class VerifyButtonClickListener implements View.OnClickListener {
  public final IntegrationVerificationActivity activity;

  @Override
  public final void onClick(View v) {
    Logger.logVerbose(activity.logTag + " init() : Button clicked, will attempt register/un-register."
        + " isRegisteredForValidation: " + activity.isRegisteredForValidation);
    String message = activity.getApplicationContext().getString(StringIds.loading);
    // Indeterminate dialog with an empty title, kept in activity.progressDialog.
    activity.progressDialog = ProgressDialog.show(activity, "", message, true);
    VerificationViewModel viewModel = activity.viewModel;
    if (!activity.isRegisteredForValidation) {
      //Device debugging is not set-up, need to set-up.
      viewModel.executor.submit(new RegisterDeviceTask(viewModel));
    } else {
      //Debugging is already set-up, will remove now.
      viewModel.executor.submit(new UnregisterDeviceTask(viewModel));
    }
    IntegrationVerificationActivity.getActionButton(activity).setEnabled(false);
  }

  public VerifyButtonClickListener(IntegrationVerificationActivity activity) {
    this.activity = activity;
  }
}
