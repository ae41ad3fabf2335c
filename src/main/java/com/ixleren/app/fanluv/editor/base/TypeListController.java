/*
 * Manages a drop-down list of TypeListItem rows. setComponent supplies the list container, header
 * text, arrow, row container, mask and default text. addItem inflates one row per item from
 * layoutId and can wire that row to select and to the click listener. show and hide switch the
 * list's visibility together with the mask background and arrow image. The selection is an index
 * into itemList, with -1 meaning none. setLayoutId must be called before addItem, and
 * setSelectedText before select, or those calls fail.
 */
package com.ixleren.app.fanluv.editor.base;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.library.Logger;

import java.util.ArrayList;
import java.util.List;

public class TypeListController {
    private TypeListItemClickListener clickListener;

    @LayoutRes int layoutId;
    @ColorRes int selectedColor;
    @ColorRes int normalColor;

    private List<TypeListItem> itemList = new ArrayList<>();
    /**
     * -1 means nothing has been selected yet, and isSelected and getCurrentId both test for it.
     */
    private int currentIndex = -1;
    private TextView selectedText;
    private TextView textView;
    private FrameLayout mask;
    private View layout;
    private ImageView button;
    private LinearLayout content;
    private Context context;
    private String defaultText;

    public TypeListController(Context context) {
        this.context = context;
    }

    public void setComponent(
            View layout,
            TextView textView,
            ImageView button,

            LinearLayout content,
            FrameLayout mask,
            String defaultText
    ) {
        this.layout = layout;
        this.textView = textView;
        this.button = button;
        this.mask = mask;
        this.content = content;
        // Any rows already in the container are removed, but itemList is kept, so setComponent
        // should run before the first addItem to keep row positions and indices aligned.
        this.content.removeAllViews();
        this.defaultText = defaultText;

        // Consume touches so they do not pass through the open list
        this.layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return true;
            }
        });
    }

    public void setLayoutId(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
    }

    public void setSelectedColor(@ColorRes int color) {
        this.selectedColor = color;
    }

    public void setNormalColor(@ColorRes int color) {
        this.normalColor = color;
    }

    public void setOnClickListener(final TypeListItemClickListener listener) {
        clickListener = listener;
    }

    public TypeListItem getItem(int index) {
        return itemList.get(index);
    }

    public void addItem(final TypeListItem item, boolean isClickListener) {
        LayoutInflater inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent, layout_ attributes on the row XML's root are not applied when the
        // row is added to content.
        final View rootView = inflator.inflate(layoutId, null);

        content.addView(rootView);

        // The index is captured before the add, so it equals the row's position. For example, with
        // two items already added, the new row gets index 2 and its click handler always selects
        // 2.
        final int index = itemList.size();
        // Each row layout must contain a TextView with the id textView, or the cast result is null
        // and setText fails.
        TextView textView = (TextView) rootView.findViewById(R.id.textView);
        textView.setText(item.getText());

        item.setView(rootView);

        itemList.add(item);

        // Rows added with false are shown but ignore taps, and they can still be chosen through
        // select.
        if (isClickListener) {
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);

                    if (clickListener != null) {
                        clickListener.onClick(index, item);
                    }
                }
            });
        }
    }

    public boolean isShow() {
        return layout.getVisibility() == View.VISIBLE;
    }

    public void hide() {
        // Any state other than GONE, including INVISIBLE, is collapsed here, and resource 0
        // removes the mask background.
        if (layout.getVisibility() != View.GONE) {
            layout.setVisibility(View.GONE);
            mask.setBackgroundResource(0);
            button.setImageResource(R.drawable.ic_editor_select_arrow);
        }
    }

    public void show() {
        if (layout.getVisibility() != View.VISIBLE) {
            layout.setVisibility(View.VISIBLE);

            mask.setBackgroundResource(R.drawable.img_mask_bg);
            button.setImageResource(R.drawable.ic_editor_select_arrow2);
        }
    }

    public void select(int index) {
        if (index < 0) {
            // A negative index shows the default text only, and it leaves currentIndex and the row
            // backgrounds unchanged.
            selectedText.setText(defaultText);
        } else {
            // Every row is repainted: the matching row gets the selected color and all the others
            // get the normal color, so only one row stays highlighted.
            for (int i = 0; i < itemList.size(); i++) {
                TypeListItem item = itemList.get(i);
                if (index == i) {
                    Logger.d("##### " + item.getText());
                    selectedText.setText(item.getText());
                    item.getView().setBackgroundResource(selectedColor);
                } else {
                    item.getView().setBackgroundResource(normalColor);
                }
            }

            currentIndex = index;
        }
    }

    public boolean isSelected() {
        return currentIndex != -1;
    }

    public void setSelectedText(TextView textView) {
        selectedText = textView;
    }

    public int size() {
        return itemList.size();
    }

    public TypeListItem get(int i) {
        return itemList.get(i);
    }

    public int getCurrentId() {
        // Returns the item's own id, not its position. For example, if currentIndex is 1 over
        // items with ids 10 and 20, the result is 20.
        return currentIndex < 0 ? -1 : itemList.get(currentIndex).getId();
    }
}
