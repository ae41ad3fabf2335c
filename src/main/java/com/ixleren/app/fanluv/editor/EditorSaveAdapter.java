/*
 * Adapter that shows BoardSaveItem rows with a subject, a formatted creation time, a checkbox and
 * a divider. The mode sets checkbox visibility: INVISIBLE in VIEW and VISIBLE in EDIT. changeMode
 * rebinds every row, but only when the mode actually changes. A tap on the checkbox or on the row
 * copies the checkbox state into the item, then reports the position to the matching listener, so
 * both listeners must be set before any row is tapped. The list is held by reference, so changes
 * to it appear on the next rebind.
 */
package com.ixleren.app.fanluv.editor;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.library.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import junit.framework.Assert;

public class EditorSaveAdapter extends RecyclerView.Adapter<EditorSaveAdapter.ViewHolder> {

  /**
   * Called after a checkbox tap, once the tapped item's checked flag already matches the box.
   */
  public interface OnCheckClickListener{
    void onClick(int position);
  }

  public interface OnItemClickListener{
    void onClick(int position);
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.checkBox) CheckBox checkBox;
    @BindView(R.id.subject) TextView subject;
    @BindView(R.id.createDt) TextView createDt;
    @BindView(R.id.line) LinearLayout line;

    @BindString(R.string.label_empty_subject) String label_empty_subject;
    @BindString(R.string.format_datetime_save) String message_format_datetime_save;

    /**
     * The row's root view is kept so a tap anywhere on the row can be handled.
     */
    View view;

    public ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
      this.view = view;
    }

    public void setSubject(String str) {
      // An empty subject shows the resource label in its place; str must not be null, since equals
      // is called on it.
      if (str.equals("")) {
        subject.setText(label_empty_subject);
      }
      else {
        subject.setText(str);
      }
    }

    /**
     * The stored time is parsed with the fixed pattern and then reformatted with the resource
     * pattern. If parsing fails, the stack trace is printed and the view keeps whatever text it
     * already had.
     */
    public void setCreateDt(String str) {
      try {
        SimpleDateFormat f1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1 = f1.parse(str);

        SimpleDateFormat f2 = new SimpleDateFormat(message_format_datetime_save);
        String s2 = f2.format(d1);
        createDt.setText(s2);
      } catch (ParseException e) {
        e.printStackTrace();
      }
    }
  }

  private OnCheckClickListener checkClickListener;
  private OnItemClickListener itemClickListener;
  /**
   * NONE only until the constructor runs; onBindViewHolder handles VIEW and EDIT.
   */
  private Editor.TempSaveMode mode = Editor.TempSaveMode.NONE;
  private List<BoardSaveItem> itemList;

  public EditorSaveAdapter(List<BoardSaveItem> items) {
    this.itemList = items;
    mode = Editor.TempSaveMode.VIEW;
  }

  /**
   * Does not notify; the caller must call notifyDataSetChanged after swapping the list.
   */
  public void setItemList(List<BoardSaveItem> items) {
    this.itemList = items;
  }

  public void changeMode(Editor.TempSaveMode mode) {
    if (this.mode != mode) {
      this.mode = mode;
      notifyDataSetChanged();
    }
  }

  public void setCheckClickListener(OnCheckClickListener listener) {
    this.checkClickListener = listener;
  }

  public void setItemClickListener(OnItemClickListener listener) {
    this.itemClickListener = listener;
  }

  @Override
  public EditorSaveAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view = inflater.inflate(R.layout.editor_save_list_item, parent, false);
    return new EditorSaveAdapter.ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(final EditorSaveAdapter.ViewHolder holder, final int position) {
    final BoardSaveItem item = itemList.get(position);

    if (mode == Editor.TempSaveMode.VIEW) {
      // INVISIBLE rather than GONE keeps the checkbox's space, so the text does not shift when the
      // mode changes.
      holder.checkBox.setVisibility(View.INVISIBLE);
    }
    else if (mode == Editor.TempSaveMode.EDIT) {
      holder.checkBox.setVisibility(View.VISIBLE);
    }
    else {
      Assert.assertTrue(true);
    }

    holder.setSubject(item.getSubject());
    holder.setCreateDt(item.getCreateDt());

    // Holders are recycled, so the box is reset from the item on every bind and does not carry
    // over another row's state.
    holder.checkBox.setChecked(item.checked);
    holder.checkBox.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Logger.d(item.toString() + " position " + position + " " + item.checked);
        // By the time onClick runs, the CheckBox has already toggled itself, so the item takes the
        // new state before the listener recounts the selection.
        item.setChecked(holder.checkBox.isChecked());
        checkClickListener.onClick(position);
      }
    });

    holder.view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Logger.d(item.toString() + " position " + position + " " + item.checked);
        // A row tap does not toggle the box, so this copy leaves the item's flag as it was before
        // the item listener runs.
        item.setChecked(holder.checkBox.isChecked());
        itemClickListener.onClick(position);
      }
    });

    // the divider is hidden only under the last item
    if (position + 1 == itemList.size()) {
      holder.line.setVisibility(View.GONE);
    }
    else {
      // A recycled holder may have been the last row before, so the divider is shown again
      // explicitly.
      holder.line.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public int getItemCount() {
    return itemList.size();
  }
}
