/*
 * Callback the tutorial dialog invokes when its highlighted icon is tapped.
 */
package com.ixleren.app.fanluv.common.tutorial;

public interface TutorialEventListener {
	public void Tutorial_onClick_Icon();
}
