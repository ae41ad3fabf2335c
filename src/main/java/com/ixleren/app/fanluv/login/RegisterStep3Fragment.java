/*
 * Collects the password for the third registration step. It checks the password with a
 * 25-character length limit and a password-format validator, and makes no network call. Next is
 * enabled on any non-empty text, while the check icon appears only when validation passes. A valid
 * Next click stores the password in RegisterData and calls listener.onClick_Next(3). Unlike the
 * earlier steps, it does not restore a saved value when the view is created.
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

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.BaseFragment;
import com.ixleren.app.library.CustomButton;
import com.ixleren.app.library.Logger;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.rengwuxian.materialedittext.validation.LengthValidator;
import com.rengwuxian.materialedittext.validation.PasswordValidator;

public class RegisterStep3Fragment extends BaseFragment {

    @BindView(R.id.inputEditText)
    MaterialEditText inputEditText;
    @BindView(R.id.checkIcon)
    ImageView checkIcon;
    @BindView(R.id.nextButton)
    CustomButton nextButton;

    @BindString(R.string.error_length_overflow)
    String errorLengthOverflow;
    @BindString(R.string.error_invalid_password_format)
    String errorInvalidPasswordFormat;

    /**
     * Host callback used to advance the flow. setListener must run before a valid Next click.
     */
    RegisterListener listener;
    public void setListener(RegisterListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.register_step3, container, false);

        // Binding must come before the validators, because it fills inputEditText and the error
        // strings.
        ButterKnife.bind(this, rootView);

        // The format string is filled with 25, the same maximum passed to the length validator.
        String errorMsg = String.format(errorLengthOverflow, 25);
        inputEditText.addValidator(new LengthValidator(errorMsg, 25));
        inputEditText.addValidator(new PasswordValidator(errorInvalidPasswordFormat));

        checkIcon.setVisibility(View.GONE);
        nextButton.setEnabled(false);

        return rootView;
    }

    @OnTextChanged(R.id.inputEditText)
    void onChange_Input(CharSequence text) {

        // Next follows only emptiness, so invalid text still enables it and is rejected on click
        // with a toast.
        if (text.length() > 0) {
            nextButton.setEnabled(true);
        }
        else {
            nextButton.setEnabled(false);
        }

        // The check icon needs every validator to pass, so it can stay hidden while Next is
        // enabled.
        if (text.length() > 0 && inputEditText.validate() == true) {
            checkIcon.setVisibility(View.VISIBLE);
        }
        else {
            checkIcon.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.nextButton)
    void onClick_Next(View view) {

        Logger.d("onClick_Next");

        String password = inputEditText.getText().toString();

        // The empty case is a guard; the button is disabled while the field is empty.
        if (password.length() == 0) {
            return;
        }
        else if (inputEditText.validate() == false) {
            String error = inputEditText.getError().toString();
            showToast(error);
        }
        else {
            // The password is stored locally only; this step sends nothing to the server.
            RegisterData.getInstance().setPassword(password);

            listener.onClick_Next(3);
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
