/*
 * Collects and verifies an email address for the second registration step. The field must be at
 * most 25 characters and a valid email before either Next or Send is enabled. Send asks the server
 * to email an authentication message and only reports the outcome in a dialog. Next sends the
 * email and a device identifier to checkUniqueEmail2; on success it stores the email in
 * RegisterData and calls listener.onClick_Next(2). Both requests go through getHttpService() with
 * ResponseCallback. The Unbinder is kept so that onDestroyView can release the bindings.
 */
package com.ixleren.app.fanluv.login;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.BaseFragment;
import com.ixleren.app.fanluv.service.CheckUniqueEmail2Request;
import com.ixleren.app.fanluv.service.CheckUniqueEmail2Response;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.ResponseCallback;
import com.ixleren.app.fanluv.service.Result;
import com.ixleren.app.fanluv.service.SendEmailAuthRequest;
import com.ixleren.app.fanluv.service.SendEmailAuthResponse;
import com.ixleren.app.fanluv.util.DeviceUtils;
import com.ixleren.app.library.CustomButton;
import com.ixleren.app.library.Logger;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.rengwuxian.materialedittext.validation.EmailValidator;
import com.rengwuxian.materialedittext.validation.LengthValidator;

public class RegisterStep2Fragment extends BaseFragment {

    @BindView(R.id.inputEditText)
    MaterialEditText inputEditText;
    @BindView(R.id.checkIcon)
    ImageView checkIcon;
    @BindView(R.id.nextButton)
    CustomButton nextButton;
    @BindView(R.id.sendButton)
    CustomButton sendButton;

    @BindString(R.string.error_length_overflow)
    String errorLengthOverflow;
    @BindString(R.string.error_invalid_email_format)
    String errorInvalidEmailFormat;

    /**
     * Messages shown for specific server result codes, in place of the generic Result text.
     */
    @BindString(R.string.message_need_check_email)
    String message_need_check_email;
    @BindString(R.string.message_already_send_email)
    String message_already_send_email;
    @BindString(R.string.message_already_checked_email)
    String message_already_checked_email;
    @BindString(R.string.message_email_send_complete_next)
    String message_email_send_complete;


    /**
     * Kept so that onDestroyView can clear the view references and listeners exactly once.
     */
    private Unbinder unbinder;

    RegisterListener listener;
    public void setListener(RegisterListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.register_step2, container, false);

        unbinder = ButterKnife.bind(this, rootView);

        // errorLengthOverflow is a format string. It is filled with 25, the same maximum given to
        // the validator, so the message matches the limit.
        String errorMsg = String.format(errorLengthOverflow, 25);
        inputEditText.addValidator(new LengthValidator(errorMsg, 25));
        inputEditText.addValidator(new EmailValidator(errorInvalidEmailFormat));

        checkIcon.setVisibility(View.GONE);
        nextButton.setEnabled(false);
        sendButton.setEnabled(false);

        // Restoring the email fires onChange_Input, so a valid saved address re-enables both
        // buttons at once.
        String email = RegisterData.getInstance().getEmail();
        if (email != null) {
            inputEditText.setText(email);
        }

        return rootView;
    }

    @OnTextChanged(R.id.inputEditText)
    void onChange_Input(CharSequence text) {

        // Unlike step one, the buttons require all validators to pass. Invalid text never enables
        // them, so the validate() branches in the click handlers act only as a fallback.
        if (text.length() > 0 && inputEditText.validate() == true) {
            checkIcon.setVisibility(View.VISIBLE);
            nextButton.setEnabled(true);
            sendButton.setEnabled(true);
        }
        else {
            checkIcon.setVisibility(View.GONE);
            nextButton.setEnabled(false);
            sendButton.setEnabled(false);
        }

    }

    @OnClick(R.id.nextButton)
    void onClick_Next(View view) {

        Logger.d("onClick_Next");

        String email = inputEditText.getText().toString();

        if (email.length() == 0) {
            return;
        }
        else if (inputEditText.validate() == false) {
            String error = inputEditText.getError().toString();
            showToast(error);
        }
        else {
            req_CheckUniqueEmail(email);
        }
    }

    private void req_CheckUniqueEmail(final String email) {

        // Both server requests in this step send the device identifier along with the email.
        String deviceId = DeviceUtils.getDeviceIdentifier();
        CheckUniqueEmail2Request req = new CheckUniqueEmail2Request();
        req.setDeviceId(deviceId);
        req.setEmail(email);

        HttpService http = getHttpService();
        http.checkUniqueEmail2(req, new ResponseCallback<CheckUniqueEmail2Response>() {
            @Override
            public void onResponse(CheckUniqueEmail2Response res) {

                int code = res.getCode();
                if (code != 0) {

                    // Code 2500 shows message_need_check_email. Any other non-zero code shows its
                    // Result text, and the user stays on this step.
                    if (code == 2500) {
                        showToast(message_need_check_email);
                    } else {
                        String message = Result.getMessage(code);
                        Logger.e(Result.getMessage(code));
                        showToast(message);
                    }
                }
                else {
                    // The email is saved only when the server returns code 0, so a restored value
                    // is one that passed this check.
                    RegisterData.getInstance().setEmail(email);
                    listener.onClick_Next(2);
                }
            }
            @Override
            public void onFailure(String error) {
                // Failure is logged and shown to the user.
                Logger.e(error);
                showToast(error);
            }
        });
    }

    @OnClick(R.id.sendButton)
    void onClick_Send(View view) {

        Logger.d("onClick_Send");

        // Same guard order as onClick_Next: empty text does nothing, and invalid text shows the
        // validator's error.
        String email = inputEditText.getText().toString();

        if (email.length() == 0) {
            return;
        }
        else if (inputEditText.validate() == false) {
            String error = inputEditText.getError().toString();
            showToast(error);
        }
        else {
            req_sendEmailAuth(email);
        }
    }

    private void req_sendEmailAuth(final String email) {

        HttpService http = getHttpService();

        SendEmailAuthRequest req = new SendEmailAuthRequest();
        String deviceId = DeviceUtils.getDeviceIdentifier();
        req.setDeviceId(deviceId);
        req.setEmail(email);

        http.sendEmailAuth(req, new ResponseCallback<SendEmailAuthResponse>() {
            @Override
            public void onResponse(SendEmailAuthResponse res) {

                int code = res.getCode();
                if (code != 0) {

                    // Codes 2050 and 2400 each show a dialog with their own message. Other
                    // non-zero codes show a toast.
                    if (code == 2050) {
                        showDialog(message_already_send_email);
                    }
                    else if (code == 2400) {
                        showDialog(message_already_checked_email);
                    }
                    else {
                        String message = Result.getMessage(code);
                        Logger.e(Result.getMessage(code));
                        showToast(message);
                    }
                }
                else {
                    // Success only shows a dialog and does not advance; the user still has to
                    // press Next, which runs the uniqueness check.
                    showDialog(message_email_send_complete);
                }
            }
            @Override
            public void onFailure(String error) {
                Logger.e(error);
                showToast(error);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Unbinding here, and nulling the field, keeps unbind from running twice, since a second
        // call throws.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Called by the host when this step is shown. It focuses the field and asks for the soft
     * keyboard, and needs the fragment attached to an activity.
     */
    public void requestFocus() {
        inputEditText.requestFocus();

        FragmentActivity activity = getActivity();
        Context context = getContext();
        InputMethodManager imgr = (InputMethodManager) activity.getSystemService(context.INPUT_METHOD_SERVICE);
        imgr.showSoftInput(inputEditText, InputMethodManager.SHOW_IMPLICIT);
    }
}
