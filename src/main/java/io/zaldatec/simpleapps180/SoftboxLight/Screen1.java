/*
 * Builds an App Inventor screen of two horizontal rows of image buttons separated by spacers,
 * followed by a spacer and the tutoriel button; each button's Click opens another screen by name.
 * When runtime.$Stthis$Mnis$Mnthe$Mnrepl$St is not FALSE, run(CallContext) adds components and
 * sets properties at once. Otherwise it queues components, events and property thunks in this
 * object's lists, and in both cases it binds the handlers. $define calls run, then drains the
 * queues in a fixed order: events, component creation, global variables, screen properties,
 * per-component properties, then callInitialize. Screen1Frame routes calls on the ModuleMethod
 * objects back into this class by selector.
 */
package io.zaldatec.simpleapps180.SoftboxLight;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.SpaceView;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 * Components live in public fields whose names match their component symbols exactly. $define
 * stores each new object with set-field! under that symbol's name, so renaming a field without
 * renaming its symbol breaks creation. Runnable's run() is the entry $define uses to execute
 * run(CallContext).
 */
public class Screen1 extends Form implements Runnable {
   /**
    * Static handle on the live screen. run sets it to null, and $define sets it to this only after
    * run has returned, so any code reading it while the screen is being described sees null.
    */
   public static Screen1 Screen1;
   /**
    * Zero-argument thunk that $define queues as the value source for *the-null-value*; assigned in
    * the constructor, not in the static block.
    */
   static ModuleMethod returnNullMethod;
   /**
    * Target of the Promise that run queues when it does not take the Repl branch. Forcing it in
    * $define applies the screen's own properties only after every queued component has been
    * created.
    */
   static ModuleMethod setScreenPropertiesMethod;
   /**
    * Every component has a pair of init thunks: the Repl one goes straight to
    * addComponentWithinRepl and the other is queued for $define. Only the constructor assigns
    * these static fields and run reads them, so a Screen1 must be constructed before run is
    * called.
    */
   static ModuleMethod initHorizontalArrangement1ReplMethod;
   static ModuleMethod initHorizontalArrangement1Method;
   static ModuleMethod initSoftboxbuttonReplMethod;
   static ModuleMethod initSoftboxbuttonMethod;
   static ModuleMethod initSpace1ReplMethod;
   static ModuleMethod initSpace1Method;
   static ModuleMethod initFlashlightbuttonReplMethod;
   static ModuleMethod initFlashlightbuttonMethod;
   static ModuleMethod initHorizontalArrangement1CopyReplMethod;
   static ModuleMethod initHorizontalArrangement1CopyMethod;
   static ModuleMethod initTemperatureReplMethod;
   static ModuleMethod initTemperatureMethod;
   static ModuleMethod initSpace1CopyReplMethod;
   static ModuleMethod initSpace1CopyMethod;
   static ModuleMethod initCustomReplMethod;
   static ModuleMethod initCustomMethod;
   static ModuleMethod initSpace2ReplMethod;
   static ModuleMethod initSpace2Method;
   static ModuleMethod initTutorielReplMethod;
   static ModuleMethod initTutorielMethod;
   /**
    * Names for the form's own routed procedures; the constructor attaches them to the matching
    * ModuleMethod objects.
    */
   static final SimpleSymbol symLookupHandler;
   static final SimpleSymbol symDispatchGenericEvent;
   static final SimpleSymbol symDispatchEvent;
   static final SimpleSymbol symSendError;
   static final SimpleSymbol symAddToFormDoAfterCreation;
   static final SimpleSymbol symAddToGlobalVars;
   static final SimpleSymbol symAddToComponents;
   static final SimpleSymbol symAddToEvents;
   static final SimpleSymbol symAddToGlobalVarEnvironment;
   static final SimpleSymbol symIsBoundInFormEnvironment;
   static final SimpleSymbol symLookupInFormEnvironment;
   static final SimpleSymbol symAddToFormEnvironment;
   static final SimpleSymbol symAndroidLogForm;
   static final SimpleSymbol symGetSimpleName;
   /**
    * Handler names take the form component$Event. run binds each Click handler under such a
    * symbol, and lookupHandler must rebuild exactly the same name from the component and event
    * strings to find it.
    */
   static final SimpleSymbol symTutorielClick;
   static final SimpleSymbol symText;
   /**
    * Each click handler has its own argument type list, (text), with its source position. It is
    * handed to callYailPrimitive, which coerces the screen name by it.
    */
   static final PairWithPosition tutorielArgTypes;
   /**
    * Each component keeps two copies of its class name. The Repl copy goes to
    * addComponentWithinRepl; the other is queued in componentsToCreate and later handed to
    * Invoke.make in $define to build the object.
    */
   static final FString tutorielType;
   /**
    * Size of the tutoriel button, kept apart from buttonWidth and buttonHeight, which the four row
    * buttons share.
    */
   static final IntNum tutorielWidth;
   static final IntNum tutorielHeight;
   static final SimpleSymbol symTutoriel;
   static final FString tutorielTypeRepl;
   static final FString space2Type;
   /**
    * Size of Space2, the spacer between the second row and the tutoriel button; the row spacers
    * use spaceWidth and spaceHeight instead.
    */
   static final IntNum space2Width;
   static final IntNum space2Height;
   static final SimpleSymbol symSpace2;
   static final FString space2TypeRepl;
   static final SimpleSymbol symCustomClick;
   static final PairWithPosition customArgTypes;
   static final FString customType;
   static final SimpleSymbol symCustom;
   static final FString customTypeRepl;
   static final FString space1CopyType;
   static final SimpleSymbol symSpace1Copy;
   static final FString space1CopyTypeRepl;
   static final SimpleSymbol symTemperatureClick;
   static final PairWithPosition temperatureArgTypes;
   static final FString temperatureType;
   static final SimpleSymbol symTemperature;
   static final FString temperatureTypeRepl;
   static final FString arrangementCopyType;
   /**
    * BackgroundColor of the second row; the first row takes arrangementBackground, so the two rows
    * can be styled separately.
    */
   static final IntNum arrangementCopyBackground;
   static final SimpleSymbol symArrangementCopy;
   static final FString arrangementCopyTypeRepl;
   static final SimpleSymbol symFlashlightbuttonClick;
   static final PairWithPosition flashlightArgTypes;
   static final FString flashlightbuttonType;
   static final SimpleSymbol symFlashlightbutton;
   static final FString flashlightbuttonTypeRepl;
   static final FString space1Type;
   /**
    * Shared by Space1 and Space1_copy, the spacers placed between the two buttons of each row.
    */
   static final IntNum spaceWidth;
   static final IntNum spaceHeight;
   static final SimpleSymbol symSpace1;
   static final FString space1TypeRepl;
   /**
    * Event name paired with every button in eventsToRegister, and the event named when the Repl
    * branch registers delegation.
    */
   static final SimpleSymbol symClick;
   static final SimpleSymbol symSoftboxbuttonClick;
   static final PairWithPosition softboxArgTypes;
   static final FString softboxbuttonType;
   /**
    * Shared by softboxbutton, flashlightbutton, temperature and custom. Together with buttonHeight
    * it gives each of the four row buttons the same size, so changing it resizes all four.
    */
   static final IntNum buttonWidth;
   static final SimpleSymbol symImage;
   static final IntNum buttonHeight;
   static final SimpleSymbol symSoftboxbutton;
   static final FString softboxbuttonTypeRepl;
   static final FString arrangementType;
   /**
    * Width and height shared by both horizontal arrangements; only their backgrounds come from
    * separate fields.
    */
   static final IntNum arrangementWidth;
   static final SimpleSymbol symWidth;
   static final IntNum arrangementHeight;
   static final SimpleSymbol symHeight;
   static final IntNum arrangementBackground;
   static final SimpleSymbol symArrangement;
   static final FString arrangementTypeRepl;
   static final SimpleSymbol symTitleVisible;
   static final SimpleSymbol symTitle;
   static final SimpleSymbol symShowStatusBar;
   static final SimpleSymbol symScreenOrientation;
   static final SimpleSymbol symReceiveSharedText;
   static final IntNum primaryColorDark;
   static final SimpleSymbol symPrimaryColorDark;
   static final IntNum primaryColor;
   static final SimpleSymbol symPrimaryColor;
   /**
    * symBoolean, symNumber and symText name the type that setAndCoerceProperty$Ex coerces each
    * property value to before setting it, so every property write passes one of them.
    */
   static final SimpleSymbol symBoolean;
   static final SimpleSymbol symKeepScreenOn;
   static final IntNum backgroundColor;
   static final SimpleSymbol symBackgroundColor;
   static final SimpleSymbol symAppName;
   static final SimpleSymbol symAppId;
   static final IntNum alignVertical;
   static final SimpleSymbol symAlignVertical;
   static final IntNum alignHorizontal;
   static final SimpleSymbol symAlignHorizontal;
   static final SimpleSymbol symNumber;
   static final IntNum accentColor;
   static final SimpleSymbol symAccentColor;
   /**
    * Global variable that $define queues after run returns; it is bound to the result of
    * returnNull.
    */
   static final SimpleSymbol symTheNullValue;
   /**
    * processException fetches the exception's message through this named part instead of a direct
    * Java call.
    */
   static final SimpleSymbol symGetMessage;
   /**
    * Names the form itself. The form environment takes its name, the screen properties target it,
    * top-level components use it as their container, and $define binds it to this form.
    */
   static final SimpleSymbol symScreen1;
   public Boolean debugForm;
   public HorizontalArrangement Horizontal_Arrangement1;
   public HorizontalArrangement Horizontal_Arrangement1_copy;
   public SpaceView Space1;
   public SpaceView Space1_copy;
   public SpaceView Space2;
   /**
    * Each entry is the list (container type name initThunk). addToComponents prepends entries, so
    * $define reverses the list to get declaration order back, with containers ahead of their
    * children.
    */
   public LList componentsToCreate;
   public Button custom;
   /**
    * Pairs of (componentName . eventName). $define registers them as stored, which is the reverse
    * of the order they were queued in.
    */
   public LList eventsToRegister;
   public Button flashlightbutton;
   /**
    * Promises that $define forces after components and global variables exist but before any
    * component init thunk runs.
    */
   public LList formDoAfterCreation;
   /**
    * Symbol table holding the components, the form under Screen1, and the Click handlers.
    * dispatchEvent checks component identity against it, and lookupHandler fetches handlers from
    * it.
    */
   public Environment formEnvironment;
   public Symbol formNameSymbol;
   /**
    * Separate environment for global variables, named after the screen with -global-vars appended
    * and filled by $define from globalVarsToCreate.
    */
   public Environment globalVarEnvironment;
   /**
    * Entries of (symbol thunk). $define calls each thunk once and stores the result under the
    * symbol in globalVarEnvironment.
    */
   public LList globalVarsToCreate;
   public Button softboxbutton;
   public Button temperature;
   public Button tutoriel;
   /**
    * Procedure objects for this form's methods. Each carries a selector number that Screen1Frame
    * switches on to call back into this instance, so the numbers in the constructor and the
    * frame's cases must stay in step.
    */
   public final ModuleMethod getSimpleNameMethod;
   public final ModuleMethod androidLogFormMethod;
   public final ModuleMethod addToFormEnvironmentMethod;
   public final ModuleMethod lookupInFormEnvironmentMethod;
   public final ModuleMethod isBoundInFormEnvironmentMethod;
   public final ModuleMethod addToGlobalVarEnvironmentMethod;
   public final ModuleMethod addToEventsMethod;
   public final ModuleMethod addToComponentsMethod;
   public final ModuleMethod addToGlobalVarsMethod;
   public final ModuleMethod addToFormDoAfterCreationMethod;
   public final ModuleMethod sendErrorMethod;
   public final ModuleMethod processExceptionMethod;
   public final ModuleMethod dispatchEventMethod;
   public final ModuleMethod dispatchGenericEventMethod;
   public final ModuleMethod lookupHandlerMethod;
   public final ModuleMethod defineMethod;
   /**
    * Click handlers bound by run under names such as softboxbutton$Click; dispatchEvent reaches
    * them through lookupHandler and applies them with the event's arguments.
    */
   public final ModuleMethod softboxbuttonClickMethod;
   public final ModuleMethod flashlightbuttonClickMethod;
   public final ModuleMethod temperatureClickMethod;
   public final ModuleMethod customClickMethod;
   public final ModuleMethod tutorielClickMethod;

   static {
      // Builds every symbol and constant once, when the class loads. Any failure is rethrown
      // unchecked through rethrow, so loading the class fails instead of leaving fields unset.
      try {
         symLookupHandler = (SimpleSymbol)(new SimpleSymbol("lookup-handler")).readResolve();
         symDispatchGenericEvent = (SimpleSymbol)(new SimpleSymbol("dispatchGenericEvent")).readResolve();
         symDispatchEvent = (SimpleSymbol)(new SimpleSymbol("dispatchEvent")).readResolve();
         symSendError = (SimpleSymbol)(new SimpleSymbol("send-error")).readResolve();
         symAddToFormDoAfterCreation = (SimpleSymbol)(new SimpleSymbol("add-to-form-do-after-creation")).readResolve();
         symAddToGlobalVars = (SimpleSymbol)(new SimpleSymbol("add-to-global-vars")).readResolve();
         symAddToComponents = (SimpleSymbol)(new SimpleSymbol("add-to-components")).readResolve();
         symAddToEvents = (SimpleSymbol)(new SimpleSymbol("add-to-events")).readResolve();
         symAddToGlobalVarEnvironment = (SimpleSymbol)(new SimpleSymbol("add-to-global-var-environment")).readResolve();
         symIsBoundInFormEnvironment = (SimpleSymbol)(new SimpleSymbol("is-bound-in-form-environment")).readResolve();
         symLookupInFormEnvironment = (SimpleSymbol)(new SimpleSymbol("lookup-in-form-environment")).readResolve();
         symAddToFormEnvironment = (SimpleSymbol)(new SimpleSymbol("add-to-form-environment")).readResolve();
         symAndroidLogForm = (SimpleSymbol)(new SimpleSymbol("android-log-form")).readResolve();
         symGetSimpleName = (SimpleSymbol)(new SimpleSymbol("get-simple-name")).readResolve();
         symTutorielClick = (SimpleSymbol)(new SimpleSymbol("tutoriel$Click")).readResolve();
         symText = (SimpleSymbol)(new SimpleSymbol("text")).readResolve();
         tutorielArgTypes = PairWithPosition.make(symText, LList.Empty, "/tmp/1634238237391_0.2985268632356437-0/youngandroidproject/../src/io/zaldatec/exampleuser/SoftboxLight/Screen1.yail", 602191);
         tutorielType = new FString("com.google.appinventor.components.runtime.Button");
         tutorielWidth = IntNum.make(92);
         tutorielHeight = IntNum.make(52);
         symTutoriel = (SimpleSymbol)(new SimpleSymbol("tutoriel")).readResolve();
         tutorielTypeRepl = new FString("com.google.appinventor.components.runtime.Button");
         space2Type = new FString("com.google.appinventor.components.runtime.SpaceView");
         space2Width = IntNum.make(4);
         space2Height = IntNum.make(15);
         symSpace2 = (SimpleSymbol)(new SimpleSymbol("Space2")).readResolve();
         space2TypeRepl = new FString("com.google.appinventor.components.runtime.SpaceView");
         symCustomClick = (SimpleSymbol)(new SimpleSymbol("custom$Click")).readResolve();
         customArgTypes = PairWithPosition.make(symText, LList.Empty, "/tmp/1634238237391_0.2985268632356437-0/youngandroidproject/../src/io/zaldatec/exampleuser/SoftboxLight/Screen1.yail", 512077);
         customType = new FString("com.google.appinventor.components.runtime.Button");
         symCustom = (SimpleSymbol)(new SimpleSymbol("custom")).readResolve();
         customTypeRepl = new FString("com.google.appinventor.components.runtime.Button");
         space1CopyType = new FString("com.google.appinventor.components.runtime.SpaceView");
         symSpace1Copy = (SimpleSymbol)(new SimpleSymbol("Space1_copy")).readResolve();
         space1CopyTypeRepl = new FString("com.google.appinventor.components.runtime.SpaceView");
         symTemperatureClick = (SimpleSymbol)(new SimpleSymbol("temperature$Click")).readResolve();
         temperatureArgTypes = PairWithPosition.make(symText, LList.Empty, "/tmp/1634238237391_0.2985268632356437-0/youngandroidproject/../src/io/zaldatec/exampleuser/SoftboxLight/Screen1.yail", 421966);
         temperatureType = new FString("com.google.appinventor.components.runtime.Button");
         symTemperature = (SimpleSymbol)(new SimpleSymbol("temperature")).readResolve();
         temperatureTypeRepl = new FString("com.google.appinventor.components.runtime.Button");
         arrangementCopyType = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
         arrangementCopyBackground = IntNum.make(16777215);
         symArrangementCopy = (SimpleSymbol)(new SimpleSymbol("Horizontal_Arrangement1_copy")).readResolve();
         arrangementCopyTypeRepl = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
         symFlashlightbuttonClick = (SimpleSymbol)(new SimpleSymbol("flashlightbutton$Click")).readResolve();
         flashlightArgTypes = PairWithPosition.make(symText, LList.Empty, "/tmp/1634238237391_0.2985268632356437-0/youngandroidproject/../src/io/zaldatec/exampleuser/SoftboxLight/Screen1.yail", 307281);
         flashlightbuttonType = new FString("com.google.appinventor.components.runtime.Button");
         symFlashlightbutton = (SimpleSymbol)(new SimpleSymbol("flashlightbutton")).readResolve();
         flashlightbuttonTypeRepl = new FString("com.google.appinventor.components.runtime.Button");
         space1Type = new FString("com.google.appinventor.components.runtime.SpaceView");
         spaceWidth = IntNum.make(20);
         spaceHeight = IntNum.make(50);
         symSpace1 = (SimpleSymbol)(new SimpleSymbol("Space1")).readResolve();
         space1TypeRepl = new FString("com.google.appinventor.components.runtime.SpaceView");
         symClick = (SimpleSymbol)(new SimpleSymbol("Click")).readResolve();
         symSoftboxbuttonClick = (SimpleSymbol)(new SimpleSymbol("softboxbutton$Click")).readResolve();
         softboxArgTypes = PairWithPosition.make(symText, LList.Empty, "/tmp/1634238237391_0.2985268632356437-0/youngandroidproject/../src/io/zaldatec/exampleuser/SoftboxLight/Screen1.yail", 217166);
         softboxbuttonType = new FString("com.google.appinventor.components.runtime.Button");
         buttonWidth = IntNum.make(129);
         symImage = (SimpleSymbol)(new SimpleSymbol("Image")).readResolve();
         buttonHeight = IntNum.make(73);
         symSoftboxbutton = (SimpleSymbol)(new SimpleSymbol("softboxbutton")).readResolve();
         softboxbuttonTypeRepl = new FString("com.google.appinventor.components.runtime.Button");
         arrangementType = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
         arrangementWidth = IntNum.make(500);
         symWidth = (SimpleSymbol)(new SimpleSymbol("Width")).readResolve();
         arrangementHeight = IntNum.make(90);
         symHeight = (SimpleSymbol)(new SimpleSymbol("Height")).readResolve();
         arrangementBackground = IntNum.make(16777215);
         symArrangement = (SimpleSymbol)(new SimpleSymbol("Horizontal_Arrangement1")).readResolve();
         arrangementTypeRepl = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
         symTitleVisible = (SimpleSymbol)(new SimpleSymbol("TitleVisible")).readResolve();
         symTitle = (SimpleSymbol)(new SimpleSymbol("Title")).readResolve();
         symShowStatusBar = (SimpleSymbol)(new SimpleSymbol("ShowStatusBar")).readResolve();
         symScreenOrientation = (SimpleSymbol)(new SimpleSymbol("ScreenOrientation")).readResolve();
         symReceiveSharedText = (SimpleSymbol)(new SimpleSymbol("ReceiveSharedText")).readResolve();
         primaryColorDark = IntNum.make(new int[] {-16777216, 0});
         symPrimaryColorDark = (SimpleSymbol)(new SimpleSymbol("PrimaryColorDark")).readResolve();
         primaryColor = IntNum.make(new int[] {-10395295, 0});
         symPrimaryColor = (SimpleSymbol)(new SimpleSymbol("PrimaryColor")).readResolve();
         symBoolean = (SimpleSymbol)(new SimpleSymbol("boolean")).readResolve();
         symKeepScreenOn = (SimpleSymbol)(new SimpleSymbol("KeepScreenOn")).readResolve();
         backgroundColor = IntNum.make(new int[] {-97899990, 0});
         symBackgroundColor = (SimpleSymbol)(new SimpleSymbol("BackgroundColor")).readResolve();
         symAppName = (SimpleSymbol)(new SimpleSymbol("AppName")).readResolve();
         symAppId = (SimpleSymbol)(new SimpleSymbol("AppId")).readResolve();
         alignVertical = IntNum.make(2);
         symAlignVertical = (SimpleSymbol)(new SimpleSymbol("AlignVertical")).readResolve();
         alignHorizontal = IntNum.make(3);
         symAlignHorizontal = (SimpleSymbol)(new SimpleSymbol("AlignHorizontal")).readResolve();
         symNumber = (SimpleSymbol)(new SimpleSymbol("number")).readResolve();
         accentColor = IntNum.make(new int[] {-16537101, 0});
         symAccentColor = (SimpleSymbol)(new SimpleSymbol("AccentColor")).readResolve();
         symTheNullValue = (SimpleSymbol)(new SimpleSymbol("*the-null-value*")).readResolve();
         symGetMessage = (SimpleSymbol)(new SimpleSymbol("getMessage")).readResolve();
         symScreen1 = (SimpleSymbol)(new SimpleSymbol("Screen1")).readResolve();
      } catch (Throwable exception) {
         throw rethrow(exception);
      }
   }

   /**
    * Describes the whole screen. Every component, handler and event passes through the same test:
    * if runtime.$Stthis$Mnis$Mnthe$Mnrepl$St is not FALSE, the step is done now against the live
    * form, otherwise it is queued for $define. Results passed to writeValues go to the context's
    * consumer, which run() replaces with one that discards them.
    */
   public final void run(CallContext context) {
      Consumer consumer = context.consumer;
      // Runs the runtime module body before this screen reads its procedures or its flag.
      runtime.$instance.run();
      this.debugForm = Boolean.FALSE;
      // The form environment is named after the screen symbol, so it is called Screen1.
      this.formEnvironment = Environment.make(misc.symbol$To$String(symScreen1));
      // Builds the name Screen1-global-vars for the global variable environment; the null test
      // keeps toString from being called on a null FString.
      FString globalName = strings.stringAppend(new Object[] {misc.symbol$To$String(symScreen1), "-global-vars"});
      this.globalVarEnvironment = Environment.make(globalName == null ? null : globalName.toString());
      Screen1 = null;
      this.formNameSymbol = symScreen1;
      // Resetting all four queues means a repeated run starts from empty lists instead of
      // appending to entries from an earlier run.
      this.eventsToRegister = LList.Empty;
      this.componentsToCreate = LList.Empty;
      this.globalVarsToCreate = LList.Empty;
      this.formDoAfterCreation = LList.Empty;
      runtime.$instance.run();
      // Repl branch: sets each screen property immediately, in the same order as
      // setScreenProperties; only the last result is written to the consumer.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.setAndCoerceProperty$Ex(symScreen1, symAccentColor, accentColor, symNumber);
         runtime.setAndCoerceProperty$Ex(symScreen1, symAlignHorizontal, alignHorizontal, symNumber);
         runtime.setAndCoerceProperty$Ex(symScreen1, symAlignVertical, alignVertical, symNumber);
         runtime.setAndCoerceProperty$Ex(symScreen1, symAppId, "YOUR_APP_ID", symText);
         runtime.setAndCoerceProperty$Ex(symScreen1, symAppName, "SoftboxLight", symText);
         runtime.setAndCoerceProperty$Ex(symScreen1, symBackgroundColor, backgroundColor, symNumber);
         runtime.setAndCoerceProperty$Ex(symScreen1, symKeepScreenOn, Boolean.TRUE, symBoolean);
         runtime.setAndCoerceProperty$Ex(symScreen1, symPrimaryColor, primaryColor, symNumber);
         runtime.setAndCoerceProperty$Ex(symScreen1, symPrimaryColorDark, primaryColorDark, symNumber);
         runtime.setAndCoerceProperty$Ex(symScreen1, symReceiveSharedText, "none", symText);
         runtime.setAndCoerceProperty$Ex(symScreen1, symScreenOrientation, "sensorLandscape", symText);
         runtime.setAndCoerceProperty$Ex(symScreen1, symShowStatusBar, Boolean.FALSE, symBoolean);
         runtime.setAndCoerceProperty$Ex(symScreen1, symTitle, "Screen1", symText);
         Values.writeValues(runtime.setAndCoerceProperty$Ex(symScreen1, symTitleVisible, Boolean.FALSE, symBoolean), consumer);
      } else {
         // Outside the Repl branch the same writes are wrapped in a Promise on
         // setScreenPropertiesMethod, which $define forces once the components exist.
         this.addToFormDoAfterCreation(new Promise(setScreenPropertiesMethod));
      }

      // Each component block clears the field, then either adds the component inside its container
      // at once or queues (container, type, name, init thunk). Order matters: a container must be
      // queued before its children, because $define creates the reversed list front to back and
      // finds each container by name.
      this.Horizontal_Arrangement1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(symScreen1, arrangementTypeRepl, symArrangement, initHorizontalArrangement1ReplMethod), consumer);
      } else {
         this.addToComponents(symScreen1, arrangementType, symArrangement, initHorizontalArrangement1Method);
      }

      this.softboxbutton = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // softboxbutton's container is Horizontal_Arrangement1, queued just above, which puts the
         // button in the first row.
         Values.writeValues(runtime.addComponentWithinRepl(symArrangement, softboxbuttonTypeRepl, symSoftboxbutton, initSoftboxbuttonReplMethod), consumer);
      } else {
         this.addToComponents(symArrangement, softboxbuttonType, symSoftboxbutton, initSoftboxbuttonMethod);
      }

      // Bound as softboxbutton$Click, the name lookupHandler builds from component softboxbutton
      // and event Click, so dispatchEvent can find it.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.addToCurrentFormEnvironment(symSoftboxbuttonClick, this.softboxbuttonClickMethod);
      } else {
         this.addToFormEnvironment(symSoftboxbuttonClick, this.softboxbuttonClickMethod);
      }

      // Delegation makes the runtime pass softboxbutton's Click to this form's dispatchEvent;
      // outside the Repl branch the pair is queued and $define registers it.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "softboxbutton", "Click");
      } else {
         this.addToEvents(symSoftboxbutton, symClick);
      }

      this.Space1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(symArrangement, space1TypeRepl, symSpace1, initSpace1ReplMethod), consumer);
      } else {
         this.addToComponents(symArrangement, space1Type, symSpace1, initSpace1Method);
      }

      this.flashlightbutton = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(symArrangement, flashlightbuttonTypeRepl, symFlashlightbutton, initFlashlightbuttonReplMethod), consumer);
      } else {
         this.addToComponents(symArrangement, flashlightbuttonType, symFlashlightbutton, initFlashlightbuttonMethod);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.addToCurrentFormEnvironment(symFlashlightbuttonClick, this.flashlightbuttonClickMethod);
      } else {
         this.addToFormEnvironment(symFlashlightbuttonClick, this.flashlightbuttonClickMethod);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "flashlightbutton", "Click");
      } else {
         this.addToEvents(symFlashlightbutton, symClick);
      }

      // The second row hangs off the screen, not off the first row; the next three components name
      // symArrangementCopy as their container.
      this.Horizontal_Arrangement1_copy = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(symScreen1, arrangementCopyTypeRepl, symArrangementCopy, initHorizontalArrangement1CopyReplMethod), consumer);
      } else {
         this.addToComponents(symScreen1, arrangementCopyType, symArrangementCopy, initHorizontalArrangement1CopyMethod);
      }

      this.temperature = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(symArrangementCopy, temperatureTypeRepl, symTemperature, initTemperatureReplMethod), consumer);
      } else {
         this.addToComponents(symArrangementCopy, temperatureType, symTemperature, initTemperatureMethod);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.addToCurrentFormEnvironment(symTemperatureClick, this.temperatureClickMethod);
      } else {
         this.addToFormEnvironment(symTemperatureClick, this.temperatureClickMethod);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "temperature", "Click");
      } else {
         this.addToEvents(symTemperature, symClick);
      }

      this.Space1_copy = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(symArrangementCopy, space1CopyTypeRepl, symSpace1Copy, initSpace1CopyReplMethod), consumer);
      } else {
         this.addToComponents(symArrangementCopy, space1CopyType, symSpace1Copy, initSpace1CopyMethod);
      }

      this.custom = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(symArrangementCopy, customTypeRepl, symCustom, initCustomReplMethod), consumer);
      } else {
         this.addToComponents(symArrangementCopy, customType, symCustom, initCustomMethod);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.addToCurrentFormEnvironment(symCustomClick, this.customClickMethod);
      } else {
         this.addToFormEnvironment(symCustomClick, this.customClickMethod);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "custom", "Click");
      } else {
         this.addToEvents(symCustom, symClick);
      }

      // Space2 and tutoriel sit directly on the screen, after the second row, since their
      // container is symScreen1.
      this.Space2 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(symScreen1, space2TypeRepl, symSpace2, initSpace2ReplMethod), consumer);
      } else {
         this.addToComponents(symScreen1, space2Type, symSpace2, initSpace2Method);
      }

      this.tutoriel = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(symScreen1, tutorielTypeRepl, symTutoriel, initTutorielReplMethod), consumer);
      } else {
         this.addToComponents(symScreen1, tutorielType, symTutoriel, initTutorielMethod);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.addToCurrentFormEnvironment(symTutorielClick, this.tutorielClickMethod);
      } else {
         this.addToFormEnvironment(symTutorielClick, this.tutorielClickMethod);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "tutoriel", "Click");
      } else {
         this.addToEvents(symTutoriel, symClick);
      }

      // Called last, once every component, handler and event has been either applied or queued.
      runtime.initRuntime();
   }

   /**
    * Same fourteen screen property writes as the Repl branch of run, returning the result of the
    * last one. Outside the Repl branch it runs only when $define forces the queued Promise.
    */
   static Object setScreenProperties() {
      runtime.setAndCoerceProperty$Ex(symScreen1, symAccentColor, accentColor, symNumber);
      runtime.setAndCoerceProperty$Ex(symScreen1, symAlignHorizontal, alignHorizontal, symNumber);
      runtime.setAndCoerceProperty$Ex(symScreen1, symAlignVertical, alignVertical, symNumber);
      runtime.setAndCoerceProperty$Ex(symScreen1, symAppId, "YOUR_APP_ID", symText);
      runtime.setAndCoerceProperty$Ex(symScreen1, symAppName, "SoftboxLight", symText);
      runtime.setAndCoerceProperty$Ex(symScreen1, symBackgroundColor, backgroundColor, symNumber);
      runtime.setAndCoerceProperty$Ex(symScreen1, symKeepScreenOn, Boolean.TRUE, symBoolean);
      runtime.setAndCoerceProperty$Ex(symScreen1, symPrimaryColor, primaryColor, symNumber);
      runtime.setAndCoerceProperty$Ex(symScreen1, symPrimaryColorDark, primaryColorDark, symNumber);
      runtime.setAndCoerceProperty$Ex(symScreen1, symReceiveSharedText, "none", symText);
      runtime.setAndCoerceProperty$Ex(symScreen1, symScreenOrientation, "sensorLandscape", symText);
      runtime.setAndCoerceProperty$Ex(symScreen1, symShowStatusBar, Boolean.FALSE, symBoolean);
      runtime.setAndCoerceProperty$Ex(symScreen1, symTitle, "Screen1", symText);
      return runtime.setAndCoerceProperty$Ex(symScreen1, symTitleVisible, Boolean.FALSE, symBoolean);
   }

   /**
    * Handed to addComponentWithinRepl; its writes match initHorizontalArrangement1, which is
    * queued instead outside the Repl branch.
    */
   static Object initHorizontalArrangement1Repl() {
      runtime.setAndCoerceProperty$Ex(symArrangement, symAlignHorizontal, alignHorizontal, symNumber);
      runtime.setAndCoerceProperty$Ex(symArrangement, symAlignVertical, alignVertical, symNumber);
      runtime.setAndCoerceProperty$Ex(symArrangement, symBackgroundColor, arrangementBackground, symNumber);
      runtime.setAndCoerceProperty$Ex(symArrangement, symHeight, arrangementHeight, symNumber);
      return runtime.setAndCoerceProperty$Ex(symArrangement, symWidth, arrangementWidth, symNumber);
   }

   /**
    * Sets alignment, background and size of the first row. $define calls it only after all
    * components are created and bound under their names, so the symbol here refers to an existing
    * object.
    */
   static Object initHorizontalArrangement1() {
      runtime.setAndCoerceProperty$Ex(symArrangement, symAlignHorizontal, alignHorizontal, symNumber);
      runtime.setAndCoerceProperty$Ex(symArrangement, symAlignVertical, alignVertical, symNumber);
      runtime.setAndCoerceProperty$Ex(symArrangement, symBackgroundColor, arrangementBackground, symNumber);
      runtime.setAndCoerceProperty$Ex(symArrangement, symHeight, arrangementHeight, symNumber);
      return runtime.setAndCoerceProperty$Ex(symArrangement, symWidth, arrangementWidth, symNumber);
   }

   /**
    * Repl counterpart of initSoftboxbutton, with identical property writes.
    */
   static Object initSoftboxbuttonRepl() {
      runtime.setAndCoerceProperty$Ex(symSoftboxbutton, symHeight, buttonHeight, symNumber);
      runtime.setAndCoerceProperty$Ex(symSoftboxbutton, symImage, "softbox_button.jpg", symText);
      return runtime.setAndCoerceProperty$Ex(symSoftboxbutton, symWidth, buttonWidth, symNumber);
   }

   /**
    * Gives the softbox button its image and the shared button size; the Height is set before Image
    * and Width.
    */
   static Object initSoftboxbutton() {
      runtime.setAndCoerceProperty$Ex(symSoftboxbutton, symHeight, buttonHeight, symNumber);
      runtime.setAndCoerceProperty$Ex(symSoftboxbutton, symImage, "softbox_button.jpg", symText);
      return runtime.setAndCoerceProperty$Ex(symSoftboxbutton, symWidth, buttonWidth, symNumber);
   }

   /**
    * setThisForm makes this form the runtime's current one before the primitive runs. The single
    * list element names the screen to open, and softboxArgTypes gives its type.
    */
   public Object softboxbutton$Click() throws Throwable {
      runtime.setThisForm();
      // The screen name softbox goes in as a one-element argument list checked against
      // softboxArgTypes. The last string names the operation for the runtime's error reports.
      return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("softbox"), softboxArgTypes, "open another screen");
   }

   static Object initSpace1Repl() {
      runtime.setAndCoerceProperty$Ex(symSpace1, symHeight, spaceHeight, symNumber);
      return runtime.setAndCoerceProperty$Ex(symSpace1, symWidth, spaceWidth, symNumber);
   }

   /**
    * Sizes the spacer between the first row's two buttons with the shared spacer dimensions.
    */
   static Object initSpace1() {
      runtime.setAndCoerceProperty$Ex(symSpace1, symHeight, spaceHeight, symNumber);
      return runtime.setAndCoerceProperty$Ex(symSpace1, symWidth, spaceWidth, symNumber);
   }

   static Object initFlashlightbuttonRepl() {
      runtime.setAndCoerceProperty$Ex(symFlashlightbutton, symHeight, buttonHeight, symNumber);
      runtime.setAndCoerceProperty$Ex(symFlashlightbutton, symImage, "flashlight_button.jpg", symText);
      return runtime.setAndCoerceProperty$Ex(symFlashlightbutton, symWidth, buttonWidth, symNumber);
   }

   /**
    * Same pattern as initSoftboxbutton, with flashlight_button.jpg as the image.
    */
   static Object initFlashlightbutton() {
      runtime.setAndCoerceProperty$Ex(symFlashlightbutton, symHeight, buttonHeight, symNumber);
      runtime.setAndCoerceProperty$Ex(symFlashlightbutton, symImage, "flashlight_button.jpg", symText);
      return runtime.setAndCoerceProperty$Ex(symFlashlightbutton, symWidth, buttonWidth, symNumber);
   }

   /**
    * Same pattern as softboxbutton$Click, opening the screen named flashlight.
    */
   public Object flashlightbutton$Click() throws Throwable {
      runtime.setThisForm();
      return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("flashlight"), flashlightArgTypes, "open another screen");
   }

   static Object initHorizontalArrangement1CopyRepl() {
      runtime.setAndCoerceProperty$Ex(symArrangementCopy, symAlignHorizontal, alignHorizontal, symNumber);
      runtime.setAndCoerceProperty$Ex(symArrangementCopy, symAlignVertical, alignVertical, symNumber);
      runtime.setAndCoerceProperty$Ex(symArrangementCopy, symBackgroundColor, arrangementCopyBackground, symNumber);
      runtime.setAndCoerceProperty$Ex(symArrangementCopy, symHeight, arrangementHeight, symNumber);
      return runtime.setAndCoerceProperty$Ex(symArrangementCopy, symWidth, arrangementWidth, symNumber);
   }

   /**
    * Matches initHorizontalArrangement1 except for the background, which comes from
    * arrangementCopyBackground.
    */
   static Object initHorizontalArrangement1Copy() {
      runtime.setAndCoerceProperty$Ex(symArrangementCopy, symAlignHorizontal, alignHorizontal, symNumber);
      runtime.setAndCoerceProperty$Ex(symArrangementCopy, symAlignVertical, alignVertical, symNumber);
      runtime.setAndCoerceProperty$Ex(symArrangementCopy, symBackgroundColor, arrangementCopyBackground, symNumber);
      runtime.setAndCoerceProperty$Ex(symArrangementCopy, symHeight, arrangementHeight, symNumber);
      return runtime.setAndCoerceProperty$Ex(symArrangementCopy, symWidth, arrangementWidth, symNumber);
   }

   static Object initTemperatureRepl() {
      runtime.setAndCoerceProperty$Ex(symTemperature, symHeight, buttonHeight, symNumber);
      runtime.setAndCoerceProperty$Ex(symTemperature, symImage, "temperature.jpg", symText);
      return runtime.setAndCoerceProperty$Ex(symTemperature, symWidth, buttonWidth, symNumber);
   }

   /**
    * Same shape as the other row buttons: shared size, its own image.
    */
   static Object initTemperature() {
      runtime.setAndCoerceProperty$Ex(symTemperature, symHeight, buttonHeight, symNumber);
      runtime.setAndCoerceProperty$Ex(symTemperature, symImage, "temperature.jpg", symText);
      return runtime.setAndCoerceProperty$Ex(symTemperature, symWidth, buttonWidth, symNumber);
   }

   /**
    * The temperature button opens the screen named promode, not one named after the button.
    */
   public Object temperature$Click() throws Throwable {
      runtime.setThisForm();
      return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("promode"), temperatureArgTypes, "open another screen");
   }

   static Object initSpace1CopyRepl() {
      runtime.setAndCoerceProperty$Ex(symSpace1Copy, symHeight, spaceHeight, symNumber);
      return runtime.setAndCoerceProperty$Ex(symSpace1Copy, symWidth, spaceWidth, symNumber);
   }

   /**
    * Spacer between temperature and custom in the second row, sized like Space1.
    */
   static Object initSpace1Copy() {
      runtime.setAndCoerceProperty$Ex(symSpace1Copy, symHeight, spaceHeight, symNumber);
      return runtime.setAndCoerceProperty$Ex(symSpace1Copy, symWidth, spaceWidth, symNumber);
   }

   static Object initCustomRepl() {
      runtime.setAndCoerceProperty$Ex(symCustom, symHeight, buttonHeight, symNumber);
      runtime.setAndCoerceProperty$Ex(symCustom, symImage, "custom.jpg", symText);
      return runtime.setAndCoerceProperty$Ex(symCustom, symWidth, buttonWidth, symNumber);
   }

   /**
    * Same pattern as the other row buttons, with custom.jpg as the image.
    */
   static Object initCustom() {
      runtime.setAndCoerceProperty$Ex(symCustom, symHeight, buttonHeight, symNumber);
      runtime.setAndCoerceProperty$Ex(symCustom, symImage, "custom.jpg", symText);
      return runtime.setAndCoerceProperty$Ex(symCustom, symWidth, buttonWidth, symNumber);
   }

   /**
    * Opens the screen named custom, with the same argument handling as the other Click handlers.
    */
   public Object custom$Click() throws Throwable {
      runtime.setThisForm();
      return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("custom"), customArgTypes, "open another screen");
   }

   static Object initSpace2Repl() {
      runtime.setAndCoerceProperty$Ex(symSpace2, symHeight, space2Height, symNumber);
      return runtime.setAndCoerceProperty$Ex(symSpace2, symWidth, space2Width, symNumber);
   }

   /**
    * Space2 uses its own width and height instead of the shared spacer size.
    */
   static Object initSpace2() {
      runtime.setAndCoerceProperty$Ex(symSpace2, symHeight, space2Height, symNumber);
      return runtime.setAndCoerceProperty$Ex(symSpace2, symWidth, space2Width, symNumber);
   }

   static Object initTutorielRepl() {
      runtime.setAndCoerceProperty$Ex(symTutoriel, symHeight, tutorielHeight, symNumber);
      runtime.setAndCoerceProperty$Ex(symTutoriel, symImage, "tutorali.jpg", symText);
      return runtime.setAndCoerceProperty$Ex(symTutoriel, symWidth, tutorielWidth, symNumber);
   }

   /**
    * Uses tutorielWidth and tutorielHeight instead of the shared button size, so this button is
    * smaller than the row buttons.
    */
   static Object initTutoriel() {
      runtime.setAndCoerceProperty$Ex(symTutoriel, symHeight, tutorielHeight, symNumber);
      runtime.setAndCoerceProperty$Ex(symTutoriel, symImage, "tutorali.jpg", symText);
      return runtime.setAndCoerceProperty$Ex(symTutoriel, symWidth, tutorielWidth, symNumber);
   }

   /**
    * Opens the screen named tutorial, spelled differently from the component name tutoriel.
    */
   public Object tutoriel$Click() throws Throwable {
      runtime.setThisForm();
      return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("tutorial"), tutorielArgTypes, "open another screen");
   }

   /**
    * dispatchGenericEvent uses this simple class name, for example Button, to build generic
    * handler names. A null argument throws NullPointerException from getClass.
    */
   public String getSimpleName(Object object) {
      return object.getClass().getSimpleName();
   }

   public void androidLogForm(Object message) {
   }

   /**
    * Binds name in formEnvironment, replacing any earlier binding for the same symbol. The log
    * text is formatted before the put.
    */
   public void addToFormEnvironment(Symbol name, Object object) {
      this.androidLogForm(Format.formatToString(0, new Object[] {"Adding ~A to env ~A with value ~A", name, this.formEnvironment, object}));
      this.formEnvironment.put(name, object);
   }

   /**
    * Returns defaultValue when the environment has not been made yet or the name is unbound, so
    * callers can pass FALSE as a not-found marker and test for it.
    */
   public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
      return this.formEnvironment != null && this.formEnvironment.isBound(name) ? this.formEnvironment.get(name) : defaultValue;
   }

   /**
    * Needs formEnvironment to exist, which run sets up; dispatchEvent calls this before looking
    * the name up.
    */
   public boolean isBoundInFormEnvironment(Symbol name) {
      return this.formEnvironment.isBound(name);
   }

   /**
    * Same as addToFormEnvironment but for globalVarEnvironment; a later put for the same symbol
    * replaces the earlier value.
    */
   public void addToGlobalVarEnvironment(Symbol name, Object object) {
      this.androidLogForm(Format.formatToString(0, new Object[] {"Adding ~A to env ~A with value ~A", name, this.globalVarEnvironment, object}));
      this.globalVarEnvironment.put(name, object);
   }

   /**
    * Prepends a (component . event) pair. Run queues softboxbutton first and tutoriel last, so the
    * list starts with tutoriel, and $define registers tutoriel first.
    */
   public void addToEvents(Object componentName, Object eventName) {
      this.eventsToRegister = lists.cons(lists.cons(componentName, eventName), this.eventsToRegister);
   }

   /**
    * Prepends a four-element list that $define reads back with car, cadr, caddr and cadddr. After
    * run the list starts with tutoriel and ends with Horizontal_Arrangement1.
    */
   public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
      this.componentsToCreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), this.componentsToCreate);
   }

   /**
    * Prepends (var thunk); $define reverses the list, so thunks are called in the order queued.
    */
   public void addToGlobalVars(Object var, Object valThunk) {
      this.globalVarsToCreate = lists.cons(LList.list2(var, valThunk), this.globalVarsToCreate);
   }

   /**
    * Prepends; $define reverses the list, so the thunks are forced in the order they were added.
    */
   public void addToFormDoAfterCreation(Object thunk) {
      this.formDoAfterCreation = lists.cons(thunk, this.formDoAfterCreation);
   }

   /**
    * Passes the error's text to RetValManager, or null when error itself is null.
    */
   public void sendError(Object error) {
      RetValManager.sendError(error == null ? null : error.toString());
   }

   /**
    * Gets the message by calling getMessage through Scheme named-part lookup, then shows an alert.
    * The title is the YailRuntimeError's error type, or Runtime Error for any other exception, and
    * End Application is the button text. A failure inside is rethrown unchecked.
    */
   public void processException(Object ex) {
      try {
         Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, symGetMessage));
         RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), ex instanceof YailRuntimeError ? ((YailRuntimeError)ex).getErrorType() : "Runtime Error", "End Application");
      } catch (Throwable exception) {
         throw rethrow(exception);
      }
   }

   /**
    * Handles an event only when the registered name is bound to the very component that fired it,
    * compared by identity, not equality. A name that is no longer bound has its delegation
    * removed. Returns true only when the handler ran without throwing; every failure path returns
    * false.
    */
   @Override
   public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName, Object[] args) {
      SimpleSymbol registeredObject = misc.string$To$Symbol(registeredComponentName);
      boolean handled;
      if (this.isBoundInFormEnvironment(registeredObject)) {
         if (this.lookupInFormEnvironment(registeredObject) == componentObject) {
            // lookupHandler turns softboxbutton and Click into the symbol run bound,
            // softboxbutton$Click.
            Object handler = this.lookupHandler(registeredComponentName, eventName);

            try {
               // The event arguments become a Scheme list applied as the handler's parameters; the
               // Click handlers here are zero-argument procedures.
               Scheme.apply.apply2(handler, LList.makeList(args, 0));
               handled = true;
            } catch (PermissionException exception) {
               exception.printStackTrace();
               // A PermissionNeeded event raised by the form itself goes to processException; any
               // other permission failure goes to PermissionDenied with the permission that was
               // needed.
               if (this == componentObject && IsEqual.apply(eventName, "PermissionNeeded")) {
                  this.processException(exception);
               } else {
                  this.PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
               }
               handled = false;
            } catch (Throwable exception) {
               this.androidLogForm(exception.getMessage());
               exception.printStackTrace();
               this.processException(exception);
               handled = false;
            }
         } else {
            handled = false;
         }
      } else {
         // The component name is not bound, so delegation for this name and event is dropped and
         // the event reported as unhandled.
         EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
         handled = false;
      }
      return handled;
   }

   /**
    * Looks up a handler named any$, the class simple name, $, and the event, so a Button Click
    * gives any$Button$Click. It is applied to the component, notAlreadyHandled as a Scheme
    * boolean, then the event's own arguments. When the lookup returns FALSE nothing is called, and
    * failures are handled as in dispatchEvent without a return value.
    */
   @Override
   public void dispatchGenericEvent(Component componentObject, String eventName, boolean notAlreadyHandled, Object[] args) {
      SimpleSymbol handlerSymbol = misc.string$To$Symbol(strings.stringAppend(new Object[] {"any$", this.getSimpleName(componentObject), "$", eventName}));
      Object handler = this.lookupInFormEnvironment(handlerSymbol);
      if (handler != Boolean.FALSE) {
         try {
            Scheme.apply.apply2(handler, lists.cons(componentObject, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
         } catch (PermissionException exception) {
            exception.printStackTrace();
            if (this == componentObject && IsEqual.apply(eventName, "PermissionNeeded")) {
               this.processException(exception);
            } else {
               this.PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
            }
         } catch (Throwable exception) {
            this.androidLogForm(exception.getMessage());
            exception.printStackTrace();
            this.processException(exception);
         }
      }
   }

   /**
    * Null names pass through as null to makeFullEventName. The result is FALSE when no handler is
    * bound under the built name.
    */
   public Object lookupHandler(Object componentName, Object eventName) {
      return this.lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString())));
   }

   /**
    * Builds and starts the screen. The steps below must stay in this order: each one relies on the
    * bindings or objects made by the one before.
    */
   @Override
   public void $define() {
      try {
         // Sets Scheme as the default language before run or any queued Scheme procedure executes.
         Language.setDefaults(Scheme.getInstance());

         // An Exception from run is reported and setup goes on with whatever had been queued; an
         // Error escapes to the outer catch and is rethrown.
         try {
            this.run();
         } catch (Exception exception) {
            this.androidLogForm(exception.getMessage());
            this.processException(exception);
         }

         // Binding the form under Screen1 lets components whose container is symScreen1 find it in
         // the creation loop.
         Screen1 = this;
         this.addToFormEnvironment(symScreen1, this);
         Pair eventPair;
         // Registers every queued pair for delegation before any component exists. A list tail
         // that is not a pair raises WrongType.
         for (Object rest = this.eventsToRegister; rest != LList.Empty; rest = eventPair.getCdr()) {
            try {
               eventPair = (Pair)rest;
            } catch (ClassCastException e) {
               throw new WrongType(e, "arg0", -2, rest);
            }

            Object eventInfo = eventPair.getCar();
            Object componentName = lists.car.apply1(eventInfo);
            Object eventName = lists.cdr.apply1(eventInfo);
            EventDispatcher.registerEventForDelegation(this, componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString());
         }

         try {
            // Reversing restores the queued order, Horizontal_Arrangement1 first and tutoriel
            // last, so each container exists before its children. The reversed list is reused by
            // the init and initialize loops below.
            LList components = lists.reverse(this.componentsToCreate);
            // Queued after run has returned, so *the-null-value* is the last global evaluated.
            this.addToGlobalVars(symTheNullValue, returnNullMethod);

            // Create every component inside its container and bind it to its field and name
            Pair componentPair;
            for (Object rest = components; rest != LList.Empty; rest = componentPair.getCdr()) {
               try {
                  componentPair = (Pair)rest;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, rest);
               }

               Object componentInfo = componentPair.getCar();
               Object componentName = lists.caddr.apply1(componentInfo);
               Object componentType = lists.cadr.apply1(componentInfo);
               Object containerName = lists.car.apply1(componentInfo);
               Symbol containerSymbol;
               try {
                  containerSymbol = (Symbol)containerName;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
               }

               // Looks up the container by name; it must already be bound, which is why the list
               // order matters.
               Object componentContainer = this.lookupInFormEnvironment(containerSymbol);
               // Invoke.make builds an instance of the class named by the type string, with the
               // container as constructor argument.
               Object componentObject = Invoke.make.apply2(componentType, componentContainer);
               // Stores the object in the field named by the component symbol, for example
               // softboxbutton, so the field name must match exactly.
               SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
               Symbol componentSymbol;
               try {
                  componentSymbol = (Symbol)componentName;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "add-to-form-environment", 0, componentName);
               }

               this.addToFormEnvironment(componentSymbol, componentObject);
            }

            Pair varPair;
            for (Object rest = lists.reverse(this.globalVarsToCreate); rest != LList.Empty; rest = varPair.getCdr()) {
               try {
                  varPair = (Pair)rest;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, rest);
               }

               Object varVal = varPair.getCar();
               Object var = lists.car.apply1(varVal);
               Object valThunk = lists.cadr.apply1(varVal);
               Symbol varSymbol;
               try {
                  varSymbol = (Symbol)var;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "add-to-global-var-environment", 0, var);
               }

               // Each value thunk is called now and its result stored; returnNull gives
               // *the-null-value* the value null.
               this.addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valThunk));
            }

            Pair thunkPair;
            for (Object rest = lists.reverse(this.formDoAfterCreation); rest != LList.Empty; rest = thunkPair.getCdr()) {
               try {
                  thunkPair = (Pair)rest;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, rest);
               }

               // Forces each queued Promise, here the one on setScreenPropertiesMethod, after
               // components and globals exist.
               misc.force(thunkPair.getCar());
            }

            Pair initPair;
            for (Object rest = components; rest != LList.Empty; rest = initPair.getCdr()) {
               try {
                  initPair = (Pair)rest;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, rest);
               }

               Object componentInfo = initPair.getCar();
               Object initThunk = lists.cadddr.apply1(componentInfo);
               // An entry whose init thunk is FALSE is skipped; the others set their component's
               // properties in creation order.
               if (initThunk != Boolean.FALSE) {
                  Scheme.applyToArgs.apply1(initThunk);
               }
            }

            Pair initializePair;
            for (Object rest = components; rest != LList.Empty; rest = initializePair.getCdr()) {
               try {
                  initializePair = (Pair)rest;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, rest);
               }

               Object componentInfo = initializePair.getCar();
               Object componentName = lists.caddr.apply1(componentInfo);
               // Reads each component back from its field and calls callInitialize only after
               // every component's properties are set.
               this.callInitialize(SlotGet.field.apply2(this, componentName));
            }
         } catch (YailRuntimeError exception) {
            // A YailRuntimeError from any creation or init step is reported here and ends the
            // remaining steps; other failures are rethrown unchecked.
            this.processException(exception);
         }
      } catch (Throwable exception) {
         throw rethrow(exception);
      }
   }

   /**
    * Joins symbol names into one symbol: symbols a and b give ab. Names are prepended while
    * walking, then reversed in place before string-append. An element that is not a Symbol raises
    * WrongType.
    */
   public static SimpleSymbol symbolAppend(Object[] argsArray) {
      try {
         LList names = LList.Empty;
         Object rest = LList.makeList(argsArray, 0);
         while (rest != LList.Empty) {
            Pair pair;
            try {
               pair = (Pair)rest;
            } catch (ClassCastException e) {
               throw new WrongType(e, "arg0", -2, rest);
            }

            rest = pair.getCdr();
            Object car = pair.getCar();
            Symbol symbol;
            try {
               symbol = (Symbol)car;
            } catch (ClassCastException e) {
               throw new WrongType(e, "symbol->string", 1, car);
            }

            names = Pair.make(misc.symbol$To$String(symbol), names);
         }

         // string-append is applied to the reversed list so the names appear in argument order.
         Object joined = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
         CharSequence sequence;
         try {
            sequence = (CharSequence)joined;
         } catch (ClassCastException e) {
            throw new WrongType(e, "string->symbol", 1, joined);
         }

         return misc.string$To$Symbol(sequence);
      } catch (Throwable exception) {
         throw rethrow(exception);
      }
   }

   /**
    * Value thunk for *the-null-value*; its null result is what $define stores.
    */
   static Object returnNull() {
      return null;
   }

   /**
    * Registers the module, creates the frame that dispatches by selector, and makes one
    * ModuleMethod per routed method. Each selector must match a case in Screen1Frame, and
    * frame.owner is set before any method object exists. The static method fields are reassigned
    * on every construction.
    */
   public Screen1() {
      ModuleInfo.register(this);
      Screen1Frame frame = new Screen1Frame();
      frame.owner = this;
      this.getSimpleNameMethod = new ModuleMethod(frame, 1, symGetSimpleName, 4097);
      this.androidLogFormMethod = new ModuleMethod(frame, 2, symAndroidLogForm, 4097);
      this.addToFormEnvironmentMethod = new ModuleMethod(frame, 3, symAddToFormEnvironment, 8194);
      this.lookupInFormEnvironmentMethod = new ModuleMethod(frame, 4, symLookupInFormEnvironment, 8193);
      this.isBoundInFormEnvironmentMethod = new ModuleMethod(frame, 6, symIsBoundInFormEnvironment, 4097);
      this.addToGlobalVarEnvironmentMethod = new ModuleMethod(frame, 7, symAddToGlobalVarEnvironment, 8194);
      this.addToEventsMethod = new ModuleMethod(frame, 8, symAddToEvents, 8194);
      this.addToComponentsMethod = new ModuleMethod(frame, 9, symAddToComponents, 16388);
      this.addToGlobalVarsMethod = new ModuleMethod(frame, 10, symAddToGlobalVars, 8194);
      this.addToFormDoAfterCreationMethod = new ModuleMethod(frame, 11, symAddToFormDoAfterCreation, 4097);
      this.sendErrorMethod = new ModuleMethod(frame, 12, symSendError, 4097);
      this.processExceptionMethod = new ModuleMethod(frame, 13, "process-exception", 4097);
      this.dispatchEventMethod = new ModuleMethod(frame, 14, symDispatchEvent, 16388);
      this.dispatchGenericEventMethod = new ModuleMethod(frame, 15, symDispatchGenericEvent, 16388);
      this.lookupHandlerMethod = new ModuleMethod(frame, 16, symLookupHandler, 8194);
      // returnNull and the property thunks are nameless zero-argument procedures, reached through
      // Screen1Frame.apply0.
      returnNullMethod = new ModuleMethod(frame, 17, null, 0);
      returnNullMethod.setProperty("source-location", "/tmp/runtime6030896850748813518.scm:615");
      this.defineMethod = new ModuleMethod(frame, 18, "$define", 0);
      setScreenPropertiesMethod = new ModuleMethod(frame, 19, null, 0);
      initHorizontalArrangement1ReplMethod = new ModuleMethod(frame, 20, null, 0);
      initHorizontalArrangement1Method = new ModuleMethod(frame, 21, null, 0);
      initSoftboxbuttonReplMethod = new ModuleMethod(frame, 22, null, 0);
      initSoftboxbuttonMethod = new ModuleMethod(frame, 23, null, 0);
      this.softboxbuttonClickMethod = new ModuleMethod(frame, 24, symSoftboxbuttonClick, 0);
      initSpace1ReplMethod = new ModuleMethod(frame, 25, null, 0);
      initSpace1Method = new ModuleMethod(frame, 26, null, 0);
      initFlashlightbuttonReplMethod = new ModuleMethod(frame, 27, null, 0);
      initFlashlightbuttonMethod = new ModuleMethod(frame, 28, null, 0);
      this.flashlightbuttonClickMethod = new ModuleMethod(frame, 29, symFlashlightbuttonClick, 0);
      initHorizontalArrangement1CopyReplMethod = new ModuleMethod(frame, 30, null, 0);
      initHorizontalArrangement1CopyMethod = new ModuleMethod(frame, 31, null, 0);
      initTemperatureReplMethod = new ModuleMethod(frame, 32, null, 0);
      initTemperatureMethod = new ModuleMethod(frame, 33, null, 0);
      this.temperatureClickMethod = new ModuleMethod(frame, 34, symTemperatureClick, 0);
      initSpace1CopyReplMethod = new ModuleMethod(frame, 35, null, 0);
      initSpace1CopyMethod = new ModuleMethod(frame, 36, null, 0);
      initCustomReplMethod = new ModuleMethod(frame, 37, null, 0);
      initCustomMethod = new ModuleMethod(frame, 38, null, 0);
      this.customClickMethod = new ModuleMethod(frame, 39, symCustomClick, 0);
      initSpace2ReplMethod = new ModuleMethod(frame, 40, null, 0);
      initSpace2Method = new ModuleMethod(frame, 41, null, 0);
      initTutorielReplMethod = new ModuleMethod(frame, 42, null, 0);
      initTutorielMethod = new ModuleMethod(frame, 43, null, 0);
      this.tutorielClickMethod = new ModuleMethod(frame, 44, symTutorielClick, 0);
   }

   /**
    * One-argument form with FALSE as the default, used by dispatchEvent, dispatchGenericEvent and
    * $define to test for a missing name.
    */
   public Object lookupInFormEnvironment(Symbol name) {
      return this.lookupInFormEnvironment(name, Boolean.FALSE);
   }

   /**
    * $define enters here. Values written during run(context) go to a VoidConsumer and are dropped;
    * the saved consumer and any failure are then handed to runCleanup.
    */
   @Override
   public void run() {
      CallContext context = CallContext.getInstance();
      Consumer consumer = context.consumer;
      context.consumer = VoidConsumer.instance;
      Throwable failure;
      try {
         this.run(context);
         failure = null;
      } catch (Throwable exception) {
         failure = exception;
      }
      ModuleBody.runCleanup(context, failure, consumer);
   }

   /**
    * Throws any Throwable, checked or not, without declaring it. T is inferred as an unchecked
    * type at each call, and the RuntimeException return type lets callers write throw rethrow(e).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
      throw (T)exception;
   }
}
