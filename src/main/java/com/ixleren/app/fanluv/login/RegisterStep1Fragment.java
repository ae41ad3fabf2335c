/*
 * Collects a nickname for the first registration step, checks it locally as the user types, then
 * asks the server whether it is unique before moving on. onCreateView binds views and resources,
 * adds a length validator (2 to 12) and a special-character validator, and restores any nickname
 * already held in the shared RegisterData singleton. Each text change updates the Next button, the
 * hint colour and the check icon. A Next click re-validates and, only for a valid value, sends the
 * uniqueness request; on success the nickname is stored and listener.onClick_Next(1) is called, so
 * setListener must have run before then.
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

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.BaseFragment;
import com.ixleren.app.fanluv.service.CheckUniqueNicknameRequest;
import com.ixleren.app.fanluv.service.CheckUniqueNicknameResponse;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.Result;
import com.ixleren.app.library.CustomButton;
import com.ixleren.app.library.Logger;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.rengwuxian.materialedittext.validation.SpecialCharValidator;
import com.rengwuxian.materialedittext.validation.UTF8LengthValidator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterStep1Fragment extends BaseFragment {

    /**
     * Hint colours: the opaque one is used while the field has text, the translucent one while it
     * is empty.
     */
    @BindColor(R.color.color_ffffff)
    int color_ffffff;
    @BindColor(R.color.color_80ffffff)
    int color_80ffffff;

    /**
     * Error texts handed to the two validators in onCreateView; they are filled during binding,
     * before the validators are built.
     */
    @BindString(R.string.error_min_max_length_overflow)
    String errorMinMaxLengthOverflow;
    @BindString(R.string.error_allow_valid_char)
    String errorAllowValidChar;

    @BindView(R.id.inputEditText)
    MaterialEditText inputEditText;
    @BindView(R.id.checkIcon)
    ImageView checkIcon;
    @BindView(R.id.nextButton)
    CustomButton nextButton;

    /**
     * Host callback used to advance the flow; it is read only after a successful server check.
     */
    RegisterListener listener;
    public void setListener(RegisterListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.register_step1, container, false);

        // Binding must come first, because it fills inputEditText, the colours and the error
        // strings used below. The Unbinder it returns is not stored in this class.
        ButterKnife.bind(this, rootView);
        Logger.d("@@@@ RegisterStep1Fragment.onCreateView");

        // Accepts values whose length, as this validator measures it, lies between 2 and 12
        // inclusive.
        inputEditText.addValidator(new UTF8LengthValidator(errorMinMaxLengthOverflow, 2, 12));
        inputEditText.addValidator(new SpecialCharValidator(errorAllowValidChar));

        // Start in the empty state. A restored nickname set just below fires the text watcher,
        // which re-enables Next and may show the icon.
        checkIcon.setVisibility(View.GONE);
        nextButton.setEnabled(false);

        String nickname = RegisterData.getInstance().getNickname();
        if (nickname != null) {
            inputEditText.setText(nickname);
        }

        // Posting defers the focus request until the view is attached and laid out; inside
        // onCreateView the view is not yet in a window.
        inputEditText.post(new Runnable() {
            @Override
            public void run() {
                inputEditText.requestFocus();
            }
        });

        return rootView;
    }

    @OnTextChanged(R.id.inputEditText)
    void onChange_Input(CharSequence text) {

        // Next is enabled for any non-empty text, even invalid text. Invalid values are caught on
        // click and reported with a toast.
        if (text.length() > 0) {
            nextButton.setEnabled(true);
            inputEditText.setHintTextColor(color_ffffff);
        }
        else {
            nextButton.setEnabled(false);
            inputEditText.setHintTextColor(color_80ffffff);
        }

        // The icon needs every validator to pass. For example, "a" enables Next but hides the
        // icon, because it is below the minimum length of 2.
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

        String nickname = inputEditText.getText().toString();

        // The empty case is a guard; the button is normally disabled when the field is empty.
        if (nickname.length() == 0) {
            return;
        }
        else if (inputEditText.validate() == false) {
            // After a failed validate() the field's error holds the message of the validator that
            // rejected the text.
            String error = inputEditText.getError().toString();
            showToast(error);
        }
        else {
            req_CheckUniqueNickname(nickname);
        }
    }

    private void req_CheckUniqueNickname(final String nickname) {

        CheckUniqueNicknameRequest req = new CheckUniqueNicknameRequest();
        req.setNickname(nickname);

        // Progress is shown before the call is enqueued, and each callback path below hides it
        // again.
        Call<CheckUniqueNicknameResponse> call = HttpService.api.checkUniqueNickname(req);

        showNetworkProgress();

        call.enqueue(new Callback<CheckUniqueNicknameResponse>() {
            @Override
            public void onResponse(Call<CheckUniqueNicknameResponse> call, Response<CheckUniqueNicknameResponse> response) {
                CheckUniqueNicknameResponse res = response.body();
                // Retrofit gives a null body for unsuccessful HTTP responses, so the raw response
                // is logged and the step stays put.
                if (res == null) {
                    Logger.e(response.toString());
                    hideNetworkProgress();
                    return;
                }
                int code = res.getCode();
                // A non-zero code means the server rejected the nickname; its text from Result is
                // shown and the user stays on this step.
                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showToast(message);
                }
                else {
                    Logger.d(res.toString());
                    // The nickname is saved only after the server accepts it, so a value restored
                    // in onCreateView has already passed this check.
                    RegisterData.getInstance().setNickname(nickname);
                    listener.onClick_Next(1);
                }
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<CheckUniqueNicknameResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }

    /**
     * Called by the host when this step is shown. It focuses the field and asks for the soft
     * keyboard. It needs the fragment attached, because getActivity() and getContext() are used.
     */
    public void requestFocus() {
        inputEditText.requestFocus();

        FragmentActivity activity = getActivity();
        Context context = getContext();
        InputMethodManager imgr = (InputMethodManager) activity.getSystemService(context.INPUT_METHOD_SERVICE);
        imgr.showSoftInput(inputEditText, InputMethodManager.SHOW_IMPLICIT);
    }
}
