/*
 * Applies the DIN bold or medium typeface from the app's assets to a TextView. Each Typeface is
 * loaded once on first use and cached in a static field that later calls reuse. The path fields
 * are read only at that first load, so changing one after its typeface is cached has no effect.
 */
package com.smile.dayvideo.utils;

import android.graphics.Typeface;
import android.widget.TextView;

import com.smile.dayvideo.MyApplication;

public class TypefaceUtils {
    public static  Typeface tfDINBold;
    public static  String fontDinBoldPath = "font/DIN-Bold.ttf";
    public static Typeface tfDINMedium;
    public static String     fontDinMediumPath = "font/DIN-Medium.ttf";

    /**
     * 设置字体
     * @param txt
     */
    public static void setDINBold(TextView txt) {
        Typeface tFace;
        if (tfDINBold == null) {
            tfDINBold = Typeface.createFromAsset(MyApplication.getApplicationInstance().getAssets(), fontDinBoldPath);
        }
        tFace = tfDINBold;
        txt.setTypeface(tFace);
    }

    public static void setDINMedium(TextView txt) {
        Typeface tFace;
        if (tfDINMedium == null) {
            tfDINMedium = Typeface.createFromAsset(MyApplication.getApplicationInstance().getAssets(), fontDinMediumPath);
        }

        tFace = tfDINMedium;

        txt.setTypeface(tFace);
    }

}
