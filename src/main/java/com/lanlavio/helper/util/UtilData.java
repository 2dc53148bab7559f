/*
 * Walks the internal and external cache trees recursively to sum their bytes or delete their
 * contents; a null or absent directory counts as empty.
 */
package com.lanlavio.helper.util;

import com.lanlavio.helper.app.AppApplication;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Size of the application's caches, and their clearing.
 */
public class UtilData {

    /**
     * The size of the internal and external cache directories, e.g. "0K", "12.5KB", "3.21MB".
     */
    public static String getTotalCacheSize() throws Exception {
        long size = folderSize(AppApplication.INSTANCE.getCacheDir());
        size += folderSize(AppApplication.INSTANCE.getExternalCacheDir());
        return formatSize(size);
    }

    /**
     * Deletes everything in the internal and external cache directories.
     */
    public static void clearAllCache() {
        deleteContents(AppApplication.INSTANCE.getCacheDir());
        deleteContents(AppApplication.INSTANCE.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File child : files) {
                deleteContents(child);
                // Children are emptied first because a directory is deleted only when empty; for a
                // plain file listFiles returns null, which ends the recursion.
                child.delete();
            }
        }
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static String formatSize(double size) {
        double kb = size / 1024;
        // Anything under 1024 bytes reports 0K.
        if (kb < 1) {
            return "0K";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        int unit = 0;
        // Divides at most three times, so TB is the top unit and larger sizes stay in TB.
        while (kb >= 1024 && unit < units.length - 1) {
            kb /= 1024;
            unit++;
        }
        // Two decimals, half up, trailing zeros dropped: 5242880 bytes gives kb 5120, one division
        // to 5.00 MB, printed 5MB.
        return new BigDecimal(kb).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + units[unit];
    }
}
