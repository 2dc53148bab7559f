// Stand-in for the Android-PickerView SDK: told the chosen indexes of the three wheels on confirm.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
