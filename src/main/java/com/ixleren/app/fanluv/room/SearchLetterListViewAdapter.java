/*
 * Adapter that draws the search results straight from the shared ResponseData search list, so its
 * row count and rows follow whatever that list holds when it is notified. Each row is wrapped in a
 * LetterListItemView. Taps on a row's content area go to the LetterClickListener as a request to
 * open the letter, and the same listener is handed to the item view when a holder is created.
 */
package com.ixleren.app.fanluv.room;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.service.Letter;
import com.ixleren.app.fanluv.service.data.ResponseData;
import com.ixleren.app.library.util.Util;

import java.util.List;

import junit.framework.Assert;

public class SearchLetterListViewAdapter extends RecyclerView.Adapter<SearchLetterListViewAdapter.ViewHolder> {
    private Context context;

    private LetterClickListener listener;

    public SearchLetterListViewAdapter(Context context) {
        // The context is kept for converting 8dp to pixels in onBindViewHolder, so it must not be
        // null.
        Assert.assertNotNull(context);

        this.context = context;
    }

    /**
     * Must be called before the adapter creates holders, since each ViewHolder copies the listener
     * into its item view in its constructor.
     */
    public void setOnClickListener(LetterClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.letter_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // extra top padding for the first item
        if(position == 0) {
            View v = holder.view.getView();
            int left = v.getPaddingLeft();
            int right = v.getPaddingRight();
            int bottom = v.getPaddingBottom();

            holder.view.getView().setPadding(left, Util.dp(8, context), right, bottom);
        } else {
            View v = holder.view.getView();
            v.setPadding(v.getPaddingLeft(), holder.defaultTopPadding, v.getPaddingRight(), v.getPaddingBottom());
        }

        final List<Letter> items = ResponseData.getInstance().getSearchLetterList();
        final Letter letter = items.get(position);
        holder.view.setLetter(letter);
        holder.view.setLetterType(letter.getLetterType());
        // The click listener is set again on every bind so that it captures the letter now shown,
        // not one from an earlier position.
        holder.view.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.Letter_onClick_Letter(letter.getLetterType(), letter);
            }
        });
    }

    @Override
    public int getItemCount() {
        List<Letter> items = ResponseData.getInstance().getSearchLetterList();
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LetterListItemView view;
        /**
         * Top padding from the inflated layout, captured before any bind changes it.
         */
        int defaultTopPadding;

        public ViewHolder(View itemView) {
            super(itemView);
            this.view = new LetterListItemView(itemView);
            this.defaultTopPadding = this.view.getView().getPaddingTop();
            this.view.setClickListener(listener);
        }
    }
}
