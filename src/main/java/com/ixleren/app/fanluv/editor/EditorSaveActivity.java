/*
 * Lists saved boards and acts on them for the shared base screen. The item list comes from a JSON
 * string in the launching intent, or from a parcelable list in the saved-instance bundle, and is
 * written back to that bundle under the same key. Tapping a row returns that row's board id to the
 * caller with result code 2 and closes the screen. A confirmed delete removes the checked rows
 * from the board table, reloads the editor board list, and shows what remains with nothing
 * selected.
 */
package com.ixleren.app.fanluv.editor;

import android.content.Intent;
import android.os.Bundle;

import com.ixleren.app.fanluv.db.BoardTable;
import com.ixleren.app.fanluv.db.FanluvDb;
import com.ixleren.app.library.Logger;

import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

public class EditorSaveActivity extends EditorSaveBaseActivity {

  /**
   * Starts empty and is replaced wholesale by the restore hooks; the adapter only sees a new
   * reference once setItemList is called with it.
   */
  private ArrayList<BoardSaveItem> itemList = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

    // Passing a count of zero puts the all button into select-all state.
    setItemList(itemList);
    setSelectedItemCount(0);
	}

  @Override
  protected void onRestoreFromIntent(Intent intent) {
    super.onRestoreFromIntent(intent);
    Logger.d("@@@@ EditorSaveActivity.onRestoreFromIntent");
    String json = intent.getStringExtra("save_list_json");
    this.itemList = BoardSaveItem.fromJson(json);
  }

  @Override
  protected void onRestoreFromBundle(Bundle savedInstanceState) {
    super.onRestoreFromBundle(savedInstanceState);
    Logger.d("@@@@ EditorSaveActivity.onRestoreFromBundle");
    this.itemList = savedInstanceState.getParcelableArrayList("save_list_json");
  }

  @Override
  protected void onSaveToBundle(Bundle outState) {
    super.onSaveToBundle(outState);
    Logger.d("@@@@ EditorSaveActivity.onSaveToBundle");
    outState.putParcelableArrayList("save_list_json", this.itemList);
  }

  @Override
  protected void onClick_SaveItem(int position) {
    BoardSaveItem item = itemList.get(position);
    // A board id of zero is rejected by assertion before it can be sent back to the caller.
    Assert.assertTrue(item.getBoardId() != 0);

    Intent intent = new Intent();
    intent.putExtra("board_id", item.getBoardId());
    // The caller reads board_id from the result intent; result code 2 is the code this screen uses
    // for a picked board.
    setResult(2, intent);
    finish();
  }

  @Override
  protected void delete(int count) {
    // Checked rows are gathered first and removed afterwards, so no element is removed from
    // itemList while it is being scanned.
    List<BoardSaveItem> deleted = new ArrayList<>();
    int i;
    for (i = 0; i < itemList.size(); i++) {
      BoardSaveItem item = itemList.get(i);
      if (item.isChecked()) {
        deleted.add(item);
      }
    }
    // The count from the confirm dialog must equal the number of checked rows found now; a
    // mismatch fails the assertion and nothing is deleted.
    Assert.assertTrue(deleted.size() == count);

    EditorBoardList editorBoardList = EditorBoardList.getInstance();
    FanluvDb db = FanluvDb.getInstance();
    // table 1 is the board table
    BoardTable table = (BoardTable)db.getTable(FanluvDb.BOARD);
    for (i = 0; i < deleted.size(); i++) {
      BoardSaveItem item = deleted.get(i);
      table.delete(item.getBoardId());
    }

    // Reloading after all table deletes lets the shared board list drop the removed boards.
    editorBoardList.reload();

    // After the rows are removed from the list, setItemList rebinds the adapter and the selection
    // count returns to zero.
    itemList.removeAll(deleted);
    setItemList(itemList);
    setSelectedItemCount(0);
	}
}
