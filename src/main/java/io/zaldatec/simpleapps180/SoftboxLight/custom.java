/*
 * Builds a screen with an image, three text boxes, three spacers and a Done button; clicking Done
 * reads the three text boxes, turns them into a color for the screen background and hides the
 * controls. run(context) creates two environments and then either applies properties at once, when
 * the REPL flag is set, or queues component specs, deferred thunks and events into cons lists.
 * $define calls run and then drains those lists in a fixed order: register events, build
 * components, bind globals, force deferred thunks, apply component properties, call initialize.
 * Events return through dispatchEvent, which finds the handler by name in formEnvironment.
 */
package io.zaldatec.simpleapps180.SoftboxLight;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.SpaceView;
import com.google.appinventor.components.runtime.TextBox;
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
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 * Implements Runnable because $define calls run() to fill the setup lists before it consumes them.
 */
public class custom extends Form implements Runnable {
  /**
   * Static, so it holds the most recently defined instance; run(context) sets it to null and
   * $define sets it to this only after run returns.
   */
  public static custom custom;
  public Boolean debugForm;
  /**
   * Every component field is reset to null in run(context) and filled in $define through SlotSet
   * by name, so each field name must equal its symbol text exactly (Image1, red, Space2, green,
   * Space3, blue, Space1, done).
   */
  public Image Image1;
  public SpaceView Space1;
  public SpaceView Space2;
  public SpaceView Space3;
  public TextBox blue;
  public Button done;
  public TextBox green;
  public TextBox red;
  /**
   * Named "custom"; maps the form, every component and handler names such as done$Click to their
   * objects, and dispatchEvent reads it to check and route events.
   */
  public Environment formEnvironment;
  /**
   * Named "custom-global-vars"; holds the values produced by the global-variable thunks evaluated
   * in $define.
   */
  public Environment globalVarEnvironment;
  public Symbol formNameSymbol;
  /**
   * Entries are pairs (componentName . eventName), newest first, because addToEvents conses onto
   * the front.
   */
  public LList eventsToRegister;
  /**
   * Entries are four-element lists (container type name thunk), newest first; $define reverses the
   * list before it walks it.
   */
  public LList componentsToCreate;
  public LList globalVarsToCreate;
  /**
   * Holds Promise objects, newest first; $define reverses the list and forces each one once.
   */
  public LList formDoAfterCreation;
  /**
   * The ModuleMethod fields are built in the constructor so Scheme code can call the matching Java
   * methods as procedures through the frame.
   */
  public final ModuleMethod getSimpleNameMethod;

  /**
   * Used by dispatchGenericEvent to build handler names; for a Button this gives "Button", which
   * yields the name any$Button$Click for a Click event.
   */
  public String getSimpleName(Object component) {
    return component.getClass().getSimpleName();
  }

  public final ModuleMethod androidLogFormMethod;

  public void androidLogForm(Object message) {
  }

  public final ModuleMethod addToFormEnvironmentMethod;

  /**
   * Environment.put binds the symbol, so a later call with the same symbol replaces the earlier
   * value.
   */
  public void addToFormEnvironment(Symbol name, Object value) {
    // Each ~A directive prints its argument in display form, in the order name, environment,
    // value.
    androidLogForm(Format.formatToString(0, new Object[] { "Adding ~A to env ~A with value ~A", name, formEnvironment, value }));
    this.formEnvironment.put(name, value);
  }

  public final ModuleMethod lookupInFormEnvironmentMethod;

  /**
   * Returns Boolean.FALSE when unbound, and callers such as dispatchGenericEvent test for that
   * sentinel, so a name bound to FALSE looks the same as an unbound one.
   */
  public Object lookupInFormEnvironment(Symbol name) {
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  /**
   * Falls back to defaultValue both before run(context) has created the environment and when the
   * name is unbound.
   */
  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
    return (this.formEnvironment == null) ? defaultValue
      : ((this.formEnvironment.isBound(name)) ? this.formEnvironment.get(name) : defaultValue);
  }

  public final ModuleMethod isBoundInFormEnvironmentMethod;

  /**
   * Has no null check, unlike lookupInFormEnvironment, so it needs run(context) to have created
   * formEnvironment first.
   */
  public boolean isBoundInFormEnvironment(Symbol variableSymbol) {
    return this.formEnvironment.isBound(variableSymbol);
  }

  public final ModuleMethod addToGlobalVarEnvironmentMethod;

  public void addToGlobalVarEnvironment(Symbol name, Object value) {
    androidLogForm(Format.formatToString(0, new Object[] { "Adding ~A to env ~A with value ~A", name, globalVarEnvironment, value }));
    this.globalVarEnvironment.put(name, value);
  }

  public final ModuleMethod addToEventsMethod;

  public void addToEvents(Object componentName, Object eventName) {
    // Example: addToEvents(done, Click) on an empty list gives ((done . Click)); $define later
    // takes car and cdr of each entry.
    this.eventsToRegister = lists.cons(lists.cons(componentName, eventName), this.eventsToRegister);
  }

  public final ModuleMethod addToComponentsMethod;

  /**
   * Field order matters because $define reads car as container, cadr as type, caddr as name and
   * cadddr as the property thunk.
   */
  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
    this.componentsToCreate =
      lists.cons(LList.list4(containerName, componentType, componentName, initThunk), this.componentsToCreate);
  }

  public final ModuleMethod addToGlobalVarsMethod;

  /**
   * The thunk is applied with no arguments in $define, and its result becomes the variable's
   * value.
   */
  public void addToGlobalVars(Object name, Object valThunk) {
    this.globalVarsToCreate = lists.cons(LList.list2(name, valThunk), this.globalVarsToCreate);
  }

  public final ModuleMethod addToFormDoAfterCreationMethod;

  /**
   * run wraps formThunk in a Promise before passing it here, so forcing it in $define evaluates it
   * once.
   */
  public void addToFormDoAfterCreation(Object thunk) {
    this.formDoAfterCreation = lists.cons(thunk, this.formDoAfterCreation);
  }

  public final ModuleMethod sendErrorMethod;

  public void sendError(Object message) {
    // A null message is passed on as null instead of calling toString.
    RetValManager.sendError(message == null ? null : message.toString());
  }

  public final ModuleMethod processExceptionMethod;

  public void processException(Object ex) {
    try {
      // GetNamedPart yields ex's getMessage bound to ex, and applyToArgs calls it with no
      // arguments to get the text.
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSymbol));
      // A YailRuntimeError supplies its own error type as the title; any other exception is shown
      // as "Runtime Error", with an "End Application" button label.
      RuntimeErrorAlert.alert(this, message == null ? null : message.toString(),
			      (ex instanceof YailRuntimeError) ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error",
			      "End Application");
    } catch (Throwable exception) {
      // Any failure while building or showing the alert is rethrown unchecked to the caller.
      throw rethrow(exception);
    }
  }

  public final ModuleMethod dispatchEventMethod;

  @Override
  public boolean dispatchEvent(Component component,String componentName,String eventName,Object[] args) {
    // The component name is turned into a symbol so it can be matched against the symbols $define
    // bound for each component.
    Symbol componentSymbol = misc.string$To$Symbol(componentName);
    // An unbound name is unregistered below; a bound name whose value is a different object than
    // this component returns false without unregistering.
    if (isBoundInFormEnvironment(componentSymbol))
      if (lookupInFormEnvironment(componentSymbol) == component) {
	// The handler is looked up by its full event name in formEnvironment, so it must have been
	// bound under that name, as done$Click is in run.
	Object handler = lookupHandler(componentName, eventName);
	try {
	  // The args array becomes a list from index 0, and each element is passed as a positional
	  // argument; done$Click takes none.
	  Scheme.apply.apply2(handler, LList.makeList(args, 0));
	  return true;
	} catch (PermissionException e) {
	  e.printStackTrace();
	  // A PermissionNeeded event raised by the form itself goes to the error alert; any other
	  // permission failure goes to PermissionDenied with the permission that was needed.
	  if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
	    processException(e);
	  } else {
	    PermissionDenied(component, eventName, e.getPermissionNeeded());
	  }
	  // Returning false reports the event as not handled, both after a permission failure and
	  // after any other error.
	  return false;
	} catch (Throwable ex) {
	  androidLogForm(ex.getMessage());
	  ex.printStackTrace();
	  processException(ex);
	  return false;
	}
      } else
	return false;
    else {
      // Stops delegating this component and event to the form, so later events for a name that is
      // no longer bound do not reach here.
      EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
      return false;
    }
  }

  public final ModuleMethod dispatchGenericEventMethod;

  @Override
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
    // Example: a Button raising Click with eventName "Click" gives the symbol any$Button$Click.
    Symbol handlerSymbol = misc.string$To$Symbol(strings.stringAppend(new Object[] { "any$", getSimpleName(component), "$", eventName }));
    Object handler = lookupInFormEnvironment(handlerSymbol);
    // FALSE is the lookup sentinel for "no generic handler", and in that case the event is dropped
    // silently.
    if (handler != Boolean.FALSE) {
      try {
	      // The handler receives the component, then notAlreadyHandled as a Boolean, then the
	      // event's own arguments.
	      Scheme.apply.apply2(handler, lists.cons(component, lists.cons((notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE), LList.makeList(args, 0))));
      } catch (PermissionException e) {
	      // Errors follow the same policy as dispatchEvent, except this method returns nothing, so
	      // the outcome cannot be reported to the caller.
	      e.printStackTrace();
	      if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
	          processException(e);
	      } else {
	          PermissionDenied(component, eventName, e.getPermissionNeeded());
	      }
      } catch (Throwable ex) {
	      androidLogForm(ex.getMessage());
	      ex.printStackTrace();
	      processException(ex);
      }
    }
  }

  public final ModuleMethod lookupHandlerMethod;

  public Object lookupHandler(Object componentName, Object eventName)
  {
    // Null names are passed as null; non-null names are turned into strings before EventDispatcher
    // builds the full event name.
    String handlerName = EventDispatcher.makeFullEventName((componentName == null ? null : componentName.toString()), (eventName == null ? null : eventName.toString()));
    Symbol handlerSymbol = misc.string$To$Symbol(handlerName);
    return lookupInFormEnvironment(handlerSymbol);
  }

  public final ModuleMethod defineMethod;

  @Override
  public void $define() {
    try {
      // Sets Scheme as the default language before run, so the Kawa operations inside run behave
      // as Scheme.
      Language.setDefaults(Scheme.getInstance());
      try {
        // An exception from run is reported through processException, and $define then continues
        // with whatever lists run had built up to that point.
        run();
      } catch (Exception e) {
        androidLogForm(e.getMessage());
        processException(e);
      }
      custom = this;
      addToFormEnvironment(customSymbol, this);
      LList events = this.eventsToRegister;
      {
        Pair pair;
        // Walks the events list as stored, newest first, and registers each pair for delegation.
        for (Object rest = events; rest != LList.Empty; rest = pair.getCdr()) {
          pair = (Pair) rest;
          Object eventInfo = pair.getCar();
          Object componentName = lists.car.apply1(eventInfo);
          Object eventName = lists.cdr.apply1(eventInfo);
          EventDispatcher.registerEventForDelegation(this, (componentName == null ? null : componentName.toString()), (eventName == null ? null : eventName.toString()));
        }
      }
      try {
        // Reversed once and reused for three passes, so creation, property setup and initialize
        // all follow the order of run: Image1, red, Space2, green, Space3, blue, Space1, done.
        final LList components = lists.reverse(componentsToCreate);
        // Queued after run, and because the list is reversed before evaluation it comes after any
        // globals queued by run; it binds *the-null-value*.
        addToGlobalVars(nullValueSymbol, nullValueThunk);
        {
          Object rest = components;
          while (rest != LList.Empty) {
            Pair pair = (Pair) rest;
            rest = pair.getCdr();

            Object componentInfo = pair.getCar();
            Object componentName = lists.caddr.apply1(componentInfo);
            Object componentType = lists.cadr.apply1(componentInfo);
            Object containerName = lists.car.apply1(componentInfo);
            Object container = lookupInFormEnvironment((Symbol) containerName);

            // Invoke.make builds the class named by componentType with the container as
            // constructor argument, for example an Image inside the form.
            Object componentObject = Invoke.make.apply2(componentType, container);

            // Writes the new object into the public field whose name is componentName, which is
            // why those fields must exist with matching names.
            SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);

            // Also binds it in formEnvironment so dispatchEvent can confirm the identity of the
            // component raising an event.
            addToFormEnvironment((Symbol) componentName, componentObject);
          }
        }
        final LList globalVars = lists.reverse(globalVarsToCreate);
        {
          Pair pair;
          for (Object rest = globalVars; rest != LList.Empty; rest = pair.getCdr()) {
            pair = (Pair) rest;
            Object varEntry = pair.getCar();
            Object varName = lists.car.apply1(varEntry);
            Object valueThunk = lists.cadr.apply1(varEntry);
            Symbol varSymbol = (Symbol) varName;
            // Each thunk is called with no arguments, and its result is bound in
            // globalVarEnvironment under the variable's symbol.
            addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valueThunk));
          }
        }
        final LList afterCreationThunks = lists.reverse(formDoAfterCreation);
        {
          Pair pair;
          for (Object rest = afterCreationThunks; rest != LList.Empty; rest = pair.getCdr()) {
            pair = (Pair) rest;
            Object thunk = pair.getCar();
            // Forcing here, before the component thunks run, applies the form's queued properties
            // before any component's.
            misc.force(thunk);
          }
        }
        {
          Object rest = components;
          while (rest != LList.Empty) {
            Pair pair = (Pair) rest;
            rest = pair.getCdr();

            Object componentInfo = pair.getCar();
            Object init = lists.cadddr.apply1(componentInfo);
            // FALSE marks an entry with no property thunk; every entry queued in run supplies one.
            if (init != Boolean.FALSE) {
              Scheme.applyToArgs.apply1(init);
            }
          }
        }
        {
          Object rest = components;
          while (rest != LList.Empty) {
            Pair pair = (Pair) rest;
            rest = pair.getCdr();

            Object componentInfo = pair.getCar();
            Object componentName = lists.caddr.apply1(componentInfo);
            // SlotGet reads each component back from its field, so initialize runs only after
            // every component exists and has its properties set.
            callInitialize(SlotGet.field.apply2(this, componentName));
          }
        }
      } catch (YailRuntimeError e) {
        processException(e);
      }
    } catch (Throwable exception) {
      throw rethrow(exception);
    }
  }

  static Object nullValue() {
    return null;
  }

  /**
   * Static and reassigned by each constructor call, so it always belongs to the most recently
   * constructed instance's frame.
   */
  static ModuleMethod nullValueThunk = null;

  /**
   * Sets the same form properties as the REPL branch of run(context); each call coerces its value
   * to the named type, "number", "text" or "boolean".
   */
  static Object initForm() {
    runtime.setAndCoerceProperty$Ex(customSymbol, accentColorSymbol, accentColorValue, numberSymbol);
    runtime.setAndCoerceProperty$Ex(customSymbol, alignHorizontalSymbol, alignHorizontalValue, numberSymbol);
    runtime.setAndCoerceProperty$Ex(customSymbol, alignVerticalSymbol, alignVerticalValue, numberSymbol);
    runtime.setAndCoerceProperty$Ex(customSymbol, appIdSymbol, "YOUR_APP_ID", textTypeSymbol);
    runtime.setAndCoerceProperty$Ex(customSymbol, appNameSymbol, "SoftboxLight", textTypeSymbol);
    runtime.setAndCoerceProperty$Ex(customSymbol, backgroundColorSymbol, backgroundColorValue, numberSymbol);
    runtime.setAndCoerceProperty$Ex(customSymbol, keepScreenOnSymbol, Boolean.TRUE, booleanSymbol);
    runtime.setAndCoerceProperty$Ex(customSymbol, primaryColorSymbol, primaryColorValue, numberSymbol);
    runtime.setAndCoerceProperty$Ex(customSymbol, primaryColorDarkSymbol, primaryColorDarkValue, numberSymbol);
    runtime.setAndCoerceProperty$Ex(customSymbol, receiveSharedTextSymbol, "none", textTypeSymbol);
    runtime.setAndCoerceProperty$Ex(customSymbol, screenOrientationSymbol, "portrait", textTypeSymbol);
    runtime.setAndCoerceProperty$Ex(customSymbol, showStatusBarSymbol, Boolean.FALSE, booleanSymbol);
    runtime.setAndCoerceProperty$Ex(customSymbol, titleSymbol, "custom", textTypeSymbol);
    return runtime.setAndCoerceProperty$Ex(customSymbol, titleVisibleSymbol, Boolean.FALSE, booleanSymbol);
  }
  /**
   * Wrapped in a Promise by run when the REPL flag is FALSE, then forced once in $define.
   */
  static ModuleMethod formThunk = null;
  static ModuleMethod image1ReplThunk = null;

  /**
   * initImage1Repl and initImage1 are identical; the REPL path uses the first, the compiled path
   * the second. The same holds for each component's pair below.
   */
  static Object initImage1Repl() {
    // Sets Image1 to 151 high and 269 wide, using the picture asset named below.
    runtime.setAndCoerceProperty$Ex(Image1Symbol, heightSymbol, image1Height, numberSymbol);
    runtime.setAndCoerceProperty$Ex(Image1Symbol, pictureSymbol, "rgb2.jpg", textTypeSymbol);
    return runtime.setAndCoerceProperty$Ex(Image1Symbol, widthSymbol, image1Width, numberSymbol);
  }

  static Object initImage1() {
    runtime.setAndCoerceProperty$Ex(Image1Symbol, heightSymbol, image1Height, numberSymbol);
    runtime.setAndCoerceProperty$Ex(Image1Symbol, pictureSymbol, "rgb2.jpg", textTypeSymbol);
    return runtime.setAndCoerceProperty$Ex(Image1Symbol, widthSymbol, image1Width, numberSymbol);
  }
  static ModuleMethod image1Thunk = null;
  static ModuleMethod redReplThunk = null;

  static Object initRedRepl() {
    // The three text boxes share one width (180), one height (40) and one InputType constant; only
    // the color constants and hint text differ.
    runtime.setAndCoerceProperty$Ex(redSymbol, backgroundColorSymbol, redBackgroundColor, numberSymbol);
    runtime.setAndCoerceProperty$Ex(redSymbol, heightSymbol, boxHeight, numberSymbol);
    runtime.setAndCoerceProperty$Ex(redSymbol, hintSymbol, "Red", textTypeSymbol);
    runtime.setAndCoerceProperty$Ex(redSymbol, hintColorSymbol, redHintColor, numberSymbol);
    runtime.setAndCoerceProperty$Ex(redSymbol, inputTypeSymbol, inputTypeValue, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(redSymbol, widthSymbol, textBoxWidth, numberSymbol);
  }

  static Object initRed() {
    runtime.setAndCoerceProperty$Ex(redSymbol, backgroundColorSymbol, redBackgroundColor, numberSymbol);
    runtime.setAndCoerceProperty$Ex(redSymbol, heightSymbol, boxHeight, numberSymbol);
    runtime.setAndCoerceProperty$Ex(redSymbol, hintSymbol, "Red", textTypeSymbol);
    runtime.setAndCoerceProperty$Ex(redSymbol, hintColorSymbol, redHintColor, numberSymbol);
    runtime.setAndCoerceProperty$Ex(redSymbol, inputTypeSymbol, inputTypeValue, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(redSymbol, widthSymbol, textBoxWidth, numberSymbol);
  }
  static ModuleMethod redThunk = null;
  static ModuleMethod space2ReplThunk = null;

  static Object initSpace2Repl() {
    // Both spacers Space2 and Space3 use the IntNum space2Height (10), so changing it changes
    // both.
    return runtime.setAndCoerceProperty$Ex(space2Symbol, heightSymbol, space2Height, numberSymbol);
  }

  static Object initSpace2() {
    return runtime.setAndCoerceProperty$Ex(space2Symbol, heightSymbol, space2Height, numberSymbol);
  }
  static ModuleMethod space2Thunk = null;
  static ModuleMethod greenReplThunk = null;

  static Object initGreenRepl() {
    runtime.setAndCoerceProperty$Ex(greenSymbol, backgroundColorSymbol, greenBackgroundColor, numberSymbol);
    runtime.setAndCoerceProperty$Ex(greenSymbol, heightSymbol, boxHeight, numberSymbol);
    runtime.setAndCoerceProperty$Ex(greenSymbol, hintSymbol, "Green", textTypeSymbol);
    runtime.setAndCoerceProperty$Ex(greenSymbol, hintColorSymbol, greenHintColor, numberSymbol);
    runtime.setAndCoerceProperty$Ex(greenSymbol, inputTypeSymbol, inputTypeValue, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(greenSymbol, widthSymbol, textBoxWidth, numberSymbol);
  }

  static Object initGreen() {
    runtime.setAndCoerceProperty$Ex(greenSymbol, backgroundColorSymbol, greenBackgroundColor, numberSymbol);
    runtime.setAndCoerceProperty$Ex(greenSymbol, heightSymbol, boxHeight, numberSymbol);
    runtime.setAndCoerceProperty$Ex(greenSymbol, hintSymbol, "Green", textTypeSymbol);
    runtime.setAndCoerceProperty$Ex(greenSymbol, hintColorSymbol, greenHintColor, numberSymbol);
    runtime.setAndCoerceProperty$Ex(greenSymbol, inputTypeSymbol, inputTypeValue, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(greenSymbol, widthSymbol, textBoxWidth, numberSymbol);
  }
  static ModuleMethod greenThunk = null;
  static ModuleMethod space3ReplThunk = null;

  static Object initSpace3Repl() {
    return runtime.setAndCoerceProperty$Ex(Space3Symbol, heightSymbol, space2Height, numberSymbol);
  }

  static Object initSpace3() {
    return runtime.setAndCoerceProperty$Ex(Space3Symbol, heightSymbol, space2Height, numberSymbol);
  }
  static ModuleMethod space3Thunk = null;
  static ModuleMethod blueReplThunk = null;

  static Object initBlueRepl() {
    runtime.setAndCoerceProperty$Ex(blueSymbol, backgroundColorSymbol, blueBackgroundColor, numberSymbol);
    runtime.setAndCoerceProperty$Ex(blueSymbol, heightSymbol, boxHeight, numberSymbol);
    runtime.setAndCoerceProperty$Ex(blueSymbol, hintSymbol, "Blue", textTypeSymbol);
    runtime.setAndCoerceProperty$Ex(blueSymbol, hintColorSymbol, blueHintColor, numberSymbol);
    runtime.setAndCoerceProperty$Ex(blueSymbol, inputTypeSymbol, inputTypeValue, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(blueSymbol, widthSymbol, textBoxWidth, numberSymbol);
  }

  static Object initBlue() {
    runtime.setAndCoerceProperty$Ex(blueSymbol, backgroundColorSymbol, blueBackgroundColor, numberSymbol);
    runtime.setAndCoerceProperty$Ex(blueSymbol, heightSymbol, boxHeight, numberSymbol);
    runtime.setAndCoerceProperty$Ex(blueSymbol, hintSymbol, "Blue", textTypeSymbol);
    runtime.setAndCoerceProperty$Ex(blueSymbol, hintColorSymbol, blueHintColor, numberSymbol);
    runtime.setAndCoerceProperty$Ex(blueSymbol, inputTypeSymbol, inputTypeValue, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(blueSymbol, widthSymbol, textBoxWidth, numberSymbol);
  }
  static ModuleMethod blueThunk = null;
  static ModuleMethod space1ReplThunk = null;

  static Object initSpace1Repl() {
    // Space1 reuses boxHeight (40), the text box height, so changing that constant also changes
    // this spacer.
    return runtime.setAndCoerceProperty$Ex(Space1Symbol, heightSymbol, boxHeight, numberSymbol);
  }

  static Object initSpace1() {
    return runtime.setAndCoerceProperty$Ex(Space1Symbol, heightSymbol, boxHeight, numberSymbol);
  }
  static ModuleMethod space1Thunk = null;
  static ModuleMethod doneReplThunk = null;

  static Object initDoneRepl() {
    runtime.setAndCoerceProperty$Ex(doneSymbol, backgroundColorSymbol, doneBackgroundColor, numberSymbol);
    runtime.setAndCoerceProperty$Ex(doneSymbol, fontBoldSymbol, Boolean.TRUE, booleanSymbol);
    runtime.setAndCoerceProperty$Ex(doneSymbol, fontSizeSymbol, doneFontSize, numberSymbol);
    // FontTypeface reuses the same IntNum as the text boxes' InputType, so changing inputTypeValue
    // changes the button typeface too.
    runtime.setAndCoerceProperty$Ex(doneSymbol, fontTypefaceSymbol, inputTypeValue, numberSymbol);
    runtime.setAndCoerceProperty$Ex(doneSymbol, heightSymbol, doneHeight, numberSymbol);
    runtime.setAndCoerceProperty$Ex(doneSymbol, textSymbol, "Done", textTypeSymbol);
    return runtime.setAndCoerceProperty$Ex(doneSymbol, widthSymbol, buttonWidth, numberSymbol);
  }

  static Object initDone() {
    runtime.setAndCoerceProperty$Ex(doneSymbol, backgroundColorSymbol, doneBackgroundColor, numberSymbol);
    runtime.setAndCoerceProperty$Ex(doneSymbol, fontBoldSymbol, Boolean.TRUE, booleanSymbol);
    runtime.setAndCoerceProperty$Ex(doneSymbol, fontSizeSymbol, doneFontSize, numberSymbol);
    runtime.setAndCoerceProperty$Ex(doneSymbol, fontTypefaceSymbol, inputTypeValue, numberSymbol);
    runtime.setAndCoerceProperty$Ex(doneSymbol, heightSymbol, doneHeight, numberSymbol);
    runtime.setAndCoerceProperty$Ex(doneSymbol, textSymbol, "Done", textTypeSymbol);
    return runtime.setAndCoerceProperty$Ex(doneSymbol, widthSymbol, buttonWidth, numberSymbol);
  }
  static ModuleMethod doneThunk = null;
  public final ModuleMethod doneClickMethod;

  /**
   * Bound as done$Click in formEnvironment and run by dispatchEvent; it takes no arguments, to
   * match its arity-0 ModuleMethod.
   */
  public Object done$Click() throws Throwable {
    // Makes this form the current one, so the property reads and writes below resolve against its
    // components.
    runtime.setThisForm();
    // Reads Text from red, green and blue into a three-element list, for example ("255" "0" "0"),
    // passes it to make-color and sets the form's BackgroundColor to the result.
    runtime.setAndCoerceProperty$Ex(customSymbol, backgroundColorSymbol, runtime.callYailPrimitive(runtime.make$Mncolor, LList.list1(runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.list3(runtime.get$Mnproperty.apply2(redSymbol, textSymbol), runtime.get$Mnproperty.apply2(greenSymbol, textSymbol), runtime.get$Mnproperty.apply2(blueSymbol, textSymbol)), anyTypesList, "make a list")), listTypesList, "make-color"), numberSymbol);
    // Hides the button, the image and all three text boxes; the three spacers stay visible.
    runtime.setAndCoerceProperty$Ex(doneSymbol, visibleSymbol, Boolean.FALSE, booleanSymbol);
    runtime.setAndCoerceProperty$Ex(Image1Symbol, visibleSymbol, Boolean.FALSE, booleanSymbol);
    runtime.setAndCoerceProperty$Ex(redSymbol, visibleSymbol, Boolean.FALSE, booleanSymbol);
    runtime.setAndCoerceProperty$Ex(greenSymbol, visibleSymbol, Boolean.FALSE, booleanSymbol);
    return runtime.setAndCoerceProperty$Ex(blueSymbol, visibleSymbol, Boolean.FALSE, booleanSymbol);
  }

  static final SimpleSymbol anySymbol;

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

  static final SimpleSymbol doneClickSymbol;

  static final SimpleSymbol visibleSymbol;

  /**
   * One-element type list (list) for make-color's single argument.
   */
  static final PairWithPosition listTypesList;

  /**
   * Three-element type list (any any any), one entry for each argument to the "make a list" call
   * in done$Click.
   */
  static final PairWithPosition anyTypesList;

  /**
   * The non-REPL path builds the button from buttonTypeName; the REPL path uses doneReplTypeName,
   * which has the same text.
   */
  static final FString buttonTypeName;

  static final IntNum buttonWidth;

  static final SimpleSymbol textSymbol;

  static final IntNum doneHeight;

  static final SimpleSymbol fontTypefaceSymbol;

  static final IntNum doneFontSize;

  static final SimpleSymbol fontSizeSymbol;

  static final SimpleSymbol fontBoldSymbol;

  static final IntNum doneBackgroundColor;

  static final SimpleSymbol doneSymbol;

  static final FString doneReplTypeName;

  static final FString space1TypeName;

  static final SimpleSymbol Space1Symbol;

  static final FString space1ReplTypeName;

  static final FString blueTypeName;

  static final IntNum blueHintColor;

  static final IntNum blueBackgroundColor;

  static final SimpleSymbol blueSymbol;

  static final FString blueReplTypeName;

  static final FString space3TypeName;

  static final SimpleSymbol Space3Symbol;

  static final FString space3ReplTypeName;

  static final FString greenTypeName;

  static final IntNum greenHintColor;

  static final IntNum greenBackgroundColor;

  static final SimpleSymbol greenSymbol;

  static final FString greenReplTypeName;

  static final FString space2TypeName;

  static final IntNum space2Height;

  static final SimpleSymbol space2Symbol;

  static final FString space2ReplTypeName;

  static final FString redTypeName;

  static final IntNum textBoxWidth;

  static final IntNum inputTypeValue;

  static final SimpleSymbol inputTypeSymbol;

  static final IntNum redHintColor;

  static final SimpleSymbol hintColorSymbol;

  static final SimpleSymbol hintSymbol;

  static final IntNum boxHeight;

  static final IntNum redBackgroundColor;

  static final SimpleSymbol redSymbol;

  static final FString redReplTypeName;

  static final FString imageTypeName;

  static final IntNum image1Width;

  static final SimpleSymbol widthSymbol;

  static final SimpleSymbol pictureSymbol;

  static final IntNum image1Height;

  static final SimpleSymbol heightSymbol;

  static final SimpleSymbol Image1Symbol;

  static final FString imageReplTypeName;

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

  static final SimpleSymbol textTypeSymbol;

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

  static final SimpleSymbol customSymbol;

  /**
   * Joins the names of the given symbols into one symbol, for example done and $Click giving
   * done$Click.
   */
  public static SimpleSymbol symbolAppend(Object[] symbols) {
    try {
      LList names = LList.Empty;
      Object rest = LList.makeList(symbols, 0);
      while (rest != LList.Empty) {
        Pair pair = (Pair) rest;
        rest = pair.getCdr();
        // Names are consed onto the front, so they are collected in reverse and put back in order
        // by reverseInPlace below.
        names = Pair.make(misc.symbol$To$String((Symbol) pair.getCar()), names);
      }
      // string-append is applied to the list of names, and the joined string is turned back into a
      // symbol.
      return misc.string$To$Symbol((CharSequence) Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names)));
    } catch (Throwable exception) {
      // A non-Symbol element fails the cast above, and that failure is rethrown unchecked.
      throw rethrow(exception);
    }
  }
  
  @Override
  public void run() {
    CallContext context = CallContext.getInstance();
    Consumer consumer = context.consumer;
    context.consumer = VoidConsumer.instance;
    Throwable error;
    try {
      run(context);
      error = null;
    } catch (Throwable ex) {
      error = ex;
    }
    ModuleBody.runCleanup(context, error, consumer);
  }

  public final void run(CallContext context) {
    // Captures the consumer in place at entry; when called through run(), this is VoidConsumer.
    Consumer consumer = context.consumer;
    runtime.$instance.run();
    this.debugForm = Boolean.FALSE;
    // Environment names come from customSymbol: "custom" and "custom-global-vars".
    this.formEnvironment = Environment.make(misc.symbol$To$String(customSymbol));
    this.globalVarEnvironment = Environment.make(strings.stringAppend(new Object[] { misc.symbol$To$String(customSymbol),"-global-vars"}).toString());
    custom = null;
    this.formNameSymbol = customSymbol;
    // The four lists are reset, so each call to run starts from empty setup lists.
    this.eventsToRegister = LList.Empty;
    this.componentsToCreate = LList.Empty;
    this.globalVarsToCreate = LList.Empty;
    this.formDoAfterCreation = LList.Empty;
    runtime.$instance.run();
    // When the REPL flag is anything but FALSE, properties are applied immediately and their
    // results written to the consumer; otherwise the work is deferred to $define.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(customSymbol, accentColorSymbol, accentColorValue, numberSymbol);
      runtime.setAndCoerceProperty$Ex(customSymbol, alignHorizontalSymbol, alignHorizontalValue, numberSymbol);
      runtime.setAndCoerceProperty$Ex(customSymbol, alignVerticalSymbol, alignVerticalValue, numberSymbol);
      runtime.setAndCoerceProperty$Ex(customSymbol, appIdSymbol, "YOUR_APP_ID", textTypeSymbol);
      runtime.setAndCoerceProperty$Ex(customSymbol, appNameSymbol, "SoftboxLight", textTypeSymbol);
      runtime.setAndCoerceProperty$Ex(customSymbol, backgroundColorSymbol, backgroundColorValue, numberSymbol);
      runtime.setAndCoerceProperty$Ex(customSymbol, keepScreenOnSymbol, Boolean.TRUE, booleanSymbol);
      runtime.setAndCoerceProperty$Ex(customSymbol, primaryColorSymbol, primaryColorValue, numberSymbol);
      runtime.setAndCoerceProperty$Ex(customSymbol, primaryColorDarkSymbol, primaryColorDarkValue, numberSymbol);
      runtime.setAndCoerceProperty$Ex(customSymbol, receiveSharedTextSymbol, "none", textTypeSymbol);
      runtime.setAndCoerceProperty$Ex(customSymbol, screenOrientationSymbol, "portrait", textTypeSymbol);
      runtime.setAndCoerceProperty$Ex(customSymbol, showStatusBarSymbol, Boolean.FALSE, booleanSymbol);
      runtime.setAndCoerceProperty$Ex(customSymbol, titleSymbol, "custom", textTypeSymbol);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(customSymbol, titleVisibleSymbol, Boolean.FALSE, booleanSymbol), consumer);
    } else {
      // The Promise ensures formThunk runs only when $define forces it, after components are
      // created.
      addToFormDoAfterCreation(new Promise(formThunk));
    }

    // Each field is cleared here; on the non-REPL path $define fills it after building the
    // component.
    this.Image1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(customSymbol, imageReplTypeName, Image1Symbol, image1ReplThunk), consumer);
    } else {
      // The order of these addToComponents calls becomes the creation order, since $define
      // reverses the consed list.
      addToComponents(customSymbol, imageTypeName, Image1Symbol, image1Thunk);
    }

    this.red = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(customSymbol, redReplTypeName, redSymbol, redReplThunk), consumer);
      } else {
      addToComponents(customSymbol, redTypeName, redSymbol, redThunk);
    }

    this.Space2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(customSymbol, space2ReplTypeName, space2Symbol, space2ReplThunk), consumer);
    } else {
      addToComponents(customSymbol, space2TypeName, space2Symbol, space2Thunk);
    }

    this.green = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(customSymbol, greenReplTypeName, greenSymbol, greenReplThunk), consumer);
    } else {
      addToComponents(customSymbol, greenTypeName, greenSymbol, greenThunk);
    }

    this.Space3 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(customSymbol, space3ReplTypeName, Space3Symbol, space3ReplThunk), consumer);
    } else {
      addToComponents(customSymbol, space3TypeName, Space3Symbol, space3Thunk);
    }

    this.blue = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(customSymbol, blueReplTypeName, blueSymbol, blueReplThunk), consumer);
    } else {
      addToComponents(customSymbol, blueTypeName, blueSymbol, blueThunk);
    }

    this.Space1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(customSymbol, space1ReplTypeName, Space1Symbol, space1ReplThunk), consumer);
    } else {
      addToComponents(customSymbol, space1TypeName, Space1Symbol, space1Thunk);
    }

    this.done = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(customSymbol, doneReplTypeName, doneSymbol, doneReplThunk), consumer);
    } else {
      addToComponents(customSymbol, buttonTypeName, doneSymbol, doneThunk);
    }

    // The handler goes into the current form's environment in REPL mode, or into this form's
    // environment otherwise; dispatchEvent finds it there under done$Click.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(doneClickSymbol, this.doneClickMethod);
    } else {
      addToFormEnvironment(doneClickSymbol, this.doneClickMethod);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)
						 runtime.$Stthis$Mnform$St, "done", "Click");
    } else {
      // Queues (done . Click), so $define registers the event for delegation after the components
      // are created.
      addToEvents(doneSymbol, clickSymbol);
    }
    runtime.initRuntime();
  }

  /**
   * Each ModuleMethod selector must match a case in CustomFrame. The last argument packs arity as
   * min plus max times 4096: 4097 means exactly one argument, 8194 exactly two, 8193 one or two,
   * 16388 exactly four and 0 none.
   */
  public custom() {
    ModuleInfo.register(this);
    CustomFrame frame = new CustomFrame();
    // The owner is set before any ModuleMethod is built, so the instance methods the frame reaches
    // have a form to act on.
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
    // The static thunks are reassigned on every construction, so they belong to the latest
    // instance's frame.
    nullValueThunk = new ModuleMethod(frame, 17, null, 0);
    nullValueThunk.setProperty("source-location", "/tmp/runtime6030896850748813518.scm:615");
    this.defineMethod = new ModuleMethod(frame, 18, "$define", 0);
    formThunk = new ModuleMethod(frame, 19, null, 0);
    image1ReplThunk = new ModuleMethod(frame, 20, null, 0);
    image1Thunk = new ModuleMethod(frame, 21, null, 0);
    redReplThunk = new ModuleMethod(frame, 22, null, 0);
    redThunk = new ModuleMethod(frame, 23, null, 0);
    space2ReplThunk = new ModuleMethod(frame, 24, null, 0);
    space2Thunk = new ModuleMethod(frame, 25, null, 0);
    greenReplThunk = new ModuleMethod(frame, 26, null, 0);
    greenThunk = new ModuleMethod(frame, 27, null, 0);
    space3ReplThunk = new ModuleMethod(frame, 28, null, 0);
    space3Thunk = new ModuleMethod(frame, 29, null, 0);
    blueReplThunk = new ModuleMethod(frame, 30, null, 0);
    blueThunk = new ModuleMethod(frame, 31, null, 0);
    space1ReplThunk = new ModuleMethod(frame, 32, null, 0);
    space1Thunk = new ModuleMethod(frame, 33, null, 0);
    doneReplThunk = new ModuleMethod(frame, 34, null, 0);
    doneThunk = new ModuleMethod(frame, 35, null, 0);
    // Arity 0 matches done$Click, which takes no parameters.
    this.doneClickMethod = new ModuleMethod(frame, 36, doneClickSymbol, 0);
  }

  static {
    try {
	// readResolve returns the interned symbol, so these constants are the same objects that
	// string$To$Symbol yields for the same text.
	anySymbol = (SimpleSymbol) new SimpleSymbol("any").readResolve();
	lookupHandlerSymbol = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
	dispatchGenericEventSymbol = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
	dispatchEventSymbol = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
	sendErrorSymbol = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
	addToFormDoAfterCreationSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
	addToGlobalVarsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
	addToComponentsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
	addToEventsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
	addToGlobalVarEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
	isBoundInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
	lookupInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
	addToFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
	androidLogFormSymbol = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
	getSimpleNameSymbol = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
	clickSymbol = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
	doneClickSymbol = (SimpleSymbol) new SimpleSymbol("done$Click").readResolve();
	visibleSymbol = (SimpleSymbol) new SimpleSymbol("Visible").readResolve();
	// A one-element list (list) with source position data attached, used as argument types for
	// make-color.
	listTypesList = PairWithPosition.make((SimpleSymbol) new SimpleSymbol("list").readResolve(), LList.Empty, "/tmp/1634238237391_0.2985268632356437-0/youngandroidproject/../src/io/zaldatec/simpleapps180/SoftboxLight/custom.yail", 528664);
	anyTypesList = PairWithPosition.make(anySymbol, PairWithPosition.make(anySymbol, PairWithPosition.make(anySymbol, LList.Empty, "/tmp/1634238237391_0.2985268632356437-0/youngandroidproject/../src/io/zaldatec/simpleapps180/SoftboxLight/custom.yail", 528641), "/tmp/1634238237391_0.2985268632356437-0/youngandroidproject/../src/io/zaldatec/simpleapps180/SoftboxLight/custom.yail", 528637), "/tmp/1634238237391_0.2985268632356437-0/youngandroidproject/../src/io/zaldatec/simpleapps180/SoftboxLight/custom.yail", 528632);
	// Fully qualified class names: on the non-REPL path $define passes them to Invoke.make, and on
	// the REPL path they go to addComponentWithinRepl.
	buttonTypeName = new FString("com.google.appinventor.components.runtime.Button");
	buttonWidth = IntNum.make(120);
	textSymbol = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
	doneHeight = IntNum.make(60);
	fontTypefaceSymbol = (SimpleSymbol) new SimpleSymbol("FontTypeface").readResolve();
	doneFontSize = IntNum.make(20);
	fontSizeSymbol = (SimpleSymbol) new SimpleSymbol("FontSize").readResolve();
	fontBoldSymbol = (SimpleSymbol) new SimpleSymbol("FontBold").readResolve();
	doneBackgroundColor = IntNum.make(new int[] { -97899990, 0 });
	doneSymbol = (SimpleSymbol) new SimpleSymbol("done").readResolve();
	doneReplTypeName = new FString("com.google.appinventor.components.runtime.Button");
	space1TypeName = new FString("com.google.appinventor.components.runtime.SpaceView");
	Space1Symbol = (SimpleSymbol) new SimpleSymbol("Space1").readResolve();
	space1ReplTypeName = new FString("com.google.appinventor.components.runtime.SpaceView");
	blueTypeName = new FString("com.google.appinventor.components.runtime.TextBox");
	blueHintColor = IntNum.make(new int[] { -6381922, 0 });
	blueBackgroundColor = IntNum.make(new int[] { -1, 0 });
	blueSymbol = (SimpleSymbol) new SimpleSymbol("blue").readResolve();
	blueReplTypeName = new FString("com.google.appinventor.components.runtime.TextBox");
	space3TypeName = new FString("com.google.appinventor.components.runtime.SpaceView");
	Space3Symbol = (SimpleSymbol) new SimpleSymbol("Space3").readResolve();
	space3ReplTypeName = new FString("com.google.appinventor.components.runtime.SpaceView");
	greenTypeName = new FString("com.google.appinventor.components.runtime.TextBox");
	greenHintColor = IntNum.make(new int[] { -6381922, 0 });
	greenBackgroundColor = IntNum.make(new int[] { -1, 0 });
	greenSymbol = (SimpleSymbol) new SimpleSymbol("green").readResolve();
	greenReplTypeName = new FString("com.google.appinventor.components.runtime.TextBox");
	space2TypeName = new FString("com.google.appinventor.components.runtime.SpaceView");
	space2Height = IntNum.make(10);
	space2Symbol = (SimpleSymbol) new SimpleSymbol("Space2").readResolve();
	space2ReplTypeName = new FString("com.google.appinventor.components.runtime.SpaceView");
	redTypeName = new FString("com.google.appinventor.components.runtime.TextBox");
	textBoxWidth = IntNum.make(180);
	inputTypeValue = IntNum.make(5);
	inputTypeSymbol = (SimpleSymbol) new SimpleSymbol("InputType").readResolve();
	redHintColor = IntNum.make(new int[] { -6381922, 0 });
	hintColorSymbol = (SimpleSymbol) new SimpleSymbol("HintColor").readResolve();
	hintSymbol = (SimpleSymbol) new SimpleSymbol("Hint").readResolve();
	boxHeight = IntNum.make(40);
	redBackgroundColor = IntNum.make(new int[] { -1, 0 });
	redSymbol = (SimpleSymbol) new SimpleSymbol("red").readResolve();
	redReplTypeName = new FString("com.google.appinventor.components.runtime.TextBox");
	imageTypeName = new FString("com.google.appinventor.components.runtime.Image");
	image1Width = IntNum.make(269);
	widthSymbol = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
	pictureSymbol = (SimpleSymbol) new SimpleSymbol("Picture").readResolve();
	image1Height = IntNum.make(151);
	heightSymbol = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
	Image1Symbol = (SimpleSymbol) new SimpleSymbol("Image1").readResolve();
	imageReplTypeName = new FString("com.google.appinventor.components.runtime.Image");
	titleVisibleSymbol = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
	titleSymbol = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
	showStatusBarSymbol = (SimpleSymbol) new SimpleSymbol("ShowStatusBar").readResolve();
	screenOrientationSymbol = (SimpleSymbol) new SimpleSymbol("ScreenOrientation").readResolve();
	receiveSharedTextSymbol = (SimpleSymbol) new SimpleSymbol("ReceiveSharedText").readResolve();
	primaryColorDarkValue = IntNum.make(new int[] { -16777216, 0 });
	primaryColorDarkSymbol = (SimpleSymbol) new SimpleSymbol("PrimaryColorDark").readResolve();
	primaryColorValue = IntNum.make(new int[] { -10395295, 0 });
	primaryColorSymbol = (SimpleSymbol) new SimpleSymbol("PrimaryColor").readResolve();
	booleanSymbol = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
	keepScreenOnSymbol = (SimpleSymbol) new SimpleSymbol("KeepScreenOn").readResolve();
	backgroundColorValue = IntNum.make(new int[] { -10395295, 0 });
	backgroundColorSymbol = (SimpleSymbol) new SimpleSymbol("BackgroundColor").readResolve();
	appNameSymbol = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
	textTypeSymbol = (SimpleSymbol) new SimpleSymbol("text").readResolve();
	appIdSymbol = (SimpleSymbol) new SimpleSymbol("AppId").readResolve();
	alignVerticalValue = IntNum.make(2);
	alignVerticalSymbol = (SimpleSymbol) new SimpleSymbol("AlignVertical").readResolve();
	alignHorizontalValue = IntNum.make(3);
	alignHorizontalSymbol = (SimpleSymbol) new SimpleSymbol("AlignHorizontal").readResolve();
	numberSymbol = (SimpleSymbol) new SimpleSymbol("number").readResolve();
	accentColorValue = IntNum.make(new int[] { -16537101, 0 });
	accentColorSymbol = (SimpleSymbol) new SimpleSymbol("AccentColor").readResolve();
	nullValueSymbol = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
	// Named part looked up on exceptions in processException to read their message.
	getMessageSymbol = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
	// Names the form; it is the container of every component, the binding for the form itself and
	// the base of both environment names.
	customSymbol = (SimpleSymbol) new SimpleSymbol("custom").readResolve();
    } catch (Throwable exception) { throw rethrow(exception); }
  }

  /**
   * Throws any Throwable without declaring it. The RuntimeException return type exists only so
   * callers can write throw rethrow(exception); no value is ever returned.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable value) throws T {
    // The generic cast is erased, so no check happens at runtime and the original Throwable
    // propagates unchanged, checked or not.
    throw (T) value;
  }
}
