package com.ralroren.auratrack.util;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileUtils {

    /**
     * Copies the asset at path to a file of the same name in the cache dir and returns that file.
     * A missing asset throws IOException.
     */
    public static File assetToFile(Context context, String path) throws IOException {
        File file = new File(context.getCacheDir(), new File(path).getName());
        try (InputStream in = context.getAssets().open(path)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }
}
