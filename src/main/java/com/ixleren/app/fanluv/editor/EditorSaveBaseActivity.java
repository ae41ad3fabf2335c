/*
 * Base screen for a list of saved boards, with VIEW and EDIT modes; subclasses decide what a row
 * tap does and how deletion is carried out. onCreate builds the toolbar, the adapter and the
 * adapter listeners around itemList, which subclasses replace through setItemList. The edit button
 * switches modes, and EDIT shows a toolbar holding the all button, the selected count and delete.
 * isAvailAllSelect decides whether the all button selects or clears, and the count text is
 * recomputed from the items' checked flags after each change. A delete first asks for
 * confirmation, then passes the count it showed to delete.
 */
package com.ixleren.app.fanluv.editor;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.DefaultBaseActivity;
import com.ixleren.app.fanluv.common.ConfirmDialog;
import com.ixleren.app.library.CustomTextView;

import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

public abstract class EditorSaveBaseActivity extends DefaultBaseActivity {

  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.recyclerView) RecyclerView recyclerView;
  @BindView(R.id.editButton) CustomTextView editButton;
  @BindView(R.id.allButton) CustomTextView allButton;
  @BindView(R.id.selectedItemCount) TextView selectedItemCount;
  @BindView(R.id.saveToolbar) FrameLayout saveToolbar;

  @BindString(R.string.format_confirm_save_delete) String format_confirm_save_delete;
  @BindString(R.string.label_select_all) String label_select_all;
  @BindString(R.string.label_clear_all) String label_clear_all;
  @BindString(R.string.label_complete) String label_complete;
  @BindString(R.string.label_edit) String label_edit;

  /**
   * Created in onCreate, so setItemList and setSelectedItemCount may only be called after the base
   * onCreate has run.
   */
  private EditorSaveAdapter adapter;
  private Editor.TempSaveMode mode = Editor.TempSaveMode.NONE;
  private List<BoardSaveItem> itemList = new ArrayList<>();
  /**
   * True means the all button reads select-all and checks every item; false means it reads
   * clear-all and unchecks them.
   */
  private boolean isAvailAllSelect = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_editor_save);
    ButterKnife.bind(this);

    // Starts in VIEW to match the mode the adapter's constructor sets.
    mode = Editor.TempSaveMode.VIEW;

    setSupportActionBar(toolbar);
    final ActionBar ab = getSupportActionBar();
    ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_72);
    ab.setTitle(null);
    ab.setDisplayHomeAsUpEnabled(true);

    adapter = new EditorSaveAdapter(itemList);
    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    adapter.notifyDataSetChanged();

    // After each checkbox tap the count is recomputed. If every item is now checked, the button
    // offers clear-all; otherwise it offers select-all. For example, with 3 items, checking the
    // third of 3 switches the button to clear-all.
    adapter.setCheckClickListener(new EditorSaveAdapter.OnCheckClickListener() {
      @Override
      public void onClick(int position) {
        int count = getSelectedCount();
        selectedItemCount.setText(Integer.toString(count));

        if (isAllSelected()) {
          isAvailAllSelect = false;
          changeAllButton();
        }
        else {
          isAvailAllSelect = true;
          changeAllButton();
        }
      }
    });


    adapter.setItemClickListener(new EditorSaveAdapter.OnItemClickListener() {
      @Override
      public void onClick(int position) {
        onClick_SaveItem(position);
      }
    });

    // Hidden because the screen opens in VIEW mode.
    saveToolbar.setVisibility(View.GONE);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Returns true without inflating any menu here.
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean result = true;
    switch (item.getItemId()) {
      // The home arrow and action_close both close the screen without setting a result.
      case android.R.id.home:
        finish();
        break;

      case R.id.action_close:
        finish();
        break;

      default:
        result = super.onOptionsItemSelected(item);
        break;
    }
    return result;
  }

  protected abstract void onClick_SaveItem(int position);
  protected abstract void delete(int count);

  protected void setItemList(List<BoardSaveItem> items) {
    // A null list fails the assertion; otherwise the adapter is pointed at the new list and every
    // row is rebound.
    Assert.assertNotNull(items);
    this.itemList = items;
    adapter.setItemList(this.itemList);
    adapter.notifyDataSetChanged();
  }

  /**
   * Only zero is checked: any nonzero count, for example 2 of 5, sets the button to clear-all.
   */
  protected void setSelectedItemCount(int count) {
    if (count == 0) {
      isAvailAllSelect = true;
    }
    else {
      isAvailAllSelect = false;
    }
    changeAllButton();
    selectedItemCount.setText(Integer.toString(count));
  }

  void changeAllButton() {
    if (isAvailAllSelect) {
      allButton.setText(label_select_all);
    }
    else {
      allButton.setText(label_clear_all);
    }
  }

  @OnClick(R.id.allButton)
  void onClick_All(View view) {
    // Ignored in VIEW mode, where the toolbar holding this button is hidden.
    if (mode != Editor.TempSaveMode.VIEW) {
      if (isAvailAllSelect) {
        for (int i=0; i < itemList.size(); i++) {
          BoardSaveItem item = itemList.get(i);
          item.setChecked(true);
        }
        // Rebinding every row makes the checkboxes show the flags just set.
        adapter.notifyDataSetChanged();

        isAvailAllSelect = false;
        changeAllButton();
      }
      else {
        for (int i=0; i < itemList.size(); i++) {
          BoardSaveItem item = itemList.get(i);
          item.setChecked(false);
        }
        adapter.notifyDataSetChanged();

        isAvailAllSelect = true;
        changeAllButton();
      }

      int count = getSelectedCount();
      selectedItemCount.setText(Integer.toString(count));
    }
  }

  /**
   * Counts checked items by a full scan, so the result always reflects the current flags.
   */
  int getSelectedCount() {
    int count = 0;
    for (int i=0; i < itemList.size(); i++) {
      BoardSaveItem item = itemList.get(i);
      if (item.isChecked())
        count++;
    }
    return count;
  }

  boolean isAllSelected() {
    boolean result = false;
    // An empty list counts as not all selected, so the button keeps offering select-all.
    if (itemList.size() == 0) return false;
    for (int i=0; i < itemList.size(); i++) {
      BoardSaveItem item = itemList.get(i);
      if (!item.isChecked())
        return result;
    }
    result = true;
    return result;
  }

  void clearAllSelected() {
    for (int i=0; i < itemList.size(); i++) {
      BoardSaveItem item = itemList.get(i);
      item.setChecked(false);
    }
    adapter.notifyDataSetChanged();
  }

  @OnClick(R.id.editButton)
  void onClick_Edit(View view) {
    // Entering EDIT shows the checkboxes and the delete toolbar; selections made in EDIT survive
    // until leaving it.
    if (mode == Editor.TempSaveMode.VIEW) {
      editButton.setText(label_complete);
      changeMode(Editor.TempSaveMode.EDIT);
      saveToolbar.setVisibility(View.VISIBLE);
    }
    else if(mode == Editor.TempSaveMode.EDIT) {
      // Leaving EDIT clears every check first, so the count shown below is zero and the button
      // returns to select-all.
      clearAllSelected();
      editButton.setText(label_edit);
      changeMode(Editor.TempSaveMode.VIEW);
      isAvailAllSelect = true;
      changeAllButton();
      selectedItemCount.setText(Integer.toString(getSelectedCount()));
      saveToolbar.setVisibility(View.GONE);
    }
    else {
      // The mode is always VIEW or EDIT once onCreate has run; any other value fails here.
      Assert.assertTrue(false);
    }
    changeMode(mode);
  }

  @OnClick(R.id.deleteButton)
  void onClick_Delete(View view) {
    // The count is captured before the dialog opens; delete receives this value even if the user
    // confirms later.
    final int count = getSelectedCount();
    // With nothing checked, no dialog is shown.
    if (count == 0) return;

    ConfirmDialog dialog = new ConfirmDialog(this);
    // The count is passed as the format's only argument, so the message names how many items will
    // go.
    dialog.setMessage(String.format(format_confirm_save_delete, count));
    dialog.setOnClickListener(new ConfirmDialog.OnClickListener() {
      @Override
      public void onPositiveClick() {
        delete(count);
      }

      @Override
      public void onNegativeClick() {
        // nothing to do
      }
    });
    dialog.show();
  }

  /**
   * The adapter is told only when the mode actually changes, which avoids a needless full rebind.
   */
  void changeMode(Editor.TempSaveMode mode) {
    if (this.mode != mode) {
      this.mode = mode;
      adapter.changeMode(this.mode);
    }
  }
}
