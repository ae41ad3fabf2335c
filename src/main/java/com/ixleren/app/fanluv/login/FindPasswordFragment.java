/*
 * Fragment holding a validated email field for a password-find step. onCreateView inflates the
 * layout, binds the field and strings, and attaches a length validator and an email validator. The
 * host calls onClick_Done to check the input, showing a toast on failure, and getEmail to read it.
 * setListener stores an AuthCheckListener for the host.
 */
package com.ixleren.app.fanluv.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.BaseFragment;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.rengwuxian.materialedittext.validation.EmailValidator;
import com.rengwuxian.materialedittext.validation.LengthValidator;

public class FindPasswordFragment extends BaseFragment {


    /**
     * Filled when onCreateView binds; null before that and after unbind.
     */
    @BindView(R.id.email)
    MaterialEditText email;

    @BindString(R.string.error_invalid_email_format)
    String errorInvalidEmailFormat;
    @BindString(R.string.error_invalid_password_format)
    String errorInvalidPasswordFormat;
    @BindString(R.string.error_not_input_gender)
    String errorNotInputGender;
    @BindString(R.string.error_not_same_email)
    String errorNotSameEmail;
    @BindString(R.string.error_length_overflow)
    String errorLengthOverflow;
    @BindString(R.string.error_not_input_nickname)
    String errorNotInputNickname;
    @BindString(R.string.error_not_input_birth_day)
    String errorNotInputBirtyDay;
    @BindString(R.string.error_not_input_email)
    String errorNotInputEmail;
    @BindString(R.string.error_not_input_password)
    String errorNotInputPassword;

    @BindString(R.string.message_input_email)
    String message_input_email;
    @BindString(R.string.message_email_not_corrent)
    String message_email_not_corrent;

    /**
     * Null until the host calls setListener.
     */
    private AuthCheckListener listener;

    public void setListener(AuthCheckListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View v = inflater.inflate(R.layout.find_password_step_1, container, false);
        // Binds to the inflated view, not the activity, so lookups are limited to this fragment's
        // layout.
        ButterKnife.bind(this, v);

        initLayout();

        return v;
    }

    private void initLayout() {
        final String message = String.format(errorLengthOverflow, 25);
        email.addValidator(new LengthValidator(message, 25));
        email.addValidator(new EmailValidator(errorInvalidEmailFormat));
    }


    /**
     * Returns true only for non-empty text that passes validate(). Empty text shows
     * message_input_email without running the validators, and invalid text shows
     * message_email_not_corrent.
     */
    public boolean onClick_Done() {
        boolean result = false;

        if(email.getText().toString().length() == 0) {
            showToast(message_input_email);
        }
        else if(!email.validate()) {
            showToast(message_email_not_corrent);
        }
        else {
            result = true;
        }

        return result;
    }

    /**
     * Returns the text as typed, with no validation of its own; it needs onCreateView to have
     * bound email, or it throws a NullPointerException.
     */
    public String getEmail() {
        return email.getText().toString();
    }

}
