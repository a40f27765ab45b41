package cn.zallelio.communityhospital.until;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots under a pager, one a page, the current one lit.
 */
public class PageIndicatorView extends View {

	private int totalPage;
	private int currentPage;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float radius;
	private final float gap;

	public PageIndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		radius = 4 * density;
		gap = 8 * density;
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
		if (currentPage >= totalPage) {
			currentPage = 0;
		}
		requestLayout();
		invalidate();
	}

	public void setPageCount(int pageCount) {
		setTotalPage(pageCount);
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = (int) (totalPage * 2 * radius + Math.max(totalPage - 1, 0) * gap) + getPaddingLeft() + getPaddingRight();
		int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float rowWidth = totalPage * 2 * radius + Math.max(totalPage - 1, 0) * gap;
		float x = (getWidth() - rowWidth) / 2 + radius;
		float y = getHeight() / 2f;
		for (int i = 0; i < totalPage; i++) {
			paint.setColor(i == currentPage ? Color.WHITE : Color.GRAY);
			canvas.drawCircle(x, y, radius, paint);
			x += 2 * radius + gap;
		}
	}
}
