/*
 * Extracts a zip archive into a directory. The three public entry points all call extract, which
 * reads entries in archive order, creates directory entries and the parents of files, and copies
 * each file entry through one 8 KB buffer. An IOException stops extraction, leaving the files
 * already written, and is printed rather than thrown, so the caller gets no error.
 */
package unzip;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 解压zip文件
 */
public class UnZipFiles {

    /** 游戏层登记的解压文件 */
    public static class ZipFileObj {
    }

    public static void unzip(String fromFile, String desDir) {
        extract(fromFile, desDir);
    }

    public static void unzip2(String fromFile, String desDir) {
        extract(fromFile, desDir);
    }

    public static void unzip3(String fromFile, String desDir) {
        extract(fromFile, desDir);
    }

    /**
     * @param fromFile 要解压的zip文件
     * @param desDir   要解压到的目录，不存在时创建
     */
    private static void extract(String fromFile, String desDir) {
        byte[] buffer = new byte[8192];
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(fromFile))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File target = new File(desDir, entry.getName());
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // A file entry can come before its directory's own entry, or without one, so the
                // parent folders are made for each file.
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    int len;
                    // ZipInputStream.read stops at the end of the current entry, so this loop
                    // copies exactly one file before getNextEntry moves on.
                    while ((len = zip.read(buffer)) > 0) {
                        out.write(buffer, 0, len);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
