/*
 * Fills a Spinner with a label row followed by a run of numbers, and maps between a number and its
 * row position. The numeric setData builds the list and stores min and order, then hands the list
 * to the list setData, which keeps it and installs an adapter with fixed font, size and color.
 * setSelectionNumber and getSelectedNumber depend on those stored values, so they need a setData
 * call first.
 */
package com.ixleren.app.fanluv.common;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.res.ResourcesCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.library.TypefaceProvider;

import java.util.ArrayList;
import java.util.List;

public class CustomSpinner {
    private Context context;
    private Spinner spinner;
    private List<String> array;

    private int minValue = 0;
    private int maxValue = 0;
    private boolean desc = false;

    public CustomSpinner(Context context, Spinner spinner) {
        this.context = context;
        this.spinner = spinner;
    }

    /**
     * Example: label "L", post "x", min 1, max 3 gives ["L","1x","2x","3x"], or
     * ["L","3x","2x","1x"] when desc is true. If max is below min, only the label row is added.
     */
    public void setData(String label, String post, int min, int max, boolean desc) {
        this.minValue = min;
        this.maxValue = max;
        this.desc = desc;

        // First item is the label, followed by the numbers
        List<String> array = new ArrayList<String>();
        array.add(label);
        if (desc) {
            for (int i = max; i >= min; --i) {
                String num = Integer.toString(i);
                num += post;
                array.add(num);
            }
        } else {
            for (int i = min; i <= max; ++i) {
                String num = Integer.toString(i);
                num += post;
                array.add(num);
            }
        }
        setData(array);
    }

    /**
     * Position 0 is the label, hence the +1 when ascending. Descending example with min 1 and four
     * rows: num 3 gives 4 - 2 - 1 = 1, and num 1 gives 3.
     */
    public void setSelectionNumber(int num) {
        if (desc) {
            spinner.setSelection(array.size() - (num - minValue) - 1);
        } else {
            spinner.setSelection(num - minValue + 1);
        }
    }

    /**
     * Inverse of setSelectionNumber. With min 1 and four descending rows, position 1 gives 1 + 4 -
     * 1 - 1 = 3. The label row at position 0 returns min - 1 when ascending and max + 1 when
     * descending.
     */
    public int getSelectedNumber() {
        if (desc) {
            int n = spinner.getSelectedItemPosition();
            return minValue + array.size() - n - 1;
        } else {
            int n = spinner.getSelectedItemPosition();
            return minValue + n - 1;
        }
    }

    /**
     * The stored list is the one whose size the number mapping uses.
     */
    public void setData(List<String> array) {
        this.array = array;

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, array) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                Typeface typeface = TypefaceProvider.get(getContext(), "NotoSansKR-Regular.otf");
                TextView v = (TextView) super.getView(position, convertView, parent);
                v.setTypeface(typeface);
                int paddingLeft = v.getPaddingLeft();
                int paddingTop = v.getPaddingTop();
                int paddingBottom = v.getPaddingBottom();
                // The closed spinner view drops its horizontal padding and keeps the vertical
                // padding from the row layout.
                v.setPadding(0, paddingTop, 0, paddingBottom);
                v.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);

                v.setTextColor( ResourcesCompat.getColor(context.getResources(), R.color.color_3d3d3d, null));
                return v;
            }
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                TextView v = (TextView) super.getDropDownView(position, convertView, parent);
                Typeface typeface = TypefaceProvider.get(getContext(), "NotoSansKR-Regular.otf");
                v.setTypeface(typeface);
                v.setTextColor( ResourcesCompat.getColor(context.getResources(), R.color.color_3d3d3d, null));
                v.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                return v;
            }
        };
        // The open list uses the platform drop-down row layout, while the closed view uses
        // simple_list_item_1.
        adapter.setDropDownViewResource( android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    public void setSelection(int i) {
        spinner.setSelection(i);
    }


    public int getSelectedItemPosition() {
        return spinner.getSelectedItemPosition();
    }
}
