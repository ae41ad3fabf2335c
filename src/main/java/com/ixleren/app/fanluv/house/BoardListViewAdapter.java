/*
 * Feeds a RecyclerView with a board list whose rows come from a BoardListListener: an optional
 * block of headline rows followed by board posts. getItemCount, getItemViewType and
 * onBindViewHolder each read the listener's headline and board lists. Each maps an adapter
 * position to a row type and a list index by the same rule, so the three must change together. The
 * headline block is one top row when collapsed, and that row plus one row per headline when
 * expanded; toggleHeadlineExpand flips between the two and redraws every row. Binding also passes
 * row taps to the listener and asks it for more items when the last board item is bound.
 */
package com.ixleren.app.fanluv.house;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.service.Board;
import com.ixleren.app.library.util.Util;

import java.util.List;

import junit.framework.Assert;

public class BoardListViewAdapter extends RecyclerView.Adapter<BoardListViewAdapter.ViewHolder> {

    /**
     * Must be set before the RecyclerView first queries this adapter, because getItemCount,
     * getItemViewType and onBindViewHolder call it without a null check.
     */
    private BoardListListener listener;
    private Context context;
    /**
     * Read when a ViewHolder is built, so setTaskMode affects only holders created afterwards, not
     * rows already on screen.
     */
    private boolean isTaskMode = false;
    private boolean isHeadlineExpanded = false;
    /**
     * A value of 4 selects the gallery layout in getItemViewType; any other value selects the
     * normal list layout.
     */
    private int boardType;
    private BoardListViewType boardListViewType;

    /**
     * Declared as an inner, non-static class so its constructor can read the adapter's isTaskMode
     * and boardListViewType. Only the view field that matches viewType is set and the others stay
     * null; onBindViewHolder uses the same viewType to pick the field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        int viewType;
        BoardListItemView boardView;
        BoardListHeadlineTopItemView headlineTopView;
        BoardListHeadlineItemView headlineView;
        GalleryItemView gallaryView;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);

            this.viewType = viewType;

            if (viewType == VIEW_TYPE_GALLERY || viewType == VIEW_TYPE_GALLERY_FIRST) {
                gallaryView = new GalleryItemView(itemView);
            } else if (viewType == VIEW_TYPE_NORMAL || viewType == VIEW_TYPE_NORMAL_FIRST) {
                boardView = new BoardListItemView(itemView, isTaskMode, boardListViewType);
            } else if (viewType == VIEW_TYPE_HEADLINE_TOP) {
                headlineTopView = new BoardListHeadlineTopItemView(itemView);
            } else if (viewType == VIEW_TYPE_HEADLINE) {
                headlineView = new BoardListHeadlineItemView(itemView);
            } else {
                // An unknown view type stops here with junit's AssertionFailedError instead of
                // leaving every view field null.
                Assert.assertTrue(false);
            }
        }
    }

    /**
     * RecyclerView pools recycled holders by these values, so each must be distinct. Each FIRST
     * variant differs from its plain type only by the top padding added in onCreateViewHolder.
     */
    private static final int VIEW_TYPE_HEADLINE_TOP = 5;
    private static final int VIEW_TYPE_HEADLINE = 6;
    private static final int VIEW_TYPE_GALLERY = 1;
    private static final int VIEW_TYPE_GALLERY_FIRST = 2;
    private static final int VIEW_TYPE_NORMAL = 3;
    private static final int VIEW_TYPE_NORMAL_FIRST = 4;

    public BoardListViewAdapter(Context context, BoardListViewType boardListViewType) {
        this.context = context;
        this.boardListViewType = boardListViewType;
    }

    public void setListener(BoardListListener listener) {
        this.listener = listener;
    }

    public void setBoardType(int boardType) {
        this.boardType = boardType;
    }

    @Override
    public int getItemViewType(int itemPosition) {
        int position = itemPosition;
        List<Board> headlineItems = listener.BoardList_getHeadlineItems();

        // Example with 3 headlines: when collapsed, position 0 is the top row and position 1
        // becomes board position 0. When expanded, positions 1 to 3 are headline rows and position
        // 4 becomes board position 0, since 4 - (3 + 1) = 0.
        if (headlineItems != null && headlineItems.size() != 0) {
            if (position == 0) {
                return VIEW_TYPE_HEADLINE_TOP;
            } else if (!isHeadlineExpanded) {
                position -= 1;
            } else if (position <= headlineItems.size()) {
                return VIEW_TYPE_HEADLINE;
            } else {
                position -= headlineItems.size() + 1;
            }
        }

        int viewType = 1;

        // board type 4 is shown as a gallery
        if (boardType == 4) {
            // The FIRST variants are chosen only when there is no headline block, because
            // otherwise the headline top row comes first and carries the top padding itself. In
            // gallery mode both position 0 and position 1 are FIRST.
            if ((position == 0 || position == 1) && (headlineItems == null || headlineItems.size() == 0)) {
                viewType = VIEW_TYPE_GALLERY_FIRST;
            } else {
                viewType = VIEW_TYPE_GALLERY;
            }
        } else {
            if (position == 0 && (headlineItems == null || headlineItems.size() == 0)) {
                viewType = VIEW_TYPE_NORMAL_FIRST;
            } else {
                viewType = VIEW_TYPE_NORMAL;
            }
        }

        return viewType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        ViewHolder holder = null;

        if (viewType == VIEW_TYPE_HEADLINE_TOP) {
            // attachToRoot is false because RecyclerView adds the view to the parent itself. The
            // top row gets the same Util.dp(28, context) top padding as the FIRST board rows.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.board_list_headline_top_item, parent, false);
            v.setPadding(0, Util.dp(28, context), 0, 0);
            holder = new ViewHolder(v, viewType);
        } else if (viewType == VIEW_TYPE_HEADLINE) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.board_list_headline_item, parent, false);
            holder = new ViewHolder(v, viewType);
        } else if (viewType == VIEW_TYPE_GALLERY || viewType == VIEW_TYPE_GALLERY_FIRST) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.board_list_gallery_item, parent, false);

            if (viewType == VIEW_TYPE_GALLERY_FIRST) {
                v.setPadding(0, Util.dp(28, context), 0, 0);
            }

            holder = new ViewHolder(v, viewType);
        } else if (viewType == VIEW_TYPE_NORMAL || viewType == VIEW_TYPE_NORMAL_FIRST) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.board_list_item, parent, false);

            if (viewType == VIEW_TYPE_NORMAL_FIRST) {
                v.setPadding(0, Util.dp(28, context), 0, 0);
            }

            holder = new ViewHolder(v, viewType);
        } else {
            Assert.assertTrue(false);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(BoardListViewAdapter.ViewHolder holder, int itemPosition) {
        int position = itemPosition;

        List<Board> headlineItems = listener.BoardList_getHeadlineItems();
        final List<Board> boardItems = listener.BoardList_getItems();

        // Maps the position to a list index. Unlike getItemViewType, position 0 stays 0, so the
        // headline top row binds headline index 0. Example with 3 headlines expanded: positions 1
        // to 3 bind headline indexes 0 to 2, and position 5 binds board index 1, since 5 - 4 = 1.
        if (headlineItems != null && headlineItems.size() != 0) {
            if (!isHeadlineExpanded) {
                position = (position == 0 ? position : position - 1);
            } else if (position <= headlineItems.size()) {
                position = (position == 0 ? position : position - 1);
            } else {
                position -= headlineItems.size() + 1;
            }
        }

        // Click listeners are set again on every bind because holders are reused for other
        // positions; each anonymous listener captures its own final board.
        if (holder.viewType == VIEW_TYPE_HEADLINE_TOP) {
            final Board board = headlineItems.get(position);
            holder.headlineTopView.setBoard(board);
            holder.headlineTopView.setHeadlineExpanded(isHeadlineExpanded);
            holder.headlineTopView.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only reports the tap; the expanded state itself changes through
                    // toggleHeadlineExpand.
                    listener.BoardList_onClickHeadlineExpand();
                }
            });
        } else if (holder.viewType == VIEW_TYPE_HEADLINE) {
            final Board board = headlineItems.get(position);
            holder.headlineView.setBoard(board);
            holder.headlineView.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.BoardList_onClick(board);
                }
            });
        } else if (holder.viewType == VIEW_TYPE_GALLERY || holder.viewType == VIEW_TYPE_GALLERY_FIRST) {
            final Board board = boardItems.get(position);
            holder.gallaryView.setBoard(board);
            holder.gallaryView.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Assert.assertNotNull(listener);
                    listener.BoardList_onClick(board);
                }
            });
        } else if (holder.viewType == VIEW_TYPE_NORMAL || holder.viewType == VIEW_TYPE_NORMAL_FIRST) {
            final Board board = boardItems.get(position);
            holder.boardView.setBoard(board);

            // Hides the divider on the last board row only. Example with 3 items: indexes 0 and 1
            // show it and index 2 hides it, and a single item hides it at index 0.
            if (position == 0) {
                if (boardItems.size() == 1) {
                    holder.boardView.showListLine(false);
                } else {
                    holder.boardView.showListLine(true);
                }
            } else if (position == boardItems.size() - 1) {
                holder.boardView.showListLine(false);
            } else {
                holder.boardView.showListLine(true);
            }

            holder.boardView.boardLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Assert.assertNotNull(listener);
                    listener.BoardList_onClick(board);
                }
            });
        } else {
            Assert.assertTrue(false);
        }

        // When the listener reports more items, binding the last board item, for example index 19
        // of 20, asks it to load the next part. position must be above 0, so a list of one item
        // never triggers this.
        if (listener.BoardList_hasMoreBottomItems()) {
            // 마지막 아이템을 위한 별도의 처리.
            if (position > 0 && boardItems.size() == position + 1) {
                listener.BoardList_refreshBottom(position, false);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Must agree with the position mapping above. Example: 10 board items and 3 headlines give
        // 11 rows collapsed and 14 expanded, and with no headlines the count is 10. A null board
        // list counts as empty.
        List<Board> headlineItems = listener.BoardList_getHeadlineItems();
        int itemCount = 0;

        if (headlineItems == null || headlineItems.size() == 0) {
            List<Board> boardItems = listener.BoardList_getItems();
            itemCount = (boardItems == null ? 0 : boardItems.size());
        } else {
            List<Board> boardItems = listener.BoardList_getItems();

            if (boardItems == null) {
                itemCount = (!isHeadlineExpanded ? 1 : headlineItems.size() + 1);
            } else {
                itemCount = (!isHeadlineExpanded ? boardItems.size() + 1 : boardItems.size() + headlineItems.size() + 1);
            }
        }

        return itemCount;
    }

    public void setTaskMode(boolean mode) {
        isTaskMode = mode;
    }

    /**
     * notifyDataSetChanged is needed because the item count and the type of every position after
     * the top row depend on this flag.
     */
    public void toggleHeadlineExpand() {
        if (!isHeadlineExpanded) {
            isHeadlineExpanded = true;
        } else {
            isHeadlineExpanded = false;
        }

        notifyDataSetChanged();
    }

    public boolean isHeadlineExpanded() {
        return isHeadlineExpanded;
    }
}
