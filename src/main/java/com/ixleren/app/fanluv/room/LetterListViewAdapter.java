/*
 * Supplies rows for a RecyclerView of letters, reading the list through LetterListListener on
 * every call rather than keeping its own copy. A null or empty list yields one placeholder row;
 * otherwise each letter gets a row backed by a LetterListItemView. Binding the last row asks the
 * owner for more items. setListListener must be called before the view queries the adapter, and
 * setClickListener before holders are created, because each holder copies the click listener when
 * built.
 */
package com.ixleren.app.fanluv.room;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.service.Letter;
import com.ixleren.app.library.Logger;
import com.ixleren.app.library.util.Util;

import java.util.List;

import junit.framework.Assert;

public class LetterListViewAdapter extends RecyclerView.Adapter<LetterListViewAdapter.ViewHolder> {
    private Context context;
    private LetterListListener listListener;
    private LetterClickListener clickListener;
    /**
     * Row kinds: an empty list produces only VIEW_TYPE_EMPTY, and otherwise every position is
     * VIEW_TYPE_ITEM.
     */
    final int VIEW_TYPE_EMPTY = 1;
    final int VIEW_TYPE_ITEM = 2;
    /**
     * Extra top padding for the first row, passed through Util.dp together with the base 8.
     */
    private int firstItemOffsetTop = 0;
	private int letterType;

    public LetterListViewAdapter(Context context) {
        super();

        // junit's assertNotNull throws on a null context.
        Assert.assertNotNull(context);
        this.context = context;
    }

	public void setLetterType(int letterType) {
		this.letterType = letterType;
	}

	public void setClickListener(LetterClickListener listener) {
		this.clickListener = listener;
	}

    public void setListListener(LetterListListener listListener) {
        this.listListener = listListener;
    }


    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list is empty, never on the position.
        List<Letter> letters = listListener.LetterList_getItems();
        if (letters == null || letters.size() == 0) {
            return VIEW_TYPE_EMPTY;
        }

        return VIEW_TYPE_ITEM;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder;

        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.letter_list_item, parent, false);
            holder = new ViewHolder(view, viewType);
        } else {
            // letter type 3 has its own empty layout
            if(this.letterType == 3){
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.letter_list_best_item_empty, parent, false);
				holder = new ViewHolder(view, viewType);
			}else {
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.letter_list_item_empty, parent, false);
				holder = new ViewHolder(view, viewType);
			}
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The placeholder holder has no LetterListItemView, so there is nothing to bind.
        if (holder.viewType == VIEW_TYPE_EMPTY) {
            return;
        }

        // extra top padding for the first item
        if(position == 0){
            // For example, with firstItemOffsetTop 10 the first row's top padding becomes
            // Util.dp(8) + Util.dp(10); left, right and bottom padding are kept.
            int left = holder.view.getView().getPaddingLeft();
            int right = holder.view.getView().getPaddingRight();
            int bottom = holder.view.getView().getPaddingBottom();
            holder.view.getView().setPadding(left, Util.dp(8, context) + Util.dp(firstItemOffsetTop, context), right, bottom);
        }else{
            // A recycled holder can still carry the first-row padding, so every other position
            // resets its top padding to 0.
            int left = holder.view.getView().getPaddingLeft();
            int right = holder.view.getView().getPaddingRight();
            int bottom = holder.view.getView().getPaddingBottom();
            holder.view.getView().setPadding(left, 0, right, bottom);
        }

        final List<Letter> letters = this.listListener.LetterList_getItems();
        final Letter letter = letters.get(position);

		// setLetter runs before setLetterType, which works because the item view's listeners read
		// the type at click time.
		holder.view.setLetter(letter);
		holder.view.setLetterType(letterType);

		// Replaced on every bind, so a tap reports the letter now shown in this row.
		holder.view.getContentLayout().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					clickListener.Letter_onClick_Letter(letterType, letter);
				}
		});

        // 마지막인 경우
        if (this.listListener.LetterList_hasMoreBottomItems() && position > 0 && letters.size() == position + 1) {
            // Fires when the last row is bound and the owner reports more items. With 20 letters,
            // binding position 19 calls refreshBottom(19, false); a one-letter list never triggers
            // it because the position must be above 0.
            this.listListener.LetterList_refreshBottom(position, false);
        }
    }

    @Override
    public int getItemCount() {
        List<Letter> letters = this.listListener.LetterList_getItems();
        if (letters == null || letters.size() == 0) {
            // One row, so that the placeholder layout is shown.
            return 1;
        }

        return letters.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LetterListItemView view;
        int viewType;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            if (viewType == VIEW_TYPE_ITEM) {
                view = new LetterListItemView(itemView);
				// clickListener is copied here, so a later setClickListener call does not reach
				// holders that already exist.
				view.setClickListener(clickListener);
			}
        }
    }

    public void setFirstItemOffsetTop(int firstItemOffsetTop) {
        this.firstItemOffsetTop = firstItemOffsetTop;
    }

    /**
     * These lifecycle hooks only log.
     */
    public void onStop() {
        Logger.d("LetterListViewAdapter.onStop");
    }

    public void onPause() {
        Logger.d("LetterListViewAdapter.onPause");
    }

    public void onDestroy() {
        Logger.d("LetterListViewAdapter.onDestroy");
    }

    public void onResume() {
        Logger.d("LetterListViewAdapter.onResume");
    }

}
