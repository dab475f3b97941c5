// Stand-in for FlycoTabLayout (com.flyco.tablayout, not served by Maven Central): a row of equal
// tabs, each an icon over a title with a badge, built in code. A tap on another tab selects it
// and calls onTabSelect; a tap on the current tab calls onTabReselect.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;

import java.util.ArrayList;

public class CommonTabLayout extends FrameLayout {
    static final int SELECT_COLOR = 0xFF3A7BFF;
    static final int UNSELECT_COLOR = 0xFF999999;

    private final LinearLayout tabsContainer;
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private int currentTab;
    private OnTabSelectListener listener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        if (tabEntitys == null || tabEntitys.isEmpty()) {
            throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        }
        tabEntities = new ArrayList<>(tabEntitys);
        tabsContainer.removeAllViews();
        for (int i = 0; i < tabEntities.size(); i++) {
            tabsContainer.addView(createTab(i), new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        if (currentTab >= tabEntities.size()) currentTab = 0;
        updateTabSelection();
    }

    private View createTab(final int position) {
        Context context = getContext();
        FrameLayout tab = new FrameLayout(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView icon = new ImageView(context);
        content.addView(icon, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(context);
        title.setText(tabEntities.get(position).getTabTitle());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        title.setGravity(Gravity.CENTER);
        content.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tab.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        MsgView msg = new MsgView(context);
        msg.setVisibility(GONE);
        tab.addView(msg, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        tab.setTag(new View[]{icon, title, msg});
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentTab != position) {
                    setCurrentTab(position);
                    if (listener != null) listener.onTabSelect(position);
                } else if (listener != null) {
                    listener.onTabReselect(position);
                }
            }
        });
        return tab;
    }

    private View[] tabParts(int position) {
        return (View[]) tabsContainer.getChildAt(position).getTag();
    }

    private void updateTabSelection() {
        for (int i = 0; i < tabEntities.size(); i++) {
            boolean selected = i == currentTab;
            View[] parts = tabParts(i);
            CustomTabEntity entity = tabEntities.get(i);
            ((ImageView) parts[0]).setImageResource(selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            ((TextView) parts[1]).setTextColor(selected ? SELECT_COLOR : UNSELECT_COLOR);
        }
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabSelection();
    }

    public int getTabCount() {
        return tabEntities.size();
    }

    public TextView getTitleView(int tab) {
        return (TextView) tabParts(tab)[1];
    }

    public MsgView getMsgView(int position) {
        return (MsgView) tabParts(position)[2];
    }

    /** Places the badge at the icon's upper right, moved by leftPadding and up by bottomPadding (dp). */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        float density = getResources().getDisplayMetrics().density;
        MsgView msg = getMsgView(position);
        msg.setTranslationX((12 + leftPadding) * density);
        msg.setTranslationY(-bottomPadding * density);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }
}
