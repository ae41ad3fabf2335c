/*
 * Fills one history content row from a HistoryInfo: a subject line from an HTML template chosen by
 * space type and object type, and a content line plus an optional thumbnail parsed from the
 * entry's JSON. setData runs the subject step and then the content step; both branch on the same
 * type pairs and fail an assertion on any other pair. ButterKnife binds the views and templates
 * once in the constructor, so a row view is bound once and refilled each time it is reused.
 */
package com.ixleren.app.fanluv.more.history;

import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.Config;
import com.ixleren.app.fanluv.editor.EditItem;
import com.ixleren.app.fanluv.editor.EditorBoard;
import com.ixleren.app.fanluv.room.editor.EditorLetter;
import com.ixleren.app.fanluv.service.HistoryInfo;
import com.ixleren.app.fanluv.service.SpaceType;
import com.ixleren.app.fanluv.util.PathUtils;
import com.ixleren.app.library.Logger;

import junit.framework.Assert;

public class MyHistoryListContentItemView {

  /**
   * Row root view, kept for a Glide context and so the adapter can attach a click listener to the
   * whole row.
   */
  View view;
  @BindView(R.id.thumbLayout) FrameLayout thumbLayout;
  @BindView(R.id.thumbImage) ImageView thumbImage;
  @BindView(R.id.markGif) ImageView markGif;
  @BindView(R.id.subjectText) TextView subjectText;
  @BindView(R.id.contentText) TextView contentText;

  /**
   * Subject templates, one per supported type pair; each is filled with the space name and the
   * formatted time.
   */
  @BindString(R.string.html_room_1) String html_room_1 ;
  @BindString(R.string.html_room_2) String html_room_2;
  @BindString(R.string.html_room_3) String html_room_3;
  @BindString(R.string.html_house_1) String html_house_1;
  @BindString(R.string.html_house_2) String html_house_2;

  MyHistoryListContentItemView(View view) {
    this.view = view;
    ButterKnife.bind(this, view);
  }

  public void setData(MyHistoryItem item) {

    setupSubject(item);
    setupContent(item);
  }

  private void setupContent(MyHistoryItem historyItem) {

    // Only content rows come here; a date-header item has a null info and would fail on the calls
    // below.
    HistoryInfo info = historyItem.info;
    int spaceType = info.getSpaceType();
    int objectType = info.getObjectType();
    if (spaceType == 1) {// ROOM

      if (objectType == 1) {//편지

        // The text comes from the first content-type editor item; if there is none, the row shows
        // an empty string.
        String content = "";
        Gson gson = new Gson();
        EditorLetter editorLetter = gson.fromJson(info.getJson(), EditorLetter.class);

        for (EditItem e : editorLetter.getItemList()) {
          if (e.getItemType() == EditItem.EDIT_ITEM_CONTENT) {
            content = e.getContent();
            break;
          }
        }
        contentText.setText(content);

        // The image scan takes the first image item, then the GIF scan overwrites it if any GIF
        // item exists, so a GIF is preferred as the thumbnail regardless of item order.
        EditItem itemToHouse = null;
        for (EditItem e : editorLetter.getItemList()) {
          if (e.getItemType() == EditItem.EDIT_ITEM_IMAGE) {
            itemToHouse = e;
            break;
          }
        }
        for (EditItem e : editorLetter.getItemList()) {
          if (e.getItemType() == EditItem.EDIT_ITEM_GIF) {
            itemToHouse = e;
            break;
          }
        }
        if (itemToHouse == null) {
          thumbLayout.setVisibility(View.GONE);
        } else {
          thumbLayout.setVisibility(View.VISIBLE);

          // Type 5 items append their thumb path to the base URL and type 2 items their image
          // path; any other type fails the JUnit assertion, which throws.
          String url = Config.LETTER_BASE_URL;
          Logger.d(itemToHouse.toString());
          int itemType = itemToHouse.getItemType();
          if (itemType == 5) {
            url = url + itemToHouse.getThumbPath();
          } else if (itemType == 2) {
            url = url + itemToHouse.getImagePath();
          } else {
            Assert.assertTrue(false);//여기에 들어오면 안됨
          }

          // Letter rows always hide the GIF mark, unlike the board rows below.
          markGif.setVisibility(View.GONE);
          // A GIF path is loaded as a bitmap so the list shows a still frame; other images fade
          // in. Both cache the source download and show the placeholder until loaded.
          if (PathUtils.isGifPath(url)) {
            Glide.with(view.getContext()).load(url)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.drawable.thmb_sample_house_list)
                    .into(thumbImage);
          } else {
            Glide.with(view.getContext()).load(url)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.drawable.thmb_sample_house_list)
                    .into(thumbImage);
          }
        }

      } else if (objectType == 2) {
        // Gson fills only the content field of Comment and ignores other JSON keys.
        thumbLayout.setVisibility(View.GONE);

        Gson gson = new Gson();
        Comment comment = gson.fromJson(info.getJson(), Comment.class);
        contentText.setText(comment.content);

      } else if (objectType == 3) {
        thumbLayout.setVisibility(View.GONE);

        Gson gson = new Gson();
        Comment comment = gson.fromJson(info.getJson(), Comment.class);
        contentText.setText(comment.content);

      } else {
        Assert.assertTrue(false);//여기에 들어오면 안됨
      }

    } else if (spaceType == 2) { //HOUSE
      if (objectType == 1) {//게시물

        Gson gson = new Gson();
        EditorBoard editorBoard = gson.fromJson(info.getJson(), EditorBoard.class);
        // Board rows show the board's subject rather than body text.
        contentText.setText(editorBoard.getSubject());

        EditItem itemToHouse = null;
        for (EditItem e : editorBoard.getItemList()) {
          if (e.getItemType() == EditItem.EDIT_ITEM_IMAGE) {
            itemToHouse = e;
            break;
          }
        }
        for (EditItem e : editorBoard.getItemList()) {
          if (e.getItemType() == EditItem.EDIT_ITEM_GIF) {
            itemToHouse = e;
            break;
          }
        }

        if (itemToHouse == null) {
          thumbLayout.setVisibility(View.GONE);
        } else {
          thumbLayout.setVisibility(View.VISIBLE);

          String url = Config.BOARD_BASE_URL;
          Logger.d(itemToHouse.toString());
          int itemType = itemToHouse.getItemType();
          if (itemType == 5) {
            url = url + itemToHouse.getThumbPath();
          } else if (itemType == 2) {
            url = url + itemToHouse.getImagePath();
          } else {
            Assert.assertTrue(false);//여기에 들어오면 안됨
          }

          // The mark shows whether the board holds any GIF, independent of whether the chosen
          // thumbnail URL is a GIF.
          if (editorBoard.hasGif()) {
            markGif.setVisibility(View.VISIBLE);
          } else {
            markGif.setVisibility(View.GONE);
          }
          if (PathUtils.isGifPath(url)) {
            Glide.with(view.getContext()).load(url)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.drawable.thmb_sample_house_list)
                    .into(thumbImage);
          } else {
            Glide.with(view.getContext()).load(url)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.drawable.thmb_sample_house_list)
                    .into(thumbImage);
          }
        }

      } else if (objectType == 2) {//코멘트
        thumbLayout.setVisibility(View.GONE);

        Gson gson = new Gson();
        Comment comment = gson.fromJson(info.getJson(), Comment.class);
        contentText.setText(comment.content);

      } else {
        Assert.assertTrue(false);//여기에 들어오면 안됨
      }
    } else {
      Assert.assertTrue(false);//여기에 들어오면 안됨
    }
  }

  private void setupSubject(MyHistoryItem item) {

    HistoryInfo info = item.info;
    int spaceType = info.getSpaceType();
    int objectType = info.getObjectType();

    // The format stays empty only when an assertion below fails, and that throws, so an unknown
    // pair never reaches String.format.
    String format = "";
    if (spaceType == 1) {// ROOM
      if (objectType == 1) {//편지
        format = html_room_1;

      } else if (objectType == 2) {
        format = html_room_2;
      } else if (objectType == 3) {
        format = html_room_3;
      } else {
        Assert.assertTrue(false);//여기에 들어오면 안됨
      }

    } else if (spaceType == 2) {//HOUSE
      if (objectType == 1) {//게시물
        format = html_house_1;

      } else if (objectType == 2) {//코멘트
        format = html_house_2;

      } else {
        Assert.assertTrue(false);//여기에 들어오면 안됨
      }
    } else {
      Assert.assertTrue(false);//여기에 들어오면 안됨
    }

    String starname = info.getStarActivityName();
    // The space name is derived from the star activity name and the space type, then fills the
    // template with the AM/PM time; Html.fromHtml turns the template's markup into styled text.
    String spacename = SpaceType.getStarActivityName(starname, info.getSpaceType());
    String html = String.format(format, spacename, item.getDateAmPm());
    subjectText.setText(Html.fromHtml(html));
  }

  /**
   * Gson target for comment JSON; only the content field is read.
   */
  static class Comment {
    String content;
  }
}
