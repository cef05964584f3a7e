/*
 * Shows an image ad in a dialog that only appears once its image has loaded. setContent stores the
 * target page URL and title, then starts a Glide load into the content image; the load's success
 * listener calls showCentered, which styles the window and shows it. Tapping the image opens
 * ActiveH5PageActivity with the stored URL and title as extras and closes the dialog, while
 * tapping the cancel image just closes it.
 */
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.norraren.huionenew.R;
import com.norraren.huionenew.vm.activity.web.ActiveH5PageActivity;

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
        // Touches outside the dialog do not close it; the back key still can, since cancelable
        // stays at its default.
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
                // htmlUrl and title are read when the tap happens, so they hold whatever the last
                // setContent call stored; before any call both extras are null.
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
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.drawable.bill_default)
                .placeholder(R.drawable.bill_default)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The same URL is also loaded as a thumbnail request, and bill_default is shown while
        // loading and if loading fails; on failure the listener does nothing, so the dialog is
        // never shown.
        Glide.with(context).load(imageUrl).apply(options).thumbnail(Glide.with(context).load(imageUrl)).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                //show dialog once the image is loaded
                showCentered();
                // Returning false lets Glide still put the drawable into contentImage after the
                // dialog is shown.
                return false;
            }
        }).into(contentImage);
    }

    /**
     * show in center
     */
    public void showCentered() {
        Window window = getWindow();
        window.setWindowAnimations(R.style.PopWindowAnimStyle);
        // A transparent window background leaves only the layout's own content visible.
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        show();
    }

}
