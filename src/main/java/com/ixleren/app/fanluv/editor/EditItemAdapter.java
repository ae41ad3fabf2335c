/*
 * Feeds a RecyclerView with the editor's item list plus one extra content-button row at the end,
 * and lets the user reorder list rows by dragging them. Position itemList.size() always means that
 * extra row: getItemCount adds one for it, getItemId, getItemViewType and onBindViewHolder treat
 * it separately, and the drag and drop checks refuse it. Binding hands each list item to an
 * EditItemView for display. Binding also wires a click that reports the position and item to the
 * listener, with -1 for the button row. itemList must be set through setItemList before any
 * callback runs, because each callback reads it.
 */
package com.ixleren.app.fanluv.editor;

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
import com.ixleren.app.library.Logger;

import java.util.List;

import junit.framework.Assert;

public class EditItemAdapter
        extends RecyclerView.Adapter<EditItemAdapter.ViewHolder>
        implements DraggableItemAdapter<EditItemAdapter.ViewHolder>
{
    private Context context;
    private List<EditItem> itemList;
    /**
     * A single EditItem for the trailing button row; its identity gives that row its stable id and
     * its type selects the button layout.
     */
    private EditItem contentButton;
    private EditItemClickListener clickListener;
    /**
     * Set by onCheckCanStartDrag when a touch lands on a drag handle and cleared on a miss;
     * onMoveItem reads it to change the dragged row's background.
     */
    ViewHolder currentHolder;

    public EditItemAdapter(Context context)
    {
        this.context = context;
        // Stable ids let RecyclerView follow rows across notifyItemMoved during drags; getItemId
        // derives them from object identity.
        setHasStableIds(true);

        // content button item type
        contentButton = new EditItem(EditItem.EDIT_ITEM_CONTENT_BUTTON);
    }

    public void setOnClickListener(EditItemClickListener clickListener)
    {
        this.clickListener = clickListener;
    }

    public interface EditItemClickListener
    {
        /**
         * position is -1 when the content-button row was clicked.
         */
        void onClick(int position, EditItem item);
    }

    public void setItemList(List<EditItem> data)
    {
        // The list is kept by reference, so reorders made in onMoveItem show up in the caller's
        // list as well.
        this.itemList = data;
    }

    @Override
    public long getItemId(int position)
    {
        // The id follows the item object rather than its index, so a moved item keeps its id.
        if (itemList.size() == position)
        {
            return System.identityHashCode(contentButton);
        }
        else
        {
            return System.identityHashCode(itemList.get(position));
        }
    }

    @Override
    public int getItemViewType(int position)
    {
        if (itemList.size() == position)
        {
            return contentButton.getItemType();
        }
        else
        {
            EditItem item = itemList.get(position);
            return item.getItemType();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Image, video and GIF rows share one layout; layoutId stays 0 only on the default branch,
        // where the assertion throws.
        int layoutId = 0;
        switch (viewType)
        {
            case EditItem.EDIT_ITEM_IMAGE: // image
            {
                layoutId = R.layout.editor_edit_list_image_item;
                break;
            }
            case EditItem.EDIT_ITEM_VIDEO: // video
            {
                layoutId = R.layout.editor_edit_list_image_item;
                break;
            }
            case EditItem.EDIT_ITEM_GIF: // gif
            {
                layoutId = R.layout.editor_edit_list_image_item;
                break;
            }
            case EditItem.EDIT_ITEM_LINK: // preview
            {
                layoutId = R.layout.editor_edit_list_link_item;
                break;
            }
            case EditItem.EDIT_ITEM_CONTENT: // content
            {
                layoutId = R.layout.editor_edit_list_content_item;
                break;
            }
            case EditItem.EDIT_ITEM_CONTENT_BUTTON: // content button
            {
                layoutId = R.layout.editor_edit_list_content_button_item;
                break;
            }
            default:
            {
                // Reaching this means an item type with no layout; the failed assertion throws
                // before inflation.
                Assert.assertTrue(false);
            }
            break;
        }

        final View v = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position)
    {
        Logger.d("onBindViewHolder " + position);

        // The button row has no EditItem to bind, so its inflated layout is shown as is.
        if (itemList.size() == position)
        { // content button
        }
        else
        {
            EditItem item = itemList.get(position);
            holder.view.setView(item);
        }

        // The click handler uses the position this row was bound at to choose between the button
        // row and a list item.
        holder.container.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (position == itemList.size())
                {
                    // The button row reports -1 with the shared contentButton item.
                    clickListener.onClick(-1, contentButton);
                }
                else
                {
                    EditItem item = itemList.get(position);

                    if (clickListener != null)
                    {
                        clickListener.onClick(position, item);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount()
    {
        // The extra one is the button row, so an empty list still shows a single row.
        return itemList.size() + 1;
    }

    ///////////////////////////////////////////////
    //////////// DRAG & DROP //////////////////////
    ///////////////////////////////////////////////

    @Override
    public boolean onCheckCanStartDrag(ViewHolder holder, int position, int x, int y)
    {
        boolean canStart = false;

        // The trailing button row can never be dragged.
        if (itemList.size() == position)
        {
            canStart = false;
        }
        else
        {
            EditItem item = itemList.get(position);

            View container = holder.container;
            View dragHandle = holder.dragHandle;
            View background = holder.background;

            Assert.assertNotNull(holder.container);
            Assert.assertNotNull(holder.dragHandle);
            Assert.assertNotNull(holder.background);

            // Shifts the touch point by the container's left edge plus its rounded translation so
            // hitTest checks the handle in container coordinates. For example, a left of 16 and a
            // translationX of 2.6 give (int)(3.1) = 3, so the offset is 19.
            final int offsetX = container.getLeft() + (int) (ViewCompat.getTranslationX(container) + 0.5f);
            final int offsetY = container.getTop() + (int) (ViewCompat.getTranslationY(container) + 0.5f);

            canStart = ViewUtils.hitTest(dragHandle, x - offsetX, y - offsetY);

            // A hit highlights the row with the drag background and remembers the holder for
            // onMoveItem.
            if (canStart)
            {
                Logger.d("hitTest " + canStart);
                background.setBackgroundResource(R.drawable.img_editor_list_drag_bg);
                currentHolder = holder;
            }
            else
            {
                currentHolder = null;
            }
        }

        return canStart;
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(ViewHolder holder, int position)
    {
        Logger.d("onGetItemDraggableRange " + position);

        // No range object is returned; the button row is kept out of drops by onCheckCanDrop
        // instead.
        return null;
    }

    @Override
    public void onMoveItem(int fromPosition, int toPosition)
    {
        // With NO_POSITION the list is left unchanged, but the background of the held row is still
        // swapped below.
        if (toPosition != RecyclerView.NO_POSITION)
        {
            Logger.d("onMoveItem " + fromPosition + " " + toPosition);

            // Remove-then-insert shifts the items in between. For example, moving 0 to 2 in
            // [A,B,C] gives [B,C] and then [B,C,A], which is what notifyItemMoved reports.
            EditItem item = itemList.remove(fromPosition);

            itemList.add(toPosition, item);

            notifyItemMoved(fromPosition, toPosition);
        }

        if (currentHolder != null)
        {
            LinearLayout background = currentHolder.background;
            background.setBackgroundResource(R.drawable.img_editor_list_drag_bg1);
        }
    }

    @Override
    public boolean onCheckCanDrop(int draggingPosition, int dropPosition)
    {
        // A drop is refused when either the dragged row or the target is the button row, so that
        // row stays last.
        if (draggingPosition == itemList.size() || dropPosition == itemList.size())
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    /**
     * Holds the row views looked up by id; onCheckCanStartDrag asserts that background, container
     * and dragHandle exist for list rows, and view binds item data into the same itemView.
     */
    public class ViewHolder extends AbstractDraggableItemViewHolder
    {
        private LinearLayout background;
        private LinearLayout container;
        private ImageView dragHandle;
        EditItemView view;

        public ViewHolder(View itemView)
        {
            super(itemView);

            background = (LinearLayout) itemView.findViewById(R.id.background);
            container = (LinearLayout) itemView.findViewById(R.id.container);
            dragHandle = (ImageView) itemView.findViewById(R.id.dragHandle);
            view = new EditItemView(itemView);
        }
    }
}
