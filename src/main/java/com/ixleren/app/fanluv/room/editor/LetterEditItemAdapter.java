/*
 * RecyclerView adapter that shows a letter's EditItems and lets the user reorder them by dragging
 * a handle, through the advrecyclerview DraggableItemAdapter callbacks. setItemList stores the
 * caller's list by reference, and onMoveItem reorders that same list, so the caller sees the new
 * order. Each row's view type is its item's type and picks the row layout; ViewHolder hands the
 * bound item to EditItemView. onCheckCanStartDrag records the dragged holder in currentHolder and
 * highlights its background, onMoveItem restores the background, and onCheckCanDrop keeps position
 * 0 fixed.
 */
package com.ixleren.app.fanluv.room.editor;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;
import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.editor.EditItem;
import com.ixleren.app.fanluv.editor.EditItemView;
import com.ixleren.app.fanluv.editor.ViewUtils;
import com.ixleren.app.library.Logger;

import java.util.List;

import junit.framework.Assert;

/**
 * 편집 아이템 리스트 어댑터 클래스.
 */
public class LetterEditItemAdapter extends RecyclerView.Adapter<LetterEditItemAdapter.ViewHolder>
        implements DraggableItemAdapter<LetterEditItemAdapter.ViewHolder> {
    /**
     * Receives taps on a row's container, with the position and the item read at that position.
     */
    public interface EditItemClickListener {
        void onClick(int position, EditItem item);
    }

    private EditItemClickListener clickListener;
    /**
     * Holder whose drag handle was hit by the last drag check; onMoveItem reads it to restore the
     * background, and it is null when the last touch missed the handle.
     */
    ViewHolder currentHolder;

    private Context context;
    private List<EditItem> itemList;

    /**
     * Must be called before the RecyclerView queries the adapter, since count, type, id and
     * binding all read this list; it does not notify the view.
     */
    public void setItemList(List<EditItem> itemList) {
        this.itemList = itemList;
    }

    public LetterEditItemAdapter(Context context) {
        this.context = context;

        // Ids come from getItemId, so they follow each item while it is dragged to a new position.
        setHasStableIds(true);
    }

    public void setOnClickListener(EditItemClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public long getItemId(int position) {
        EditItem item = itemList.get(position);
        // The id is tied to the EditItem instance rather than to its position, so a moved item
        // keeps the same id.
        return System.identityHashCode(item);
    }

    @Override
    public int getItemViewType(int position) {
        EditItem item = itemList.get(position);
        return item.getItemType();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the item's type; 1 inflates the content layout, 2 and 3 share the image
        // layout, 4 the link layout, and any other value fails the junit assertion, which throws.
        int layoutId = 0;
        switch (viewType) {
        case 1:
            layoutId = R.layout.letter_editor_edit_list_content_item;
            break;
        case 2:
            layoutId = R.layout.letter_editor_edit_list_image_item;
            break;
        case 3:
            layoutId = R.layout.letter_editor_edit_list_image_item;
            break;
        case 4:
            layoutId = R.layout.letter_editor_edit_list_link_item;
            break;
        default:
            Assert.assertTrue(false);
            break;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Logger.d("onBindViewHolder " + position);

        final EditItem item = itemList.get(position);

        holder.view.setView(item);

        // The listener is replaced on every bind and reads the item at the position captured when
        // the row was bound.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditItem item = itemList.get(position);

                if (clickListener != null) {
                    clickListener.onClick(position, item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public boolean onCheckCanStartDrag(ViewHolder holder, int position, int x, int y) {
        View container = holder.container;
        View dragHandle = holder.dragHandle;
        View bg = holder.background;

        boolean hitTest = false;
        // Rows whose layout has no dragHandle view can never start a drag.
        if (dragHandle == null) {
            hitTest = false;
        }
        else {
            Assert.assertNotNull(holder.container);
            Assert.assertNotNull(holder.background);

            EditItem item = itemList.get(position);

            // touch point relative to the container, including its translation
            int left = container.getLeft() + (int) (ViewCompat.getTranslationX(container) + 0.5f);
            int top = container.getTop() + (int) (ViewCompat.getTranslationY(container) + 0.5f);
            // x and y are shifted into the container's frame before testing the handle; for
            // example left 10, translation 3.4 gives (int)3.9 = 3, so left = 13, and a touch at x
            // = 50 is tested at 37.
            hitTest = ViewUtils.hitTest(dragHandle, x - left, y - top);

            if (hitTest) {
                Logger.d("hitTest " + hitTest);

                // Highlights the row while it is dragged; onMoveItem puts back the normal
                // background.
                bg.setBackgroundResource(R.drawable.img_editor_list_drag_bg);

                currentHolder = holder;
            }
            else
                currentHolder = null;
        }

        return hitTest;
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(ViewHolder holder, int position) {
        Logger.d("onGetItemDraggableRange " + position);

        // A null range leaves the drag unrestricted here; drop limits come from onCheckCanDrop.
        return null;
    }

    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        // NO_POSITION means no valid target, so the list stays unchanged, but the background is
        // still restored below.
        if (toPosition != RecyclerView.NO_POSITION) {
            Logger.d("onMoveItem " + fromPosition + " " + toPosition);

            // Remove then insert shifts the items in between; moving from 1 to 3 in [A,B,C,D]
            // gives [A,C,D,B].
            EditItem item = itemList.remove(fromPosition);
            itemList.add(toPosition, item);
            notifyItemMoved(fromPosition, toPosition);
        }

        if (currentHolder != null)
            currentHolder.background.setBackgroundResource(R.drawable.img_editor_list_drag_bg1);
    }

    @Override
    public boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
        // the first item stays in place
        return (draggingPosition != 0 && dropPosition != 0);
    }

    /**
     * Looks up background, container and dragHandle by id once per row view; dragHandle is null
     * when the inflated layout has no such view, which onCheckCanStartDrag treats as not
     * draggable.
     */
    public class ViewHolder extends AbstractDraggableItemViewHolder {
        private LinearLayout background;
        private LinearLayout container;
        private ImageView dragHandle;
        EditItemView view;

        public ViewHolder(View v) {
            super(v);

            background = (LinearLayout) v.findViewById(R.id.background);
            container = (LinearLayout) v.findViewById(R.id.container);
            dragHandle = (ImageView) v.findViewById(R.id.dragHandle);

            view = new EditItemView(v);
        }
    }
}
