package io.zaldatec.simpleapps180.SoftboxLight;

import com.google.appinventor.components.runtime.Form;

/**
 * The screen "tutorial", which Screen1's tutoriel button opens. Its components are not part of this source.
 */
public class tutorial extends Form {
}
