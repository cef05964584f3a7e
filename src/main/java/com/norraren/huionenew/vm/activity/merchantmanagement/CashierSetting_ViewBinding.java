/*
 * Connects a CashierSetting instance to its inflated layout. The constructor finds each required
 * view by id and casts it into the matching target field. It then attaches debounced click
 * listeners that forward to the target's onViewClicked, onShowHelp and onAddCashier methods. The
 * three clicked views are also held here so that unbind can later detach their listeners, and
 * unbind may run only once per binding.
 */
package com.norraren.huionenew.vm.activity.merchantmanagement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CashierSetting_ViewBinding implements Unbinder
{
    /**
     * Set to null by unbind; a null value marks the binding as already cleared.
     */
    private CashierSetting target;
    /**
     * Clickable views are kept only so unbind can remove the listeners set on them; the other
     * bound views need no stored reference.
     */
    private View llBackView;
    private View ivTitleRightView;
    private View textAddShopAssistView;

    /**
     * Every lookup runs immediately, so the layout must already be inflated under view. A missing
     * id makes the lookup helper throw, and the quoted description string names the field and
     * method in that error.
     */
    public CashierSetting_ViewBinding(final CashierSetting target, View view)
    {
        this.target = target;
        target.tvTitleLeft = Utils.findRequiredViewAsType(view, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        // ll_back is fetched as a plain View and cast separately because it serves both a field
        // and a click method; the cast throws if the view is not an ImageView.
        View view2 = Utils.findRequiredView(view, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view2, R.id.ll_back, "field 'llBack'", ImageView.class);
        this.llBackView = view2;
        // Debouncing keeps a burst of rapid taps from invoking the target method several times.
        view2.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onViewClicked();
            }
        });
        target.tv_title_right = Utils.findRequiredViewAsType(view, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
        View view3 = Utils.findRequiredView(view, R.id.iv_title_right, "field 'iv_title_right' and method 'onShowHelp'");
        target.iv_title_right = Utils.castView(view3, R.id.iv_title_right, "field 'iv_title_right'", ImageView.class);
        this.ivTitleRightView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onShowHelp();
            }
        });
        target.refreshLayout_cashierlist = Utils.findRequiredViewAsType(view, R.id.refreshLayout_cashierlist, "field 'refreshLayout_cashierlist'", SmartRefreshLayout.class);
        target.recyclerView_cashierlist = Utils.findRequiredViewAsType(view, R.id.recyclerView_cashierlist, "field 'recyclerView_cashierlist'", RecyclerView.class);
        target.llDataNoneCashierList = Utils.findRequiredViewAsType(view, R.id.ll_data_none_cashierlist, "field 'llDataNoneCashierList'", LinearLayout.class);
        View view4 = Utils.findRequiredView(view, R.id.text_add_shop_assist, "field 'text_add_shop_assist' and method 'onAddCashier'");
        target.text_add_shop_assist = Utils.castView(view4, R.id.text_add_shop_assist, "field 'text_add_shop_assist'", TextView.class);
        this.textAddShopAssistView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onAddCashier();
            }
        });
    }

    /**
     * Clears every field set in the constructor and removes all three listeners, so the target
     * holds no views after teardown; a second call throws instead of silently doing nothing.
     */
    @Override
    public void unbind()
    {
        CashierSetting target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvTitleLeft = null;
        target.llBack = null;
        target.tv_title_right = null;
        target.iv_title_right = null;
        target.refreshLayout_cashierlist = null;
        target.recyclerView_cashierlist = null;
        target.llDataNoneCashierList = null;
        target.text_add_shop_assist = null;
        // Each anonymous listener captured target, so leaving it attached would keep the target
        // reachable from its view even after the fields above are cleared.
        this.llBackView.setOnClickListener(null);
        this.llBackView = null;
        this.ivTitleRightView.setOnClickListener(null);
        this.ivTitleRightView = null;
        this.textAddShopAssistView.setOnClickListener(null);
        this.textAddShopAssistView = null;
    }
}
