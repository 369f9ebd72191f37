/*
 * Builds the converter screen as a two-level composable function. An instance with kind 0 draws a
 * surface whose content is a copy of itself with kind 1, and that copy emits one column node:
 * header texts, an optional selection card, audiobook and book pickers, a text preference field,
 * run controls, results and a footer. The current JobStatus is read from progressState several
 * times, and it decides between the running layout (progress plus stop button) and the idle layout
 * (start button plus status). Each callback object is remembered in the composer and rebuilt only
 * when the inputs it captures are reported as changed.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Converter screen content; kind 0 wraps the kind 1 screen body in a surface. */
public final class ConverterScreenContent implements Function2 {
  /**
   * 0 selects the surface wrapper and any other value the screen body; the wrapper always builds
   * the body with 1.
   */
  public final int kind;
  /**
   * When null, the selection card is left out, and if no job has started either, the empty hint is
   * shown instead.
   */
  public final AskOutcome selection;
  public final String title;
  public final String language;
  public final boolean enabled;
  public final Function1 onSelectAudiobook;
  /**
   * Only tested for null here: any non-null value disables the pickers and the preference field.
   */
  public final AskReady onClear;
  public final ManagedLauncher audiobookPicker;
  public final ManagedLauncher ebookPicker;
  /**
   * Holds a String that is shown in the preference field, written through PreferenceWriter and
   * captured by the start action.
   */
  public final MutableStateValue audiobookUri;
  public final SharedPreferences preferences;
  public final Context context;
  /**
   * Holds the JobStatus whose state and isRunning drive most branches of the body.
   */
  public final MutableStateValue progressState;
  public final ManagedLauncher onPickAudiobook;
  public final ManagedLauncher onPickEbook;
  /**
   * Holds the picked audiobook Uri, or null before one is picked.
   */
  public final MutableStateValue audiobookUriState;
  /**
   * Holds the picked book Uri, or null before one is picked.
   */
  public final MutableStateValue ebookUriState;
  public final StateValue themeState;
  public final List pickerItems;
  public final MutableStateValue sessionState;
  public final MutableStateValue resultState;

  /**
   * kind is the last parameter, so the wrapper passes every field through in order and appends 1.
   */
  public ConverterScreenContent(AskOutcome selection, String title, String language, boolean enabled, Function1 onSelectAudiobook, AskReady onClear, ManagedLauncher audiobookPicker, ManagedLauncher ebookPicker, MutableStateValue audiobookUri, SharedPreferences preferences, Context context, MutableStateValue progressState, ManagedLauncher onPickAudiobook, ManagedLauncher onPickEbook, MutableStateValue audiobookUriState, MutableStateValue ebookUriState, StateValue themeState, List pickerItems, MutableStateValue sessionState, MutableStateValue resultState, int kind) {
    this.kind = kind;
    this.selection = selection;
    this.title = title;
    this.language = language;
    this.enabled = enabled;
    this.onSelectAudiobook = onSelectAudiobook;
    this.onClear = onClear;
    this.audiobookPicker = audiobookPicker;
    this.ebookPicker = ebookPicker;
    this.audiobookUri = audiobookUri;
    this.preferences = preferences;
    this.context = context;
    this.progressState = progressState;
    this.onPickAudiobook = onPickAudiobook;
    this.onPickEbook = onPickEbook;
    this.audiobookUriState = audiobookUriState;
    this.ebookUriState = ebookUriState;
    this.themeState = themeState;
    this.pickerItems = pickerItems;
    this.sessionState = sessionState;
    this.resultState = resultState;
  }

  @Override
  public final Object invoke(Object composerObject, Object flagsObject) {
    int screenKind = kind;
    
    Unit unit = Unit.INSTANCE;
    switch (screenKind) {
      case 0: { // ConverterScreen
        ComposerHolder composer = (ComposerHolder) composerObject;

        int flags = (Integer) flagsObject;

        // shouldRun receives the low flag bit and whether the two low bits differ from 2; when it
        // returns false, nothing is emitted and the group is skipped.
        if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
          // The body instance is cached by the composer under a fixed key and receives exactly the
          // same inputs as the wrapper.
          SurfaceBox.show(MiscUtilKt.BOTH_ELEMENT, null, 0L, 0.0f, ProfileInstallUtils.rememberCachedValue(-565108437, new ConverterScreenContent(this.selection, this.title, language, this.enabled, onSelectAudiobook, onClear, this.audiobookPicker, this.ebookPicker, this.audiobookUri, this.preferences, this.context, this.progressState, this.onPickAudiobook, this.onPickEbook, this.audiobookUriState, this.ebookUriState, themeState, pickerItems, sessionState, resultState, 1), composer), composer, 12582918, 0x7e);
        } else {
          composer.skipGroup();
        }
        break;
      }
      default: { // ConverterScreen
        ComposerHolder composer = (ComposerHolder) composerObject;

        int flags = (Integer) flagsObject;

        if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
          Modifier applyLayoutModifiers = ProfileInstallUtils.applyLayoutModifiers(ModifierOps.extend(CoroutineUtils.baseModifier()), ProfileInstallUtils.rememberStateHolder(composer));
          // Children of the column are spaced 14 units apart.
          LayoutPolicy boxMeasurePolicy = ColumnPolicies.measurePolicy(new SpacedArrangement(14.0f, new AlignmentSpec(0)), composer, 6);
          int compositeKeyHashCode = Long.hashCode(composer.keyHash);
          LocalValues currentLocalProvider = composer.localProviders();
          Modifier resolveCompositionModifier = MiscUtilKt.materialize(composer, applyLayoutModifiers);
          NodeFactory constructor = NodeSetters.CONSTRUCTOR;
          // A node is created only while the composer is inserting; on later passes the existing
          // node is reused, and the setters below update it in place.
          composer.startNode();
          if (composer.inserting) {
            composer.createNode(constructor);
          } else {
            composer.reuseNode();
          }
          // The policy, locals, key hash and apply step are set before the modifier, in that
          // order.
          ViewTreeSavedStateOwners.set(composer, NodeSetters.SET_POLICY, boxMeasurePolicy);
          ViewTreeSavedStateOwners.set(composer, NodeSetters.SET_LOCALS, currentLocalProvider);
          ViewTreeSavedStateOwners.setKeyHash(composer, compositeKeyHashCode, NodeSetters.SET_KEY_HASH);
          ViewTreeSavedStateOwners.apply(composer, NodeSetters.APPLY_NODE);
          ViewTreeSavedStateOwners.set(composer, NodeSetters.SET_MODIFIER, resolveCompositionModifier);
          CompositionKey settingsKey = Defaults.settings;
          FontStyleSpec titleStyle = ((TextStyles) composer.read(settingsKey)).title;
          ActionLogger.text("RalleNex", null, 0L, 0L, FontWeights.HEADING, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572870, 0x1ffbe);
          ActionLogger.text("Times an audiobook against its ebook, on this device. Nothing is uploaded. The result is an .srt for Hoshi Reader's read-along, or a video + subtitles that any video player plays.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TextStyles) composer.read(settingsKey)).body, composer, 0, 0x1fffe);
          StateValue collectAsStateWithLifecycle = this.progressState;
          boolean idle = ((JobStatus) collectAsStateWithLifecycle.getValue()).state == JobState.IDLE;
          AskOutcome currentSelection = this.selection;
          // Both branches open a group with its own key, so the composer can tell which branch ran
          // even when the hint is not emitted.
          if (idle && currentSelection == null) {
            composer.startGroup(1208248835);
            ConverterSections.emptyHint(composer, 0);
          } else {
            composer.startGroup(-1198978323);
          }
          composer.endGroup(false);
          Context context = this.context;
          StateValue audiobookUriValue = this.audiobookUriState;
          StateValue ebookUriValue = this.ebookUriState;
          // The else branch opens and closes an empty group, which keeps the group structure the
          // same whether or not a selection exists.
          if (currentSelection != null) {
            composer.startGroup(-1198934365);
            CharMap.divider(null, 0.0f, Palette.DIVIDER_COLOR, composer, 384);
            Uri uri = (Uri) audiobookUriValue.getValue();
            // The second element of the pair that nameOf returns is passed on as the name; with no
            // picked Uri, null is passed instead.
            String audiobookName = uri != null ? (String) ViewTreeSavedStateOwners.nameOf(context, uri).getSecond() : null;
            Uri ebookUri = (Uri) ebookUriValue.getValue();
            String ebookName = ebookUri != null ? (String) ViewTreeSavedStateOwners.nameOf(context, ebookUri).getSecond() : null;
            ConverterSections.selectionCard(this.title, currentSelection, language, audiobookName, ebookName, this.enabled, onSelectAudiobook, composer, 0);
            composer.endGroup(false);
          } else {
            composer.startGroup(-1198617235);
            composer.endGroup(false);
          }
          long dividerColor = Palette.DIVIDER_COLOR;
          CharMap.divider(null, 0.0f, dividerColor, composer, 384);
          // Inputs are enabled only when no job is running and onClear is null; for example, an
          // idle job with onClear present still gives false.
          boolean inputsEnabled = (((JobStatus) collectAsStateWithLifecycle.getValue()).isRunning() || onClear != null) ? false : true;
          Uri pickedAudiobook = (Uri) audiobookUriValue.getValue();
          String pickedAudiobookName = pickedAudiobook != null ? (String) ViewTreeSavedStateOwners.nameOf(context, pickedAudiobook).getSecond() : null;
          ManagedLauncher audiobookLauncher = this.audiobookPicker;
          boolean audiobookLauncherChanged = composer.changedInstance(audiobookLauncher);
          Object audiobookAction = composer.rememberedValue();
          EmptyMarker emptyMarker = ComposerConstants.EMPTY;
          // The action is rebuilt only when the launcher instance changed or nothing has been
          // remembered yet; otherwise the same LaunchAction object is handed to the picker again.
          if (audiobookLauncherChanged || audiobookAction == emptyMarker) {
            audiobookAction = new LaunchAction(audiobookLauncher, 0);
            composer.updateRememberedValue(audiobookAction);
          }
          ConverterSections.filePicker("Audiobook", pickedAudiobookName, inputsEnabled, (Function1) audiobookAction, composer, 6);
          Uri pickedEbook = (Uri) ebookUriValue.getValue();
          String pickedEbookName = pickedEbook != null ? (String) ViewTreeSavedStateOwners.nameOf(context, pickedEbook).getSecond() : null;
          ManagedLauncher ebookLauncher = this.ebookPicker;
          boolean ebookLauncherChanged = composer.changedInstance(ebookLauncher);
          Object ebookAction = composer.rememberedValue();
          if (ebookLauncherChanged || ebookAction == emptyMarker) {
            // The same launch class is used with kind 1 for the book launcher.
            ebookAction = new LaunchAction(ebookLauncher, 1);
            composer.updateRememberedValue(ebookAction);
          }
          ConverterSections.filePicker("Book", pickedEbookName, inputsEnabled, (Function1) ebookAction, composer, 6);
          MutableStateValue storedValue = this.audiobookUri;
          String storedText = (String) storedValue.getValue();
          boolean storedValueChanged = composer.changed(storedValue);
          SharedPreferences sharedPreferences = this.preferences;
          // The non-short-circuit | makes every changed call run on every pass, whatever the
          // earlier results.
          boolean writerInputsChanged = storedValueChanged | composer.changedInstance(sharedPreferences);
          Object preferenceWriter = composer.rememberedValue();
          if (writerInputsChanged || preferenceWriter == emptyMarker) {
            preferenceWriter = new PreferenceWriter(sharedPreferences, storedValue, 0);
            composer.updateRememberedValue(preferenceWriter);
          }
          ConverterSections.preferenceField(storedText, inputsEnabled, (Function1) preferenceWriter, composer, 0);
          CharMap.divider(null, 0.0f, dividerColor, composer, 384);
          // While running, progress and a stop button are shown; otherwise the start button and
          // status are shown, each branch inside its own keyed group.
          if (((JobStatus) collectAsStateWithLifecycle.getValue()).isRunning()) {
            composer.startGroup(-1197566366);
            ConverterSections.progress((JobStatus) collectAsStateWithLifecycle.getValue(), composer, 0);
            Object runningAction = composer.rememberedValue();
            // The stop action captures no inputs, so it is created once and never rebuilt.
            if (runningAction == emptyMarker) {
              runningAction = new SettingsBuilder(12);
              composer.updateRememberedValue(runningAction);
            }
            CoroutineUtils.outlinedButton((Function1) runningAction, MiscUtilKt.HORIZONTAL_ELEMENT, false, null, null, null, null, ProfileInstallUtils.stopLabel, composer, 805306422, 0x1fc);
            composer.endGroup(false);
          } else {
            composer.startGroup(-1197311763);
            Uri audiobookSource = (Uri) audiobookUriValue.getValue();
            Uri ebookSource = (Uri) ebookUriValue.getValue();
            JobState jobState = ((JobStatus) collectAsStateWithLifecycle.getValue()).state;
            boolean sourceChanged = composer.changed(audiobookSource);
            // The cached flag is recomputed when the audiobook Uri or the job state's ordinal
            // changes.
            boolean durationInputsChanged = sourceChanged | composer.changedInt(jobState.ordinal());
            Object hasDuration = composer.rememberedValue();
            if (durationInputsChanged || hasDuration == emptyMarker) {
              // True only when an audiobook is picked and probeMedia reports resumeSeconds above
              // 0; a result of 0.0 or a missing Uri gives false.
              hasDuration = Boolean.valueOf(audiobookSource != null && ViewTreeSavedStateOwners.probeMedia(context, audiobookSource).resumeSeconds > 0.0d);
              composer.updateRememberedValue(hasDuration);
            }
            boolean hasDurationValue = ((Boolean) hasDuration).booleanValue();
            // The start button is enabled only when both the audiobook and the book Uris are
            // non-null.
            boolean bothPicked = (audiobookSource == null || ebookSource == null) ? false : true;
            Modifier horizontalModifier = MiscUtilKt.HORIZONTAL_ELEMENT;
            boolean startInputsChanged = composer.changedInstance(context) | composer.changedInstance(audiobookSource) | composer.changedInstance(ebookSource) | composer.changed(storedValue);
            Object startAction = composer.rememberedValue();
            if (startInputsChanged || startAction == emptyMarker) {
              // The start action captures the context, both Uris and the stored text value.
              startAction = new StartAction(context, audiobookSource, ebookSource, storedValue, 0);
              composer.updateRememberedValue(startAction);
            }
            // The button content depends on the cached duration flag through
            // ContinueOrStartAction.
            CoroutineUtils.filledButton((Function1) startAction, horizontalModifier, bothPicked, null, null, null, null, null, ProfileInstallUtils.rememberCachedValue(-358280727, new ContinueOrStartAction(hasDurationValue), composer), composer, 805306416, 0x1f8);
            ConverterSections.status((JobStatus) collectAsStateWithLifecycle.getValue(), composer, 0);
            composer.endGroup(false);
          }
          CharMap.divider(null, 0.0f, dividerColor, composer, 384);
          JobStatus jobStatus = (JobStatus) collectAsStateWithLifecycle.getValue();
          ThemeMode themeMode = (ThemeMode) this.themeState.getValue();
          // The results content lambda is cached under a fixed key and captures the picker items,
          // preferences, session state and result state.
          ContentLambda composableLambdaRememberCachedValue = ProfileInstallUtils.rememberCachedValue(-1032264528, new ResultsContent(this.pickerItems, this.preferences, this.sessionState, this.resultState), composer);
          boolean progressChanged = composer.changed(collectAsStateWithLifecycle);
          ManagedLauncher audiobookPickLauncher = this.onPickAudiobook;
          boolean resultInputsChanged = progressChanged | composer.changedInstance(audiobookPickLauncher);
          Object resultActionValue = composer.rememberedValue();
          if (resultInputsChanged || resultActionValue == emptyMarker) {
            // Kind 3 of JobAction captures the progress state and the audiobook pick launcher.
            resultActionValue = new JobAction(3, collectAsStateWithLifecycle, audiobookPickLauncher);
            composer.updateRememberedValue(resultActionValue);
          }
          Function1 resultAction = (Function1) resultActionValue;
          boolean progressChangedAgain = composer.changed(collectAsStateWithLifecycle);
          boolean contextInputsChanged = progressChangedAgain | composer.changedInstance(context);
          Object contextActionValue = composer.rememberedValue();
          if (contextInputsChanged || contextActionValue == emptyMarker) {
            // Kind 4 of JobAction captures the progress state and the context, and is rebuilt when
            // either of them changes.
            contextActionValue = new JobAction(4, collectAsStateWithLifecycle, context);
            composer.updateRememberedValue(contextActionValue);
          }
          Function1 contextAction = (Function1) contextActionValue;
          ManagedLauncher ebookPickLauncher = this.onPickEbook;
          boolean ebookPickLauncherChanged = composer.changedInstance(ebookPickLauncher);
          Object pickEbookAction = composer.rememberedValue();
          if (ebookPickLauncherChanged || pickEbookAction == emptyMarker) {
            // Kind 2 of LaunchAction wraps the separate book pick launcher used by the results
            // section.
            pickEbookAction = new LaunchAction(ebookPickLauncher, 2);
            composer.updateRememberedValue(pickEbookAction);
          }
          ConverterSections.results(jobStatus, themeMode, composableLambdaRememberCachedValue, resultAction, contextAction, (Function1) pickEbookAction, composer, 384);
          // The trailing divider and footer are always emitted, inside one fixed group.
          composer.startGroup(-1195402752);
          CharMap.divider(null, 0.0f, dividerColor, composer, 384);
          ConverterSections.footer(composer, 0);
          composer.endGroup(false);
          // Passing true, unlike the plain group closes above, matches the startNode call that
          // opened the column.
          composer.endGroup(true);
        } else {
          // The body is skipped when shouldRun returns false, which leaves the previously emitted
          // content in place.
          composer.skipGroup();
        }
        break;
      }
    }
    // Both kinds return Unit, the result the Function2 contract expects.
    return unit;
  }
}
