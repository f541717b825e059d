/*
 * ListView whose header, added through addHeaderView, is hidden by a negative top padding equal to
 * its inner height and revealed by dragging down while the first row is visible. Touch moves drive
 * the state: a short pull is TOP_REFRESHING, a pull past the header height plus 20 px is
 * RELEASE_TO_REFRESH, and lifting the finger there switches to REFRESHING and calls the listener.
 * finishRefresh or setLastUpdateTime then moves to REFRESH_DONE and hides the header.
 * addHeaderView must run before any touch or startRefresh, because it looks up the views that
 * updateHeaderState uses.
 */
package com.fensaria.childplayer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fensaria.childplayer.R;

public class PullToRefreshListView extends ListView implements
		AbsListView.OnScrollListener {
	// 滑动到顶部
	private static final int TOP_REFRESHING = 0;
	// 释放开始刷新
	private static final int RELEASE_TO_REFRESH = 1;
	// 刷新中
	private static final int REFRESHING = 2;
	// 刷新完成
	private static final int REFRESH_DONE = 3;

	// 滑动到顶部时的状态
	private int state;
	
	// 顶部View
	private LinearLayout headView;
	private View headerInner;
	private ImageView arrowImage;
	private ProgressBar progressBar;
	// 箭头动画向上方向
	private RotateAnimation flipUpAnimation;
	// 箭头动画向下方向
	private RotateAnimation flipDownAnimation;

	// 顶部View的高度
	private int headerHeight;
	// 顶部内容
	private TextView statusText;
	// 显示上次更新时间
	private TextView lastUpdateText;

	// 是否滑动到顶部
	private boolean pulling = false;

	// 手势检测器
	private GestureDetector gestureDetector;
	// 刷新监听器
	public OnRefreshListener refreshListener;
	/**
	 * Y at which the current pull started; onTouchEvent measures the pull as currentY minus this
	 * value.
	 */
	private int touchStartY;
	/**
	 * Set when RELEASE_TO_REFRESH is entered, so that dropping back to TOP_REFRESHING plays the
	 * arrow's down animation once; cleared when the finger is lifted.
	 */
	private boolean needsFlipBack;
	/**
	 * Last scroll state from onScrollStateChanged; RELEASE_TO_REFRESH is reached only while it is
	 * SCROLL_STATE_TOUCH_SCROLL.
	 */
	private int scrollState;
	private int scrollFirstVisible;
	private PullToRefreshListView currentInstance = null;
	/**
	 * Header's top padding from its layout, restored while refreshing so the whole header shows.
	 */
	private int initialPaddingTop;

	public PullToRefreshListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		currentInstance = this;
		init(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		currentInstance = this;
		init(context);
	}

	public PullToRefreshListView(Context context) {
		super(context);
		currentInstance = this;
		init(context);
	}

	private void init(Context context) {
		// touch事件检测器
		gestureDetector = new GestureDetector(
				new PullGestureListener(this));
		// Long press is disabled so that a slow, held pull is not reported by the detector as a
		// long press.
		gestureDetector.setIsLongpressEnabled(false);

		// 向上方向箭头的动画
		flipUpAnimation = new RotateAnimation(0.0F, -180.0F,
				Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF,
				0.5F);
		flipUpAnimation.setInterpolator(new LinearInterpolator());
		flipUpAnimation.setDuration(100L);
		// fillAfter keeps the arrow at its end angle after the 100 ms rotation about its centre,
		// so it stays pointing up until flipDownAnimation runs.
		flipUpAnimation.setFillAfter(true);

		// 向下方向箭头的动画
		flipDownAnimation = new RotateAnimation(-180.0F, 0.0F,
				Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF,
				0.5F);
		flipDownAnimation.setInterpolator(new LinearInterpolator());
		flipDownAnimation.setDuration(100L);
		flipDownAnimation.setFillAfter(true);
	}

	/**
	 * 更新显示状态
	 */
	private void updateHeaderState() {
		switch (state) {
		case TOP_REFRESHING:
			progressBar.setVisibility(View.GONE);
			statusText.setVisibility(View.VISIBLE);
			lastUpdateText.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.VISIBLE);
			
			// needsFlipBack is set only after RELEASE_TO_REFRESH was entered during the current
			// touch, so the down animation plays only after the arrow has been flipped up.
			if (needsFlipBack) {
				needsFlipBack = false;
				arrowImage.clearAnimation();
				arrowImage.startAnimation(flipDownAnimation);
			}
			
			statusText.setText(R.string.top_refreshing);
			break;
		case RELEASE_TO_REFRESH:
			arrowImage.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			statusText.setVisibility(View.VISIBLE);
			lastUpdateText.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			arrowImage.startAnimation(flipUpAnimation);
			statusText.setText(R.string.release_refresh);
			break;
		case REFRESHING:
			// Restoring the original top padding undoes the negative padding, so the full header
			// with its progress bar stays visible for the whole refresh.
			headView.setPadding(headView.getPaddingLeft(), initialPaddingTop,
					headView.getPaddingRight(), headView.getPaddingBottom());
			headView.invalidate();

			progressBar.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.GONE);
			statusText.setText(R.string.refreshing);
			lastUpdateText.setVisibility(View.GONE);
			break;
		case REFRESH_DONE:
			headView.invalidate();

			progressBar.setVisibility(View.GONE);
			arrowImage.clearAnimation();
			arrowImage.setImageResource(R.drawable.default_header_arrow);
			statusText.setText(R.string.top_refreshing);
			lastUpdateText.setVisibility(View.VISIBLE);
			//隐藏header
			measureView(headerInner);
			headView.setPadding(headView.getPaddingLeft(), -1 * headerInner.getMeasuredHeight(),
					headView.getPaddingRight(), headView.getPaddingBottom());
			break;
		}
	}

	/**
	 * 不经下拉，直接开始刷新
	 */
	public void startRefresh(){
		// Scrolls to the first row so that the header, opened by REFRESHING, is on screen.
		setSelection(0);
		state = REFRESHING;
		// 更新headView的显示状态
		updateHeaderState();
		// 通知监听器开始刷新
		notifyRefreshListener();
	}
	
	/**
	 * 更新最后更新时间
	 * @param time
	 */
	public void setLastUpdateTime(String time) {
		lastUpdateText.setText(time);
		// Setting the time also ends the refresh, so a caller can finish with this one call.
		finishRefresh();
	}

	@Override
	public void addHeaderView(View v) {
		// The cast requires a LinearLayout, and the header must contain each default_header id
		// looked up below.
		headView = (LinearLayout)v;
		headerInner = headView.findViewById(R.id.default_header_inner);
		arrowImage = ((ImageView) headView
				.findViewById(R.id.default_header_arrow));
		
		// headView相关的初始化
		arrowImage.setMinimumWidth(50);
		arrowImage.setMinimumHeight(50);

		progressBar = ((ProgressBar) headView
				.findViewById(R.id.default_header_progressbar));
		statusText = ((TextView) headView
				.findViewById(R.id.default_header_text));
		lastUpdateText = ((TextView) headView
				.findViewById(R.id.default_header_last_updated_text));

		initialPaddingTop = headView.getPaddingTop();
		// The header has not been laid out yet, so measureView gives it its natural height;
		// headerHeight comes from the inner view, and a header 80 px high starts with top padding
		// -80.
		measureView(headView);
		headerHeight = headerInner.getMeasuredHeight();
		headView.setPadding(headView.getPaddingLeft(), -1 * headerHeight,
				headView.getPaddingRight(),
				headView.getPaddingBottom());
		headView.invalidate();
		
		// ListView keeps a single scroll listener, so setting another one later stops the updates
		// to scrollFirstVisible and scrollState that pulling depends on.
		this.setOnScrollListener(this);
		super.addHeaderView(headView);
	}

	public void finishRefresh() {
		state = REFRESH_DONE;
		updateHeaderState();
	}

	/**
	 * 通知监听器开始刷新
	 */
	public void notifyRefreshListener() {
		if (refreshListener != null) {
			refreshListener.onRefresh();
		}
	}

	public LinearLayout getHeadView() {
		return headView;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		// The superclass call runs only for its side effects; the gesture detector's result
		// decides whether the touch is taken from the child rows.
		super.onInterceptTouchEvent(e);

		// 向gestureDetector传送Touch事件
		return gestureDetector.onTouchEvent(e);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		scrollFirstVisible = firstVisibleItem;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		this.scrollState = scrollState;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch(event.getAction()){
		case MotionEvent.ACTION_DOWN:
			//判断当前滚动条是否处于最顶部
			if(scrollFirstVisible == 0 && !pulling){
				touchStartY = (int)event.getY();
				// 确认为可向下拉，滚动条处于最顶端并touch是按下为true
				pulling = true;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			int currentY = (int)event.getY();

            // A pull can also begin during a move: once the list reaches its first row, the
            // current Y becomes the starting point.
            if (!pulling
                && scrollFirstVisible == 0)
            {
              this.pulling = true;
              this.touchStartY = currentY;
            }
            // 如果state是REFRESHING，即正在刷新，就不进行状态更新
            if (state == REFRESHING || !pulling) break;
            // 如果上次state是RELEASE_TO_REFRESH
            if (state == RELEASE_TO_REFRESH)
            {
				// Example with headerHeight 80: a drag of 60 px drops back to TOP_REFRESHING, a
				// drag of 0 or less hides the header, and only 100 px or more keeps
				// RELEASE_TO_REFRESH.
				if ((currentY - touchStartY < headerHeight + 20)
					&& currentY - touchStartY > 0) {
					// 下拉距离不足headerHeight+20，回到下拉状态
					state = TOP_REFRESHING;
					updateHeaderState();
				} else if(currentY - touchStartY <= 0){
					// 没有下拉的话，更新刷新状态到刷新完成
					state = REFRESH_DONE;
					updateHeaderState();
				}
            }
			// 下拉距离大于headerHeight和20的和的话
			else if (state == TOP_REFRESHING) {
				// Example with headerHeight 80: a drag of 100 px or more while the list is in
				// touch scroll moves to RELEASE_TO_REFRESH; moving back to or above the start
				// hides the header.
				if (currentY - touchStartY >= headerHeight + 20 && scrollState == SCROLL_STATE_TOUCH_SCROLL) {
					
					state = RELEASE_TO_REFRESH;
					needsFlipBack = true;
					// 更新可刷新状态到可刷新的状态
					updateHeaderState();
				} else if(currentY - touchStartY <= 0){
					state = REFRESH_DONE;
					updateHeaderState();
				}
			}
			// 如果刷新状态是刷新完成
			else if (state == REFRESH_DONE) {
				// 且下拉了的话，更新刷新状态到刷新状态
				if (currentY - touchStartY > 0) {
					state = TOP_REFRESHING;
					updateHeaderState();
				}
			}

			// TOP_REFRESHING状态 更新headView的size
			if (state == TOP_REFRESHING) {
				// A padding of drag minus headerHeight reveals exactly the dragged distance: with
				// headerHeight 80, a drag of 30 gives -50 and shows 30 px of header.
				headView.setPadding(headView.getPaddingLeft(),
					(currentY - touchStartY) - headerHeight, headView.getPaddingRight(),
					headView.getPaddingBottom());
				headView.invalidate();
			}

			// RELEASE_TO_REFRESH状态 更新headView的size
			if (state == RELEASE_TO_REFRESH) {
				headView.setPadding(headView.getPaddingLeft(), (currentY - touchStartY)
					- headerHeight, headView.getPaddingRight(),
					headView.getPaddingBottom());
				headView.invalidate();
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// 当前刷新状态不是REFRESHING或REFRESH_DONE时
			if (state != REFRESHING && state != REFRESH_DONE) {
				// 刷新完成
				if (state == TOP_REFRESHING) {
					// Lifting the finger before the threshold hides the header without refreshing.
					state = REFRESH_DONE;
					updateHeaderState();
				}
				// 释放状态
				else if (state == RELEASE_TO_REFRESH) {
					// Lifting the finger past the threshold starts the refresh; the header stays
					// open until finishRefresh runs.
					state = REFRESHING;
					updateHeaderState();
					// 通知监听器开始刷新
					notifyRefreshListener();
				}
			}
			
			pulling = false;
			needsFlipBack = false;
			break;
		default:
			break;
		}
		// The superclass still handles every event, so the list keeps scrolling normally while the
		// header is pulled.
		return super.onTouchEvent(event);
	}

	/**
	 * 测量View的宽、高
	 * @param child
	 */
	private void measureView(View child) {
		ViewGroup.LayoutParams params = child.getLayoutParams();
		if (params == null)
			params = 
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		int childWidthSpec = ViewGroup.getChildMeasureSpec(
				0, 0, params.width);
		int lpHeight = params.height;
		int childHeightSpec;
		// A positive layout height is used exactly; otherwise the height is left unconstrained so
		// the view reports the height its content needs.
		if (lpHeight > 0)
			childHeightSpec = View.MeasureSpec.makeMeasureSpec(lpHeight,
					View.MeasureSpec.EXACTLY);
		else
			childHeightSpec = View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED);
		child.measure(childWidthSpec, childHeightSpec);
	}

	public void setHeadView(LinearLayout headView) {
		this.headView = headView;
	}

	public void setOnRefreshListener(OnRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}
}
