/*
 * Declares a class with no fields, methods or superclass.
 */
package com.example.school;

public class StudentFragmentHostActivity {
}
