/*
 * Keeps one shared, lazily created in-memory copy of the temporarily saved boards read from the
 * board table. Callers must call reload to fill or refresh it, because count, get and find only
 * look at what the last reload loaded. delete works on the database alone and leaves the list
 * unchanged until the next reload.
 */
package com.ixleren.app.fanluv.editor;

import com.ixleren.app.fanluv.db.BoardTable;
import com.ixleren.app.fanluv.db.FanluvDb;

import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

/**
 * 게시물 임시저장 리스트
 */
public class EditorBoardList {
	private static EditorBoardList instance = null;
	private List<BoardTable.Row> list = new ArrayList<>();

	private EditorBoardList() {
	}

	/**
	 * 객체 반환
	 */
	public static EditorBoardList getInstance() {
		if (instance == null) {
			instance = new EditorBoardList();
		}
		return instance;
	}


	/**
	 * 리스트에서 항목 모두 삭제
	 */
	public void clear() {
		this.list.clear();
	}


	/**
	 * 항목수 반환
	 */
	public int count() {
		return this.list.size();
	}


	/**
	 * 리로드
	 */
	public void reload() {
		this.list.clear();
		// 1: 게시물 테이블
		BoardTable boardTable = (BoardTable) FanluvDb.getInstance().getTable(FanluvDb.BOARD);
		boardTable.select(this.list);
	}

	/**
	 * 리로드
	 */
	public void reload(int _boardId) {
		this.list.clear();
		BoardTable boardTable = (BoardTable) FanluvDb.getInstance().getTable(FanluvDb.BOARD);
		boardTable.select(this.list);
		for (int i = this.list.size() - 1; i >= 0; i--) {
			if (this.list.get(i).getBoardId() != _boardId) {
				this.list.remove(i);
			}
		}
	}

	/**
	 * 항목 반환
	 */
	public BoardTable.Row get(int position) {
		return this.list.get(position);
	}



	/**
	 *
	 * 게시물 삭제
	 * @param _boardId 삭제할 게시물 식별번호
	 */
	public void delete(int _boardId) {

		// Ids of zero or below fail the assertion before the table is touched.
		Assert.assertTrue(_boardId > 0);

		FanluvDb db = FanluvDb.getInstance();
		BoardTable boardTable = (BoardTable) db.getTable(FanluvDb.BOARD);
		boardTable.delete(_boardId);

	}




	/**
	 * Linear search of the loaded rows that returns the first match, or null when none matches or
	 * nothing has been loaded.
	 */
	public BoardTable.Row find(int _boardId) {

		Assert.assertTrue(_boardId > 0);

		for (int i=0; i<list.size(); i++) {
			BoardTable.Row row = list.get(i);
			if (row.getBoardId() == _boardId) {
				return row;
			}
		}

		return null;
	}
}
