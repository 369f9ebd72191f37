/*
 * Decodes the first audio track of a media URI with MediaExtractor and MediaCodec, mixes it down
 * to mono floats in [-1, 1) and hands it out in chunks resampled to 16 kHz. The constructor picks
 * the track, seeks near startSec and starts the codec. Each call to readSamples on the same
 * decoder decodes until about 120 seconds are buffered or output ends, cuts a chunk at a quiet
 * point and keeps the rest in buffer for the next call. startOffset tracks the stream time of the
 * next chunk's first sample, and close releases the codec and extractor.
 */
package unnamed;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;

import java.io.Closeable;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.Arrays;
import java.util.Iterator;
import kotlin.ranges.RangesKt;

public final class AudioDecoder implements Closeable {
   /**
    * Set once the end-of-stream buffer has been queued; after that no more input is fed to the
    * codec.
    */
   public boolean inputDone;
   /**
    * Set when the codec emits a buffer carrying the end-of-stream flag; it ends the decode loop
    * for good.
    */
   public boolean outputDone;
   public final MediaExtractor extractor;
   public final MediaCodec.BufferInfo bufferInfo;
   /**
    * Mono samples decoded but not yet returned; only the first size entries of data are valid.
    */
   public SampleBuffer buffer;
   /**
    * Stream time in seconds of the first buffered sample; stays -1 until a frame at or after
    * startSec is kept.
    */
   public double startOffset;
   public final double startSec;
   public final double duration;
   /**
    * Starts from the container format and is replaced by the codec's output format when that
    * changes.
    */
   public int sampleRate;
   public int channelCount;
   public final MediaCodec codec;

   public AudioDecoder(Context context, Uri uri, double startSec) {
      try {
         extractor = new MediaExtractor();
         bufferInfo = new MediaCodec.BufferInfo();
         buffer = new SampleBuffer(65536);
         startOffset = -1.0D;
         this.startSec = startSec;
         extractor.setDataSource(context, uri, null);
         // Tracks are scanned in index order and the first whose mime starts with "audio/" wins; a
         // track with no mime counts as empty and is skipped.
         Iterator tracks = RangesKt.until(0, extractor.getTrackCount()).iterator();
         Integer audioTrack = null;

         while(tracks.hasNext()) {
            Object track = tracks.next();
            String mime = extractor.getTrackFormat(((Number)track).intValue()).getString("mime");
            if(mime == null) {
               mime = "";
            }

            if(mime.startsWith("audio/")) {
               audioTrack = (Integer)track;
               break;
            }
         }

         if(audioTrack == null) {
            throw new IllegalStateException("No audio track in this file.");
         }

         int trackIndex = audioTrack;
         extractor.selectTrack(trackIndex);
         MediaFormat format = extractor.getTrackFormat(trackIndex);
         // Duration is 0 when the container does not report durationUs.
         if(format.containsKey("durationUs")) {
            duration = (double)format.getLong("durationUs") / 1000000.0D;
         } else {
            duration = 0.0D;
         }

         sampleRate = format.getInteger("sample-rate");
         channelCount = format.getInteger("channel-count");
         if(startSec > 0.0D) {
            // The previous sync sample lies at or before startSec, so readSamples trims the
            // earlier frames.
            extractor.seekTo((long)(startSec * 1000000.0D), MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
         }

         String mime = format.getString("mime");
         // Throws NullPointerException when the format has no mime, which the catch below turns
         // into a cleanup and rethrow.
         mime.getClass();
         MediaCodec decoder = MediaCodec.createDecoderByType(mime);
         codec = decoder;
         codec.configure(format, null, null, 0);
         codec.start();
      } catch (Throwable thrown) {
         close();
         // The original throwable is rethrown unchanged, checked exceptions included, without
         // wrapping.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Returns null once the stream has ended and nothing is buffered; otherwise returns the chunk
    * and its start time in seconds. The buffered remainder stays with the decoder, so calls must
    * be made in sequence on the same instance. At 44100 Hz the target is 120 * 44100 = 5,292,000
    * samples.
    */
   public static AudioChunk readSamples(AudioDecoder decoder) {
      SampleBuffer buffer;
      int size;
      long available;
      int sampleRate;
      long target;

      // decode until 120 seconds of audio are buffered or the stream ends
      while(true) {
         buffer = decoder.buffer;
         size = buffer.size;
         available = size;
         sampleRate = decoder.sampleRate;
         // Recomputed on every pass because a format change can alter sampleRate mid-loop.
         target = 120L * sampleRate;
         if(available >= target || decoder.outputDone) {
            break;
         }

         MediaCodec.BufferInfo info = decoder.bufferInfo;
         MediaExtractor extractor = decoder.extractor;
         MediaCodec codec = decoder.codec;
         if(!decoder.inputDone) {
            // Waits up to 10 ms; a negative index means no input buffer is free, and the pass goes
            // on to drain output.
            int inputIndex = codec.dequeueInputBuffer(10000L);
            if(inputIndex >= 0) {
               ByteBuffer inputBuffer = codec.getInputBuffer(inputIndex);
               int read = extractor.readSampleData(inputBuffer, 0);
               if(read < 0) {
                  // An empty buffer flagged end of stream tells the codec that no more input will
                  // come.
                  codec.queueInputBuffer(inputIndex, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                  decoder.inputDone = true;
               } else {
                  // The sample time becomes the presentation time that is later used to trim
                  // frames before startSec.
                  codec.queueInputBuffer(inputIndex, 0, read, extractor.getSampleTime(), 0);
                  extractor.advance();
               }
            }
         }

         int outputIndex = codec.dequeueOutputBuffer(info, 10000L);
         // When the output format changed, the decoder's sample rate and channel count replace
         // the container's values.
         if(outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            MediaFormat outputFormat = codec.getOutputFormat();
            decoder.sampleRate = outputFormat.getInteger("sample-rate");
            decoder.channelCount = outputFormat.getInteger("channel-count");
            // Nothing is dequeued for this status, so there is no buffer to release.
            continue;
         }

         if(outputIndex >= 0) {
            if(info.size > 0) {
               double time = (double)info.presentationTimeUs / 1000000.0D;
               ByteBuffer outputBuffer = codec.getOutputBuffer(outputIndex);
               ShortBuffer samples = outputBuffer.order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
               // Samples are interleaved 16-bit values; 4096 shorts in stereo give 2048 frames.
               int frames = samples.remaining() / decoder.channelCount;
               double startSec = decoder.startSec;
               int frame;
               if(time >= startSec) {
                  frame = 0;
               } else {
                  // Frames before startSec are skipped: with time 9.9 s, startSec 10.0 and 48000
                  // Hz, 0.1 * 48000 = 4800 frames are dropped, capped at the frames present.
                  frame = Math.min(frames, (int)((startSec - time) * decoder.sampleRate));
               }

               int position = samples.position();
               ((Buffer)samples).position(decoder.channelCount * frame + position);
               // Only the first buffer that keeps at least one frame fixes startOffset, as its
               // time plus the skipped frames' duration.
               if(frames > frame && decoder.startOffset < 0.0D) {
                  decoder.startOffset = (double)frame / decoder.sampleRate + time;
               }

               SampleBuffer current = decoder.buffer;
               int needed = current.size + (frames - frame);
               float[] data = current.data;
               if(needed > data.length) {
                  // Growing to at least double the length keeps repeated appends cheap.
                  current.data = Arrays.copyOf(data, Math.max(data.length * 2, needed));
               }

               // mix all channels of a frame down to one sample
               for(; frame < frames; ++frame) {
                  int channels = decoder.channelCount;
                  int sum = 0;

                  for(int channel = 0; channel < channels; ++channel) {
                     sum += samples.get();
                  }

                  // Averaging the channels and scaling by 32768 keeps the value in [-1, 1); stereo
                  // 16384 and -16384 give 0.
                  float value = sum / (decoder.channelCount * 32768.0F);
                  current.data[current.size++] = value;
               }
            }

            // Every dequeued buffer, empty ones included, is handed back so the codec can reuse
            // it.
            codec.releaseOutputBuffer(outputIndex, false);
            if((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
               decoder.outputDone = true;
            }
         }
      }

      if(size == 0) {
         return null;
      }

      // The cut is needed only when more audio may follow or the buffer overshot the target; after
      // a final partial fill the whole buffer is returned.
      if(!decoder.outputDone || available > target) {
         // cut at the quietest quarter second within the last 12 seconds
         size = (int)Math.min(target, available);
         // The window is a quarter second, e.g. 11025 samples at 44100 Hz, searched over the last
         // 12 seconds before the cut point.
         int window = (int)(sampleRate * 0.25D);
         int start = Math.max(0, size - sampleRate * 12);
         // With no more than two windows to search, the cut stays at min(target, available).
         if(size - start > window * 2) {
            int end = start + window;
            double energy = 0.0D;

            // Sum of absolute values over the first window is its starting energy.
            for(int index = start; index < end; ++index) {
               energy += (double)Math.abs(buffer.data[index]);
            }

            search:
            while(true) {
               int best = start;
               double bestEnergy = energy;

               while(true) {
                  int next = start + window;
                  if(next < size) {
                     // Slides the window one sample by adding the entering sample and removing the
                     // leaving one, so each step costs O(1).
                     energy += (double)(Math.abs(buffer.data[next]) - Math.abs(buffer.data[start]));
                     ++start;
                     // Strict comparison keeps the earliest window when energies tie.
                     if(energy < bestEnergy) {
                        break;
                     }

                     continue;
                  }

                  // Cuts in the middle of the quietest window: with best 100000 and window 11025,
                  // size becomes 105512.
                  size = window / 2 + best;
                  break search;
               }
            }
         }
      }

      float[] chunk = Arrays.copyOf(decoder.buffer.data, size);
      double chunkStart = decoder.startOffset;
      SampleBuffer old = decoder.buffer;
      // The unreturned tail moves to a new buffer of at least 65536 slots, so the next call starts
      // with it.
      int capacity = Math.max(old.size - size, 65536);
      SampleBuffer rest = new SampleBuffer(capacity);
      System.arraycopy(old.data, size, rest.data, 0, old.size - size);
      rest.size = old.size - size;
      decoder.buffer = rest;
      int rate = decoder.sampleRate;
      double rateValue = rate;
      // Advances by the returned sample count at the source rate, before any resampling.
      decoder.startOffset = size / rateValue + chunkStart;
      if(rate != 16000) {
         // resample to 16 kHz with a triangular filter
         double ratio = rateValue / 16000.0D;
         double radius = Math.max(ratio, 1.0D);
         // 48000 source samples at 48 kHz give 48000 / 3.0 = 16000 output samples.
         int outLength = (int)(chunk.length / ratio);
         float[] resampled = new float[outLength];

         for(int out = 0; out < outLength; ++out) {
            double center = out * ratio;
            // Covers input indices within radius of center, clipped to the chunk; for ratio 3 and
            // out 10, center 30 gives indices 28..33 with weights 1/3, 2/3, 1, 2/3, 1/3 and 0.
            int from = Math.max(0, (int)(center - radius) + 1);
            int to = Math.min(chunk.length - 1, (int)(center + radius));
            double sum;
            double weightSum;
            if(from <= to) {
               sum = 0.0D;
               weightSum = 0.0D;

               while(true) {
                  double weight = 1.0D - Math.abs(from - center) / radius;
                  if(weight > 0.0D) {
                     sum += chunk[from] * weight;
                     weightSum += weight;
                  }

                  if(from == to) {
                     break;
                  }

                  ++from;
               }
            } else {
               sum = 0.0D;
               weightSum = 0.0D;
            }

            // Dividing by the weight sum keeps the level unchanged where clipping at the chunk
            // edges removes some taps; with no positive weight the output is 0.
            resampled[out] = weightSum > 0.0D ? (float)(sum / weightSum) : 0.0F;
         }

         chunk = resampled;
      }

      return new AudioChunk(chunk, chunkStart);
   }

   @Override
   public final void close() {
      MediaCodec codec = this.codec;

      try {
         codec.stop();
      } catch (Throwable ignored) {
      }

      try {
         codec.release();
      } catch (Throwable ignored) {
      }

      try {
         this.extractor.release();
      } catch (Throwable ignored) {
      }

   }

   /**
    * The cast to T is unchecked and erased, so any throwable leaves as is; the RuntimeException
    * return type lets callers write throw sneakyThrow(...).
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
