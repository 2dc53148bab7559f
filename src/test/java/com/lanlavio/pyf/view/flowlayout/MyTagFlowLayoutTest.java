/*
 * Runs MyTagFlowLayout under Robolectric with three tags of fixed size to check how it wraps them
 * into lines. The test sets the adapter, measures with an exact width of 250 px and an unspecified
 * height, lays out at that width, then reads the measured height and each child's left and top.
 */
package com.lanlavio.pyf.view.flowlayout;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MyTagFlowLayoutTest {

    @Test
    public void tagThatNoLongerFitsStartsTheNextLine() {
        MyTagFlowLayout layout = new MyTagFlowLayout(RuntimeEnvironment.getApplication(), null);
        layout.setAdapter(new MyTagAdapter<String>(Arrays.asList("a", "b", "c")) {
            @Override
            public View getView(MyFlowLayout parent, int position, String s, int index) {
                View tag = new View(parent.getContext());
                // Each tag is 100 x 40 px with a 10 px right margin, so it takes 110 px of a line.
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(100, 40);
                params.rightMargin = 10;
                tag.setLayoutParams(params);
                return tag;
            }
        });

        // two tags of 110 px fit in 250 px, the third does not
        layout.measure(View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, 250, layout.getMeasuredHeight());

        // Two lines of one 40 px tag each give 80, since no vertical margins are set.
        assertEquals(80, layout.getMeasuredHeight());
        assertEquals(0, layout.getChildAt(0).getLeft());
        // The second tag starts after the first's 100 px width plus its 10 px margin.
        assertEquals(110, layout.getChildAt(1).getLeft());
        assertEquals(0, layout.getChildAt(1).getTop());
        // The third tag would run from 220 to 330, past 250, so it goes to x 0 on the second line,
        // at the first line's 40 px height.
        assertEquals(0, layout.getChildAt(2).getLeft());
        assertEquals(40, layout.getChildAt(2).getTop());
    }
}
