/*
 * Screen for typing a letter's text. The text arrives in the "content" intent extra or in the
 * saved bundle, is shown in the EditText by onCreate, and leaves in the "content" extra of the
 * result Intent each time the activity finishes. The result code tells the caller how the screen
 * closed: 0 for a plain finish, 1 for done, and 4, 6 and 7 for the photo, tag and save-list
 * buttons. Back and close ask for confirmation when text is present. Each state save also writes
 * the text through LetterAutoSaveManager, and restoring from a bundle reloads that draft.
 */
package com.ixleren.app.fanluv.room.editor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.DefaultBaseActivity;
import com.ixleren.app.fanluv.common.ConfirmDialog;
import com.ixleren.app.library.Logger;

/**
 * Text 입력 Activity.
 */
public class LetterWriteActivity extends DefaultBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.contentEditText)
    EditText contentEditText;
    @BindView(R.id.saveCount)
    TextView saveCount;
    @BindView(R.id.doneButton)
    TextView doneButton;

    private String contentText;
    /**
     * The text as first received; it is carried across recreation under "org_content".
     */
    private String orgContentText;

    @Override
    protected void onRestoreFromIntent(Intent intent) {
        super.onRestoreFromIntent(intent);
        Logger.d("@@@@ onRestoreFromIntent");

        contentText = intent.getStringExtra("content");
        orgContentText = contentText;
    }

    @Override
    protected void onRestoreFromBundle(Bundle savedInstanceState) {
        super.onRestoreFromBundle(savedInstanceState);
        Logger.d("@@@@ onRestoreFromBundle");

        contentText = savedInstanceState.getString("content");
        orgContentText = savedInstanceState.getString("org_content");

        // Reloads the autosaved draft into the manager's memory, so the next saveText is stored
        // next to the restored letter.
        LetterAutoSaveManager.getInstance(this).restore();
    }

    @Override
    protected void onSaveToBundle(Bundle outState) {
        super.onSaveToBundle(outState);
        Logger.d("@@@@ onSaveToBundle");

        contentText = contentEditText.getText().toString();
        outState.putString("content", contentText);

        outState.putString("org_content", orgContentText);

        // Each state save also persists the current text as the manager's pending text item.
        LetterAutoSaveManager.getInstance(this).saveText(contentText);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_letter_write);
        ButterKnife.bind(this);

        // Shows whatever text a restore hook placed in contentText.
        contentEditText.setText(contentText);
        // Puts the cursor after the last character.
        contentEditText.setSelection(contentEditText.getText().length());

        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_72);
        ab.setTitle(null);
        ab.setDisplayHomeAsUpEnabled(true);

        initDoneButton();
    }

    @Override
    public void onStart() {
        super.onStart();

        EditorLetterList list = EditorLetterList.getInstance();
        // Refreshed each time the screen becomes visible, so the count reflects letters saved
        // while another screen was in front.
        saveCount.setText(Integer.toString(list.count()));
    }

    interface CheckModifiedCallback {
        void run();
    }

    // asks for confirmation before leaving when text was entered
    void checkModified(final CheckModifiedCallback callback) {
        // Empty text leaves at once through the default back handling, even when close was tapped;
        // non-empty text shows a dialog, and only the positive button runs the callback, while
        // negative keeps the user on the screen.
        contentText = contentEditText.getText().toString();
        if (contentText.length() > 0) {
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setMessage(getString(R.string.message_confirm_write_finish_insert));
            dialog.setOnClickListener(new ConfirmDialog.OnClickListener() {
                @Override
                public void onPositiveClick() {
                    callback.run();
                }

                @Override
                public void onNegativeClick() {
                }
            });
            dialog.show();
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        checkModified(new CheckModifiedCallback() {
            @Override
            public void run() {
                // The qualified super call skips this class's onBackPressed, which would otherwise
                // open the dialog again.
                LetterWriteActivity.super.onBackPressed();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean processed = false;
        switch (item.getItemId()) {
        case android.R.id.home:
        case R.id.action_close:
            onToolbar_Close();
            processed = true;
            break;
        default:
            processed = super.onOptionsItemSelected(item);
            break;
        }
        return processed;
    }

    protected void onToolbar_Close() {
        checkModified(new CheckModifiedCallback() {
            @Override
            public void run() {
                // Goes through the finish() override below, so the caller receives result code 0
                // with the text.
                finish();
            }
        });
    }

    /**
     * The done button is dimmed and disabled while the field is empty; this runs on create and
     * after every text change.
     */
    private void initDoneButton() {
        if (contentEditText.getText().length() == 0) {
            doneButton.setAlpha(0.5f);
            doneButton.setEnabled(false);
        }
        else {
            doneButton.setAlpha(1.0f);
            doneButton.setEnabled(true);
        }
    }

    @OnTextChanged(R.id.contentEditText)
    void onTextChanged_ContentText(CharSequence text) {
        initDoneButton();
    }

    @OnClick(R.id.doneButton)
    public void onClick_Done(View view) {
        finish(1);
    }

    @Override
    public void finish() {
        // A plain finish reports result code 0 while still returning the current text.
        finish(0);
    }

    // returns the entered text with the given result code
    public void finish(int action) {
        // Reads the field at finish time, so every exit path returns the latest text, including an
        // empty string.
        String text = contentEditText.getText().toString();

        Intent intent = new Intent();
        intent.putExtra("content", text);
        setResult(action, intent);
        super.finish();
    }

    @OnClick(R.id.photoButton)
    public void onClick_Photo(View view) {
        finish(4);
    }

    @OnClick(R.id.tagButton)
    public void onClick_Tag(View view) {
        finish(6);
    }

    @OnClick(R.id.saveListButton)
    public void onClick_SaveList(View view) {
        finish(7);
    }
}
