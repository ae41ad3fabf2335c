/*
 * Callbacks for a house screen's board menu: board-type queries, special-board updates and
 * navigation or management clicks.
 */
package com.ixleren.app.fanluv.house;

public interface HouseNavigationListener {

    public boolean isActiveBoardType(int boardType);
    public String getBoardTypeName(int boardType);
    public void updateSpecialBoard(String title, int boardType);
    public void onClick_Nav(int index);
    public void onClick_HouseManage();
}
