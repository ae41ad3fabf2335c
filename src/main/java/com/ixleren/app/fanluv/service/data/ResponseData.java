/*
 * Keeps one in-memory cache for the whole process. It holds the board, letter, luv-letter and
 * history lists and four space response objects, so that a change made on one screen shows in
 * every list that holds the same item. Callers get it through getInstance and then read or change
 * the live lists directly. The set(...) overloads take a server response for a like, report or
 * comment change and patch every cached copy with the matching number, while the delete, modify
 * and move methods remove, replace or retype boards across the lists. onSaveInstanceState and
 * onRestoreInstanceState copy the fields into and out of an Android Bundle under matching string
 * keys.
 */
package com.ixleren.app.fanluv.service.data;

import android.os.Bundle;

import com.ixleren.app.fanluv.service.AddBoardCommentResponse;
import com.ixleren.app.fanluv.service.AddLetterCommentResponse;
import com.ixleren.app.fanluv.service.AddLuvLetterCommentResponse;
import com.ixleren.app.fanluv.service.Board;
import com.ixleren.app.fanluv.service.DeleteBoardCommentResponse;
import com.ixleren.app.fanluv.service.DeleteBoardCommentStaffResponse;
import com.ixleren.app.fanluv.service.DeleteLetterCommentResponse;
import com.ixleren.app.fanluv.service.HistoryInfo;
import com.ixleren.app.fanluv.service.Letter;
import com.ixleren.app.fanluv.service.LikeBoardResponse;
import com.ixleren.app.fanluv.service.LikeLetterResponse;
import com.ixleren.app.fanluv.service.LikeLuvLetterResponse;
import com.ixleren.app.fanluv.service.LuvLetter;
import com.ixleren.app.fanluv.service.ReportBoardResponse;
import com.ixleren.app.fanluv.service.ReportLetterResponse;
import com.ixleren.app.fanluv.service.SearchSpaceHouseResponse;
import com.ixleren.app.fanluv.service.SearchSpaceRoomResponse;
import com.ixleren.app.fanluv.service.SpaceHouseListResponse;
import com.ixleren.app.fanluv.service.SpaceRoomListResponse;
import com.ixleren.app.library.Logger;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class ResponseData {

    /**
     * Created lazily by getInstance and never cleared here, so the cache lasts as long as the
     * class stays loaded in the process.
     */
    private static ResponseData instance;

    private ArrayList<Board> boardList;  // 둘러보기 > 전체
    private ArrayList<Board> searchBoardList;  // 둘러보기 > 검색 or 필터
    private ArrayList<Board> newsBoardList;  // 둘러보기 > 공식공지
    private ArrayList<Board> reportedBoardList;  // 둘러보기 > 신고글
    private ArrayList<Board> taskedBoardList;  // 둘러보기 > 처리완료글
    private ArrayList<Board> headlineList;  // 팬피드 헤드라인
    private ArrayList<Letter> bestLetterList;  // 팬레터 best
    private ArrayList<Letter> fanLetterList;  // 팬레터 전체
    private ArrayList<LuvLetter> luvLetterList;  // 답장하기 좋은 글
    private ArrayList<Letter> feedBestLetterList;  // 피드 팬레터 best
    private ArrayList<Letter> searchLetterList;  // 피드 팬레터 검색 or 필터
    /**
     * Filled page by page through addHistoryInfos, and thinned only by deleteHistoryInfo.
     */
    private ArrayList<HistoryInfo> historyInfoList;
    /**
     * These four response objects start as null. Unlike the lists, the constructor does not create
     * them, so readers must expect null until a setter or a restore fills them.
     */
    private SpaceRoomListResponse spaceRoomListResponse;
    private SpaceHouseListResponse spaceHouseListResponse;
    private SearchSpaceRoomResponse searchSpaceRoomResponse;
    private SearchSpaceHouseResponse searchSpaceHouseResponse;

    /**
     * Private, so getInstance is the only way to get an instance. Every list starts empty and
     * non-null, so the loops in the update methods can run before any data has loaded.
     */
    private ResponseData() {
        boardList = new ArrayList<Board>();  // 둘러보기 > 전체
        searchBoardList = new ArrayList<Board>();  // 둘러보기 > 검색 or 필터
        newsBoardList = new ArrayList<Board>();  // 둘러보기 > 공식공지
        reportedBoardList = new ArrayList<Board>();  // 둘러보기 > 신고글
        taskedBoardList = new ArrayList<Board>();  // 둘러보기 > 처리완료글
        headlineList = new ArrayList<Board>();  // 팬피드 헤드라인
        bestLetterList = new ArrayList<Letter>();  // 팬레터 best
        fanLetterList = new ArrayList<Letter>(); // 팬레터 전체
        luvLetterList = new ArrayList<LuvLetter>();  // 답장하기 좋은 글
        feedBestLetterList = new ArrayList<Letter>();  // 피드 팬레터 best
        searchLetterList = new ArrayList<Letter>();  // 피드 팬레터 검색 or 필터
        historyInfoList = new ArrayList<HistoryInfo>();
    }

    /**
     * Lazy creation with a plain null check. The first call builds the instance and every later
     * call returns that same object.
     */
    public static ResponseData getInstance() {
        if (instance == null) {
            instance = new ResponseData();
        }
        return instance;
    }

    /**
     * Each getter returns the field itself, not a copy, so adding to or clearing the returned list
     * changes the shared cache that every other screen sees.
     */
    public ArrayList<Board> getBoardList() {
        return this.boardList;
    }

    public ArrayList<Board> getSearchBoardList() {
        return this.searchBoardList;
    }

    public ArrayList<Board> getNewsBoardList() {
        return this.newsBoardList;
    }

    public ArrayList<Board> getReportedBoardList() {
        return this.reportedBoardList;
    }

    public ArrayList<Board> getTaskedBoardList() {
        return this.taskedBoardList;
    }

    public ArrayList<Board> getHeadlineList() {
        return this.headlineList;
    }

    public ArrayList<Letter> getBestLetterList() {
        return this.bestLetterList;
    }

    public ArrayList<Letter> getFanLetterList() {
        return this.fanLetterList;
    }

    public ArrayList<LuvLetter> getLuvLetterList() {
        return this.luvLetterList;
    }

    public ArrayList<Letter> getFeedBestLetterList() {
        return this.feedBestLetterList;
    }

    public ArrayList<Letter> getSearchLetterList() {
        return this.searchLetterList;
    }

    public ArrayList<HistoryInfo> getHistoryInfoList() {
        return this.historyInfoList;
    }

    /**
     * May return null until a setter or onRestoreInstanceState has filled the field.
     */
    public SpaceRoomListResponse getSpaceRoomListResponse() {
        return this.spaceRoomListResponse;
    }

    public SpaceHouseListResponse getSpaceHouseListResponse() {
        return this.spaceHouseListResponse;
    }

    public SearchSpaceRoomResponse getSearchSpaceRoomResponse() {
        return searchSpaceRoomResponse;
    }

    public SearchSpaceHouseResponse getSearchSpaceHouseResponse() {
        return searchSpaceHouseResponse;
    }

    /**
     * Each key here must match the key read in onRestoreInstanceState. Renaming one without the
     * other makes that field restore as null. Null response fields are stored as null entries.
     */
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelableArrayList("boardList", this.boardList);
        outState.putParcelableArrayList("searchBoardList", this.searchBoardList);
        outState.putParcelableArrayList("newsBoardList", this.newsBoardList);
        outState.putParcelableArrayList("reportedBoardList", this.reportedBoardList);
        outState.putParcelableArrayList("taskedBoardList", this.taskedBoardList);
        outState.putParcelableArrayList("headlineList", this.headlineList);
        outState.putParcelableArrayList("bestLetterList", this.bestLetterList);
        outState.putParcelableArrayList("fanLetterList", this.fanLetterList);
        outState.putParcelableArrayList("luvLetterList", this.luvLetterList);
        outState.putParcelableArrayList("feedBestLetterList", this.feedBestLetterList);
        outState.putParcelableArrayList("searchLetterList", this.searchLetterList);
        outState.putParcelableArrayList("historyInfoList", this.historyInfoList);
        outState.putParcelable("spaceRoomListResponse", this.spaceRoomListResponse);
        outState.putParcelable("spaceHouseListResponse", this.spaceHouseListResponse);
        outState.putParcelable("searchSpaceRoomResponse", this.searchSpaceRoomResponse);
        outState.putParcelable("searchSpaceHouseResponse", this.searchSpaceHouseResponse);
    }

    /**
     * Only fields that are still unset (null, or a list still empty as the constructor leaves it)
     * take the saved value. A list that holds items is kept, so a restore never overwrites live
     * data, and an unset field whose key is missing from the bundle becomes null.
     */
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (boardList == null || boardList.isEmpty()) {
            boardList = savedInstanceState.getParcelableArrayList("boardList");
        }
        if (searchBoardList == null || searchBoardList.isEmpty()) {
            searchBoardList = savedInstanceState.getParcelableArrayList("searchBoardList");
        }
        if (newsBoardList == null || newsBoardList.isEmpty()) {
            newsBoardList = savedInstanceState.getParcelableArrayList("newsBoardList");
        }
        if (reportedBoardList == null || reportedBoardList.isEmpty()) {
            reportedBoardList = savedInstanceState.getParcelableArrayList("reportedBoardList");
        }
        if (taskedBoardList == null || taskedBoardList.isEmpty()) {
            taskedBoardList = savedInstanceState.getParcelableArrayList("taskedBoardList");
        }
        if (headlineList == null || headlineList.isEmpty()) {
            headlineList = savedInstanceState.getParcelableArrayList("headlineList");
        }
        if (bestLetterList == null || bestLetterList.isEmpty()) {
            bestLetterList = savedInstanceState.getParcelableArrayList("bestLetterList");
        }
        if (fanLetterList == null || fanLetterList.isEmpty()) {
            fanLetterList = savedInstanceState.getParcelableArrayList("fanLetterList");
        }
        if (luvLetterList == null || luvLetterList.isEmpty()) {
            luvLetterList = savedInstanceState.getParcelableArrayList("luvLetterList");
        }
        if (feedBestLetterList == null || feedBestLetterList.isEmpty()) {
            feedBestLetterList = savedInstanceState.getParcelableArrayList("feedBestLetterList");
        }
        if (searchLetterList == null || searchLetterList.isEmpty()) {
            searchLetterList = savedInstanceState.getParcelableArrayList("searchLetterList");
        }
        if (historyInfoList == null || historyInfoList.isEmpty()) {
            historyInfoList = savedInstanceState.getParcelableArrayList("historyInfoList");
        }
        // The response objects are checked only for null, because, unlike the lists, nothing gives
        // them an empty starting state.
        if (spaceHouseListResponse == null) {
            spaceHouseListResponse = savedInstanceState.getParcelable("spaceHouseListResponse");
        }
        if (spaceRoomListResponse == null) {
            spaceRoomListResponse = savedInstanceState.getParcelable("spaceRoomListResponse");
        }
        if (searchSpaceRoomResponse == null) {
            searchSpaceRoomResponse = savedInstanceState.getParcelable("searchSpaceRoomResponse");
        }
        if (searchSpaceHouseResponse == null) {
            searchSpaceHouseResponse = savedInstanceState.getParcelable("searchSpaceHouseResponse");
        }
    }

    /**
     * Removes the board from all six board lists, headlineList included. In each list only the
     * first item with the number is removed. If a list lacks the number, nothing happens to it.
     */
    public void deleteBoard(int boardNum) {
        for (Board b : boardList) {
            if (b.getBoardNum() == boardNum) {
                // The break right after remove is required. Removing during a for-each and then
                // moving to the next element would throw ConcurrentModificationException.
                boardList.remove(b);
                break;
            }
        }

        for (Board b : searchBoardList) {
            if (b.getBoardNum() == boardNum) {
                searchBoardList.remove(b);
                break;
            }
        }

        for (Board b : newsBoardList) {
            if (b.getBoardNum() == boardNum) {
                newsBoardList.remove(b);
                break;
            }
        }

        for (Board b : reportedBoardList) {
            if (b.getBoardNum() == boardNum) {
                reportedBoardList.remove(b);
                break;
            }
        }

        for (Board b : taskedBoardList) {
            if (b.getBoardNum() == boardNum) {
                taskedBoardList.remove(b);
                break;
            }
        }

        for (Board b : headlineList) {
            if (b.getBoardNum() == boardNum) {
                headlineList.remove(b);
                break;
            }
        }
    }

    /**
     * Uses an index loop but removes by object, so the first element equal to the matched board
     * goes. The break ends the scan so the loop does not go on past the removed slot.
     */
    public void deleteHeadline(int boardNum) {
        for (int i = 0; i < headlineList.size(); ++i) {
            Board board = headlineList.get(i);
            if (board.getBoardNum() == boardNum) {
                headlineList.remove(board);
                break;
            }
        }
    }

    /**
     * Replaces the item in place with set(i, board), so its position in each list is kept. Only
     * the five browse lists are searched; headlineList is left as it is. Indexed set does not
     * change the list's structure, so no ConcurrentModificationException can occur here.
     */
    public void modifyBoard(int boardNum, Board board) {
        int i;
        for (i = 0; i < boardList.size(); ++i) {
            if (boardList.get(i).getBoardNum() == boardNum) {
                boardList.set(i, board);
                break;
            }
        }

        for (i = 0; i < searchBoardList.size(); ++i) {
            if (searchBoardList.get(i).getBoardNum() == boardNum) {
                searchBoardList.set(i, board);
                break;
            }
        }

        for (i = 0; i < newsBoardList.size(); ++i) {
            if (newsBoardList.get(i).getBoardNum() == boardNum) {
                newsBoardList.set(i, board);
                break;
            }
        }

        for (i = 0; i < reportedBoardList.size(); ++i) {
            if (reportedBoardList.get(i).getBoardNum() == boardNum) {
                reportedBoardList.set(i, board);
                break;
            }
        }

        for (i = 0; i < taskedBoardList.size(); ++i) {
            if (taskedBoardList.get(i).getBoardNum() == boardNum) {
                taskedBoardList.set(i, board);
                break;
            }
        }
    }

    /**
     * Copies the server's like count rather than adding one locally. For example, a response for
     * board 12 with likeCount 7 sets heartCount to 7 and likeComplete to "y" on board 12 in each
     * of the five browse lists.
     */
    public void set(LikeBoardResponse res) {
        for (Board b : boardList) {

            if (b.getBoardNum() == res.getBoardNum()) {
                b.setLikeComplete("y");
                b.setHeartCount(res.getLikeCount());
                break;
            }
        }

        for (Board b : searchBoardList) {

            if (b.getBoardNum() == res.getBoardNum()) {
                b.setLikeComplete("y");
                b.setHeartCount(res.getLikeCount());
                break;
            }
        }

        for (Board b : newsBoardList) {

            if (b.getBoardNum() == res.getBoardNum()) {
                b.setLikeComplete("y");
                b.setHeartCount(res.getLikeCount());
                break;
            }
        }

        for (Board b : reportedBoardList) {

            if (b.getBoardNum() == res.getBoardNum()) {
                b.setLikeComplete("y");
                b.setHeartCount(res.getLikeCount());
                break;
            }
        }

        for (Board b : taskedBoardList) {

            if (b.getBoardNum() == res.getBoardNum()) {
                b.setLikeComplete("y");
                b.setHeartCount(res.getLikeCount());
                break;
            }
        }
    }

    /**
     * Marks the board as reported in each list that holds it.
     */
    public void set(ReportBoardResponse res) {
        for (Board b : boardList) {

            if (b.getBoardNum() == res.getBoardNum()) {
                b.setReportComplete("y");
                break;
            }
        }

        for (Board b : searchBoardList) {

            if (b.getBoardNum() == res.getBoardNum()) {
                b.setReportComplete("y");
                break;
            }
        }

        for (Board b : newsBoardList) {

            if (b.getBoardNum() == res.getBoardNum()) {
                b.setReportComplete("y");
                break;
            }
        }

        for (Board b : reportedBoardList) {

            if (b.getBoardNum() == res.getBoardNum()) {
                b.setReportComplete("y");
                break;
            }
        }

        for (Board b : taskedBoardList) {

            if (b.getBoardNum() == res.getBoardNum()) {
                b.setReportComplete("y");
                break;
            }
        }
    }

    /**
     * Uses the absolute commentCount from the server, which is why the add and the two delete
     * overloads below share the same body. If the server reports 5, every cached copy shows 5,
     * whatever it showed before.
     */
    public void set(AddBoardCommentResponse res) {
        for (Board b : boardList) {

            if (b.getBoardNum() == res.getBoardNum()) {
                b.setCommentCount(res.getCommentCount());
                break;
            }
        }

        for (Board b : searchBoardList) {

            if (b.getBoardNum() == res.getBoardNum()) {
                b.setCommentCount(res.getCommentCount());
                break;
            }
        }

        for (Board b : newsBoardList) {

            if (b.getBoardNum() == res.getBoardNum()) {
                b.setCommentCount(res.getCommentCount());
                break;
            }
        }

        for (Board b : reportedBoardList) {

            if (b.getBoardNum() == res.getBoardNum()) {
                b.setCommentCount(res.getCommentCount());
                break;
            }
        }

        for (Board b : taskedBoardList) {

            if (b.getBoardNum() == res.getBoardNum()) {
                b.setCommentCount(res.getCommentCount());
                break;
            }
        }
    }

    /**
     * Same update as the other comment responses: the board's commentCount becomes the server's
     * value in each browse list that holds it.
     */
    public void set(DeleteBoardCommentStaffResponse res) {
        for (Board b : boardList) {

            if (b.getBoardNum() == res.getBoardNum()) {
                b.setCommentCount(res.getCommentCount());
                break;
            }
        }

        for (Board b : searchBoardList) {

            if (b.getBoardNum() == res.getBoardNum()) {
                b.setCommentCount(res.getCommentCount());
                break;
            }
        }

        for (Board b : newsBoardList) {

            if (b.getBoardNum() == res.getBoardNum()) {
                b.setCommentCount(res.getCommentCount());
                break;
            }
        }

        for (Board b : reportedBoardList) {

            if (b.getBoardNum() == res.getBoardNum()) {
                b.setCommentCount(res.getCommentCount());
                break;
            }
        }

        for (Board b : taskedBoardList) {

            if (b.getBoardNum() == res.getBoardNum()) {
                b.setCommentCount(res.getCommentCount());
                break;
            }
        }
    }

    /**
     * Like the staff variant, it sets the server's count rather than subtracting one, so repeated
     * or out-of-order responses still end on the value the server last sent.
     */
    public void set(DeleteBoardCommentResponse res) {
        for (Board b : boardList) {

            if (b.getBoardNum() == res.getBoardNum()) {
                b.setCommentCount(res.getCommentCount());
                break;
            }
        }

        for (Board b : searchBoardList) {

            if (b.getBoardNum() == res.getBoardNum()) {
                b.setCommentCount(res.getCommentCount());
                break;
            }
        }

        for (Board b : newsBoardList) {

            if (b.getBoardNum() == res.getBoardNum()) {
                b.setCommentCount(res.getCommentCount());
                break;
            }
        }

        for (Board b : reportedBoardList) {

            if (b.getBoardNum() == res.getBoardNum()) {
                b.setCommentCount(res.getCommentCount());
                break;
            }
        }

        for (Board b : taskedBoardList) {

            if (b.getBoardNum() == res.getBoardNum()) {
                b.setCommentCount(res.getCommentCount());
                break;
            }
        }
    }

    /**
     * Removes the first matching letter from the best, full and feed-best letter lists.
     * luvLetterList and searchLetterList are not searched. The break after remove is needed for
     * the same reason as in deleteBoard.
     */
    public void deleteLetter(int letterNum) {
        for (Letter l : bestLetterList) {

            if (l.getLetterNum() == letterNum) {
                bestLetterList.remove(l);
                break;
            }
        }

        for (Letter l : fanLetterList) {

            if (l.getLetterNum() == letterNum) {
                fanLetterList.remove(l);
                break;
            }
        }

        for (Letter l : feedBestLetterList) {

            if (l.getLetterNum() == letterNum) {
                feedBestLetterList.remove(l);
                break;
            }
        }
    }

    /**
     * Only luvLetterList holds LuvLetter items, so this is the only list updated.
     */
    public void set(AddLuvLetterCommentResponse res) {
        for (LuvLetter l : luvLetterList) {

            if (l.getLetterNum() == res.getLetterNum()) {
                l.setCommentCount(res.getCommentCount());
                break;
            }
        }
    }

    /**
     * Writes the server's comment count into each of the three Letter lists that hold the letter.
     * A list without the letter is left unchanged.
     */
    public void set(AddLetterCommentResponse res) {
        for (Letter l : bestLetterList) {

            if (l.getLetterNum() == res.getLetterNum()) {
                l.setCommentCount(res.getCommentCount());
                break;
            }
        }

        for (Letter l : fanLetterList) {

            if (l.getLetterNum() == res.getLetterNum()) {
                l.setCommentCount(res.getCommentCount());
                break;
            }
        }

        for (Letter l : feedBestLetterList) {

            if (l.getLetterNum() == res.getLetterNum()) {
                l.setCommentCount(res.getCommentCount());
                break;
            }
        }
    }

    /**
     * Same body as the add overload, because the server's total is copied in rather than changed
     * by one.
     */
    public void set(DeleteLetterCommentResponse res) {
        for (Letter l : bestLetterList) {

            if (l.getLetterNum() == res.getLetterNum()) {
                l.setCommentCount(res.getCommentCount());
                break;
            }
        }

        for (Letter l : fanLetterList) {

            if (l.getLetterNum() == res.getLetterNum()) {
                l.setCommentCount(res.getCommentCount());
                break;
            }
        }

        for (Letter l : feedBestLetterList) {

            if (l.getLetterNum() == res.getLetterNum()) {
                l.setCommentCount(res.getCommentCount());
                break;
            }
        }
    }

    /**
     * Sets reportComplete to "y" on matching letters in the best, full and feed-best letter lists.
     */
    public void set(ReportLetterResponse res) {
        for (Letter l : bestLetterList) {

            if (l.getLetterNum() == res.getBoardNum()) {
                l.setReportComplete("y");
            }
        }

        for (Letter l : fanLetterList) {

            if (l.getLetterNum() == res.getBoardNum()) {
                l.setReportComplete("y");
                break;
            }
        }

        for (Letter l : feedBestLetterList) {

            if (l.getLetterNum() == res.getBoardNum()) {
                l.setReportComplete("y");
                break;
            }
        }
    }

    /**
     * Marks the luv letter as liked and takes the server's like count.
     */
    public void set(LikeLuvLetterResponse res) {
        for (LuvLetter l : luvLetterList) {

            if (l.getLetterNum() == res.getLetterNum()) {
                l.setLikeComplete("y");
                l.setLikeCount(res.getLikeCount());
                break;
            }
        }
    }

    /**
     * Besides the like flag and count, it copies bookYn and bookLikeCount from the response. The
     * continue skips non-matching letters, and the break stops at the first match, so each list is
     * updated at most once.
     */
    public void set(LikeLetterResponse res) {
        for (Letter l : bestLetterList) {
            if (l.getLetterNum() != res.getLetterNum()) {
                continue;
            }

            l.setLikeComplete("y");
            l.setLikeCount(res.getLikeCount());
            l.setBookYn(res.getBookYn());
            l.setBookLikeCount(res.getBookLikeCount());
            break;
        }

        for (Letter l : fanLetterList) {
            if (l.getLetterNum() != res.getLetterNum()) {
                continue;
            }

            l.setLikeComplete("y");
            l.setLikeCount(res.getLikeCount());
            l.setBookYn(res.getBookYn());
            l.setBookLikeCount(res.getBookLikeCount());
            break;
        }

        for (Letter l : feedBestLetterList) {
            if (l.getLetterNum() != res.getLetterNum()) {
                continue;
            }

            l.setLikeComplete("y");
            l.setLikeCount(res.getLikeCount());
            l.setBookYn(res.getBookYn());
            l.setBookLikeCount(res.getBookLikeCount());
            break;
        }
    }

    /**
     * When currentBoardType is 99, the board stays cached and only its boardType changes in the
     * five browse lists. For any other current type, the board is dropped from every list,
     * headlineList included. For example, moveBoardType(3, 40, 5) removes board 40 everywhere,
     * while moveBoardType(99, 40, 5) sets its type to 5.
     */
    public void moveBoardType(int currentBoardType, int boardNum, int toBoardType) {
        if (currentBoardType == 99) {
            for (Board b : boardList) {
                if (b.getBoardNum() == boardNum) {
                    b.setBoardType(toBoardType);
                    break;
                }
            }

            for (Board b : searchBoardList) {
                if (b.getBoardNum() == boardNum) {
                    b.setBoardType(toBoardType);
                    break;
                }
            }

            for (Board b : newsBoardList) {
                if (b.getBoardNum() == boardNum) {
                    b.setBoardType(toBoardType);
                    break;
                }
            }

            for (Board b : reportedBoardList) {
                if (b.getBoardNum() == boardNum) {
                    b.setBoardType(toBoardType);
                    break;
                }
            }

            for (Board b : taskedBoardList) {
                if (b.getBoardNum() == boardNum) {
                    b.setBoardType(toBoardType);
                    break;
                }
            }

        } else {
            // deleteBoard also clears headlineList, which the retype branch above never touches.
            deleteBoard(boardNum);
        }
    }

    /**
     * A deletedBoardNum of 0 skips the removal and only inserts. For example, addHeadline(0, h)
     * prepends h, while addHeadline(8, h) first drops board 8 from headlineList and then prepends
     * h. Index 0 keeps the newest headline first.
     */
    public void addHeadline(int deletedBoardNum, Board headline) {
        // 기존 헤드라인 삭제
        if (deletedBoardNum != 0) {
            deleteHeadline(deletedBoardNum);
        }

        // 마지막 헤드라인 추가
        headlineList.add(0, headline);
    }

    /**
     * Appends to the end and keeps whatever is already there. The parameter shadows the field, so
     * the field is reached through this.historyInfoList.
     */
    public void addHistoryInfos(List<HistoryInfo> historyInfoList) {
        this.historyInfoList.addAll(historyInfoList);
    }

    /**
     * Unlike the board loops, this has no break. Every history entry that matches spaceType 2,
     * objectType 1 and the board number has its json replaced, not just the first.
     */
    public void modifyHistoryInfoBoard(int boardNum, String json) {
        for (HistoryInfo history : historyInfoList) {
            if (history.getSpaceType() == 2 && history.getObjectType() == 1 && history.getObjectId1() == boardNum) {
                history.setJson(json);
            }
        }
    }

    /**
     * The match depends on objectType. For 1, entries match on spaceType, objectType and
     * objectId1, and objectId2 is ignored. For 2, objectId2 must match as well. Any other
     * objectType removes nothing.
     */
    public void deleteHistoryInfo(int spaceType, int objectType, int objectId1, int objectId2) {
        Logger.d("@@@@@ deleteHistoryInfo " + objectType + " " + objectId1 + " " + objectId2);
        // Matches are gathered first and removed after the loop, because removing inside the
        // for-each would throw ConcurrentModificationException.
        List<HistoryInfo> removeList = new ArrayList<HistoryInfo>();
        if (objectType == 1) {
            for (HistoryInfo history : historyInfoList) {
                if (history.getSpaceType() == spaceType
                        && history.getObjectType() == objectType
                        && history.getObjectId1() == objectId1) {

                    removeList.add(history);
                }
            }
        } else if (objectType == 2) {
            for (HistoryInfo history : historyInfoList) {
                if (history.getSpaceType() == spaceType
                        && history.getObjectType() == objectType
                        && history.getObjectId1() == objectId1
                        && history.getObjectId2() == objectId2) {

                    removeList.add(history);
                }
            }
        }

        // removeAll drops every entry equal to one gathered above, so all matches are removed, not
        // just the first.
        historyInfoList.removeAll(removeList);
    }
}
