/*
 * Keeps a quantity shown in a TextView within minNum to maxNum, which default to 1 and
 * Integer.MAX_VALUE. The minus and plus buttons step the text by one on each click, and also
 * repeatedly while held through LongPressLogic. Every text change, whether typed or set here, runs
 * rollbackNumber, which clamps the value, rewrites the text when it is out of range and reports
 * the result to the listener. bindEvent must be called before any click or text change, since both
 * paths read numberTxt.
 */
package com.obritor.common.logic;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

/**
 * 购物车数量处理
 */
public class NumberDealLogic implements View.OnClickListener, TextWatcher {

    private TextView numberTxt;
    private View lessBtn;
    private View moreBtn;
    private int minNum = 1;
    private int maxNum = Integer.MAX_VALUE;
    private OnNumberChangeListener onNumberChangeListener;

    /**
     * Attaching LongPressLogic replaces any touch and long-click listeners the buttons already
     * had.
     */
    public void bindEvent(View lessBtn, View moreBtn, TextView numberTxt) {
        lessBtn.setOnClickListener(this);
        moreBtn.setOnClickListener(this);
        this.numberTxt = numberTxt;
        this.lessBtn = lessBtn;
        this.moreBtn = moreBtn;
        numberTxt.addTextChangedListener(this);
        //添加长按检测, 使其持续触发
        LongPressLogic.bindLongPressListener(new LongPressLogic.OnLongPressResponse() {
            @Override
            public void onResponse(View v) {
                onClick(v);
            }
        }, lessBtn, moreBtn);
    }

    /**
     * New bounds are not applied to the current text until that text next changes; setMaxNum
     * behaves the same way.
     */
    public NumberDealLogic setMinNum(int minNum) {
        this.minNum = minNum;
        return this;
    }

    public NumberDealLogic setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Cleared text counts as minNum, as in rollbackNumber; any other text must parse as an int.
        String numberStr = numberTxt.getText().toString();
        int number = TextUtils.isEmpty(numberStr) ? minNum : Integer.parseInt(numberStr);
        // Example: with text 5 and maxNum 5, plus does nothing; minus sets 4, which runs the
        // watcher and notifies the listener.
        if (v == moreBtn && number + 1 <= maxNum) {
            numberTxt.setText(String.valueOf(number+1));
        } else if (v == lessBtn && number - 1 >= minNum) {
            numberTxt.setText(String.valueOf(number-1));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //需要处理输入的内容
        rollbackNumber();
    }

    private void rollbackNumber() {
        String numberStr = numberTxt.getText().toString();
        int number = minNum;
        // Empty text, or text with any non-digit such as a minus sign, falls back to minNum
        // without rewriting the text, so the listener gets minNum while the field still shows the
        // input.
        if (!TextUtils.isEmpty(numberStr) && TextUtils.isDigitsOnly(numberStr)) {
            //纯数字
            try {
                number = Integer.parseInt(numberStr);
            } catch (NumberFormatException e) {
                // Digits past int range are over any maxNum, so the text is rewritten to it.
                number = maxNum;
                numberTxt.setText(String.valueOf(number));
            }
        }
        // Setting text inside the watcher re-enters onTextChanged; the nested call sees an
        // in-range value, so recursion stops after one level, and the listener can be told the
        // same number twice.
        if (number > maxNum) {
            number = maxNum;
            numberTxt.setText(String.valueOf(number));
        }
        // Example with minNum 1: typing 0 gives number 0, so the text is reset to 1.
        if (number < minNum) {
            number = minNum;
            numberTxt.setText(String.valueOf(number));
        }
        // Called on every text change, including changes to the same value.
        if (onNumberChangeListener != null){
            onNumberChangeListener.onNumberChange(number);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public void setOnNumberChangeListener(OnNumberChangeListener onNumberChangeListener) {
        this.onNumberChangeListener = onNumberChangeListener;
    }

    public interface OnNumberChangeListener {
        void onNumberChange(int number);
    }
}
