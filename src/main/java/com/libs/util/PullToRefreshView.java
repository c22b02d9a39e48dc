/*
 * ListView with a pull-down header that triggers a refresh. init inflates the header and hides it
 * with a negative top padding equal to its height, then installs the Touch listener. At the list
 * top, a downward drag moves the state from DONE to PULL_To_REFRESH to RELEASE_To_REFRESH, and
 * calculate maps the drag distance to header padding. Releasing in RELEASE_To_REFRESH switches to
 * REFRESHING and calls the listener. onRefreshComplete then returns to DONE and animates the
 * header shut. BarAnimation eases the padding toward targetPadding.
 */
package com.libs.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class PullToRefreshView extends ListView {

	public final static int RELEASE_To_REFRESH = 0;
	public final static int PULL_To_REFRESH = 1;
	public final static int REFRESHING = 2;
	public final static int DONE = 3;
	public final static int LOADING = 4;

	// 实际的padding的距离与界面上偏移距离的比例
	private final static int RATIO = 3;

	private LinearLayout mRefreshView;
	private TextView mRefreshViewText;
	private ProgressBar mRefreshViewProgress;
	/**
	 * Header top padding that BarAnimation reads and writes on each frame.
	 */
	private float currentPadding;
	private int headContentHeight;
	private Context context;

	/**
	 * -1 means no start point has been recorded for the current gesture; UP and CANCEL reset it.
	 */
	private int startY = -1;
	private int startX;
	private int upX;
	private int tempY;
	private boolean isRecoredDown;
	/**
	 * True once the gesture has reached the list top moving down, which lets the drag move the
	 * header.
	 */
	private boolean isRecoredUp;
	private boolean isBack;
	private boolean canReturn;

	private int state;
	private float targetPadding;
	private boolean isRefreshable = true;
	private OnRefreshListener refreshListener;
	
	/**
	 * Once set by delHeardView, gestures can no longer start a pull, although the header view
	 * stays in the list.
	 */
	private boolean isRemoveHeader = false;

	protected BarAnimation anim;

	public PullToRefreshView(Context context) {
		super(context);
		init(context);
	}

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		anim = new BarAnimation();
		anim.setDuration(500);
		
		LayoutInflater inflater = LayoutInflater.from(context);
		mRefreshView = (LinearLayout) inflater.inflate(R.layout.pull_to_refresh_headercopy, null);

		mRefreshViewText = (TextView) mRefreshView.findViewById(R.id.pull_to_refresh_text);
		mRefreshViewProgress = (ProgressBar) mRefreshView.findViewById(R.id.pull_to_refresh_progress);

		addHeaderView(mRefreshView);

		// measure(0, 0) passes UNSPECIFIED specs, so the header reports its natural height, which
		// is then used to hide it fully.
		mRefreshView.measure(0, 0);
		headContentHeight = mRefreshView.getMeasuredHeight();
		mRefreshView.setPadding(0, -1 * headContentHeight, 0, 0);

		mRefreshView.invalidate();
		super.setOnTouchListener(new Touch());
	}

	public class BarAnimation extends Animation {
		@Override
		protected void applyTransformation(float interpolatedTime,
				Transformation t) {
			super.applyTransformation(interpolatedTime, t);
			// Each frame covers the interpolated fraction of the remaining gap from the latest
			// padding, so the steps compound. Example: from -90 toward -60 at time 0.5, the
			// padding becomes -75.
			currentPadding = (targetPadding - currentPadding) * interpolatedTime + currentPadding;
			mRefreshView.setPadding(0, (int) currentPadding, 0,
					0);
			// Progress visibility is settled only on the last frame, using the state at that
			// moment.
			if (interpolatedTime == 1) {
				if (state == REFRESHING) {
					mRefreshViewProgress.setVisibility(View.VISIBLE);
				} else {
					mRefreshViewProgress.setVisibility(View.INVISIBLE);
				}
			}
		}
	}

	public void delHeardView(){
		this.isRemoveHeader = true;
	}
	
	/**
	 * listview滑动到列表头
	 * @return
	 */
	private boolean isHeard(int dealy){
		boolean isHeard = false;
		if(getChildAt(0)!=null){
			int firstVisiblePostion = getFirstVisiblePosition(); 
			int firstTop =  getChildAt(0).getTop();
			int effectivePaddingTop = getListPaddingTop() ;
			int spaceAbove = effectivePaddingTop -firstTop;
	        
			if(firstVisiblePostion == 0 && spaceAbove <= 0 && dealy<0){
				isHeard = true;
			}
		}
		return isHeard;
	}
	
	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	/**
	 * Callers set state first. PULL and RELEASE only change the label, because the padding follows
	 * the finger in onTouch. REFRESHING animates to two thirds hidden and DONE to fully hidden;
	 * for example, a 90 px header gives targets -60 and -90.
	 */
	public void changeHeaderViewByState() {
		switch (state) {
		case RELEASE_To_REFRESH:
			mRefreshViewText.setText(R.string.pull_to_refresh_release_label);
			break;
		case PULL_To_REFRESH:
			mRefreshViewText.setText(R.string.pull_to_refresh_pull_label);
			break;
		case REFRESHING:
			// Any running animation is stopped, and the padding is re-read so the new animation
			// starts from where the header actually is.
			clearAnimation();
			targetPadding = -1 * headContentHeight * 2 / 3;
			currentPadding = mRefreshView.getPaddingTop();
			startAnimation(anim);
			mRefreshViewProgress.setVisibility(View.VISIBLE);
			mRefreshViewText.setText(R.string.pull_to_refresh_refreshing_label);
			break;
		case DONE:
			clearAnimation();
			targetPadding = -1 * (headContentHeight);
			currentPadding = mRefreshView.getPaddingTop();
			startAnimation(anim);
			
			mRefreshViewText.setText(R.string.pull_to_refresh_tap_label);
			break;
		}
	}

	public void setonRefreshListener(OnRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
		// Setting a listener also re-enables pulling.
		isRefreshable = true;
	}

	public interface OnRefreshListener {
		public void onRefresh();
	}

	/**
	 * Call this when refresh work ends: it hides the header and returns to DONE so a new pull can
	 * start.
	 */
	public void onRefreshComplete() {
		state = DONE;
		changeHeaderViewByState();
		invalidate();
	}

	private void onRefresh() {
		if (refreshListener != null) {
			refreshListener.onRefresh();
		}
	}

	public boolean isRefreshable() {
		return isRefreshable;
	}

	public void setRefreshable(boolean isRefreshable) {
		this.isRefreshable = isRefreshable;
	}
	
	int count = 0;
	
	class Touch implements OnTouchListener{
		/**
		 * Ensures the cancel event below is sent only once per gesture; DOWN, UP and CANCEL reset
		 * it.
		 */
		private boolean isFirst = true;

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			
			boolean isIntercept = true;
			if (isRefreshable) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					isFirst = true;
					startY = (int) event.getY();
					if(isHeard(0) && !isRecoredUp && !isRemoveHeader){
						isRecoredUp = true;
					}
					break;

				case MotionEvent.ACTION_UP:
					isFirst = true;
					upX = (int) event.getX();
					// A short pull collapses to DONE, and a far one becomes REFRESHING and calls
					// the listener; release is ignored while REFRESHING or LOADING.
					if (state != REFRESHING && state != LOADING  && isRecoredUp) {
						if (state == PULL_To_REFRESH) {
							state = DONE;
							changeHeaderViewByState();
						}
						if (state == RELEASE_To_REFRESH) {
							state = REFRESHING;
							changeHeaderViewByState();
							onRefresh();
						}
					}
					
					if (state != REFRESHING && state != LOADING  && isRecoredDown) {
						if (state == PULL_To_REFRESH) {
							state = DONE;
						}
						if (state == RELEASE_To_REFRESH) {
							state = REFRESHING;
							onRefresh();
						}
					}

					// Clears the per-gesture tracking so the next gesture starts fresh.
					upX = 0;
					startX = 0;
					isRecoredUp = false;
					isRecoredDown = false;
					isBack = false;
					startY = -1;
					break;
				case MotionEvent.ACTION_MOVE:
					// DOWN may not have recorded a start, so the first MOVE does it.
					if (startY == -1) {
						startY = (int) event.getY();
					}
					if(startX == 0){
						startX = (int) event.getX();
					}
					tempY = (int) event.getY();
					
					// Pulling begins here, so the distance is measured from this point rather than
					// from DOWN.
					if (!isRecoredUp && isHeard(startY - tempY) && !isRemoveHeader) {
						isRecoredUp = true;
						startY = tempY;
					}
					if (state != REFRESHING && isRecoredUp
							&& state != LOADING) {
						
						// Half the header height, after easing, separates PULL from RELEASE, and
						// moving back to or above the start returns to DONE.
						if (state == RELEASE_To_REFRESH) {
							canReturn = true;
							if ((calculate(tempY, startY) < headContentHeight / 2)
									&& (tempY - startY) > 0) {
								state = PULL_To_REFRESH;
								changeHeaderViewByState();
							} else if (tempY - startY <= 0) {
								state = DONE;
								changeHeaderViewByState();
							}
						} else if (state == PULL_To_REFRESH) {
							canReturn = true;
							if (calculate(tempY, startY) >= headContentHeight / 2) {
								state = RELEASE_To_REFRESH;
								isBack = true;
								changeHeaderViewByState();
							} else if (tempY - startY <= 0) {
								state = DONE;
								changeHeaderViewByState();
							}
						} else if (state == DONE) {
							// Any non-negative move enters PULL; moving up drops isRecoredUp so
							// the list scrolls normally.
							if (tempY - startY >= 0) {
								state = PULL_To_REFRESH;
								changeHeaderViewByState();
							}else{
								isRecoredUp = false;
							}
						}

						if (state == PULL_To_REFRESH) {
							// On the first PULL frame, a copy of the event marked ACTION_CANCEL is
							// sent to the list, so it drops its own scroll and press tracking
							// before the header takes the drag.
							if(isFirst){
								isFirst = false;
								MotionEvent cancelEvent = MotionEvent.obtain(event);
								cancelEvent.setAction(MotionEvent.ACTION_CANCEL |
										(event.getActionIndex() << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
								onTouchEvent(cancelEvent);
							}
							// Example: a 90 px header and a 100 px drag give -90 + 39 = -51.
							mRefreshView.setPadding(
									0,
									-1
											* headContentHeight
											+ calculate(tempY, startY), 0,
									0);

						}
						if (state == RELEASE_To_REFRESH) {
							// In RELEASE the padding stops at 0, so the header is fully shown but
							// never pushed further down.
							if(calculate(tempY, startY)-headContentHeight<=0){
								mRefreshView.setPadding(
										0,
										calculate(tempY, startY)-headContentHeight, 0,
										0);
							}else{
								mRefreshView.setPadding(
										0,
										0, 0,
										0);
							}
						}
						// Returning true consumes the move, so the list does not scroll while the
						// header is dragged.
						if(canReturn){
							canReturn = false;
							return isIntercept;
						}
					}
					break;
				case MotionEvent.ACTION_CANCEL:
					isFirst = true;
					// A cancelled gesture never starts a refresh; an open header slides back.
					if (state == PULL_To_REFRESH || state == RELEASE_To_REFRESH) {
						state = DONE;
						changeHeaderViewByState();
					}
					upX = 0;
					startX = 0;
					isRecoredUp = false;
					isRecoredDown = false;
					isBack = false;
					startY = -1;
					break;
				default:
					break;
				}
			}
			// Every other event still reaches the list's own handling, and its result is returned.
			isIntercept = PullToRefreshView.this.onTouchEvent(event);
			return isIntercept;
		}
	}
	
	/**
	 * Eases the drag so the header lags the finger: 100 px gives 39, and 120 px gives 46. An
	 * upward (negative) distance makes Math.pow return NaN, which casts to 0.
	 */
	private int calculate(int tempY,int startY){
		return (int) (Math.pow((tempY-startY)*1000,0.9)/800);
	}
}
