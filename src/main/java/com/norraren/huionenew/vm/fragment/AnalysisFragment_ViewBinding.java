/*
 * Connects AnalysisFragment to its layout: the constructor finds each required view in source by
 * id, casts it to the field's type and assigns it to the fragment. The two currency rows and four
 * time tabs also get a debouncing click listener that forwards to onViewClicked, and these six
 * views are kept in fields so unbind can remove those listeners. After unbind has run once, the
 * fragment's view fields are null and a second call throws.
 */
package com.norraren.huionenew.vm.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.norraren.huionenew.R;

public class AnalysisFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the sign that the bindings are gone.
   */
  private AnalysisFragment target;

  /**
   * Kept only so unbind can remove the click listeners from these views.
   */
  private View llCommodityCurrencyView;
  private View llTradeCurrencyView;
  private View tvOneView;
  private View tvTwoView;
  private View tvThreeView;
  private View tvFourView;

  public AnalysisFragment_ViewBinding(final AnalysisFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the view is missing or has
    // another type.
    target.tvCommodityCurrency = Utils.findRequiredViewAsType(source, R.id.tv_commodity_currency, "field 'tvCommodityCurrency'", TextView.class);
    // For clickable views the lookup and the cast are separate steps, so the same View fills the
    // field and also receives the listener.
    view = Utils.findRequiredView(source, R.id.ll_commodity_currency, "field 'llCommodityCurrency' and method 'onViewClicked'");
    target.llCommodityCurrency = Utils.castView(view, R.id.ll_commodity_currency, "field 'llCommodityCurrency'", LinearLayout.class);
    llCommodityCurrencyView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so one tap cannot open
    // two wheel dialogs or send two chart requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCommodityValue = Utils.findRequiredViewAsType(source, R.id.et_commodity_value, "field 'etCommodityValue'", EditText.class);
    target.tvTradeCurrency = Utils.findRequiredViewAsType(source, R.id.tv_trade_currency, "field 'tvTradeCurrency'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_trade_currency, "field 'llTradeCurrency' and method 'onViewClicked'");
    target.llTradeCurrency = Utils.castView(view, R.id.ll_trade_currency, "field 'llTradeCurrency'", LinearLayout.class);
    llTradeCurrencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTradeCurrencyValue = Utils.findRequiredViewAsType(source, R.id.tv_trade_currency_value, "field 'tvTradeCurrencyValue'", TextView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'mChart'", LineChart.class);
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    target.ivTrade = Utils.findRequiredViewAsType(source, R.id.iv_trade, "field 'ivTrade'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // All four tabs share onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onViewClicked'");
    target.tvOne = Utils.castView(view, R.id.tv_one, "field 'tvOne'", TextView.class);
    tvOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'onViewClicked'");
    target.tvTwo = Utils.castView(view, R.id.tv_two, "field 'tvTwo'", TextView.class);
    tvTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three, "field 'tvThree' and method 'onViewClicked'");
    target.tvThree = Utils.castView(view, R.id.tv_three, "field 'tvThree'", TextView.class);
    tvThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_four, "field 'tvFour' and method 'onViewClicked'");
    target.tvFour = Utils.castView(view, R.id.tv_four, "field 'tvFour'", TextView.class);
    tvFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AnalysisFragment target = this.target;
    // Guards against a second unbind; target is copied to a local before the field is cleared so
    // the view fields can still be nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommodityCurrency = null;
    target.llCommodityCurrency = null;
    target.etCommodityValue = null;
    target.tvTradeCurrency = null;
    target.llTradeCurrency = null;
    target.tvTradeCurrencyValue = null;
    target.mChart = null;
    target.ivProduct = null;
    target.ivTrade = null;
    target.tvNoData = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvFour = null;

    // Removing the listeners drops their references to the fragment, held through the captured
    // target, so the views no longer keep it reachable.
    llCommodityCurrencyView.setOnClickListener(null);
    llCommodityCurrencyView = null;
    llTradeCurrencyView.setOnClickListener(null);
    llTradeCurrencyView = null;
    tvOneView.setOnClickListener(null);
    tvOneView = null;
    tvTwoView.setOnClickListener(null);
    tvTwoView = null;
    tvThreeView.setOnClickListener(null);
    tvThreeView = null;
    tvFourView.setOnClickListener(null);
    tvFourView = null;
  }
}
