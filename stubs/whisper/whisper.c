/*
 * Stands in for whisper.cpp and its model, which cannot be had here: the native library
 * rallenex_whisper behind space.rallenex.app.whisper.WhisperLib. It hands the recognition on to
 * Debian's pocketsphinx with its US English model, so it hears English only: speech in another
 * language comes back as English words that match no book. initContext gives a handle when the
 * model file reads (0 otherwise) and makes the decoder; transcribe splits the 16 kHz mono samples
 * into voiced stretches (10 ms frames whose energy is over a threshold, pauses under 0.3 s
 * bridged), one segment each, with times in hundredths of a second from the chunk's start and the
 * words pocketsphinx hears in that stretch; detectedLanguage gives the requested language ("" for
 * auto); cancel makes a running transcribe return early with a non-zero code; freeContext frees.
 */
#include <jni.h>
#include <pocketsphinx.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

/* 10 ms at 16 kHz: one frame is one hundredth of a second. */
#define FRAME_SAMPLES 160
/* A frame is voiced when its mean square is over this (an RMS of 0.02, about -34 dBFS). */
#define VOICED_MEAN_SQUARE (0.02 * 0.02)
/* Pauses of fewer frames than this stay inside one stretch. */
#define BRIDGED_FRAMES 30
/* Frames of the chunk on each side of a stretch that the recogniser hears with it. */
#define MARGIN_FRAMES 10
/* pocketsphinx's US English model (Debian's pocketsphinx-en-us). */
#define MODEL_DIR "/usr/share/pocketsphinx/model/en-us"

struct stand_in_context {
    int segment_count;
    jlong *starts;
    jlong *ends;
    char **texts;
    char language[32];
    ps_decoder_t *decoder;
};

static volatile int cancel_requested;

static struct stand_in_context *from_handle(jlong handle) {
    return (struct stand_in_context *) (intptr_t) handle;
}

static void clear_segments(struct stand_in_context *context) {
    for (int i = 0; i < context->segment_count; i++) {
        free(context->texts[i]);
    }
    free(context->starts);
    free(context->ends);
    free(context->texts);
    context->starts = NULL;
    context->ends = NULL;
    context->texts = NULL;
    context->segment_count = 0;
}

static int add_segment(struct stand_in_context *context, jlong start, jlong end, int *capacity) {
    if (context->segment_count == *capacity) {
        int grown = *capacity == 0 ? 64 : *capacity * 2;
        jlong *starts = realloc(context->starts, sizeof(jlong) * grown);
        if (starts == NULL) {
            return -1;
        }
        context->starts = starts;
        jlong *ends = realloc(context->ends, sizeof(jlong) * grown);
        if (ends == NULL) {
            return -1;
        }
        context->ends = ends;
        char **texts = realloc(context->texts, sizeof(char *) * grown);
        if (texts == NULL) {
            return -1;
        }
        context->texts = texts;
        *capacity = grown;
    }
    context->starts[context->segment_count] = start;
    context->ends[context->segment_count] = end;
    context->texts[context->segment_count] = NULL;
    context->segment_count++;
    return 0;
}

/*
 * Gives the last segment the words that the decoder hears in its samples, with a margin of the
 * chunk around them, handed on as 16-bit PCM. Returns 1 when cancelled, -1 on a failure.
 */
static int recognise_last(struct stand_in_context *context, const jfloat *samples, jlong length) {
    int index = context->segment_count - 1;
    jlong from = (context->starts[index] - MARGIN_FRAMES) * FRAME_SAMPLES;
    jlong to = (context->ends[index] + MARGIN_FRAMES) * FRAME_SAMPLES;
    from = from < 0 ? 0 : from;
    to = to > length ? length : to;
    int16 block[FRAME_SAMPLES * 10];
    if (ps_start_utt(context->decoder) < 0) {
        return -1;
    }
    for (jlong at = from; at < to; at += FRAME_SAMPLES * 10) {
        if (cancel_requested) {
            ps_end_utt(context->decoder);
            return 1;
        }
        jlong count = to - at < FRAME_SAMPLES * 10 ? to - at : FRAME_SAMPLES * 10;
        for (jlong i = 0; i < count; i++) {
            float sample = samples[at + i] * 32767.0f;
            block[i] = (int16) (sample > 32767.0f ? 32767 : sample < -32768.0f ? -32768 : sample);
        }
        if (ps_process_raw(context->decoder, block, (size_t) count, FALSE, FALSE) < 0) {
            ps_end_utt(context->decoder);
            return -1;
        }
    }
    if (ps_end_utt(context->decoder) < 0) {
        return -1;
    }
    char const *hypothesis = ps_get_hyp(context->decoder, NULL);
    context->texts[index] = strdup(hypothesis != NULL ? hypothesis : "");
    return context->texts[index] == NULL ? -1 : 0;
}

JNIEXPORT jlong JNICALL
Java_space_rallenex_app_whisper_WhisperLib_initContext(JNIEnv *env, jobject thiz, jstring model_path) {
    (void) thiz;
    if (model_path == NULL) {
        return 0;
    }
    const char *path = (*env)->GetStringUTFChars(env, model_path, NULL);
    if (path == NULL) {
        return 0;
    }
    FILE *file = fopen(path, "rb");
    (*env)->ReleaseStringUTFChars(env, model_path, path);
    if (file == NULL) {
        return 0;
    }
    /* The model is only read through, as a real load would; nothing in it is used. */
    char block[8192];
    while (fread(block, 1, sizeof block, file) == sizeof block) {
    }
    int failed = ferror(file);
    fclose(file);
    if (failed) {
        return 0;
    }
    cmd_ln_t *config = cmd_ln_init(NULL, ps_args(), TRUE,
            "-hmm", MODEL_DIR "/en-us",
            "-lm", MODEL_DIR "/en-us.lm.bin",
            "-dict", MODEL_DIR "/cmudict-en-us.dict",
            "-logfn", "/dev/null",
            NULL);
    if (config == NULL) {
        return 0;
    }
    struct stand_in_context *context = calloc(1, sizeof *context);
    if (context != NULL) {
        context->decoder = ps_init(config);
    }
    cmd_ln_free_r(config);
    if (context == NULL || context->decoder == NULL) {
        free(context);
        return 0;
    }
    return (jlong) (intptr_t) context;
}

JNIEXPORT void JNICALL
Java_space_rallenex_app_whisper_WhisperLib_freeContext(JNIEnv *env, jobject thiz, jlong handle) {
    (void) env;
    (void) thiz;
    struct stand_in_context *context = from_handle(handle);
    if (context != NULL) {
        clear_segments(context);
        ps_free(context->decoder);
        free(context);
    }
}

JNIEXPORT jint JNICALL
Java_space_rallenex_app_whisper_WhisperLib_transcribe(JNIEnv *env, jobject thiz, jlong handle, jfloatArray pcm, jint length,
        jstring language) {
    (void) thiz;
    struct stand_in_context *context = from_handle(handle);
    if (context == NULL || pcm == NULL) {
        return -1;
    }
    cancel_requested = 0;
    clear_segments(context);

    context->language[0] = '\0';
    if (language != NULL) {
        const char *code = (*env)->GetStringUTFChars(env, language, NULL);
        if (code != NULL) {
            if (strcmp(code, "auto") != 0) {
                strncpy(context->language, code, sizeof context->language - 1);
                context->language[sizeof context->language - 1] = '\0';
            }
            (*env)->ReleaseStringUTFChars(env, language, code);
        }
    }

    jsize available = (*env)->GetArrayLength(env, pcm);
    if (length > available) {
        length = available;
    }
    jfloat *samples = (*env)->GetFloatArrayElements(env, pcm, NULL);
    if (samples == NULL) {
        return -1;
    }

    int capacity = 0;
    int result = 0;
    jlong frames = (length + FRAME_SAMPLES - 1) / FRAME_SAMPLES;
    jlong stretch_start = -1;
    jlong last_voiced = -1;
    for (jlong frame = 0; frame < frames; frame++) {
        if (cancel_requested) {
            result = 1;
            break;
        }
        jlong from = frame * FRAME_SAMPLES;
        jlong to = from + FRAME_SAMPLES < length ? from + FRAME_SAMPLES : length;
        double sum = 0.0;
        for (jlong i = from; i < to; i++) {
            sum += (double) samples[i] * samples[i];
        }
        int voiced = sum / (double) (to - from) > VOICED_MEAN_SQUARE;
        if (!voiced) {
            continue;
        }
        if (stretch_start >= 0 && frame - last_voiced > BRIDGED_FRAMES) {
            if (add_segment(context, stretch_start, last_voiced + 1, &capacity) != 0) {
                result = -1;
                break;
            }
            result = recognise_last(context, samples, length);
            if (result != 0) {
                break;
            }
            stretch_start = -1;
        }
        if (stretch_start < 0) {
            stretch_start = frame;
        }
        last_voiced = frame;
    }
    if (result == 0 && stretch_start >= 0) {
        result = add_segment(context, stretch_start, last_voiced + 1, &capacity) != 0 ? -1
                : recognise_last(context, samples, length);
    }
    (*env)->ReleaseFloatArrayElements(env, pcm, samples, JNI_ABORT);
    if (result != 0) {
        clear_segments(context);
    }
    return result;
}

JNIEXPORT jstring JNICALL
Java_space_rallenex_app_whisper_WhisperLib_detectedLanguage(JNIEnv *env, jobject thiz, jlong handle) {
    (void) thiz;
    struct stand_in_context *context = from_handle(handle);
    return (*env)->NewStringUTF(env, context != NULL ? context->language : "");
}

JNIEXPORT jint JNICALL
Java_space_rallenex_app_whisper_WhisperLib_segmentCount(JNIEnv *env, jobject thiz, jlong handle) {
    (void) env;
    (void) thiz;
    struct stand_in_context *context = from_handle(handle);
    return context != NULL ? context->segment_count : 0;
}

JNIEXPORT jlong JNICALL
Java_space_rallenex_app_whisper_WhisperLib_segmentStart(JNIEnv *env, jobject thiz, jlong handle, jint index) {
    (void) env;
    (void) thiz;
    struct stand_in_context *context = from_handle(handle);
    if (context == NULL || index < 0 || index >= context->segment_count) {
        return 0;
    }
    return context->starts[index];
}

JNIEXPORT jlong JNICALL
Java_space_rallenex_app_whisper_WhisperLib_segmentEnd(JNIEnv *env, jobject thiz, jlong handle, jint index) {
    (void) env;
    (void) thiz;
    struct stand_in_context *context = from_handle(handle);
    if (context == NULL || index < 0 || index >= context->segment_count) {
        return 0;
    }
    return context->ends[index];
}

JNIEXPORT jbyteArray JNICALL
Java_space_rallenex_app_whisper_WhisperLib_segmentText(JNIEnv *env, jobject thiz, jlong handle, jint index) {
    (void) thiz;
    struct stand_in_context *context = from_handle(handle);
    if (context == NULL || index < 0 || index >= context->segment_count) {
        return (*env)->NewByteArray(env, 0);
    }
    jsize size = (jsize) strlen(context->texts[index]);
    jbyteArray bytes = (*env)->NewByteArray(env, size);
    if (bytes != NULL) {
        (*env)->SetByteArrayRegion(env, bytes, 0, size, (const jbyte *) context->texts[index]);
    }
    return bytes;
}

JNIEXPORT void JNICALL
Java_space_rallenex_app_whisper_WhisperLib_cancel(JNIEnv *env, jobject thiz) {
    (void) env;
    (void) thiz;
    cancel_requested = 1;
}
