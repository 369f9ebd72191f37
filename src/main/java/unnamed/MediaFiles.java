package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import kotlin.Pair;

/** The picked files: their names, and the transcript session kept for each audio. */
public final class MediaFiles {
    private MediaFiles() {
    }

    /** The session of uri, kept in files/sessions/<SHA-256 of the Uri>.json; new when none is kept. */
    public static TranscriptSession openSession(Context context, Uri uri) throws IOException, JSONException {
        File directory = new File(context.getFilesDir(), "sessions");
        directory.mkdirs();
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("SHA-256").digest(uri.toString().getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        StringBuilder name = new StringBuilder();
        for (byte b : digest) {
            name.append(String.format("%02x", b & 0xff));
        }
        return new TranscriptSession(new File(directory, name + ".json"));
    }

    /**
     * first: the display name (the Uri's last path segment when the provider gives none);
     * second: the size in bytes as a Long, or null when unknown.
     */
    public static Pair describe(Context context, Uri uri) {
        String name = null;
        Long size = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    if (!cursor.isNull(0)) {
                        name = cursor.getString(0);
                    }
                    if (!cursor.isNull(1)) {
                        size = Long.valueOf(cursor.getLong(1));
                    }
                }
            } finally {
                cursor.close();
            }
        }
        if (name == null) {
            name = uri.getLastPathSegment();
            if (name == null) {
                name = uri.toString();
            }
        }
        return new Pair(name, size);
    }
}
