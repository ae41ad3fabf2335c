/*
 * Lets the user pick how many hearts to give one space and sends that count to the server. The
 * space comes from the intent or from saved state, and the chosen count survives recreation under
 * "donate_count". initLayout redraws every text from spaceInfo, MyHeartManager and count after
 * each change. On a zero reply code the wallet and space are replaced by the server's copies, a
 * toast reports the result and the activity finishes with RESULT_OK; any other code, or a failed
 * call, shows a dialog and leaves the screen open.
 */
package com.ixleren.app.fanluv.heartbox;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.BaseActivity;
import com.ixleren.app.fanluv.base.MyHeartManager;
import com.ixleren.app.fanluv.base.UserData;
import com.ixleren.app.fanluv.service.DonateHeartRequest;
import com.ixleren.app.fanluv.service.DonateHeartResponse;
import com.ixleren.app.fanluv.service.ResponseCallback;
import com.ixleren.app.fanluv.service.Result;
import com.ixleren.app.fanluv.service.SpaceInfo;
import com.ixleren.app.fanluv.service.SpaceType;
import com.ixleren.app.fanluv.util.NumberFormat;
import com.ixleren.app.library.Logger;

/**
 * Gives hearts from the user's wallet to the space passed as "space_info". A lack of hearts comes
 * back as code 1008 and shows that code's message.
 */
public class DonateActivity extends BaseActivity {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.starActivityName) TextView starActivityName;
    @BindView(R.id.heartCount) TextView heartCount;
    @BindView(R.id.myHeartCount) TextView myHeartCount;
    @BindView(R.id.donateCount) TextView donateCount;

    private SpaceInfo spaceInfo;
    /**
     * Starts at one, and the minus button never lowers it below that.
     */
    private int count = 1;

    @Override
    protected void onRestoreFromIntent(Intent intent) {
        super.onRestoreFromIntent(intent);
        // spaceInfo must be present, because initLayout and requestDonate use it without a null
        // check.
        spaceInfo = intent.getParcelableExtra("space_info");
    }

    @Override
    protected void onRestoreFromBundle(Bundle savedInstanceState) {
        super.onRestoreFromBundle(savedInstanceState);
        spaceInfo = savedInstanceState.getParcelable("space_info");
        // Falls back to one when the bundle holds no saved count.
        count = savedInstanceState.getInt("donate_count", 1);
    }

    @Override
    protected void onSaveToBundle(Bundle outState) {
        super.onSaveToBundle(outState);
        outState.putParcelable("space_info", spaceInfo);
        // Uses the same keys that onRestoreFromBundle reads, so a recreated screen keeps the
        // chosen space and count.
        outState.putInt("donate_count", count);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donate);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_gray_72);
        ab.setDisplayHomeAsUpEnabled(true);

        initLayout();
    }

    /**
     * Redraws all four texts; it runs after every count change and after a successful donation, so
     * the screen matches the current state.
     */
    private void initLayout() {
        starActivityName.setText(SpaceType.getStarActivityName(spaceInfo));
        heartCount.setText(String.format(getString(R.string.format_donate_space_heart),
                NumberFormat.toStringFromNumber(spaceInfo.getHeartCount())));
        myHeartCount.setText(String.format(getString(R.string.format_donate_my_heart),
                NumberFormat.toStringFromNumber(MyHeartManager.getInstance().getHeartCount())));
        donateCount.setText(String.valueOf(count));
    }

    @OnClick(R.id.minusButton)
    void onClick_Minus(View view) {
        // At least one heart is given.
        if (count > 1) {
            count--;
        }
        initLayout();
    }

    @OnClick(R.id.plusButton)
    void onClick_Plus(View view) {
        // There is no upper limit here; whether the wallet covers the count is decided by the
        // server's reply code.
        count++;
        initLayout();
    }

    @OnClick(R.id.donateButton)
    void onClick_Donate(View view) {
        requestDonate();
    }

    private void requestDonate() {
        // The request carries the current user, the space and the chosen count.
        DonateHeartRequest req = new DonateHeartRequest();
        req.setUserId(UserData.getInstance().getUserId());
        req.setSpaceId(spaceInfo.getSpaceId());
        req.setHeartCount(count);

        getHttpService().donateHeart(req, new ResponseCallback<DonateHeartResponse>() {
            @Override
            public void onResponse(DonateHeartResponse res) {
                int code = res.getCode();
                // Any nonzero code is an error: the message is looked up from the code, logged and
                // shown, and the screen stays open so the count can be changed.
                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                } else {
                    Logger.d(res.toString());
                    // setUserHeart also re-initialises MyHeartManager from the new wallet.
                    UserData.getInstance().setUserHeart(res.getUserHeart());
                    // Takes the server's copy of the space so that its heart total includes this
                    // donation.
                    spaceInfo = res.getSpaceInfo();
                    initLayout();
                    // For example, after giving 3 hearts the toast fills in 3 and the wallet's
                    // remaining count as the server returned it.
                    showToast(String.format(getString(R.string.format_donate_complete), count,
                            NumberFormat.toStringFromNumber(res.getUserHeart().getRemainCount())));
                    // RESULT_OK tells the launching screen that a donation went through.
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onFailure(String msg) {
                // The call failed without a usable reply; the message is logged and shown, and no
                // local state changes.
                Logger.e(msg);
                showDialog(msg);
            }
        });
    }
}
