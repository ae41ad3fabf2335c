/*
 * Integer codes for post filter categories, with getName turning a code into its localized label
 * from app resources.
 */
package com.ixleren.app.fanluv.service;

import com.ixleren.app.fanluv.AppResource;
import com.ixleren.app.fanluv.R;

import junit.framework.Assert;

public class FilterType {
    public static final int FILTER_HUMOR = 1;
    public static final int FILTER_MISSION = 2;
    public static final int FILTER_CHEER = 3;
    public static final int FILTER_TIPS = 4;
    public static final int FILTER_QNA = 5;

    /**
     * Maps codes 1 to 5 onto label strings, so getName(4) yields the tips label; any other code,
     * such as 0, fails the JUnit assertion, which throws AssertionFailedError instead of returning
     * a name.
     */
    public static String getName(int filterType) {
        String filterName = "";
        if (filterType == FILTER_HUMOR) {
            filterName = AppResource.getString(R.string.label_filter_humor);
        } else if (filterType == FILTER_MISSION) {
            filterName = AppResource.getString(R.string.label_filter_mission);
        } else if (filterType == FILTER_CHEER) {
            filterName = AppResource.getString(R.string.label_filter_cheer);
        } else if (filterType == FILTER_TIPS) {
            filterName = AppResource.getString(R.string.label_filter_tips);
        } else if (filterType == FILTER_QNA) {
            filterName = AppResource.getString(R.string.label_filter_qna);
        } else {
            Assert.assertTrue(false);
        }
        return filterName;
    }
}
