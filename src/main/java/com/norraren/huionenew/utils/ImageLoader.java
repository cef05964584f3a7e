package com.norraren.huionenew.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.f.e;

public class ImageLoader {
    /**
     * num 0 loads a circle-cropped image with a placeholder only; num 1 loads with rounded corners
     * of 10 dp, a placeholder and an error image. Any other num loads nothing.
     */
    public static void loadImage(Context context, String url, int placeholder,int error, ImageView imageView,int num) {
        if(num==0){
            e options = new e()
                    .b(placeholder)
                    .a(new CircleCrop(context));
            com.bumptech.glide.c_2.b(context)
                    .a(url)
                    .a(options)
                    .a(imageView);
        }else  if(1==num){
            e options = new e()
                    .a(error)  // 错误时显示的图片
                    .b(placeholder)  // 占位图
                    .a(new RoundedCornerTransform(context, 10));

            com.bumptech.glide.c_2.b(context)
                    .a(url)
                    .a(options)
                    .a(imageView);
        }

    }
}
