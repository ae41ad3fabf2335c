/*
 * Saved-letter screen that reads its items from the "save_list_json" intent extra and shows them
 * through the base activity. Tapping an item returns that item's letter id to the caller. The
 * delete handler removes the checked letters from the letter table, reloads the shared
 * EditorLetterList cache, then drops the same items from the shown list and resets the selected
 * count to zero.
 */
package com.ixleren.app.fanluv.room.editor;

import android.content.Intent;
import android.os.Bundle;

import com.ixleren.app.fanluv.db.FanluvDb;
import com.ixleren.app.fanluv.db.LetterTable;

import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

/**
 * 사용자가 저장한 편지 조회 및 선택 화면
 * @class EditorLetterSaveActivity
 *
 */
public class EditorLetterSaveActivity extends EditorLetterSaveBaseActivity {

    List<LetterSaveItem> itemList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String json = getIntent().getStringExtra("save_list_json");
        itemList = LetterSaveItem.fromJson(json);

        setItemList(itemList);
        setSelectedItemCount(0);
    }

    @Override
    protected void onClick_SaveItem(int position) {
        // The tapped item's letter id goes back under "letter_id" with result code 3, and the
        // screen closes.
        LetterSaveItem item = itemList.get(position);
        Assert.assertTrue(item.getLetterId() != 0);

        Intent intent = new Intent();
        intent.putExtra("letter_id", item.getLetterId());
        setResult(3, intent);
        finish();
    }

    @Override
    protected void delete(int deleteCount) {
        List<LetterSaveItem> deleteItemList = new ArrayList<>();
        for(int i = 0; i < itemList.size(); ++i) {
            LetterSaveItem item = itemList.get(i);
            if(item.isChecked()) {
                deleteItemList.add(item);
            }
        }
        // The checked items collected here must match the count that was confirmed in the dialog;
        // the assertion fails if they differ.
        Assert.assertTrue(deleteItemList.size() == deleteCount);


        EditorLetterList letterList = EditorLetterList.getInstance();
        LetterTable table = (LetterTable)FanluvDb.getInstance().getTable(FanluvDb.LETTER);

        for(int i = 0; i < deleteItemList.size(); ++i) {
            LetterSaveItem deleteItem = deleteItemList.get(i);
            table.delete(deleteItem.getLetterId());
        }
        // The cache is reloaded once, after all the deletes, so the shared list matches the table.
        letterList.reload();

        itemList.removeAll(deleteItemList);
        setItemList(itemList);
        setSelectedItemCount(0);
    }

}
