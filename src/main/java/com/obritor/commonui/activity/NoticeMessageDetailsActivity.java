/*
 * Inflates activity_notice_messages_details from com.obritor.R and declares ButterKnife-annotated
 * fields for a title bar, a rounded red-dot image and three text views. onCreate calls no binder
 * and sets no text, so the content shown is whatever the layout defines.
 */
package com.obritor.commonui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.obritor.R;
import com.obritor.common.base.LBaseActivity;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Description: 留言 消息通知的  详细内容
 */
public class NoticeMessageDetailsActivity extends LBaseActivity {

    /**
     * Only titleBar takes its id from com.obritor.commonui.R; the other fields use
     * com.obritor.R.
     */
    @BindView(com.obritor.commonui.R.id.titleBar)
    TitleBar titleBar;
    /**
     * These four ids come from com.obritor.R, and the matching binder looks them up there. Because
     * titleBar is looked up in com.obritor.commonui.R, the layout must hold ids from both R
     * classes.
     */
    @BindView(R.id.imgRedDot)
    RoundedImageView imgRedDot;
    @BindView(R.id.tv_message_title)
    TextView tvMessageTitle;
    @BindView(R.id.tv_message_content)
    TextView tvMessageContent;
    @BindView(R.id.tv_message_author)
    TextView tvMessageAuthor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_messages_details);

    }
}
