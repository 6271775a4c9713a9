/*
 * Declares a public class with no fields, methods or declared superclass.
 */
package com.tormetro.mshwari.ui;

public class ForgotActivity {
}
