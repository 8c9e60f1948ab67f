/*
 * Reads a whole file or stream into a String. The bytes are copied through a 4 KB buffer into
 * memory and decoded once at the end.
 */
package com.pushwoosh.internal.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class FileReadUtils {
    /**
     * The stream opened here is closed by readStream, and a missing file throws
     * FileNotFoundException.
     */
    public static String readFile(File file) throws IOException {
        return readStream(new FileInputStream(file));
    }

    /**
     * Reads the stream to its end as UTF-8 text and closes it.
     */
    public static String readStream(InputStream stream) throws IOException {
        // Try-with-resources closes the caller's stream even when a read throws.
        try (InputStream input = stream) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Each read may fill less than the buffer, so only count bytes are copied, and -1 ends
            // the loop.
            for (int count; (count = input.read(buffer)) != -1; ) {
                output.write(buffer, 0, count);
            }
            // Decoding after all bytes are gathered keeps a multibyte character that spans two
            // reads whole.
            return output.toString("UTF-8");
        }
    }
}
