/*
 * Base activity that restores and saves shared singleton state, shows messages and a network
 * progress dialog, and starts activities without transition animation. onCreate builds the
 * OkDialog first, then restores from the saved Bundle if there is one, or from the launching
 * Intent otherwise, and only then creates ResultError, passing itself twice. The activity
 * implements the ResultErrorListener and ProgressListener callbacks and routes them to finish,
 * showDialog and the progress helpers. showNetworkProgress, hideNetworkProgress and onStop share
 * one progress dialog field, and each clears it after dismissing so the next show builds a new
 * dialog. Vungle pause and resume follow this activity's lifecycle.
 */
package com.ixleren.app.fanluv.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.ixleren.app.fanluv.common.OkDialog;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.ProgressListener;
import com.ixleren.app.fanluv.service.data.ResponseData;
import com.ixleren.app.library.Logger;
import com.vungle.publisher.VunglePub;

public abstract class DefaultBaseActivity extends AppCompatActivity implements ResultErrorListener, ProgressListener{

    final VunglePub vunglePub = VunglePub.getInstance();

    private HttpService httpService;

    public HttpService getHttpService() {
        return HttpService.getInstance(this);
    }

    private OkDialog mDialog;
    private ResultError mResultError;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // Built before the restore hooks run, so a subclass hook may call showDialog; mResultError
        // is set only after the hooks, so showErrorDialog is not usable from inside them.
        mDialog = new OkDialog(this);

		// Only one source is read: a recreated activity restores from the Bundle and ignores its
		// Intent, while a fresh launch reads the Intent.
		if (savedInstanceState != null) {
			onRestoreFromBundle(savedInstanceState);
		} else {
			Intent intent = getIntent();
			if (intent != null) {
				onRestoreFromIntent(intent);
			}
		}

        mResultError = new ResultError(this, this);
    }

	/**
	 * Empty hook for subclasses to read their extras; it is only called on a fresh launch with a
	 * non-null Intent.
	 */
	protected void onRestoreFromIntent(Intent intent) {
	}

	/**
	 * Reads back the three singletons that onSaveToBundle writes into the same Bundle; a subclass
	 * override that skips super leaves them unrestored.
	 */
	protected void onRestoreFromBundle(Bundle savedInstanceState) {
		Logger.d("@@@@ DefaultBaseActivity.onRestoreFromBundle");
		UserData.getInstance().onRestoreInstanceState(savedInstanceState);
		ResponseData.getInstance().onRestoreInstanceState(savedInstanceState);
		MyHeartManager.getInstance().onRestoreInstanceState(savedInstanceState);
	}

	protected void onSaveToBundle(Bundle savedInstanceState) {
		Logger.d("@@@@ DefaultBaseActivity.onSaveToBundle");
		UserData.getInstance().onSaveInstanceState(savedInstanceState);
		ResponseData.getInstance().onSaveInstanceState(savedInstanceState);
		MyHeartManager.getInstance().onSaveInstanceState(savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Runs after super, so the singletons' state goes into the same Bundle as the framework's
		// own saved state.
		onSaveToBundle(outState);
	}

	@Override
	protected void onPostResume() {
		Logger.d("DefaultBaseActivity.onPostResume");
		super.onPostResume();
	}

	@Override
    protected void onDestroy() {
		Logger.d("DefaultBaseActivity.onDestroy");
		super.onDestroy();

        // Glide's memory cache is cleared whenever any activity built on this class is destroyed.
        Glide.get(this).clearMemory();

	}

	@Override
	public void onBackPressed() {
		Logger.d("DefaultBaseActivity.onBackPressed");
		super.onBackPressed();
	}

	@Override
	protected void onPause() {

        // Hides the soft keyboard of the focused view before pausing; with no focused view nothing
        // is done.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

		super.onPause();

		vunglePub.onPause();

	}

	@Override
	protected void onResume() {
		Logger.d("DefaultBaseActivity.onResume");
		super.onResume();

		vunglePub.onResume();

	}

	@Override
	protected void onStart() {
		Logger.d("DefaultBaseActivity.onStart");
		super.onStart();

	}

	@Override
	protected void onStop() {
		Logger.d("DefaultBaseActivity.onStop");
        // Dismisses any progress dialog still showing when the activity stops, and clears the
        // field so a later showNetworkProgress creates a new one.
        if(mProgressDialog!=null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }

		super.onStop();

	}

	@Override
	public void setContentView(@LayoutRes int layoutResID) {
		super.setContentView(layoutResID);

	}


    @Override
    public void ResultError_finish() {
        finish();
    }

    @Override
    public void ResultError_showDialog(String msg) {
        showDialog(msg);
    }

    public void showErrorDialog(int result) {
        mResultError.execute(result);
    }

    public void showDialog(String text) {
        mDialog.setMessage(text);
        mDialog.show();
    }
    public void showToast(String text) {
        Toast toast=Toast.makeText(this, text, Toast.LENGTH_SHORT);
        toast.show();
    }
    public void showToastLong(String text) {
        Toast toast=Toast.makeText(this, text, Toast.LENGTH_LONG);
        toast.show();
    }
    private ProgressDialog mProgressDialog=null;
    /**
     * The null check keeps repeated calls to one dialog, shown with an empty title and message and
     * as indeterminate.
     */
    public synchronized void showNetworkProgress() {
        if(mProgressDialog==null) {
            mProgressDialog=ProgressDialog.show(this, "", "", true);
        }
    }
    /**
     * Does nothing when no dialog is showing, so unmatched calls are harmless.
     */
    public synchronized void hideNetworkProgress() {
        if(mProgressDialog!=null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }
    /**
     * The intent flag and overridePendingTransition(0,0) both suppress the transition; with
     * isFinish the current activity finishes after starting the next.
     */
    public void startActivityNoAnimation(Intent intent, boolean isFinish) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        overridePendingTransition(0,0);
        if(isFinish) {
            finish();
        }
    }
    public void startActivityResultNoAnimation(Intent intent, int result, boolean isFinish) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivityForResult(intent, result);
        overridePendingTransition(0,0);
        if(isFinish) {
            finish();
        }
    }
    public void hideKeyboard() {

        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void Progress_start() {
        showNetworkProgress();
    }

    @Override
    public void Progress_stop() {
        hideNetworkProgress();
    }
}
