/*
 * Connects MyBillActivity to its layout in the same way: each required view is found by id and
 * cast into the matching activity field, and the seven clickable views get a debouncing listener
 * that forwards to onViewClicked. Three of those views (ll_calander, tv_search and over) have no
 * activity field and are only kept here for their listener. unbind nulls the 21 fields, removes
 * the seven listeners and throws if it is called again.
 */
package com.norraren.huionenew.vm.activity.bills;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;
import com.norraren.huionenew.views.MyGridView;
import com.norraren.huionenew.views.SectionListView.SectionPinListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyBillActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind; a second call sees null and throws.
   */
  private MyBillActivity target;

  /**
   * The seven saved click views include the three that have no field in the activity, so unbind
   * can only reach those three through these references.
   */
  private View viewLlBack;

  private View viewLlKinds;

  private View viewTvReset;

  private View viewTvSure;

  private View viewLlCalander;

  private View viewTvSearch;

  private View viewOver;

  /**
   * Each lookup throws when its id is missing from source, so the layout must contain every id
   * bound below.
   */
  public MyBillActivity_ViewBinding(final MyBillActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.tvKindsName = Utils.findRequiredViewAsType(source, R.id.tv_kinds_name, "field 'tvKindsName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivDrop = Utils.findRequiredViewAsType(source, R.id.iv_drop, "field 'ivDrop'", ImageView.class);
    target.ivCalendar = Utils.findRequiredViewAsType(source, R.id.iv_calendar, "field 'ivCalendar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_kinds, "field 'llKinds' and method 'onViewClicked'");
    target.llKinds = Utils.castView(view, R.id.ll_kinds, "field 'llKinds'", LinearLayout.class);
    viewLlKinds = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The view with id lv is bound here as a SectionPinListView, so castView fails if that id has
    // another view type in this activity's layout.
    target.mSectionPinListView = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mSectionPinListView'", SectionPinListView.class);
    target.gridViewKind = Utils.findRequiredViewAsType(source, R.id.grid_view_kind, "field 'gridViewKind'", MyGridView.class);
    target.gridViewCurrency = Utils.findRequiredViewAsType(source, R.id.grid_view_currency, "field 'gridViewCurrency'", MyGridView.class);
    target.tvSymbolLeft = Utils.findRequiredViewAsType(source, R.id.tv_symbol_left, "field 'tvSymbolLeft'", TextView.class);
    // The two amount inputs are bound only as fields and get no listener here.
    target.etNumberLeft = Utils.findRequiredViewAsType(source, R.id.et_number_left, "field 'etNumberLeft'", EditText.class);
    target.tvSymbolRight = Utils.findRequiredViewAsType(source, R.id.tv_symbol_right, "field 'tvSymbolRight'", TextView.class);
    target.etNumberRight = Utils.findRequiredViewAsType(source, R.id.et_number_right, "field 'etNumberRight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    viewTvReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llOver, rlEmpty and refreshLayout are bound only as fields; refreshLayout is a
    // SmartRefreshLayout, a different refresh widget from the copy's pulltorefresh.
    target.llOver = Utils.findRequiredViewAsType(source, R.id.ll_over, "field 'llOver'", LinearLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // This lookup has only a method binding: the view is kept in viewLlCalander just so its
    // listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.ll_calander, "method 'onViewClicked'");
    viewLlCalander = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_search and over below are bound the same way, as click targets with no activity field.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.over, "method 'onViewClicked'");
    viewOver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * target is nulled first, so a second unbind call hits the null check and throws.
   */
  @Override
  public void unbind() {
    MyBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases all 21 view fields of the activity, including the three text and edit fields of the
    // amount inputs.
    target.tvTitleLeft = null;
    target.llBack = null;
    target.tvTitleRight = null;
    target.rlRight = null;
    target.tvKindsName = null;
    target.tvDate = null;
    target.ivDrop = null;
    target.ivCalendar = null;
    target.llKinds = null;
    target.mSectionPinListView = null;
    target.gridViewKind = null;
    target.gridViewCurrency = null;
    target.tvSymbolLeft = null;
    target.etNumberLeft = null;
    target.tvSymbolRight = null;
    target.etNumberRight = null;
    target.tvReset = null;
    target.tvSure = null;
    target.llOver = null;
    target.rlEmpty = null;
    target.refreshLayout = null;

    // Removes the seven listeners, each of which captures the activity, then drops the saved view
    // references, including those of the three views that have no field.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewLlKinds.setOnClickListener(null);
    viewLlKinds = null;
    viewTvReset.setOnClickListener(null);
    viewTvReset = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
    viewLlCalander.setOnClickListener(null);
    viewLlCalander = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewOver.setOnClickListener(null);
    viewOver = null;
  }
}
