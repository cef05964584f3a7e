/*
 * Connects the phone top-up screen's views to its activity. These are the header controls, the
 * phone number and balance text, eight option cells, a collapsible more section, a number history
 * list and a custom on-screen keyboard. Each option cell has a value label, a description label
 * and a clickable container. Clicks on the header, the eight cells, the more button and the clear
 * container all go to onViewClicked with the clicked view, while the contact icon calls
 * onClickRecord with no argument. All lookups are required, so the layout must contain every id
 * before construction. unbind clears the activity's fields and all thirteen listeners, and may be
 * called only once.
 */
package com.norraren.huionenew.vm.activity.recharge;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;
import com.norraren.huionenew.views.VirtualKeyboardView;

public class PhoneRechargeActivity_ViewBinding implements Unbinder {
    /**
     * This field is set in the constructor and cleared first in unbind, so it also marks whether
     * the bindings are still live.
     */
    private PhoneRechargeActivity target;

    /**
     * There is one field per clickable view, kept only so unbind can detach its listener.
     * clearContainerView and contactView are the only references to their views, because the
     * activity has no field for them.
     */
    private View backView;

    private View rightView;

    private View firstView;

    private View secondView;

    private View thirdView;

    private View fourthView;

    private View fifthView;

    private View sixthView;

    private View seventhView;

    private View eighthView;

    private View moreBtnView;

    private View clearContainerView;

    private View contactView;

    /**
     * Lookups run in order against source, and the first missing or mistyped id throws, leaving
     * the activity with only the fields set before it. Reusing the local view keeps each clickable
     * view in hand for both the cast and the listener.
     */
    public PhoneRechargeActivity_ViewBinding(final PhoneRechargeActivity target, View source) {
        this.target = target;

        View view;
        // Header back button: the field and the click binding share one lookup, so the id is
        // checked once and castView requires a LinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onViewClicked'");
        target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The header title and summary views below are display-only and get no listener.
        target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        // tvFirst to tvEighth and tvFirstDesc to tvEighthDesc are bound with no listeners. Taps
        // are taken by the containers llFirst to llEighth below.
        target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tvFirst'", TextView.class);
        target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
        target.tvThird = Utils.findRequiredViewAsType(source, R.id.tv_third, "field 'tvThird'", TextView.class);
        target.tvFourth = Utils.findRequiredViewAsType(source, R.id.tv_fourth, "field 'tvFourth'", TextView.class);
        target.tvFifth = Utils.findRequiredViewAsType(source, R.id.tv_fifth, "field 'tvFifth'", TextView.class);
        target.tvSixth = Utils.findRequiredViewAsType(source, R.id.tv_sixth, "field 'tvSixth'", TextView.class);
        target.tvSeventh = Utils.findRequiredViewAsType(source, R.id.tv_seventh, "field 'tvSeventh'", TextView.class);
        target.tvEighth = Utils.findRequiredViewAsType(source, R.id.tv_eighth, "field 'tvEighth'", TextView.class);
        target.tvFirstDesc = Utils.findRequiredViewAsType(source, R.id.tv_first_desc, "field 'tvFirstDesc'", TextView.class);
        target.tvSecondDesc = Utils.findRequiredViewAsType(source, R.id.tv_second_desc, "field 'tvSecondDesc'", TextView.class);
        target.tvThirdDesc = Utils.findRequiredViewAsType(source, R.id.tv_third_desc, "field 'tvThirdDesc'", TextView.class);
        target.tvFourthDesc = Utils.findRequiredViewAsType(source, R.id.tv_fourth_desc, "field 'tvFourthDesc'", TextView.class);
        target.tvFifthDesc = Utils.findRequiredViewAsType(source, R.id.tv_fifth_desc, "field 'tvFifthDesc'", TextView.class);
        target.tvSixthDesc = Utils.findRequiredViewAsType(source, R.id.tv_sixth_desc, "field 'tvSixthDesc'", TextView.class);
        target.tvSeventhDesc = Utils.findRequiredViewAsType(source, R.id.tv_seventh_desc, "field 'tvSeventhDesc'", TextView.class);
        target.tvEighthDesc = Utils.findRequiredViewAsType(source, R.id.tv_eighth_desc, "field 'tvEighthDesc'", TextView.class);
        // Each of the eight containers passes itself as v, so onViewClicked learns which cell was
        // tapped. The same handler is also set on the header buttons, the more button and the
        // clear container, so that one method serves twelve views.
        view = Utils.findRequiredView(source, R.id.ll_first, "field 'llFirst' and method 'onViewClicked'");
        target.llFirst = Utils.castView(view, R.id.ll_first, "field 'llFirst'", LinearLayout.class);
        firstView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_second, "field 'llSecond' and method 'onViewClicked'");
        target.llSecond = Utils.castView(view, R.id.ll_second, "field 'llSecond'", LinearLayout.class);
        secondView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_third, "field 'llThird' and method 'onViewClicked'");
        target.llThird = Utils.castView(view, R.id.ll_third, "field 'llThird'", LinearLayout.class);
        thirdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fourth, "field 'llFourth' and method 'onViewClicked'");
        target.llFourth = Utils.castView(view, R.id.ll_fourth, "field 'llFourth'", LinearLayout.class);
        fourthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fifth, "field 'llFifth' and method 'onViewClicked'");
        target.llFifth = Utils.castView(view, R.id.ll_fifth, "field 'llFifth'", LinearLayout.class);
        fifthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sixth, "field 'llSixth' and method 'onViewClicked'");
        target.llSixth = Utils.castView(view, R.id.ll_sixth, "field 'llSixth'", LinearLayout.class);
        sixthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_seventh, "field 'llSeventh' and method 'onViewClicked'");
        target.llSeventh = Utils.castView(view, R.id.ll_seventh, "field 'llSeventh'", LinearLayout.class);
        seventhView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_eighth, "field 'llEighth' and method 'onViewClicked'");
        target.llEighth = Utils.castView(view, R.id.ll_eighth, "field 'llEighth'", LinearLayout.class);
        eighthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // llMore is stored without a listener, while llMoreBtn below carries the click.
        target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_more_btn, "field 'llMoreBtn' and method 'onViewClicked'");
        target.llMoreBtn = Utils.castView(view, R.id.ll_more_btn, "field 'llMoreBtn'", LinearLayout.class);
        moreBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The collapse label and icon, the history list and its container, the content areas and
        // the keyboard are display-only here. virtualKeyboardView is cast to VirtualKeyboardView,
        // so the layout must use that class under this id or the lookup throws.
        target.tvCollapseLabel = Utils.findRequiredViewAsType(source, R.id.tv_collapse_label, "field 'tvCollapseLabel'", TextView.class);
        target.ivCollapseIcon = Utils.findRequiredViewAsType(source, R.id.iv_collapse_icon, "field 'ivCollapseIcon'", ImageView.class);
        target.text_operators_lates = Utils.findRequiredViewAsType(source, R.id.text_operators_lates, "field 'text_operators_lates'", TextView.class);
        target.llNumberHistoryContainer = Utils.findRequiredViewAsType(source, R.id.ll_number_history_container, "field 'llNumberHistoryContainer'", LinearLayout.class);
        target.lvNumberHistory = Utils.findRequiredViewAsType(source, R.id.lv_number_history, "field 'lvNumberHistory'", ListView.class);
        // layoutContent and contentView are kept as plain View, so any view type under these ids
        // passes.
        target.layoutContent = Utils.findRequiredView(source, R.id.layoutContent, "field 'layoutContent'");
        target.contentView = Utils.findRequiredView(source, R.id.content_view, "field 'contentView'");
        target.virtualKeyboardView = Utils.findRequiredViewAsType(source, R.id.virtualKeyboardView, "field 'virtualKeyboardView'", VirtualKeyboardView.class);
        target.tvPhoneHint = Utils.findRequiredViewAsType(source, R.id.tv_phone_hint, "field 'tvPhoneHint'", TextView.class);
        // The clear container is bound only for its click; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.ll_clear_container, "method 'onViewClicked'");
        clearContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Unlike the other handlers, onClickRecord takes no argument, so the listener discards the
        // clicked view.
        view = Utils.findRequiredView(source, R.id.iv_contact, "method 'onClickRecord'");
        contactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRecord();
            }
        });
    }

    @Override
    public void unbind() {
        PhoneRechargeActivity target = this.target;
        // Calling unbind a second time throws here, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first marks the binding as cleared even if a later step here throws.
        this.target = null;

        // Every field the constructor set is cleared, including display-only ones. A field added
        // to the constructor needs a matching line here, or the activity keeps that view after
        // unbind.
        target.llBack = null;
        target.rlRight = null;
        target.tvTitleCenter = null;
        target.tvTitleRight = null;
        target.tvPhone = null;
        target.tvBalance = null;
        target.tvFirst = null;
        target.tvSecond = null;
        target.tvThird = null;
        target.tvFourth = null;
        target.tvFifth = null;
        target.tvSixth = null;
        target.tvSeventh = null;
        target.tvEighth = null;
        target.tvFirstDesc = null;
        target.tvSecondDesc = null;
        target.tvThirdDesc = null;
        target.tvFourthDesc = null;
        target.tvFifthDesc = null;
        target.tvSixthDesc = null;
        target.tvSeventhDesc = null;
        target.tvEighthDesc = null;
        target.llFirst = null;
        target.llSecond = null;
        target.llThird = null;
        target.llFourth = null;
        target.llFifth = null;
        target.llSixth = null;
        target.llSeventh = null;
        target.llEighth = null;
        target.llMore = null;
        target.llMoreBtn = null;
        target.tvCollapseLabel = null;
        target.ivCollapseIcon = null;
        target.text_operators_lates = null;
        target.llNumberHistoryContainer = null;
        target.lvNumberHistory = null;
        target.layoutContent = null;
        target.contentView = null;
        target.virtualKeyboardView = null;
        target.tvPhoneHint = null;

        // Removing each listener breaks the link from the view to the anonymous listener that
        // captures the activity. All thirteen stored views are handled here, so adding a clickable
        // view means adding both a field and a line here.
        backView.setOnClickListener(null);
        backView = null;
        rightView.setOnClickListener(null);
        rightView = null;
        firstView.setOnClickListener(null);
        firstView = null;
        secondView.setOnClickListener(null);
        secondView = null;
        thirdView.setOnClickListener(null);
        thirdView = null;
        fourthView.setOnClickListener(null);
        fourthView = null;
        fifthView.setOnClickListener(null);
        fifthView = null;
        sixthView.setOnClickListener(null);
        sixthView = null;
        seventhView.setOnClickListener(null);
        seventhView = null;
        eighthView.setOnClickListener(null);
        eighthView = null;
        moreBtnView.setOnClickListener(null);
        moreBtnView = null;
        clearContainerView.setOnClickListener(null);
        clearContainerView = null;
        contactView.setOnClickListener(null);
        contactView = null;
    }
}
