/*
 * Lazily created single instance of the app database: file fanluv.db at VERSION 2. Its constructor
 * registers the board, letter and user tables under the ids below before anyone can call open().
 */
package com.ixleren.app.fanluv.db;

public class FanluvDb extends Database {
	static private FanluvDb		instance;
	static public final int		VERSION = 2;
	
	static final public int		BOARD = 1;
	static final public int		LETTER = 2;
	static final public int		USER = 3;
	
	static public FanluvDb getInstance() {
		if (instance == null) {
			instance = new FanluvDb();
		}
		return instance;
	}
	
	private FanluvDb() {
		super("fanluv.db", VERSION);
		
		this.addTable(BOARD, new BoardTable(this));
		this.addTable(LETTER, new LetterTable(this));
		this.addTable(USER, new UserTable(this));
	}
}
