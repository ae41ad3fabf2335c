/*
 * Lets the user build a list of up to ten tags and hands that list back as JSON when the screen
 * closes. The list arrives as JSON under "tag_list_json", from the launching intent or from saved
 * state, and is parsed into itemList. onCreate draws one removable chip in the flexbox for each
 * entry. Adding a tag checks it and then appends it to both itemList and the flexbox, and a chip's
 * delete button removes it from both, so the two stay in step. finish() serialises itemList back
 * under the same key, so every close path here returns the current list.
 */
package com.ixleren.app.fanluv.room;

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
import com.ixleren.app.fanluv.editor.EditorBoard;
import com.ixleren.app.library.Logger;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LetterEditorTagsActivity extends DefaultBaseActivity {
    //region Bind View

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

    //endregion

    private ArrayList<String> itemList;
    /**
     * Compiled in onCreate and used by onClick_Add to reject entries with characters outside
     * tagPatternFormat.
     */
    private Pattern tagPattern;
    /**
     * Anchored with ^ and $ and using +, so the whole entry must be one or more characters from
     * this class; a space or most punctuation anywhere makes the tag fail.
     */
    final String tagPatternFormat = "^[a-zA-Z0-9가-힣ㄱ-ㅎㅏ-ㅣ\\u318D\\u119E\\u11A2\\u2022\\u2025a\\u00B7\\uFE55]+$";

    /**
     * One of the two restore hooks must fill itemList before onCreate, because onCreate iterates
     * it to draw the chips.
     */
    @Override
    protected void onRestoreFromIntent(Intent intent) {
        super.onRestoreFromIntent(intent);
        Logger.d("@@@@ LetterEditorTagsActivity.onRestoreFromIntent");

        String tagJson = intent.getStringExtra("tag_list_json");
        // The same key and converter are used in onSaveToBundle and finish, so the list
        // round-trips in one JSON format.
        this.itemList = EditorBoard.toTagListfromJson(tagJson);
    }

    @Override
    protected void onRestoreFromBundle(Bundle saveInstanceStates) {
        super.onRestoreFromBundle(saveInstanceStates);

        Logger.d("@@@@ LetterEditorTagsActivity.onRestoreFromBundle");
        String tagJson = saveInstanceStates.getString("tag_list_json");
        this.itemList = EditorBoard.toTagListfromJson(tagJson);
    }

    /**
     * Saving itemList as JSON lets onRestoreFromBundle rebuild the chips after the activity is
     * recreated.
     */
    @Override
    protected void onSaveToBundle(Bundle saveInstanceStates) {
        super.onSaveToBundle(saveInstanceStates);

        Logger.d("@@@@ LetterEditorTagsActivity.onSaveToBundle");
        String tagJson = EditorBoard.toJson(this.itemList);
        saveInstanceStates.putString("tag_list_json", tagJson);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_letter_editor_tags);

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        ActionBar actionBar = this.getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_72);
        actionBar.setTitle(null);
        actionBar.setDisplayHomeAsUpEnabled(true);

        //region 입력항목 보여줌 처리
        tagLayout.removeAllViews();
        // Clears the flexbox, then inserts one chip per restored tag in list order; insert does
        // not touch itemList, so the list is not appended twice.
        for(int i = 0; i < this.itemList.size(); ++i) {
            String text = this.itemList.get(i);

            insert(text);
        }
        //endregion

        this.tagPattern = Pattern.compile(tagPatternFormat);

        // Sets the initial button states: the add button dims when the field is empty, and the
        // done button is disabled when the list is empty.
        initAddButton();
        initDoneButton();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Home and the close item both go through finish(), so the current list is returned either
     * way; the done item is consumed and does nothing, because the done button handles completion.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
            case R.id.action_close:
                finish();
                break;
            case R.id.action_done:
                // 완료 처리는 완료버튼에서 한다.
                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    /**
     * Changes only the alpha (1 with text, 0.5 when empty) and never disables the button, so
     * onClick_Add checks for empty text on its own.
     */
    void initAddButton() {
        this.addButton.setTextColor(ContextCompat.getColor(this, R.color.color_3d3d3d));

        if(this.tagEditText.getText().toString().length() != 0) {
            this.addButton.setAlpha(1f);
        }
        else {
            this.addButton.setAlpha(0.5f);
        }
    }

    /**
     * Called after every add and delete; with zero tags the done button is disabled at half alpha,
     * and once one tag exists it is enabled again.
     */
    private void initDoneButton() {
        if (this.itemList.size() != 0) {
            this.doneButton.setEnabled(true);
            this.doneButton.setAlpha(1.0f);
        }
        else {
            this.doneButton.setEnabled(false);
            this.doneButton.setAlpha(0.5f);
        }
    }

    /**
     * Fires on each edit of the field so the add button's alpha follows whether text is present.
     */
    @OnTextChanged(value = R.id.tagEditText,
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChanged_Tag(CharSequence text) {
        initAddButton();
    }

    /**
     * Checks run in this order: empty text, pattern, limit, duplicate. Each failed check except
     * the empty one shows its own toast and leaves the field as typed.
     */
    @OnClick(R.id.addButton)
    void onClick_Add(View view) {
        String content = this.tagEditText.getText().toString();
        if(content.length() == 0) return;

        Matcher matcher = this.tagPattern.matcher(content);
        if(!matcher.matches()) {
            showToast(message_guide_tag);
            return;
        }

        // With ten tags already in the list, 10 <= 10 holds, so an eleventh is refused and the
        // limit is ten.
        if(10 <= this.itemList.size()) {
            showToast(message_guide_tag_max);
            return;
        }

        // Exact, case-sensitive comparison, so "Tag" and "tag" both pass as different tags.
        for(int i = 0; i < this.itemList.size(); ++i) {
            String t = this.itemList.get(i);
            if (t.equals(content)) {
                showToast(message_guide_tag_duplicated);
                return;
            }
        }

        // The list is updated before the chip is drawn, so the delete listener created in insert
        // can find this entry.
        this.itemList.add(content);

        insert(content);

        // Clearing the field also fires onTextChanged_Tag, which dims the add button again.
        this.tagEditText.setText("");

        initDoneButton();
    }

    @OnClick(R.id.doneButton)
    void onClick_Done(View view) {
        finish();
    }

    /**
     * Draws one chip and wires its delete button; an empty string is skipped and no view is added.
     */
    private void insert(String content) {
        if(content.length() < 1) return;

        //region 삽입부분 처리
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // Inflated without a parent, so the XML root's layout attributes are not applied and the
        // flexbox gives the chip its default layout params.
        View flexitem = layoutInflater.inflate(R.layout.editor_tag_item, null);

        TextView text = (TextView) flexitem.findViewById(R.id.tagText);
        text.setText(content);

        tagLayout.addView(flexitem);
        //endregion

        ImageView delete = (ImageView) flexitem.findViewById(R.id.deleteButton);
        // The listener captures this chip's view and text, so deleting removes exactly this view
        // and one list entry equal to its text.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tagLayout.removeView(flexitem);
                removeFromItemList(content);

                initDoneButton();
            }
        });
    }

    /**
     * Removes only the first equal entry; the break right after remove stops the for-each loop
     * before the iterator can detect the change and throw ConcurrentModificationException.
     */
    private void removeFromItemList(String content) {
        for(String c : this.itemList) {
            if(c.equals(content) == true) {
                this.itemList.remove(c);
                break;
            }
        }
    }

    /**
     * Serialises the list at close time, so the caller receives it under "tag_list_json" whichever
     * path ends the screen.
     */
    @Override
    public void finish() {
        String tagJson = EditorBoard.toJson(this.itemList);

        Intent data = new Intent();
        data.putExtra("tag_list_json", tagJson);

        int resultCode = RESULT_CANCELED;
        setResult(resultCode, data);
        super.finish();
    }
}
