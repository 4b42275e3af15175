/*
 * Subclass of RoundedImageView that adds no behaviour of its own. Each constructor passes straight
 * to the matching parent constructor, so it draws inside the same circular clip.
 */
package com.ib.qezyplay.Utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The round picture of the add-profile dialog.
 */
public class ProfileRoundImageView extends RoundedImageView {

    public ProfileRoundImageView(Context context) {
        super(context);
    }

    public ProfileRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
