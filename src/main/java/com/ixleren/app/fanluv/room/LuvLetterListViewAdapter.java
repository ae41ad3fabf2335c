/*
 * Fills a RecyclerView with letters read on demand from a LuvLetterListListener, which owns the
 * list; the adapter keeps no copy, so getItemCount and onBindViewHolder both ask the listener each
 * time. Each row is wrapped in a LuvLetterListItemView that shares the adapter's one
 * VideoViewSystem. Taps on a row's content area and video playback starting are both routed to the
 * LuvLetterClickListener, together with the current letter type. Binding the last row asks the
 * listener for more items when it reports that more exist. Both listeners are read without null
 * checks, so they must be set before the RecyclerView counts or binds rows.
 */
package com.ixleren.app.fanluv.room;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.service.LuvLetter;
import com.ixleren.app.fanluv.video.VideoViewListener;
import com.ixleren.app.fanluv.video.VideoViewSystem;
import com.ixleren.app.library.Logger;
import com.ixleren.app.library.util.Util;

import java.util.List;

import junit.framework.Assert;

//-----------------------------------------------------------------------------------------
public class LuvLetterListViewAdapter
        extends RecyclerView.Adapter<LuvLetterListViewAdapter.ViewHolder> {

    /**
     * Used only to convert dp values into pixels for the rows' top padding.
     */
    private Context context;
    /**
     * Each ViewHolder copies this into its item view when it is created, so changing it later
     * leaves existing rows on the old listener; the bind-time callbacks read the field only when
     * they fire.
     */
    private LuvLetterClickListener clickListener;// 등록할 리스너
    private LuvLetterListListener listListener;
    /**
     * Rows receive this at bind time, while the click callbacks read it when they fire.
     */
    private int letterType;
    private VideoViewSystem videoViewSystem;
    /**
     * Extra top offset in dp for row 0, added to a fixed 8 dp.
     */
    private int firstItemOffsetTop = 0;

    //--------------------------------------------------------------
    public class ViewHolder extends RecyclerView.ViewHolder {
        LuvLetterListItemView view;

        public ViewHolder(View itemView) {
            super(itemView);

            // All rows share the adapter's video system, so playback state is coordinated across
            // rows rather than held per row.
            view = new LuvLetterListItemView(itemView, videoViewSystem);
            view.setClickListener(clickListener);
        }
    }

    //--------------------------------------------------------------
    public LuvLetterListViewAdapter(Context context, VideoViewSystem videoViewSystem ) {

        Assert.assertNotNull(context);

        this.context = context;
        this.videoViewSystem = videoViewSystem;
    }

    //--------------------------------------------------------------
    public void setLetterType(int letterType) {
        this.letterType = letterType;
    }

    public void setClickListener(LuvLetterClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setListListener(LuvLetterListListener listListener) {
        this.listListener = listListener;
    }

    //--------------------------------------------------------------
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // create a new view
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View view = inflater.inflate(R.layout.luvletter_list_item, parent, false);

        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    //--------------------------------------------------------------
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // 첫번째 항목의 위치를 조금 아래로 내린다.
        if(position == 0) {

            View v = holder.view.getView();

            // Get any existing padding
            int left = v.getPaddingLeft();
            int right = v.getPaddingRight();
            int bottom = v.getPaddingBottom();

            // Only the top padding changes and the other sides are kept; with an offset of 16 the
            // top becomes dp(8) + dp(16), each term converted separately.
            holder.view.getView().setPadding(left, Util.dp(8,
                    context) + Util.dp(firstItemOffsetTop, context), right, bottom);

        } else {

            View v = holder.view.getView();

            // Get any existing padding
            int left = v.getPaddingLeft();
            int right = v.getPaddingRight();
            int bottom = v.getPaddingBottom();

            // Holders are recycled, so a holder that once showed row 0 would keep its extra top
            // padding unless it is reset here.
            holder.view.getView().setPadding(left, 0, right, bottom);
        }

        // The list is fetched fresh on every bind and must hold at least position + 1 items.
        final List<LuvLetter> letters = listListener.LuvLetterList_getItems();
        final LuvLetter letter = letters.get(position);

        holder.view.setLetter(letter, position);
        holder.view.setLetterType(letterType);

        // Setting a list item click listener
        holder.view.contentLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The false here marks a tap; the video callback below passes true for the same
                // letter.
                clickListener.LuvLetter_onClick_Letter(letterType, letter, false);
            }
        });

        // Load more items when the last item is bound
        if(listListener.LuvLetterList_hasMoreBottomItems() && position > 0 && letters.size() == position + 1) {
            // With 20 letters, binding position 19 requests more items starting from 19; a
            // single-item list never triggers this because position must be above 0.
            listListener.LuvLetterList_refreshBottom(position, false);
        }

        // Replaced on every bind, so a recycled video view reports the letter that is bound now,
        // not the one it showed before.
        holder.view.videoView.setVideoViewListener(new VideoViewListener() {
            @Override
            public void VideView_onPlay() {
                clickListener.LuvLetter_onClick_Letter(letterType, letter, true);
            }
        });
    }

    //--------------------------------------------------------------
    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {

        final List<LuvLetter> letters = listListener.LuvLetterList_getItems();
        // A null list counts as no rows, so onBindViewHolder is not called for it.
        return letters == null ? 0 : letters.size();
    }

    /**
     * Applied the next time row 0 is bound; nothing is redrawn here.
     */
    public void setFirstItemOffsetTop(int firstItemOffsetTop) {
        this.firstItemOffsetTop = firstItemOffsetTop;
    }

    /**
     * These lifecycle hooks only log; they hold no state to release.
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
