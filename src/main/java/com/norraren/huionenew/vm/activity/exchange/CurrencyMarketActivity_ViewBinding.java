/*
 * Connects the view fields and the click method of CurrencyMarketActivity to the views of its
 * layout through ButterKnife's Utils lookups. The constructor looks up each id under source, casts
 * it to the field's type and assigns it on target. For the eight clickable views it also keeps the
 * View in a private field and installs a DebouncingOnClickListener that forwards to onViewClicked.
 * unbind undoes all of this by nulling every field on target and removing each stored listener,
 * and it may run only once.
 */
package com.norraren.huionenew.vm.activity.exchange;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class CurrencyMarketActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings have already
   * been released.
   */
  private CurrencyMarketActivity target;

  private View llBackView;

  private View rlRightView;

  private View tvOrderbookView;

  private View tvAnalysisView;

  private View tvPendingView;

  private View tvExecutedView;

  private View rlBuyView;

  private View rlSellView;

  /**
   * A required id that is missing, or a view of the wrong class, makes the Utils lookup throw, and
   * the quoted description names the field in the error message.
   */
  public CurrencyMarketActivity_ViewBinding(CurrencyMarketActivity target, View source) {
    this.target = target;

    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    // The View is kept here because unbind nulls the field on target and still needs this
    // reference to remove the listener.
    llBackView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so two fast taps on the same view reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to the one onViewClicked method, which tells the views
        // apart by view.getId().
        target.onViewClicked(v);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onViewClicked'");
    target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    rlRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_orderbook, "field 'tvOrderbook' and method 'onViewClicked'");
    target.tvOrderbook = Utils.castView(view, R.id.tv_orderbook, "field 'tvOrderbook'", TextView.class);
    tvOrderbookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_analysis, "field 'tvAnalysis' and method 'onViewClicked'");
    target.tvAnalysis = Utils.castView(view, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
    tvAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pending, "field 'tvPending' and method 'onViewClicked'");
    target.tvPending = Utils.castView(view, R.id.tv_pending, "field 'tvPending'", TextView.class);
    tvPendingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_executed, "field 'tvExecuted' and method 'onViewClicked'");
    target.tvExecuted = Utils.castView(view, R.id.tv_executed, "field 'tvExecuted'", TextView.class);
    tvExecutedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // flContent, layoutContent, llMarketBottom, ivRightTop, tvTitleLeft and tvTitleRight are bound
    // as fields only and get no click listener.
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_buy, "field 'rlBuy' and method 'onViewClicked'");
    target.rlBuy = Utils.castView(view, R.id.rl_buy, "field 'rlBuy'", RelativeLayout.class);
    rlBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sell, "field 'rlSell' and method 'onViewClicked'");
    target.rlSell = Utils.castView(view, R.id.rl_sell, "field 'rlSell'", RelativeLayout.class);
    rlSellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", LinearLayout.class);
    target.llMarketBottom = Utils.findRequiredViewAsType(source, R.id.ll_market_bottom, "field 'llMarketBottom'", LinearLayout.class);
    target.ivRightTop = Utils.findRequiredViewAsType(source, R.id.iv_right_top, "field 'ivRightTop'", ImageView.class);
  }

  @Override
  public void unbind() {
    CurrencyMarketActivity target = this.target;
    // A second call to unbind fails here instead of dereferencing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call fails at the null check
    // above.
    this.target = null;

    target.tvTitleLeft = null;
    target.llBack = null;
    target.tvTitleRight = null;
    target.rlRight = null;
    target.tvOrderbook = null;
    target.tvAnalysis = null;
    target.tvPending = null;
    target.tvExecuted = null;
    target.flContent = null;
    target.rlBuy = null;
    target.rlSell = null;
    target.layoutContent = null;
    target.llMarketBottom = null;
    target.ivRightTop = null;

    // Each anonymous listener holds the target captured by the constructor, so removing it stops
    // these views from keeping the activity reachable after unbinding.
    llBackView.setOnClickListener(null);
    llBackView = null;
    rlRightView.setOnClickListener(null);
    rlRightView = null;
    tvOrderbookView.setOnClickListener(null);
    tvOrderbookView = null;
    tvAnalysisView.setOnClickListener(null);
    tvAnalysisView = null;
    tvPendingView.setOnClickListener(null);
    tvPendingView = null;
    tvExecutedView.setOnClickListener(null);
    tvExecutedView = null;
    rlBuyView.setOnClickListener(null);
    rlBuyView = null;
    rlSellView.setOnClickListener(null);
    rlSellView = null;
  }
}
