/*
 * Binds SupportActivity to its layout. It fills the toolbar field and attaches debounced click
 * listeners that route the question, use-agreement, privacy-agreement and homepage buttons to the
 * activity's four click methods. It also copies four string resources into the activity. The
 * button views are held here only so unbind can detach their listeners. Unbind clears the toolbar
 * field and those references, and throws IllegalStateException if the bindings were already
 * cleared.
 */
package com.ixleren.app.fanluv.more;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;

@SuppressWarnings("ALL")
public class SupportActivity_ViewBinding implements Unbinder {
    private SupportActivity target;

    private View qnaButtonView;
    private View useAgreementButtonView;
    private View privacyAgreementButtonView;
    private View homepageButtonView;

    @UiThread
    public SupportActivity_ViewBinding(SupportActivity target) {
        // Uses the window's decor view, so setContentView must have run before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SupportActivity_ViewBinding(final SupportActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // findRequiredView throws when the id is absent, naming onClick_Qna in the message so the
        // missing view can be traced.
        view = Utils.findRequiredView(source, R.id.qnaButton, "method 'onClick_Qna'");
        qnaButtonView = view;
        // Each button has only a click method bound, so its view is kept here rather than on the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_Qna(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.useAgreementButton, "method 'onClick_UseAgreement'");
        useAgreementButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_UseAgreement(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacyAgreementButton, "method 'onClick_PrivacyAgreement'");
        privacyAgreementButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_PrivacyAgreement(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.homepageButton, "method 'onClick_HomePage'");
        homepageButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_HomePage(p0);
            }
        });

        // Resources are read from the source view's context, so the strings match its current
        // configuration.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.message_qna_content = res.getString(R.string.message_qna_content);
        target.label_qna = res.getString(R.string.label_qna);
        target.label_fanluv_qna = res.getString(R.string.label_fanluv_qna);
        target.url_homepage = res.getString(R.string.url_homepage);
    }

    @Override
    @CallSuper
    public void unbind() {
        SupportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The toolbar is the only activity field bound here, so it is the only one cleared. The
        // button listeners are removed below.
        target.toolbar = null;

        qnaButtonView.setOnClickListener(null);
        qnaButtonView = null;
        useAgreementButtonView.setOnClickListener(null);
        useAgreementButtonView = null;
        privacyAgreementButtonView.setOnClickListener(null);
        privacyAgreementButtonView = null;
        homepageButtonView.setOnClickListener(null);
        homepageButtonView = null;
    }
}
