/*
 * Builds a six-digit payment password entry. The constructor inflates a bottom-panel layout,
 * shuffles the digits 0–9 into a twelve-cell keypad grid, and wires grid clicks to fill or clear
 * six slot views. currentIndex is the cursor shared by the click handler and the slots.
 * setOnFinishInput watches the sixth slot and reports the joined digits when it receives one. The
 * remaining getters and setters expose parts of the layout so an enclosing popup can wire cancel,
 * title and keypad visibility.
 */
package com.norraren.huionenew.views.payciew;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norraren.huionenew.R;
import com.norraren.huionenew.views.VirtualKeyboardView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PasswordViewNorraren extends RelativeLayout {

    private TextView[] passTextViews;
    private ImageView[] passImageViews;
    private VirtualKeyboardView keyboardView;
    private TextView cancelView;
    private TextView currencyView;
    private GridView keyboardGrid;
    private ArrayList<Map<String, String>> keyItems;
    private LinearLayout pwdInputLayout;
    private FrameLayout contentFrame;
    private TextView titleView;

    Context context;
    private RelativeLayout payMethodLayout;

    /**
     * Index of the last filled slot, from -1 when nothing is entered to 5 when all six slots are
     * filled.
     */
    private int currentIndex = -1;

    public PasswordViewNorraren(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        View view = View.inflate(context, R.layout.layout_popup_bottom_norraren, null);
        keyboardView = (VirtualKeyboardView) view.findViewById(R.id.virtualKeyboardView);
        cancelView = (TextView) view.findViewById(R.id.tv_cancel);
        currencyView = (TextView) view.findViewById(R.id.tv_currency_en);
        keyboardGrid = keyboardView.getGridView();
        pwdInputLayout = (LinearLayout) view.findViewById(R.id.ll_pwd_input);
        contentFrame = (FrameLayout) view.findViewById(R.id.fl_add);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        payMethodLayout = (RelativeLayout) view.findViewById(R.id.rl_paymethod);

        // The order matters: bindKeyListener hands keyItems to the adapter, so initKeyItems has to
        // run first.
        initKeyItems();
        bindPasswordViews(view);
        bindKeyListener();//给每个虚拟按键注册事件

        addView(view);
    }

    private void bindPasswordViews(View view) {
        // Slot i pairs a text view holding the digit with an image view that is made visible while
        // that slot is filled.
        passTextViews = new TextView[6];
        passImageViews = new ImageView[6];
        passTextViews[0] = (TextView) view.findViewById(R.id.tv_pass1);
        passTextViews[1] = (TextView) view.findViewById(R.id.tv_pass2);
        passTextViews[2] = (TextView) view.findViewById(R.id.tv_pass3);
        passTextViews[3] = (TextView) view.findViewById(R.id.tv_pass4);
        passTextViews[4] = (TextView) view.findViewById(R.id.tv_pass5);
        passTextViews[5] = (TextView) view.findViewById(R.id.tv_pass6);
        passImageViews[0] = (ImageView) view.findViewById(R.id.img_pass1);
        passImageViews[1] = (ImageView) view.findViewById(R.id.img_pass2);
        passImageViews[2] = (ImageView) view.findViewById(R.id.img_pass3);
        passImageViews[3] = (ImageView) view.findViewById(R.id.img_pass4);
        passImageViews[4] = (ImageView) view.findViewById(R.id.img_pass5);
        passImageViews[5] = (ImageView) view.findViewById(R.id.img_pass6);
    }

    private void initKeyItems() {
        keyItems = new ArrayList<Map<String, String>>();
        String[] keyValues = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "0",};
        // Swaps each position with a randomly chosen one, possibly itself; Math.random() is below
        // 1, so the index stays in 0–9, e.g. 0.37 * 10 gives 3. The digit layout therefore changes
        // each time the view is built.
        for (int i = 0; i < keyValues.length; i++) {
            int index = (int) (Math.random() * keyValues.length);
            String value = keyValues[i];
            keyValues[i] = keyValues[index];
            keyValues[index] = value;
        }

        // Builds 12 grid positions. Positions 0–8 take keyValues[0..8] and position 9 is blank for
        // collapse. Position 10 takes keyValues[9] (for i = 11, i - 2 = 9) and position 11 is
        // blank for delete.
        for (int i = 1; i < 13; i++) {
            Map<String, String> map = new HashMap<String, String>();
            if (i < 10) {
                map.put("name", keyValues[i - 1]);
            } else if (i == 10) {
                map.put("name", "");
            } else if (i == 11) {
                map.put("name", keyValues[i - 2]);
            } else if (i == 12) {
                map.put("name", "");
            }
            keyItems.add(map);
        }

    }

    private void bindKeyListener() {
        PasswordKeyboardAdapter keyboardAdapter = new PasswordKeyboardAdapter(context, keyItems);
        keyboardGrid.setAdapter(keyboardAdapter);
        keyboardGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {//响应点击事件
                // Digit cells are positions 0–8 and 10.
                if (position < 11 && position != 9) { //点击0~9按钮
                    // At currentIndex 5 the tap is ignored, so a seventh digit never overwrites a
                    // slot. Otherwise the cursor advances first, e.g. from -1 to 0, and the digit
                    // is written into that slot.
                    if (currentIndex >= -1 && currentIndex < 5) {
                        currentIndex++;
                        passTextViews[currentIndex].setText(keyItems.get(position).get("name"));
                        passImageViews[currentIndex].setVisibility(View.VISIBLE);
                    }
                } else {
                    if (position == 11) {//点击删除键
                        // Same as currentIndex >= 0. With nothing entered (-1), delete does
                        // nothing. Otherwise it clears the last filled slot, e.g. slot 2, and
                        // moves the cursor back to 1.
                        if (currentIndex - 1 >= -1) {
                            passTextViews[currentIndex].setText("");
                            passImageViews[currentIndex].setVisibility(INVISIBLE);
                            currentIndex--;
                        }
                    } else if (position == 9) {
                        // Only hides the keypad; entered digits and currentIndex are kept, and
                        // PayPasswordDialog shows the keypad again when the slot row is tapped.
                        keyboardView.setVisibility(INVISIBLE);//隐藏整个父视图
                    }
                }

            }
        });
    }

    /**
     * Watching the sixth slot is enough because the click handler fills slots strictly in order,
     * so that slot changes only when the last digit is entered or deleted.
     */
    public void setOnFinishInput(final OnFinishInputListener listener) {//注册输入监听事件，返回一个密码字串
        passTextViews[5].addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length 1 means a digit was just written; delete sets it to empty and does not
                // fire. The six slot texts are then joined in order, e.g. 4, 8, 1, 0, 9, 2 gives
                // "481092".
                if (s.toString().length() == 1) {
                    String inputResult = "";
                    for (int i = 0; i < 6; i++) {
                        inputResult += passTextViews[i].getText().toString().trim();
                    }
                    listener.onInputFinished(inputResult);
                }
            }
        });
    }
    /**
     * These getters hand out views from the inflated layout; PayPasswordDialog uses the cancel
     * view, the slot row and the keypad.
     */
    public VirtualKeyboardView getVirtualKeyboardView() {
        return keyboardView;
    }

    public TextView getImgCancel() {
        return cancelView;
    }

    public TextView getCurrencyEn() {
        return currencyView;
    }

    public void setTitleContent(String title) {
        titleView.setText(title);
    }

    /**
     * GONE rather than INVISIBLE, so the pay-method row also gives up its space in the layout.
     */
    public void hidePayMethod() {
        payMethodLayout.setVisibility(View.GONE);
    }

    public FrameLayout getContentFramLayout() {
        return contentFrame;
    }

    public LinearLayout getPwdItem() {
        return pwdInputLayout;
    }
}
