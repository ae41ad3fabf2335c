/*
 * Maps a rank percent and a RankType to a circle image or a nickname color. Both methods check the
 * same bands in order: Staff first, then 0, up to 100, up to 300 and up to 1000. Anything above
 * 1000 falls back to the same resource as 0.
 */
package com.ixleren.app.fanluv.common;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixleren.app.fanluv.R;

import junit.framework.Assert;

public class RankUtil {
	/**
	 * The size selects the 192, 120 or 90 drawable set. Example: a User with rankPercent 250 skips
	 * the 0 and 100 checks and gets the navy circle; 1500 gets gray. A negative percent passes the
	 * up-to-100 check and gets red.
	 */
	public static void load(Context context, ImageView circle, int rankPercent, int size, RankType rankType) {
		if (size == 192) {
			if (rankType == RankType.Staff) {
				circle.setImageResource(R.drawable.thmb_circle_orange_192);
			} else if (rankPercent == 0) {
				circle.setImageResource(R.drawable.thmb_circle_gray_192);
			} else if (rankPercent <= 100) {
				circle.setImageResource(R.drawable.thmb_circle_red_192);
			} else if (rankPercent <= 300) {
				circle.setImageResource(R.drawable.thmb_circle_navy_192);
			} else if (rankPercent <= 1000) {
				circle.setImageResource(R.drawable.thmb_circle_black_192);
			} else {
				circle.setImageResource(R.drawable.thmb_circle_gray_192);
			}
		} else if (size == 120) {
			if (rankType == RankType.Staff) {
				circle.setImageResource(R.drawable.thmb_circle_orange_120);
			} else if (rankPercent == 0) {
				circle.setImageResource(R.drawable.thmb_circle_gray_120);
			} else if (rankPercent <= 100) {
				circle.setImageResource(R.drawable.thmb_circle_red_120);
			} else if (rankPercent <= 300) {
				circle.setImageResource(R.drawable.thmb_circle_navy_120);
			} else if (rankPercent <= 1000) {
				circle.setImageResource(R.drawable.thmb_circle_black_120);
			} else {
				circle.setImageResource(R.drawable.thmb_circle_gray_120);
			}
		} else if (size == 90) {
			if (rankType == RankType.Staff) {
				circle.setImageResource(R.drawable.thmb_circle_orange_90);
			} else if (rankPercent == 0) {
				circle.setImageResource(R.drawable.thmb_circle_gray_90);
			} else if (rankPercent <= 100) {
				circle.setImageResource(R.drawable.thmb_circle_red_90);
			} else if (rankPercent <= 300) {
				circle.setImageResource(R.drawable.thmb_circle_navy_90);
			} else if (rankPercent <= 1000) {
				circle.setImageResource(R.drawable.thmb_circle_black_90);
			} else {
				circle.setImageResource(R.drawable.thmb_circle_gray_90);
			}
		} else {
			// Any other size fails the assertion with an AssertionFailedError, and no image is
			// set.
			Assert.assertTrue(false);
		}
	}

	/**
	 * Same bands as load: Staff, then 0, up to 100, up to 300, up to 1000, then the fallback. The
	 * fallback color is the same as for 0.
	 */
	public static void loadNickname(Context context, TextView nickname, int rankPercent, RankType rankType) {
		if (rankType == RankType.Staff) {
			nickname.setTextColor(ContextCompat.getColor(context, R.color.color_ffac53));
		} else if (rankPercent == 0) {
			nickname.setTextColor(ContextCompat.getColor(context, R.color.color_bbbbbb));
		} else if (rankPercent <= 100) {
			nickname.setTextColor(ContextCompat.getColor(context, R.color.color_fd7979));
		} else if (rankPercent <= 300) {
			nickname.setTextColor(ContextCompat.getColor(context, R.color.color_4b6d9d));
		} else if (rankPercent <= 1000) {
			nickname.setTextColor(ContextCompat.getColor(context, R.color.color_3d3d3d));
		} else {
			nickname.setTextColor(ContextCompat.getColor(context, R.color.color_bbbbbb));
		}
	}
}
