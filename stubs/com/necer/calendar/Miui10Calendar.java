/*
 * Stand-in for the necer calendar widget, which no registry here serves (see
 * com.necer.calendar.BaseCalendar).
 */
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

public class Miui10Calendar extends BaseCalendar {

    public Miui10Calendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
