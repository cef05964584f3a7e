/*
 * Loads an image URL into an ImageView through Glide, with num choosing the shape: 0 crops it to a
 * circle with only a placeholder, 1 rounds its corners and also sets an error image, and any other
 * value loads nothing.
 */
package com.norraren.huionenew.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoader {
    public static void loadImage(Context context, String url, int placeholder,int error, ImageView imageView,int num) {
        if(num==0){
            RequestOptions options = new RequestOptions()
                    .placeholder(placeholder)
                    .transform(new CircleCrop());
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        }else  if(1==num){
            RequestOptions options = new RequestOptions()
                    .error(error)  // 错误时显示的图片
                    .placeholder(placeholder)  // 占位图
                    .transform(new RoundedCornerTransform(context, 10));

            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        }

    }
}
