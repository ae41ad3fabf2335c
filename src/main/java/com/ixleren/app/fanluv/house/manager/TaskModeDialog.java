/*
 * Shows a full-screen translucent dialog of moderation actions for one post. The mode passed to
 * the constructor decides, in onCreate, which buttons are visible. Each button reports a fixed
 * integer code to the listener and then dismisses the dialog, while tapping the empty area only
 * dismisses it. The board is held here only so the caller can read back which post the choice
 * applies to.
 */
package com.ixleren.app.fanluv.house.manager;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.service.Board;

public class TaskModeDialog extends Dialog {

	public static final int TASK_MODE_NORMAL = 1;
	public static final int TASK_MODE_BOARD_REVOKE = 2;
	public static final int TASK_MODE_DROP = 3;
	public static final int TASK_MODE_VIEW = 4;
	public static final int TASK_MODE_USER_REVOKE = 5;
	public static final int TASK_MODE_VIEW_REASON = 6;

	/**
	 * This is fixed at construction and read by onCreate when the dialog is first created. There
	 * is no setter, so a different set of buttons needs a new instance.
	 */
	private int taskMode = TASK_MODE_NORMAL;
	private Board board;//Note: not need to butterknife
	
	@BindView(R.id.viewDropReasonButton)
	LinearLayout viewDropReasonButton;
	
	@BindView(R.id.dropUserButton)
	LinearLayout dropUserButton;

	@BindView(R.id.revokeButton)
	LinearLayout revokeButton;
	
	@BindView(R.id.revokeText)
	TextView revokeText;
	
	@BindView(R.id.viewBoardButton)
	LinearLayout viewBoardButton;
	
	@BindView(R.id.clearButton)
	LinearLayout clearButton;

	@BindView(R.id.deleteButton)
	LinearLayout deleteButton;
	
	@BindView(R.id.deleteAndDropButton)
	LinearLayout deleteAndDropButton;
	
	@BindString(R.string.label_clear)
	String label_clear;
	
	public TaskModeDialog(Context context, int taskMode) {
		// The translucent no-title theme lets the layout, including emptyView, fill the screen.
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		this.taskMode = taskMode;
	}

	public void setOnClickListener(OnClickListener listener) {
		this.listener = listener;
	}
	
	public void setBoard(Board board) {
		this.board = board;
	}
	
	public Board getBoard() {
		return board;
	}
	
	/**
	 * This must be set before any button is clicked, because every handler calls it without a null
	 * check.
	 */
	private OnClickListener listener;
	
	public interface OnClickListener {
		public void onClick_Task(int mode);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.board_task_mode_dialog);
		ButterKnife.bind(this);
		
		// Each branch sets the visibility of all seven buttons. A mode outside the six constants
		// matches no branch and keeps the layout's default visibility.
		if (taskMode == TASK_MODE_BOARD_REVOKE) {
			viewDropReasonButton.setVisibility(View.GONE);
			viewBoardButton.setVisibility(View.VISIBLE);
			revokeButton.setVisibility(View.VISIBLE);
			
			clearButton.setVisibility(View.GONE);
			
			deleteButton.setVisibility(View.GONE);
			deleteAndDropButton.setVisibility(View.GONE);
			dropUserButton.setVisibility(View.GONE);
		} else if (taskMode == TASK_MODE_NORMAL) {
			viewDropReasonButton.setVisibility(View.GONE);
			viewBoardButton.setVisibility(View.VISIBLE);
			revokeButton.setVisibility(View.GONE);
			
			clearButton.setVisibility(View.VISIBLE);
			
			deleteButton.setVisibility(View.VISIBLE);
			deleteAndDropButton.setVisibility(View.VISIBLE);
			dropUserButton.setVisibility(View.GONE);
		} else if (taskMode == TASK_MODE_DROP) {
			viewDropReasonButton.setVisibility(View.GONE);
			viewBoardButton.setVisibility(View.GONE);
			revokeButton.setVisibility(View.GONE);
			
			clearButton.setVisibility(View.GONE);
			
			deleteButton.setVisibility(View.GONE);
			deleteAndDropButton.setVisibility(View.GONE);
			dropUserButton.setVisibility(View.VISIBLE);
			
		} else if (taskMode == TASK_MODE_VIEW) {
			viewDropReasonButton.setVisibility(View.GONE);
			viewBoardButton.setVisibility(View.VISIBLE);
			revokeButton.setVisibility(View.GONE);

			clearButton.setVisibility(View.GONE);

			deleteButton.setVisibility(View.GONE);
			deleteAndDropButton.setVisibility(View.GONE);
			dropUserButton.setVisibility(View.GONE);
		} else if (taskMode == TASK_MODE_USER_REVOKE) {
			// In USER_REVOKE mode the revoke button is relabelled with label_clear, but it still
			// reports code 8.
			viewDropReasonButton.setVisibility(View.VISIBLE);
			viewBoardButton.setVisibility(View.GONE);
			revokeButton.setVisibility(View.VISIBLE);

			clearButton.setVisibility(View.GONE);

			deleteButton.setVisibility(View.GONE);
			deleteAndDropButton.setVisibility(View.GONE);
			dropUserButton.setVisibility(View.GONE);
			
			//change label
			revokeText.setText(label_clear);

		} else if (taskMode == TASK_MODE_VIEW_REASON) {
			viewDropReasonButton.setVisibility(View.VISIBLE);
			viewBoardButton.setVisibility(View.GONE);
			revokeButton.setVisibility(View.GONE);

			clearButton.setVisibility(View.GONE);

			deleteButton.setVisibility(View.GONE);
			deleteAndDropButton.setVisibility(View.GONE);
			dropUserButton.setVisibility(View.GONE);
		}
		
	}

	@Override
	public void show() {
		super.show();
	}

	
	@OnClick(R.id.emptyView)
	void onClick_Empty(View v) {
		// This closes the dialog without calling the listener, so no task is chosen.
		dismiss();
	}
	
	
	@OnClick(R.id.dropUserButton)
	void onClick_DropUser(View v) {
		// Codes are sent as plain numbers: 7 drop user, 98 view drop reason, 99 view post, 1
		// clear, 2 delete, 3 delete and drop, and 8 revoke. Callers switch on these values.
		listener.onClick_Task(7);
		dismiss();
	}

	

	@OnClick(R.id.viewDropReasonButton)
	void onClick_ViewDropReason(View v) {
		listener.onClick_Task(98);
		dismiss();
	}
	
	
	
	
	@OnClick(R.id.viewBoardButton)
	void onClick_ViewBoard(View v) {
		listener.onClick_Task(99);
		dismiss();
	}
	
	@OnClick(R.id.clearButton)
	void onClick_Clear(View v) {
		listener.onClick_Task(1);
		dismiss();
	}
	
	@OnClick(R.id.deleteButton)
	void onClick_Delete(View v) {
		listener.onClick_Task(2);
		dismiss();
	}

	@OnClick(R.id.deleteAndDropButton)
	void onClick_DeleteAndDrop(View v) {
		listener.onClick_Task(3);
		dismiss();
	}
	

	@OnClick(R.id.revokeButton)
	void onClick_Revoke(View v) {
		listener.onClick_Task(8);
		dismiss();
	}
}
