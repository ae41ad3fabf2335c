/*
 * Shows the user's spaces in a RecyclerView in a saved, user-chosen order, followed by a search
 * row and a help row, and lets the space rows be reordered by dragging through the advrecyclerview
 * library. The constructor keeps a reference to the given list and sorts it in place using an
 * order map stored as JSON in SharedPreferences. After each drag, onMoveItem moves the entry in
 * that same list and saves a fresh order map. Taps on rows and popup menu choices are passed to
 * the OnClickListener set through setSpaceClickListener.
 */
package com.ixleren.app.fanluv.myspace;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;
import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.service.SpaceInfo;
import com.ixleren.app.library.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import junit.framework.Assert;

public class MySpaceListViewAdapter extends RecyclerView.Adapter<MySpaceListViewAdapter.ViewHolder> implements
        DraggableItemAdapter<MySpaceListViewAdapter.ViewHolder>{

    /**
     * The view type comes from the position alone: positions below userSpaces.size() are spaces,
     * position size() is the search row, and size()+1 is the help row.
     */
    final int VIEW_TYPE_SPACE = 1;
    final int VIEW_TYPE_ADD = 2;
    final int VIEW_TYPE_HELP = 3;

    private Context context;
    private List<SpaceInfo> userSpaces;
    private OnClickListener clickListener;

    public MySpaceListViewAdapter(Context context, List<SpaceInfo> userSpaces) {
        // Space rows get ids from getItemId that follow the SpaceInfo object itself, so a row
        // keeps its id when it is dragged.
        setHasStableIds(true);
        this.context = context;
        this.userSpaces = userSpaces;

        sortSpaceInfo();
    }

    private void sortSpaceInfo() {

        SharedPreferences sharedPreferences = context.getSharedPreferences("Fanluv", Context.MODE_PRIVATE);
        // The stored value is a JSON object that maps each space id, as a string, to an order
        // number; the default "{}" gives an empty map, so every space is then treated as new.
        String spaceOrderInfo = sharedPreferences.getString("Fanluv_Space_Order", "{}");
        Logger.d("#### " + spaceOrderInfo);

        Map<String, Double> spaceOrderMap = new HashMap<String, Double>();

        List<String> spaceIdList = new ArrayList<String>();

        Gson gson = new Gson();
        // Parsing into a raw HashMap makes Gson turn the JSON numbers into Double, which matches
        // the Double values read in the comparator.
        spaceOrderMap = gson.fromJson(spaceOrderInfo, spaceOrderMap.getClass());

        Map<String, Boolean> mapSpaceId = new HashMap<String, Boolean>();

        for (SpaceInfo info : userSpaces) {
            spaceIdList.add(Integer.toString(info.getSpaceId()));
            mapSpaceId.put(Integer.toString(info.getSpaceId()), true);
        }

        // Spaces with no saved order get 10001, 10002 and so on, in their current list order, so
        // they sort after saved ones. For example, saved {"5":1,"9":2} with current ids 9, 7, 5
        // gives 7 the value 10001 and the order 5, 9, 7.
        double num = 10000;
        for (String spaceId : spaceIdList) {
            if (!spaceOrderMap.containsKey(spaceId)) {
                num++;
                spaceOrderMap.put(spaceId, num);
            }
        }

        // The keys are copied first so entries can be removed without changing the key set while
        // it is being iterated.
        List<String> keySpaceIdList = new ArrayList<>();
        for (String key : spaceOrderMap.keySet()) {
            keySpaceIdList.add(key);
        }

        // Drops saved entries for spaces the user no longer has, so the map covers exactly the
        // current ids.
        for (String spaceId : keySpaceIdList) {
            if (!mapSpaceId.containsKey(spaceId)) {
                spaceOrderMap.remove(spaceId);
            }
        }

        // Both maps now hold the same id set, so the comparator below finds an order value for
        // every space.
        Assert.assertTrue(mapSpaceId.size() == spaceOrderMap.size());

        final Map<String, Double> finalSpaceOrderMap = spaceOrderMap;
        Collections.sort(userSpaces, new Comparator<SpaceInfo>() {
            @Override
            public int compare(SpaceInfo lhs, SpaceInfo rhs) {
                double o1 = finalSpaceOrderMap.get(Integer.toString(lhs.getSpaceId()));
                double o2 = finalSpaceOrderMap.get(Integer.toString(rhs.getSpaceId()));
                // Sorts in ascending order, so lower saved numbers appear first.
                return (o1 < o2) ? -1 : (o1 == o2) ? 0 : 1;
            }
        });
    }

    public void setSpaceClickListener(OnClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder;
        if (viewType == VIEW_TYPE_SPACE) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.space_list_item, parent, false);
            holder = new ViewHolder(v, viewType);
        } else if (viewType == VIEW_TYPE_ADD) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.space_list_search_item, parent, false);
            holder = new ViewHolder(v, viewType);
        } else if (viewType == VIEW_TYPE_HELP) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.space_list_help_item, parent, false);
            holder = new ViewHolder(v, viewType);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.space_list_item, parent, false);
            holder = new ViewHolder(v, viewType);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {

        // Besides the spaces, only the two fixed rows are counted by getItemCount, so any position
        // above size() is the help row.
        if (position < userSpaces.size()) {
            return VIEW_TYPE_SPACE;
        } else if (position == userSpaces.size()) {
            return VIEW_TYPE_ADD;
        } else {
            return VIEW_TYPE_HELP;
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Only space rows bind data and support a long list of taps; the search and help rows just
        // forward their clicks to the listener.
        if (position < userSpaces.size()) {
            holder.itemView.set(userSpaces.get(position));
            holder.itemView.setMoreClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position may be stale after a drag, so read the current one
                    int currentPosition = holder.getAdapterPosition();
                    // NO_POSITION means the holder is no longer bound to a row; the size check
                    // keeps the space list from being indexed past its end.
                    if (currentPosition == RecyclerView.NO_POSITION || currentPosition >= userSpaces.size())
                        return;
                    showPopup(currentPosition, v);
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int currentPosition = holder.getAdapterPosition();
                    if (currentPosition == RecyclerView.NO_POSITION || currentPosition >= userSpaces.size())
                        return;
                    SpaceInfo spaceInfo = userSpaces.get(currentPosition);
                    if(clickListener != null)
                        clickListener.onClick_Space(spaceInfo);
                }
            });
        } else if (userSpaces.size() == position) {
            // Every listener call is guarded because a click can come before setSpaceClickListener
            // has been called.
            holder.searchItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(clickListener != null)
                        clickListener.onClick_Search();
                }
            });
        } else {
            holder.helpItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(clickListener != null)
                        clickListener.onClick_Help();
                }
            });
        }
    }

    /**
     * index is the adapter position at the time the popup opens; the SpaceInfo is read from the
     * list only when a menu item is chosen.
     */
    public void showPopup(final int index, View v) {

        PopupMenu popup = new PopupMenu(context, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.space, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                boolean nResult = false;
                SpaceInfo spaceInfo = userSpaces.get(index);
                Logger.d(spaceInfo.toString());
                // Returning true marks the choice as handled; any other menu id returns false.
                switch (item.getItemId()) {
                    case R.id.action_space_info:
                        nResult = true;
                        if (clickListener != null) {
                            clickListener.onClick_Info(spaceInfo);
                        }
                        break;

                    case R.id.action_space_give_heart: // 하트선물하기
                        nResult = true;
                        if (clickListener != null) {
                            clickListener.onClick_Donate(spaceInfo);
                        }
                        break;
                }
                return nResult;
            }
        });
        popup.show();
    }

    @Override
    public int getItemCount() {
        // The two extra rows are the search row at position size() and the help row at size()+1.
        return userSpaces.size() + 2;   //추가 버튼 포함.
    }

    // Draggable Part
    @Override
    public long getItemId(int position) {
        // Space rows use the identity hash of their SpaceInfo object, so the id moves with the
        // object rather than with the position.
        return userSpaces.size() <= position? 0 : System.identityHashCode(userSpaces.get(position));
    }

    @Override
    public boolean onCheckCanStartDrag(ViewHolder holder, int position, int x, int y) {
        Logger.d("#### onCheckCanStartDrag " + position);
        // Only space rows can start a drag; the search and help rows cannot.
        return userSpaces.size() > position;
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(ViewHolder holder, int position) {
        Logger.d("#### onGetItemDraggableRange " + position);
        return null;
    }

    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        Logger.d("#### onMoveItem " + fromPosition + " " + toPosition);

        // Moves from or onto the search or help rows are ignored, so the list and the saved order
        // stay unchanged.
        if (fromPosition < 0 || toPosition < 0 || userSpaces.size() <= fromPosition || userSpaces.size() <= toPosition) {
            return;
        }

        move(fromPosition, toPosition);
        // The list is changed before the notify call so that RecyclerView sees the new order when
        // it rebinds the rows.
        notifyItemMoved(fromPosition, toPosition);

        // Save Position
        SharedPreferences sharedPreferences = context.getSharedPreferences("Fanluv",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();


        Map<String, Double> spaceOrderMap = new HashMap<String, Double>();

        // The order is rewritten as 1..n following the current list, so the new map replaces the
        // whole stored map. For example, ids 9, 5, 7 give {"9":1,"5":2,"7":3}. These values stay
        // below the 10001 start that sortSpaceInfo gives to new spaces.
        double num = 0;
        for (SpaceInfo info : userSpaces) {
            String spaceId = Integer.toString(info.getSpaceId());
            num++;
            spaceOrderMap.put(spaceId, num);
        }

        Gson gson = new Gson();
        String spaceOrderInfo = gson.toJson(spaceOrderMap);

        editor.putString("Fanluv_Space_Order", spaceOrderInfo);
        // commit writes to storage synchronously and blocks the caller until the write is done.
        editor.commit();
    }

    /**
     * Takes the entry out and inserts it at the target, shifting the rows in between. For example,
     * [A,B,C] moved from 0 to 2 becomes [B,C] and then [B,C,A]. Both branches run the same steps.
     */
    private void move(int fromPosition, int toPosition) {

        if (userSpaces.size() <= fromPosition || userSpaces.size() <= toPosition)
            return;

        if (fromPosition < toPosition) {
            SpaceInfo info = userSpaces.get(fromPosition);
            userSpaces.remove(info);
            userSpaces.add(toPosition, info);

        } else {
            SpaceInfo info = userSpaces.get(fromPosition);
            userSpaces.remove(info);
            userSpaces.add(toPosition, info);
        }
    }

    private void swap(int fromPosition, int toPosition) {
        SpaceInfo temp = userSpaces.get(fromPosition);
        userSpaces.set(fromPosition, userSpaces.get(toPosition));
        userSpaces.set(toPosition, temp);
    }

    @Override
    public boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
        Logger.d("#### onCheckCanDrop " + draggingPosition + " " + dropPosition);
        // Every drop is accepted here; onMoveItem does the bounds check and ignores moves that
        // involve the fixed rows.
        return true;
    }

    /**
     * Listen to user clicking on our {@link MySpaceListItemView}
     */
    public interface OnClickListener {
        /**
         * The search row and help row carry no data, so their callbacks take no argument, while
         * the space callbacks receive the SpaceInfo of the row that was tapped.
         */
        void onClick_Search();
        void onClick_Help();
        void onClick_Space(SpaceInfo spaceInfo);

        void onClick_Donate(SpaceInfo spaceInfo);       // 후원하기
        void onClick_Info(SpaceInfo spaceInfo);         // 소개보기
    }

    /**
     * Only the view wrapper that matches the view type is created; the other two fields stay null,
     * so callers must check the position before using one.
     */
    public class ViewHolder extends AbstractDraggableItemViewHolder {
        MySpaceListItemView itemView;
        MySpaceListSearchItemView searchItemView;
        MySpaceListHelpItemView helpItemView;

        public ViewHolder(View convertView, int viewType) {
            super(convertView);
            // An unknown view type fails the assertion, although onCreateViewHolder and
            // getItemViewType only ever pass the three known types.
            if (viewType == VIEW_TYPE_SPACE)
                itemView = new MySpaceListItemView(convertView);
            else if (viewType == VIEW_TYPE_ADD)
                searchItemView = new MySpaceListSearchItemView(convertView);
            else if (viewType == VIEW_TYPE_HELP)
                helpItemView = new MySpaceListHelpItemView(convertView);
            else
                Assert.assertTrue(false);
        }
    }
}
