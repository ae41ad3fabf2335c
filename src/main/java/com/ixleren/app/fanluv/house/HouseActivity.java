/*
 * Shows one house space: a collapsing header with the space's image, rank and heart count, a
 * drawer of board types, and a RecyclerView of posts. The posts live in the shared ResponseData
 * singleton, and the adapter pulls them back through this activity's BoardListListener callbacks.
 * onCreate reads the space, the user's house info and the board-type list from the launching
 * intent, then wires the views. Switching board through the popup or the drawer sets
 * currentBoardType first and then reloads. Pulling down prepends newer posts, and pulling up
 * appends older ones until an empty page clears hasMoreBottomItems. Joining, opening a post, the
 * info screen and special-board renames each make an asynchronous HttpService call that shows and
 * hides the network progress.
 */
package com.ixleren.app.fanluv.house;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.library21.custom.SwipeRefreshLayoutBottom;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.Config;
import com.ixleren.app.fanluv.base.DefaultBaseActivity;
import com.ixleren.app.fanluv.base.MyHeartManager;
import com.ixleren.app.fanluv.base.UserData;
import com.ixleren.app.fanluv.common.CachingGridLayoutManager;
import com.ixleren.app.fanluv.common.CachingLinearLayoutManager;
import com.ixleren.app.fanluv.common.ConfirmDialog;
import com.ixleren.app.fanluv.editor.EditorActivity;
import com.ixleren.app.fanluv.firebase.FirebaseUtils;
import com.ixleren.app.fanluv.heartbox.DonateActivity;
import com.ixleren.app.fanluv.house.manager.HouseManageActivity;
import com.ixleren.app.fanluv.service.Board;
import com.ixleren.app.fanluv.service.BoardType;
import com.ixleren.app.fanluv.service.EnterHouse3Request;
import com.ixleren.app.fanluv.service.EnterHouse3Response;
import com.ixleren.app.fanluv.service.GetBoardListRequest;
import com.ixleren.app.fanluv.service.GetBoardListResponse;
import com.ixleren.app.fanluv.service.GetBoardRequest;
import com.ixleren.app.fanluv.service.GetBoardResponse;
import com.ixleren.app.fanluv.service.GetHouseDetailInfoRequest;
import com.ixleren.app.fanluv.service.GetHouseDetailInfoResponse;
import com.ixleren.app.fanluv.service.HouseBoardType;
import com.ixleren.app.fanluv.service.HouseUserInfo;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.Result;
import com.ixleren.app.fanluv.service.SpaceInfo;
import com.ixleren.app.fanluv.service.SpaceType;
import com.ixleren.app.fanluv.service.UpdateSpecialBoardRequest;
import com.ixleren.app.fanluv.service.UpdateSpecialBoardResponse;
import com.ixleren.app.fanluv.service.UserHeart;
import com.ixleren.app.fanluv.service.data.ResponseData;
import com.ixleren.app.fanluv.util.NumberFormat;
import com.ixleren.app.library.Logger;
import com.ixleren.app.library.TypefaceProvider;

import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HouseActivity extends DefaultBaseActivity implements SwipeRefreshLayout.OnRefreshListener, HouseNavigationListener, BoardListListener
{
    /**
     * Request code passed to startActivityForResult when HouseInfoActivity is opened;
     * onActivityResult matches it to take back the edited space info and reload the main image.
     */
    private final int REQUEST_HOUSE_INFO_ACTIVITY = 1;

    /**
     * Label put on the join button instead of the heart cost when joining this space costs zero
     * hearts.
     */
    @BindString(R.string.label_free_enter) String str_label_free_enter;

    @BindView(R.id.mainImage) ImageView mainImage;
    @BindView(R.id.collapsing_toolbar) CollapsingToolbarLayout cToolbar;
    @BindView(R.id.fab) FloatingActionButton fab;
    @BindView(R.id.drawer_layout) DrawerLayout drawerLayout;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.navMenuLayout) LinearLayout navMenuLayout;

    @BindView(R.id.refreshLayout) SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.refreshLayoutBottom) SwipeRefreshLayoutBottom refreshLayoutBottom;

    @BindView(R.id.heartCount) TextView heartCount;
    @BindView(R.id.rank) TextView rank;
    @BindView(R.id.needHeart) TextView needHeart;
    @BindView(R.id.needHeartIcon) ImageView needHeartIcon;
    @BindView(R.id.enterHouse) View enterHouse;
    @BindView(R.id.enterHouseText) TextView enterHouseText;
    @BindView(R.id.giveHeart) View giveHeart;
    @BindView(R.id.lockLayout) View lockLayout;
    @BindView(R.id.boardTypeLayout) FrameLayout boardTypeLayout;
    @BindView(R.id.boardTypeName) TextView boardTypeName;
    /**
     * Drawer menu wrapper built over navMenuLayout. It reports selections back through
     * HouseNavigationListener and tracks the highlighted board type, the staff entries and the two
     * special-board entries.
     */
    private HouseNavigationView navigationView;

    /**
     * Fed by the RecyclerView touch listener so that flings can hide or show the board-type
     * selector.
     */
    private GestureDetectorCompat recyclerViewGestureDetector;

    /**
     * Board type whose posts are listed; it stays -1 only until onCreate sets 99 (all boards).
     * Every list request, the post screen and the editor read this field, so callers must update
     * it before calling requestBoardType.
     */
    private int currentBoardType = -1;

    /**
     * Comes from the intent with the message board (type 10) taken out, and is replaced wholesale
     * when a special-board rename succeeds. Entries of type 7 and 8 are the two special boards,
     * and their activeYn value decides whether they appear in the menus.
     */
    private ArrayList<HouseBoardType> boardTypeList; // 보드 타입 리스트
    /**
     * The user's standing in this house; its staff type decides which staff menus and boards are
     * offered. It is forwarded unchanged to every child screen.
     */
    private HouseUserInfo houseUserInfo;
    /**
     * The space being shown. It is replaced by the server's copy after a successful join and by
     * the result of HouseInfoActivity, and it is passed to every child screen under the key
     * "space_info".
     */
    private SpaceInfo spaceInfo;
    
    /**
     * Holds no posts of its own: it reads them through BoardList_getItems and the related
     * callbacks, so any change to the shared list must be followed by notifyDataSetChanged.
     */
    private BoardListViewAdapter adapter;

    private boolean hasMoreBottomItems = true; // refreshBottom 에서 PrevBoardList 를 요청했읈 때 더가져올 것이 있는지 여부

    private HouseHeaderView headerView;

    @Override
    protected void onCreate(Bundle savedInstanceStaten)
    {
        super.onCreate(savedInstanceStaten);
        // setContentView must come before the ButterKnife bind below, because the @BindView fields
        // are looked up in this layout.
        setContentView(R.layout.activity_house);
        
        // 전체 뷰 ButterKnife 설정
        ButterKnife.bind(this);

        // 콜랩싱툴바 타입페이스만 따로 지정
        Typeface tf = TypefaceProvider.get(this, "NotoSansKR-Regular.otf");
        // The collapsing toolbar draws its own title text, so the font is set on it directly, for
        // both the collapsed and the expanded state.
        cToolbar.setCollapsedTitleTypeface(tf);
        cToolbar.setExpandedTitleTypeface(tf);
        cToolbar.setExpandedTitleGravity(Gravity.BOTTOM | Gravity.LEFT);

        ///////////////////////////////////////////
        // 넘어온 파라미터 처리
        final Intent intent = getIntent();
        // The launching screen must supply all three extras under these keys. The child screens
        // started from here receive the same keys back.
        houseUserInfo = intent.getParcelableExtra("house_user_info");
        spaceInfo = intent.getParcelableExtra("space_info");
        boardTypeList = intent.getParcelableArrayListExtra("board_type_list");
        ///////////////////////////////////////////

        ///////////////////////////////////////////
        // 메시지 게시판 제거
        for(HouseBoardType b : boardTypeList)
        {
            // Removing from the list inside a for-each works only because the loop breaks at once;
            // iterating on after the removal would throw ConcurrentModificationException. Only the
            // first type-10 entry is removed.
            if( b.getBoardType() == 10 ) // 10이 메시지 게시판
            {
                boardTypeList.remove(b);
                break;
            }
        }
        ///////////////////////////////////////////

        Assert.assertNotNull(spaceInfo);
        Assert.assertNotNull(houseUserInfo);
        Assert.assertNotNull(boardTypeList);

        // 툴바 설정
        rank.setText(String.format("%d", spaceInfo.getRank()));
        heartCount.setText(String.format(NumberFormat.toStringFromNumber(spaceInfo.getHeartCount())));

        // 스페이스 타입 확인
        Assert.assertTrue(spaceInfo.getSpaceType() == 2);

        // 가입선언이 되어 있는지 여부
        setIsMember(spaceInfo.getIsMember().equals("y"));

        // 스페이스 이름 변경
        toolbar.setTitle(SpaceType.getStarActivityName(spaceInfo));
        // The title is set on the toolbar before it becomes the support action bar, so the bar
        // starts out showing the space name.
        setSupportActionBar(toolbar);

        final ActionBar ab = getSupportActionBar();
        // The home button shows a menu icon, and onOptionsItemSelected answers android.R.id.home
        // by opening the drawer instead of navigating up.
        ab.setHomeAsUpIndicator(R.drawable.ic_menu);
        ab.setDisplayHomeAsUpEnabled(true);

        // 네비게이션 내비게이션드로워 설정
        NavigationView navigationView = (NavigationView)findViewById(R.id.nav_view);
        // This local NavigationView shadows the field of the same name. It only gets
        // check-and-close handling here, and further down it also supplies the header view, while
        // this.navigationView is the HouseNavigationView.
        if(navigationView != null) setupDrawerContent(navigationView);

        // 플로팅엑션버튼 콜백리스너 설정
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // gotoEditor lets only members write; a non-member gets a toast instead.
                gotoEditor();
            }
        });

        // 메인이미지 설정
        setMainImage(spaceInfo.getMainImage());

        // 하트 정보 설정
        if(spaceInfo.getNeedHeart() == 0)
        {
            // With a zero heart cost, the free-entry label is shown and the cost number and its
            // icon are hidden. Otherwise the cost is shown as a plain integer, for example 30
            // becomes "30".
            enterHouseText.setText(str_label_free_enter);
            needHeart.setVisibility(View.GONE);
            needHeartIcon.setVisibility(View.GONE);
        }
        else
        {
            needHeart.setText(Integer.toString(spaceInfo.getNeedHeart()));
        }

        ////////////////////////////
        // 리스트 뷰 게시물 초기화
        currentBoardType = 99;
        // The list opens on board 99 (all boards) in a single column. requestBoardType later swaps
        // in a two-column grid for the gallery board (4) and goes back to a linear layout for
        // every other board.
        adapter = new BoardListViewAdapter(this, BoardListViewType.HOUSE);
        adapter.setBoardType(currentBoardType);
        recyclerView.setLayoutManager(new CachingLinearLayoutManager(this)); // default
        recyclerView.setAdapter(adapter);

        /////////////////////////////////////////////////////////////////////////
        // 버튼 가림처리를 위한 리스너
        recyclerViewGestureDetector = new GestureDetectorCompat(this, new GestureDetector.OnGestureListener()
        {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Screen Y grows downward, so a start point lower than the end point means an
                // upward fling. For example, e1.y 800 and e2.y 300 give up = true, and the
                // board-type selector is hidden; a downward fling shows it again.
                boolean up = e1.getY() > e2.getY();

                if (up) {
                    // hide your button here
                    boardTypeLayout.setVisibility(View.GONE);
                } else {
                    // show your button here
                    boardTypeLayout.setVisibility(View.VISIBLE);
                }
                // Returning false leaves the fling unconsumed, so the detector never interferes
                // with the list's own scrolling.
                return false;
            }
        });

        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener()
        {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e)
            {
                // Every touch reaches the detector, but false is returned so the RecyclerView
                // keeps handling the gesture itself; this listener only observes.
                recyclerViewGestureDetector.onTouchEvent(e);
                return false;
            }
            @Override public void onTouchEvent(RecyclerView rv, MotionEvent e) {}
            @Override public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}
        });
        /////////////////////////////////////////////////////////////////////////

        adapter.notifyDataSetChanged();
        // The adapter gets its items, headlines and board-number bounds from this activity through
        // the listener set here.
        adapter.setListener(this);

        ///////////////////////////////////////////
        // set recycle view
        // 새글 가져오기
        refreshLayout.setOnRefreshListener(this);
        ///////////////////////////////////////////

        this.navigationView = new HouseNavigationView(this, navMenuLayout, drawerLayout);
        // This activity implements HouseNavigationListener, so drawer actions such as board picks,
        // house management, activity checks and special-board renames come back through its
        // overridden callbacks.
        this.navigationView.setOnClickListener(this);

        // 스태프이면 운영자 전용 메뉴를 보여준다
        final int staffType = houseUserInfo.getStaffType();
        // Staff types 1, 2 and 3 unlock the drawer's operator menu. The board-type popup uses its
        // own test and adds the staff board (9) for any staff type other than 0.
        boolean isStaff = staffType == 1 || staffType == 2 || staffType == 3;
        this.navigationView.setStaff(isStaff);

        // special_1, special_2 특별한 게시판. 활성화 여부 설정
        initBoardTypeList();

        // 첫페이지 보드 타입은 전체보기(99)
        this.navigationView.setBoardType(99);

        // 네비게이션 헤더 설정
        headerView = new HouseHeaderView(this, navigationView.getHeaderView(0));
        headerView.setData(houseUserInfo, spaceInfo);
        headerView.setOnClickListener(new HouseHeaderView.OnClickListener()
        {
            @Override
            public void onClick_NickInfo() {
                // Opens the nickname info screen without passing any extras.
                final Intent intent = new Intent(HouseActivity.this, HouseNickinfoActivity.class);
                startActivity(intent);
            }
        });

        refreshLayoutBottom.setOnRefreshListener(new SwipeRefreshLayoutBottom.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // A pull-up at the bottom edge loads the next older page, and requestPrev stops
                // the bottom spinner once it finishes or has nothing left to fetch.
                BoardList_refreshBottom(0, true);
            }
        });

    }

    /**
     * Enables the drawer's special board 1 for an entry of type 7, and special board 2 for an
     * entry of type 8, when that entry's activeYn is "y". It only ever switches entries on. It
     * runs at startup and again after updateSpecialBoard replaces the list.
     */
    private void initBoardTypeList()
    {
        for(int i=0; i<boardTypeList.size(); i++)
        {
            final HouseBoardType t = boardTypeList.get(i);

            if( t.getBoardType() == 7 &&
                t.getActiveYn().equals("y") ) // 존재하고 활성화 되어 있으면
            {
                navigationView.setSpecialBoard1(true);
            }

            if( t.getBoardType() == 8 &&
                    t.getActiveYn().equals("y") ) // 존재하고 활성화 되어 있으면
            {
                navigationView.setSpecialBoard2(true);
            }
        }
    }

    /**
     * Glide loads the image asynchronously and shows the sample house drawable until it arrives.
     * Besides onCreate, this is used when HouseInfoActivity returns an updated space.
     */
    private void setMainImage(String mainImagePath)
    {
        // 메인이미지 설정
        Glide.with(this).load(mainImagePath).
                placeholder(R.drawable.img_sample_house).
                into(mainImage);
    }

    /**
     * Membership is read from spaceInfo's isMember flag each time the FAB is pressed. The editor
     * receives mode 1, the space, the user's house info, the current board type and the full
     * board-type list.
     */
    private void gotoEditor()
    {
        if(spaceInfo.getIsMember().equals("y")) // 가입신청한 회원이면 에디터 페이지로 이동
        {
            final Intent intent = new Intent(this, EditorActivity.class);
            intent.putExtra("editor_mode", 1);
            intent.putExtra("space_info", spaceInfo);
            intent.putExtra("house_user_info", houseUserInfo);
            intent.putExtra("board_type", currentBoardType);
            intent.putParcelableArrayListExtra("board_type_list", boardTypeList);

            startActivity(intent);
        }
        else // 비회원에게 알려주고 새글쓰기 블럭킹
        {
            showToast(String.format(getString(R.string.format_use_after_enter),
                    SpaceType.getStarActivityName(spaceInfo)));
        }
    }

    /**
     * Item taps in the adapter land here and lead to requestBoardView, which fetches the full post
     * before opening it.
     */
    @Override
    public void BoardList_onClick(Board board)
    {
        requestBoardView(board);
    }

    /**
     * The list returned here is the one requestNext and requestPrev add to before they notify the
     * adapter, so the adapter and those requests share the same ResponseData list.
     */
    @Override
    public List<Board> BoardList_getItems()
    {
        final List<Board> items = ResponseData.getInstance().getBoardList();
        return items;
    }

    /**
     * The gallery board (4) gets null and so shows no headlines; every other board gets the shared
     * headline list.
     */
    @Override
    public List<Board> BoardList_getHeadlineItems()
    {
        // 헤드라인의 경우 갤러리게시판(4) 이외에서만 사용한다
        return currentBoardType == 4 ? null :
                ResponseData.getInstance().getHeadlineList();
    }

    @Override
    public void BoardList_onClickHeadlineExpand()
    {
        adapter.toggleHeadlineExpand(); // 펼치기, 접기
    }

    /**
     * The position argument plays no part; the next page always starts below the lowest loaded
     * board number.
     */
    @Override
    public void BoardList_refreshBottom(int position, boolean showProgress)
    {
        requestPrev(showProgress);
    }

    /**
     * Turns false once requestPrev gets an empty page, and true again whenever requestBoardType
     * loads a board.
     */
    @Override
    public boolean BoardList_hasMoreBottomItems()
    {
        return hasMoreBottomItems;
    }

    /**
     * Lowest board number among the loaded posts, which requestPrev sends as the cursor for the
     * older page.
     */
    @Override
    public int BoardList_getMinBoardNum()
    {
        final List<Board> items = BoardList_getItems();
        return BoardListUtils.getMinBoardNum(items);
    }

    /**
     * Highest board number among the loaded posts, which requestNext sends as the cursor for newer
     * posts.
     */
    @Override
    public int BoardList_getMaxBoardNum()
    {
        final List<Board> items = BoardList_getItems();
        return BoardListUtils.getMaxBoardNum(items);
    }

    /**
     * Fetches the full post and its comments for the tapped item, then opens BoardViewActivity.
     * The progress overlay is hidden on every exit: a null body, as Retrofit gives for a non-2xx
     * reply; a non-zero result code, whose message is shown in a dialog; a network failure; and
     * success.
     */
    private void requestBoardView(final Board board)
    {
        Logger.d(board.toString());

        UserData ud = UserData.getInstance();
        String userId = ud.getUserInfo().getUserId();
        int boardNum = board.getBoardNum();

        GetBoardRequest req = new GetBoardRequest();
        req.setUserId(userId);
        req.setSpaceId(spaceInfo.getSpaceId());
        req.setBoardType(currentBoardType);
        req.setBoardNum(boardNum);
        req.setSetupVersion(Config.VERSION);

        Call<GetBoardResponse> call = HttpService.api.getBoard(req);
        showNetworkProgress();
        call.enqueue(new Callback<GetBoardResponse>()
        {
            @Override
            public void onResponse(Call<GetBoardResponse> call, Response<GetBoardResponse> response) {
                GetBoardResponse res = response.body();
                if (res == null) {
                    hideNetworkProgress();
                    return;
                }

                int code = res.getCode();

                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                    hideNetworkProgress();
                    return;
                }

                Logger.d(res.toString());

                final Intent intent = new Intent(HouseActivity.this, BoardViewActivity.class);
                intent.putExtra("space_info", spaceInfo);
                intent.putExtra("house_user_info", houseUserInfo);
                intent.putExtra("board_type", currentBoardType); // 게시판 타입

                // 스페셜 게시판의 경우 서버로 받아온 게시판 타입으로 지정한다
                String name = null;
                // Special boards (7, 8) take their display name from the tapped post's own
                // board-type name. Other boards use getBoardTypeName, so in the all-boards view
                // the name is that of board 99.
                if(currentBoardType == 7 || currentBoardType == 8)
                    name = BoardType.getSpecialName(board.getBoardTypeName());
                else
                    name = getBoardTypeName(currentBoardType);
                intent.putExtra("board_type_name", name);

                intent.putParcelableArrayListExtra("board_type_list", boardTypeList);
                intent.putExtra("prev_board_nav", res.getPrev());
                intent.putExtra("next_board_nav", res.getNext());

                // 조회수를 반영한다
                board.setViewCount(res.getBoard().getViewCount());
                // Before this point the tapped list item has been given the server's fresh view
                // count, and onStart's notifyDataSetChanged shows it when this screen comes back.
                Assert.assertNotNull(board.getHeadlineYn());
                intent.putExtra("board", res.getBoard());
                intent.putParcelableArrayListExtra("comment_list", res.getCommentList());

                // The next and previous post references from the response go along, so the post
                // screen can step between neighbours.
                startActivity(intent);

                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<GetBoardResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }

    /**
     * Members see the give-heart button; non-members see the join button and the lock overlay.
     * This runs once at startup from the isMember flag and again after a successful join.
     */
    void setIsMember(boolean isMember)
    {
        if(isMember)
        {
            giveHeart.setVisibility(View.VISIBLE);
            enterHouse.setVisibility(View.GONE);
            lockLayout.setVisibility(View.GONE);
        }
        else
        {
            giveHeart.setVisibility(View.GONE);
            enterHouse.setVisibility(View.VISIBLE);
            lockLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.house, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts as true, so every handled item reports consumption; only unknown items defer to
        // the base class.
        boolean res = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                drawerLayout.openDrawer(GravityCompat.START);
                break;
            case R.id.action_close:
                finish();
                break;
            case R.id.action_search:
                gotoSearch();
                break;
            default:
                res = super.onOptionsItemSelected(item);
                break;
        }

        return res;
    }

    /**
     * Search always opens on board 99 (all boards), named through BoardType.getName, whatever
     * board is listed at the moment.
     */
    private void gotoSearch()
    {
        Intent intent = new Intent(this, HouseSearchActivity.class);
        intent.putExtra("space_info", spaceInfo);
        intent.putExtra("house_user_info", houseUserInfo);
        intent.putExtra("board_type", 99);
        intent.putExtra("board_type_name", BoardType.getName(this, 99));
        intent.putExtra("board_type_list", boardTypeList);
        startActivity(intent);
    }

    /**
     * Selecting an item only checks it and closes the drawer; board switching goes through
     * HouseNavigationView instead.
     */
    private void setupDrawerContent(NavigationView navigationView)
    {
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        menuItem.setChecked(true);
                        drawerLayout.closeDrawers();
                        return true;
                    }
                });
    }

    /**
     * Special boards 7 and 8 have names set per house, so they are looked up in boardTypeList.
     * Every other type gets its fixed name from BoardType. A special type missing from the list
     * fails the assertion.
     */
    @Override
    public String getBoardTypeName(int boardType)
    {
        if ((boardType == 7 || boardType == 8)) {
            for (HouseBoardType b : boardTypeList) {
                if (b.getBoardType() == boardType) {
                    return b.getBoardName();
                }
            }
            Assert.assertTrue(false);
            return "";
        }

        return BoardType.getName(this, boardType);
    }

    @OnClick(R.id.boardTypeLayout)
    void onClick_BoardType(View view)
    {
        // The theme wrapper makes the popup use the PopupMenu style instead of the activity's
        // theme.
        final Context wrapper = new ContextThemeWrapper(this, R.style.PopupMenu);
        final PopupMenu popup = new PopupMenu(wrapper, view);
        final Menu menu = popup.getMenu();

        // Each item id is the board type number itself, so onSelected_BoardType reads the chosen
        // type straight from getItemId. For example, the gallery item has id 4.
        menu.add(0, 99, 0, R.string.board_type_all_name);
        menu.add(0, 1, 0, R.string.board_type_1_name);
        menu.add(0, 2, 0, R.string.board_type_2_name);
        menu.add(0, 3, 0, R.string.board_type_3_name);
        menu.add(0, 4, 0, R.string.board_type_4_name);
        menu.add(0, 6, 0, R.string.board_type_6_name);

        // special 1, 2
        for(int i=0; i<boardTypeList.size(); i++)
        {
            HouseBoardType boardType = boardTypeList.get(i);
            if((boardType.getBoardType() == 7 || boardType.getBoardType() == 8)
                    && boardType.getActiveYn().equals("y"))
            {
                // Only special boards whose activeYn is "y" are offered, each labelled through
                // BoardType.getSpecialName from its per-house name.
                menu.add(0, boardType.getBoardType(), 0, BoardType.getSpecialName(boardType.getBoardName()));
            }
        }

        // 스태프일 경우
        if(houseUserInfo.getStaffType() != 0)
            menu.add(0, 9, 0, R.string.board_type_staff_name);

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                onSelected_BoardType(item);
                // Returning false after handling leaves the click unconsumed; the popup closes
                // either way.
                return false;
            }
        });

        popup.show();
    }

    /**
     * Loads the newest page of the current board and replaces the shared list. The request uses
     * the currentBoardType field, so callers set it first; the parameter only moves the drawer's
     * highlight once the reply arrives.
     */
    private void requestBoardType(final int boardType)
    {
        String userId = UserData.getInstance().getUserId();

        // request
        GetBoardListRequest req = new GetBoardListRequest();
        req.setUserId(userId);
        req.setSpaceId(spaceInfo.getSpaceId());
        // Same kind of request as requestPrev (type 1), but the cursor is Integer.MAX_VALUE
        // instead of the lowest loaded number, so the page starts above every board number.
        req.setBoardNum(Integer.MAX_VALUE);
        req.setBoardType(currentBoardType);
        req.setType(1);

        Call<GetBoardListResponse> call = HttpService.api.getBoardList(req);
        showNetworkProgress();
        call.enqueue(new Callback<GetBoardListResponse>()
        {
            @Override
            public void onResponse(Call<GetBoardListResponse> call, Response<GetBoardListResponse> response) {
                GetBoardListResponse res = response.body();
                if (res == null) {
                    hideNetworkProgress();
                    return;
                }

                int code = res.getCode();

                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                    hideNetworkProgress();
                    return;
                }

                ResponseData.getInstance().setBoardList(res.getBoards());
                hasMoreBottomItems = true; // a new board's older pages are still to be fetched

                // The layout manager is rebuilt on every load, because the gallery board (4) needs
                // a two-column grid and all other boards a single column. Switching from 4 to 1,
                // for example, puts back a linear manager.
                if(currentBoardType == 4)
                {
                    recyclerView.setLayoutManager(new CachingGridLayoutManager(HouseActivity.this, 2));
                    adapter.setBoardType(currentBoardType);
                    adapter.notifyDataSetChanged();
                }
                else
                {
                    recyclerView.setLayoutManager(new CachingLinearLayoutManager(HouseActivity.this));
                    adapter.setBoardType(currentBoardType);
                    adapter.notifyDataSetChanged();
                }

                navigationView.setBoardType(boardType);

                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<GetBoardListResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }

    /**
     * Handles a pick from the board-type popup. A special board whose activeYn is "n" is ignored.
     * Picking the board already listed does nothing, so no request is sent.
     */
    private void onSelected_BoardType(MenuItem item)
    {
        int boardType = item.getItemId();
        Logger.d("boardType " + boardType);

        if((boardType == 7 || boardType == 8)) // 스페샬
        {
            HouseBoardType houseBoardType = null;
            for(HouseBoardType b : boardTypeList)
            {
                if(b.getBoardType() == boardType)
                {
                    houseBoardType = b;
                    break;
                }
            }

            if(houseBoardType.getActiveYn().equals("n")) // 보류중이면 클릭 무시
            {
                return;
            }
        }

        // currentBoardType and the selector label change before the request is sent, so
        // requestBoardType reads the new type.
        if(currentBoardType != item.getItemId())
        {
            currentBoardType = item.getItemId();
            boardTypeName.setText(item.getTitle());
            requestBoardType(currentBoardType);
        }
    }

    /**
     * Opens the donation screen for this space; the button is visible only to members.
     */
    @OnClick(R.id.giveHeart)
    void onClick_GiveHeart(View view) // 버튼 누르면 후원하기 창으로 이동
    {
        final Intent intent = new Intent(this, DonateActivity.class);
        intent.putExtra("space_info", spaceInfo);
        startActivity(intent);
    }

    @OnClick(R.id.enterHouse)
    void onClick_EnterHouse(View view)
    {
        // The confirmation text differs for free and paid entry. The server is asked only when the
        // positive button is pressed.
        ConfirmDialog dialog = new ConfirmDialog(this);
        if(spaceInfo.getNeedHeart() == 0)
            dialog.setMessage(getString(R.string.message_confirm_enter_space_free));
        else
            dialog.setMessage(getString(R.string.message_confirm_enter_space));
        dialog.setOnClickListener(new ConfirmDialog.OnClickListener() {
            @Override
            public void onPositiveClick() {
                requestEnter();
            }
            @Override
            public void onNegativeClick() {
            }
        });
        dialog.show();
    }

    /**
     * Asks the server to join this space. Status 1008 is handled on its own: the returned heart
     * data is stored and MyHeartManager is re-initialised before the matching message is shown,
     * and the user stays a non-member. Any other non-zero status is only logged.
     */
    private void requestEnter()
    {
        UserData ud = UserData.getInstance();

        // request
        EnterHouse3Request req = new EnterHouse3Request();
        req.setUserId(ud.getUserInfo().getUserId());
        req.setSpaceId(spaceInfo.getSpaceId());

        Call<EnterHouse3Response> call = HttpService.api.enterHouse3(req);
        showNetworkProgress();
        call.enqueue(new Callback<EnterHouse3Response>()
        {
            @Override
            public void onResponse(Call<EnterHouse3Response> call, Response<EnterHouse3Response> response) {
                EnterHouse3Response res = response.body();
                if (res == null) {
                    hideNetworkProgress();
                    return;
                }

                int code = res.getCode();

                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                    hideNetworkProgress();
                    return;
                }

                int status = res.getStatus();

                if (status == 1008) {
                    // 하트 정보를 업데이트하고 메시지를 보여준다
                    UserData ud = UserData.getInstance();
                    ud.setUserHeart(res.getUserHeart());
                    UserHeart userHeart = ud.getUserHeart();
                    MyHeartManager.getInstance().init(userHeart.getRemainCount(), userHeart.getRemainSecond());

                    String message = Result.getMessage(status);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                    hideNetworkProgress();
                    return;
                } else if (status != 0) // 그래도 0이 아니면.. 에러임
                {
                    Logger.d(res.toString());
                    hideNetworkProgress();
                    return;
                }

                Assert.assertNotNull(res.getUserHeart());
                Assert.assertNotNull(res.getSpaceInfo());

                // The server's copy replaces spaceInfo, so gotoEditor, the child screens and the
                // completion message read the updated space.
                spaceInfo = res.getSpaceInfo();

                lockLayout.setVisibility(View.GONE);
                setIsMember(true);

                // 유저 정보 업데이트
                UserData ud = UserData.getInstance();
                ud.setUserHeart(res.getUserHeart());
                // The joined space is added to the user's stored spaces next to the refreshed
                // heart data.
                ud.addUserSpace(res.getSpaceInfo());

                // 사용자 하트 수 업데이트
                UserHeart userHeart = ud.getUserHeart();
                // MyHeartManager is restarted from the server's remaining heart count and seconds,
                // so its countdown matches the new balance.
                MyHeartManager.getInstance().init(userHeart.getRemainCount(), userHeart.getRemainSecond());

                // 파베: 유저가 가입을 한 경우 뉴스레터에 가입을 자동으로 설정
                FirebaseUtils.getInstance().addNewsLetterTopic(res.getSpaceInfo().getSpaceId());

                String message = String.format(getString(R.string.format_enter_complete),
                        SpaceType.getStarActivityName(spaceInfo));
                showDialog(message);

                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<EnterHouse3Response> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }

    /**
     * Back closes an open drawer first; only a second press leaves the activity.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.d("@@@ HouseActivity.onStart");
        // The tapped post's view count was updated before BoardViewActivity opened, so the adapter
        // redraws each time this activity becomes visible again.
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void onResume() {
        super.onResume();
        Logger.d("@@@ HouseActivity.onResume");
    }

    /**
     * Drawer counterpart of onSelected_BoardType. It also makes the FAB visible and takes the
     * label from getBoardTypeName, so special boards show their per-house names. Choosing the
     * board already listed sends no request.
     */
    @Override
    public void onClick_Nav(int boardType)
    {
        if(currentBoardType != boardType)
        {
            currentBoardType = boardType;
            fab.setVisibility(View.VISIBLE);

            String name = getBoardTypeName(boardType); // 액션바에 표시될 게시판 타입 이름
            boardTypeName.setText(name);
            requestBoardType(currentBoardType);
        }
    }

    @Override
    public void onClick_HouseManage() {
        Intent intent = new Intent(this, HouseManageActivity.class);
        intent.putExtra("house_user_info", houseUserInfo);
        intent.putExtra("space_info", spaceInfo);
        intent.putParcelableArrayListExtra("board_type_list", boardTypeList);
        startActivity(intent);
    }

    /**
     * A board type missing from boardTypeList counts as inactive, like one whose activeYn is
     * anything other than "y".
     */
    @Override
    public boolean isActiveBoardType(int boardType)
    {
        for(HouseBoardType b : boardTypeList)
        {
            if(b.getBoardType() == boardType)
            {
                return b.getActiveYn().equals("y");
            }
        }

        // 없는 경우 false 를 리턴한다 (inactive)
        return false;
    }

    /**
     * Renames a special board on the server; a null or empty name returns before any request. On
     * success the server's full board-type list replaces the local one, and initBoardTypeList
     * enables the drawer entries again.
     */
    @Override
    public void updateSpecialBoard(String boardName, int boardType)
    {
        if(boardName == null || boardName.length() == 0) return;

        UserData ud = UserData.getInstance();
        String userId = ud.getUserId();

        // request
        UpdateSpecialBoardRequest req = new UpdateSpecialBoardRequest();
        req.setUserId(userId);
        req.setSpaceId(spaceInfo.getSpaceId());
        req.setBoardName(boardName);
        req.setBoardType(boardType);

        Call<UpdateSpecialBoardResponse> call = HttpService.api.updateSpecialBoard(req);
        showNetworkProgress();
        call.enqueue(new Callback<UpdateSpecialBoardResponse>() {
            @Override
            public void onResponse(Call<UpdateSpecialBoardResponse> call, Response<UpdateSpecialBoardResponse> response) {
                UpdateSpecialBoardResponse res = response.body();
                if (res == null) {
                    hideNetworkProgress();
                    return;
                }

                int code = res.getCode();

                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                    hideNetworkProgress();
                    return;
                }

                Logger.d(res.toString());

                boardTypeList = res.getBoardTypeList();
                initBoardTypeList();
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<UpdateSpecialBoardResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }

    /**
     * Tapping enterHouseText fetches the house details and staff list, then opens
     * HouseInfoActivity for a result, so any edited space info comes back through
     * onActivityResult.
     */
    @OnClick(R.id.enterHouseText)
    void onClick_Info(View view)
    {
        final UserData ud = UserData.getInstance();

        GetHouseDetailInfoRequest req = new GetHouseDetailInfoRequest();
        req.setUserId(ud.getUserInfo().getUserId());
        req.setSpaceId(spaceInfo.getSpaceId());

        Call<GetHouseDetailInfoResponse> call = HttpService.api.getHouseDetailInfo(req);
        showNetworkProgress();
        call.enqueue(new Callback<GetHouseDetailInfoResponse>() {
            @Override
            public void onResponse(Call<GetHouseDetailInfoResponse> call, Response<GetHouseDetailInfoResponse> response) {
                GetHouseDetailInfoResponse res = response.body();
                if (res == null) {
                    hideNetworkProgress();
                    return;
                }

                int code = res.getCode();

                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                    hideNetworkProgress();
                    return;
                }

                Logger.d(res.toString());

                // The details must be valid once the code is 0; the assertion stops before
                // HouseInfoActivity gets incomplete data.
                Assert.assertTrue(res.isValid());

                final Intent intent = new Intent(HouseActivity.this, HouseInfoActivity.class);
                intent.putExtra("space_info", spaceInfo);
                intent.putExtra("house_user_info", houseUserInfo);
                intent.putParcelableArrayListExtra("staff_info_list", res.getStaffInfos());
                intent.putExtra("house_detail_info", res.getDetailInfo());

                startActivityForResult(intent, REQUEST_HOUSE_INFO_ACTIVITY);
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<GetHouseDetailInfoResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }

    /**
     * Pull-down refresh from the top of the list.
     */
    @Override
    public void onRefresh()
    {
        // 최신글 가져오기
        requestNext();
    }

    /**
     * Fetches posts newer than the highest loaded board number (type 2) and puts them at the head
     * of the list. No progress overlay is used; every exit path stops the top swipe spinner
     * instead.
     */
    public void requestNext()
    {
        String userId = UserData.getInstance().getUserId();

        GetBoardListRequest req = new GetBoardListRequest();
        req.setUserId(userId);
        req.setSpaceId(spaceInfo.getSpaceId());
        req.setBoardType(currentBoardType);
        int maxBoardNum = BoardList_getMaxBoardNum();
        req.setBoardNum(maxBoardNum);
        req.setType(2);
        Call<GetBoardListResponse> call = HttpService.api.getBoardList(req);
        call.enqueue(new Callback<GetBoardListResponse>() {
            @Override
            public void onResponse(Call<GetBoardListResponse> call, Response<GetBoardListResponse> response) {
                GetBoardListResponse res = response.body();
                if (res == null) {
                    refreshLayout.setRefreshing(false);
                    return;
                }

                int code = res.getCode();

                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                    refreshLayout.setRefreshing(false);
                    return;
                }

                final List<Board> items = BoardList_getItems();
                // The returned page is inserted before the current first item, in its own order.
                // If [120, 119] is loaded and the server returns [122, 121], the list becomes
                // [122, 121, 120, 119].
                items.addAll(0, res.getBoards());
                adapter.notifyDataSetChanged();

                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<GetBoardListResponse> call, Throwable t) {
                Logger.e(t.toString());
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Fetches posts below the lowest loaded board number (type 1) and appends them. The bottom
     * spinner is stopped only when showProgress is true, matching the case where it was shown.
     */
    public void requestPrev(final boolean showProgress)
    {
        if(!hasMoreBottomItems) // 더이상 요청했는데 더 가져올 아이템이 없다면 가져오지 않는다
        {
            if(showProgress) refreshLayoutBottom.setRefreshing(false);
            return;
        }

        UserData ud = UserData.getInstance();

        GetBoardListRequest req = new GetBoardListRequest();
        req.setUserId(ud.getUserId());
        req.setSpaceId(spaceInfo.getSpaceId());
        req.setBoardType(currentBoardType);
        int minBoardNum = BoardList_getMinBoardNum();
        req.setBoardNum(minBoardNum);
        req.setType(1);

        Call<GetBoardListResponse> call = HttpService.api.getBoardList(req);
        call.enqueue(new Callback<GetBoardListResponse>() {
            @Override
            public void onResponse(Call<GetBoardListResponse> call, Response<GetBoardListResponse> response) {
                GetBoardListResponse res = response.body();
                if (res == null) {
                    if(showProgress) refreshLayoutBottom.setRefreshing(false);
                    return;
                }

                int code = res.getCode();

                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                    if(showProgress) refreshLayoutBottom.setRefreshing(false);
                    return;
                }

                // An empty page marks the end. hasMoreBottomItems then stays false, and later
                // pull-ups return at once until requestBoardType loads a board again. A non-empty
                // page, for example [118, 117] after [120, 119], is added at the tail.
                if(res.getBoards().size() != 0)
                {
                    final List<Board> items = BoardList_getItems();
                    items.addAll(res.getBoards());
                    adapter.notifyDataSetChanged(); // insert items to tail
                }
                else
                {
                    hasMoreBottomItems = false;
                }

                if(showProgress) refreshLayoutBottom.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<GetBoardListResponse> call, Throwable t) {
                Logger.e(t.toString());
                if(showProgress) refreshLayoutBottom.setRefreshing(false);
            }
        });
    }

    /**
     * Only a RESULT_OK return from HouseInfoActivity is handled; its intent must carry
     * "space_info", which replaces spaceInfo and reloads the main image.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);

        switch (requestCode)
        {
            case REQUEST_HOUSE_INFO_ACTIVITY:
                if (resultCode == RESULT_OK)
                {
                    spaceInfo = intent.getParcelableExtra("space_info");
                    setMainImage(spaceInfo.getMainImage());
                }
                break;
            default:
                break;
        }
    }

}
