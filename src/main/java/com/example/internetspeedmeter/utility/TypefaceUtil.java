package com.example.internetspeedmeter.utility;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;

public class TypefaceUtil {

    /**
     * Loads the font from the app's assets and sets it in place of one of Typeface's static
     * typefaces, for example "SERIF", so text drawn in that typeface uses the asset font. A field
     * that can't be set is only printed.
     */
    public static void setDefaultFont(Context context, String typefaceFieldName, String fontAssetName) {
        try {
            Typeface font = Typeface.createFromAsset(context.getAssets(), fontAssetName);
            Field field = Typeface.class.getDeclaredField(typefaceFieldName);
            field.setAccessible(true);
            field.set(null, font);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
