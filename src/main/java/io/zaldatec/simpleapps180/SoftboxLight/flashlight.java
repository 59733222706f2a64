/*
 * Defines one App Inventor screen: a form holding a horizontal arrangement, which contains an
 * image button whose Click handler opens another screen. run(CallContext) declares the properties,
 * components, handler and event, either applying them at once through the runtime when a REPL is
 * active or queuing them in the form's lists. $define calls run, then drains those queues in a
 * fixed order: it registers events, creates components, sets globals, forces deferred setters,
 * runs property thunks and calls Initialize. Two Kawa environments hold name bindings: one for
 * components and handlers, one for global variables. dispatchEvent and dispatchGenericEvent find
 * handlers there, and FlashlightFrame exposes these methods to Scheme by selector.
 */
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

public class flashlight extends Form implements Runnable {
  /**
   * Static handle to the current screen. run clears it, and $define sets it to this only after run
   * has finished.
   */
  public static flashlight flashlight;
  /**
   * Zero-argument thunks created in the constructor and passed to the runtime or the queues. They
   * are static, so each new instance overwrites them.
   */
  static ModuleMethod nullThunk = null;
  static ModuleMethod formPropertiesThunk = null;
  static ModuleMethod horizontalArrangementReplThunk = null;
  static ModuleMethod horizontalArrangementThunk = null;
  static ModuleMethod buttonReplThunk = null;
  static ModuleMethod buttonThunk = null;
  public Boolean debugForm;
  /**
   * Binds names to the form, its components and event handlers. Handler lookup and container
   * lookup both read it.
   */
  public Environment formEnvironment;
  /**
   * Holds global variable values, filled by $define from globalVarsToCreate.
   */
  public Environment globalVarEnvironment;
  public Symbol formNameSymbol;
  /**
   * Work lists that run fills in non-REPL mode and $define consumes. Each add method conses onto
   * the front, so every list holds the newest entry first and $define reverses it.
   */
  public LList eventsToRegister;
  public LList componentsToCreate;
  public LList globalVarsToCreate;
  public LList formDoAfterCreation;
  /**
   * These field names must equal the component names. $define assigns each field by name with
   * SlotSet and later reads it back with SlotGet.
   */
  public HorizontalArrangement Horizontal_Arrangement1;
  public Button on;
  /**
   * Scheme-callable wrappers around this form's methods. Each is bound to a selector that
   * FlashlightFrame switches on.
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

  /**
   * Argument type list for the open-screen call: one argument, coerced as text.
   */
  static final PairWithPosition openScreenArgTypes;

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
   * Declares the screen. Each section tests the REPL flag: any value other than Boolean.FALSE
   * applies the change immediately through the runtime and writes the result to the context's
   * consumer, while Boolean.FALSE queues the work for $define. The arrangement is queued before
   * the button it contains, because $define creates components in queue order.
   */
  public final void run(CallContext context) {
    Consumer consumer = context.consumer;
    // Runs the runtime module before any of its fields, such as the REPL flag, are read below.
    runtime.$instance.run();
    this.debugForm = Boolean.FALSE;
    // The environment is named after the form symbol. The global one appends "-global-vars", for
    // example "flashlight-global-vars".
    this.formEnvironment = Environment.make(misc.symbol$To$String(flashlightSymbol));
    FString globalName = strings.stringAppend(new Object[]{misc.symbol$To$String(flashlightSymbol), "-global-vars"});
    this.globalVarEnvironment = Environment.make(globalName == null ? null : globalName.toString());
    // The static instance stays null until $define finishes running this method.
    flashlight = null;
    this.formNameSymbol = flashlightSymbol;
    this.eventsToRegister = LList.Empty;
    this.componentsToCreate = LList.Empty;
    this.globalVarsToCreate = LList.Empty;
    this.formDoAfterCreation = LList.Empty;
    runtime.$instance.run();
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
      Values.writeValues(runtime.setAndCoerceProperty$Ex(flashlightSymbol, titleVisibleSymbol, Boolean.FALSE, booleanSymbol), consumer);
    } else {
      // Outside a REPL, the form properties are wrapped in a Promise around formPropertiesThunk.
      // $define forces it after components and globals exist, which runs setFormProperties once.
      addToFormDoAfterCreation(new Promise(formPropertiesThunk));
    } 
    this.Horizontal_Arrangement1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(flashlightSymbol, horizontalArrangementReplClassName, horizontalArrangement1Symbol, horizontalArrangementReplThunk), consumer);
    } else {
      // Queued as (container type name thunk). The container is the form's own symbol, which
      // $define binds to this before creating any component.
      addToComponents(flashlightSymbol, horizontalArrangementClassName, horizontalArrangement1Symbol, horizontalArrangementThunk);
    } 
    this.on = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement1Symbol, buttonReplClassName, onSymbol, buttonReplThunk), consumer);
    } else {
      // The button's container is Horizontal_Arrangement1, so this entry must come after the
      // arrangement's. $define resolves the container by name when it creates the button.
      addToComponents(horizontalArrangement1Symbol, buttonClassName, onSymbol, buttonThunk);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Binds on$Click under its name so lookupHandler finds it when dispatchEvent builds the
      // handler name for the on button's Click event.
      runtime.addToCurrentFormEnvironment(onClickSymbol, this.onClickMethod);
    } else {
      addToFormEnvironment(onClickSymbol, this.onClickMethod);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "on", "Click");
    } else {
      // Queues the pair (on . Click); $define later registers delegation for it.
      addToEvents(onSymbol, clickSymbol);
    } 
    runtime.initRuntime();
  }
  
  /**
   * Repeats the REPL branch of run, so both branches must stay in step for the screen to look the
   * same in both modes. It returns the last setter's result, which the Promise keeps.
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
   * Sets the arrangement's alignment, background and size. It is called only as a thunk, after the
   * arrangement object exists; the REPL and queued variants differ only in which thunk run passes.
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
   * Sets the button's height, image file and width, in that order; the last setter's result is
   * returned.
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
   * current before it opens the screen named "white"; openScreenArgTypes gives the name's type.
   */
  public Object on$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("white"), openScreenArgTypes, "open another screen");
  }
  
  /**
   * Returns the runtime class's simple name; for example, a Button gives "Button". A null
   * component throws NullPointerException.
   */
  public String getSimpleName(Object component) {
    return component.getClass().getSimpleName();
  }
  
  public void androidLogForm(Object message) {
  }
  
  public void addToFormEnvironment(Symbol name, Object value) {
    // The log line is formatted before the binding is made, using the environment as it is before
    // the put.
    androidLogForm(Format.formatToString(0, new Object[]{"Adding ~A to env ~A with value ~A", name, this.formEnvironment, value}));
    this.formEnvironment.put(name, value);
  }
  
  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
    // Returns the default when the environment has not been made yet or the name is unbound.
    // Because the one-argument form uses Boolean.FALSE as the default, a name bound to #f looks
    // the same as an unbound one.
    return this.formEnvironment != null && this.formEnvironment.isBound(name) ? this.formEnvironment.get(name) : defaultValue;
  }
  
  public Object lookupInFormEnvironment(Symbol name) {
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }
  
  public boolean isBoundInFormEnvironment(Symbol name) {
    return this.formEnvironment.isBound(name);
  }
  
  public void addToGlobalVarEnvironment(Symbol name, Object value) {
    androidLogForm(Format.formatToString(0, new Object[]{"Adding ~A to env ~A with value ~A", name, this.globalVarEnvironment, value}));
    this.globalVarEnvironment.put(name, value);
  }
  
  public void addToEvents(Object component, Object event) {
    // Prepends a (component . event) pair, so the newest registration comes first.
    this.eventsToRegister = lists.cons(lists.cons(component, event), this.eventsToRegister);
  }
  
  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
    // Element order matters: $define reads the container with car, the type with cadr, the name
    // with caddr and the init thunk with cadddr.
    this.componentsToCreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), this.componentsToCreate);
  }
  
  public void addToGlobalVars(Object var, Object valThunk) {
    this.globalVarsToCreate = lists.cons(LList.list2(var, valThunk), this.globalVarsToCreate);
  }
  
  public void addToFormDoAfterCreation(Object thunk) {
    // Prepends the thunk; $define reverses this list so thunks are forced in the order they were
    // added.
    this.formDoAfterCreation = lists.cons(thunk, this.formDoAfterCreation);
  }
  
  public void sendError(Object error) {
    // Sends the error's string form; a null error is passed on as null.
    RetValManager.sendError(error == null ? null : error.toString());
  }
  
  public void processException(Object exception) {
    try {
      // Looks up the exception's getMessage member and calls it through Scheme, so any object with
      // that member works; the result may be null.
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(exception, getMessageSymbol));
      // The alert title is the YailRuntimeError's own error type, or "Runtime Error" for every
      // other exception.
      RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), (exception instanceof YailRuntimeError) ? ((YailRuntimeError)exception).getErrorType() : "Runtime Error", "End Application");
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    } 
  }
  
  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
    SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
    boolean handled;
    if (isBoundInFormEnvironment(componentSymbol)) {
      // This is an identity check, so another object bound under the same name does not receive
      // the event.
      if (lookupInFormEnvironment(componentSymbol) == component) {
        Object handler = lookupHandler(componentName, eventName);
        try {
          // The argument array becomes a Scheme list starting at index 0, and the handler is
          // applied to it.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
          handled = true;
        } catch (PermissionException permissionException) {
          permissionException.printStackTrace();
          // A permission failure raised by this form's own PermissionNeeded event goes to
          // processException. Any other permission failure goes to PermissionDenied with the
          // needed permission.
          if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
            processException(permissionException);
          } else {
            PermissionDenied(component, eventName, permissionException.getPermissionNeeded());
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
      // No binding exists for this name, so delegation for this component and event is removed and
      // later events of that kind are no longer routed here.
      EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
      handled = false;
    }
    return handled;
  }
  
  @Override
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
    // Builds the generic handler name from the class and event. For example, a Button firing Click
    // looks up any$Button$Click.
    SimpleSymbol handlerName = misc.string$To$Symbol(strings.stringAppend(new Object[]{"any$", getSimpleName(component), "$", eventName}));
    Object handler = lookupInFormEnvironment(handlerName);
    // An unbound name yields Boolean.FALSE, so a missing generic handler is a silent no-op.
    if (handler != Boolean.FALSE) {
      try {
        // The handler receives the component, the notAlreadyHandled flag as a Boolean, and then
        // the event arguments.
        Scheme.apply.apply2(handler, lists.cons(component, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
      } catch (PermissionException permissionException) {
        permissionException.printStackTrace();
        if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
          processException(permissionException);
        } else {
          PermissionDenied(component, eventName, permissionException.getPermissionNeeded());
        }
      } catch (Throwable throwable) {
        androidLogForm(throwable.getMessage());
        throwable.printStackTrace();
        processException(throwable);
      }
    }
  }
  
  public Object lookupHandler(Object componentName, Object eventName) {
    // Turns both names into strings, letting null stay null, and looks up the symbol that
    // EventDispatcher.makeFullEventName builds from them. If nothing is bound, it returns
    // Boolean.FALSE.
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString())));
  }
  
  @Override
  public void $define() {
    try {
      Language.setDefaults(Scheme.getInstance());
      try {
        // A failure inside run is logged and shown, and construction continues, so whatever run
        // queued before failing is still built.
        run();
      } catch (Exception exception) {
        androidLogForm(exception.getMessage());
        processException(exception);
      } 
      flashlight = this;
      // Binds the form symbol to this form, so components whose container is the form find it
      // through lookupInFormEnvironment.
      addToFormEnvironment(flashlightSymbol, this);
      LList registrations = this.eventsToRegister;
      Pair eventPair;
      for (Object rest = registrations; rest != LList.Empty; rest = eventPair.getCdr()) {
        try {
          eventPair = (Pair)rest;
        } catch (ClassCastException e) {
          throw new WrongType(e, "arg0", -2, rest);
        }
        Object eventInfo = eventPair.getCar();
        Object componentName = lists.car.apply1(eventInfo);
        Object eventName = lists.cdr.apply1(eventInfo);
        // Both parts of each pair become strings; a symbol such as on becomes "on".
        EventDispatcher.registerEventForDelegation(this, componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString());
      } 
      try {
        // Reversal restores insertion order. run queues the arrangement, then the button, so the
        // list holds (button arrangement); reversed, the arrangement is created first and is
        // already bound when the button looks up its container.
        LList components = lists.reverse(this.componentsToCreate);
        // run queues no globals in this screen, so *the-null-value* is the only global created
        // below.
        addToGlobalVars(nullValueSymbol, nullThunk);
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
            // The container name must be a Symbol; otherwise the WrongType names
            // lookup-in-form-environment.
            throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
          }
          Object container = lookupInFormEnvironment(containerSymbol);
          // Constructs the class named by componentType, passing the container object as the
          // argument.
          Object componentObject = Invoke.make.apply2(componentType, container);
          // Stores the new component in this form's field with the component's name, which is why
          // those public fields exist.
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
          Symbol componentSymbol;
          try {
            componentSymbol = (Symbol)componentName;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-form-environment", 0, componentName);
          }
          addToFormEnvironment(componentSymbol, componentObject);
        } 
        LList globalVars = lists.reverse(this.globalVarsToCreate);
        Pair varPair;
        for (Object rest = globalVars; rest != LList.Empty; rest = varPair.getCdr()) {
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
          // Each value thunk is called now, and its result, not the thunk, is stored under the
          // variable's name.
          addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valThunk));
        } 
        Pair thunkPair;
        for (Object rest = lists.reverse(this.formDoAfterCreation); rest != LList.Empty; rest = thunkPair.getCdr()) {
          try {
            thunkPair = (Pair)rest;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }
          // Forces deferred work in the order it was queued; outside a REPL this runs
          // setFormProperties.
          misc.force(thunkPair.getCar());
        } 
        Pair initPair;
        // Walks the same creation-ordered list again, so each component's property thunk runs only
        // after every component exists. A Boolean.FALSE thunk is skipped.
        for (Object rest = components; rest != LList.Empty; rest = initPair.getCdr()) {
          try {
            initPair = (Pair)rest;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }
          Object componentInfo = initPair.getCar();
          Object initThunk = lists.cadddr.apply1(componentInfo);
          if (initThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initThunk);
          } 
        } 
        Pair initializePair;
        // The last pass reads each component back from its field by name and hands it to
        // callInitialize, again in creation order.
        for (Object rest = components; rest != LList.Empty; rest = initializePair.getCdr()) {
          try {
            initializePair = (Pair)rest;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }
          Object componentInfo = initializePair.getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          callInitialize(SlotGet.field.apply2(this, componentName));
        } 
      } catch (YailRuntimeError yailRuntimeError) {
        // A YailRuntimeError here skips the remaining passes and is shown through processException
        // instead of propagating.
        processException(yailRuntimeError);
      } 
    } catch (Throwable exception) {
      throw rethrow(exception);
    } 
  }
  
  /**
   * Concatenates the names of the symbols passed in into one new symbol; for example, symbols ab
   * and cd give abcd. A non-symbol argument raises WrongType naming symbol->string.
   */
  public static SimpleSymbol symbolAppend(Object[] args) {
    try {
      LList names = LList.Empty;
      Object rest = LList.makeList(args, 0);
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
        // Names are consed in reverse order, and reverseInPlace below restores the original order
        // before string-append joins them.
        names = Pair.make(misc.symbol$To$String(symbol), names);
      }
      Object appended = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
      CharSequence sequence;
      try {
        sequence = (CharSequence)appended;
      } catch (ClassCastException e) {
        throw new WrongType(e, "string->symbol", 1, appended);
      }
      return misc.string$To$Symbol(sequence);
    } catch (Throwable exception) {
      throw rethrow(exception);
    } 
  }
  
  static Object nullValue() {
    return null;
  }
  
  public flashlight() {
    // Registers the module, creates the single frame that points back at this form, and builds
    // every ModuleMethod. Each selector must match a case in FlashlightFrame, or calls fall
    // through to ModuleBody. Selector 4 serves both arities of lookup-in-form-environment.
    ModuleInfo.register(this);
    FlashlightFrame frame = new FlashlightFrame();
    frame.owner = this;
    this.getSimpleNameMethod = new ModuleMethod(frame, 1, getSimpleNameSymbol, 4097);
    this.androidLogFormMethod = new ModuleMethod(frame, 2, androidLogFormSymbol, 4097);
    this.addToFormEnvironmentMethod = new ModuleMethod(frame, 3, addToFormEnvironmentSymbol, 8194);
    this.lookupInFormEnvironmentMethod = new ModuleMethod(frame, 4, lookupInFormEnvironmentSymbol, 8193);
    this.isBoundInFormEnvironmentMethod = new ModuleMethod(frame, 6, isBoundInFormEnvironmentSymbol, 4097);
    this.addToGlobalVarEnvironmentMethod = new ModuleMethod(frame, 7, addToGlobalVarEnvironmentSymbol, 8194);
    this.addToEventsMethod = new ModuleMethod(frame, 8, addToEventsSymbol, 8194);
    this.addToComponentsMethod = new ModuleMethod(frame, 9, addToComponentsSymbol, 16388);
    this.addToGlobalVarsMethod = new ModuleMethod(frame, 10, addToGlobalVarsSymbol, 8194);
    this.addToFormDoAfterCreationMethod = new ModuleMethod(frame, 11, addToFormDoAfterCreationSymbol, 4097);
    this.sendErrorMethod = new ModuleMethod(frame, 12, sendErrorSymbol, 4097);
    this.processExceptionMethod = new ModuleMethod(frame, 13, "process-exception", 4097);
    this.dispatchEventMethod = new ModuleMethod(frame, 14, dispatchEventSymbol, 16388);
    this.dispatchGenericEventMethod = new ModuleMethod(frame, 15, dispatchGenericEventSymbol, 16388);
    this.lookupHandlerMethod = new ModuleMethod(frame, 16, lookupHandlerSymbol, 8194);
    // The static thunks are replaced on each construction, so run always queues the thunks of the
    // latest instance's frame.
    nullThunk = new ModuleMethod(frame, 17, null, 0);
    nullThunk.setProperty("source-location", "/tmp/runtime6030896850748813518.scm:615");
    this.defineMethod = new ModuleMethod(frame, 18, "$define", 0);
    formPropertiesThunk = new ModuleMethod(frame, 19, null, 0);
    horizontalArrangementReplThunk = new ModuleMethod(frame, 20, null, 0);
    horizontalArrangementThunk = new ModuleMethod(frame, 21, null, 0);
    buttonReplThunk = new ModuleMethod(frame, 22, null, 0);
    buttonThunk = new ModuleMethod(frame, 23, null, 0);
    this.onClickMethod = new ModuleMethod(frame, 24, onClickSymbol, 0);
  }
  
  @Override
  public void run() {
    // Swaps in VoidConsumer so values that run(CallContext) writes are discarded. runCleanup
    // receives the saved consumer and any failure, which is captured rather than thrown here.
    CallContext callContext = CallContext.getInstance();
    Consumer consumer = callContext.consumer;
    callContext.consumer = VoidConsumer.instance;
    Throwable failure;
    try {
      run(callContext);
      failure = null;
    } catch (Throwable exception) {
      failure = exception;
    } 
    ModuleBody.runCleanup(callContext, failure, consumer);
  }
  
  /**
   * Throws any throwable, checked or not, without wrapping; the generic cast hides the checked
   * type from the compiler. Never returns; the return type lets callers write throw rethrow(e).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
  
  static {
    try {
      // Each symbol goes through readResolve, so it resolves to the shared symbol for that name.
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
      onClickSymbol = (SimpleSymbol)new SimpleSymbol("on$Click").readResolve();
      textSymbol = (SimpleSymbol)new SimpleSymbol("text").readResolve();
      openScreenArgTypes = PairWithPosition.make(textSymbol, LList.Empty, "/tmp/1634238237391_0.2985268632356437-0/youngandroidproject/../src/io/zaldatec/sampleuser/SoftboxLight/flashlight.yail", 217164);
      buttonClassName = new FString("com.google.appinventor.components.runtime.Button");
      imageWidthValue = IntNum.make(207);
      imageSymbol = (SimpleSymbol)new SimpleSymbol("Image").readResolve();
      imageHeightValue = IntNum.make(116);
      onSymbol = (SimpleSymbol)new SimpleSymbol("on").readResolve();
      buttonReplClassName = new FString("com.google.appinventor.components.runtime.Button");
      horizontalArrangementClassName = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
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
    } catch (Throwable exception) {
      // Any failure while building the constants is rethrown unchanged, which aborts loading the
      // class.
      throw rethrow(exception);
    }
  }
}
