/*
 * Builds a region picker entirely in code and walks the user down four levels, fetching one server
 * list per level. The constructor lays out the header, tab strip, status line and list, then calls
 * load(0). load fetches a level's areas using the previous level's id as parent. pick records a
 * choice and then either loads the next level or calls deliver, and backTo reloads an earlier
 * level. All of these share level and selected, where selected[i] is the choice for level i. Only
 * one request is live at a time, because load disposes the previous one first.
 */
package com.calridex.yigong.middleware.view.addressselector.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calridex.yigong.middleware.RetrofitManager;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.me.RegionInfo;
import com.calridex.yigong.middleware.http.RxAdapter;
import com.calridex.yigong.middleware.view.addressselector.bean.AreaInfo;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Four-level region picker (province, city, county, street). Each level is loaded from the server
 * with MeService.regionListByType(type, parentId); picking an area loads the next level, and
 * picking a street (or an area with nothing below it) hands the four levels to the
 * OnAddressSelectedListener. The tabs go back to an upper level.
 */
public class AddressSelector {

    /** The region types asked for at each level, top down. */
    private static final String[] LEVEL_TYPES = {"Province", "City", "County", "Street"};
    /**
     * Tab text for a level with no choice yet, indexed like LEVEL_TYPES; showTabs reads it only
     * for the current level.
     */
    private static final String[] LEVEL_HINTS = {"请选择省份", "请选择城市", "请选择区县", "请选择街道"};
    /**
     * Text color of the current level's tab, and of the list row whose id matches the current
     * level's choice.
     */
    private static final int COLOR_SELECTED = Color.parseColor("#E8452E");
    private static final int COLOR_TEXT = Color.parseColor("#333333");
    private static final int COLOR_HINT = Color.parseColor("#999999");

    /** Closes the dialog the selector sits in. */
    public interface OnDialogCloseListener {
        void dialogclose();
    }

    private final Context context;
    private final LinearLayout root;
    private final TextView titleView;
    private final TextView statusView;
    /**
     * One tab per level; showTabs decides which tabs are visible and what they say.
     */
    private final TextView[] tabs = new TextView[LEVEL_TYPES.length];
    private final ListView listView;
    private final AreaAdapter adapter = new AreaAdapter();

    /**
     * Choice per level, index 0 to 3. Entries at or after the current level can be null, and pick
     * nulls every entry after the level it writes.
     */
    private final AreaInfo[] selected = new AreaInfo[LEVEL_TYPES.length];
    /**
     * Index of the level whose list is on screen. Only load sets it, and every tap handler reads
     * it.
     */
    private int level;
    /**
     * The in-flight region request. The next load disposes it, so a reply for a level the user has
     * already left is dropped.
     */
    private Disposable loading;
    private OnAddressSelectedListener onAddressSelectedListener;
    private OnDialogCloseListener onDialogCloseListener;

    public AddressSelector(Context context) {
        this.context = context;
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // Fixed 420dp height; the list's weight of 1 below gives it whatever the header, tabs and
        // status line leave.
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(420)));

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        titleView = text("所在地区", 16, COLOR_TEXT);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        header.addView(titleView, new LinearLayout.LayoutParams(0, dp(48), 1f));
        TextView close = text("关闭", 14, COLOR_HINT);
        close.setGravity(Gravity.CENTER);
        close.setPadding(dp(16), 0, dp(16), 0);
        close.setOnClickListener(v -> {
            if (onDialogCloseListener != null) {
                onDialogCloseListener.dialogclose();
            }
        });
        header.addView(close, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48)));
        root.addView(header);

        LinearLayout tabBar = new LinearLayout(context);
        tabBar.setOrientation(LinearLayout.HORIZONTAL);
        tabBar.setPadding(dp(8), 0, dp(8), 0);
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            TextView tab = text("", 14, COLOR_TEXT);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setEllipsize(TextUtils.TruncateAt.END);
            tab.setPadding(dp(8), 0, dp(8), 0);
            // Each tab captures its own index, and backTo ignores taps on tabs that have nothing
            // to reload.
            tab.setOnClickListener(v -> backTo(index));
            tabBar.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(40)));
            tabs[i] = tab;
        }
        root.addView(tabBar);

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#EEEEEE"));
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        statusView = text("", 14, COLOR_HINT);
        statusView.setGravity(Gravity.CENTER);
        // Tapping the status line reloads the current level, which is how a failed request is
        // retried.
        statusView.setOnClickListener(v -> load(level));
        root.addView(statusView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40)));

        listView = new ListView(context);
        listView.setAdapter(adapter);
        // The tapped row's AreaInfo goes to pick, which writes it at the current level.
        listView.setOnItemClickListener((parent, view, position, id) -> pick(adapter.getItem(position)));
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        // Tabs are drawn before the first request, so the level-0 hint shows while provinces load.
        showTabs();
        load(0);
    }

    public View getView() {
        return root;
    }

    public void setTitle(String title) {
        titleView.setText(title == null ? "" : title);
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.onAddressSelectedListener = listener;
    }

    public void setOnDialogCloseListener(OnDialogCloseListener listener) {
        this.onDialogCloseListener = listener;
    }

    /** Picks an area of the current level. */
    private void pick(AreaInfo area) {
        // Clearing the later entries means that picking another province drops the old city,
        // county and street. At index 3 the address is complete and deliver runs; at any other
        // level the next level is loaded with this choice as its parent.
        selected[level] = area;
        for (int i = level + 1; i < selected.length; i++) {
            selected[i] = null;
        }
        if (level == LEVEL_TYPES.length - 1) {
            deliver();
        } else {
            load(level + 1);
        }
    }

    private void backTo(int index) {
        // Only the current tab, or an earlier tab that has a choice, triggers a reload. Example:
        // at level 2 with province and city picked, tapping tab 0 reloads provinces and keeps
        // selected[0] until a new pick, while tab 3 is ignored.
        if (index > level || (index < level && selected[index] == null)) {
            return;
        }
        load(index);
    }

    private void load(final int target) {
        // Disposing first lets only the newest level's reply reach the callbacks below.
        if (loading != null) {
            loading.dispose();
        }
        level = target;
        // The old rows are removed and the loading text is shown before the request goes out, so
        // no row of the previous level remains tappable.
        adapter.setItems(new ArrayList<>());
        showTabs();
        statusView.setVisibility(View.VISIBLE);
        statusView.setText("加载中...");
        // Level 0 is requested with no parent; deeper levels use the id chosen one level up.
        final String parentId = target == 0 ? null : selected[target - 1].getId();
        loading = RetrofitManager.getInstance().getMeService()
                .regionListByType(LEVEL_TYPES[target], parentId)
                .compose(RxAdapter.<BaseResponse<List<RegionInfo>>>schedulersTransformer())
                .compose(RxAdapter.<BaseResponse<List<RegionInfo>>>exceptionTransformer())
                .subscribe(response -> {
                    // Each region becomes an AreaInfo carrying the parent id it was requested
                    // with; null content counts as an empty list.
                    List<AreaInfo> areas = new ArrayList<>();
                    if (response.getContent() != null) {
                        for (RegionInfo region : response.getContent()) {
                            areas.add(new AreaInfo(region.getId(), region.getName(), parentId));
                        }
                    }
                    // Example: a county with no streets delivers province, city, county and one
                    // empty street. An empty top level falls through and shows the no-data text
                    // instead.
                    if (areas.isEmpty() && target > 0) {
                        // Nothing below the area picked: the address ends there.
                        deliver();
                        return;
                    }
                    // The status line stays visible only for an empty list; its text is set either
                    // way.
                    statusView.setVisibility(areas.isEmpty() ? View.VISIBLE : View.GONE);
                    statusView.setText("暂无数据");
                    adapter.setItems(areas);
                }, error -> {
                    // On failure the list stays empty and the status line waits for a tap, which
                    // calls load for the same level.
                    statusView.setVisibility(View.VISIBLE);
                    statusView.setText("加载失败，点击重试");
                });
    }

    /** Hands four non-null levels over; levels the region tree lacks come as empty areas. */
    private void deliver() {
        // Gaps are filled with areas that have an empty id and name, and whose parent is the id
        // one level up, so the listener always gets four objects. Example: after a county with no
        // streets, out[3] carries that county's id as its parent.
        AreaInfo[] out = new AreaInfo[selected.length];
        for (int i = 0; i < out.length; i++) {
            out[i] = selected[i] != null ? selected[i]
                    : new AreaInfo("", "", i > 0 && out[i - 1] != null ? out[i - 1].getId() : null);
        }
        // level is unchanged here, so the current tab still shows its choice or its hint.
        showTabs();
        if (onAddressSelectedListener != null) {
            onAddressSelectedListener.onAddressSelected(out[0], out[1], out[2], out[3]);
        }
    }

    private void showTabs() {
        for (int i = 0; i < tabs.length; i++) {
            TextView tab = tabs[i];
            // Earlier levels with a choice show the name in the normal color. The current level
            // shows its choice or hint in the highlight color. Later levels are hidden.
            if (i < level && selected[i] != null) {
                tab.setVisibility(View.VISIBLE);
                tab.setText(selected[i].getName());
                tab.setTextColor(COLOR_TEXT);
            } else if (i == level) {
                tab.setVisibility(View.VISIBLE);
                tab.setText(selected[i] != null ? selected[i].getName() : LEVEL_HINTS[i]);
                tab.setTextColor(COLOR_SELECTED);
            } else {
                tab.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds a TextView sized in sp; the header, tabs, status line and list rows all come from
     * here.
     */
    private TextView text(String value, int sp, int color) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        return view;
    }

    /**
     * Converts dp to pixels with the display density and truncates; for example, 48dp at density
     * 2.0 gives 96px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    /**
     * List adapter over the current level's areas; setItems replaces the whole list rather than
     * appending to it.
     */
    private class AreaAdapter extends BaseAdapter {
        private List<AreaInfo> items = new ArrayList<>();

        void setItems(List<AreaInfo> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public AreaInfo getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled TextView when one is given; padding is reapplied on every bind.
            TextView view = convertView instanceof TextView ? (TextView) convertView : text("", 15, COLOR_TEXT);
            view.setPadding(dp(20), dp(12), dp(20), dp(12));
            AreaInfo area = items.get(position);
            view.setText(area.getName());
            // A row is highlighted when its id equals the choice stored for the current level, so
            // a level reopened through its tab marks the earlier pick.
            boolean picked = selected[level] != null && TextUtils.equals(selected[level].getId(), area.getId());
            view.setTextColor(picked ? COLOR_SELECTED : COLOR_TEXT);
            return view;
        }
    }
}
