/*
 * Walks the launched form's view tree depth first and matches each view to the public form field
 * holding the component that owns it. Matched, visible views print their field name, their size in
 * dp and what they show. Views with no matching field are still walked at the same indent, and
 * children of a matched view are indented two more spaces.
 */
package io.zaldatec.simpleapps180.SoftboxLight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.appinventor.components.runtime.VisibleComponent;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, not a test: launches the manifest's launcher activity under Robolectric, as Android
 * does, and prints the screen that opened, one line per visible component in screen order.
 * Run: mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
  @Test
  public void start() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    Activity form = Robolectric.buildActivity(screen, launch).setup().get();
    System.out.println(form.getClass().getSimpleName());
    print(form, (ViewGroup) form.findViewById(android.R.id.content), "  ");
  }

  private static void print(Activity form, ViewGroup parent, String indent) throws IllegalAccessException {
    // Pixels are divided by density to get dp, so 194 px at density 1.5 prints 129.
    float density = form.getResources().getDisplayMetrics().density;
    for (int i = 0; i < parent.getChildCount(); i++) {
      View view = parent.getChildAt(i);
      String line = null;
      // All public fields are scanned for every view, and if several hold the same component the
      // last one found sets the line.
      for (Field field : form.getClass().getFields()) {
        Object value = field.get(form);
        if (value instanceof VisibleComponent && ((VisibleComponent) value).getView() == view) {
          line = indent + value.getClass().getSimpleName() + " " + field.getName() + " "
              + Math.round(view.getLayoutParams().width / density) + "x" + Math.round(view.getLayoutParams().height / density)
              + shows(value, view);
        }
      }
      // Hidden or unmatched views print nothing, but their children are still walked below.
      if (line != null && view.getVisibility() == View.VISIBLE) {
        System.out.println(line);
      }
      if (view instanceof ViewGroup) {
        print(form, (ViewGroup) view, line == null ? indent : indent + "  ");
      }
    }
  }

  private static String shows(Object component, View view) {
    StringBuilder shows = new StringBuilder();
    for (String property : new String[] { "Image", "Picture" }) {
      try {
        // getMethod finds only public no-argument methods. A kind without Image or Picture throws
        // NoSuchMethodException, which the catch absorbs.
        Object picture = component.getClass().getMethod(property).invoke(component);
        shows.append(" image=").append(picture);
      } catch (ReflectiveOperationException e) {
        // this kind shows no picture
      }
    }
    if (view instanceof TextView) {
      TextView text = (TextView) view;
      // Empty text and a null hint are left out of the line.
      shows.append(text.getText().length() > 0 ? " text=\"" + text.getText() + "\"" : "");
      shows.append(text.getHint() != null ? " hint=\"" + text.getHint() + "\"" : "");
    }
    if (view.getBackground() instanceof ColorDrawable) {
      // The colour prints as eight hex digits including alpha, for example 0xFF616161.
      shows.append(String.format(" background=0x%08X", ((ColorDrawable) view.getBackground()).getColor()));
    }
    return shows.toString();
  }
}
