/*
 * Declares a public class with no fields or methods and no base class beyond Object.
 */
package com.telnorix.youxing.activity.common;

public class OnlineSurveyActivity {
}
