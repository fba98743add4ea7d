/*
 * Lays out a floating-label text field: a label TextView stacked above an EditText subtype, both
 * inflated from the layout a subclass names and bound by ButterKnife. A text watcher calls
 * FloatingLabelAnimator to show the label when the input empties and hide it when text appears,
 * and swaps the label between the hint color and the label color if a hint color was set. Watcher
 * changes are ignored until the first global layout, which sets the starting state. Saving bundles
 * the child states with the parent's, and restoring hands the children their state at the next
 * measure pass.
 */
package com.brivovan.restauranteamerica.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivovan.restauranteamerica.R;
import com.brivovan.restauranteamerica.ui.anim.FloatingLabelAnimator;

public abstract class AbstractFloatingLabelView<T extends EditText> extends FrameLayout {

    /**
     * Only afterTextChanged does work; it reacts to whether the text is empty after each edit, so
     * typing more characters into non-empty text calls hideLabel again.
     */
    class EditTextWatcher implements TextWatcher {

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override public void afterTextChanged(Editable s) {
            // Edits made before the first layout, such as setText right after construction, are
            // left to the global-layout listener in init, which sets the starting state.
            if (!laidOut) return;

            if (s.length() == 0) {
                labelAnimator.showLabel(input, labelText);
                if (inputHintColor != unset) {
                    labelText.setTextColor(inputHintColor);
                }
            } else {
                labelAnimator.hideLabel(input, labelText);
                if (inputHintColor != unset) {
                    labelText.setTextColor(labelColor);
                }
            }
        }

    }

    /**
     * Package-private so the generated injector in this package can assign both; they stay null
     * until init runs.
     */
    TextView labelText;
    T input;

    /**
     * labelColor is put back on the label once text is present; inputHintColor, when not null,
     * colors the label while the input is empty.
     */
    FloatingLabelAnimator labelAnimator;
    int labelColor;
    Integer inputHintColor;

    /**
     * Holds the bundle from onRestoreInstanceState until the next onMeasure, which applies it and
     * clears it.
     */
    private Bundle savedState;

    /**
     * Keys of the bundle built by onSaveInstanceState; tagStateKey set to true marks a bundle as
     * this view's own format.
     */
    private final String labelStateKey = "saveStateLabel";
    private final String parentStateKey = "saveStateParent";
    private final String inputStateKey = "saveStateInputWidget";
    private final String tagStateKey = "saveStateTag";
    /**
     * Sentinel meaning no color was configured for inputHintColor. It is null, as every int is a
     * color (opaque white is -1).
     */
    private final Integer unset = null;
    /**
     * Becomes true once, in the first global layout, and gates the text watcher.
     */
    boolean laidOut = false;

    public AbstractFloatingLabelView(Context context) {
        this(context, null, 0);
    }

    public AbstractFloatingLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractFloatingLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // In the layout editor init is skipped, so nothing is inflated and input and labelText
        // stay null.
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    /**
     * EXACTLY keeps the given size; otherwise the children's measured heights plus vertical
     * padding, at least the suggested minimum and, under AT_MOST, no more than the limit. Example:
     * input 48, label 20, padding 8 and 8 give 84, cut to 80 by AT_MOST 80.
     */
    private int measureHeight(int heightSpec) {
        int specMode = MeasureSpec.getMode(heightSpec);
        int specSize = MeasureSpec.getSize(heightSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            return specSize;
        }

        int result = input.getMeasuredHeight() + labelText.getMeasuredHeight() + (getPaddingTop() + getPaddingBottom());
        result = Math.max(result, getSuggestedMinimumHeight());

        if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(result, specSize);
        }

        return result;
    }

    /**
     * Takes the wider child, applies the suggested minimum, then adds horizontal padding on top of
     * that minimum. Example: input 200, label 120, minimum 0, padding 16 and 16 give 232.
     */
    private int measureWidth(int widthSpec) {
        int specMode = MeasureSpec.getMode(widthSpec);
        int specSize = MeasureSpec.getSize(widthSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            return specSize;
        }

        final int widestWidth = Math.max(input.getMeasuredWidth(), labelText.getMeasuredWidth());
        int result = Math.max(widestWidth, getSuggestedMinimumWidth());
        result = result + (getPaddingLeft() + getPaddingRight());

        if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(result, specSize);
        }

        return result;
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflation must come before ButterKnife.inject, since the injector looks up
        // floating_label and floating_input among the inflated children.
        inflate(context, getLayoutResource(), this);
        ButterKnife.inject(this);

        // Set before readAttributes so that a hint color not given in attributes keeps the
        // sentinel, and a label color not given keeps the layout's own.
        inputHintColor = unset;
        labelColor = labelText.getCurrentTextColor();

        if (attrs != null) {
            readAttributes(context, attrs);
        }

        // The label can never take focus, so focus goes to the input.
        labelText.setFocusableInTouchMode(false);
        labelText.setFocusable(false);
        input.addTextChangedListener(new EditTextWatcher());

        labelAnimator = new FloatingLabelAnimator();

        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override public void onGlobalLayout() {
                // Removed at once so the starting state is set on the first layout only; later
                // changes are left to the watcher.
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
                laidOut = true;

                // onMeasure runs before this first layout and has already applied any restored
                // input state, so restored text counts here.
                final boolean isEmpty = input.getText().toString().isEmpty();
                labelAnimator.setLabelState(input, labelText, isEmpty);
            }

        });
    }

    /**
     * Places one child at its measured size with its top at t plus topMargin; the bottom margin
     * and vertical gravity play no part. Gravity -1, meaning none set, falls back to top and
     * start. For CENTER_HORIZONTAL with l 16, r 336, width 200 and no margins, childLeft is (320 -
     * 200) / 2 + 16 = 76.
     */
    private void layoutChild(View v, int l, int t, int r) {
        if (v.getVisibility() == GONE) return;

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) v.getLayoutParams();
        int width = v.getMeasuredWidth();
        int height = v.getMeasuredHeight();
        int childLeft;

        int top = t + lp.topMargin;

        int gravity = lp.gravity;
        if (gravity == -1) {
            gravity = Gravity.TOP | Gravity.START;
        }

        switch (gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) {
            case Gravity.CENTER_HORIZONTAL:
                childLeft = (r - l - width) / 2 + l + lp.leftMargin - lp.rightMargin;
                break;
            case Gravity.END:
                childLeft = r - width - lp.rightMargin;
                break;
            case Gravity.START:
            default:
                childLeft = l + lp.leftMargin;
        }

        v.layout(childLeft, top, childLeft + width, top + height);
    }

    /**
     * Each attribute is applied only when present in XML, otherwise the inflated layout's value
     * stays; the array is recycled in finally even if a lookup throws.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray attr = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.FloatingLabelView, 0, 0
        );

        try {
            if (attr.hasValue(R.styleable.FloatingLabelView_floatingLabel)) {
                labelText.setText(attr.getString(R.styleable.FloatingLabelView_floatingLabel));
            }

            if (attr.hasValue(R.styleable.FloatingLabelView_floatingLabelColor)) {
                labelColor = attr.getColor(R.styleable.FloatingLabelView_floatingLabelColor, Color.BLACK);
                labelText.setTextColor(labelColor);
            }

            if (attr.hasValue(R.styleable.FloatingLabelView_floatingLabelSize)) {
                // getDimension returns pixels, so setTextSize uses COMPLEX_UNIT_PX and the 12sp
                // fallback is converted to pixels to match.
                float labelSizeDefault = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        12, context.getResources().getDisplayMetrics());

                labelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, attr.getDimension(
                        R.styleable.FloatingLabelView_floatingLabelSize, labelSizeDefault
                ));
            }

            if (attr.hasValue(R.styleable.FloatingLabelView_inputHintColor)) {
                inputHintColor = attr.getColor(R.styleable.FloatingLabelView_inputHintColor, Color.BLACK);

                // Overrides the label color set from floatingLabelColor just above, so a
                // configured hint color wins for the initial label.
                labelText.setTextColor(inputHintColor);
                input.setHintTextColor(inputHintColor);
            }

            if (attr.hasValue(R.styleable.FloatingLabelView_inputTextColor)) {
                input.setTextColor(
                        attr.getColor(R.styleable.FloatingLabelView_inputTextColor, Color.BLACK)
                );
            }

            if (attr.hasValue(R.styleable.FloatingLabelView_inputTextSize)) {
                float inputSizeDefault = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        16, context.getResources().getDisplayMetrics());

                input.setTextSize(TypedValue.COMPLEX_UNIT_PX, attr.getDimension(
                        R.styleable.FloatingLabelView_inputTextSize, inputSizeDefault
                ));
            }

            if (attr.hasValue(R.styleable.FloatingLabelView_android_maxLength)) {
                int maxLength = attr.getInt(R.styleable.FloatingLabelView_android_maxLength, Integer.MAX_VALUE);
                // Replaces every filter on the input with this single LengthFilter.
                input.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
            }

            if (attr.hasValue(R.styleable.FloatingLabelView_android_inputType)) {
                input.setInputType(attr.getInt(R.styleable.FloatingLabelView_android_inputType, InputType.TYPE_NULL));
            }

            if (attr.hasValue(R.styleable.FloatingLabelView_android_imeOptions)) {
                input.setImeOptions(attr.getInt(R.styleable.FloatingLabelView_android_imeOptions, EditorInfo.IME_ACTION_NONE));
            }
        } finally {
            attr.recycle();
        }
    }

    /**
     * Called from the constructor through init, before the subclass's own fields are initialized,
     * so an implementation should return a constant resource id.
     */
    protected abstract int getLayoutResource();

    /**
     * Added watchers run alongside the internal EditTextWatcher, not in place of it.
     */
    public void addTextWatcher(TextWatcher watcher) {
        input.addTextChangedListener(watcher);
    }

    public T getInput() {
        return input;
    }

    public Editable getText() {
        return input.getText();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int pl = getPaddingLeft();
        // r - l is this view's width; children are placed in this view's own coordinates, starting
        // inside the padding.
        int pr = r - l - getPaddingRight();

        int labelTopPos = getPaddingTop();

        layoutChild(labelText, pl, labelTopPos, pr);
        // The input's top is the top padding plus the label's measured height, e.g. 8 + 20 = 28
        // before its own top margin; the label's margins do not move it.
        layoutChild(input, pl, labelTopPos + labelText.getMeasuredHeight(), pr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Child state kept by onRestoreInstanceState is applied here, once, before the children
        // are measured.
        if (savedState != null) {
            Parcelable labelState = savedState.getParcelable(labelStateKey);
            labelText.onRestoreInstanceState(labelState);

            Parcelable inputState = savedState.getParcelable(inputStateKey);
            input.onRestoreInstanceState(inputState);

            savedState = null;
        }

        // Both children are measured against this view's full specs; the stacked total is worked
        // out in measureHeight.
        measureChild(labelText, widthMeasureSpec, heightMeasureSpec);
        measureChild(input, widthMeasureSpec, heightMeasureSpec);

        setMeasuredDimension(
                measureWidth(widthMeasureSpec),
                measureHeight(heightMeasureSpec)
        );
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Only a Bundle carrying tagStateKey is treated as this view's state; anything else goes
        // to FrameLayout unchanged.
        if (state instanceof Bundle &&
                ((Bundle) state).getBoolean(tagStateKey, false)) {

            Bundle bundleState = (Bundle) state;
            savedState = bundleState;

            // The parent's part is restored now; the label and input parts wait in savedState for
            // onMeasure.
            super.onRestoreInstanceState(bundleState.getParcelable(parentStateKey));

        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();

        // The children's states are saved explicitly inside this view's bundle, each under its own
        // key, next to the parent's state.
        Bundle bundleState = new Bundle();
        bundleState.putParcelable(inputStateKey, input.onSaveInstanceState());
        bundleState.putParcelable(labelStateKey, labelText.onSaveInstanceState());
        bundleState.putParcelable(parentStateKey, superState);
        bundleState.putBoolean(tagStateKey, true);

        return bundleState;
    }

    public void setInputError(String error) {
        input.setError(error);
    }

    public void setInputHintTextColor(int hintTextColor) {
        // Recording the color makes the watcher use it from the next edit on; the label is
        // recolored now only while the input is empty, the same rule the watcher keeps.
        inputHintColor = hintTextColor;

        input.setHintTextColor(hintTextColor);
        if (TextUtils.isEmpty(input.getText())) {
            // only the label
            labelText.setTextColor(hintTextColor);
        }
    }

    public void setInputOnEditorActionListener(TextView.OnEditorActionListener listener) {
        input.setOnEditorActionListener(listener);
    }

    public void setInputSelection(int pos) {
        input.setSelection(pos);
    }

    public void setInputTextColor(int textColor) {
        input.setTextColor(textColor);
    }

    public void setLabelTextColor(int textColor) {
        // Applied to the label at once, even while the input is empty and a hint color is set; the
        // next edit lets the watcher choose between the two again.
        labelColor = textColor;
        labelText.setTextColor(labelColor);
    }

    public void setText(String text) {
        input.setText(text);
    }

}
