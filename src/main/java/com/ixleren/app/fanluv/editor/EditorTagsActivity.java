/*
 * Lets the user edit a list of text tags. The list arrives as JSON under "tag_list_json", is shown
 * as removable chips in a flex layout, and goes back as JSON in the result when the screen closes.
 * Typed tags are checked against a character pattern, a ten-tag limit and duplicates, then added
 * to the end of both itemList and the layout. Each chip's delete button removes its own entry from
 * both. orgTagJson keeps the starting JSON, so back and close ask for confirmation only when the
 * list has changed. Done returns result code 11, and every other exit returns RESULT_CANCELED,
 * still with the current list attached.
 */
package com.ixleren.app.fanluv.editor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.flexbox.FlexboxLayout;
import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.DefaultBaseActivity;
import com.ixleren.app.fanluv.common.ConfirmDialog;
import com.ixleren.app.library.Logger;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditorTagsActivity extends DefaultBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tagLayout)
    FlexboxLayout tagLayout;
    @BindView(R.id.tagEditText)
    EditText tagEditText;
    @BindView(R.id.addButton)
    TextView addButton;
    @BindView(R.id.doneButton)
    TextView doneButton;

    @BindString(R.string.message_guide_tag)
    String message_guide_tag;
    @BindString(R.string.message_guide_tag_max)
    String message_guide_tag_max;
    @BindString(R.string.message_guide_tag_duplicated)
    String message_guide_tag_duplicated;


    /**
     * JSON of the list as first received. It is carried through state saves so the unsaved-change
     * check compares against the original, not against the last restored state.
     */
    private String orgTagJson;
    /**
     * Current tags in display order, matching the chip views in tagLayout because both are
     * appended together. onClick_Add never adds a duplicate, which the by-value delete relies on.
     */
    private ArrayList<String> itemList;
    private Pattern tagPattern;

    /**
     * Matches the whole string (^...$) against one or more characters from a fixed set. Spaces or
     * any character outside the set make the tag invalid.
     */
    final String tagPatternFormat = "^[a-zA-Z0-9가-힣ㄱ-ㅎㅏ-ㅣ\\u318D\\u119E\\u11A2\\u2022\\u2025a\\u00B7\\uFE55]+$";



    @Override
    protected void onRestoreFromIntent(Intent intent) {
        super.onRestoreFromIntent(intent);
        Logger.d("@@@@ EditorTagsActivity.onRestoreFromIntent");
        String tagJson = intent.getStringExtra("tag_list_json");
        orgTagJson = tagJson;
        // The working list starts as a parse of the same JSON stored in orgTagJson, so an
        // untouched list serializes back to an equal string.
        itemList = EditorBoard.toTagListfromJson(tagJson);
    }

    @Override
    protected void onRestoreFromBundle(Bundle bundle) {
        super.onRestoreFromBundle(bundle);
        Logger.d("@@@@ EditorTagsActivity.onRestoreFromBundle");
        // The current list and the original JSON are restored separately, so an edit in progress
        // survives recreation and still counts as a change.
        String tagJson = bundle.getString("tag_list_json");;
        orgTagJson = bundle.getString("tag_list_org_json");;
        itemList = EditorBoard.toTagListfromJson(tagJson);
    }

    @Override
    protected void onSaveToBundle(Bundle bundle) {
        super.onSaveToBundle(bundle);
        Logger.d("@@@@ EditorTagsActivity.onSaveToBundle");
        // Writes under the same two keys that onRestoreFromBundle reads.
        String tagJson = EditorBoard.toJson(itemList);
        bundle.putString("tag_list_json", tagJson);
        bundle.putString("tag_list_org_json", orgTagJson);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor_tags);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();

        ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_72);
        ab.setTitle(null);
        ab.setDisplayHomeAsUpEnabled(true);


        // Chips are rebuilt from itemList on every creation, so the layout is cleared first to
        // keep it in step with the list; itemList must already be set by a restore hook.
        tagLayout.removeAllViews();
        for (int i = 0; i < itemList.size(); i++) {
            String text = itemList.get(i);
            insert(i, text);
        }

        // Compiled once here; onClick_Add depends on it and can only run after the views are
        // bound.
        tagPattern = Pattern.compile(tagPatternFormat);

        initAddButton();
        initDoneButton();
    }

    /**
     * Done is enabled only while at least one tag exists and is dimmed to half alpha otherwise. It
     * is re-checked after each add and each delete.
     */
    private void initDoneButton() {
        if (itemList.size() != 0) {
            doneButton.setEnabled(true);
            doneButton.setAlpha(1.0f);
        } else {
            doneButton.setEnabled(false);
            doneButton.setAlpha(0.5f);
        }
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

    /**
     * Equal JSON strings close at once; otherwise a dialog asks first. Both paths go through
     * finish(), so the result is RESULT_CANCELED.
     */
    private void onToolbar_Close() {

        String tagJson = EditorBoard.toJson(itemList);
        if (orgTagJson.equals(tagJson))
            finish();
        else {
            ConfirmDialog d = new ConfirmDialog(this);
            d.setMessage(getString(R.string.message_confirm_write_finish_insert));
            d.setOnClickListener(new ConfirmDialog.OnClickListener() {
                @Override
                public void onPositiveClick() {
                    finish();
                }

                @Override
                public void onNegativeClick() {
                    // DO NOTHING
                }
            });
            d.show();
        }
    }

    /**
     * Same comparison as onToolbar_Close, but the confirmed path uses the superclass back handling
     * instead of finish().
     */
    @Override
    public void onBackPressed() {

        String tagJson = EditorBoard.toJson(itemList);
        if (orgTagJson.equals(tagJson))
            super.onBackPressed();
        else {
            ConfirmDialog d = new ConfirmDialog(this);
            d.setMessage(getString(R.string.message_confirm_write_finish_insert));
            d.setOnClickListener(new ConfirmDialog.OnClickListener() {
                @Override
                public void onPositiveClick() {
                    EditorTagsActivity.super.onBackPressed();
                }

                @Override
                public void onNegativeClick() {
                    // DO NOTHING
                }
            });
            d.show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Only the alpha shows whether the field has text; the button stays enabled, and onClick_Add
     * ignores empty input on its own.
     */
    void initAddButton() {

        addButton.setTextColor(ContextCompat.getColor(this, R.color.color_99ced4));

        if (tagEditText.getText().toString().length() != 0) {
            addButton.setAlpha(1.0f);
        } else {
            addButton.setAlpha(0.5f);
        }
    }

    @OnTextChanged(R.id.tagEditText)
    void onTextChanged_Tag(CharSequence text) {
        initAddButton();
    }

    /**
     * Checks run in order: empty input, then the pattern, then the ten-tag cap, then an exact
     * duplicate scan. For example, with ten tags already present, any valid text shows the max
     * message, even a duplicate. On success the field is cleared and Done is re-evaluated.
     */
    @OnClick(R.id.addButton)
    void onClick_Add(View view) {
        String text = tagEditText.getText().toString();
        if (text.length() == 0)
            return;

        Matcher m = tagPattern.matcher(text);
        if (!m.matches())
            showToast(message_guide_tag);
        else {
            if (10 <= itemList.size())
                showToast(message_guide_tag_max);
            else {
                for (String tag : itemList) {
                    if (tag.equals(text)) {
                        showToast(message_guide_tag_duplicated);
                        return;
                    }
                }
                // Taken before the add, so it equals the new tag's index in itemList.
                int position = itemList.size();
                itemList.add(text);
                insert(position, text);
                tagEditText.setText("");

                initDoneButton();
            }
        }
    }

    @OnClick(R.id.doneButton)
    void onClick_Done(View view) {
        finish(11);
    }

    /**
     * position plays no part in placement; the chip is always appended, which suits callers that
     * insert in list order. Empty text creates no chip.
     */
    private void insert(final int position, final String text) {
        if (text.length() < 1)
            return;

        final View itemView = LayoutInflater.from(this).inflate(R.layout.editor_tag_item, null);
        TextView tagText = (TextView) itemView.findViewById(R.id.tagText);
        tagText.setText(text);

        tagLayout.addView(itemView);

        ImageView deleteButton = (ImageView) itemView.findViewById(R.id.deleteButton);
        // The listener captures this chip's view and text, so it removes exactly this view and the
        // first equal string in itemList. Because tags are unique, that string is the same entry.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tagLayout.removeView(itemView);
                // remove by value: indices shift after earlier tags are deleted
                itemList.remove(text);

                initDoneButton();
            }
        });
    }

    /**
     * Every plain finish, including the close path, reports RESULT_CANCELED but still attaches the
     * current list.
     */
    @Override
    public void finish() {

        finish(RESULT_CANCELED);
    }

    /**
     * Builds the result intent with the current list's JSON under "tag_list_json", then performs
     * the real finish.
     */
    private void finish(int resultCode) {

        String json = EditorBoard.toJson(itemList);

        Intent intent = new Intent();
        intent.putExtra("tag_list_json", json);
        setResult(resultCode, intent);
        super.finish();
    }
}
