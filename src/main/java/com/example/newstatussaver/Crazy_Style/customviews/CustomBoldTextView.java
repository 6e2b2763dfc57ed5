/*
 * A TextView that, when inflated from XML with attributes, takes its typeface from the bundled
 * fonts/times.ttf asset and optionally a fixed text size chosen by the custom fontName attribute.
 * All three constructors go through init, but the one used from code passes null attributes and so
 * keeps the default typeface and size.
 */
package com.example.newstatussaver.Crazy_Style.customviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.example.newstatussaver.R;

@SuppressLint("AppCompatCustomView")
public class CustomBoldTextView extends TextView {
    public Context context;

    public CustomBoldTextView(Context context) {
        super(context);
        this.context = context;
        init(null);
    }

    public CustomBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    public CustomBoldTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init(attrs);
    }

    public void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTextView);
            // An unmatched name keeps the XML size.
            String fontName = a.getString(R.styleable.CustomTextView_fontName);
            if (fontName != null) {
                if (fontName.equals("TITLE_TEXT")) {
                    // setTextSize(float) works in scaled-pixel units, so TITLE_TEXT gives 5.8sp,
                    // further scaled by the user's font-size setting.
                    setTextSize(5.8f);
                } else if (fontName.equals("DES_TEXT")) {
                    setTextSize(4.5f);
                } else if (fontName.equals("NORMAL_TEXT")) {
                    setTextSize(5.0f);
                }
            }
            Typeface myTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/times.ttf");
            setTypeface(myTypeface);
            // Recycled only after fontName has been read, since a TypedArray must not be read
            // after recycle.
            a.recycle();

        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

}
