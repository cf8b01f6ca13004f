/*
 * Loads images with Picasso, optionally through RoundTransform, which draws the bitmap through a
 * shader onto a rounded rectangle of the same size. A negative radius first cuts a centred square,
 * so the rounded rectangle becomes a circle.
 */
package com.gallelia.travel.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

/**
 * Image loading through Picasso: avatars round, car pictures plain or with rounded corners.
 */
public class PicassoUtils {

    /**
     * Loads an avatar cut to a circle.
     */
    public static void loadHearImg(ImageView imageView, Context context, String url) {
        // -1 asks RoundTransform for the circle cut.
        Picasso.with(context).load(url).transform(new RoundTransform(-1)).into(imageView);
    }

    public static void loadCarImg(ImageView imageView, Context context, String url) {
        Picasso.with(context).load(url).into(imageView);
    }

    /**
     * Loads a picture with corners rounded by radius pixels.
     */
    public static void loadTransSizImg(ImageView imageView, Context context, String url, int radius) {
        Picasso.with(context).load(url).transform(new RoundTransform(radius)).into(imageView);
    }

    /**
     * Rounds the corners by radius pixels; a negative radius cuts the centre square to a circle.
     */
    private static class RoundTransform implements Transformation {
        private final int radius;

        RoundTransform(int radius) {
            this.radius = radius;
        }

        @Override
        public Bitmap transform(Bitmap source) {
            Bitmap square = source;
            if (radius < 0) {
                int size = Math.min(source.getWidth(), source.getHeight());
                // Centres the square crop: a 300x200 source gives size 200 and offset (50, 0).
                square = Bitmap.createBitmap(source, (source.getWidth() - size) / 2,
                        (source.getHeight() - size) / 2, size, size);
            }
            Bitmap output = Bitmap.createBitmap(square.getWidth(), square.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // For the circle, the corner radius is half the square's side, so a 200-pixel square
            // gets 100.
            float r = radius < 0 ? square.getWidth() / 2f : radius;
            canvas.drawRoundRect(new RectF(0, 0, square.getWidth(), square.getHeight()), r, r, paint);
            if (square != source) {
                square.recycle();
            }
            // Picasso requires the source to be recycled when a new bitmap is returned; the crop
            // is recycled too, once it has been drawn into output.
            source.recycle();
            return output;
        }

        @Override
        public String key() {
            // Picasso uses this key in its cache key, so each radius caches its own result.
            return "round(" + radius + ")";
        }
    }
}
