/*
 * Turns a file picked through a content URI into a filesystem path, then reads that file's bytes
 * and renders them as uppercase hex. Three path lookups exist, and the caller picks one by API
 * level. getFilePathFromURI copies the content into the cache folder under the name getFileName
 * finds. getPath and getRealPathFromURI ask a provider's _data column through getDataColumn.
 * fileToByteArray and toHexString then give the bytes and their hex, and closeQuietly closes the
 * streams for both the copy and the read.
 */
package com.jalmedex.cross.socketlib.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import com.jalmedex.cross.FLUtils.comm.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 升级文件: picked URI -> file path, file -> bytes -> hex.
 */
public class FileUtil {
    /**
     * Indexed by a 4-bit value 0 to 15, giving one hex digit.
     */
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /**
     * API 24+: copies the picked content into the app's cache folder under its display name
     * (the last path segment when the provider gives none) and returns that copy's path; null
     * when it cannot be read.
     */
    public static String getFilePathFromURI(Context context, Uri contentUri) {
        String fileName = getFileName(context, contentUri);
        if (fileName == null || fileName.isEmpty()) return null;
        // getName drops any directory part, so a name like "a/fw.bin" becomes cacheDir/fw.bin; a
        // later pick with the same name overwrites that copy.
        File copyFile = new File(context.getCacheDir(), new File(fileName).getName());
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(contentUri);
            // openInputStream can return null; that case gives null rather than an empty copy.
            if (in == null) return null;
            out = new FileOutputStream(copyFile);
            FileUtils.copy(in, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The finally block closes both streams, including on the early null return, when out
            // was never opened.
            closeQuietly(in);
            closeQuietly(out);
        }
        return copyFile.getAbsolutePath();
    }

    private static String getFileName(Context context, Uri uri) {
        String name = null;
        Cursor cursor = null;
        try {
            // Only DISPLAY_NAME is requested, so it is column 0.
            cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception e) {
            // A failing query is only printed, so the name falls back to the URI's last path
            // segment.
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        if (name == null) name = uri.getLastPathSegment();
        return name;
    }

    /**
     * API 19-23: the file path behind a document or media URI (external storage, downloads and
     * media documents, or a plain content/file URI); null when none is known.
     */
    public static String getPath(Context context, Uri uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            String authority = uri.getAuthority();
            String docId = DocumentsContract.getDocumentId(uri);
            // Document ids have the form "type:rest", e.g. "primary:Download/fw.bin" gives
            // split[0] "primary" and split[1] "Download/fw.bin".
            String[] split = docId.split(":");
            if ("com.android.externalstorage.documents".equals(authority)) {
                // Only the primary volume is resolved, to the external storage root plus
                // "/Download/fw.bin" in the example; other volumes end in null.
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                Uri downloadUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                return getDataColumn(context, downloadUri, null, null);
            } else if ("com.android.providers.media.documents".equals(authority)) {
                Uri mediaUri = null;
                // A media id such as "image:57" selects the images table and then the row with _id
                // 57.
                if ("image".equals(split[0])) {
                    mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    mediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                if (mediaUri != null && split.length > 1) {
                    return getDataColumn(context, mediaUri, "_id=?", new String[]{split[1]});
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // A plain content URI that is not a document is asked for its _data column directly.
            return getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * Before API 19: the media store's _data column for uri; null when not found.
     */
    public static String getRealPathFromURI(Context context, Uri contentUri) {
        return getDataColumn(context, contentUri, null, null);
    }

    /**
     * Shared by getPath and getRealPathFromURI: returns the first matching row's _data, or null
     * when there is no row or the query throws.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return null;
    }

    /**
     * The whole file's bytes; an empty array when it cannot be read.
     */
    public static byte[] fileToByteArray(String path) {
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            FileUtils.copy(in, out);
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            // An unreadable file and an empty file both give a zero-length array.
            return new byte[0];
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * Uppercase hex, two digits per byte, no separators: {0x4D, 0x31} gives "4D31".
     */
    public static String toHexString(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The shift sign-extends a negative byte, so the mask keeps only the high nibble: 0xAB
            // is -85, -85 >> 4 is -6 (…FFFA), and & 0x0F gives 10, 'A'.
            out[i * 2] = HEX[(bytes[i] >> 4) & 0x0F];
            out[i * 2 + 1] = HEX[bytes[i] & 0x0F];
        }
        return new String(out);
    }

    /**
     * Close errors are printed, not thrown, so they cannot replace a result already returned.
     */
    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
