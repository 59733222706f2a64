package io.zaldatec.simpleapps180.SoftboxLight;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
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
import gnu.mapping.Procedure;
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
 * Screen named flashlight, holding one arrangement with one image button. run() records what to
 * build and $define builds it; in the REPL the same steps act at once instead of being queued.
 */
public class flashlight extends Form implements Runnable {
  /**
   * Set to this form only in $define after run() returns; run() clears it first, so it stays null
   * while the screen is being described.
   */
  public static flashlight flashlight;
  static ModuleMethod nullThunk = null;
  static ModuleMethod formPropertiesThunk = null;
  static ModuleMethod horizontalArrangementReplThunk = null;
  static ModuleMethod horizontalArrangementThunk = null;
  static ModuleMethod buttonReplThunk = null;
  static ModuleMethod buttonThunk = null;
  public Boolean debugForm;
  public Environment formEnvironment;
  public Environment globalVarEnvironment;
  public Symbol formNameSymbol;
  /**
   * The four lists below are built by consing at the head, so each holds entries newest first;
   * $define reverses all but the events before use.
   */
  public LList eventsToRegister;
  public LList componentsToCreate;
  public LList globalVarsToCreate;
  public LList formDoAfterCreation;
  public HorizontalArrangement Horizontal_Arrangement1;
  public Button on;
  /**
   * Each ModuleMethod below carries a selector that FlashlightFrame switches on; a selector with
   * no matching case there falls to ModuleBody's default handling.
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
  public final ModuleMethod onClickMethod;

  static final SimpleSymbol lookupHandlerSymbol;

  static final SimpleSymbol dispatchGenericEventSymbol;

  static final SimpleSymbol dispatchEventSymbol;

  static final SimpleSymbol sendErrorSymbol;

  static final SimpleSymbol addToFormDoAfterCreationSymbol;

  static final SimpleSymbol addToGlobalVarsSymbol;

  static final SimpleSymbol addToComponentsSymbol;

  static final SimpleSymbol addToEventsSymbol;

  static final SimpleSymbol addToGlobalVarEnvironmentSymbol;

  static final SimpleSymbol isBoundInFormEnvironmentSymbol;

  static final SimpleSymbol lookupInFormEnvironmentSymbol;

  static final SimpleSymbol addToFormEnvironmentSymbol;

  static final SimpleSymbol androidLogFormSymbol;

  static final SimpleSymbol getSimpleNameSymbol;

  static final SimpleSymbol clickSymbol;

  static final SimpleSymbol onClickSymbol;

  static final SimpleSymbol textSymbol;

  static final PairWithPosition openScreenLocation;

  static final FString buttonClassName;

  static final IntNum imageWidthValue;

  static final SimpleSymbol imageSymbol;

  static final IntNum imageHeightValue;

  static final SimpleSymbol onSymbol;

  static final FString buttonReplClassName;

  static final FString horizontalArrangementClassName;

  static final IntNum widthValue;

  static final SimpleSymbol widthSymbol;

  static final IntNum heightValue;

  static final SimpleSymbol heightSymbol;

  static final IntNum horizontalBackgroundValue;

  static final SimpleSymbol horizontalArrangement1Symbol;

  static final FString horizontalArrangementReplClassName;

  static final SimpleSymbol titleVisibleSymbol;

  static final SimpleSymbol titleSymbol;

  static final SimpleSymbol showStatusBarSymbol;

  static final SimpleSymbol screenOrientationSymbol;

  static final SimpleSymbol receiveSharedTextSymbol;

  static final IntNum primaryColorDarkValue;

  static final SimpleSymbol primaryColorDarkSymbol;

  static final IntNum primaryColorValue;

  static final SimpleSymbol primaryColorSymbol;

  static final SimpleSymbol booleanSymbol;

  static final SimpleSymbol keepScreenOnSymbol;

  static final IntNum backgroundColorValue;

  static final SimpleSymbol backgroundColorSymbol;

  static final SimpleSymbol appNameSymbol;

  static final SimpleSymbol appIdSymbol;

  static final IntNum alignVerticalValue;

  static final SimpleSymbol alignVerticalSymbol;

  static final IntNum alignHorizontalValue;

  static final SimpleSymbol alignHorizontalSymbol;

  static final SimpleSymbol numberSymbol;

  static final IntNum accentColorValue;

  static final SimpleSymbol accentColorSymbol;

  static final SimpleSymbol nullValueSymbol;

  static final SimpleSymbol getMessageSymbol;

  static final SimpleSymbol flashlightSymbol;

  /**
   * Describes the screen. Order matters: the arrangement is recorded before the button because the
   * button's container is the arrangement, and $define builds components in recording order and
   * looks up each container by name.
   */
  public final void run(CallContext $ctx) {
    Consumer $result = $ctx.consumer;
    runtime.$instance.run();
    this.debugForm = Boolean.FALSE;
    // Both environments are named after the form symbol; the global one gets a suffix, giving
    // "flashlight-global-vars".
    this.formEnvironment = Environment.make(misc.symbol$To$String(flashlightSymbol));
    Object[] arrayOfObject;
    FString fString1;
    (arrayOfObject = new Object[2])[0] = misc.symbol$To$String(flashlightSymbol);
    (arrayOfObject = arrayOfObject)[1] = "-global-vars";
    this.globalVarEnvironment = Environment.make((fString1 = strings.stringAppend(arrayOfObject)) == null ? null : fString1.toString());
    flashlight = null;
    this.formNameSymbol = flashlightSymbol;
    this.eventsToRegister = LList.Empty;
    this.componentsToCreate = LList.Empty;
    this.globalVarsToCreate = LList.Empty;
    this.formDoAfterCreation = LList.Empty;
    runtime.$instance.run();
    // In the REPL each property is coerced and applied now, and the last result is written to the
    // caller's consumer; otherwise the same settings wait in a promise.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(flashlightSymbol, accentColorSymbol, accentColorValue, numberSymbol);
      runtime.setAndCoerceProperty$Ex(flashlightSymbol, alignHorizontalSymbol, alignHorizontalValue, numberSymbol);
      runtime.setAndCoerceProperty$Ex(flashlightSymbol, alignVerticalSymbol, alignVerticalValue, numberSymbol);
      runtime.setAndCoerceProperty$Ex(flashlightSymbol, appIdSymbol, "YOUR_APP_ID", textSymbol);
      runtime.setAndCoerceProperty$Ex(flashlightSymbol, appNameSymbol, "SoftboxLight", textSymbol);
      runtime.setAndCoerceProperty$Ex(flashlightSymbol, backgroundColorSymbol, backgroundColorValue, numberSymbol);
      runtime.setAndCoerceProperty$Ex(flashlightSymbol, keepScreenOnSymbol, Boolean.TRUE, booleanSymbol);
      runtime.setAndCoerceProperty$Ex(flashlightSymbol, primaryColorSymbol, primaryColorValue, numberSymbol);
      runtime.setAndCoerceProperty$Ex(flashlightSymbol, primaryColorDarkSymbol, primaryColorDarkValue, numberSymbol);
      runtime.setAndCoerceProperty$Ex(flashlightSymbol, receiveSharedTextSymbol, "none", textSymbol);
      runtime.setAndCoerceProperty$Ex(flashlightSymbol, screenOrientationSymbol, "landscape", textSymbol);
      runtime.setAndCoerceProperty$Ex(flashlightSymbol, showStatusBarSymbol, Boolean.FALSE, booleanSymbol);
      runtime.setAndCoerceProperty$Ex(flashlightSymbol, titleSymbol, "flashlight", textSymbol);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(flashlightSymbol, titleVisibleSymbol, Boolean.FALSE, booleanSymbol), $result);
    } else {
      // The promise is forced in $define only after every component exists, so form properties
      // never run against a half-built screen.
      addToFormDoAfterCreation(new Promise(formPropertiesThunk));
    } 
    // $define fills this field by reflection on the component name, so the field name must stay
    // equal to the component symbol.
    this.Horizontal_Arrangement1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(flashlightSymbol, horizontalArrangementReplClassName, horizontalArrangement1Symbol, horizontalArrangementReplThunk), $result);
    } else {
      addToComponents(flashlightSymbol, horizontalArrangementClassName, horizontalArrangement1Symbol, horizontalArrangementThunk);
    } 
    // Same rule as above: the field name must match onSymbol.
    this.on = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement1Symbol, buttonReplClassName, onSymbol, buttonReplThunk), $result);
    } else {
      addToComponents(horizontalArrangement1Symbol, buttonClassName, onSymbol, buttonThunk);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // The handler is bound under on$Click, the name lookupHandler builds for component "on" and
      // event "Click".
      runtime.addToCurrentFormEnvironment(onClickSymbol, this.onClickMethod);
    } else {
      addToFormEnvironment(onClickSymbol, this.onClickMethod);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // The REPL registers the delegation at once with plain strings; the compiled path queues the
      // pair, and $define registers it after the form exists.
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "on", "Click");
    } else {
      addToEvents(onSymbol, clickSymbol);
    } 
    runtime.initRuntime();
  }
  
  /**
   * Promise body for the form properties; must list the same settings as the REPL branch of run(),
   * or the two modes build different screens.
   */
  static Object setFormProperties() {
    runtime.setAndCoerceProperty$Ex(flashlightSymbol, accentColorSymbol, accentColorValue, numberSymbol);
    runtime.setAndCoerceProperty$Ex(flashlightSymbol, alignHorizontalSymbol, alignHorizontalValue, numberSymbol);
    runtime.setAndCoerceProperty$Ex(flashlightSymbol, alignVerticalSymbol, alignVerticalValue, numberSymbol);
    runtime.setAndCoerceProperty$Ex(flashlightSymbol, appIdSymbol, "YOUR_APP_ID", textSymbol);
    runtime.setAndCoerceProperty$Ex(flashlightSymbol, appNameSymbol, "SoftboxLight", textSymbol);
    runtime.setAndCoerceProperty$Ex(flashlightSymbol, backgroundColorSymbol, backgroundColorValue, numberSymbol);
    runtime.setAndCoerceProperty$Ex(flashlightSymbol, keepScreenOnSymbol, Boolean.TRUE, booleanSymbol);
    runtime.setAndCoerceProperty$Ex(flashlightSymbol, primaryColorSymbol, primaryColorValue, numberSymbol);
    runtime.setAndCoerceProperty$Ex(flashlightSymbol, primaryColorDarkSymbol, primaryColorDarkValue, numberSymbol);
    runtime.setAndCoerceProperty$Ex(flashlightSymbol, receiveSharedTextSymbol, "none", textSymbol);
    runtime.setAndCoerceProperty$Ex(flashlightSymbol, screenOrientationSymbol, "landscape", textSymbol);
    runtime.setAndCoerceProperty$Ex(flashlightSymbol, showStatusBarSymbol, Boolean.FALSE, booleanSymbol);
    runtime.setAndCoerceProperty$Ex(flashlightSymbol, titleSymbol, "flashlight", textSymbol);
    return runtime.setAndCoerceProperty$Ex(flashlightSymbol, titleVisibleSymbol, Boolean.FALSE, booleanSymbol);
  }
  
  /**
   * Property setters for the arrangement; the Repl and plain copies are reached through selectors
   * 20 and 21 and must stay alike.
   */
  static Object setHorizontalArrangementPropsRepl() {
    runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, alignHorizontalSymbol, alignHorizontalValue, numberSymbol);
    runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, alignVerticalSymbol, alignVerticalValue, numberSymbol);
    runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, backgroundColorSymbol, horizontalBackgroundValue, numberSymbol);
    runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, heightSymbol, heightValue, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, widthSymbol, widthValue, numberSymbol);
  }
  
  static Object setHorizontalArrangementProps() {
    runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, alignHorizontalSymbol, alignHorizontalValue, numberSymbol);
    runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, alignVerticalSymbol, alignVerticalValue, numberSymbol);
    runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, backgroundColorSymbol, horizontalBackgroundValue, numberSymbol);
    runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, heightSymbol, heightValue, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, widthSymbol, widthValue, numberSymbol);
  }
  
  /**
   * Button size and image; selectors 22 and 23 reach the two copies, which must stay alike.
   */
  static Object setButtonPropsRepl() {
    runtime.setAndCoerceProperty$Ex(onSymbol, heightSymbol, imageHeightValue, numberSymbol);
    runtime.setAndCoerceProperty$Ex(onSymbol, imageSymbol, "softbox_app.jpg", textSymbol);
    return runtime.setAndCoerceProperty$Ex(onSymbol, widthSymbol, imageWidthValue, numberSymbol);
  }
  
  static Object setButtonProps() {
    runtime.setAndCoerceProperty$Ex(onSymbol, heightSymbol, imageHeightValue, numberSymbol);
    runtime.setAndCoerceProperty$Ex(onSymbol, imageSymbol, "softbox_app.jpg", textSymbol);
    return runtime.setAndCoerceProperty$Ex(onSymbol, widthSymbol, imageWidthValue, numberSymbol);
  }
  
  /**
   * Click handler for the button. setThisForm comes first so the runtime treats this screen as
   * current before it opens the screen named "white"; openScreenLocation lets errors point at the
   * source position.
   */
  public Object onClick() throws Throwable {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("white"), openScreenLocation, "open another screen");
  }
  
  /**
   * Throws NullPointerException for a null component.
   */
  public String getSimpleName(Object component) {
    Object component$Mnintern = component;
    return component$Mnintern.getClass().getSimpleName();
  }
  
  /**
   * Does nothing, so every message formatted for it is discarded; the formatting is still done by
   * callers.
   */
  public void androidLogForm(Object message) {
  }
  
  /**
   * Logs, then binds the name in the form environment. dispatchEvent and $define's container
   * lookup find components here by name.
   */
  public void addToFormEnvironment(Symbol name, Object value) {
    Symbol symbol = name;
    Object object = value;
    Object[] arrayOfObject1;
    (arrayOfObject1 = new Object[4])[0] = "Adding ~A to env ~A with value ~A";
    (arrayOfObject1 = arrayOfObject1)[1] = symbol;
    (arrayOfObject1 = arrayOfObject1)[2] = this.formEnvironment;
    (arrayOfObject1 = arrayOfObject1)[3] = object;
    androidLogForm(Format.formatToString(0, arrayOfObject1));
    this.formEnvironment.put(symbol, object);
  }
  
  /**
   * Returns the default when the environment has not been made yet or the name is unbound. A name
   * bound to the default value cannot be told apart from an unbound one.
   */
  public Object lookupInFormEnvironment(Symbol name, Object default$Mnvalue) {
    Symbol symbol = name;
    Object default$Mnvalue$Mnintern = default$Mnvalue;
    int i = ((this.formEnvironment == null) ? 1 : 0) + 1;
    // the low bit is set only when the environment exists
    boolean bool = (i & 1) != 0;
    return (bool ? this.formEnvironment.isBound(symbol) : bool) ? this.formEnvironment.get(symbol) : default$Mnvalue$Mnintern;
  }
  
  /**
   * Defaults to #f, which callers such as dispatchGenericEvent take to mean "no handler".
   */
  public Object lookupInFormEnvironment(Symbol name) {
    Symbol arg0 = name;
    return lookupInFormEnvironment(arg0, Boolean.FALSE);
  }
  
  /**
   * Unlike lookupInFormEnvironment this has no null guard, so it must run only after run() has
   * made formEnvironment.
   */
  public boolean isBoundInFormEnvironment(Symbol name) {
    Symbol arg0 = name;
    return this.formEnvironment.isBound(arg0);
  }
  
  public void addToGlobalVarEnvironment(Symbol name, Object value) {
    Symbol symbol = name;
    Object object = value;
    Object[] arrayOfObject1;
    (arrayOfObject1 = new Object[4])[0] = "Adding ~A to env ~A with value ~A";
    (arrayOfObject1 = arrayOfObject1)[1] = symbol;
    (arrayOfObject1 = arrayOfObject1)[2] = this.globalVarEnvironment;
    (arrayOfObject1 = arrayOfObject1)[3] = object;
    androidLogForm(Format.formatToString(0, arrayOfObject1));
    this.globalVarEnvironment.put(symbol, object);
  }
  
  /**
   * Records a (component . event) pair; $define reads it back with car and cdr.
   */
  public void addToEvents(Object component, Object event) {
    Object component$Mninstance = component;
    Object event$Mnname = event;
    this.eventsToRegister = lists.cons(lists.cons(component$Mninstance, event$Mnname), this.eventsToRegister);
  }
  
  /**
   * Stores a four-element list in the order $define reads it: car is the container, cadr the type,
   * caddr the name, cadddr the init thunk.
   */
  public void addToComponents(Object container$Mnname, Object component$Mntype, Object component$Mnname, Object init$Mnthunk) {
    Object container$Mnname$Mnintern = container$Mnname;
    Object component$Mntype$Mnintern = component$Mntype;
    Object component$Mnname$Mnintern = component$Mnname;
    Object init$Mnthunk$Mnintern = init$Mnthunk;
    this.componentsToCreate = lists.cons(LList.list4(container$Mnname$Mnintern, component$Mntype$Mnintern, component$Mnname$Mnintern, init$Mnthunk$Mnintern), this.componentsToCreate);
  }
  
  /**
   * Stores (var thunk); $define calls the thunk and binds its result in the global environment.
   */
  public void addToGlobalVars(Object var, Object val$Mnthunk) {
    Object var$Mnintern = var;
    Object val$Mnthunk$Mnintern = val$Mnthunk;
    this.globalVarsToCreate = lists.cons(LList.list2(var$Mnintern, val$Mnthunk$Mnintern), this.globalVarsToCreate);
  }
  
  public void addToFormDoAfterCreation(Object thunk) {
    Object thunk$Mnintern = thunk;
    this.formDoAfterCreation = lists.cons(thunk$Mnintern, this.formDoAfterCreation);
  }
  
  /**
   * A null error is passed on as null rather than as the text "null".
   */
  public void sendError(Object error) {
    Object arg0 = error;
    Object object;
    RetValManager.sendError((object = arg0) == null ? null : object.toString());
  }
  
  /**
   * The message comes from calling getMessage by name on the exception; a YailRuntimeError
   * supplies its own title, anything else is titled "Runtime Error". Failures inside are rethrown
   * unchecked.
   */
  public void processException(Object exception) {
    try {
      Object exception$Mnintern = exception;
      Object object1;
      RuntimeErrorAlert.alert(this, ((object1 = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(exception$Mnintern, getMessageSymbol))) == null) ? null : object1.toString(), (exception$Mnintern instanceof YailRuntimeError) ? ((YailRuntimeError)exception$Mnintern).getErrorType() : "Runtime Error", "End Application");
    } catch (Throwable $ex) {
      throw rethrow$($ex);
    } 
  }
  
  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
    Component component$Mnintern = component;
    String componentName$Mnintern = componentName;
    String eventName$Mnintern = eventName;
    Object[] args$Mnintern = args;
    SimpleSymbol simpleSymbol = misc.string$To$Symbol(componentName$Mnintern);
    boolean handled;
    // A name that is no longer bound unregisters the delegation, so the dispatcher stops routing
    // this event here.
    if (isBoundInFormEnvironment(simpleSymbol)) {
      // Identity check: a different object bound under the same name is not handled.
      if (lookupInFormEnvironment(simpleSymbol) == component$Mnintern) {
        Object handler = lookupHandler(componentName$Mnintern, eventName$Mnintern);
        try {
          Scheme.apply.apply2(handler, LList.makeList(args$Mnintern, 0));
          handled = true;
        } catch (PermissionException permissionException) {
          permissionException.printStackTrace();
          boolean isThisForm = this == component$Mnintern;
          if (isThisForm ? IsEqual.apply(eventName$Mnintern, "PermissionNeeded") : isThisForm) {
            processException(permissionException);
          } else {
            PermissionDenied(component$Mnintern, eventName$Mnintern, permissionException.getPermissionNeeded());
          }
          handled = false;
        } catch (Throwable throwable) {
          androidLogForm(throwable.getMessage());
          throwable.printStackTrace();
          processException(throwable);
          handled = false;
        }
      } else {
        handled = false;
      }
    } else {
      EventDispatcher.unregisterEventForDelegation(this, componentName$Mnintern, eventName$Mnintern);
      handled = false;
    }
    return handled;
  }
  
  @Override
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
    Component component$Mnintern = component;
    String eventName$Mnintern = eventName;
    boolean notAlreadyHandled$Mnintern = notAlreadyHandled;
    Object[] args$Mnintern = args;
    Object[] arrayOfObject1;
    (arrayOfObject1 = new Object[4])[0] = "any$";
    (arrayOfObject1 = arrayOfObject1)[1] = getSimpleName(component$Mnintern);
    (arrayOfObject1 = arrayOfObject1)[2] = "$";
    (arrayOfObject1 = arrayOfObject1)[3] = eventName$Mnintern;
    SimpleSymbol handlerName = misc.string$To$Symbol(strings.stringAppend(arrayOfObject1));
    Object handler = lookupInFormEnvironment(handlerName);
    // With no handler bound nothing happens; handler errors are reported, never returned.
    if (handler != Boolean.FALSE) {
      try {
        Scheme.apply.apply2(handler, lists.cons(component$Mnintern, lists.cons(notAlreadyHandled$Mnintern ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args$Mnintern, 0))));
      } catch (PermissionException permissionException) {
        permissionException.printStackTrace();
        boolean isThisForm = this == component$Mnintern;
        if (isThisForm ? IsEqual.apply(eventName$Mnintern, "PermissionNeeded") : isThisForm) {
          processException(permissionException);
        } else {
          PermissionDenied(component$Mnintern, eventName$Mnintern, permissionException.getPermissionNeeded());
        }
      } catch (Throwable throwable) {
        androidLogForm(throwable.getMessage());
        throwable.printStackTrace();
        processException(throwable);
      }
    }
  }
  
  /**
   * Looks up the handler under the full event name, as run() binds it; e.g. "on" and "Click" give
   * on$Click. Null names pass on as null.
   */
  public Object lookupHandler(Object componentName, Object eventName) {
    Object componentName$Mnintern = componentName;
    Object eventName$Mnintern = eventName;
    Object object1;
    Object object2;
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName((object1 = componentName$Mnintern) == null ? null : object1.toString(), (object2 = eventName$Mnintern) == null ? null : object2.toString())));
  }
  
  @Override
  public void $define() {
    try {
      Language.setDefaults(Scheme.getInstance());
      try {
        // An exception while recording is reported but does not stop the build; whatever was
        // recorded before it is still built.
        run();
      } catch (Exception exception) {
        androidLogForm(exception.getMessage());
        processException(exception);
      } 
      flashlight = this;
      // Must come before the component loop: components whose container is the form look it up
      // under flashlightSymbol.
      addToFormEnvironment(flashlightSymbol, this);
      LList registrations = this.eventsToRegister;
      Pair registration$Mnpair;
      // Each queued pair gives the component and event names, converted to strings for the
      // dispatcher.
      for (Object registration = registrations; registration != LList.Empty; registration = registration$Mnpair.getCdr()) {
        Object arg0 = registration;
        try {
          registration$Mnpair = (Pair)arg0;
        } catch (ClassCastException e) {
          throw new WrongType(e, "arg0", -2, arg0);
        }
        Object component$Mnand$Mnevent = registration$Mnpair.getCar();
        Object eventComponent;
        Object eventName;
        EventDispatcher.registerEventForDelegation(this, ((eventComponent = lists.car.apply1(component$Mnand$Mnevent)) == null) ? null : eventComponent.toString(), ((eventName = lists.cdr.apply1(component$Mnand$Mnevent)) == null) ? null : eventName.toString());
      } 
      try {
        // Reversal restores recording order so each container is created before the components
        // inside it. The same list drives the later property and Initialize passes.
        LList componentDatum = lists.reverse(this.componentsToCreate);
        // Binds *the-null-value* through nullThunk; once the list is reversed it comes after the
        // globals queued by run().
        addToGlobalVars(nullValueSymbol, nullThunk);
        Pair creation$Mnpair;
        for (Object componentDatum2 = componentDatum; componentDatum2 != LList.Empty; componentDatum2 = creation$Mnpair.getCdr()) {
          Object arg1 = componentDatum2;
          try {
            creation$Mnpair = (Pair)arg1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, arg1);
          }
          Object component$Mnand$Mnproperties = creation$Mnpair.getCar();
          Object component$Mnname = lists.caddr.apply1(component$Mnand$Mnproperties);
          lists.cadddr.apply1(component$Mnand$Mnproperties);
          Object component$Mntype = lists.cadr.apply1(component$Mnand$Mnproperties);
          Object container$Mnname = lists.car.apply1(component$Mnand$Mnproperties);
          Symbol containerSymbol;
          try {
            containerSymbol = (Symbol)container$Mnname;
          } catch (ClassCastException e) {
            throw new WrongType(e, "lookup-in-form-environment", 0, container$Mnname);
          }
          Object container = lookupInFormEnvironment(containerSymbol);
          // Constructs the component from its class name, with its container as the constructor
          // argument.
          Object component$Mnobject = Invoke.make.apply2(component$Mntype, container);
          // Stores the new object in the field named by the component symbol.
          SlotSet.set$Mnfield$Ex.apply3(this, component$Mnname, component$Mnobject);
          Symbol componentSymbol;
          try {
            componentSymbol = (Symbol)component$Mnname;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-form-environment", 0, component$Mnname);
          }
          addToFormEnvironment(componentSymbol, component$Mnobject);
        } 
        LList globalVars = lists.reverse(this.globalVarsToCreate);
        Pair globalVar$Mnpair;
        for (Object globalVarDatum = globalVars; globalVarDatum != LList.Empty; globalVarDatum = globalVar$Mnpair.getCdr()) {
          Object arg1 = globalVarDatum;
          try {
            globalVar$Mnpair = (Pair)arg1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, arg1);
          }
          Object var$Mnval = globalVar$Mnpair.getCar();
          Object var = lists.car.apply1(var$Mnval);
          Object val$Mnthunk = lists.cadr.apply1(var$Mnval);
          Symbol varSymbol;
          try {
            varSymbol = (Symbol)var;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-global-var-environment", 0, var);
          }
          // The thunk is called now and its value is stored, not the thunk itself.
          addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(val$Mnthunk));
        } 
        Pair thunk$Mnpair;
        for (Object thunkDatum = lists.reverse(this.formDoAfterCreation); thunkDatum != LList.Empty; thunkDatum = thunk$Mnpair.getCdr()) {
          Object arg1 = thunkDatum;
          try {
            thunk$Mnpair = (Pair)arg1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, arg1);
          }
          // Forcing runs the deferred form property settings.
          misc.force(thunk$Mnpair.getCar());
        } 
        Pair init$Mnpair;
        for (Object componentDatum2 = componentDatum; componentDatum2 != LList.Empty; componentDatum2 = init$Mnpair.getCdr()) {
          Object arg1 = componentDatum2;
          try {
            init$Mnpair = (Pair)arg1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, arg1);
          }
          Object component$Mnand$Mnproperties = init$Mnpair.getCar();
          lists.caddr.apply1(component$Mnand$Mnproperties);
          Object init$Mnthunk = lists.cadddr.apply1(component$Mnand$Mnproperties);
          // A component recorded with #f as its init thunk keeps its default properties.
          if (init$Mnthunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(init$Mnthunk);
          } 
        } 
        Pair initialize$Mnpair;
        for (Object componentDatum2 = componentDatum; componentDatum2 != LList.Empty; componentDatum2 = initialize$Mnpair.getCdr()) {
          Object arg1 = componentDatum2;
          try {
            initialize$Mnpair = (Pair)arg1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, arg1);
          }
          Object component$Mnand$Mnproperties = initialize$Mnpair.getCar();
          Object component$Mnname = lists.caddr.apply1(component$Mnand$Mnproperties);
          lists.cadddr.apply1(component$Mnand$Mnproperties);
          // Initialize runs only after every component has its properties, so an Initialize
          // handler sees a complete screen.
          callInitialize(SlotGet.field.apply2(this, component$Mnname));
        } 
      } catch (YailRuntimeError yailRuntimeError) {
        processException(yailRuntimeError);
      } 
    } catch (Throwable $ex) {
      throw rethrow$($ex);
    } 
  }
  
  /**
   * Joins the names of the given symbols into one symbol; e.g. symbols a and b give ab. A
   * non-symbol argument fails with WrongType.
   */
  public static SimpleSymbol symbolAppend(Object[] args) {
    try {
      LList symbols = LList.makeList(args, 0);
      Procedure apply = Scheme.apply;
      ModuleMethod stringAppend = strings.string$Mnappend;
      LList names = LList.Empty;
      Object rest = symbols;
      while (rest != LList.Empty) {
        Object arg0 = rest;
        Pair pair;
        try {
          pair = (Pair)arg0;
        } catch (ClassCastException e) {
          throw new WrongType(e, "arg0", -2, arg0);
        }
        rest = pair.getCdr();
        Object car = pair.getCar();
        Symbol symbol;
        try {
          symbol = (Symbol)car;
        } catch (ClassCastException e) {
          throw new WrongType(e, "symbol->string", 1, car);
        }
        // Names are consed newest first and reversed in place before joining, which keeps argument
        // order.
        names = Pair.make(misc.symbol$To$String(symbol), names);
      }
      Object appended = apply.apply2(stringAppend, LList.reverseInPlace(names));
      CharSequence sequence;
      try {
        sequence = (CharSequence)appended;
      } catch (ClassCastException e) {
        throw new WrongType(e, "string->symbol", 1, appended);
      }
      return misc.string$To$Symbol(sequence);
    } catch (Throwable $ex) {
      throw rethrow$($ex);
    } 
  }
  
  /**
   * Body of nullThunk; supplies the value bound to *the-null-value*.
   */
  static Object nullValue() {
    return null;
  }
  
  /**
   * Wires each ModuleMethod to the shared frame by selector. The frame's owner is set before any
   * method exists, since every instance case calls through it.
   */
  public flashlight() {
    ModuleInfo.register(this);
    FlashlightFrame $instance = new FlashlightFrame();
    $instance.owner = this;
    // The last argument packs the argument count as max * 4096 + min: 4097 takes exactly one, 8193
    // one or two, 8194 exactly two, 16388 exactly four.
    this.getSimpleNameMethod = new ModuleMethod($instance, 1, getSimpleNameSymbol, 4097);
    this.androidLogFormMethod = new ModuleMethod($instance, 2, androidLogFormSymbol, 4097);
    this.addToFormEnvironmentMethod = new ModuleMethod($instance, 3, addToFormEnvironmentSymbol, 8194);
    this.lookupInFormEnvironmentMethod = new ModuleMethod($instance, 4, lookupInFormEnvironmentSymbol, 8193);
    this.isBoundInFormEnvironmentMethod = new ModuleMethod($instance, 6, isBoundInFormEnvironmentSymbol, 4097);
    this.addToGlobalVarEnvironmentMethod = new ModuleMethod($instance, 7, addToGlobalVarEnvironmentSymbol, 8194);
    this.addToEventsMethod = new ModuleMethod($instance, 8, addToEventsSymbol, 8194);
    this.addToComponentsMethod = new ModuleMethod($instance, 9, addToComponentsSymbol, 16388);
    this.addToGlobalVarsMethod = new ModuleMethod($instance, 10, addToGlobalVarsSymbol, 8194);
    this.addToFormDoAfterCreationMethod = new ModuleMethod($instance, 11, addToFormDoAfterCreationSymbol, 4097);
    this.sendErrorMethod = new ModuleMethod($instance, 12, sendErrorSymbol, 4097);
    this.processExceptionMethod = new ModuleMethod($instance, 13, "process-exception", 4097);
    this.dispatchEventMethod = new ModuleMethod($instance, 14, dispatchEventSymbol, 16388);
    this.dispatchGenericEventMethod = new ModuleMethod($instance, 15, dispatchGenericEventSymbol, 16388);
    this.lookupHandlerMethod = new ModuleMethod($instance, 16, lookupHandlerSymbol, 8194);
    ModuleMethod moduleMethod;
    (moduleMethod = new ModuleMethod($instance, 17, null, 0)).setProperty("source-location", "/tmp/runtime6030896850748813518.scm:615");
    // These static thunks are replaced by each new instance and point at that instance's frame.
    nullThunk = moduleMethod;
    this.defineMethod = new ModuleMethod($instance, 18, "$define", 0);
    formPropertiesThunk = new ModuleMethod($instance, 19, null, 0);
    horizontalArrangementReplThunk = new ModuleMethod($instance, 20, null, 0);
    horizontalArrangementThunk = new ModuleMethod($instance, 21, null, 0);
    buttonReplThunk = new ModuleMethod($instance, 22, null, 0);
    buttonThunk = new ModuleMethod($instance, 23, null, 0);
    this.onClickMethod = new ModuleMethod($instance, 24, onClickSymbol, 0);
  }
  
  @Override
  public void run() {
    CallContext callContext = CallContext.getInstance();
    Consumer consumer = callContext.consumer;
    callContext.consumer = VoidConsumer.instance;
    Throwable throwable;
    try {
      run(callContext);
      throwable = null;
    } catch (Throwable throwable1) {
      throwable = throwable1;
    } 
    ModuleBody.runCleanup(callContext, throwable, consumer);
  }
  
  /**
   * Throws any throwable, checked or not, without wrapping; the generic cast hides the checked
   * type from the compiler. Never returns; the return type lets callers write throw rethrow$(e).
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
  
  static {
    try {
      // readResolve yields the shared interned symbol for each name, so these constants are the
      // same objects used in lookups by name elsewhere.
      lookupHandlerSymbol = (SimpleSymbol)new SimpleSymbol("lookup-handler").readResolve();
      dispatchGenericEventSymbol = (SimpleSymbol)new SimpleSymbol("dispatchGenericEvent").readResolve();
      dispatchEventSymbol = (SimpleSymbol)new SimpleSymbol("dispatchEvent").readResolve();
      sendErrorSymbol = (SimpleSymbol)new SimpleSymbol("send-error").readResolve();
      addToFormDoAfterCreationSymbol = (SimpleSymbol)new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      addToGlobalVarsSymbol = (SimpleSymbol)new SimpleSymbol("add-to-global-vars").readResolve();
      addToComponentsSymbol = (SimpleSymbol)new SimpleSymbol("add-to-components").readResolve();
      addToEventsSymbol = (SimpleSymbol)new SimpleSymbol("add-to-events").readResolve();
      addToGlobalVarEnvironmentSymbol = (SimpleSymbol)new SimpleSymbol("add-to-global-var-environment").readResolve();
      isBoundInFormEnvironmentSymbol = (SimpleSymbol)new SimpleSymbol("is-bound-in-form-environment").readResolve();
      lookupInFormEnvironmentSymbol = (SimpleSymbol)new SimpleSymbol("lookup-in-form-environment").readResolve();
      addToFormEnvironmentSymbol = (SimpleSymbol)new SimpleSymbol("add-to-form-environment").readResolve();
      androidLogFormSymbol = (SimpleSymbol)new SimpleSymbol("android-log-form").readResolve();
      getSimpleNameSymbol = (SimpleSymbol)new SimpleSymbol("get-simple-name").readResolve();
      clickSymbol = (SimpleSymbol)new SimpleSymbol("Click").readResolve();
      // Must equal the full event name of component "on" and event "Click".
      onClickSymbol = (SimpleSymbol)new SimpleSymbol("on$Click").readResolve();
      textSymbol = (SimpleSymbol)new SimpleSymbol("text").readResolve();
      openScreenLocation = PairWithPosition.make(textSymbol, LList.Empty, "/tmp/1634238237391_0.2985268632356437-0/youngandroidproject/../src/io/zaldatec/sampleuser/SoftboxLight/flashlight.yail", 217164);
      buttonClassName = new FString("com.google.appinventor.components.runtime.Button");
      // Button Width and Height, applied by setButtonProps and setButtonPropsRepl.
      imageWidthValue = IntNum.make(207);
      imageSymbol = (SimpleSymbol)new SimpleSymbol("Image").readResolve();
      imageHeightValue = IntNum.make(116);
      onSymbol = (SimpleSymbol)new SimpleSymbol("on").readResolve();
      buttonReplClassName = new FString("com.google.appinventor.components.runtime.Button");
      horizontalArrangementClassName = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      // Width and Height of Horizontal_Arrangement1.
      widthValue = IntNum.make(500);
      widthSymbol = (SimpleSymbol)new SimpleSymbol("Width").readResolve();
      heightValue = IntNum.make(200);
      heightSymbol = (SimpleSymbol)new SimpleSymbol("Height").readResolve();
      horizontalBackgroundValue = IntNum.make(16777215);
      horizontalArrangement1Symbol = (SimpleSymbol)new SimpleSymbol("Horizontal_Arrangement1").readResolve();
      horizontalArrangementReplClassName = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      titleVisibleSymbol = (SimpleSymbol)new SimpleSymbol("TitleVisible").readResolve();
      titleSymbol = (SimpleSymbol)new SimpleSymbol("Title").readResolve();
      showStatusBarSymbol = (SimpleSymbol)new SimpleSymbol("ShowStatusBar").readResolve();
      screenOrientationSymbol = (SimpleSymbol)new SimpleSymbol("ScreenOrientation").readResolve();
      receiveSharedTextSymbol = (SimpleSymbol)new SimpleSymbol("ReceiveSharedText").readResolve();
      // two-word arrays keep the colour values positive
      primaryColorDarkValue = IntNum.make(new int[]{-16777216, 0});
      primaryColorDarkSymbol = (SimpleSymbol)new SimpleSymbol("PrimaryColorDark").readResolve();
      primaryColorValue = IntNum.make(new int[]{-10395295, 0});
      primaryColorSymbol = (SimpleSymbol)new SimpleSymbol("PrimaryColor").readResolve();
      booleanSymbol = (SimpleSymbol)new SimpleSymbol("boolean").readResolve();
      keepScreenOnSymbol = (SimpleSymbol)new SimpleSymbol("KeepScreenOn").readResolve();
      backgroundColorValue = IntNum.make(new int[]{-97899990, 0});
      backgroundColorSymbol = (SimpleSymbol)new SimpleSymbol("BackgroundColor").readResolve();
      appNameSymbol = (SimpleSymbol)new SimpleSymbol("AppName").readResolve();
      appIdSymbol = (SimpleSymbol)new SimpleSymbol("AppId").readResolve();
      alignVerticalValue = IntNum.make(2);
      alignVerticalSymbol = (SimpleSymbol)new SimpleSymbol("AlignVertical").readResolve();
      alignHorizontalValue = IntNum.make(3);
      alignHorizontalSymbol = (SimpleSymbol)new SimpleSymbol("AlignHorizontal").readResolve();
      numberSymbol = (SimpleSymbol)new SimpleSymbol("number").readResolve();
      accentColorValue = IntNum.make(new int[]{-16537101, 0});
      accentColorSymbol = (SimpleSymbol)new SimpleSymbol("AccentColor").readResolve();
      nullValueSymbol = (SimpleSymbol)new SimpleSymbol("*the-null-value*").readResolve();
      getMessageSymbol = (SimpleSymbol)new SimpleSymbol("getMessage").readResolve();
      flashlightSymbol = (SimpleSymbol)new SimpleSymbol("flashlight").readResolve();
    } catch (Throwable $ex) {
      throw rethrow$($ex);
    }
  }
}
