/*
 * Fills one comment row from a Comment object. Six views and four label strings are bound through
 * ButterKnife and must exist. replyIcon, contentLayout and deletedLayout are looked up with
 * findViewById and may be null, so the same class works with layouts that lack them. A deleted
 * comment only switches to deletedLayout and sets no other fields, so its text and images keep
 * whatever the reused view showed before.
 */
package com.ixleren.app.fanluv.room;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.common.PhotoUtil;
import com.ixleren.app.fanluv.common.RankType;
import com.ixleren.app.fanluv.common.RankUtil;
import com.ixleren.app.fanluv.service.Comment;
import com.ixleren.app.fanluv.util.NumberFormat;

public class CommentView
{
    @BindString(R.string.label_master) String label_master;
    @BindString(R.string.label_submaster) String label_submaster;
    @BindString(R.string.label_staff) String label_staff;
    @BindString(R.string.label_rank1) String label_rank1;

    private View view;
    @BindView(R.id.nickname) TextView nickname;
    @BindView(R.id.elapsedText) TextView elapsed;
    @BindView(R.id.rankPercent) TextView rankPercent;
    @BindView(R.id.content) TextView content;
    @BindView(R.id.photo) ImageView photo;
    private ImageView replyIcon;
    @BindView(R.id.circle) ImageView circle;
    private View contentLayout;
    private View deletedLayout;

    /**
     * Holds the last Comment passed to setComment; it stays null until then.
     */
    private Comment comment;


    public CommentView(View view)
    {
        this.view = view;
        ButterKnife.bind(this, view);

        // findViewById returns null when the layout lacks these views, so every use below checks
        // for null first.
        replyIcon = (ImageView) view.findViewById(R.id.replyIcon);
        contentLayout = view.findViewById(R.id.contentLayout);
        deletedLayout = view.findViewById(R.id.deletedLayout);
    }


    public View getView() { return view; }
    public Comment getComment() { return comment; }


    public void setComment(Comment c)
    {
        comment = c;

        if (c.getDeleteYn().equals("y"))
        {
            // deletedLayout is used only when contentLayout exists, so a layout is expected to
            // have both views or neither.
            if (contentLayout != null)
            {
                contentLayout.setVisibility(View.GONE);
                deletedLayout.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            if (contentLayout != null)
            {
                contentLayout.setVisibility(View.VISIBLE);
                deletedLayout.setVisibility(View.GONE);
            }

            if (replyIcon != null)
            {
                // A comment whose parent number equals its own number gets no reply icon; any
                // other parent number shows the icon.
                if (comment.getParentCommentNum() == comment.getCommentNum())
                    replyIcon.setVisibility(View.GONE);
                else
                    replyIcon.setVisibility(View.VISIBLE);
            }


            elapsed.setText(NumberFormat.toStringFromSeconds(c.getElapsed()));
            nickname.setText(c.getNickname());

            int staffType = c.getStaffType();
            // Staff types 1 to 3 show a role label. Every other value, including 0, shows
            // label_rank1 followed by the formatted accumulated rank percent.
            if (staffType == 1)     // 마스터
                rankPercent.setText(label_master);
            else if (staffType == 2)    // 부마스터
                rankPercent.setText(label_submaster);
            else if (staffType == 3)    // 스태프
                rankPercent.setText(label_staff);
            else
            {
                int accmRankPercent = c.getAccmRankPercent();
                rankPercent.setText(label_rank1 + " " + NumberFormat.toStringFromRankPercent(accmRankPercent));
            }

            content.setText(c.getContent());
            // Photo, circle and nickname styling all use size 90 or the current rank percent, not
            // the accumulated percent shown in the text.
            PhotoUtil.load(view.getContext(), photo, c.getPhotoPath(), 90);

            // 스태프도 라넥커와 동일하게 안에 사이클을 칠해준다
            if(c.getStaffType() == 0) {
                // Only staffType 0 uses User styling; any non-zero value, even one above 3, uses
                // Staff styling.
                RankUtil.load(view.getContext(), circle, c.getRankPercent(), 90, RankType.User);
                RankUtil.loadNickname(view.getContext(), nickname, c.getRankPercent(), RankType.User);
            } else {
                RankUtil.load(view.getContext(), circle, c.getRankPercent(), 90, RankType.Staff);
                RankUtil.loadNickname(view.getContext(), nickname, c.getRankPercent(), RankType.Staff);
            }
        }
    }
}
