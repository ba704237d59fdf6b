package com.jalmedex.cross.FLUtils.comm;

import android.content.res.Resources;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * Copies the raw resource rawId into file, creating its parent folders first. pkg is not
     * needed for the copy. On a failed copy the partial file is removed, so the next start copies
     * again instead of opening a broken database.
     */
    public static void loadDbFile(int rawId, File file, Resources res, String pkg) {
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null && !parent.exists())
            parent.mkdirs();

        InputStream in = null;
        OutputStream out = null;
        try {
            in = res.openRawResource(rawId);
            out = new FileOutputStream(file);
            copy(in, out);
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** Writes all that in gives to out and flushes it; closes neither. */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        out.flush();
    }
}
