/*
 * Turns a service result code into user feedback. execute sends code 105 to a store dialog; every
 * other code is logged and passed to the listener as a Result.getMessage string. The listener's
 * finish callback is reached only from the store dialog's positive button.
 */
package com.ixleren.app.fanluv.base;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixleren.app.fanluv.common.OkDialog;
import com.ixleren.app.fanluv.service.Result;
import com.ixleren.app.library.Logger;

public class ResultError {

    private ResultErrorListener listener;
    private Context context;

    public ResultError(Context context, ResultErrorListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void execute(int result) {
        // 105: the app version is outdated, send the user to the market
        if (result == 105) {
            gotoMarket(result);
        }
        else {
            String msg = Result.getMessage(result);
            Logger.e(Result.getMessage(result));
            listener.ResultError_showDialog(msg);
        }
    }

    /**
     * The dialog shows the message that Result.getMessage gives for the code.
     */
    private void gotoMarket(int result) {
        OkDialog dialog = new OkDialog(context);
        String msg = Result.getMessage(result);
        dialog.setMessage(msg);
        // After trying to open the store listing, the host is asked to finish, so the user cannot continue
        // on this version.
        dialog.setOnClickListener(new OkDialog.OnClickListener() {
            @Override
            public void onPositiveClick() {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
                // If no app handles market: links, startActivity throws ActivityNotFoundException.
                // That error is only logged, and ResultError_finish still runs.
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Logger.e(e.toString());
                }
                listener.ResultError_finish();
            }
        });
        dialog.show();
    }
}
