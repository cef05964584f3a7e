package com.norraren.huionenew.views;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.c.b.i;
import com.bumptech.glide.c.b.p;
import com.bumptech.glide.g_2;
import com.norraren.huionenew.R;
import com.norraren.huionenew.vm.activity.web.ActiveH5PageActivity;

/**
 * The dialog is not shown on creation. setContent shows it only once the image has loaded.
 */
public class AdDialog extends Dialog {

    private ImageView contentImage;
    private ImageView cancelImage;

    private String imageUrl;
    private String htmlUrl;
    private String title;

    private Context context;

    public AdDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_ads);
        this.context = context;
        // Taps outside do not close it. Only the cancel icon or tapping the image does.
        setCanceledOnTouchOutside(false);

        contentImage = (ImageView) findViewById(R.id.iv_content);
        cancelImage = (ImageView) findViewById(R.id.iv_cancel);

        //cancel
        cancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //jump
        contentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // htmlUrl and title are read at click time, so the values from the last setContent
                // call are sent. Both are null if setContent was never called.
                Intent intent = new Intent(context, ActiveH5PageActivity.class);
                intent.putExtra("html_url", htmlUrl);
                intent.putExtra("title", title);
                context.startActivity(intent);

                dismiss();
            }
        });
    }

    public void setContent(String imageUrl, String htmlUrl, String title){
        this.imageUrl = imageUrl;
        this.htmlUrl = htmlUrl;
        this.title = title;

        //display
        com.bumptech.glide.f.e options = new com.bumptech.glide.f.e()
                .e()
                .a(R.drawable.bill_default)
                .b(R.drawable.bill_default)
                .a(g_2.HIGH)
                .b(i.a);
        // showCentered runs from the success callback. A failed load never shows the dialog.
        com.bumptech.glide.c_2.b(context).a(imageUrl).a(options).a(com.bumptech.glide.c_2.b(context).a(imageUrl)).a(new com.bumptech.glide.f.d_2<Drawable>() {
            @Override
            public boolean a(p e, Object model, com.bumptech.glide.f.a.i<Drawable> target, boolean isFirstResource) {
                // Returning false keeps the normal failure handling. The dialog stays hidden.
                return false;
            }

            @Override
            public boolean a(Drawable resource, Object model, com.bumptech.glide.f.a.i<Drawable> target, com.bumptech.glide.c.a_2 dataSource, boolean isFirstResource) {
                //show dialog once the image is loaded
                showCentered();
                return false;
            }
        }).a(contentImage);
    }

    /**
     * show in center
     */
    public void showCentered() {
        // The window style and gravity are applied on every call, just before show.
        Window window = getWindow();
        window.setWindowAnimations(R.style.PopWindowAnimStyle);
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        show();
    }

}
