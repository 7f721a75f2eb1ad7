/*
 * Stores text as UTF-8 in the app's private files directory and reads it back, returning null when
 * nothing can be read.
 */
package com.nornelix.flight.model.transform;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A small text store in the app's private files dir; read/write are the same as load/save.
 */
public class AssetJsonLoader {

    public static void save(Context context, String fileName, String text) {
        // MODE_PRIVATE replaces any existing file of that name rather than appending to it.
        try (FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
            out.write(text.getBytes("UTF-8"));
        } catch (IOException e) {
            // The error is only printed, so a caller cannot tell whether the text was stored.
            e.printStackTrace();
        }
    }

    /**
     * @return the saved text, or null when nothing was saved under fileName
     */
    public static String load(Context context, String fileName) {
        try (FileInputStream in = context.openFileInput(fileName)) {
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads in chunks of up to 4096 bytes until read returns -1 at the end of the file.
            for (int count; (count = in.read(buffer)) != -1; ) {
                text.write(buffer, 0, count);
            }
            // The whole byte buffer is decoded at once, so a multi-byte character split across two
            // chunks still decodes correctly.
            return text.toString("UTF-8");
        } catch (FileNotFoundException e) {
            return null;
        } catch (IOException e) {
            // Other read errors also return null, so null does not tell a missing file apart from
            // an unreadable one.
            e.printStackTrace();
            return null;
        }
    }

    public static void write(Context context, String fileName, String text) {
        save(context, fileName, text);
    }

    public static String read(Context context, String fileName) {
        return load(context, fileName);
    }
}
