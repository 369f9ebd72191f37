package space.rallenex.app;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

/**
 * The host's media framework under Robolectric: a WAV file becomes an "audio/raw" track of 16-bit
 * PCM for the audio's Uri, decoded by a pass-through "audio/raw" codec.
 */
public final class MediaFixture {
    private MediaFixture() {
    }

    /** Registers the WAV file's PCM as the only track of uri. */
    public static void register(Context context, Uri uri, File wav) throws IOException {
        ByteBuffer bytes = ByteBuffer.wrap(Files.readAllBytes(wav.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        int channels = 1;
        int rate = 16000;
        int position = 12;
        byte[] pcm = null;
        while (position + 8 <= bytes.limit() && pcm == null) {
            String id = new String(bytes.array(), position, 4, "US-ASCII");
            int size = bytes.getInt(position + 4);
            if (id.equals("fmt ")) {
                channels = bytes.getShort(position + 10);
                rate = bytes.getInt(position + 12);
            } else if (id.equals("data")) {
                pcm = Arrays.copyOfRange(bytes.array(), position + 8, Math.min(bytes.limit(), position + 8 + size));
            }
            position += 8 + size + (size & 1);
        }
        MediaFormat format = MediaFormat.createAudioFormat("audio/raw", rate, channels);
        format.setLong(MediaFormat.KEY_DURATION, pcm.length / 2L / channels * 1000000L / rate);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(context, uri, null), format, pcm);
        ShadowMediaCodec.addDecoder("audio/raw", new ShadowMediaCodec.CodecConfig(65536, 65536, (in, out) -> out.put(in)));
    }

    /**
     * ShadowMediaExtractor with the sample times and seeking it lacks (there every sample is at 0
     * and seekTo does nothing): a sample's time is its byte offset in the PCM, and seekTo reads
     * forward to the last sample that starts at or before the time. Register with
     * {@code @Config(shadows = MediaFixture.TimedExtractor.class)}.
     */
    @Implements(MediaExtractor.class)
    public static class TimedExtractor extends ShadowMediaExtractor {
        private long position;
        private int lastRead;

        @Implementation
        @Override
        protected int readSampleData(ByteBuffer buffer, int offset) {
            lastRead = super.readSampleData(buffer, offset);
            return lastRead;
        }

        @Implementation
        @Override
        protected boolean advance() {
            boolean advanced = super.advance();
            if (advanced) position += lastRead;
            return advanced;
        }

        @Implementation
        protected long getSampleTime() {
            MediaFormat format = getTrackFormat(getSampleTrackIndex());
            return position / 2 / format.getInteger(MediaFormat.KEY_CHANNEL_COUNT) * 1000000L / format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        }

        @Implementation
        protected void seekTo(long timeUs, int mode) {
            ByteBuffer sample = ByteBuffer.allocate(65536);
            while (true) {
                long start = position;
                sample.clear();
                if (readSampleData(sample, 0) < 0) return;
                position += lastRead;
                boolean past = getSampleTime() > timeUs;
                position = start;
                if (past || !advance()) return;
            }
        }
    }

    /** Writes 16 kHz mono 16-bit samples: a tone for each [start, end) second pair, silence between. */
    public static File speechWav(File file, double seconds, double... stretches) throws IOException {
        int count = (int) (seconds * 16000);
        ByteBuffer data = ByteBuffer.allocate(44 + count * 2).order(ByteOrder.LITTLE_ENDIAN);
        data.put("RIFF".getBytes()).putInt(36 + count * 2).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(16000).putInt(32000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(count * 2);
        for (int i = 0; i < count; i++) {
            double t = i / 16000.0;
            boolean voiced = false;
            for (int s = 0; s + 1 < stretches.length; s += 2) {
                voiced |= t >= stretches[s] && t < stretches[s + 1];
            }
            data.putShort((short) (voiced ? 8000 * Math.sin(2 * Math.PI * 220 * t) : 0));
        }
        Files.write(file.toPath(), data.array());
        return file;
    }
}
