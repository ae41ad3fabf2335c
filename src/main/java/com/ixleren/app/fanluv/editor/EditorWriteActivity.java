/*
 * Edits one text item of a board. The text, its position and an input mode arrive by intent, the
 * user edits in contentEditText, and the result intent carries the position, mode and final text
 * back. Done and the save-list, photo, link and tag buttons all end the screen through
 * finish(int), each with its own result code (2, 7, 4, 5, 6), so the caller can tell which one was
 * chosen. Back and close go through checkModified, which may ask for confirmation before leaving.
 * When editorMode is 1, saving instance state also passes the text to BoardAutoSaveManager.
 */
package com.ixleren.app.fanluv.editor;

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

import junit.framework.Assert;

public class EditorWriteActivity extends DefaultBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.saveCount)
    TextView saveCount;

    @BindView(R.id.contentEditText)
    EditText contentEditText;
    @BindView(R.id.doneButton)
    TextView doneButton;

    /**
     * Index of the item being edited. -1 means none was supplied, and the assertions in onCreate
     * and finish(int) reject it.
     */
    private int itemPosition;
    private String contentText;
    /**
     * Text as it was when editing began; checkModified compares against it only in MODIFY mode.
     */
    private String orgContentText;
    private Editor.InputMode inputMode = Editor.InputMode.NONE;
    private int editorMode;


    @Override
    protected void onRestoreFromIntent(Intent intent) {
        super.onRestoreFromIntent(intent);
        Logger.d("@@@@ onRestoreFromIntent");
        // editorMode defaults to 1 when the extra is absent.
        editorMode = intent.getIntExtra("editor_mode", 1);
        itemPosition = intent.getIntExtra("position", -1);
        contentText = intent.getStringExtra("content");
        orgContentText = contentText;
        inputMode = (Editor.InputMode) intent.getSerializableExtra("input_mode");
    }

    @Override
    protected void onRestoreFromBundle(Bundle bundle) {
        super.onRestoreFromBundle(bundle);
        Logger.d("@@@@ onRestoreFromBundle");
        editorMode = bundle.getInt("editor_mode");
        itemPosition = bundle.getInt("position", -1);
        contentText = bundle.getString("content");
        orgContentText = bundle.getString("org_content");
        inputMode = (Editor.InputMode) bundle.getSerializable("input_mode");

        // Restoring state also calls BoardAutoSaveManager.restore, alongside the saveText call
        // made in onSaveToBundle.
        BoardAutoSaveManager.getInstance(this).restore();
    }

    @Override
    protected void onSaveToBundle(Bundle bundle) {
        super.onSaveToBundle(bundle);
        Logger.d("@@@@ onSaveToBundle");

        bundle.putInt("editor_mode",  editorMode);
        bundle.putInt("position", itemPosition);
        // Reads the live field rather than the stored contentText, so the saved state includes
        // text typed since the last save.
        contentText = contentEditText.getText().toString();
        bundle.putString("content", contentText);
        bundle.putString("org_content", orgContentText);
        bundle.putSerializable("input_mode", inputMode);
        // Only when editorMode is 1 is the text passed to BoardAutoSaveManager, keyed by item
        // position.
        if (editorMode == 1)
            BoardAutoSaveManager.getInstance(this).saveText(itemPosition, contentText);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor_write);
        ButterKnife.bind(this);

        // A restore hook must have supplied a position before the views are set up.
        Assert.assertTrue(itemPosition != -1);

        contentEditText.setText(contentText);
        // Places the cursor after the restored text.
        contentEditText.setSelection(contentEditText.getText().length());

        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();

        ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_72);
        ab.setTitle(null);
        ab.setDisplayHomeAsUpEnabled(true);

        initDoneButton();
    }

    /**
     * Done is enabled only while the field has text and is dimmed to half alpha otherwise; it is
     * re-run on every text change.
     */
    private void initDoneButton() {
        if (contentEditText.getText().length() == 0) {
            doneButton.setAlpha(0.5f);
            doneButton.setEnabled(false);
        } else {
            doneButton.setAlpha(1.0f);
            doneButton.setEnabled(true);
        }
    }

    interface CheckModifiedCallback {
        void run();
    }

    /**
     * Decides how a request to leave ends. In MODIFY mode, unchanged text leaves through the
     * superclass back handling at once, and changed text asks first. In other modes, non-empty
     * text asks first and empty text leaves at once. Only a positive answer runs callback; a
     * negative one keeps the screen open.
     */
    void checkModified(final CheckModifiedCallback callback) {

        contentText = contentEditText.getText().toString();

        if (inputMode == Editor.InputMode.MODIFY) {
            if (orgContentText.equals(contentText))
                super.onBackPressed();
            else {
                ConfirmDialog d = new ConfirmDialog(this);
                d.setMessage(getString(R.string.message_confirm_write_finish_modify));
                d.setOnClickListener(new ConfirmDialog.OnClickListener() {
                    @Override
                    public void onPositiveClick() {
                        callback.run();
                    }

                    @Override
                    public void onNegativeClick() {
                        // DO NOTHING
                    }
                });
                d.show();
            }
        } else if (contentText != null && contentText.length() > 0) {

            ConfirmDialog d = new ConfirmDialog(this);
            d.setMessage(getString(R.string.message_confirm_write_finish_insert));
            d.setOnClickListener(new ConfirmDialog.OnClickListener() {
                @Override
                public void onPositiveClick() {
                    callback.run();
                }

                @Override
                public void onNegativeClick() {
                    // DO NOTHING
                }
            });
            d.show();

        } else
            super.onBackPressed();
    }


    @Override
    public void onBackPressed() {

        // After confirmation, back continues with the superclass back handling.
        checkModified(new CheckModifiedCallback() {
            @Override
            public void run() {
                EditorWriteActivity.super.onBackPressed();
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_close:
            case android.R.id.home:
                onToolbar_Close();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void onToolbar_Close() {

        // After confirmation, close finishes with RESULT_CANCELED and no result intent.
        checkModified(new CheckModifiedCallback() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        // The count is read again on every start, so it is refreshed whenever this screen comes
        // back into view.
        EditorBoardList editorBoardList = EditorBoardList.getInstance();
        saveCount.setText(Integer.toString(editorBoardList.count()));
    }


    @OnTextChanged(R.id.contentEditText)
    void onTextChanged_ContentText(CharSequence text) {

        initDoneButton();

    }

    @OnClick(R.id.doneButton)
    void onClick_Done(View view) {

        finish(2);
    }

    /**
     * A plain finish sets RESULT_CANCELED with no intent, so nothing is reported back, unlike
     * finish(int).
     */
    @Override
    public void finish() {
        setResult(RESULT_CANCELED);
        super.finish();
    }

    /**
     * Every button exit passes through here with its own code. The caller receives the position,
     * input_mode and the current field text rather than contentText.
     */
    public void finish(int resultCode) {

        Assert.assertTrue(itemPosition != -1);

        String text = contentEditText.getText().toString();//조심

        Intent intent = new Intent();
        intent.putExtra("position", itemPosition);
        intent.putExtra("input_mode", inputMode);
        intent.putExtra("content", text);
        setResult(resultCode, intent);

        super.finish();
    }


    /**
     * The save-list, photo, link and tag buttons each close the screen with a distinct result code
     * and carry the current text along.
     */
    @OnClick(R.id.saveListButton)
    public void onClick_SaveList(View view) {
        finish(7);
    }

    @OnClick(R.id.photoButton)
    public void onClick_Photo(View view) {
        finish(4);
    }

    @OnClick(R.id.linkButton)
    public void onClick_Link(View view) {
        finish(5);
    }

    @OnClick(R.id.tagButton)
    public void onClick_Tag(View view) {
        finish(6);
    }


}
