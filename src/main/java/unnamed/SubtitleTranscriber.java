/*
 * Turns an audio file and a book's text into an SRT subtitle file, publishing each phase through
 * the shared progressState holder. transcribeToSubtitles opens a saved TranscriptSession and runs
 * on-device speech recognition through runWhisper unless the session is already complete. It then
 * reads the book's lines, merges them with the recognized segments, and writes the cues under the
 * app's subtitles directory. runWhisper checks CPU feature flags, loads the native library and the
 * model, then decodes the audio chunk by chunk from session.resumeSeconds, appending segments to
 * the session. The static cancelRequested flag is polled between chunks and raised as
 * TranscriptionStopped.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.SystemClock;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;

import space.rallenex.app.whisper.WhisperLib;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlin.collections.MapsKt;
import kotlin.io.ByteStreamsKt;

public abstract class SubtitleTranscriber {
    /**
     * Polled once per audio chunk in runWhisper and reset to false at the start of each
     * transcribeToSubtitles call, so a stop requested before a run begins is discarded.
     */
    public static volatile boolean cancelRequested;

    /**
     * Shared status that observers read; every phase below replaces its whole value instead of
     * editing it.
     */
    public static final NullableHolder progressState = ProfileInstallUtils.wrapNullableValue(new JobStatus(null, null, 0.0f, null, null, null, 0, null, 0, 511));

    public static void resetProgress() {
        NullableHolder flow = progressState;
        JobStatus value = (JobStatus) flow.getValue();
        // A status that reports isRunning is left untouched, so an active job keeps its progress;
        // any other status is replaced by a fresh initial one.
        if (!value.isRunning()) {
            flow.replace(null, new JobStatus(null, null, 0.0f, null, null, null, 0, null, 0, 511));
        }
    }

    public static String formatDuration(double seconds) {
        // Truncates toward zero, so 59.9 s prints as 0:59; hours appear only from 3600 s, so 3725
        // gives 1:02:05 and 125 gives 2:05.
        long total = (long) seconds;
        if (total >= 3600) {
            return String.format("%d:%02d:%02d", total / 3600, (total / 60) % 60, total % 60);
        }
        return String.format("%d:%02d", total / 60, total % 60);
    }

    public static void reportProgress(double position, double duration, double startPosition, long startedAt) {
        // startedAt must come from SystemClock.elapsedRealtime, because the elapsed time is
        // measured against that clock.
        double elapsedSeconds = (SystemClock.elapsedRealtime() - startedAt) / 1000.0d;
        double covered = position - startPosition;
        // Rate is audio seconds per wall second, reported only after more than 5 s of wall time
        // and some forward progress, otherwise null; covering 120 s of audio in 10 s gives 12.
        Double rate = elapsedSeconds > 5.0d && covered > 0.0d ? Double.valueOf(covered / elapsedSeconds) : null;

        Long remaining = null;
        if (rate != null && duration > 0.0d) {
            // Remaining wall time is the audio left divided by the rate, clamped at zero: duration
            // 600, position 120 and rate 12 give 40 s.
            long seconds = (long) ((duration - position) / rate.doubleValue());
            remaining = Long.valueOf(seconds < 0 ? 0L : seconds);
        }
        String text = "Listening: " + formatDuration(position) + (duration > 0.0d ? " of ".concat(formatDuration(duration)) : "");

        // The fraction is capped at 0.96 while listening, and only the DONE status sets 1.0;
        // position 300 of 600 gives 0.48.
        float fraction = duration > 0.0d ? RangesKt.coerceIn((float) (position / duration * 0.96), 0.0f, 0.96f) : 0.0f;
        NullableHolder flow = progressState;
        JobStatus status = new JobStatus(JobState.TRANSCRIBING, text, fraction, remaining, rate, null, 0, null, 0, 480);
        flow.replace(null, status);
    }

    public static void transcribeToSubtitles(Context context, Uri audioUri, Uri bookUri, String language) {
        // Each getClass call is a null check: a null argument throws NullPointerException before
        // the cancel flag or the status is changed.
        context.getClass();
        audioUri.getClass();
        bookUri.getClass();
        language.getClass();
        cancelRequested = false;
        NullableHolder flow = progressState;
        JobStatus value = new JobStatus(JobState.PREPARING, "Loading the speech model", 0.0f, null, null, null, 0, null, 0, 508);
        flow.replace(null, value);

        try {
            TranscriptSession session = MediaFiles.openSession(context, audioUri);
            Ref.ObjectRef languageHolder = new Ref.ObjectRef();
            String requestedLanguage = language;
            // For "auto", a language already stored in the session by an earlier run is reused;
            // with none stored, "auto" is passed on for the recognizer to detect.
            if (language.equals("auto")) {
                requestedLanguage = session.language;
                if (requestedLanguage == null) {
                    requestedLanguage = "auto";
                }
            }
            languageHolder.element = requestedLanguage;
            // A complete session skips recognition entirely and goes straight to merging with its
            // saved segments.
            if (!session.complete) {
                // runWhisper passes each language it detects to this listener, which is built
                // around languageHolder.
                IndexedAction onLanguage = new IndexedAction(6, languageHolder);
                runWhisper(context, audioUri, session, requestedLanguage, onLanguage);
            }
            // If the holder still reads "auto" after recognition, the session's language is used,
            // and "en" when the session has none.
            if (Intrinsics.areEqual(languageHolder.element, "auto")) {
                String detected = session.language;
                languageHolder.element = detected == null ? "en" : detected;
            }
            String finalLanguage = (String) languageHolder.element;
            flow.replace(null, JobStatus.writing((JobStatus) flow.getValue()));
            String bookName = (String) MediaFiles.describe(context, bookUri).getFirst();
            InputStream openInputStream = context.getContentResolver().openInputStream(bookUri);
            openInputStream.getClass();
            List lines;
            // If reading fails, the stream is closed with that failure attached and the failure is
            // rethrown; a null stream from openInputStream has already thrown NullPointerException
            // at getClass.
            try {
                lines = TextReader.readLines(openInputStream, bookName);
            } catch (Throwable th) {
                ProfileInstallUtils.closeFinally(openInputStream, th);
                throw th;
            }
            openInputStream.close();
            // An empty book aborts the job; the catch-all handler below turns this exception into
            // a FAILED status with its message.
            if (lines.isEmpty()) {
                throw new IllegalStateException("No text could be read from " + bookName + ".");
            }
            // Japanese uses JapaneseSplitter and every other language TextSplitter when merging
            // the book lines with the session segments.
            TokenResult alignment = ProfileInstallUtils.mergeTokenSegments(session.segments(), lines,
                    Intrinsics.areEqual(finalLanguage, "ja") ? JapaneseSplitter.INSTANCE : TextSplitter.INSTANCE);
            String audioName = (String) MediaFiles.describe(context, audioUri).getFirst();
            File file = new File(context.getFilesDir(), "subtitles");
            file.mkdirs();
            audioName.getClass();
            int dotIndex = audioName.lastIndexOf('.');
            // The name is the audio name without its last extension, plus the language and .srt:
            // "chapter1.mp3" in "en" becomes subtitles/chapter1.en.srt, overwriting any file
            // already there.
            File subtitleFile = FilesKt.resolve(file, (dotIndex != -1 ? audioName.substring(0, dotIndex) : audioName) + "." + finalLanguage + ".srt");
            FilesKt.writeText(subtitleFile, NodeUtils.formatSegments(alignment.cues), Charsets.UTF_8);
            flow.replace(null, new JobStatus(JobState.DONE, "Done", 1.0f, null, null, subtitleFile, alignment.cues.size(),
                    Double.valueOf(ProfileInstallUtils.nonPlaceholderRatio(alignment.cues)), alignment.droppedTexts, 24));
        } catch (TranscriptionStopped stopped) {
            NullableHolder cancelFlow = progressState;
            JobStatus cancelled = new JobStatus(JobState.CANCELLED, "Stopped. Progress is saved; start again to continue.", 0.0f, null, null, null, 0, null, 0, 508);
            cancelFlow.replace(null, cancelled);
        } catch (Throwable th) {
            NullableHolder failFlow = progressState;
            String message = th.getMessage();
            // Any other failure becomes FAILED with the exception's message, or its simple class
            // name when the message is null.
            JobStatus failed = new JobStatus(JobState.FAILED, message == null ? th.getClass().getSimpleName() : message, 0.0f, null, null, null, 0, null, 0, 508);
            failFlow.replace(null, failed);
        }
    }

    public static void runWhisper(Context context, Uri audioUri, final TranscriptSession session, String language, final IndexedAction listener) throws IOException, JSONException, TranscriptionException, TranscriptionStopped {
        Object emptySet = SetsKt.emptySet();
        WhisperLib lib = WhisperLib.INSTANCE;
        context.getClass();
        Object features;
        try {
            // Takes the first /proc/cpuinfo line starting with "Features"; any failure while
            // reading is captured as ResultFailure and then treated as an empty flag set.
            List cpuInfo = FilesKt.readLines(new File("/proc/cpuinfo"), Charsets.UTF_8);

            Object found = null;

            int i = 0;
            while (true) {
                if (i >= cpuInfo.size()) {
                    break;
                }
                Object line = cpuInfo.get(i);
                if (((String) line).startsWith("Features")) {
                    found = line;
                    break;
                }
                i++;
            }

            String featuresLine = (String) found;

            if (featuresLine == null) {
                featuresLine = "";
            }

            // Keeps the text after the first colon, or the whole line if it has none, then splits
            // on single spaces: "Features : fp asimd asimdhp" gives fp, asimd and asimdhp.
            String flagText = StringsKt.trim(StringsKt.substringAfter(featuresLine, ':', featuresLine)).toString();
            List flags = flagText.length() == 0 ? CollectionsKt.emptyList() : StringsKt.split(flagText, new char[]{' '}, false, 0);
            int count = flags.size();
            if (count != 0) {
                if (count != 1) {
                    LinkedHashSet set = new LinkedHashSet<>(MapsKt.mapCapacity(flags.size()));
                    features = set;
                    CollectionsKt.toCollection(flags, set);
                } else {
                    features = Collections.singleton(flags.get(0));
                }
            } else {
                features = emptySet;
            }
        } catch (Throwable th) {
            features = new ResultFailure(th);
        }

        Set featureSet = (Set) (!(features instanceof ResultFailure) ? features : emptySet);
        // An empty set, from a missing line or a failed read, skips the check so the run proceeds;
        // otherwise both asimdhp and asimddp must be listed or the run stops with a
        // TranscriptionException.
        if (!featureSet.isEmpty()) {
            List missing = new ArrayList();
            for (Object flag : CollectionsKt.listOf(new String[]{"asimdhp", "asimddp"})) {
                if (!featureSet.contains((String) flag)) {
                    missing.add(flag);
                }
            }
            if (!missing.isEmpty()) {
                throw new TranscriptionException("This phone's processor is too old for on-device transcription (needs ARMv8.2 half-precision and dot-product support).");
            }
        }
        // WhisperContext.libraryLoaded stops later calls from loading the native library again.
        if (!WhisperContext.libraryLoaded) {
            System.loadLibrary("rallenex_whisper");
            WhisperContext.libraryLoaded = true;
        }
        File modelFile = new File(context.getFilesDir(), "ggml-tiny-q8_0.bin");
        AssetFileDescriptor openFd = context.getAssets().openFd("models/ggml-tiny-q8_0.bin");
        // Copy the bundled model out of the assets unless an identical-size copy already exists.
        if (!modelFile.exists() || modelFile.length() != openFd.getLength()) {
            // Both streams are closed in reverse order, with closeFinally attaching any failure; a
            // copy cut short leaves a file of the wrong length, which the size check replaces on
            // the next run.
            FileInputStream createInputStream = openFd.createInputStream();
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(modelFile);
                try {
                    ByteStreamsKt.copyTo(createInputStream, fileOutputStream, 8192);
                } catch (Throwable th) {
                    ProfileInstallUtils.closeFinally(fileOutputStream, th);
                    throw th;
                }
                fileOutputStream.close();
            } catch (Throwable th) {
                ProfileInstallUtils.closeFinally(createInputStream, th);
                throw th;
            }
            createInputStream.close();
        }
        openFd.close();
        String absolutePath = modelFile.getAbsolutePath();
        // initContext returns a native handle, with 0 meaning the model failed to load; once
        // wrapped in WhisperContext, it is closed through closeFinally on both the normal and the
        // failing exit.
        long initContext = lib.initContext(absolutePath);
        if (initContext == 0) {
            throw new TranscriptionException("The speech model could not be loaded.");
        }
        final WhisperContext whisper = new WhisperContext();
        whisper.handle = initContext;
        try {
            // Decoding starts at session.resumeSeconds, so a resumed run skips audio already
            // transcribed, and the rate is measured from that start rather than from zero.
            AudioDecoder audioDecoder = new AudioDecoder(context, audioUri, session.resumeSeconds);
            try {
                double duration = audioDecoder.duration;
                double startPosition = session.resumeSeconds;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                String currentLanguage = language;
                while (true) {
                    // Checked before each chunk, so a stop takes effect only after the chunk being
                    // transcribed has finished.
                    if (cancelRequested) {
                        throw new TranscriptionStopped();
                    }
                    AudioChunk chunk = AudioDecoder.readSamples(audioDecoder);
                    // A null chunk means the audio is exhausted; only then is the session marked
                    // complete and saved.
                    if (chunk == null) {
                        session.complete = true;
                        session.save();
                        break;
                    }
                    // Progress is reported twice per chunk: at its start before the slow
                    // transcription, and at its end afterwards.
                    reportProgress(chunk.startSeconds, duration, startPosition, elapsedRealtime);
                    ArrayList segments = whisper.transcribe(chunk.samples, currentLanguage, chunk.startSeconds);
                    // With "auto", the language detected on the first chunk, or "en" if none is
                    // reported, is used for every later chunk and passed to the listener.
                    if (Intrinsics.areEqual(currentLanguage, "auto")) {
                        String detectedLanguage = lib.detectedLanguage(whisper.handle);

                        if (detectedLanguage.length() == 0) {
                            detectedLanguage = "en";
                        }
                        currentLanguage = detectedLanguage;
                        listener.accept(detectedLanguage);
                    }
                    // Samples are 16 kHz mono, so the chunk ends this many seconds after its start.
                    session.append(segments, chunk.startSeconds + (chunk.samples.length / 16000.0d), currentLanguage);
                    // A chunk of 480000 samples starting at 60 s reports progress at 90 s.
                    reportProgress(chunk.startSeconds + (chunk.samples.length / 16000.0d), duration, startPosition, elapsedRealtime);
                }
            } catch (Throwable th) {
                ProfileInstallUtils.closeFinally(audioDecoder, th);
                throw th;
            }
            audioDecoder.close();
        } catch (Throwable th) {
            ProfileInstallUtils.closeFinally(whisper, th);
            throw th;
        }
        ProfileInstallUtils.closeFinally(whisper, null);
    }
}
