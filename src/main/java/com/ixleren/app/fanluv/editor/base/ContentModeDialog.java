/*
 * Pops a translucent full-screen menu over one editor item, offering insert above, insert below,
 * modify and delete. The caller passes the item and its position through setEditItem and chooses
 * which buttons appear with showModifyButton and showInputButton before show; each choice is
 * reported to the listener as an Editor.InputMode with that index and item, and the dialog then
 * dismisses itself. Tapping the mask closes it without a callback.
 */
package com.ixleren.app.fanluv.editor.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.editor.EditItem;
import com.ixleren.app.fanluv.editor.Editor;

import junit.framework.Assert;

public class ContentModeDialog extends Dialog
{
    @BindView(R.id.modifyButton)                                View modifyButton;
    @BindView(R.id.inputUpButton)                               View inputUpButton;
    @BindView(R.id.inputBellowButton)                           View inputBellowButton;

    private Editor.InputModeClickListener listener;

    private Editor.InputMode mode = Editor.InputMode.NONE;
    /**
     * These flags persist between shows, so a reused dialog keeps the last values set.
     */
    private boolean showModifyButton = true;
    private boolean showInputButton = true;
    /**
     * -1 means no position has been set yet; the insert handlers assert it has been replaced.
     */
    private int index = -1;
    private EditItem item;

    public ContentModeDialog(Context context)
    {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    public ContentModeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setOnClickListener(Editor.InputModeClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editor_content_mode_layout);
        ButterKnife.bind(this);
    }

    @Override
    public void show() {
        // Visibility is applied after super.show because the views are bound in onCreate, which
        // Android runs on the first show; before that the fields are still null.
        super.show();

        if(!showModifyButton)
        {
            modifyButton.setVisibility(View.GONE);
        }
        else
        {
            modifyButton.setVisibility(View.VISIBLE);
        }

        if(!showInputButton)
        {
            inputUpButton.setVisibility(View.GONE);
            inputBellowButton.setVisibility(View.GONE);
        }
        else
        {
            inputUpButton.setVisibility(View.VISIBLE);
            inputBellowButton.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.maskLayout)
    void onClick_MaskLayout(View v)
    {
        dismiss();
    }
    @OnClick(R.id.inputUpButton)
    void onClick_InputUp(View v)
    {
        Assert.assertTrue(index != -1);
        Assert.assertNotNull(item);
        // Without a listener the tap only dismisses the dialog.
        if(listener != null)
            listener.onClick(index, item, Editor.InputMode.UP);

        dismiss();
    }
    @OnClick(R.id.inputBellowButton)
    void onClick_InputBellow(View v)
    {
        Assert.assertTrue(index != -1);
        Assert.assertNotNull(item);
        if(listener != null)
            listener.onClick(index, item, Editor.InputMode.BELLOW);

        dismiss();
    }
    @OnClick(R.id.deleteButton)
    void onClick_Delete(View v)
    {
        // Delete and modify check only the item, so they pass index through even if it is still
        // -1.
        Assert.assertNotNull(item);
        if(listener != null)
            listener.onClick(index, item, Editor.InputMode.DELETE);

        dismiss();
    }
    @OnClick(R.id.modifyButton)
    void onClick_Modify(View v)
    {
        Assert.assertNotNull(item);
        if(listener != null)
            listener.onClick(index, item, Editor.InputMode.MODIFY);

        dismiss();
    }

    public void showModifyButton(boolean show)
    {
        this.showModifyButton = show;
    }

    public void setEditItem(int index, EditItem item)
    {
        this.index = index;
        this.item = item;
    }

    public void showInputButton(boolean show)
    {
        this.showInputButton = show;
    }
}
