package io.zaldatec.simpleapps180.SoftboxLight;

import com.google.appinventor.components.runtime.Form;

/**
 * The screen "softbox", which Screen1's softboxbutton button opens. Its components are not part of this source.
 */
public class softbox extends Form {
}
