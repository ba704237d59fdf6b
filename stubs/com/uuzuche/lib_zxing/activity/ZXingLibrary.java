// Stand-in for lib_zxing's ZXingLibrary (not served by any registry): the scanner stand-in needs no display setup.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {

    /** The real library reads the screen size for its camera preview; nothing to do here. */
    public static void initDisplayOpinion(Context context) {
    }
}
