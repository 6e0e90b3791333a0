package com.hi.emojikeyboard.setting;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.View;

import com.hi.emojikeyboard.R;
import com.hi.emojikeyboard.ui.frame.indicator.IconPageIndicator;

/**
 * The guide: five pages with an indicator and back/forward controls; a left fling on the last page
 * closes it.
 */
public class Guide extends Activity {

	static int pageCount = 5;

	ViewPager pager;
	// The back control, hidden on the first page.
	View backButton;
	// The forward control, hidden on the last page.
	View nextButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_activity);

		pager = findViewById(R.id.guide_pager);
		pager.setAdapter(new GuidePagerAdapter(this));
		// Touches go through the gesture detector, which catches the fling that closes the last
		// page.
		pager.setOnTouchListener(new GuideTouchListener(this, new GestureDetector(this, new GuideGestureListener(this))));

		backButton = findViewById(R.id.guide_btn_previous);
		backButton.setOnClickListener(new GuidePrevClickListener(this));
		nextButton = findViewById(R.id.guide_btn_next);
		nextButton.setOnClickListener(new GuideNextClickListener(this));

		IconPageIndicator indicator = findViewById(R.id.guide_indicator);
		indicator.setViewPager(pager);
		GuidePageChangeListener pageListener = new GuidePageChangeListener(this);
		indicator.setOnPageChangeListener(pageListener);
		// ViewPager sends no onPageSelected for the starting page, so it is called here to set the
		// back and forward controls.
		pageListener.onPageSelected(pager.getCurrentItem());
	}
}
