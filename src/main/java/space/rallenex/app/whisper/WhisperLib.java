/*
 * Declares native whisper functions behind one shared instance. The handle returned by initContext
 * is passed to the transcription and segment calls and released with freeContext.
 */
package space.rallenex.app.whisper;

/**
 * JNI の実装はこのクラス名・メソッド名で結びつくため、C++側の宣言と一致させること。
 */
public final class WhisperLib {

  public static final WhisperLib INSTANCE = new WhisperLib();

  public final native long initContext(String modelPath);

  public final native void freeContext(long context);

  public final native int transcribe(long context, float[] pcm, int length, String language);

  public final native String detectedLanguage(long context);

  public final native int segmentCount(long context);

  public final native long segmentStart(long context, int index);

  public final native long segmentEnd(long context, int index);

  /**
   * Segment text comes back as raw bytes rather than a String, so the caller decodes it.
   */
  public final native byte[] segmentText(long context, int index);

  public final native void cancel();
}
