/*
 * Plain holder that pairs a student id with the label text shown for it.
 */
package com.example.school;

public class LabelRow {
    public   int StudentId;

    public String  label;    // نص التسمية الظاهر
    public LabelRow() {}
    public LabelRow( int StudentId,  String label) {
        this.StudentId = StudentId;
        this.label = label;
    }

}
