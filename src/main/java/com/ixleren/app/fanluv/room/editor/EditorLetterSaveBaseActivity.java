/*
 * Base screen that lists saved letters and switches between VIEW and EDIT modes. Subclasses supply
 * the items through setItemList and handle taps and deletion in onClick_SaveItem and delete. In
 * VIEW mode the bottom toolbar is hidden and the all button does nothing. The edit button switches
 * to EDIT and shows the toolbar, and switching back clears every check. isAvailAllSelect decides
 * whether the all button selects or clears. The check listener, setSelectedItemCount and the edit
 * and all handlers each update it so that it matches the current checks.
 */
package com.ixleren.app.fanluv.room.editor;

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
import com.ixleren.app.fanluv.editor.Editor;
import com.ixleren.app.library.CustomTextView;

import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

/**
 * 사용자가 저장한 편지 조회를 위한 기본 베이스 화면
 * @class EditorLetterSaveBaseActivity
 *
 */
public abstract class EditorLetterSaveBaseActivity extends DefaultBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.editButton)
    CustomTextView editButton;
    @BindView(R.id.allButton)
    CustomTextView allButton;
    @BindView(R.id.selectedItemCount)
    TextView selectedItemCount;
    @BindView(R.id.saveToolbar)
    FrameLayout saveToolbar;
    @BindString(R.string.label_select_all)
    String label_select_all;
    @BindString(R.string.label_clear_all)
    String label_clear_all;
    @BindString(R.string.label_complete)
    String label_complete;
    @BindString(R.string.label_edit)
    String label_edit;

    /**
     * Starts as NONE and becomes VIEW in onCreate; onClick_Edit asserts that it is VIEW or EDIT.
     */
    private Editor.TempSaveMode mode = Editor.TempSaveMode.NONE;
    private EditorLetterSaveAdapter adapter;
    private List<LetterSaveItem> itemList = new ArrayList<>();
    /**
     * True means the all button offers "select all", and false means it offers "clear all";
     * changeAllButton reads it to choose the label.
     */
    private boolean isAvailAllSelect = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_letter_editor_save);
        ButterKnife.bind(this);

        mode = Editor.TempSaveMode.VIEW;

        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_72);
        ab.setTitle(null);
        ab.setDisplayHomeAsUpEnabled(true);

        // The adapter starts with the empty list; setItemList dereferences the adapter, so
        // subclasses must call it only after super.onCreate.
        adapter = new EditorLetterSaveAdapter(itemList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this) );
        adapter.notifyDataSetChanged();
        adapter.setCheckClickListener(new EditorLetterSaveAdapter.OnCheckClickListener() {
            @Override
            public void onClick(int position) {
                // After each check toggle the count is recomputed and the all button flips: it
                // offers "clear all" once every item is checked, and "select all" otherwise.
                int selectedItemCount = getSelectedCount();
                EditorLetterSaveBaseActivity.this.selectedItemCount.setText(Integer.toString(selectedItemCount));

                // 전체 선택되었는지 여부 설정
                if(isAllSelected()) {
                    isAvailAllSelect = false;
                    changeAllButton();
                } else {
                    isAvailAllSelect = true;
                    changeAllButton();
                }
            }
        });

        adapter.setItemClickListener(new EditorLetterSaveAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                onClick_SaveItem(position);
            }
        });

        // Hidden at start because the screen opens in VIEW mode; onClick_Edit shows it.
        saveToolbar.setVisibility(View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated here, yet returning true still lets the options menu be displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        int id = item.getItemId();

        // Both the home arrow and action_close just finish the screen; any other id goes to the
        // superclass.
        switch(id) {
            // 뒤로가기 처리
            case android.R.id.home:
            case R.id.action_close:
                finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;

    }

    /**
     * 설정된 아이템 목록 셋업
     * @param itemList
     */
    protected void setItemList(List<LetterSaveItem> itemList) {
        // The same list is handed to the adapter, so checks set on these items are seen both by
        // the counting methods and by the list view.
        Assert.assertNotNull(itemList);
        this.itemList = itemList;
        adapter.setItemList(this.itemList);
        adapter.notifyDataSetChanged();
    }

    /**
     * 선택된 아이템 개수 설정
     * @param nCount
     */
    protected void setSelectedItemCount(int nCount) {
        // A count of zero makes the button offer "select all", and any other count makes it offer
        // "clear all"; for example, after a delete the subclass passes 0, so the label reads
        // "select all" and the counter shows 0.
        if(nCount == 0) {
            isAvailAllSelect = true;
        } else {
            isAvailAllSelect = false;
        }

        changeAllButton();
        selectedItemCount.setText(Integer.toString(nCount));
    }

    /**
     * 전체버튼 라벨 변경
     */
    void changeAllButton() {
        if(isAvailAllSelect) {
            allButton.setText(label_select_all);
        } else {
            allButton.setText(label_clear_all);
        }
    }

    /**
     * 전체 버튼 클릭 핸들러
     * @param v
     */
    @OnClick(R.id.allButton)
    void onClick_All(View v) {
        // In VIEW mode the button is ignored, so checks change only in EDIT mode.
        if(mode == Editor.TempSaveMode.VIEW) {
            return;
        }

        boolean doSelect = false;
        if(isAvailAllSelect) {
            doSelect = true;
        } else {
            doSelect = false;
        }

        // Selecting checks every item and switches the button to "clear all"; clearing unchecks
        // every item and switches it back.
        if(doSelect) {
            for(int i = 0; i < itemList.size(); ++i) {
                LetterSaveItem item = itemList.get(i);
                item.setChecked(true);
            }
            adapter.notifyDataSetChanged();

            isAvailAllSelect = false;
            changeAllButton();
        } else {
            for(int i = 0; i < itemList.size(); ++i) {
                LetterSaveItem item = itemList.get(i);
                item.setChecked(false);
            }
            adapter.notifyDataSetChanged();

            isAvailAllSelect = true;
            changeAllButton();
        }

        // The counter is recounted from the items rather than set to the list size or zero.
        int selectedItemCount = getSelectedCount();
        this.selectedItemCount.setText(Integer.toString(selectedItemCount));
    }

    /**
     * 현재 선택된 아이템 개수 반환
     * @return 선택된 아이템 개수
     */
    int getSelectedCount() {
        int nSelectedCount = 0;
        for(int i = 0; i < itemList.size(); ++i) {
            LetterSaveItem item = itemList.get(i);
            if(item.isChecked()) {
                ++nSelectedCount;
            }
        }
        return nSelectedCount;
    }

    /**
     * 전체 선택되었는지 여부 반환
     * @return 전체 선택된 경우, true
     */
    boolean isAllSelected() {
        // An empty list counts as not all selected, so the check listener keeps offering "select
        // all" when there is nothing to select.
        if(itemList.size() == 0) { return false; }

        boolean bAllSelected = true;
        for(int i = 0; i < itemList.size(); ++i) {
            LetterSaveItem item = itemList.get(i);
            if(!item.isChecked()) {
                bAllSelected = false;
                break;
            }
        }
        return bAllSelected;
    }

    /**
     * 전체 선택 해제
     */
    void clearAllSelected() {
        for(int i = 0; i < itemList.size(); ++i) {
            LetterSaveItem item = itemList.get(i);
            item.setChecked(false);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 편집 버튼 클릭 핸들러
     */
    @OnClick(R.id.editButton)
    void onClick_Edit(View v) {
        // VIEW goes to EDIT and shows the toolbar. EDIT goes back to VIEW: it unchecks every item,
        // restores the button labels, resets the counter and hides the toolbar.
        if(mode == Editor.TempSaveMode.VIEW) {
            editButton.setText(label_complete);
            changeMode(Editor.TempSaveMode.EDIT);
            saveToolbar.setVisibility(View.VISIBLE);
        } else if(mode == Editor.TempSaveMode.EDIT) {
            clearAllSelected();
            editButton.setText(label_edit);
            changeMode(Editor.TempSaveMode.VIEW);
            isAvailAllSelect = true;
            changeAllButton();
            selectedItemCount.setText(Integer.toString(getSelectedCount()));
            saveToolbar.setVisibility(View.GONE);
        } else {
            Assert.assertTrue(false);
        }
        changeMode(this.mode);
    }

    /**
     * 선택된 아이템 삭제
     */
    @OnClick(R.id.deleteButton)
    void onClick_Delete(View v) {
        // The count is captured before the dialog opens and passed to delete, where the subclass
        // compares it with the items checked at that moment.
        final int nCount = getSelectedCount();
        if(nCount == 0) { return; }

        final ConfirmDialog dialog = new ConfirmDialog(this);
        // The confirmation message inserts the count into the format string; for example, 3
        // checked items produce the message for 3.
        dialog.setMessage(String.format(getString(R.string.format_confirm_save_delete), nCount));
        dialog.setOnClickListener(new ConfirmDialog.OnClickListener() {
            @Override
            public void onPositiveClick() {
                EditorLetterSaveBaseActivity.this.delete(nCount);
            }

            @Override
            public void onNegativeClick() {

            }
        });
        dialog.show();
    }

    /**
     * Edit모드 변경
     * @param mode 에디터 모드
     */
    void changeMode(Editor.TempSaveMode mode) {
        // The adapter is told only when the mode actually changes, so passing the current mode
        // does nothing.
        if(this.mode != mode) {
            this.mode = mode;
            adapter.changeMode(this.mode);
        }
    }

    /**
     * SaveItem 클릭 이벤트 핸들러
     * @param position 클릭된 아이템 인덱스
     */
    protected abstract void onClick_SaveItem(int position);

    /**
     * 선택된 아이템 삭제
     * @param deleteCount 삭제할 개수
     */
    protected abstract void delete(int deleteCount);

}
