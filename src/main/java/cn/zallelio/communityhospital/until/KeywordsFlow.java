package cn.zallelio.communityhospital.until;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The hot keywords of the search screen, laid out left to right and wrapped onto new lines. Each
 * keyword is a TextView tagged with its text, handed to the click listener when tapped.
 */
public class KeywordsFlow extends ViewGroup {
	public static final int MAX = 15;
	private static final int[] COLORS = { 0xFF2E7DC8, 0xFFE0603A, 0xFF3A9E5C, 0xFF8A56C2, 0xFFC8962E };

	private final List<String> keywords = new ArrayList<String>();
	private View.OnClickListener keywordClickListener;
	private final int gap;

	public KeywordsFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
	}

	public void clearKeywords() {
		keywords.clear();
		removeAllViews();
	}

	/** Adds a keyword for the next showKeywords; false once MAX are held or for an empty one. */
	public boolean feedKeyword(String keyword) {
		if (keywords.size() >= MAX || StringUtils.isEmpty(keyword))
			return false;
		keywords.add(keyword);
		return true;
	}

	public void setKeywordClickListener(View.OnClickListener listener) {
		keywordClickListener = listener;
	}

	/** Shows the fed keywords in place of those shown before. */
	public void showKeywords() {
		removeAllViews();
		for (int i = 0; i < keywords.size(); i++) {
			TextView view = new TextView(getContext());
			view.setText(keywords.get(i));
			view.setTag(keywords.get(i));
			view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14 + (i % 3) * 2);
			view.setTextColor(COLORS[i % COLORS.length]);
			view.setBackgroundColor(Color.TRANSPARENT);
			view.setPadding(gap / 2, gap / 2, gap / 2, gap / 2);
			view.setOnClickListener(keywordClickListener);
			addView(view);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED)
			width = Integer.MAX_VALUE;
		int x = gap, y = gap, lineHeight = 0, widest = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.measure(MeasureSpec.makeMeasureSpec(Math.max(width - 2 * gap, 0), MeasureSpec.AT_MOST),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			if (x > gap && x + child.getMeasuredWidth() + gap > width) {
				x = gap;
				y += lineHeight + gap;
				lineHeight = 0;
			}
			x += child.getMeasuredWidth() + gap;
			widest = Math.max(widest, x);
			lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
		}
		setMeasuredDimension(resolveSize(widest, widthMeasureSpec), resolveSize(y + lineHeight + gap, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		int x = gap, y = gap, lineHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
			if (x > gap && x + w + gap > width) {
				x = gap;
				y += lineHeight + gap;
				lineHeight = 0;
			}
			child.layout(x, y, x + w, y + h);
			x += w + gap;
			lineHeight = Math.max(lineHeight, h);
		}
	}
}
