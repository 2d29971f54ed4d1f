// Stand-in for the marketing SDK's integration verification screen
// (com.moengage.integrationverifier.IntegrationVerificationActivity). It runs the repo's app/verification code:
// RegistrationCheckTask on open, the button through VerifyButtonClickListener, results through VerificationListener.
package com.moengage.integrationverifier;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.network.ResultStatus;
import app.verification.LayoutIds;
import app.verification.RegisterDeviceTask;
import app.verification.RegistrationCheckTask;
import app.verification.RepositoryHolder;
import app.verification.StringIds;
import app.verification.VerificationListener;
import app.verification.VerificationViewModel;
import app.verification.VerifyButtonClickListener;
import app.verification.ViewIds;
import app.verification.network.NetworkResult;
import app.verification.network.RequestType;
import app.verification.repository.RemoteVerificationApi;
import app.verification.repository.SharedPrefsVerificationStore;
import app.verification.repository.VerificationDefaults;
import app.verification.repository.VerificationRepository;

public class IntegrationVerificationActivity extends AppCompatActivity implements VerificationListener {

    public String logTag = "IntVerifyIntegrationVerificationActivity";
    public boolean isRegisteredForValidation;
    public ProgressDialog progressDialog;
    public VerificationViewModel viewModel;
    public TextView messageView;
    public Button actionButton;

    public static View getActionButton(IntegrationVerificationActivity activity) {
        return activity.actionButton;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_integration_verification);
        messageView = findViewById(ViewIds.message);
        actionButton = findViewById(ViewIds.button);
        if (RepositoryHolder.repository == null) {
            RepositoryHolder.repository = new VerificationRepository(new RemoteVerificationApi(new VerificationDefaults()),
                    new SharedPrefsVerificationStore(getApplicationContext()));
        }
        viewModel = new VerificationViewModel(RepositoryHolder.repository);
        viewModel.listener = this;
        isRegisteredForValidation = viewModel.repository.isRegistered();
        showState();
        actionButton.setOnClickListener(new VerifyButtonClickListener(this));
        viewModel.executor.submit(new RegistrationCheckTask(viewModel));
    }

    @Override
    protected void onDestroy() {
        viewModel.listener = null;
        super.onDestroy();
    }

    /** A registration older than an hour is renewed. */
    @Override
    public void onRefreshRequired(boolean refresh) {
        if (refresh) {
            viewModel.executor.submit(new RegisterDeviceTask(viewModel));
        }
    }

    @Override
    public void onResult(final NetworkResult result) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                actionButton.setEnabled(true);
                if (result.apiResult == ResultStatus.SUCCESS) {
                    isRegisteredForValidation = result.requestType == RequestType.REGISTER_DEVICE;
                    showState();
                } else {
                    Toast.makeText(IntegrationVerificationActivity.this, result.apiResult == ResultStatus.IO_EXCEPTION
                            ? StringIds.error_message_no_internet_connection : StringIds.error_message_something_went_wrong,
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void showState() {
        messageView.setText(isRegisteredForValidation ? StringIds.moe_message_to_unregister : StringIds.moe_message_to_register);
        actionButton.setText(isRegisteredForValidation ? StringIds.moe_unregister : StringIds.moe_register);
    }
}
