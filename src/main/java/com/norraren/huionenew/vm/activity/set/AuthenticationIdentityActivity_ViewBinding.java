/*
 * Connects the views of the authentication layout to the activity's fields. Taps on back, the card
 * image, the country row, the document type row and submit are all sent to onViewClicked. The
 * constructor looks each view up by id and casts it, and keeps the five clickable views so unbind
 * can detach their listeners. unbind then clears the activity's fields and may run only once.
 */
package com.norraren.huionenew.vm.activity.set;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;

public class AuthenticationIdentityActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private AuthenticationIdentityActivity target;

  private View llBackView;

  private View ivCardView;

  private View llCountryView;

  private View documentTypeView;

  private View tvSubmitView;

  public AuthenticationIdentityActivity_ViewBinding(AuthenticationIdentityActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is missing from
    // the layout. A renamed id therefore fails as soon as the screen is built.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener filters rapid repeated taps before calling doClick. The listener
    // captures the constructor's target parameter, not the field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in one call and keep no extra reference
    // here.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.ivCountryLogo = Utils.findRequiredViewAsType(source, R.id.iv_country_logo, "field 'ivCountryLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_card, "field 'ivCard' and method 'onViewClicked'");
    target.ivCard = Utils.castView(view, R.id.iv_card, "field 'ivCard'", ImageView.class);
    ivCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.countryName = Utils.findRequiredViewAsType(source, R.id.country_name, "field 'countryName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_country, "field 'llCountry' and method 'onViewClicked'");
    target.llCountry = Utils.castView(view, R.id.ll_country, "field 'llCountry'", LinearLayout.class);
    llCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDocumentName = Utils.findRequiredViewAsType(source, R.id.tv_document_name, "field 'tvDocumentName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.document_type, "field 'documentType' and method 'onViewClicked'");
    target.documentType = Utils.castView(view, R.id.document_type, "field 'documentType'", LinearLayout.class);
    documentTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDocumentCode = Utils.findRequiredViewAsType(source, R.id.et_document_code, "field 'etDocumentCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticationIdentityActivity target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.et_name = null;
    target.ivCountryLogo = null;
    target.ivCard = null;
    target.countryName = null;
    target.llCountry = null;
    target.tvDocumentName = null;
    target.documentType = null;
    target.etDocumentCode = null;
    target.tvSubmit = null;

    // The listeners still reach the activity through the captured parameter, so removing them here
    // is what frees the activity from the views.
    llBackView.setOnClickListener(null);
    llBackView = null;
    ivCardView.setOnClickListener(null);
    ivCardView = null;
    llCountryView.setOnClickListener(null);
    llCountryView = null;
    documentTypeView.setOnClickListener(null);
    documentTypeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
