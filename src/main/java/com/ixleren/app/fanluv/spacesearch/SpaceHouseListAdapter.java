package com.ixleren.app.fanluv.spacesearch;

import android.content.Context;

/**
 * The house search list under the name the house search screens use; all of its work is in
 * SpaceHouseSearchListAdapter.
 */
public class SpaceHouseListAdapter extends SpaceHouseSearchListAdapter {
    public SpaceHouseListAdapter(Context context, SpaceHouseListListener listener) {
        super(context, listener);
    }
}
