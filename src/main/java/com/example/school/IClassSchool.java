/*
 * Callbacks for taps on a class item, on its sections and on its add-section action.
 */
package com.example.school;

public interface IClassSchool {
    void onClassClick(ClassSchool c);
    void onClassLongClick(ClassSchool c);
    void onSectionClick(ClassSchool c, int sectionId);
    void onAddSectionClick(ClassSchool c);
}
