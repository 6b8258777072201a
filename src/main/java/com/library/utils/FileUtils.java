/*
 * File helpers: the external storage root path, and copying one asset to a file path. The copy
 * creates missing parent directories and deletes a partly written target on failure.
 */
package com.library.utils;

import android.content.Context;
import android.os.Environment;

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
     * SD 卡（外部存储）根目录
     */
    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * 把 assets 下的文件复制到 dest；目标已存在且不覆盖时不复制。
     * 资源不存在或写入失败只记日志，不抛出
     */
    public static void copyFromAssetsToSdcard(Context context, boolean isCover, String source, String dest) {
        File file = new File(dest);
        // With isCover false, an existing dest is kept, so the copy runs only the first time.
        if (!isCover && file.exists()) {
            return;
        }
        InputStream is = null;
        OutputStream os = null;
        try {
            is = context.getAssets().open(source);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            os = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            // read returns -1 at end of stream, which ends the loop.
            while ((len = is.read(buffer)) > 0) {
                os.write(buffer, 0, len);
            }
        } catch (IOException e) {
            LogUtil.log(FileUtils.class, "复制 assets/" + source + " 到 " + dest + " 失败：" + e.toString());
            // os is set only once the target has been opened. So a missing asset leaves an
            // existing dest untouched, while a failed write deletes the partial file.
            if (os != null) {
                file.delete();
            }
        } finally {
            // Both streams are closed on success and on failure; errors from close are ignored.
            close(is);
            close(os);
        }
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }
}
