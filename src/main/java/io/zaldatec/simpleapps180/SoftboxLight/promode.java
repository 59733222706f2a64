package io.zaldatec.simpleapps180.SoftboxLight;

import com.google.appinventor.components.runtime.Form;

/**
 * The screen "promode", which Screen1's temperature button opens. Its components are not part of this source.
 */
public class promode extends Form {
}
