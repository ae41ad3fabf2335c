/*
 * Binds each LetterSaveItem to a row that shows its subject, its formatted creation time and a
 * divider. The current mode decides on every bind whether the checkbox is visible. Clicking a
 * checkbox or a row first copies the checkbox state into that item, then reports the row position
 * to the matching listener. The item objects carry the checked state, so they are shared with the
 * caller that owns the list.
 */
package com.ixleren.app.fanluv.room.editor;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.editor.Editor;
import com.ixleren.app.library.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * List of saved letters, the letter twin of editor.EditorSaveAdapter (same row layout and
 * behaviour). In EDIT mode each row shows a checkbox. Both listeners must be set before any row is
 * clicked.
 */
public class EditorLetterSaveAdapter extends RecyclerView.Adapter<EditorLetterSaveAdapter.ViewHolder> {

  public interface OnCheckClickListener{
    void onClick(int position);
  }

  public interface OnItemClickListener{
    void onClick(int position);
  }

  /**
   * Finds each row view by id once, so binds do not search the layout again.
   */
  public class ViewHolder extends RecyclerView.ViewHolder {
    CheckBox checkBox;
    TextView subject;
    TextView createDt;
    View line;
    View view;

    public ViewHolder(View view) {
      super(view);
      this.view = view;
      checkBox = (CheckBox) view.findViewById(R.id.checkBox);
      subject = (TextView) view.findViewById(R.id.subject);
      createDt = (TextView) view.findViewById(R.id.createDt);
      line = view.findViewById(R.id.line);
    }

    /**
     * An empty subject shows the placeholder label.
     */
    public void setSubject(String str) {
      if (str.equals("")) {
        subject.setText(R.string.label_empty_subject);
      }
      else {
        subject.setText(str);
      }
    }

    /**
     * Rewrites yyyy-MM-dd HH:mm:ss with the format from resources; an unparsable value leaves the
     * previous text.
     */
    public void setCreateDt(String str) {
      // The stored text is read with a fixed pattern and shown with the pattern from resources;
      // when the holder is reused and parsing fails, the time of another item can stay visible.
      try {
        Date d1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str);
        String format = view.getContext().getString(R.string.format_datetime_save);
        createDt.setText(new SimpleDateFormat(format).format(d1));
      } catch (ParseException e) {
        e.printStackTrace();
      }
    }
  }

  private OnCheckClickListener checkClickListener;
  private OnItemClickListener itemClickListener;
  /**
   * The constructor replaces this NONE with VIEW, so a new adapter starts in VIEW.
   */
  private Editor.TempSaveMode mode = Editor.TempSaveMode.NONE;
  private List<LetterSaveItem> itemList;

  public EditorLetterSaveAdapter(List<LetterSaveItem> items) {
    this.itemList = items;
    mode = Editor.TempSaveMode.VIEW;
  }

  /**
   * This does not notify RecyclerView, so the caller must call a notify method afterwards to keep
   * the count and rows in step.
   */
  public void setItemList(List<LetterSaveItem> items) {
    this.itemList = items;
  }

  /**
   * Checkbox visibility is decided in onBindViewHolder, so rows must be rebound; an unchanged mode
   * skips the rebind.
   */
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
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.editor_save_list_item, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(final ViewHolder holder, final int position) {
    final LetterSaveItem item = itemList.get(position);

    // INVISIBLE keeps the box's space, so the subject and date stay in place when the mode
    // changes.
    holder.checkBox.setVisibility(mode == Editor.TempSaveMode.EDIT ? View.VISIBLE : View.INVISIBLE);
    holder.setSubject(item.getSubject());
    holder.setCreateDt(item.getCreateDt());

    // The check state comes from the model on every bind, because holders are reused.
    holder.checkBox.setChecked(item.checked);
    // By the time this runs, the click has already toggled the box, so its new state reaches the
    // item before the listener looks the item up by position.
    holder.checkBox.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Logger.d(item.toString() + " position " + position + " " + item.checked);
        item.setChecked(holder.checkBox.isChecked());
        checkClickListener.onClick(position);
      }
    });

    // A row click does not toggle the box, so only the box's current state is copied. Both
    // listeners receive the position from the last bind of this holder.
    holder.view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Logger.d(item.toString() + " position " + position + " " + item.checked);
        item.setChecked(holder.checkBox.isChecked());
        itemClickListener.onClick(position);
      }
    });

    // the divider is hidden only under the last item
    holder.line.setVisibility(position + 1 == itemList.size() ? View.GONE : View.VISIBLE);
  }

  @Override
  public int getItemCount() {
    return itemList.size();
  }
}
