package unnamed;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

/** One snapshot of the job: state, text, bar fraction, time left, speed and, when DONE, the result. */
public final class JobStatus {
    public final JobState state;
    public final String text;
    public final float fraction;
    public final Long remainingSeconds;
    public final Double rate;
    public final File file;
    public final int cueCount;
    public final Double ratio;
    public final int droppedTexts;

    /** The trailing mask marks, bit i for argument i, the arguments that take their defaults. */
    public JobStatus(JobState state, String text, float fraction, Long remainingSeconds, Double rate, File file, int cueCount, Double ratio, int droppedTexts, int mask) {
        this.state = (mask & 1) != 0 ? JobState.IDLE : state;
        this.text = (mask & 2) != 0 ? "" : text;
        this.fraction = (mask & 4) != 0 ? 0.0f : fraction;
        this.remainingSeconds = (mask & 8) != 0 ? null : remainingSeconds;
        this.rate = (mask & 16) != 0 ? null : rate;
        this.file = (mask & 32) != 0 ? null : file;
        this.cueCount = (mask & 64) != 0 ? 0 : cueCount;
        this.ratio = (mask & 128) != 0 ? null : ratio;
        this.droppedTexts = (mask & 256) != 0 ? 0 : droppedTexts;
    }

    public boolean isRunning() {
        return state == JobState.PREPARING || state == JobState.TRANSCRIBING || state == JobState.WRITING;
    }

    /** The status while the .srt is written: the bar keeps its place, at least 96 %. */
    public static JobStatus writing(JobStatus status) {
        return new JobStatus(JobState.WRITING, "Aligning with the book", Math.max(status.fraction, 0.96f), null, null, null, 0, null, 0, 0);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof JobStatus)) return false;
        JobStatus o = (JobStatus) other;
        return state == o.state && Intrinsics.areEqual(text, o.text) && fraction == o.fraction
                && Intrinsics.areEqual(remainingSeconds, o.remainingSeconds) && Intrinsics.areEqual(rate, o.rate)
                && Intrinsics.areEqual(file, o.file) && cueCount == o.cueCount && Intrinsics.areEqual(ratio, o.ratio) && droppedTexts == o.droppedTexts;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(state, text, fraction, remainingSeconds, rate, file, cueCount, ratio, droppedTexts);
    }
}
