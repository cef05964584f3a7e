package com.norraren.huionenew.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norraren.huionenew.R;

/**
 * 下拉选择菜单：在锚点下方弹出一个列表，点击某项后收起并回调选中的下标。
 * The rest of the given height below the list is dimmed; a tap there closes the menu.
 */
public class DropdownPopup {

    private PopupWindow popupWindow;
    private DropdownItemListener itemListener;

    public interface DropdownItemListener {
        void onItemSelected(int position);
    }

    /**
     * The listener for the next pick; setting it again replaces the previous one.
     */
    public void setItemListener(DropdownItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Shows items below anchor in a menu height pixels tall, with selectedIndex marked. titleView
     * is the tab that opened the menu; it is unselected when the menu closes.
     */
    public void show(Activity activity, final String[] items, View anchor, final View titleView, int height, final int selectedIndex) {
        dismiss();
        View contentView = View.inflate(activity, R.layout.f_popup_dropdown, null);
        ListView listView = (ListView) contentView.findViewById(R.id.f_dropdown_list);
        listView.setAdapter(new ArrayAdapter<String>(activity, R.layout.f_item_dropdown, R.id.f_dropdown_text, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView textView = (TextView) view.findViewById(R.id.f_dropdown_text);
                // 当前选中项高亮
                textView.setSelected(position == selectedIndex);
                textView.setTextColor(ResourceUtils.getColor(position == selectedIndex
                        ? R.color.f_dropdown_selected : R.color.f_dropdown_text));
                return view;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (itemListener != null) {
                    itemListener.onItemSelected(position);
                }
            }
        });
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (titleView != null) {
                    titleView.setSelected(false);
                }
            }
        });
        popupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
