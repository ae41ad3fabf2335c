/*
 * Base fragment giving subclasses one shared OK dialog, toasts, a single network progress dialog
 * and an HttpService bound to this fragment. HttpService reports call progress through
 * Progress_start and Progress_stop. ResultError answers through ResultError_showDialog or
 * ResultError_finish, so both helpers reuse the fragment's own dialog and progress methods.
 */
package com.ixleren.app.fanluv.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.ixleren.app.fanluv.common.OkDialog;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.ProgressListener;
import com.ixleren.app.library.Logger;

/**
 * 기본 Fragment
 *
 */
public class BaseFragment extends Fragment implements ResultErrorListener, ProgressListener  {
    private HttpService httpService;
    private ProgressDialog mProgressDialog = null;
    private OkDialog mDialog;
    private ResultError mResultError;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog, error handler and HttpService are built here from getContext, so none of
        // them exists before onCreate.
        this.mDialog = new OkDialog(this.getContext());
        this.mResultError = new ResultError(this.getContext(), this);
        this.httpService = HttpService.getInstance(this);
    }

    @Override
    public void onStop() {
        Logger.d("BaseFragment.onStop");
        // Dismissed and cleared so the dialog does not outlive the stopped fragment, and the next
        // showNetworkProgress builds a new one.
        if(this.mProgressDialog != null) {
            this.mProgressDialog.dismiss();
            this.mProgressDialog = null;
        }
        super.onStop();
    }

    /**
     * 기본 다이얼로그 호출
     */
    public void showDialog(String message) {
        mDialog.setMessage(message);
        // Each call replaces the listener with one that does nothing, so pressing OK triggers no
        // extra action.
        mDialog.setOnClickListener(new OkDialog.OnClickListener() {
            @Override
            public void onPositiveClick() {

            }
        });
        mDialog.show();
    }

    /**
     * 일반 토스트 메시지 출력
     */
    public void showToast(String message) {
        Toast toast = Toast.makeText(this.getContext(), message, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 롱 토스트 메시지 출력
     */
    public void showToastLong(String message) {
        Toast toast = Toast.makeText(this.getContext(), message, Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * Network Progress
     */
    public synchronized void showNetworkProgress() {
        // At most one progress dialog exists; overlapping requests reuse it, and synchronized
        // keeps two callers from both creating one.
        if(this.mProgressDialog != null) {
            return;
        }
        // Indeterminate dialog with an empty title and message.
        this.mProgressDialog = ProgressDialog.show(this.getContext(), "", "", true);
    }

    /**
     * 네트워크 프로세스 종료
     */
    public synchronized void hideNetworkProgress() {
        if(this.mProgressDialog != null) {
            this.mProgressDialog.dismiss();
            this.mProgressDialog = null;
        }
    }

    /**
     * 에러코드에 대한 다이얼로그 출력
     */
    public void showErrorDialog(int code) {
        // ResultError maps the code and answers through ResultError_showDialog or
        // ResultError_finish below.
        this.mResultError.execute(code);
    }

    @Override
    public void ResultError_finish() {
        // Finishes the whole host activity, not just this fragment.
        this.getActivity().finish();
    }

    @Override
    public void ResultError_showDialog(String message) {
        this.showDialog(message);
    }

    protected HttpService getHttpService() {
        return httpService;
    }

    @Override
    public void Progress_start() {
        this.showNetworkProgress();
    }

    @Override
    public void Progress_stop() {
        this.hideNetworkProgress();
    }
}
