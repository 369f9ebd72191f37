package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/**
 * What has been transcribed of one audio so far, kept as JSON in the app's files so that a
 * stopped job resumes at resumeSeconds. complete is set once the whole audio is transcribed.
 */
public final class TranscriptSession {
    public final File file;
    public String language;
    public boolean complete;
    public double resumeSeconds;
    private final ArrayList segments = new ArrayList();

    /** A session kept in file; what file holds is read when it exists. */
    public TranscriptSession(File file) throws IOException, JSONException {
        this.file = file;
        if (file.exists()) {
            StringBuilder text = new StringBuilder();
            for (Object line : FilesKt.readLines(file, Charsets.UTF_8)) {
                text.append((String) line).append('\n');
            }
            JSONObject json = new JSONObject(text.toString());
            language = json.isNull("language") ? null : json.getString("language");
            complete = json.getBoolean("complete");
            resumeSeconds = json.getDouble("resumeSeconds");
            JSONArray array = json.getJSONArray("segments");
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                segments.add(new RawSegment(item.getString("text"), item.getDouble("start"), item.getDouble("end")));
            }
        }
    }

    /** The segments so far, in audio order. */
    public final List segments() {
        return segments;
    }

    /** Adds a chunk's segments; the next run resumes at endSeconds. Saves at once. */
    public final void append(List chunkSegments, double endSeconds, String language) throws IOException, JSONException {
        segments.addAll(chunkSegments);
        resumeSeconds = endSeconds;
        this.language = language;
        save();
    }

    public final void save() throws IOException, JSONException {
        JSONArray array = new JSONArray();
        for (Object item : segments) {
            RawSegment segment = (RawSegment) item;
            JSONObject json = new JSONObject();
            json.put("start", segment.start);
            json.put("end", segment.end);
            json.put("text", segment.text);
            array.put(json);
        }
        JSONObject json = new JSONObject();
        json.put("language", language == null ? JSONObject.NULL : language);
        json.put("complete", complete);
        json.put("resumeSeconds", resumeSeconds);
        json.put("segments", array);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        FilesKt.writeText(file, json.toString(), Charsets.UTF_8);
    }
}
