package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.graphics.Matrix;
import android.os.Binder;
import android.os.Build;
import android.os.Parcelable;
import android.util.Log;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;
import android.view.DragEvent;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.regex.Matcher;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;
import kotlin.Function;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.KotlinNothingValueException;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.RangesKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import androidx.core.provider.FontRequest;

public abstract class ProfileInstallUtils {
   /**
    * Shared default instances are created once when the class loads, so every caller sees the same
    * objects.
    */
   public static final SaverHolder defaultSaveableCache = new SaverHolder();
   public static final RestorerHolder defaultStateHolder = new RestorerHolder();
   public static final SignaturePool sharedPoolThree = new SignaturePool(3);
   /**
    * The six label lambdas are built once at class load. Each has its own fixed integer key, the
    * tracked flag set to false, and a ComposableBlock whose argument runs from 2 to 7.
    */
   public static final ComposableLambda stopLabel = new ComposableLambda(52601360, false, new ComposableBlock(2));
   public static final ComposableLambda chooseLabel = new ComposableLambda(-873363288, false, new ComposableBlock(3));
   public static final ComposableLambda backLabel = new ComposableLambda(-1863498454, false, new ComposableBlock(4));
   public static final ComposableLambda saveSrtLabel = new ComposableLambda(1632768609, false, new ComposableBlock(5));
   public static final ComposableLambda shareLabel = new ComposableLambda(-998713887, false, new ComposableBlock(6));
   public static final ComposableLambda saveVideoLabel = new ComposableLambda(1102181274, false, new ComposableBlock(7));
   /**
    * isParcelableValue tests exactly the first seven entries by index, so this array must keep
    * seven elements. A value matches if it is an instance of any of them, so subclasses and
    * implementers also count.
    */
   public static final Class[] bundleSafeTypes = new Class[] { Serializable.class, Parcelable.class, String.class, SparseArray.class, Binder.class, Size.class, SizeF.class };
   public static final ColorRole primaryColorRole = ColorRole.Primary;
   public static final ColorRole onSurfaceRole = ColorRole.OnSurface;
   public static final float pressedStateAlpha = 0.1F;
   public static final ColorRole onSurfaceVariantRole = ColorRole.OnSurfaceVariant;
   public static final float disabledContentAlpha = 0.38F;
   public static final float fullAlpha = 1.0F;
   public static final ColorRole onPrimaryRole = ColorRole.OnPrimary;
   public static final ScaleFactor unitScale = new ScaleFactor(1.0F, 1.0F);
   public static final SignaturePool fallbackPoolFour = new SignaturePool(28);
   public static final MarkerState noneState = new MarkerState("NONE", 1);
   public static final MarkerState pendingState = new MarkerState("PENDING", 1);

   public static final Modifier wrapContinuation(Function1 handler) {
      return new ContinuationModifier(handler);
   }

   // Centers the items inside totalSize, optionally walking the sizes from the end.
   public static void arrangeSpaced(int totalSize, int[] sizes, int[] outPositions, boolean reverseInput) {
      // Places the items one after another, with the leftover space split equally before and after
      // the block. Example: totalSize 100 with sizes {20, 30} gives consumed 50 and a start of 25,
      // so the positions are 25 and 45. If the sizes add up to more than totalSize, the start is
      // negative and the items begin before zero.
      int index = 0;
      int consumed = 0;
      for (int size : sizes) {
         consumed += size;
      }
      // Half the free space is kept as a float. Math.round rounds halves upward, so totalSize 101
      // with sizes {50} gives 25.5 and a position of 26.
      float current = (totalSize - consumed) / 2.0F;
      if (!reverseInput) {
         int length = sizes.length;
         int outIndex = 0;
         while (index < length) {
            int size = sizes[index];
            outPositions[outIndex] = Math.round(current);
            current += (float) size;
            index++;
            outIndex++;
         }
      } else {
         // In reverse the last item is placed first. For sizes {20, 30} in 100, index 1 gets 25
         // and index 0 gets 55, so outPositions stays indexed like sizes while the visual order
         // flips. In both branches outPositions must be at least as long as sizes.
         for (int position = sizes.length - 1; -1 < position; position--) {
            int size = sizes[position];
            outPositions[position] = Math.round(current);
            current += (float) size;
         }
      }
   }

   /**
    * Reads exactly size bytes, looping because a single InputStream.read may return fewer bytes
    * than asked. Running out of data throws IllegalStateException rather than IOException, which
    * installProfile reports as a format failure. A size of 0 returns an empty array without
    * reading.
    */
   public static byte[] readFully(InputStream stream, int size) throws IOException {
      byte[] bytesOut = new byte[size];
      int bytesRead;
      for (int idx = 0; idx < size; idx += bytesRead) {
         bytesRead = stream.read(bytesOut, idx, size - idx);
         if (bytesRead < 0) {
            String message = "Not enough bytes to read: " + size;
            throw new IllegalStateException(message);
         }
      }
      return bytesOut;
   }

   /**
    * Inflates a zlib block of known compressed and uncompressed sizes straight into the result
    * array. Input is fed in chunks of up to 2048 bytes. Each inflate call writes at the current
    * fill offset and is limited to the remaining capacity, so the output cannot overrun
    * uncompressedSize.
    */
   public static byte[] readCompressed(FileInputStream stream, int compressedSize, int uncompressedSize) throws IOException {
      Inflater inflater = new Inflater();
      byte[] result;
      try {
         result = new byte[uncompressedSize];
         byte[] buffer = new byte[2048];
         int totalRead = 0;
         int totalInflated = 0;
         // The loop stops when the stream is complete, when a preset dictionary would be needed,
         // or when compressedSize bytes have been consumed. The two checks after the loop turn any
         // short read or unfinished stream into IllegalStateException.
         while (!inflater.finished() && !inflater.needsDictionary() && totalRead < compressedSize) {
            int read = stream.read(buffer);
            if (read < 0) {
               String message = "Invalid zip data. Stream ended after " + totalRead + " bytes. Expected " + compressedSize + " bytes";
               throw new IllegalStateException(message);
            }
            inflater.setInput(buffer, 0, read);
            int remaining = uncompressedSize - totalInflated;
            try {
               totalInflated += inflater.inflate(result, totalInflated, remaining);
               totalRead += read;
            } catch (DataFormatException e) {
               String message = e.getMessage();
               throw new IllegalStateException(message);
            }
         }
         if (totalRead != compressedSize) {
            String message = "Didn't read enough bytes during decompression. expected=" + compressedSize + " actual=" + totalRead;
            throw new IllegalStateException(message);
         }
         if (!inflater.finished()) {
            throw new IllegalStateException("Inflater did not finish");
         }
      } finally {
         // end() frees the inflater's native memory on every path, including the exception paths
         // above.
         inflater.end();
      }
      return result;
   }

   /**
    * Builds the value low byte first, and the 0xff mask stops each byte from being sign-extended.
    * Example: bytes {0x01, 0x02} with size 2 give 1 + (2 << 8) = 513. Sizes from 1 to 8 fill a
    * long.
    */
   public static long readLittleEndianLong(InputStream stream, int size) throws IOException {
      byte[] bytes = readFully(stream, size);
      long value = 0L;
      for (int index = 0; index < size; index++) {
         value += (long) (bytes[index] & 0xff) << index * 8;
      }
      return value;
   }

   /**
    * Returns the lambda stored in the current composition slot. On first use the slot holds
    * ComposerConstants.EMPTY, so a tracked ComposableLambda for key is created and remembered.
    * Later calls reuse that same object, so callers keep its identity across recompositions while
    * the block may change.
    */
   public static final ComposableLambda rememberCachedValue(int key, Function block, ComposerHolder composer) {
      Object remembered = composer.rememberedValue();
      if (remembered == ComposerConstants.EMPTY) {
         remembered = new ComposableLambda(key, true, block);
         composer.updateRememberedValue(remembered);
      }

      ComposableLambda lambda = (ComposableLambda) remembered;
      // The stored block is compared with equals. Only when a different block arrives is it
      // swapped in, and for a tracked lambda every recorded entry is then released, so nothing
      // recorded against the old block is kept.
      if (!lambda.key.equals(block)) {
         lambda.key = block;
         if (lambda.tracked) {
            EffectEntry entry = lambda.entry;
            if (entry != null) {
               EffectController controller = entry.controller;
               if (controller != null) {
                  // Each entry is released by calling setEntry(entry, null) on its owning
                  // controller; an entry without a controller is just dropped.
                  controller.setEntry(entry, null);
               }

               lambda.entry = null;
            }

            ArrayList entries = lambda.entries;
            if (entries != null) {
               int size = entries.size();
               for (int index = 0; index < size; index++) {
                  EffectEntry item = (EffectEntry) entries.get(index);
                  EffectController controller = item.controller;
                  if (controller != null) {
                     controller.setEntry(item, null);
                  }
               }

               // The list is cleared after the loop rather than during it, which keeps the indexed
               // walk over entries valid.
               entries.clear();
            }
         }
      }

      return lambda;
   }

   public static final LayoutScope rememberStateHolder(ComposerHolder composer) {
      Object[] inputs = new Object[0];
      // A recorded change in slot 0 or an empty slot leads to a fresh SettingsBuilder(18) being
      // remembered; otherwise the earlier one is reused.
      boolean changed = composer.changed(0);
      Object remembered = composer.rememberedValue();
      if (changed || remembered == ComposerConstants.EMPTY) {
         remembered = new SettingsBuilder(18);
         composer.updateRememberedValue(remembered);
      }

      Function0 factory = (Function0) remembered;
      // The remembered object is used as the Function0 factory. The empty inputs array and the
      // constant flags 384 and 0 are passed through unchanged to StateHolders.createComposable.
      return (LayoutScope) StateHolders.createComposable(Arrays.copyOf(inputs, 0), LayoutScope.FACTORY, factory, composer, 384, 0);
   }

   /**
    * A detached node has a null owner. Instead of returning null, this fails through
    * ErrorFactory.illegalState, so callers may use the result directly.
    */
   public static final OwnerView requireOwner(LayoutNode node) {
      OwnerView owner = node.owner;
      if (owner == null) {
         throw ErrorFactory.illegalState("LayoutNode should be attached to an owner");
      }
      return owner;
   }

   /**
    * NaN has no integer value, so it is logged and mapped to 0. Other inputs go through
    * Math.round, which rounds halves up (2.5 to 3, -2.5 to -2) and clamps infinities to
    * Integer.MAX_VALUE or MIN_VALUE.
    */
   public static int roundToInt(float value) {
      if (!Float.isNaN(value)) {
         return Math.round(value);
      }
      Diagnostics.warn("Cannot round NaN value.");
      return 0;
   }

   /**
    * Follows the same rule as roundToInt for doubles: NaN logs a warning and yields 0L, and
    * infinities clamp to the long range.
    */
   public static long roundToLong(double value) {
      if (!Double.isNaN(value)) {
         return Math.round(value);
      }
      Diagnostics.warn("Cannot round NaN value.");
      return 0L;
   }

   // Expands a 3x3 android.graphics.Matrix into a column-major 4x4 array.
   public static final void matrixToFloat4x4(float[] out, Matrix matrix) {
      // out must have at least 16 slots. getValues writes the nine entries row by row, and all
      // nine are read into locals before anything is written back, because the 4x4 layout reuses
      // the same indices. The result keeps the 2D terms and sets the z row and column to identity.
      // Translation m02 and m12 land in out[12] and out[13], perspective m20 and m21 in out[3] and
      // out[7], and m22 in out[15].
      matrix.getValues(out);
      float m00 = out[0];
      float m01 = out[1];
      float m02 = out[2];
      float m10 = out[3];
      float m11 = out[4];
      float m12 = out[5];
      float m20 = out[6];
      float m21 = out[7];
      float m22 = out[8];
      out[0] = m00;
      out[1] = m10;
      out[2] = 0.0F;
      out[3] = m20;
      out[4] = m01;
      out[5] = m11;
      out[6] = 0.0F;
      out[7] = m21;
      out[8] = 0.0F;
      out[9] = 0.0F;
      out[10] = 1.0F;
      out[11] = 0.0F;
      out[12] = m02;
      out[13] = m12;
      out[14] = 0.0F;
      out[15] = m22;
   }

   public static Modifier applyLayoutModifiers(Modifier modifier, LayoutScope layoutScope) {
      Density density = layoutScope.density;
      // Modifiers are appended in order with then(): first the default/center pair, then a
      // vertical LayoutModifier carrying the scope's density, and a ClipModifier last. Changing
      // the order changes which modifier wraps the others.
      return modifier.then(ValueUtils.pairOf(LayoutDefaults.DEFAULT, Alignments.CENTER)).then(new LayoutModifier(layoutScope, Orientation.Vertical, density, true)).then(new ClipModifier(layoutScope));
   }

   /**
    * Installs the app's bundled baseline profile into the current-profile file for this package
    * and reports each outcome through callback codes. The steps run in a fixed order: stamp check,
    * target file check, read baseline.prof, merge baseline.profm on API 31 and later, transcode to
    * the desired version, locked write, then stamp. Every early return except the two
    * Diagnostics.fail exits first calls InstallVerifier.record(context, false).
    */
   public static void installProfile(Context context, Executor executor, InstallCallback callback, boolean forceWrite) {
      Context appContext = context.getApplicationContext();
      String packageName = appContext.getPackageName();
      ApplicationInfo appInfo = appContext.getApplicationInfo();
      AssetManager assets = appContext.getAssets();
      String apkName = new File(appInfo.sourceDir).getName();
      PackageManager packageManager = context.getPackageManager();
      PackageInfo packageInfo;
      try {
         packageInfo = packageManager.getPackageInfo(packageName, 0);
      } catch (PackageManager.NameNotFoundException e) {
         // Without PackageInfo there is no lastUpdateTime to compare or store, so the run ends
         // with code 7.
         callback.report(7, e);
         InstallVerifier.record(context, false);
         return;
      }
      File filesDir = context.getFilesDir();
      // forceWrite skips the stamp comparison, so the profile is rewritten even for an unchanged
      // install.
      if (!forceWrite) {
         // The stamp file holds the lastUpdateTime the profile was last written for.
         File stampFile = new File(filesDir, "profileinstaller_profileWrittenFor_lastUpdateTime.dat");
         boolean alreadyWritten = false;
         if (stampFile.exists()) {
            try (DataInputStream stream = new DataInputStream(new FileInputStream(stampFile))) {
               // A match means the profile was already written for this exact install; an app
               // update changes lastUpdateTime and so triggers a rewrite. A read failure, such as
               // a truncated stamp file, counts as not written.
               alreadyWritten = stream.readLong() == packageInfo.lastUpdateTime;
            } catch (IOException e) {
               alreadyWritten = false;
            }
            if (alreadyWritten) {
               // Code 2 is reported only when a matching stamp was found.
               callback.report(2, null);
            }
         }
         if (alreadyWritten) {
            Log.d("ProfileInstaller", "Skipping profile installation for " + context.getPackageName());
            InstallVerifier.record(context, false);
            return;
         }
      }
      Log.d("ProfileInstaller", "Installing profile for " + context.getPackageName());
      byte[] profileMagic = CharMap.PROFILE_MAGIC;
      // The target is primary.prof in the package's directory under /data/misc/profiles/cur/0.
      // InstallState keeps it as targetFile for the write step.
      File profileFile = new File(new File("/data/misc/profiles/cur/0", packageName), "primary.prof");
      InstallState state = new InstallState(assets, executor, callback, apkName, profileFile);
      byte[] desiredVersion = state.desiredVersion;
      // A null desiredVersion ends the run with code 3, passing the SDK level as extra data.
      if (desiredVersion == null) {
         state.report(3, Build.VERSION.SDK_INT);
         InstallVerifier.record(context, false);
         return;
      }
      // The target must be writable if it exists, or creatable if it does not. Each failure ends
      // the run with code 4 before any asset is opened.
      if (profileFile.exists()) {
         if (!profileFile.canWrite()) {
            state.report(4, null);
            InstallVerifier.record(context, false);
            return;
         }
      } else {
         try {
            if (!profileFile.createNewFile()) {
               state.report(4, null);
               InstallVerifier.record(context, false);
               return;
            }
         } catch (IOException e) {
            state.report(4, null);
            InstallVerifier.record(context, false);
            return;
         }
      }
      // The later transcode and write steps call Diagnostics.fail unless this flag is set, so it
      // must be set before them.
      state.deviceSupportsAot = true;

      FileInputStream profileStream;
      try {
         // A missing asset gives code 6, and any other I/O error gives code 7. In both cases
         // profileStream stays null and the parsing block below is skipped.
         profileStream = state.openAsset(assets, "dexopt/baseline.prof");
      } catch (FileNotFoundException e) {
         callback.report(6, e);
         profileStream = null;
      } catch (IOException e) {
         callback.report(7, e);
         profileStream = null;
      }
      if (profileStream != null) {
         DexProfile[] profiles;
         try {
            // The first four bytes must equal PROFILE_MAGIC, and the next four are the file's
            // version, which is passed to CharMap.readProfile along with the APK file name. A
            // short file makes readFully throw IllegalStateException, so truncation lands in code
            // 8 together with the bad-magic case, not in code 7.
            if (!Arrays.equals(profileMagic, readFully(profileStream, 4))) {
               throw new IllegalStateException("Invalid magic");
            }
            profiles = CharMap.readProfile(profileStream, readFully(profileStream, 4), state.apkName);
         } catch (IOException e) {
            callback.report(7, e);
            profiles = null;
         } catch (IllegalStateException e) {
            callback.report(8, e);
            profiles = null;
         } finally {
            try {
               // The stream is closed in finally whether or not parsing worked. A close failure
               // reports code 7 but keeps the parsed profiles.
               profileStream.close();
            } catch (IOException e) {
               callback.report(7, e);
            }
         }
         state.profiles = profiles;
      }

      DexProfile[] loaded = state.profiles;
      // Metadata is merged only on API 31 and later, and only when the base profile parsed.
      // readMetadata receives the metadata version, the desired output version and the loaded
      // profiles, and its result replaces state.profiles.
      if (loaded != null && Build.VERSION.SDK_INT >= 31) {
         InstallState withMetadata;
         try (FileInputStream metadataStream = state.openAsset(assets, "dexopt/baseline.profm")) {
            // try-with-resources accepts a null resource and skips closing it, so a null stream
            // just leaves the base profiles in place.
            if (metadataStream != null) {
               if (!Arrays.equals(CharMap.METADATA_MAGIC, readFully(metadataStream, 4))) {
                  throw new IllegalStateException("Invalid magic");
               }
               state.profiles = CharMap.readMetadata(metadataStream, readFully(metadataStream, 4), desiredVersion, loaded);
               withMetadata = state;
            } else {
               withMetadata = null;
            }
         } catch (FileNotFoundException e) {
            // A missing baseline.profm reports code 9 but keeps the base profiles, so installation
            // continues without metadata.
            callback.report(9, e);
            withMetadata = null;
         } catch (IOException e) {
            callback.report(7, e);
            withMetadata = null;
         } catch (IllegalStateException e) {
            // Malformed metadata clears the profiles, so the transcode step below is skipped.
            state.profiles = null;
            callback.report(8, e);
            withMetadata = null;
         }
         if (withMetadata != null) {
            state = withMetadata;
         }
      }

      InstallCallback stateCallback = state.callback;
      DexProfile[] current = state.profiles;
      byte[] version = state.desiredVersion;
      if (current != null && version != null) {
         if (!state.deviceSupportsAot) {
            Diagnostics.fail("This device doesn't support aot. Did you call deviceSupportsAotProfile()?");
            return;
         }
         // The transcoded bytes are the magic, then the desired version, then the body from
         // CharMap.writeProfile. If writeProfile returns false, code 5 is reported and
         // transcodedProfile is not set from this output.
         try (ByteArrayOutputStream output = new ByteArrayOutputStream()) {
            output.write(profileMagic);
            output.write(version);
            if (!CharMap.writeProfile(output, version, current)) {
               stateCallback.report(5, null);
            } else {
               state.transcodedProfile = output.toByteArray();
            }
         } catch (IOException e) {
            stateCallback.report(7, e);
         } catch (IllegalStateException e) {
            stateCallback.report(8, e);
         }
         // The parsed profiles are dropped once transcoding has been tried, whatever the outcome.
         state.profiles = null;
      }

      byte[] transcoded = state.transcodedProfile;
      boolean written;
      if (transcoded == null) {
         written = false;
      } else {
         if (!state.deviceSupportsAot) {
            Diagnostics.fail("This device doesn't support aot. Did you call deviceSupportsAotProfile()?");
            return;
         }
         try {
            // The four resources close in reverse order after the copy, so the lock is released
            // before the channel and streams close.
            try (InputStream input = new ByteArrayInputStream(transcoded);
                 FileOutputStream output = new FileOutputStream(state.targetFile);
                 FileChannel channel = output.getChannel();
                 FileLock lock = channel.tryLock()) {
               // tryLock returns null when another process holds an overlapping lock. That case
               // and an invalid lock are both turned into IOException and reported as code 7.
               if (lock == null || !lock.isValid()) {
                  throw new IOException("Unable to acquire a lock on the underlying file channel.");
               }
               // Copies the in-memory profile in 512-byte chunks, and reports code 1 only after
               // the last chunk has been written.
               byte[] buffer = new byte[512];
               while (true) {
                  int read = input.read(buffer);
                  if (read <= 0) {
                     break;
                  }
                  output.write(buffer, 0, read);
               }
               state.report(1, null);
            }
            written = true;
         } catch (FileNotFoundException e) {
            state.report(6, e);
            written = false;
         } catch (IOException e) {
            state.report(7, e);
            written = false;
         } finally {
            // Both buffers are cleared whether or not the write succeeded.
            state.transcodedProfile = null;
            state.profiles = null;
         }
      }
      // The stamp is written only after a successful write, so a failed run is retried on the next
      // call with forceWrite false.
      if (written) {
         writeLastUpdateTime(packageInfo, filesDir);
      }
      // The recorded flag is true only when this run wrote the file and was forced; a successful
      // unforced run records false.
      InstallVerifier.record(context, written && forceWrite);
   }

   /**
    * Writes size bytes of value, low byte first. Example: value 0x0102 with size 2 writes 0x02 and
    * then 0x01. Bits above size bytes are discarded.
    */
   public static void writeLongLittleEndian(ByteArrayOutputStream stream, long value, int size) throws IOException {
      byte[] bytes = new byte[size];
      for (int index = 0; index < size; index++) {
         bytes[index] = (byte) (int) (value >> index * 8 & 0xffL);
      }
      stream.write(bytes);
   }

   /**
    * Only the low 16 bits are kept: 70000 is written as 4464 (70000 - 65536).
    */
   public static void writeShortLittleEndian(ByteArrayOutputStream stream, int value) throws IOException {
      writeLongLittleEndian(stream, value, 2);
   }

   /**
    * Moves value into the upper 32 bits and leaves the lower 32 bits zero. The widening cast keeps
    * the sign, so 3 gives 0x0000000300000000 and -1 gives 0xFFFFFFFF00000000.
    */
   public static final long packIntHigh(int value) {
      int base = PackedInts.base;
      return (long) value << 32;
   }

   public static final NullableHolder wrapNullableValue(Object value) {
      // null is replaced by ValueUtils.NULL_MARKER, so the holder never stores null itself.
      return new NullableHolder(value == null ? ValueUtils.NULL_MARKER : value);
   }

   // Aligns the recognised segments with the reference texts and rebuilds each segment's text from the aligned ranges.
   public static TokenResult mergeTokenSegments(List segments, List texts, CharMap mapper) {
      // Each reference text is normalized by mapper, converted to code points and kept per text in
      // textCodes. Keeping them separate lets text boundaries be recovered after the arrays are
      // joined into one stream for alignment.
      int textCapacity = CollectionsKt.collectionSizeOrDefault(texts, 10);
      ArrayList textCodes = new ArrayList<>(textCapacity);
      Iterator textIterator = texts.iterator();
      while (textIterator.hasNext()) {
         textCodes.add(CodePoints.of(mapper.normalize((String) textIterator.next())));
      }
      int[] allTextCodes = CodePoints.concat(textCodes);
      int segmentCapacity = CollectionsKt.collectionSizeOrDefault(segments, 10);
      ArrayList segmentCodes = new ArrayList<>(segmentCapacity);
      Iterator segmentIterator = segments.iterator();
      while (segmentIterator.hasNext()) {
         segmentCodes.add(CodePoints.of(mapper.normalize(((RawSegment) segmentIterator.next()).text)));
      }
      int[] allSegmentCodes = CodePoints.concat(segmentCodes);
      List keptTexts;
      // With nothing to align on one side, no filtering is possible, so every text is kept.
      if (allTextCodes.length == 0 || allSegmentCodes.length == 0) {
         keptTexts = texts;
      } else {
         // The first element of the alignment result is a pair of equal-length anchor arrays:
         // entry i gives matching start positions in the text stream and in the segment stream.
         // Between consecutive anchors where both sides advanced, positions are compared one to
         // one over the length of the text run and marked matched where the code points agree.
         Pair pairs = (Pair) Keys.alignLowMemory(allTextCodes, allSegmentCodes).first;
         int[] textStarts = (int[]) pairs.getFirst();
         boolean[] matched = new boolean[allTextCodes.length];
         int pairCount = textStarts.length;
         for (int pairIndex = 1; pairIndex < pairCount; pairIndex++) {
            int previous = pairIndex - 1;
            int textStart = textStarts[previous];
            int[] segmentStarts = (int[]) pairs.getSecond();
            int segmentStart = segmentStarts[previous];
            int runLength = textStarts[pairIndex] - textStart;
            if (runLength > 0 && segmentStarts[pairIndex] - segmentStart > 0) {
               for (int offset = 0; offset < runLength; offset++) {
                  int position = textStart + offset;
                  matched[position] = allTextCodes[position] == allSegmentCodes[segmentStart + offset];
               }
            }
         }
         boolean[] textMatches = new boolean[texts.size()];
         Iterator codesIterator = textCodes.iterator();
         int textIndex = 0;
         int textOffset = 0;
         while (codesIterator.hasNext()) {
            int nextTextIndex = textIndex + 1;
            int[] codes = (int[]) codesIterator.next();
            Iterable span = RangesKt.until(textOffset, codes.length + textOffset);
            int matchCount;
            if (!(span instanceof Collection) || !((Collection) span).isEmpty()) {
               Iterator spanIterator = span.iterator();
               matchCount = 0;
               while (true) {
                  IntIterator positions = (IntIterator) spanIterator;
                  if (!positions.hasNext()) {
                     break;
                  }
                  if (matched[positions.nextInt()] && ++matchCount < 0) {
                     throw new ArithmeticException("Count overflow has happened.");
                  }
               }
            } else {
               matchCount = 0;
            }
            // A text counts as matched when it is empty or when at least 20% of its code points
            // matched. Example: a 10-code-point text needs 2 matches (2 >= 2.0); with 1 match it
            // stays unmatched.
            textMatches[textIndex] = codes.length == 0 || matchCount >= codes.length * 0.2;
            textOffset += codes.length;
            textIndex = nextTextIndex;
         }
         int textCount = texts.size();
         boolean[] keep = new boolean[textCount];
         for (int index = 0; index < textCount; index++) {
            keep[index] = true;
         }
         // Long runs of unmatched texts are dropped.
         int runStart = 0;
         while (runStart < texts.size()) {
            if (textMatches[runStart]) {
               runStart++;
               continue;
            }
            int runEnd = runStart;
            int unmatchedLength = 0;
            // A run covers consecutive unmatched texts plus any empty texts between them, and only
            // its total code-point length decides. Example: three unmatched texts of 100 code
            // points sum to 300 >= 240 and are all dropped, while two of them sum to 200 and stay.
            for (; runEnd < texts.size() && (!textMatches[runEnd] || ((int[]) textCodes.get(runEnd)).length == 0); runEnd++) {
               unmatchedLength += ((int[]) textCodes.get(runEnd)).length;
            }
            if (unmatchedLength >= 240) {
               for (; runStart < runEnd; runStart++) {
                  keep[runStart] = false;
               }
            }
            runStart = runEnd;
         }
         ArrayList filtered = new ArrayList<>();
         keptTexts = filtered;
         Iterator keepIterator = texts.iterator();
         int keepIndex = 0;
         while (keepIterator.hasNext()) {
            Object text = keepIterator.next();
            int nextKeepIndex = keepIndex + 1;
            if (keepIndex < 0) {
               CollectionsKt.throwIndexOverflow();
               throw null;
            }
            if (keep[keepIndex]) {
               filtered.add(text);
            }
            keepIndex = nextKeepIndex;
         }
         // If filtering would drop every text, all texts are restored so that later steps still
         // have something to align against.
         if (filtered.isEmpty()) {
            keptTexts = texts;
         }
      }
      List results;
      if (segments.isEmpty()) {
         results = CollectionsKt.emptyList();
      } else {
         // Segments and kept texts are normalized again here. keptCodes lines up with keptTexts
         // and segmentLines with segments, and every span offset refers to these normalized arrays
         // until the mapping step below.
         ArrayList segmentLines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(segments, 10));
         Iterator lineSegmentIterator = segments.iterator();
         while (lineSegmentIterator.hasNext()) {
            segmentLines.add(CodePoints.of(mapper.normalize(((RawSegment) lineSegmentIterator.next()).text)));
         }
         ArrayList keptCodes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keptTexts, 10));
         Iterator keptTextIterator = keptTexts.iterator();
         while (keptTextIterator.hasNext()) {
            keptCodes.add(CodePoints.of(mapper.normalize((String) keptTextIterator.next())));
         }
         int[] joinedSegments = CodePoints.concat(segmentLines);
         int[] joinedTexts = CodePoints.concat(keptCodes);
         ArrayList output;
         if (joinedTexts.length != 0 && joinedSegments.length != 0) {
            int textLength = joinedTexts.length;
            // The full aligner is used when the (segments + 1) x (texts + 1) table has at most
            // 64,000,000 cells, and the low-memory one otherwise. Example: 5,000 by 10,000 code
            // points gives 5,001 x 10,001 = 50,015,001 cells and uses the full aligner, while
            // 8,000 by 8,000 gives 64,016,001 and does not.
            Pair pairs = (Pair) ((joinedSegments.length + 1L) * (textLength + 1L) <= 64000000L ? MiscUtilKt.alignSequences(joinedTexts, joinedSegments) : Keys.alignLowMemory(joinedTexts, joinedSegments)).first;
            // In consumed and anchor, index 0 is the text side and index 1 the segment side. In
            // gaps the sides are swapped: gaps[0] collects segment-side gap length and gaps[1]
            // text-side gap length.
            int[] consumed = {0, 0};
            int[] anchor = {0, 0};
            int[] gaps = {0, 0};
            // lines holds one list of TextSpan per kept text and starts with one empty list. A new
            // list is appended each time a text is finished, so trailing extra lists are cut off
            // with take(keptCodes.size()).
            List lines = CollectionsKt.mutableListOf(new List[]{new ArrayList<>()});
            int[] textAnchors = (int[]) pairs.getFirst();
            int anchorCount = textAnchors.length;
            int anchorIndex = 0;
            int lineIndex = 0;
            int segmentIndex = 0;
            int lineOffset = 0;
            int pendingLength = 0;
            Iterable lineSpans;
            anchors: while (true) {
               if (anchorIndex >= anchorCount) {
                  lineSpans = CollectionsKt.take(lines, keptCodes.size());
                  break;
               }
               int textAnchor = textAnchors[anchorIndex];
               int segmentAnchor = ((int[]) pairs.getSecond())[anchorIndex];
               // inGap is true when one side did not advance since the previous anchor, meaning
               // the stretch is an insertion or a deletion. Its lengths are then added to the gap
               // counters, so the segment's mapped length can be corrected.
               boolean inGap = !(textAnchor - anchor[0] != 0 && segmentAnchor - anchor[1] != 0);
               while (true) {
                  // Segments are handled while they end at or before the current segment-side
                  // anchor. The first segment that reaches past the anchor makes the loop move on
                  // to the next anchor.
                  if (segmentIndex >= segmentLines.size() || consumed[1] + ((int[]) segmentLines.get(segmentIndex)).length > segmentAnchor) {
                     if (inGap) {
                        gaps[0] = segmentAnchor - anchor[1] + gaps[0];
                        gaps[1] = textAnchor - anchor[0] + gaps[1];
                     }
                     anchor[0] = textAnchor;
                     anchor[1] = segmentAnchor;
                     anchorIndex++;
                     continue anchors;
                  }
                  if (lineIndex >= keptCodes.size()) {
                     lineSpans = CollectionsKt.take(lines, keptCodes.size());
                     break;
                  }
                  int segmentLength = ((int[]) segmentLines.get(segmentIndex)).length;
                  int segmentEnd = consumed[1] += segmentLength;
                  if (inGap) {
                     gaps[0] = Math.max(segmentEnd - anchor[1], 0) + gaps[0];
                     gaps[1] = Math.max(consumed[0] - anchor[0], 0) + gaps[1];
                  }
                  // mappedLength estimates how many text code points this segment covers: its own
                  // length plus unmatched text minus unmatched segment material. Example: length
                  // 10 with 3 unmatched segment code points and 1 unmatched text code point gives
                  // 8.
                  int mappedLength = segmentLength + gaps[1] - gaps[0];
                  // Integer division sets the threshold. For length 10 it is 2, so a mapped length
                  // of 3 is placed, while 2 is handled as too small.
                  if (mappedLength > segmentLength / 4) {
                     // lineEnd is the end position in the current text, including any length
                     // deferred from earlier small segments through pendingLength.
                     int lineEnd = mappedLength + lineOffset + pendingLength;
                     // Each text that lineEnd reaches or passes is finished. Its remainder from
                     // lineOffset becomes a span for this segment, lineEnd is shifted into the
                     // next text's coordinates, and the line offset resets to 0.
                     while (lineIndex < keptCodes.size() && lineEnd >= ((int[]) keptCodes.get(lineIndex)).length) {
                        int lineLength = ((int[]) keptCodes.get(lineIndex)).length;
                        int remaining = lineLength - lineOffset;
                        tail: {
                           if (remaining != 0) {
                              List lastLine = (List) CollectionsKt.last(lines);
                              // A remainder with at least two distinct code points other than
                              // 12290 gets its own span for this segment. A shorter remainder is
                              // merged into the previous span on the line, or starts a span if the
                              // line is still empty.
                              if (remaining >= 2) {
                                 int[] lineCodes = (int[]) keptCodes.get(lineIndex);
                                 HashSet distinct = new HashSet<>();
                                 int limit = Math.min(lineLength, lineCodes.length);
                                 for (int position = lineOffset; position < limit; position++) {
                                    int code = lineCodes[position];
                                    // 12290 is the ideographic full stop
                                    if (code != 12290) {
                                       distinct.add(code);
                                    }
                                 }
                                 if (distinct.size() >= 2) {
                                    lastLine.add(new TextSpan(lineOffset, lineLength, segmentIndex));
                                    break tail;
                                 }
                              }
                              if (!lastLine.isEmpty()) {
                                 ((TextSpan) CollectionsKt.last(lastLine)).end = lineLength;
                              } else {
                                 lastLine.add(new TextSpan(lineOffset, lineLength, segmentIndex));
                              }
                           }
                        }
                        lines.add(new ArrayList());
                        consumed[0] += remaining;
                        lineEnd -= ((int[]) keptCodes.get(lineIndex)).length;
                        lineIndex++;
                        lineOffset = 0;
                     }
                     // What is left of lineEnd becomes a span [lineOffset, lineEnd) in the current
                     // text, and the consumed text count advances by the same amount. If every
                     // text has been finished, the span lands in an extra list that take() later
                     // drops.
                     consumed[0] = lineEnd - lineOffset + consumed[0];
                     ((List) CollectionsKt.last(lines)).add(new TextSpan(lineOffset, lineEnd, segmentIndex));
                     lineOffset = lineEnd;
                     pendingLength = 0;
                  } else {
                     List lastLine = (List) CollectionsKt.last(lines);
                     // A small segment is attached to the previous span when the current text is
                     // at least half used and already has spans. Otherwise its length is deferred
                     // to the next placed segment through pendingLength.
                     if (lineOffset >= ((int[]) keptCodes.get(lineIndex)).length / 2 && !lastLine.isEmpty()) {
                        ((TextSpan) CollectionsKt.last(lastLine)).end += mappedLength;
                        lineOffset += mappedLength;
                     } else {
                        pendingLength += mappedLength;
                     }
                  }
                  segmentIndex++;
                  // Gap counters apply to one segment only. The anchors are moved up to what has
                  // been consumed, so the next inGap measurement starts after this segment.
                  gaps[0] = 0;
                  gaps[1] = 0;
                  anchor[0] = Math.max(consumed[0], anchor[0]);
                  anchor[1] = Math.max(consumed[1], anchor[1]);
               }
               // This is reached only after one of the inner breaks has set lineSpans, and it
               // leaves the anchors loop.
               break;
            }
            // Maps span offsets from the normalized text back to the original text.
            Iterator mapIterator = lineSpans.iterator();
            int mapLine = 0;
            while (mapIterator.hasNext()) {
               int nextMapLine = mapLine + 1;
               List spans = (List) mapIterator.next();
               // offsets maps each normalized position to a position in the lightly normalized
               // text, using a greedy left-to-right subsequence match. Example: the light text [a,
               // ',', b] against normalized [a, b] gives offsets 0, 2 and 3, where the final slot
               // is the end of the light text. Unmatched normalized positions copy the last
               // matched offset.
               int[] original = CodePoints.of(mapper.normalizeLight((String) keptTexts.get(mapLine)));
               int[] normalized = (int[]) keptCodes.get(mapLine);
               int mapSize = normalized.length + 1;
               int[] offsets = new int[mapSize];
               for (int position = 0; position < mapSize; position++) {
                  offsets[position] = -1;
               }
               int originalLength = original.length;
               int matchedCount = 0;
               for (int position = 0; position < originalLength; position++) {
                  if (matchedCount < normalized.length && original[position] == normalized[matchedCount]) {
                     offsets[matchedCount] = position;
                     matchedCount++;
                  }
               }
               offsets[matchedCount] = original.length;
               offsets[0] = 0;
               int normalizedLength = normalized.length;
               int lastKnown = 0;
               for (int position = 0; position < normalizedLength; position++) {
                  if (offsets[position] != -1) {
                     lastKnown = position;
                  } else {
                     offsets[position] = offsets[lastKnown];
                  }
               }
               if (offsets[normalized.length] == -1) {
                  offsets[normalized.length] = original.length;
               }
               for (TextSpan span : (List<TextSpan>) spans) {
                  // Span bounds are clamped to 0..normalized.length first, so the lookup stays
                  // inside offsets, which has normalized.length + 1 slots.
                  span.start = offsets[RangesKt.coerceIn(span.start, 0, normalized.length)];
                  span.end = offsets[RangesKt.coerceIn(span.end, 0, normalized.length)];
               }
               mapLine = nextMapLine;
            }
            Set openCodes = PunctuationRules.OPEN_CODES;
            Set closeCodes = PunctuationRules.CLOSE_CODES;
            Set joinCodes = PunctuationRules.JOIN_CODES;
            // Moves span ends so that they do not split brackets or joined characters.
            Iterator adjustIterator = lineSpans.iterator();
            int adjustLine = 0;
            while (adjustIterator.hasNext()) {
               int nextAdjustLine = adjustLine + 1;
               List spans = (List) adjustIterator.next();
               if (!spans.isEmpty()) {
                  // Bounds are adjusted on the original text's code points. The loop allows at
                  // most 21 changes per span, so it stops even if the moves alternate.
                  int[] chars = CodePoints.of((String) keptTexts.get(adjustLine));
                  int spanCount = spans.size();
                  int next;
                  for (int spanIndex = 0; spanIndex < spanCount; spanIndex = next) {
                     TextSpan span = (TextSpan) spans.get(spanIndex);
                     next = spanIndex + 1;
                     TextSpan following = (TextSpan) (next < spans.size() ? spans.get(next) : spans.get(spanIndex));
                     boolean adjacent = following.start == span.end;
                     for (int attempt = 0; attempt <= 20; attempt++) {
                        int end = span.end;
                        // A closing mark right at the end is pulled into the span, one per
                        // attempt.
                        if (end < chars.length && closeCodes.contains(ArraysKt.getOrNull(chars, end))) {
                           span.end++;
                        } else {
                           // If the last code point inside the span is an opening mark, the end
                           // moves back before it.
                           boolean opensBefore = openCodes.contains(ArraysKt.getOrNull(chars, span.end - 1));
                           int boundary = span.end;
                           if (!opensBefore) {
                              // The lookaround below runs only when a join code sits just before
                              // the end, at the end, or one past it. Otherwise the span is left as
                              // it is and adjustment stops.
                              joined: {
                                 if (boundary > 0) {
                                    boundary--;
                                    if (joinCodes.contains(ArraysKt.getOrNull(chars, boundary))) {
                                       break joined;
                                    }
                                 }
                                 int afterEnd = span.end;
                                 if (afterEnd >= chars.length || !joinCodes.contains(ArraysKt.getOrNull(chars, afterEnd))) {
                                    int nextEnd = span.end;
                                    if (nextEnd >= chars.length - 1) {
                                       break;
                                    }
                                    nextEnd++;
                                    if (!joinCodes.contains(ArraysKt.getOrNull(chars, nextEnd))) {
                                       break;
                                    }
                                 }
                              }
                              int right = span.end;
                              int left = right - 1;
                              if (right < chars.length - 1) {
                                 int code = ArraysKt.getOrNull(chars, right);
                                 // When the code point at the end lies outside 19968 to 40879 and
                                 // the next one is a join code, the right probe starts one
                                 // position further on.
                                 if (joinCodes.contains(ArraysKt.getOrNull(chars, span.end + 1)) && (19968 > code || code > 40879)) {
                                    right++;
                                 }
                              }
                              // left and right skip over runs of join codes, and whatever bracket
                              // they land on decides the new end: before an opening mark or after
                              // a closing mark. Each changed end triggers another attempt, and an
                              // unchanged end stops the loop.
                              for (; left > 0 && joinCodes.contains(ArraysKt.getOrNull(chars, left)); left--) {}
                              for (; right < chars.length - 1 && joinCodes.contains(ArraysKt.getOrNull(chars, right)); right++) {}
                              if (openCodes.contains(ArraysKt.getOrNull(chars, left))) {
                                 if (span.end != left) {
                                    span.end = left;
                                    continue;
                                 }
                                 break;
                              }
                              if (closeCodes.contains(ArraysKt.getOrNull(chars, left))) {
                                 if (span.end != ++left) {
                                    span.end = left;
                                    continue;
                                 }
                                 break;
                              }
                              if (right < chars.length && openCodes.contains(ArraysKt.getOrNull(chars, right))) {
                                 if (span.end != right) {
                                    span.end = right;
                                    continue;
                                 }
                                 break;
                              }
                              if (right < chars.length && closeCodes.contains(ArraysKt.getOrNull(chars, right)) && span.end != ++right) {
                                 span.end = right;
                                 continue;
                              }
                              break;
                           }
                           boundary--;
                           span.end = boundary;
                        }
                     }
                     // If the next span started exactly where this one ended, its start follows
                     // the new end, so the two stay contiguous.
                     if (adjacent) {
                        following.start = span.end;
                     }
                  }
               }
               adjustLine = nextAdjustLine;
            }
            // Spans are flattened in line order, and each is tagged with the line it came from so
            // that its text can be fetched.
            ArrayList flatSpans = new ArrayList<>();
            int flatLine = 0;
            for (Object lineObject : lineSpans) {
               int nextFlatLine = flatLine + 1;
               if (flatLine < 0) {
                  CollectionsKt.throwIndexOverflow();
                  throw null;
               }
               Iterable lineList = (List) lineObject;
               ArrayList refs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(lineList, 10));
               for (TextSpan span : (Iterable<TextSpan>) lineList) {
                  refs.add(new SpanRef(span, flatLine));
               }
               CollectionsKt.addAll(flatSpans, refs);
               flatLine = nextFlatLine;
            }
            ArrayList keptChars = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keptTexts, 10));
            Iterator keptCharsIterator = keptTexts.iterator();
            while (keptCharsIterator.hasNext()) {
               keptChars.add(CodePoints.of((String) keptCharsIterator.next()));
            }
            int segmentTotal = segments.size();
            ArrayList rebuilt = new ArrayList<>(segmentTotal);
            Iterator rebuildIterator = segments.iterator();
            int segmentNumber = 0;
            int from = 0;
            int to = 0;
            while (rebuildIterator.hasNext()) {
               int nextSegmentNumber = segmentNumber + 1;
               RawSegment segment = (RawSegment) rebuildIterator.next();
               // Spans are taken from the flat list in order while their sourceIndex equals the
               // current segment number. This relies on the spans being grouped by ascending
               // segment. A segment with no spans gets an empty text and so becomes a placeholder.
               for (; to < flatSpans.size() && ((SpanRef) flatSpans.get(to)).span.sourceIndex == segmentNumber; to++) {}
               StringBuilder builder = new StringBuilder();
               for (; from < to; from++) {
                  SpanRef ref = (SpanRef) flatSpans.get(from);
                  int[] chars = (int[]) keptChars.get(ref.lineIndex);
                  TextSpan span = ref.span;
                  int spanStart = span.start;
                  int spanEnd = span.end;
                  int length = chars.length;
                  // Negative bounds count from the end of the line, and both bounds are then
                  // clamped into the line. An empty or inverted range adds nothing.
                  if (spanStart < 0) {
                     spanStart += length;
                  }
                  int clampedStart = RangesKt.coerceIn(spanStart, 0, length);
                  if (spanEnd < 0) {
                     spanEnd += length;
                  }
                  int clampedEnd = RangesKt.coerceIn(spanEnd, 0, length);
                  builder.append(clampedEnd <= clampedStart ? "" : new String(chars, clampedStart, clampedEnd - clampedStart));
               }
               String text = builder.toString();
               TextSegment merged;
               if (!StringsKt.isBlank(text)) {
                  double start = segment.start + 0.0;
                  double end = segment.end + 0.0;
                  merged = new TextSegment(text, start, end);
               } else {
                  String placeholder = "\uff0a" + segment.text;
                  double start = segment.start + 0.0;
                  double end = segment.end + 0.0;
                  merged = new TextSegment(placeholder, start, end);
               }
               rebuilt.add(merged);
               from = to;
               segmentNumber = nextSegmentNumber;
            }
            // Short leading clauses are moved to the previous segment.
            int rebuiltSize = rebuilt.size();
            ArrayList shifted = new ArrayList<>(rebuiltSize);
            Iterator shiftIterator = rebuilt.iterator();
            int shiftIndex = 0;
            int breakIndex = 0;
            while (shiftIterator.hasNext()) {
               int nextShiftIndex = shiftIndex + 1;
               TextSegment currentSegment = (TextSegment) shiftIterator.next();
               String text = currentSegment.text;
               ArrayList breaks = PunctuationRules.breakPositions(text);
               if (breaks.isEmpty()) {
                  shifted.add(currentSegment);
               } else {
                  // Only the first break is considered. The head before it must have content, the
                  // rest after the break character must have content, and the head must have at
                  // most 2 content characters to move.
                  breakIndex = ((Number) breaks.get(0)).intValue();
                  int headLength = PunctuationRules.contentLength(text.substring(0, breakIndex));
                  if (headLength != 0) {
                     int cut = breakIndex + 1;
                     if (PunctuationRules.contentLength(text.substring(cut)) != 0) {
                        if (headLength <= 2 && shiftIndex > 0 && !shifted.isEmpty()) {
                           char lastChar = StringsKt.last(((TextSegment) CollectionsKt.last(shifted)).text);
                           if (!PunctuationRules.CLOSING_MARKS.contains(lastChar)) {
                              String previousText = ((TextSegment) CollectionsKt.last(shifted)).text;
                              String head = text.substring(0, cut);
                              if (StringsKt.last(previousText) != '\u3001' || StringsKt.last(head) != '\u3001') {
                                 TextSegment previous = (TextSegment) CollectionsKt.last(shifted);
                                 previous.text = previous.text + text.substring(0, cut);
                                 text = text.substring(cut);
                              }
                           }
                        }
                        double start = currentSegment.start;
                        double end = currentSegment.end;
                        // A new TextSegment carries the possibly shortened text with the original
                        // timestamps.
                        shifted.add(new TextSegment(text, start, end));
                     } else {
                        shifted.add(currentSegment);
                     }
                  } else {
                     shifted.add(currentSegment);
                  }
               }
               shiftIndex = nextShiftIndex;
            }
            // Short trailing clauses are moved to the next segment.
            int shiftedSize = shifted.size();
            ArrayList balanced = new ArrayList<>(shiftedSize);
            int shiftedCount = shifted.size();
            for (int index = 0; index < shiftedCount; index++) {
               TextSegment currentSegment = (TextSegment) shifted.get(index);
               String text = currentSegment.text;
               ArrayList breaks = PunctuationRules.breakPositions(text);
               if (!breaks.isEmpty()) {
                  // This pass works on the last break, and tailText starts at the break character.
                  // Nothing moves when the tail has no content or when the break is at index 0.
                  int lastBreak = ((Number) CollectionsKt.last(breaks)).intValue();
                  String tailText = text.substring(lastBreak);
                  if (PunctuationRules.contentLength(tailText) == 0 || tailText.length() == text.length()) {
                     balanced.add(currentSegment);
                     continue;
                  }
                  if (PunctuationRules.contentLength(tailText) <= 2) {
                     int nextIndex = index + 1;
                     if (nextIndex < shifted.size()) {
                        char firstChar = StringsKt.first(((TextSegment) shifted.get(nextIndex)).text);
                        if (!PunctuationRules.CLOSING_MARKS.contains(firstChar)) {
                           String nextHead = ((TextSegment) shifted.get(nextIndex)).text.substring(0, 1);
                           String head = text.substring(0, Math.min(lastBreak + 1, text.length()));
                           if (StringsKt.last(nextHead) != '\u3001' || StringsKt.last(head) != '\u3001') {
                              TextSegment nextSegment = (TextSegment) shifted.get(nextIndex);
                              lastBreak++;
                              nextSegment.text = text.substring(lastBreak) + nextSegment.text;
                              String keptText = text.substring(0, lastBreak);
                              double start = currentSegment.start;
                              double end = currentSegment.end;
                              balanced.add(new TextSegment(keptText, start, end));
                              // nextSegment is the same object that was changed above, so the next
                              // iteration reads the updated text.
                              shifted.set(nextIndex, nextSegment);
                              continue;
                           }
                        }
                     }
                  }
               }
               double start = currentSegment.start;
               double end = currentSegment.end;
               balanced.add(new TextSegment(text, start, end));
            }
            // This pass needs a neighbour, so it runs only with at least two segments. It edits
            // the TextSegment objects in place while walking them in order.
            if (balanced.size() >= 2) {
               int balancedSize = balanced.size();
               ArrayList moved = new ArrayList<>(balancedSize);
               Iterator movedIterator = balanced.iterator();
               int movedIndex = 0;
               while (movedIterator.hasNext()) {
                  int nextMovedIndex = movedIndex + 1;
                  TextSegment currentSegment = (TextSegment) movedIterator.next();
                  Regex breakPattern = PunctuationRules.BREAK_PATTERN;
                  String text = currentSegment.text;
                  Matcher matcher = breakPattern.toPattern().matcher(text);
                  AutofillManagerHolder match;
                  if (!matcher.find(0)) {
                     match = null;
                  } else {
                     match = new AutofillManagerHolder(matcher, text);
                  }
                  if (match != null) {
                     Matcher found = (Matcher) match.value;
                     // On a BREAK_PATTERN match in any segment except the last, the text from the
                     // match start onward is cut from this segment and the matched group is
                     // prefixed to the next one.
                     if (movedIndex < balanced.size() - 1) {
                        TextSegment nextSegment = (TextSegment) balanced.get(nextMovedIndex);
                        String group = found.group();
                        String joinedText = group + ((TextSegment) balanced.get(nextMovedIndex)).text;
                        nextSegment.text = joinedText;
                        currentSegment.text = currentSegment.text.substring(0, found.start());
                     }
                  }
                  // A leading closing mark is moved to the end of the previous segment, which has
                  // already been processed.
                  if (currentSegment.text.length() > 0 && PunctuationRules.CLOSING_MARKS.contains(StringsKt.first(currentSegment.text)) && movedIndex > 0) {
                     TextSegment previous = (TextSegment) CollectionsKt.last(moved);
                     previous.text = previous.text + StringsKt.first(currentSegment.text);
                     currentSegment.text = currentSegment.text.substring(1);
                  }
                  // A trailing opening mark is moved to the front of the next segment before that
                  // segment is processed.
                  if (currentSegment.text.length() > 0 && PunctuationRules.OPENING_MARKS.contains(StringsKt.last(currentSegment.text)) && movedIndex < balanced.size() - 1) {
                     TextSegment nextSegment = (TextSegment) balanced.get(nextMovedIndex);
                     String joinedText = StringsKt.last(currentSegment.text) + ((TextSegment) balanced.get(nextMovedIndex)).text;
                     nextSegment.text = joinedText;
                     String currentText = currentSegment.text;
                     currentSegment.text = currentText.substring(0, currentText.length() - 1);
                  }
                  moved.add(currentSegment);
                  movedIndex = nextMovedIndex;
               }
               balanced = moved;
            }
            int finalCapacity = CollectionsKt.collectionSizeOrDefault(balanced, 10);
            output = new ArrayList<>(finalCapacity);
            results = output;
            int balancedCount = balanced.size();
            int finalIndex = 0;
            while (finalIndex < balancedCount) {
               Object item = balanced.get(finalIndex);
               finalIndex++;
               TextSegment segment = (TextSegment) item;
               // Every result is trimmed last, after all the moves, so whitespace carried between
               // segments is removed.
               String trimmed = StringsKt.trim(segment.text).toString();
               double start = segment.start;
               double end = segment.end;
               output.add(new TextSegment(trimmed, start, end));
            }
         } else {
            int placeholderCapacity = CollectionsKt.collectionSizeOrDefault(segments, 10);
            output = new ArrayList<>(placeholderCapacity);
            results = output;
            for (RawSegment segment : (List<RawSegment>) segments) {
               String placeholder = "\uff0a" + segment.text;
               double start = segment.start + 0.0;
               double end = segment.end + 0.0;
               output.add(new TextSegment(placeholder, start, end));
            }
         }
      }
      // dropped counts the texts removed by the unmatched-run filter; it is 0 when filtering was
      // skipped or reverted.
      int dropped = texts.size() - keptTexts.size();
      return new TokenResult(dropped, results);
   }

   public static final int shiftByModulo(int value, int shiftAmount) {
      // % and * bind tighter than +, so the shift is (shiftAmount % 10) * 3 + 1. Example:
      // shiftAmount 12 gives 2 * 3 + 1 = 7, so the result is value << 7. Non-negative amounts give
      // shifts from 1 to 28.
      return value << shiftAmount % 10 * 3 + 1;
   }

   public static final boolean isParcelableValue(Object value) {
      // PolicyValue wrappers are accepted only for three specific policies. Their content is then
      // checked recursively, and a null content is accepted.
      if (!(value instanceof PolicyValue)) {
         // This is checked before the type loop because a Serializable Function would otherwise
         // pass as Serializable.
         if (value instanceof Function && value instanceof Serializable) {
            return false;
         }
         // isInstance means that subclasses and implementers of the listed types also pass.
         for (int index = 0; index < 7; index++) {
            if (bundleSafeTypes[index].isInstance(value)) {
               return true;
            }
         }
         return false;
      }
      PolicyValue policyValue = (PolicyValue) value;
      if (policyValue.policy() != Keys.POLICY_A && policyValue.policy() != Keys.POLICY_B && policyValue.policy() != Keys.POLICY_C) {
         return false;
      }
      Object inner = policyValue.getValue();
      if (inner != null) {
         return isParcelableValue(inner);
      }
      return true;
   }

   public static void invokeWithNull(Function1 block) {
      block.invoke(null);
   }

   /**
    * With no pending cause, a close failure propagates normally. With a cause, the close error is
    * attached to it as suppressed, so the original exception stays the one seen. A null closeable
    * is ignored.
    */
   public static final void closeFinally(Closeable closeable, Throwable cause) throws IOException {
      if (closeable != null) {
         if (cause == null) {
            closeable.close();
            return;
         }
         try {
            closeable.close();
         } catch (Throwable closeError) {
            CharMap.addSuppressed(cause, closeError);
         }
      }
   }

   public static byte[] deflate(byte[] data) throws IOException {
      // Level 1 favours speed over size. try-with-resources closes the stream before the finally
      // block runs, so all compressed data is flushed before end() releases the deflater.
      // DeflaterOutputStream does not end a deflater supplied by the caller, which is why end() is
      // called here.
      Deflater deflater = new Deflater(1);
      ByteArrayOutputStream output = new ByteArrayOutputStream();
      try (DeflaterOutputStream stream = new DeflaterOutputStream(output, deflater)) {
         stream.write(data);
      } finally {
         deflater.end();
      }
      return output.toByteArray();
   }

   public static final void checkToIndex(int toIndex, int size) {
      // toIndex equal to size is allowed because it is an exclusive end.
      if (toIndex > size) {
         throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
      }
   }

   public static EmojiConfig createEmojiConfig(Context context) {
      // API 28 and later use ApiSignaturePool to read signatures, and earlier versions use
      // SignaturePool.
      SignaturePool pool = Build.VERSION.SDK_INT >= 28 ? new ApiSignaturePool(10) : new SignaturePool(10);
      PackageManager packageManager = context.getPackageManager();
      NodeUtils.requireNotNull(packageManager, "Package manager required to locate emoji font provider");
      Intent fontProviderIntent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
      // The first resolved provider whose providerInfo belongs to an application flagged as a
      // system app is chosen. If none qualifies, the loop ends with providerInfo null and the
      // method returns null.
      Iterator<ResolveInfo> iterator = packageManager.queryIntentContentProviders(fontProviderIntent, 0).iterator();
      ProviderInfo providerInfo;
      while (true) {
         if (!iterator.hasNext()) {
            providerInfo = null;
            break;
         }
         providerInfo = iterator.next().providerInfo;
         if (providerInfo == null) {
            continue;
         }
         ApplicationInfo applicationInfo = providerInfo.applicationInfo;
         // only providers from system apps are accepted
         if (applicationInfo != null && (applicationInfo.flags & 1) == 1) {
            break;
         }
      }
      FontRequest request;
      if (providerInfo != null) {
         try {
            String authority = providerInfo.authority;
            String packageName = providerInfo.packageName;
            Signature[] signatures = pool.fetchSignatures(packageManager, packageName);
            // All signing certificates of the provider package form one certificate set, wrapped
            // in a single-element list for FontRequest.
            ArrayList certificates = new ArrayList<>();
            int length = signatures.length;
            for (int index = 0; index < length; index++) {
               certificates.add(signatures[index].toByteArray());
            }
            List certificateSets = Collections.singletonList(certificates);
            request = new FontRequest(authority, packageName, "emojicompat-emoji-font", certificateSets);
         } catch (PackageManager.NameNotFoundException e) {
            // If the package is not found during the signature lookup, the failure is logged and
            // null is returned.
            Log.wtf("emoji2.text.DefaultEmojiConfig", e);
            request = null;
         }
      } else {
         request = null;
      }
      return request != null ? new EmojiConfig(new FontProviderConfig(context, request)) : null;
   }

   public static final EmojiRenderConfig createEmojiRequest(Context context) {
      Keys keys = new Keys(29);
      context.getApplicationContext();
      // Below API 31 the render state is built from 0.
      int rendered = Build.VERSION.SDK_INT >= 31 ? RenderAdapter.INSTANCE.rendered(context) : 0;
      RenderState state = new RenderState(rendered);
      return new EmojiRenderConfig(keys, state);
   }

   public static BoundsPair createBoundsPair(SizeBound size, SizeBound otherSize, OffsetBound offset, OffsetBound depStartCenterOffset) {
      return new BoundsPair(size, otherSize, offset, depStartCenterOffset);
   }

   /**
    * Caps midHigh at 262142 and high at 262142, unless high is Integer.MAX_VALUE, which stays
    * unbounded. The capped high, or midHigh when high is unbounded, selects a limit that then
    * clamps low and midLow before all four values go to CacheMath.pack.
    */
   public static long computeCacheSize(int low, int midLow, int midHigh, int high) {
      int limit = 262142;
      int min = Math.min(midHigh, 262142);
      int cappedMax;
      if (high == Integer.MAX_VALUE) {
         cappedMax = Integer.MAX_VALUE;
      } else {
         cappedMax = Math.min(high, 262142);
      }
      int size;
      if (cappedMax == Integer.MAX_VALUE) {
         size = min;
      } else {
         size = cappedMax;
      }
      // Limits by size: below 8191 leaves 262142, below 32767 leaves 65534, below 65535 leaves
      // 32766, and anything else leaves 8190. Example: high 40000 gives limit 32766, so low 50000
      // is stored as 32766.
      if (size >= 8191) {
         if (size < 32767) {
            limit = 65534;
         } else if (size < 65535) {
            limit = 32766;
         } else {
            if (size >= 262143) {
               CacheMath.throwTooLarge(size);
               throw new KotlinNothingValueException();
            }
            limit = 8190;
         }
      }
      int otherMax = midLow != Integer.MAX_VALUE ? Math.min(limit, midLow) : Integer.MAX_VALUE;
      return CacheMath.pack(Math.min(limit, low), otherMax, min, cappedMax);
   }

   /**
    * Uses the same packing as computeCacheSize with the pairs swapped. low and midLow are capped
    * at 262142 and choose the limit, midHigh and high are clamped to that limit, and the capped
    * pair is packed first.
    */
   public static long computeCacheSizeSwapped(int low, int midLow, int midHigh, int high) {
      int limit = 262142;
      int min = Math.min(low, 262142);
      int cappedMax;
      if (midLow == Integer.MAX_VALUE) {
         cappedMax = Integer.MAX_VALUE;
      } else {
         cappedMax = Math.min(midLow, 262142);
      }
      int size;
      if (cappedMax == Integer.MAX_VALUE) {
         size = min;
      } else {
         size = cappedMax;
      }
      if (size >= 8191) {
         if (size < 32767) {
            limit = 65534;
         } else if (size < 65535) {
            limit = 32766;
         } else {
            if (size >= 262143) {
               CacheMath.throwTooLarge(size);
               throw new KotlinNothingValueException();
            }
            limit = 8190;
         }
      }
      int otherMax = high != Integer.MAX_VALUE ? Math.min(limit, high) : Integer.MAX_VALUE;
      return CacheMath.pack(min, cappedMax, Math.min(limit, midHigh), otherMax);
   }

   /**
    * Reads the debug.layout system property through reflection on
    * android.os.SystemProperties.getBoolean, with a default of false. The class and method are
    * cached in OwnerView's static fields after the first lookup, and any exception, such as a
    * missing method, returns false.
    */
   public static boolean isLayoutDebugEnabled() {
      try {
         if (OwnerView.systemPropertiesClass == null) {
            OwnerView.systemPropertiesClass = Class.forName("android.os.SystemProperties");
         }
         Method method = OwnerView.getBooleanMethod;
         Boolean fallback = null;
         if (method == null) {
            Class propertiesClass = OwnerView.systemPropertiesClass;
            OwnerView.getBooleanMethod = propertiesClass != null ? propertiesClass.getDeclaredMethod("getBoolean", String.class, boolean.class) : null;
         }
         Method getBoolean = OwnerView.getBooleanMethod;
         Object result;
         if (getBoolean != null) {
            result = getBoolean.invoke(null, "debug.layout", Boolean.FALSE);
         } else {
            result = null;
         }
         // Anything other than Boolean.TRUE, including a null or non-Boolean result, counts as
         // disabled.
         return Intrinsics.areEqual(result instanceof Boolean ? (Boolean) result : fallback, Boolean.TRUE);
      } catch (Exception e) {
         return false;
      }
   }

   public static final MonotonicClock requireFrameClock(TaskContext context) {
      // The clock is looked up under Keys.FRAME_CLOCK in the given context. null is returned only
      // if Diagnostics.fail returns.
      MonotonicClock clock = (MonotonicClock) context.get(Keys.FRAME_CLOCK);
      if (clock != null) {
         return clock;
      }
      Diagnostics.fail("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext.");
      return null;
   }

   /**
    * A plain continuation gets CancellableState(1, ...). A ScopedJob reuses its taken state when
    * isUsable() is true, and otherwise gets CancellableState(2, ...).
    */
   public static final CancellableState wrapCancellable(Resumable continuation) {
      if (!(continuation instanceof ScopedJob)) {
         return new CancellableState(1, continuation);
      }
      CancellableState state = ((ScopedJob) continuation).takeState();
      if (state != null) {
         if (!state.isUsable()) {
            state = null;
         }
         if (state != null) {
            return state;
         }
      }
      return new CancellableState(2, continuation);
   }

   public static final long packDragPosition(AutofillManagerHolder holder) {
      DragEvent event = (DragEvent) holder.value;
      float x = event.getX();
      float y = event.getY();
      // x goes into the upper 32 bits and y into the lower 32. The mask is needed because y's raw
      // bits are sign-extended on widening: for y = -1.0f (0xBF800000) the unmasked value would
      // overwrite x's bits with ones.
      return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
   }

   public static LocalOwner currentLocalOwner(ComposerHolder composer) {
      return (LocalOwner) composer.read(Defaults.settings);
   }

   public static DataFlow newDelegatingFlow(Function0 delegate) {
      // The returned flow reads from delegate and filters keys with Keys.DEFAULT_KEYS. Both fields
      // are set before the flow is returned.
      Keys filter = Keys.DEFAULT_KEYS;
      DelegatingFlowImpl flow = new DelegatingFlowImpl();
      flow.source = delegate;
      flow.keyFilter = filter;
      return flow;
   }

   public static SharedSource toSharedFlow(Function0 flow) {
      return new SharedSource(flow);
   }

   // Share of segments that are not placeholders.
   public static double nonPlaceholderRatio(List renders) {
      if (renders.isEmpty()) {
         return 0.0;
      }
      boolean empty = renders.isEmpty();
      int count = 0;
      if (!empty) {
         Iterator iterator = renders.iterator();
         while (iterator.hasNext()) {
            if (!((TextSegment) iterator.next()).text.startsWith("\uff0a") && ++count < 0) {
               throw new ArithmeticException("Count overflow has happened.");
            }
         }
      }
      return (double) count / renders.size();
   }

   public static void writeLastUpdateTime(PackageInfo info, File directory) {
      // The file name must match the one installProfile reads. The long is written in
      // DataOutputStream's big-endian format, which readLong there reads back.
      File stampFile = new File(directory, "profileinstaller_profileWrittenFor_lastUpdateTime.dat");
      try (DataOutputStream stream = new DataOutputStream(new FileOutputStream(stampFile))) {
         stream.writeLong(info.lastUpdateTime);
      } catch (IOException e) {
         // a failed write is ignored
      }
   }

   /**
    * Concrete subclasses must implement these five hooks for wait nodes, listeners, values and
    * waiters; the three swap methods report their result as a boolean.
    */
   public abstract void setNext(WaitNode node, WaitNode next);

   public abstract void setThread(WaitNode node, Thread thread);

   public abstract boolean swapListeners(FutureState future, ListenerNode listeners);

   public abstract boolean swapValue(FutureState future, Object expected, Object update);

   public abstract boolean swapWaiters(FutureState future, WaitNode expected, WaitNode update);
}
