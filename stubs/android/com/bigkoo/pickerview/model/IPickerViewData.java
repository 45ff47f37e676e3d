/*
 * Stand-in for the Android-PickerView library (com.bigkoo.pickerview, 3.x), which no registry here
 * serves: the text an item shows in an OptionsPickerView column.
 */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
