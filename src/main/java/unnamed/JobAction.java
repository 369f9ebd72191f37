package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.io.ByteStreamsKt;

/**
 * The screen's file actions over a state. Launcher results: kind 0 keeps a picked Uri, with its
 * read grant, in the state; kind 1 copies the finished .srt to the created document; kind 2
 * writes the audiobook (the state's Uri) and its .srt into the picked folder. Buttons: kind 3
 * saves the .srt through the create-document launcher, kind 4 shares it, kind 5 goes back to the
 * asking app.
 */
public final class JobAction implements Function1 {
    public final int kind;
    public final StateValue state;
    public final Object target;

    public JobAction(int kind, StateValue state, Object target) {
        this.kind = kind;
        this.state = state;
        this.target = target;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (kind) {
            case 0: {
                Uri uri = (Uri) argument;
                if (uri != null) {
                    try {
                        ((Context) target).getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } catch (Throwable e) {
                        // The grant may not be persistable; reading still works while the app runs.
                    }
                    ((MutableStateValue) state).setValue(uri);
                }
                break;
            }
            case 1: {
                Uri uri = (Uri) argument;
                if (uri != null) {
                    File file = ((JobStatus) state.getValue()).file;
                    ContentResolver resolver = ((Context) target).getContentResolver();
                    try {
                        copy(new FileInputStream(file), resolver.openOutputStream(uri));
                    } catch (IOException e) {
                        throw new UncheckedIOException(e);
                    }
                }
                break;
            }
            case 2: {
                Uri tree = (Uri) argument;
                if (tree != null) {
                    Uri audio = (Uri) state.getValue();
                    File file = ((JobStatus) SubtitleTranscriber.progressState.getValue()).file;
                    Context context = (Context) target;
                    ContentResolver resolver = context.getContentResolver();
                    Uri folder = DocumentsContract.buildDocumentUriUsingTree(tree, DocumentsContract.getTreeDocumentId(tree));
                    try {
                        // The .srt is named after the audio, so both share the audio's base name.
                        Uri audioCopy = DocumentsContract.createDocument(resolver, folder, "application/octet-stream", (String) MediaFiles.describe(context, audio).getFirst());
                        copy(resolver.openInputStream(audio), resolver.openOutputStream(audioCopy));
                        Uri srtCopy = DocumentsContract.createDocument(resolver, folder, "application/octet-stream", file.getName());
                        copy(new FileInputStream(file), resolver.openOutputStream(srtCopy));
                    } catch (IOException e) {
                        throw new UncheckedIOException(e);
                    }
                }
                break;
            }
            case 3: {
                File file = ((JobStatus) state.getValue()).file;
                ((ManagedLauncher) target).launch(file.getName());
                break;
            }
            case 4: {
                File file = ((JobStatus) state.getValue()).file;
                Context context = (Context) target;
                Uri uri = FileProvider.getUriForFile(context, "space.rallenex.app.files", file);
                Intent send = new Intent(Intent.ACTION_SEND).setType("application/x-subrip").putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(Intent.createChooser(send, null));
                break;
            }
            default:
                ((Activity) target).finish();
                break;
        }
        return Unit.INSTANCE;
    }

    /** Copies input to output and closes both. */
    private static void copy(InputStream input, OutputStream output) throws IOException {
        try {
            try {
                ByteStreamsKt.copyTo(input, output, 8192);
            } finally {
                output.close();
            }
        } finally {
            input.close();
        }
    }
}
