/*
 * Exercises the app under Robolectric the way a user would. launch opens the manifest's launcher
 * activity, and tap clicks a component's view and takes the next activity the screen started. call
 * invokes a form procedure through a frame's match and then its apply, as a checked call does.
 * Tests cover child order and sizes in dp against pixel layout params, orientation and window
 * flags, and navigation between screens. They also cover the custom screen's colour built from
 * three text boxes, error alerts, and how click dispatch depends on what a component's name is
 * bound to in the form environment. Each frame is built with its no-argument constructor and gets
 * its owner assigned before its first call.
 */
package io.zaldatec.simpleapps180.SoftboxLight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import com.google.appinventor.components.runtime.VisibleComponent;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The jobs of the app, run as a user runs them: launched from the manifest, tapped, typed into. */
@RunWith(RobolectricTestRunner.class)
public class SoftboxLightTest {

  /** Starts the activity that the intent names, as Android would. */
  private static Activity open(Intent intent) throws ClassNotFoundException {
    // The activity class comes from the intent's component name, so any screen the app starts can
    // be opened. setup runs create, start and resume, so the form has built its components before
    // it is returned.
    Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    return Robolectric.buildActivity(screen, intent).setup().get();
  }

  private static Screen1 launch() throws ClassNotFoundException {
    Context context = RuntimeEnvironment.getApplication();
    // The launch intent comes from the package manager, so this checks the manifest's launcher
    // entry. The cast fails if the launcher is not Screen1.
    return (Screen1) open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
  }

  /** Taps the component's view and gives the screen it started, or null. */
  private static Intent tap(Activity screen, VisibleComponent component) {
    component.getView().performClick();
    // getNextStartedActivity removes the intent it returns, so each tap sees only what that click
    // started, and null means nothing was started.
    return shadowOf(screen).getNextStartedActivity();
  }

  private static String started(Intent intent) {
    // Everything up to the last dot is removed, because the short class name may keep a package
    // prefix; ".softbox" becomes "softbox".
    return intent == null ? null : intent.getComponent().getShortClassName().replaceFirst(".*\\.", "");
  }

  private static void assertSize(VisibleComponent component, int widthDp, int heightDp) {
    View view = component.getView();
    // Layout params hold pixels, so the dp values are scaled and rounded. At density 1.5, 129 dp
    // expects 194 px (193.5 rounded).
    float density = view.getResources().getDisplayMetrics().density;
    assertEquals(Math.round(widthDp * density), view.getLayoutParams().width);
    assertEquals(Math.round(heightDp * density), view.getLayoutParams().height);
  }

  private static void assertPicture(Drawable picture) {
    // A picture background must be a bitmap drawable with a non-null bitmap, not a plain colour.
    assertTrue(picture instanceof BitmapDrawable);
    assertNotNull(((BitmapDrawable) picture).getBitmap());
  }

  private static int background(View view) {
    // This throws ClassCastException when the background is not a single colour, which fails the
    // test.
    return ((ColorDrawable) view.getBackground()).getColor();
  }

  /** Calls a form's procedure as a checked call does: the frame's match, then its apply on what the match stored. */
  private static Object call(ModuleBody frame, ModuleMethod method, Object... args) {
    CallContext context = new CallContext();
    // A rejected match fails here, before apply runs. The helper supports only one-argument and
    // four-argument calls, chosen by args.length.
    assertEquals(0, args.length == 1 ? frame.match1(method, args[0], context)
        : frame.match4(method, args[0], args[1], args[2], args[3], context));
    // apply gets the values that match stored in the context, not args, so a match that drops a
    // value shows up in the result.
    return args.length == 1 ? frame.apply1(method, context.value1)
        : frame.apply4(method, context.value1, context.value2, context.value3, context.value4);
  }

  private static View content(Activity screen) {
    // The form's root layout is the first child of the window's content frame.
    return ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
  }

  @Test
  public void launchShowsScreen1InSensorLandscape() throws Exception {
    Screen1 screen = launch();
    ViewGroup column = (ViewGroup) content(screen);
    ViewGroup row1 = (ViewGroup) screen.Horizontal_Arrangement1.getView();
    ViewGroup row2 = (ViewGroup) screen.Horizontal_Arrangement1_copy.getView();
    // Row p lists the expected children of parents[p] in display order. The screen's column holds
    // the two rows, a space and the tutorial button.
    VisibleComponent[][] order = {
        { screen.Horizontal_Arrangement1, screen.Horizontal_Arrangement1_copy, screen.Space2, screen.tutoriel },
        { screen.softboxbutton, screen.Space1, screen.flashlightbutton },
        { screen.temperature, screen.Space1_copy, screen.custom } };
    ViewGroup[] parents = { column, row1, row2 };
    for (int p = 0; p < parents.length; p++) {
      // Comparing counts as well as positions also catches extra views.
      assertEquals(order[p].length, parents[p].getChildCount());
      for (int i = 0; i < order[p].length; i++) {
        assertEquals(order[p][i].getView(), parents[p].getChildAt(i));
      }
    }
    assertSize(screen.Horizontal_Arrangement1, 500, 90);
    assertSize(screen.Horizontal_Arrangement1_copy, 500, 90);
    for (VisibleComponent button : new VisibleComponent[] { screen.softboxbutton, screen.flashlightbutton, screen.temperature, screen.custom }) {
      assertSize(button, 129, 73);
      assertPicture(button.getView().getBackground());
    }
    assertSize(screen.Space1, 20, 50);
    assertSize(screen.Space1_copy, 20, 50);
    assertSize(screen.Space2, 4, 15);
    assertSize(screen.tutoriel, 92, 52);
    assertPicture(screen.tutoriel.getView().getBackground());
    assertEquals("softbox_button.jpg", screen.softboxbutton.Image());
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, screen.getRequestedOrientation());
    int flags = screen.getWindow().getAttributes().flags;
    assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    // The action bar may be missing or present but hidden, and either counts as no title bar.
    assertTrue(screen.getActionBar() == null || !screen.getActionBar().isShowing());
    assertEquals(0xFA2A2A2A, background(column));
  }

  @Test
  public void screen1ButtonsOpenTheirScreens() throws Exception {
    Screen1 screen = launch();
    VisibleComponent[] buttons = { screen.softboxbutton, screen.flashlightbutton, screen.temperature, screen.custom, screen.tutoriel };
    String[] screens = { "softbox", "flashlight", "promode", "custom", "tutorial" };
    Intent[] intents = new Intent[buttons.length];
    // All taps happen on Screen1 first, and each recorded intent is opened only afterwards.
    for (int i = 0; i < buttons.length; i++) {
      intents[i] = tap(screen, buttons[i]);
      assertEquals(screens[i], started(intents[i]));
    }
    for (int i = 0; i < buttons.length; i++) {
      assertEquals(screens[i], open(intents[i]).getClass().getSimpleName());
    }
    Screen1Frame frame = new Screen1Frame();
    frame.owner = screen;
    // A Click dispatched by hand for custom must report TRUE and start the same screen the tap
    // did.
    assertEquals(Boolean.TRUE, call(frame, screen.dispatchEventMethod, screen.custom, "custom", "Click", new Object[0]));
    assertEquals("custom", started(shadowOf(screen).getNextStartedActivity()));
  }

  @Test
  public void flashlightOnOpensWhite() throws Exception {
    Screen1 home = launch();
    // The flashlight button's intent is opened as the next screen, and its on button is then
    // checked the same way.
    flashlight screen = (flashlight) open(tap(home, home.flashlightbutton));
    assertEquals(screen.Horizontal_Arrangement1.getView(), ((ViewGroup) content(screen)).getChildAt(0));
    assertEquals(screen.on.getView(), ((ViewGroup) screen.Horizontal_Arrangement1.getView()).getChildAt(0));
    assertSize(screen.Horizontal_Arrangement1, 500, 200);
    assertSize(screen.on, 207, 116);
    assertPicture(screen.on.getView().getBackground());
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());
    Intent white = tap(screen, screen.on);
    assertEquals("white", started(white));
    open(white);
    FlashlightFrame frame = new FlashlightFrame();
    frame.owner = screen;
    assertEquals(Boolean.TRUE, call(frame, screen.dispatchEventMethod, screen.on, "on", "Click", new Object[0]));
    assertEquals("white", started(shadowOf(screen).getNextStartedActivity()));
    // A generic Click with notAlreadyHandled false only has to finish without throwing.
    call(frame, screen.dispatchGenericEventMethod, screen.on, "Click", Boolean.FALSE, new Object[0]);
    // processException must show an alert whose message is the exception's message.
    call(frame, screen.processExceptionMethod, new IllegalStateException("no light"));
    assertEquals("no light", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
  }

  private static custom openCustom() throws Exception {
    Screen1 home = launch();
    return (custom) open(tap(home, home.custom));
  }

  private static void type(VisibleComponent box, String text) {
    ((EditText) box.getView()).setText(text);
  }

  @Test
  public void customDonePaintsTheScreen() throws Exception {
    custom screen = openCustom();
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
    assertEquals(0xFF616161, background(content(screen)));
    assertSize(screen.Image1, 269, 151);
    assertPicture(((ImageView) screen.Image1.getView()).getDrawable());
    assertEquals("Green", ((EditText) screen.green.getView()).getHint().toString());
    assertEquals("Done", ((android.widget.Button) screen.done.getView()).getText().toString());
    // 255, 128 and 0 give the opaque colour 0xFFFF8000: FF red, 80 green (128), 00 blue.
    type(screen.red, "255");
    type(screen.green, "128");
    type(screen.blue, "0");
    screen.done.getView().performClick();
    assertEquals(0xFFFF8000, background(content(screen)));
    // A successful Done hides the button, the image and all three input boxes.
    for (VisibleComponent hidden : new VisibleComponent[] { screen.done, screen.Image1, screen.red, screen.green, screen.blue }) {
      assertEquals(View.GONE, hidden.getView().getVisibility());
    }
    // Valid input produces no error alert.
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
    CustomFrame frame = new CustomFrame();
    frame.owner = screen;
    // Only red changes to 0, while green stays 128 and blue 0, so the colour expected after the
    // dispatched Click is 0xFF008000.
    type(screen.red, "0");
    call(frame, screen.dispatchGenericEventMethod, screen.done, "Click", Boolean.TRUE, new Object[0]);
    assertEquals(Boolean.TRUE, call(frame, screen.dispatchEventMethod, screen.done, "done", "Click", new Object[0]));
    assertEquals(0xFF008000, background(content(screen)));
  }

  @Test
  public void customEmptyBoxEndsInTheErrorAlert() throws Exception {
    custom screen = openCustom();
    type(screen.red, "255");
    // Green is left empty, so the colour cannot be built from three numbers.
    type(screen.blue, "0");
    screen.done.getView().performClick();
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertNotNull(alert);
    String message = shadowOf(alert).getMessage().toString();
    // The error text must name make-color and carry the typed 255.
    assertTrue(message, message.contains("make-color") && message.contains("255"));
    assertEquals("Argument Error", shadowOf(alert).getTitle().toString());
    // The background stays unchanged and the inputs stay visible, so the failing Click neither
    // painted nor hid anything.
    assertEquals(0xFF616161, background(content(screen)));
    for (VisibleComponent shown : new VisibleComponent[] { screen.done, screen.red, screen.green, screen.blue }) {
      assertEquals(View.VISIBLE, shown.getView().getVisibility());
    }
    assertEquals("End Application", alert.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    assertEquals("255", ((EditText) screen.red.getView()).getText().toString());
    CustomFrame frame = new CustomFrame();
    frame.owner = screen;
    // The second YailRuntimeError argument becomes the alert title.
    call(frame, screen.processExceptionMethod, new YailRuntimeError("bad colour", "Color Error"));
    assertEquals("Color Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // The main looper is idled so work posted by the button click runs before the finishing check.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(screen.isFinishing());
  }

  @Test
  public void clickFromAnUnboundNameDropsTheDelegation() throws Exception {
    Screen1 screen = launch();
    Environment bound = screen.formEnvironment;
    // With an empty environment softboxbutton is unbound, so the tap starts nothing.
    screen.formEnvironment = Environment.make("Screen1");
    assertNull(tap(screen, screen.softboxbutton));
    screen.formEnvironment = bound;
    // Restoring the original environment after that click still starts nothing.
    assertNull(tap(screen, screen.softboxbutton));
  }

  @Test
  public void clickFromAnotherObjectUnderTheNameIsNotHandled() throws Exception {
    Screen1 screen = launch();
    // readResolve gives the interned symbol, so the binding lands under the key the form looks the
    // name up by.
    SimpleSymbol name = (SimpleSymbol) new SimpleSymbol("softboxbutton").readResolve();
    screen.addToFormEnvironment(name, screen.flashlightbutton);
    // With the name bound to a different component, the click on softboxbutton is not handled and
    // starts nothing.
    assertNull(tap(screen, screen.softboxbutton));
    screen.addToFormEnvironment(name, screen.softboxbutton);
    // Rebinding the name to the clicked component brings the navigation back.
    assertEquals("softbox", started(tap(screen, screen.softboxbutton)));
  }

  @Test
  public void genericHandlerGetsComponentAndWhetherUnhandled() throws Exception {
    Screen1 screen = launch();
    List<Object> calls = new ArrayList<>();
    // Binds a generic Button Click procedure that records its first two arguments, the component
    // and the notAlreadyHandled flag, in order.
    screen.addToFormEnvironment((SimpleSymbol) new SimpleSymbol("any$Button$Click").readResolve(), new Procedure() {
      @Override
      public Object applyN(Object[] args) {
        calls.add(args[0]);
        calls.add(args[1]);
        return null;
      }
    });
    screen.softboxbutton.getView().performClick();
    assertEquals(screen.softboxbutton, calls.get(0));
    // FALSE because softboxbutton's own handler ran for this click.
    assertEquals(Boolean.FALSE, calls.get(1));
    // With the name bound to custom, the specific handler no longer applies, so the second call's
    // flag at index 3 is TRUE.
    screen.addToFormEnvironment((SimpleSymbol) new SimpleSymbol("softboxbutton").readResolve(), screen.custom);
    screen.softboxbutton.getView().performClick();
    assertEquals(Boolean.TRUE, calls.get(3));
    Screen1Frame frame = new Screen1Frame();
    frame.owner = screen;
    // A direct generic dispatch passes its component and flag straight through as entries 4 and 5.
    call(frame, screen.dispatchGenericEventMethod, screen.tutoriel, "Click", Boolean.TRUE, new Object[0]);
    assertEquals(screen.tutoriel, calls.get(4));
    assertEquals(Boolean.TRUE, calls.get(5));
  }

  @Test
  public void processExceptionTitlesTheAlert() throws Exception {
    Screen1 screen = launch();
    // The alert title comes from the YailRuntimeError's second argument.
    screen.processException(new YailRuntimeError("no such colour", "Color Error"));
    assertEquals("Color Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    screen.processException(new IllegalStateException("broken"));
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    // Other exceptions get the title Runtime Error, and their message becomes the text.
    assertEquals("Runtime Error", shadowOf(alert).getTitle().toString());
    assertEquals("broken", shadowOf(alert).getMessage().toString());
    // Showing the alert does not finish the screen.
    assertFalse(screen.isFinishing());
    Screen1Frame frame = new Screen1Frame();
    frame.owner = screen;
    call(frame, screen.processExceptionMethod, new YailRuntimeError("no such screen", "Screen Error"));
    assertEquals("Screen Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
  }
}
