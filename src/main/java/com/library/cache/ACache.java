/*
 * Disk cache keyed by string, with one file per key. The first 8 bytes of each file hold an
 * absolute expiry time in milliseconds, followed by the payload. Strings are stored as UTF-8 and
 * other values through Java serialization, both via write. getAsString and getAsObject go through
 * read, which drops and deletes expired files. The static map gives one instance per directory,
 * and write, read and remove lock on that instance, so threads don't read a file while it is being
 * written.
 */
package com.library.cache;

import android.content.Context;

import com.library.utils.LogUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 文件缓存：每个 key 一个文件（在 cacheDir/ACache 下），文件头记着到期时间，
 * 过期的条目读出为 null 并删除
 */
public class ACache {

    /**
     * Keyed by absolute directory path, so get calls with different Context objects of the same
     * app return the same instance and share its lock.
     */
    private static final Map<String, ACache> instances = new HashMap<>();

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static ACache get(Context context) {
        // The directory is not created here; write creates it on the first put.
        File dir = new File(context.getCacheDir(), "ACache");
        synchronized (instances) {
            ACache cache = instances.get(dir.getAbsolutePath());
            if (cache == null) {
                cache = new ACache(dir);
                instances.put(dir.getAbsolutePath(), cache);
            }
            return cache;
        }
    }

    /**
     * 保存字符串，saveTime 秒后过期
     */
    public void put(String key, String value, int saveTime) {
        // A null string clears the key instead of storing it, so a later getAsString returns null
        // either way.
        if (value == null) {
            remove(key);
            return;
        }
        try {
            write(key, value.getBytes("UTF-8"), saveTime);
        } catch (UnsupportedEncodingException e) {
            LogUtil.log(ACache.class, e.toString());
        }
    }

    /**
     * 保存可序列化对象，saveTime 秒后过期
     */
    public void put(String key, Serializable value, int saveTime) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // The whole object graph must be Serializable. A NotSerializableException is an
            // IOException and is only logged, and write is never reached, so any earlier entry for
            // the key stays.
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(value);
            oos.close();
            write(key, bos.toByteArray(), saveTime);
        } catch (IOException e) {
            LogUtil.log(ACache.class, "缓存 " + key + " 失败：" + e.toString());
        }
    }

    public String getAsString(String key) {
        byte[] data = read(key);
        try {
            return data == null ? null : new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    public Object getAsObject(String key) {
        byte[] data = read(key);
        if (data == null) {
            return null;
        }
        try {
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(data));
            try {
                // The caller casts the result. ClassNotFoundException or a corrupt stream is
                // caught below and reported as null.
                return ois.readObject();
            } finally {
                ois.close();
            }
        } catch (Exception e) {
            LogUtil.log(ACache.class, "读取缓存 " + key + " 失败：" + e.toString());
            return null;
        }
    }

    public synchronized boolean remove(String key) {
        return getFile(key).delete();
    }

    private File getFile(String key) {
        try {
            // URL-encoding turns characters such as / into %XX, so any key becomes one flat file
            // name in cacheDir, e.g. "a/b" becomes "a%2Fb".
            return new File(cacheDir, URLEncoder.encode(key, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            return new File(cacheDir, String.valueOf(key.hashCode()));
        }
    }

    private synchronized void write(String key, byte[] data, int saveTime) {
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        DataOutputStream out = null;
        try {
            // FileOutputStream truncates the key's earlier file, so a put replaces both the value
            // and the deadline.
            out = new DataOutputStream(new FileOutputStream(getFile(key)));
            // Stores a deadline, not a duration: saveTime 60 written at time t gives t + 60000.
            // The 1000L makes the product a long. A saveTime of 0 or less gives a deadline at or
            // before now, so the next read a millisecond later finds the entry expired.
            out.writeLong(System.currentTimeMillis() + saveTime * 1000L);
            out.write(data);
        } catch (IOException e) {
            LogUtil.log(ACache.class, "缓存 " + key + " 失败：" + e.toString());
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
    }

    /**
     * 读出未过期的内容；不存在或已过期返回 null（过期的同时删除）
     */
    private synchronized byte[] read(String key) {
        File file = getFile(key);
        // Also covers the case where cacheDir does not exist yet.
        if (!file.isFile()) {
            return null;
        }
        DataInputStream in = null;
        try {
            in = new DataInputStream(new FileInputStream(file));
            long deadline = in.readLong();
            // The stream is closed and nulled before delete, so the finally block does not close
            // it a second time.
            if (System.currentTimeMillis() > deadline) {
                in.close();
                in = null;
                file.delete();
                return null;
            }
            // The payload length is the file size minus the 8-byte deadline. A file shorter than 8
            // bytes fails at readLong with EOFException and yields null.
            byte[] data = new byte[(int) file.length() - 8];
            in.readFully(data);
            return data;
        } catch (IOException e) {
            LogUtil.log(ACache.class, "读取缓存 " + key + " 失败：" + e.toString());
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
    }
}
