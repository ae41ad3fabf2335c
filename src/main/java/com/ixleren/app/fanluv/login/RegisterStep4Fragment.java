/*
 * Fourth registration screen: a single text field whose content is saved into the shared
 * RegisterData singleton when the next button is tapped, after which the RegisterListener advances
 * the flow. The binding forwards every text change to onChange_Input, which enables the button and
 * shows the check icon only for non-empty text. The listener must be set through setListener
 * before a tap reaches onClick_Next. requestFocus and clearInputText let the host refocus the
 * field and raise the keyboard.
 */
package com.ixleren.app.fanluv.login;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.BaseFragment;
import com.ixleren.app.library.CustomButton;
import com.ixleren.app.library.Logger;
import com.rengwuxian.materialedittext.MaterialEditText;

public class RegisterStep4Fragment extends BaseFragment {

  RegisterListener listener;

  @BindView(R.id.inputEditText)
  MaterialEditText inputEditText;
  @BindView(R.id.checkIcon)
  ImageView checkIcon;
  @BindView(R.id.nextButton)
  CustomButton nextButton;

  @BindColor(R.color.color_ffffff)
  int color_ffffff;
  @BindColor(R.color.color_80ffffff)
  int color_80ffffff;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.register_step4, container, false);
    ButterKnife.bind(this, view);

    Logger.d("@@@@ RegisterStep4Fragment.onCreateView");
    // The icon and button start hidden and disabled, and restoring a saved name below fires
    // onChange_Input through the watcher, which then shows and enables them.
    checkIcon.setVisibility(View.GONE);
    nextButton.setEnabled(false);

    RegisterData data = RegisterData.getInstance();
    String starActivityName = data.getStarActivityName();
    if (starActivityName != null) {
      inputEditText.setText(starActivityName);
    }

    // Posting defers the focus request until the view has been attached and laid out.
    inputEditText.post(new Runnable() {
      @Override
      public void run() {
        inputEditText.requestFocus();
      }
    });

    return view;
  }

  public void setListener(RegisterListener listener) {
    this.listener = listener;
  }

  @OnTextChanged(R.id.inputEditText)
  void onChange_Input(CharSequence text) {
    if(text.length() > 0) {
      nextButton.setEnabled(true);
      inputEditText.setHintTextColor(color_ffffff);
    } else {
      nextButton.setEnabled(false);
      inputEditText.setHintTextColor(color_80ffffff);
    }

    if(text.length() > 0) {
      checkIcon.setVisibility(View.VISIBLE);
    } else {
      checkIcon.setVisibility(View.GONE);
    }

  }

  @OnClick(R.id.nextButton)
  void onClick_Next(View v) {
    Logger.d("onClick_Next");

    String starActivityName = inputEditText.getText().toString();

    if(starActivityName.length() != 0) {
      RegisterData data = RegisterData.getInstance();
      data.setStarActivityName(starActivityName);

      listener.onClick_Register();
    }
  }

  Handler handler;

  public void requestFocus() {
    // The Handler binds to the calling thread's looper, so this must be called from a looper
    // thread such as the main thread; the field is focused and the keyboard requested 100 ms
    // later.
    handler = new Handler();

    Runnable r = new Runnable() {
      @Override
      public void run() {
        inputEditText.requestFocus();
        InputMethodManager imgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imgr.showSoftInput(inputEditText, InputMethodManager.SHOW_IMPLICIT);
      }
    };

    handler.postDelayed(r, 100);
  }

  public void clearInputText() {
    // Clearing the text fires onChange_Input with empty text, which disables the button and hides
    // the icon before the field is refocused.
    inputEditText.setText("");
    requestFocus();

  }
}
