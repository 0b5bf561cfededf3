/*
 * Lets radio buttons spread over several TableRows behave as one group. Each row added through
 * either addView overload has its RadioButton children given this table as touch listener, and a
 * checked one becomes checkedButton. On touch release, the previous button is unchecked, the
 * touched one is checked and recorded, and the listener given to setOnClickListener is notified.
 */
package org.fenrevio.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TableLayout;
import android.widget.TableRow;

public class RadioGroupTable extends TableLayout implements OnTouchListener {

	private RadioButton checkedButton;
	private OnClickListener clickListener;

	public RadioGroupTable(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setOnClickListener(OnClickListener listener) {
		this.clickListener = listener;
	}

	@Override
	public void addView(View child, ViewGroup.LayoutParams params) {
		super.addView(child, params);
		// Every child must be a TableRow, or this cast throws ClassCastException. Buttons added to
		// a row after the row joins the table are not wired.
		TableRow r = (TableRow) child;
		setChildrenOnClickListener(r);
	}

	private void setChildrenOnClickListener(TableRow r) {
		int c = r.getChildCount();
		for (int i = 0; i < c; i++) {
			View v = r.getChildAt(i);
			if (v instanceof RadioButton) {
				v.setOnTouchListener(this);
				RadioButton rb = (RadioButton) v;
				if (rb.isChecked()) {
					checkedButton = rb;
				}
			}
		}
	}

	public int getCheckedRadioButtonId() {
		return checkedButton != null ? checkedButton.getId() : -1;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			RadioButton clickedButton = (RadioButton) v;
			if (checkedButton != null && checkedButton.isChecked()) {
				if (clickedButton != checkedButton) {
					checkedButton.setChecked(false);
				}
			}
			if (checkedButton == clickedButton) {
				return false;
			}
			clickedButton.setChecked(true);
			checkedButton = clickedButton;
			if (clickListener != null) {
				clickListener.onClick(v);
			}
		}
		// Returning false lets the button's own touch handling still run.
		return false;
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		super.addView(child, index, params);
		TableRow r = (TableRow) child;
		setChildrenOnClickListener(r);
	}
}
