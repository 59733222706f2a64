package io.zaldatec.simpleapps180.SoftboxLight;

import com.google.appinventor.components.runtime.Form;

/**
 * The screen "white", which flashlight's on button opens. Its components are not part of this source.
 */
public class white extends Form {
}
