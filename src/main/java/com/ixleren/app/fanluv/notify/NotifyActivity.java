/*
 * Shows the signed-in user's notification list with pull-down and pull-up refresh, and opens the
 * letter, board post or luv letter that a tapped notification points to. Both refresh paths feed
 * one shared list, notifyInfos, which is handed to the adapter after each successful fetch.
 * requestNext reads the largest num in that list and puts the results ahead of what is shown,
 * while requestPrev reads the smallest num and appends its results. onStart runs the first fetch
 * of older entries, so the list fills once the activity becomes visible. Taps come back through
 * NotifyListener.onClick_Notify, which picks one of three fetch methods by notify type; each one
 * shows a progress dialog, marks the row as viewed on success and starts the matching detail
 * activity with the response data as extras.
 */
package com.ixleren.app.fanluv.notify;

import android.content.Intent;
import android.os.Bundle;
import android.support.library21.custom.SwipeRefreshLayoutBottom;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.StartInfo;
import com.ixleren.app.fanluv.base.BaseActivity;
import com.ixleren.app.fanluv.base.Config;
import com.ixleren.app.fanluv.base.UserData;
import com.ixleren.app.fanluv.house.BoardViewActivity;
import com.ixleren.app.fanluv.room.LetterViewActivity;
import com.ixleren.app.fanluv.room.LuvLetterViewActivity;
import com.ixleren.app.fanluv.service.BoardType;
import com.ixleren.app.fanluv.service.GetBoardFromNotifyRequest;
import com.ixleren.app.fanluv.service.GetBoardFromNotifyResponse;
import com.ixleren.app.fanluv.service.GetLetterFromNotifyRequest;
import com.ixleren.app.fanluv.service.GetLetterFromNotifyResponse;
import com.ixleren.app.fanluv.service.GetLuvLetterFromNotifyRequest;
import com.ixleren.app.fanluv.service.GetLuvLetterFromNotifyResponse;
import com.ixleren.app.fanluv.service.GetNotifyListRequest;
import com.ixleren.app.fanluv.service.GetNotifyListResponse;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.Letter;
import com.ixleren.app.fanluv.service.NotifyInfo;
import com.ixleren.app.fanluv.service.Result;
import com.ixleren.app.library.Logger;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotifyActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, NotifyListener {
    /**
     * Adapter
     */
    private NotifyListViewAdapter adapter;

    /**
     * UI
     */
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.refreshLayoutBottom)
    SwipeRefreshLayoutBottom refreshLayoutBottom;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Data
     */
    private StartInfo startInfo;
    /**
     * Single backing list for the adapter. Its num values are the paging cursors for both refresh
     * directions, so every fetched item is added here before the adapter is refreshed.
     */
    private List<NotifyInfo> notifyInfos = new ArrayList<>();


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify);

        // 버터나이프 연결
        ButterKnife.bind(this);

        // 메뉴
        setMenu(3);

        // 데이터 전달
        Intent intent = getIntent();
        // Read from the launching intent under the key start_info; getParcelableExtra returns null
        // when the caller did not supply it.
        startInfo = intent.getParcelableExtra("start_info");

        // Toolbar 설정
        setSupportActionBar(toolbar);

        // RecyclerView 설정
        adapter = new NotifyListViewAdapter(this);
        // Registered before any data arrives, so every bound row can forward taps to
        // onClick_Notify in this activity.
        adapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The list is still empty here, so this first notification only makes the RecyclerView
        // draw an empty adapter; rows appear after the first fetch calls setData.
        adapter.notifyDataSetChanged();

        // 새로고침 - 위에서 아래로
        refreshLayout.setOnRefreshListener(this);

        // 새로고침 - 아래에서 위로
        refreshLayoutBottom.setOnRefreshListener(new SwipeRefreshLayoutBottom.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The bottom layout has its own listener interface, so this anonymous class routes
                // the pull-up gesture to onRefreshBottom, which loads older entries.
                onRefreshBottom();
            }
        });
    }

    /**
     * Menu
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.heartbox, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;

        switch (item.getItemId()) {
            case android.R.id.home:
                // The home button goes to gotoGuide instead of the default up handling, and
                // returning true marks the event as consumed.
                gotoGuide();
                result = true;
                break;
            default:
                // Every other item, including those inflated from the heartbox menu, is left to
                // the base class.
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }


    /**
     * 아래에서 위로 새로고침 (이전 데이터 얻기)
     */
    private void onRefreshBottom() {
        // Pull-up and onStart share requestPrev, so both stop refreshLayoutBottom when their
        // response arrives.
        requestPrev();
    }

    /**
     * 위에서 아래로 새로고침 (新규 데이터 얻기)
     */
    @Override
    public void onRefresh() {
        // Pull-down always asks for entries above the current largest num and stops only the top
        // spinner.
        requestNext();
    }

    /**
     * Activity 시작 - 데이터 얻기 전 처음 데이터 요청
     */
    @Override
    protected void onStart() {
        // This runs on every start, not only the first, so each return to this screen requests
        // entries below the current smallest num again. On the very first start the list is empty
        // and getMinNum returns its start value.
        super.onStart();

        // 초기 진입시 이전 통지 데이터 요청
        requestPrev();
    }


    /**
     * 가장 최신 번호 얻기 (새로고침 - 위에서 아래로)
     */
    private int getMaxNum() {
        // Starts at 0, so an empty list sends num 0. For nums 7, 12 and 9 the loop returns 12.
        int maxNum = 0;
        for (NotifyInfo item : notifyInfos) {
            if (maxNum < item.getNum()) {
                maxNum = item.getNum();
            }
        }
        return maxNum;
    }

    /**
     * 가장 오래된 번호 얻기 (새로고침 - 아래에서 위로)
     */
    private int getMinNum() {
        // Starts at 999999999, so any smaller num replaces it. An empty list returns that value
        // unchanged, and for nums 7, 12 and 9 the result is 7.
        int minNum = 999999999;
        for (NotifyInfo item : notifyInfos) {
            if (item.getNum() < minNum) {
                minNum = item.getNum();
            }
        }
        return minNum;
    }

    /**
     * Network - 新규 통지 목록 얻기
     */
    private void requestNext() {
        String userId = UserData.getInstance().getUserId();

        // 현재 제일 최신의 키 얻기
        GetNotifyListRequest req = new GetNotifyListRequest();
        req.setUserId(userId);
        int maxNum = getMaxNum();
        req.setNum(maxNum);
        // Type 2 is paired with the largest num. requestPrev pairs type 1 with the smallest num,
        // and these are the only two type values this class sends.
        req.setType(2);


        // 통신
        Call<GetNotifyListResponse> call = HttpService.api.getNotifyList(req);
        call.enqueue(new Callback<GetNotifyListResponse>() {
            @Override
            public void onResponse(Call<GetNotifyListResponse> call, Response<GetNotifyListResponse> response) {
                // 응답 데이터 얻기
                GetNotifyListResponse res = response.body();
                // Retrofit leaves body() null for non-2xx responses and empty bodies. The response
                // is logged and the top spinner stopped before returning, because everything below
                // needs res.
                if (res == null) {
                    Logger.e(response.toString());
                    refreshLayout.setRefreshing(false);
                    return;
                }
                int code = res.getCode();

                // 성공
                if (code == 0) {
                    // 데이터
                    notifyInfos.addAll(0, res.getNotifyInfos());

                    // 화면 갱신
                    adapter.setData(notifyInfos);
                    // The new entries were inserted at index 0, ahead of the existing ones, so
                    // every old row's position shifts by the number added. The full data-set
                    // notification covers that shift.
                    adapter.notifyDataSetChanged();

                    // 실패
                } else {
                    // A non-zero code is turned into a user-facing message by Result and shown in
                    // a dialog; notifyInfos is left as it was.
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                }

                // 새로고침 표시 닫기
                refreshLayout.setRefreshing(false);
            }

            // Retrofit reports transport and conversion errors here. They are only logged and the
            // spinner is stopped; no dialog is shown and the list is unchanged.
            @Override
            public void onFailure(Call<GetNotifyListResponse> call, Throwable t) {
                // 에러 발생
                Logger.e(t.toString());
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Network - 이전 통지 목록 얻기
     */
    private void requestPrev() {
        String userId = UserData.getInstance().getUserId();

        // 현재 제일 오래된 키 얻기
        GetNotifyListRequest req = new GetNotifyListRequest();
        req.setUserId(userId);
        int minNum = getMinNum();
        req.setNum(minNum);
        // Type 1 is paired with the smallest num. With an empty list this is the 999999999 start
        // value from getMinNum.
        req.setType(1);


        // 통신
        Call<GetNotifyListResponse> call = HttpService.api.getNotifyList(req);
        call.enqueue(new Callback<GetNotifyListResponse>() {
            @Override
            public void onResponse(Call<GetNotifyListResponse> call, Response<GetNotifyListResponse> response) {
                // 응답 데이터 얻기
                GetNotifyListResponse res = response.body();
                if (res == null) {
                    Logger.e(response.toString());
                    // Stops the bottom spinner rather than the top one, because this request comes
                    // from the pull-up gesture or from onStart.
                    refreshLayoutBottom.setRefreshing(false);
                    return;
                }
                int code = res.getCode();

                // 성공
                if (code == 0) {
                    // 데이터
                    Logger.d(res.toString());
                    // Appended after the existing rows, the opposite end from requestNext, so
                    // pull-down results sit above and pull-up results sit below what is already
                    // shown.
                    notifyInfos.addAll(res.getNotifyInfos());

                    // 화면 갱신
                    adapter.setData(notifyInfos);
                    adapter.notifyDataSetChanged();

                    // 실패
                } else {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                }

                // 새로고침 표시 닫기
                refreshLayoutBottom.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<GetNotifyListResponse> call, Throwable t) {
                // 에러 발생
                Logger.e(t.toString());
                // Same handling as requestNext on failure, but applied to the bottom layout.
                refreshLayoutBottom.setRefreshing(false);
            }
        });
    }

    /**
     * Notify 클릭
     */
    @Override
    public void onClick_Notify(NotifyInfo info) {
        // Types 1, 4 and 5 open a letter, types 2, 3 and 11 open a board post, and types 14 and 15
        // open a luv letter. Any other type, such as 10, 12 or 13, matches no case and nothing
        // happens.
        switch (info.getNotifyType()) {
            // 편지
            case 1:
            case 4:
            case 5:
                showLetter(info);
                break;
            // 게시글
            case 2:
            case 3:
            case 11:
                showBoard(info);
                break;
            // 루브레터
            case 14:
            case 15:
                showLuvLetter(info);
                break;
        }
    }

    /**
     * Luv-레터 확인
     */
    private void showLuvLetter(NotifyInfo info) {
        // 정보를 얻기
        String userId = UserData.getInstance().getUserId();
        GetLuvLetterFromNotifyRequest req = new GetLuvLetterFromNotifyRequest();
        req.setUserId(userId);
        req.setNum(info.getNum());
        req.setSpaceId(info.getSpaceId());
        // The request carries the notify entry's own num together with its space id, and objectId
        // is sent as the letter number.
        req.setLetterNum(info.getObjectId());


        // 통신
        Call<GetLuvLetterFromNotifyResponse> call = HttpService.api.getLuvLetterFromNotify(req);
        // Shown just before enqueue. Every callback path below, whether null body, success, error
        // code or failure, ends by calling hideNetworkProgress.
        showNetworkProgress();
        call.enqueue(new Callback<GetLuvLetterFromNotifyResponse>() {
            @Override
            public void onResponse(Call<GetLuvLetterFromNotifyResponse> call, Response<GetLuvLetterFromNotifyResponse> response) {
                // 응답 데이터 얻기
                GetLuvLetterFromNotifyResponse res = response.body();
                if (res == null) {
                    Logger.e(response.toString());
                    hideNetworkProgress();
                    return;
                }
                int code = res.getCode();

                // 성공
                if (code == 0) {
                    Logger.d(res.toString());

                    // 리스트 UI 갱신
                    adapter.setViewYn(info.getNum(), true);
                    adapter.notifyDataSetChanged();

                    // 데이터
                    Intent intent = new Intent(NotifyActivity.this, LuvLetterViewActivity.class);
                    // Passed under fixed string keys; renaming a key here means the receiving
                    // activity no longer finds the value under it.
                    intent.putExtra("space_info", res.getSpaceInfo());
                    intent.putExtra("luvletter", res.getLetter());
                    intent.putParcelableArrayListExtra("comment_list", res.getCommentList());

                    // 화면 이동
                    startActivity(intent);

                    // 실패
                } else {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                }

                // Progress Dialog 닫기
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<GetLuvLetterFromNotifyResponse> call, Throwable t) {
                // 에러 발생
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });


    }

    /**
     * 편지 확인
     */
    private void showLetter(NotifyInfo info) {
        // 정보를 얻기
        String userId = UserData.getInstance().getUserId();
        GetLetterFromNotifyRequest req = new GetLetterFromNotifyRequest();
        req.setUserId(userId);
        req.setNum(info.getNum());
        req.setSpaceId(info.getSpaceId());
        // Built the same way as the luv-letter request: notify num, space id, and objectId as the
        // letter number.
        req.setLetterNum(info.getObjectId());


        // 통신
        Call<GetLetterFromNotifyResponse> call = HttpService.api.getLetterFromNotify(req);
        showNetworkProgress();
        call.enqueue(new Callback<GetLetterFromNotifyResponse>() {
            @Override
            public void onResponse(Call<GetLetterFromNotifyResponse> call, Response<GetLetterFromNotifyResponse> response) {

                // 응답 데이터 얻기
                GetLetterFromNotifyResponse res = response.body();
                if (res == null) {
                    Logger.e(response.toString());
                    hideNetworkProgress();
                    return;
                }
                int code = res.getCode();

                // 성공
                if (code == 0) {
                    // The letter is dereferenced below for its type, so a code-0 response is
                    // expected to carry a letter.
                    Letter letter = res.getLetter();

                    // 리스트 UI 갱신
                    adapter.setViewYn(info.getNum(), true);
                    adapter.notifyDataSetChanged();

                    // 데이터
                    Intent intent = new Intent(NotifyActivity.this, LetterViewActivity.class);
                    // letter_type is sent as its own extra, read from the same Letter object that
                    // is also passed whole under the key letter.
                    intent.putExtra("letter_type", letter.getLetterType());
                    intent.putExtra("space_info", res.getSpaceInfo());
                    intent.putExtra("letter", res.getLetter());
                    intent.putParcelableArrayListExtra("comment_list", res.getCommentList());

                    // 화면 이동
                    startActivity(intent);

                    // 실패
                } else {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                }

                // Progress Dialog 닫기
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<GetLetterFromNotifyResponse> call, Throwable t) {
                // 에러 발생
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });

    }

    /**
     * 보드 확인
     */
    private void showBoard(NotifyInfo info) {
        // 정보를 얻기
        String userId = UserData.getInstance().getUserId();
        GetBoardFromNotifyRequest req = new GetBoardFromNotifyRequest();
        req.setUserId(userId);
        req.setNum(info.getNum());
        req.setBoardNum(info.getObjectId());
        req.setSpaceId(info.getSpaceId());
        // Only the board request also carries Config.VERSION as setupVersion; the letter and
        // luv-letter requests do not.
        req.setSetupVersion(Config.VERSION);


        // 통신
        Call<GetBoardFromNotifyResponse> call = HttpService.api.getBoardFromNotify(req);
        showNetworkProgress();
        call.enqueue(new Callback<GetBoardFromNotifyResponse>() {
            @Override
            public void onResponse(Call<GetBoardFromNotifyResponse> call, Response<GetBoardFromNotifyResponse> response) {
                // 응답 데이터 얻기
                GetBoardFromNotifyResponse res = response.body();
                if (res == null) {
                    Logger.e(response.toString());
                    hideNetworkProgress();
                    return;
                }
                int code = res.getCode();

                // 성공
                if (code == 0) {
                    // 데이터
                    Logger.d(res.toString());

                    // 리스트 UI 갱신
                    adapter.setViewYn(info.getNum(), true);
                    adapter.notifyDataSetChanged();

                    // 데이터
                    Intent intent = new Intent(NotifyActivity.this, BoardViewActivity.class);
                    intent.putExtra("space_info", res.getSpaceInfo());
                    intent.putExtra("house_user_info", res.getHouseUserInfo());
                    intent.putExtra("board_type", res.getBoard().getBoardType());
                    int boardType = res.getBoard().getBoardType();
                    String boardTypeName;
                    // Board types 7 and 8 take their display name from the board's own
                    // boardTypeName through BoardType.getSpecialName. Every other type is looked
                    // up by number, so type 3, for example, goes through getName(this, 3).
                    if (boardType == 7 || boardType == 8) {
                        boardTypeName = BoardType.getSpecialName(res.getBoard().getBoardTypeName());
                    } else {
                        boardTypeName = BoardType.getName(NotifyActivity.this, boardType);
                    }
                    intent.putExtra("board_type_name", boardTypeName);
                    // The response's prev and next values are passed through unchanged next to the
                    // board and its comments.
                    intent.putExtra("prev_board_nav", res.getPrev());
                    intent.putExtra("next_board_nav", res.getNext());
                    intent.putExtra("board", res.getBoard());
                    intent.putParcelableArrayListExtra("comment_list", res.getCommentList());

                    // 화면 이동
                    startActivity(intent);

                    // 실패
                } else {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                }

                // Progress Dialog 닫기
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<GetBoardFromNotifyResponse> call, Throwable t) {
                // 에러 발생
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });

    }
}
