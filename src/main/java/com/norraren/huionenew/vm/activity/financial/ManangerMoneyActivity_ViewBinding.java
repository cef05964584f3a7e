/*
 * Connects ManangerMoneyActivity's view fields to the views in its layout, then releases them. The
 * constructor looks up each id under the given root view, casts it to the field's type and stores
 * it. A missing or wrongly typed view fails with the field name in the message. unbind nulls every
 * field and the target reference, so it can run once; a second call throws IllegalStateException.
 */
package com.norraren.huionenew.vm.activity.financial;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class ManangerMoneyActivity_ViewBinding implements Unbinder {
  private ManangerMoneyActivity target;

  public ManangerMoneyActivity_ViewBinding(ManangerMoneyActivity target, View source) {
    this.target = target;

    // Nine fields are filled, tvMore among them, so each of these ids must exist in
    // activity_mananger_money.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.lvManangerMoney = Utils.findRequiredViewAsType(source, R.id.lv_mananger_money, "field 'lvManangerMoney'", ListView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvLastMonth = Utils.findRequiredViewAsType(source, R.id.tv_last_month, "field 'tvLastMonth'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
  }

  @Override
  public void unbind() {
    ManangerMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.rlRight = null;
    target.tvTitleLeft = null;
    target.tvTitleRight = null;
    target.lvManangerMoney = null;
    target.tvPosition = null;
    target.tvLastMonth = null;
    target.tvTotal = null;
    target.tvMore = null;
  }
}
