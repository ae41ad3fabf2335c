/*
 * Support screen with four actions. A question button opens an email chooser prefilled with device
 * details. Two agreement buttons fetch the terms from the server and open a viewer activity. A
 * fourth button opens the homepage URL held in resources. Both agreement buttons share
 * req_GetEula, whose flag chooses which text is forwarded and which activity starts.
 */
package com.ixleren.app.fanluv.more;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.BaseActivity;
import com.ixleren.app.fanluv.service.GetEula2Request;
import com.ixleren.app.fanluv.service.GetEula2Response;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.ResponseCallback;

public class SupportActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindString(R.string.message_qna_content)
    String message_qna_content;
    @BindString(R.string.label_qna)
    String label_qna;
    @BindString(R.string.label_fanluv_qna)
    String label_fanluv_qna;
    @BindString(R.string.url_homepage)
    String url_homepage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_gray_72);
        ab.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }


    @OnClick(R.id.qnaButton)
    void onClick_Qna(View view) {
        // Builds the device block of the mail body: one "KEY: value" line each for brand, model,
        // device, build ID and OS release, then the qna note in parentheses.
        String strModel = "BRAND : " + Build.BRAND + "\n";
        strModel += "MODEL: " + Build.MODEL + "\n";
        strModel += "DEVICE: " + Build.DEVICE + "\n";
        strModel += "ID: " + Build.ID + "\n";
        strModel += "VERSION: " + Build.VERSION.RELEASE + "\n";
        strModel += "(*" + message_qna_content + ")\n";

        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // Subject and body go through Uri.encode, so spaces, newlines and the separator line stay
        // intact inside the mailto URI.
        String uriText = "mailto:" + "help@mail.example" +
                "?subject=" + Uri.encode(label_fanluv_qna) +
                "&body=" + Uri.encode(strModel + "===============================\n" + "(" + label_qna + ")\n\n");

        Uri uri = Uri.parse(uriText);

        intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(uri);
        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email addresses.
        startActivity(Intent.createChooser(intent, "Send email"));
    }

    @OnClick(R.id.useAgreementButton)
    void onClick_UseAgreement(View view) {
        req_GetEula(true);
    }

    @OnClick(R.id.privacyAgreementButton)
    void onClick_PrivacyAgreement(View view) {
        req_GetEula(false);
    }

    @OnClick(R.id.homepageButton)
    void onClick_HomePage(View view) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        // The address comes from a string resource. ACTION_VIEW lets the system choose the app
        // that opens it.
        Uri u = Uri.parse(url_homepage);
        i.setData(u);
        startActivity(i);
    }

    /**
     * One request fetches both texts. With useTerm true, getUseTerm is forwarded under "use_term"
     * to MoreAgreeUseActivity; with false, getPrivacyTerm goes under "privacy_term" to
     * MoreAgreePrivacyActivity.
     */
    void req_GetEula(final boolean useTerm) {
        GetEula2Request req = new GetEula2Request();
        HttpService http = getHttpService();
        http.getEula2(req, new ResponseCallback<GetEula2Response>() {
            @Override
            public void onResponse(GetEula2Response res) {
                // A nonzero code shows the server's own message as a toast, and no activity is
                // started.
                if (res.getCode() != 0) {
                    showToast(res.getMessage());
                } else {
                    if (useTerm) {
                        Intent intent = new Intent(SupportActivity.this, MoreAgreeUseActivity.class);
                        intent.putExtra("use_term", res.getUseTerm());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(SupportActivity.this, MoreAgreePrivacyActivity.class);
                        intent.putExtra("privacy_term", res.getPrivacyTerm());
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                // Network failures only show a toast; the screen stays as it was.
                showToast(error);
            }
        });
    }
}
