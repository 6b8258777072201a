/*
 * EditText whose right compound drawable acts as a clear button. It shows only while the field is
 * focused and not empty, kept in step by onFocusChanged and onTextChanged. An ACTION_UP inside the
 * drawable's horizontal span empties the text.
 */
package com.library.weiget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 带清除按钮的输入框：有焦点且有内容时右侧显示清除图标，点击图标清空内容
 */
public class ClearEditText extends EditText {

    private Drawable mClearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Index 2 is the right drawable, and one set in XML is reused. Otherwise the platform
        // clear icon is sized to 1.5 times the text size, e.g. 14px text gives a 21px square.
        Drawable drawable = getCompoundDrawables()[2];
        if (drawable == null) {
            drawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
            int size = (int) (getTextSize() * 1.5f);
            // setBounds is needed because setCompoundDrawables draws with the drawable's current
            // bounds.
            drawable.setBounds(0, 0, size, size);
        }
        mClearDrawable = drawable;
        setClearIconVisible(false);
    }

    /**
     * 显示或隐藏清除图标，保留其它方向的图标
     */
    private void setClearIconVisible(boolean visible) {
        if (mClearDrawable == null) {
            return;
        }
        Drawable[] drawables = getCompoundDrawables();
        // The left, top and bottom drawables are passed back unchanged.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    private boolean isClearIconVisible() {
        return getCompoundDrawables()[2] != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && isClearIconVisible()) {
            float x = event.getX();
            // getTotalPaddingRight includes the drawable width plus its padding, so this span
            // covers just the icon column.
            if (x >= getWidth() - getTotalPaddingRight() && x <= getWidth() - getPaddingRight()) {
                setText("");
            }
        }
        // The event still goes to EditText, so the tap also updates focus and the cursor as usual.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && length() > 0);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // onTextChanged can run from the super constructor before init sets mClearDrawable; the
        // null check in setClearIconVisible covers that.
        setClearIconVisible(isFocused() && text.length() > 0);
    }
}
