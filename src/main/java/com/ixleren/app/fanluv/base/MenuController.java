/*
 * Drives a four-tab bottom bar: ButterKnife binds each tab's layout and icon from the given view,
 * and each pair is wrapped in a Menu holding its pressed and normal drawables. Every selection
 * first resets all four icons to normal and then sets the chosen one to pressed, so one tab at a
 * time shows as pressed. The MENU_* constants 1 to 4 map to list indexes 0 to 3, the order the
 * constructor adds them. A user tap also reports the menu to the listener, while setMenu only
 * changes the icons.
 */
package com.ixleren.app.fanluv.base;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixleren.app.fanluv.R;

import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

public class MenuController {

    public interface MenuClickListener {
        void onClick(int menu);
    }

    /**
     * The layout is cast to FrameLayout, so a bound view of another type throws ClassCastException
     * here.
     */
    class Menu {
        FrameLayout layout;
        ImageView image;
        int pressed;
        int normal;

        public Menu(View layout, ImageView image, int pressed, int normal) {
            this.layout = (FrameLayout)layout;
            this.image = image;
            this.pressed = pressed;
            this.normal = normal;
        }

        public void pressed() {
            image.setImageResource(pressed);
        }
        public void release() {
            image.setImageResource(normal);
        }
    }

    private List<Menu> menus = new ArrayList<>();
    private Context context;
    private MenuClickListener listener;

    @BindView(R.id.spaceLayout)
    View spaceLayout;
    @BindView(R.id.spaceImage)
    ImageView spaceImage;

    @BindView(R.id.feedLayout)
    View feedLayout;
    @BindView(R.id.feedImage)
    ImageView feedImage;

    @BindView(R.id.notifyLayout)
    View notifyLayout;
    @BindView(R.id.notifyImage)
    ImageView notifyImage;

    @BindView(R.id.moreLayout)
    View moreLayout;
    @BindView(R.id.moreImage)
    ImageView moreImage;

    /**
     * Selects a tab from code without notifying the listener.
     */
    public void setMenu(int menu) {
        releaseAll();
        click(menu);
    }

    public MenuController(Context context, View view) {
        // Must run before the adds, because the bound fields are null until ButterKnife fills
        // them.
        ButterKnife.bind(this, view);
        this.context = context;

        menus.add(new Menu(spaceLayout, spaceImage, R.drawable.ic_space_black, R.drawable.ic_space_outline_gray));
        menus.add(new Menu(feedLayout, feedImage, R.drawable.ic_feed_black, R.drawable.ic_feed_outline_gray));
        menus.add(new Menu(notifyLayout, notifyImage, R.drawable.ic_notification_black, R.drawable.ic_notification_outline_gray));
        menus.add(new Menu(moreLayout, moreImage, R.drawable.ic_more_black, R.drawable.ic_more_outline_gray));
    }

    public void setMenuClickListener(MenuClickListener listener) {
        this.listener = listener;
    }

    /**
     * Each tap handler resets the icons, marks its own tab and then reports it to the listener,
     * which may be unset.
     */
    @OnClick(R.id.spaceLayout)
    void onClick_Space(View view) {
        releaseAll();
        click(Constant.MENU_SPACE);
        if(listener!=null) {
            listener.onClick(Constant.MENU_SPACE);
        }
    }

    @OnClick(R.id.feedLayout)
    void onClick_Feed(View view) {
        releaseAll();
        click(Constant.MENU_FEED);
        if(listener!=null) {
            listener.onClick(Constant.MENU_FEED);
        }
    }

    @OnClick(R.id.notifyLayout)
    void onClick_Notify(View view) {
        releaseAll();
        click(Constant.MENU_NOTIFY);
        if(listener!=null) {
            listener.onClick(Constant.MENU_NOTIFY);
        }
    }

    @OnClick(R.id.moreLayout)
    void onClick_More(View view) {
        releaseAll();
        click(Constant.MENU_MORE);
        if(listener!=null) {
            listener.onClick(Constant.MENU_MORE);
        }
    }


    /**
     * Turns a menu constant into a list index, for example MENU_NOTIFY (3) becomes index 2; any
     * other value fails the JUnit assertion, after releaseAll has already reset every icon.
     */
    void click(int index) {
        switch(index) {
            case Constant.MENU_SPACE: pressed(0); break;
            case Constant.MENU_FEED: pressed(1); break;
            case Constant.MENU_NOTIFY: pressed(2); break;
            case Constant.MENU_MORE: pressed(3); break;
            default: Assert.assertTrue(false);
        }
    }

    /**
     * Assumes exactly four entries, added in the constructor.
     */
    void releaseAll() {
        normal(0);
        normal(1);
        normal(2);
        normal(3);
    }

    void pressed(int index) {
        Menu menu = menus.get(index);
        menu.pressed();
    }

    void normal(int index) {
        Menu menu = menus.get(index);
        menu.release();
    }
}
