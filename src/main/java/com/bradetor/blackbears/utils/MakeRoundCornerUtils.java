package com.bradetor.blackbears.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

public class MakeRoundCornerUtils {

    /**
     * Cuts the bitmap to a circle: the centred square of the picture, with everything outside the
     * inscribed circle transparent. A 100x60 picture gives a 60x60 round picture.
     */
    public static Bitmap makeRoundCorner(Bitmap bitmap) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        drawCircle(bitmap, output, size);
        return output;
    }

    /** Draws the centred square of source as a circle of the given diameter into target. */
    public static void drawCircle(Bitmap source, Bitmap target, int size) {
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        float scale = (float) size / Math.min(source.getWidth(), source.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((size - source.getWidth() * scale) / 2f, (size - source.getHeight() * scale) / 2f);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        float r = size / 2f;
        new Canvas(target).drawCircle(r, r, r, paint);
    }
}
