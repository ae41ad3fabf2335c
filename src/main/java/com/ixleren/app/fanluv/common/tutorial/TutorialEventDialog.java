/*
 * Shows a full-screen translucent dialog that dims everything except a round cutout around one
 * icon view, and sends taps on that icon to a listener. show() inflates the layout and places the
 * icon at the coordinates last given to setLocationIcon, so call that first. A tap calls the
 * listener, so set it before the user can tap. close() dismisses the dialog that the most recent
 * show() created, and does nothing if show() never ran.
 */
package com.ixleren.app.fanluv.common.tutorial;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixleren.app.fanluv.R;

public class TutorialEventDialog{
	private Context context;
	private TutorialEventListener listener;
	private int iconX;
	private int iconY;
	
	
	private Dialog dialog;
	
	
	public TutorialEventDialog(Context context) {
		this.context = context;
	}

	public void show() {
		dialog = new Dialog(context,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		LayoutInflater inflater = LayoutInflater.from(context);
		
		TutorialFrameLayout view =  (TutorialFrameLayout) inflater.inflate(R.layout.tutorial_event_dialog, null, false);
		
		View hilightedIcon = view.findViewById(R.id.hilightedIcon);
		hilightedIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				listener.Tutorial_onClick_Icon();
			}
		});
		// Registers the icon with the layout so the layout's onDraw cuts a transparent circle over
		// it. Clearing the icon's background leaves only what shows through that cutout.
		view.setHighlitedView(R.id.hilightedIcon);
		hilightedIcon.setBackgroundResource(0);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) hilightedIcon.getLayoutParams();
		// The left and top margins place the icon at iconX and iconY, measured from the layout's
		// top-left corner.
		params .setMargins(iconX, iconY, hilightedIcon.getWidth(), hilightedIcon.getHeight());
		hilightedIcon.setLayoutParams(params);
		
		TextView commentText = (TextView) view.findViewById(R.id.commentText);
		commentText.setText(Html.fromHtml("<font color='#ffffff'>입주한 스타의 하우스<br>스케줄을 </font><font color='#fd7979'>구독설정</font><font color='#ffffff'>을 통해<br>한번에 모아 볼 수 있어요.</font>"));
			
		dialog.setContentView(view);
		dialog.show();
	}

	public void close() {
		if(dialog!=null)
			dialog.dismiss();
	}
	
	public void setLocationIcon(int x, int y){
		iconX = x;
		iconY = y;
	}
	
	public void setListener(TutorialEventListener listener) {
		this.listener = listener;
	}
}
